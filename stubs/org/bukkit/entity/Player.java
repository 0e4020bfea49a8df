// Stand-in for the Bukkit API, not the real one: an online player, who reads messages on the console.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/** A permission that plugin.yml doesn't declare is an op's alone, as in Bukkit. */
	public boolean hasPermission(String permission) {
		return op;
	}
}
