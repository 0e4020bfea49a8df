/*
 * Bukkit plugin entry point that registers the join listener and the coins and pay commands, then
 * copies every message and setting from config.yml into public static fields that those classes
 * read. Coin balances are kept apart from config.yml in a YAML file under plugins/CoinsSystem,
 * loaded when the class is initialised and written back through Save. onEnable calls register
 * before loadConfig, and the message fields stay null until loadConfig has run.
 */
package de.FenviRio.Main;

import de.FenviRio.Commands.Coins;
import de.FenviRio.Commands.PayCoins;
import de.FenviRio.Listener.Join;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	
	/**
	 * Relative path, resolved against the server's working directory rather than the plugin's data
	 * folder.
	 */
	public static File filecoin = new File("plugins/CoinsSystem", "coins.yml");
	/**
	 * Loaded in a static initialiser when the class loads; loadConfiguration yields an empty
	 * configuration if the file does not exist yet.
	 */
	public static FileConfiguration cfgcoin = YamlConfiguration.loadConfiguration(filecoin);
	
	
	/**
	 * Every message field below has & replaced by § so that chat colour codes take effect.
	 */
	public static String prefix;
	public static String noperm;
	/**
	 * Read from Config.Join.JoinCoins, with a default of 2000.
	 */
	public static int JoinCoins;
	public static String NoPayToYou;
	public static String ZuWenig;
	public static String SendTo1;
	public static String SendTo2;
	public static String Perm;
	public static String Message_See;
	public static String noonline;
	public static String WrongUsage1;
	public static String WrongUsage2;
	public static String WrongUsage3;
	public static String WrongUsage4;
	public static String Message_1;
	public static String Message_1_2;
	public static String ZuHoch;
	public static String Message_2;
	public static String Message_2_2;
	public static String Message_3;
	public static String Message_3_2;
	
	
	/**
	 * Writes every balance in cfgcoin to filecoin; an IOException is only printed, so callers
	 * cannot tell that a save failed.
	 */
	public static void Save() {
		try {
			cfgcoin.save(filecoin);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onEnable() {
	 Bukkit.getConsoleSender().sendMessage(" ");
     Bukkit.getConsoleSender().sendMessage("§8[§eCoins§8] §aPlugin wurde Aktiviert");
     Bukkit.getConsoleSender().sendMessage("§8[§eCoins§8] §aVersion: " + "1.0");
     Bukkit.getConsoleSender().sendMessage("§8[§eCoins§8] §amade by " + "ExampleDev");
     Bukkit.getConsoleSender().sendMessage(" ");
     
     // Commands are wired here before loadConfig fills the static messages, and both steps finish
     // within this same enable call.
     register();
     loadConfig();
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(" ");
	     Bukkit.getConsoleSender().sendMessage("§8[§eCoins§8] §cPlugin wurde Deaktiviert");
	     Bukkit.getConsoleSender().sendMessage("§8[§eCoins§8] §cVersion: " + "1.0");
	     Bukkit.getConsoleSender().sendMessage("§8[§eCoins§8] §cmade by " + "ExampleDev");
	     Bukkit.getConsoleSender().sendMessage(" ");
	     
	
	}
	
	/**
	 * getCommand returns null for a command not declared in plugin.yml, so coins and pay must be
	 * declared there, or setExecutor throws a NullPointerException.
	 */
	public void register () {
PluginManager pm = Bukkit.getPluginManager();
pm.registerEvents(new Join(), this);

getCommand("coins").setExecutor(new Coins(this));
getCommand("pay").setExecutor(new PayCoins(this));
	}
	
	
 public void loadConfig() {
	 	// Rereads config.yml from disk first, so edited messages take effect each time this runs.
	 	this.reloadConfig();
	 	
	 	// addDefault only supplies a fallback; a value already present in config.yml is what
	 	// getString returns.
	 	getConfig().addDefault("Config.Prefix.prefix", "&8[&eCoins&8] ");
	 	getConfig().addDefault("Config.Prefix.noperm", "&7Du hasst dafür &ckeine Rechte");
	 	getConfig().addDefault("Config.Prefix.noonline", "&7Der Spieler &b%player% &7ist &cnicht Online");
	 	prefix = getConfig().getString("Config.Prefix.prefix").replaceAll("&", "§");
	 	noperm = getConfig().getString("Config.Prefix.noperm").replaceAll("&", "§");
	 	noonline = getConfig().getString("Config.Prefix.noonline").replaceAll("&", "§");
	 	
	 	
	 	getConfig().addDefault("Config.Join.JoinCoins", 2000);
	 	
	 	//Coins
	 	
	 	JoinCoins = getConfig().getInt("Config.Join.JoinCoins");
	 	getConfig().addDefault("Config.Coins.Perm", "coins.coins");
	 	getConfig().addDefault("Config.Coins.Achtung", "!! Die %coins% sind immer an der gleichen stelle !!");
	 	getConfig().addDefault("Config.Coins.SeeCoins", "&2Coins: &c%coins%");
	 	getConfig().addDefault("Config.Coins.NoPayToYou", "&2Du kannst nicht zu dir selber Coins Payen");
	 	getConfig().addDefault("Config.Coins.MenyCoins", "&2Du hasst zu &cwenig &2Coins");
	 	getConfig().addDefault("Config.Coins.SendToPlayerCoins", "&2Du hasst dem Spieler &c%player% %coins% &2Coins gepayed");
	 	getConfig().addDefault("Config.Coins.ToGetCoinsFromPlayer", "&2Du hasst &c%coins% &2Coins vom Spieler &c%player% &2beckommen");
	 	
	 	Perm = getConfig().getString("Config.Coins.Perm").replaceAll("&", "§");
	 	
	 	// %coins% is removed from the template, and Coins appends the number after the text, so
	 	// the amount always appears at the end whatever position the placeholder had.
	 	Message_See = getConfig().getString("Config.Coins.SeeCoins").replaceAll("%coins%", "").replaceAll("&", "§");
	 
	 	NoPayToYou = getConfig().getString("Config.Coins.NoPayToYou").replaceAll("&", "§");
	 	
	 	ZuWenig = getConfig().getString("Config.Coins.MenyCoins").replaceAll("&", "§");
	 	
	 	SendTo1 = getConfig().getString("Config.Coins.SendToPlayerCoins").replaceAll("&", "§");
	 	SendTo2 = getConfig().getString("Config.Coins.ToGetCoinsFromPlayer").replaceAll("&", "§");
	 	
	 	getConfig().addDefault("Config.Coins.WrongUsage.Message.1", "&cBitte Benutze:");
	 	getConfig().addDefault("Config.Coins.WrongUsage.Message.2", "&c/coins add <Player> <Amount>");
	 	getConfig().addDefault("Config.Coins.WrongUsage.Message.3", "&c/coins remove <Player> <Amount>");
	 	getConfig().addDefault("Config.Coins.WrongUsage.Message.4", "&c/coins set <Player> <Amount>");
	 	
	 	WrongUsage1 = getConfig().getString("Config.Coins.WrongUsage.Message.1").replaceAll("&", "§");
	 	WrongUsage2 = getConfig().getString("Config.Coins.WrongUsage.Message.2").replaceAll("&", "§");
	 	WrongUsage3 = getConfig().getString("Config.Coins.WrongUsage.Message.3").replaceAll("&", "§");
	 	WrongUsage4 = getConfig().getString("Config.Coins.WrongUsage.Message.4").replaceAll("&", "§");
	 	
	 	getConfig().addDefault("Config.Coins.Message.0", "&2Dein angegebener Wert ist &cleider &2zu &choch");
	 	
	 	getConfig().addDefault("Config.Coins.Message.1.1", "&2Du hasst &c%player% %coins% &2Coins gegeben");
	 	getConfig().addDefault("Config.Coins.Message.1.2", "&2Du hasst von &c%player% %coins% &2Coins beckommen");
	 	
	 	getConfig().addDefault("Config.Coins.Message.2.1", "&2Du hasst &c%player% %coins% &2Coins entfernt");
	 	getConfig().addDefault("Config.Coins.Message.2.2", "&2Deine &c%coins% &2Coins wurden von &c%player% &2entfernt");
	 	
	 	getConfig().addDefault("Config.Coins.Message.3.1", "&2Du hasst &c%player% %coins% &2Coins gesetzt");
	 	getConfig().addDefault("Config.Coins.Message.3.2", "&2Deine &c%coins% &2Coins wurden von &c%player% &2gesetzt");
	 	
	 	// ZuHoch is shared by all three coins subcommands and by pay as the reply for amounts that
	 	// are out of range.
	 	ZuHoch = getConfig().getString("Config.Coins.Message.0").replaceAll("&", "§");
	 	
	 	Message_1 = getConfig().getString("Config.Coins.Message.1.1").replaceAll("&", "§");
	 	Message_1_2 = getConfig().getString("Config.Coins.Message.1.2").replaceAll("&", "§");
	 	
	 	Message_2 = getConfig().getString("Config.Coins.Message.2.1").replaceAll("&", "§");
	 	Message_2_2 = getConfig().getString("Config.Coins.Message.2.2").replaceAll("&", "§");
	 	
	 	Message_3 = getConfig().getString("Config.Coins.Message.3.1").replaceAll("&", "§");
	 	Message_3_2 = getConfig().getString("Config.Coins.Message.3.2").replaceAll("&", "§");
	 	
	 	
	 	// copyDefaults followed by saveConfig writes any missing default keys into config.yml, so
	 	// a fresh install gets a complete file to edit.
	 	getConfig().options().copyDefaults(true);
	 	this.saveConfig();
	 
 }
}
