// Stand-in for the Bukkit API, not the real one: a command as the executor is handed it.
package org.bukkit.command;

public abstract class Command {
}
