// Stand-in for the Minecraft server, not the real one: loads the plug-in that plugin.yml names, then reads console lines
// until "stop": "join NAME" (the player comes online), "op NAME" (gets every permission), "NAME /command args…",
// "command args…" (the console types it).
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.yaml.snakeyaml.Yaml;

public class Console {

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) command, new PluginCommand());
		}
		plugin.onEnable();

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words.length == 2 && words[0].equals("join")) {
					Bukkit.players.putIfAbsent(words[1].toLowerCase(), new Player(words[1]));
					Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(Bukkit.getPlayer(words[1])));
				} else if (words.length == 2 && words[0].equals("op") && Bukkit.getPlayer(words[1]) != null) {
					Bukkit.getPlayer(words[1]).setOp(true);
				} else if (words.length > 1 && words[1].startsWith("/") && Bukkit.getPlayer(words[0]) != null
						&& plugin.getCommand(words[1].substring(1)) != null) {
					String label = words[1].substring(1);
					plugin.getCommand(label).execute(Bukkit.getPlayer(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
				} else if (plugin.getCommand(words[0]) != null) {
					plugin.getCommand(words[0]).execute(Bukkit.getConsoleSender(), words[0], Arrays.copyOfRange(words, 1, words.length));
				} else {
					System.out.println("Unbekannt, oder der Spieler ist nicht online: " + line);
				}
			} catch (RuntimeException e) {
				// Only a RuntimeException is caught, so a failing line is printed and reading
				// continues, much as a real server logs a failed command and keeps running.
				e.printStackTrace();
			}
		}
		plugin.onDisable();
	}
}
