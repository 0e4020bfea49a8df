/*
 * Gives a joining player with no stored Coins entry the starting amount main.JoinCoins and saves,
 * so a returning player keeps his balance.
 */
package de.FenviRio.Listener;

import de.FenviRio.Main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if(!main.cfgcoin.contains(p.getName()+".Coins")) {
			main.cfgcoin.set(p.getName()+".Coins", main.JoinCoins);
			main.Save();
		}
	}

}
