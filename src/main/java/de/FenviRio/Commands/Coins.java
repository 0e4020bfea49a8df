/*
 * Handles the coins command: with no arguments it shows the sender their own balance, and with
 * add, remove or set plus a player name and an amount it changes an online player's balance.
 * Balances are stored in main.cfgcoin under the key '<name>.Coins' and read with getInt, which
 * gives 0 when the key is absent. A successful change messages both the sender and the target,
 * fills the %player% and %coins% placeholders here, and calls main.Save() so the file on disk
 * matches.
 */
package de.FenviRio.Commands;

import de.FenviRio.Main.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Coins implements CommandExecutor {

	/**
	 * Plugin instance passed in by main.register; onCommand itself reads only static members of
	 * main.
	 */
	main pl;
	
	public Coins(main pl) {
		this.pl = pl;
	}

	/**
	 * Returns true on every path, so Bukkit never prints its own usage text; malformed input is
	 * answered with the four WrongUsage lines instead.
	 */
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		
		
		// With no arguments the lookup is keyed by the sender's own name, so no permission or
		// online check applies.
		if(args.length == 0) {
			int coins = main.cfgcoin.getInt(p.getName()+".Coins");
			
			p.sendMessage(main.prefix + main.Message_See + coins);
		}else {
		
		if(args[0].equalsIgnoreCase("add")) {
		if(args.length == 3) {

			// The permission node comes from Config.Coins.Perm; a sender without it gets the usage
			// lines.
			if(p.hasPermission(main.Perm)) {
				
				// Only online players can be targeted; an unknown or offline name ends the command
				// with the noonline message, %player% replaced by the typed name.
				Player t = Bukkit.getPlayer(args[1]);
				if(t == null) {
					p.sendMessage(main.prefix + main.noonline.replaceAll("%player%", args[1]));
					return true;
				}
				
				int targetCoins = main.cfgcoin.getInt(t.getName()+".Coins");
				// parseInt throws NumberFormatException on a non-numeric amount, and that
				// exception propagates out of onCommand.
				int z = Integer.parseInt(args[2]);
				
				
				
				// The sum is computed as long so overflow is caught before storing: 2,147,483,000
				// coins plus 1,000 gives 2,147,484,000, above Integer.MAX_VALUE (2,147,483,647),
				// so ZuHoch is sent and the balance is left unchanged.
				if( z >= Integer.MAX_VALUE || (long) targetCoins + z > Integer.MAX_VALUE) {
					
					p.sendMessage(main.prefix+ main.ZuHoch);
					
				}else {
				
				main.cfgcoin.set(t.getName()+".Coins", targetCoins +z);
				// %coins% is filled from the raw argument text, not from the parsed number.
				p.sendMessage(main.prefix+ main.Message_1.replaceAll("%player%", t.getName()).replaceAll("%coins%", args[2])); 
				t.sendMessage(main.prefix +main.Message_1_2.replaceAll("%player%", p.getName()).replaceAll("%coins%", args[2]));
				
				// Writes the whole coin file after each single change.
				main.Save();
				
				}
			
			}else {
				
				p.sendMessage(main.prefix + main.WrongUsage1);
				p.sendMessage(main.prefix + main.WrongUsage2);
				p.sendMessage(main.prefix + main.WrongUsage3);
				p.sendMessage(main.prefix + main.WrongUsage4);
			}
			
		} 
		}else if(args[0].equalsIgnoreCase("remove")) {
			
			
			if(args.length == 3) {
				
				if(p.hasPermission(main.Perm)) {
					
					Player t = Bukkit.getPlayer(args[1]);
					if(t == null) {
						p.sendMessage(main.prefix + main.noonline.replaceAll("%player%", args[1]));
						return true;
					}
								
					
					
					
					int targetCoins = main.cfgcoin.getInt(t.getName()+".Coins");
					int z = Integer.parseInt(args[2]);
					
					
					// Mirrors the add check on the low side: the difference, computed as long,
					// must not fall below Integer.MIN_VALUE. For example, -2,147,483,000 minus
					// 1,000 gives -2,147,484,000, which is below that limit, so ZuHoch is sent. A
					// result below zero that stays within int range is accepted.
					if( z >= Integer.MAX_VALUE || (long) targetCoins - z < Integer.MIN_VALUE) {
						
						p.sendMessage(main.prefix+ main.ZuHoch);
						
					}else {
					main.cfgcoin.set(t.getName()+".Coins", targetCoins - z);
					p.sendMessage(main.prefix+ main.Message_2.replaceAll("%player%", t.getName()).replaceAll("%coins%", args[2])); 
					t.sendMessage(main.prefix + main.Message_2_2.replaceAll("%player%", p.getName()).replaceAll("%coins%", args[2]));
					
					main.Save();
					
					}
					
					
				}else {
					
					p.sendMessage(main.prefix +main.WrongUsage1);
					p.sendMessage(main.prefix + main.WrongUsage2);
					p.sendMessage(main.prefix + main.WrongUsage3);
					p.sendMessage(main.prefix + main.WrongUsage4);
				}
				
				
				
			
				
 }
			}else if(args[0].equalsIgnoreCase("set")) {
				
				if(args.length == 3) {
				
				if(p.hasPermission(main.Perm)) {
				
					Player t = Bukkit.getPlayer(args[1]);
					if(t == null) {
						p.sendMessage(main.prefix + main.noonline.replaceAll("%player%", args[1]));
						return true;
					}
					
				
					
					int z = Integer.parseInt(args[2]);
					
					
					// set replaces the balance outright, so only the amount itself is tested; the
					// test is true only for exactly Integer.MAX_VALUE.
					if( z >= Integer.MAX_VALUE) {
						
						p.sendMessage(main.prefix+ main.ZuHoch);
						
					}else {
					
					main.cfgcoin.set(t.getName()+".Coins", z);
					p.sendMessage(main.prefix +main.Message_3.replaceAll("%player%", t.getName()).replaceAll("%coins%", args[2])); 
					t.sendMessage(main.prefix + main.Message_3_2.replaceAll("%player%", p.getName()).replaceAll("%coins%", args[2]));
					
					main.Save();
					
				
				}}else {
						
						p.sendMessage(main.prefix + main.WrongUsage1);
						p.sendMessage(main.prefix + main.WrongUsage2);
						p.sendMessage(main.prefix + main.WrongUsage3);
						p.sendMessage(main.prefix + main.WrongUsage4);
					}
				
			
			}
			} else {			
				// Any first argument other than add, remove or set ends up here.
				p.sendMessage(main.prefix + main.WrongUsage1);
				p.sendMessage(main.prefix + main.WrongUsage2);
				p.sendMessage(main.prefix + main.WrongUsage3);
				p.sendMessage(main.prefix + main.WrongUsage4);
				}
		}
		return true;
		
	}
	
}
