// Stand-in for the Bukkit API, not the real one: the server's statics, with the players who joined on the console.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	/** The online players by lower-case name; the console adds each who joins. */
	public static final Map<String, Player> players = new HashMap<>();
	private static final CommandSender console = new CommandSender() {

		public void sendMessage(String message) {
			System.out.println(message);
		}

		public String getName() {
			return "CONSOLE";
		}

		/** The console may do everything, as in Bukkit. */
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private static final PluginManager pluginManager = new PluginManager();

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}
}
