// Stand-in for the Bukkit API, not the real one: whoever a command's answer goes to.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String permission);
}
