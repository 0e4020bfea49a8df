/*
 * Moves coins from the sender to another online player for the pay command, reading and writing
 * both balances in main.cfgcoin under '<name>.Coins'. The transfer happens only when the amount is
 * non-negative, the sender holds at least that many coins and the receiver's new total fits in an
 * int.
 */
package de.FenviRio.Commands;

import de.FenviRio.Main.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PayCoins implements CommandExecutor {

	main pl;
	
	public PayCoins(main pl) {
		this.pl = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
	
		
		
		// Any argument count other than two produces no reply and still returns true.
		if(args.length == 2) {
			
			Player t = Bukkit.getPlayer(args[0]);
			
			// The amount is parsed before the online check, so a non-numeric amount throws even
			// when the target is offline.
			int z = Integer.parseInt(args[1]);
			
			int coins = main.cfgcoin.getInt(p.getName()+".Coins");
			
			if(t != null) {
			 int targetCoins = main.cfgcoin.getInt(t.getName()+".Coins");
			 if(t.getName() != p.getName()) {
				
				 if((long) targetCoins + z > Integer.MAX_VALUE) {
					 p.sendMessage(main.prefix + main.ZuHoch);
				 }else if(z >= 0 && coins >= z) {
					 // Debit and credit are both set before Save, so the file is written with both
					 // changes together.
					 main.cfgcoin.set(p.getName() + ".Coins", coins - z);
					 main.cfgcoin.set(t.getName() + ".Coins", targetCoins + z);
					 main.Save();
					 
					 p.sendMessage(main.prefix +main.SendTo1.replaceAll("%player%", t.getName()).replaceAll("%coins%", args[1]));
					 t.sendMessage(main.prefix + main.SendTo2.replaceAll("%player%", p.getName()).replaceAll("%coins%", args[1])); 
					 
				 }else {
					 
					 p.sendMessage(main.prefix +main.ZuWenig);
					 
				 }
				 
			 }else {
				 
				 p.sendMessage(main.prefix +main.NoPayToYou);
				 
				 
			 }
				
			}else {
				 
				 p.sendMessage(main.prefix + main.noonline.replaceAll("%player%", args[0]));
				 
				 
			 }
			
		}
		
		
		return true;
	}

}
