package mc.kyenzie123.MultiMessage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MultiMessage extends JavaPlugin implements Listener{
	
	String motd;
	String login;
	String logout;
	

	@Override
	public void onEnable() {
		// Writes the bundled config.yml only if none exists yet, so existing messages are kept.
		saveDefaultConfig();
		// Registers this class so the ping, join and quit handlers below receive events.
		getServer().getPluginManager().registerEvents(this, this);
		getLogger().info(ChatColor.DARK_RED + "MultiMessage has been enabled!");
		
	}
	
	@Override
	public void onDisable() {
		getLogger().info(ChatColor.DARK_RED + "MultiMessage has been disabled!");
	}
	
	//Creates a string from args (starting from: int startIndex)
	public String combineSplit(int startIndex, String[] string, String seperator) {
		StringBuilder builder = new StringBuilder();
		for (int i = startIndex; i < string.length; i++) {
			builder.append(string[i]);
			builder.append(seperator);
		}
		// Drops the trailing separator by removing the char where it starts, e.g.
		// ["Hello","&aWorld"] with " " gives "Hello &aWorld " (14 chars), and index 13 is removed.
		// Needs at least one element from startIndex: with none, the builder is empty and
		// deleteCharAt throws, which is why every caller checks args.length > 0 first.
		builder.deleteCharAt(builder.length() - seperator.length());
		return builder.toString();
	}
	
	//Commands
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//Permission: multimessage.set
		//Cmd: /setmessage <message>
		//Change Multiplayer List Message
		if (cmd.getName().equalsIgnoreCase("setmessage")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// Args are checked before permission, so a player without permission who gives no
				// args gets the usage line instead.
				if (args.length > 0) {
					if (p.hasPermission("multimessage.set")) {
						//Reload config, get args and combine into 1 string
						reloadConfig();
						// Reloading just before set/save keeps hand edits to the other keys,
						// because saveConfig writes the whole in-memory config back.
						motd = combineSplit(0, args, " ");
						//Setting the new message to config
						getConfig().set("ListMsg", ChatColor.translateAlternateColorCodes('&', motd));
						saveConfig();
						//Sending new message to the player to chat
						p.sendMessage(ChatColor.YELLOW + "New Multiplayer List Message: " + ChatColor.RED + ChatColor.translateAlternateColorCodes('&', motd));
					} else {
						//No permission sent if not OP or perm node
						p.sendMessage(ChatColor.RED + "You do not have permission!");
					}
				} else {
					//No arguements sent notification to the player
					p.sendMessage(ChatColor.DARK_RED + "Not enough args!");
					p.sendMessage(ChatColor.RED + "/setmessage <message>");
				}
			} else {
				//Console usage
				//Reload config, get args and combine into 1 string
				if (args.length > 0) {
					reloadConfig();
					motd = combineSplit(0, args, " ");
					//Setting the new message to config
					getConfig().set("ListMsg", ChatColor.translateAlternateColorCodes('&', motd));
					saveConfig();
					//Sending new message to the console
					sender.sendMessage(ChatColor.YELLOW + "New Multiplayer List Message: " + ChatColor.RED + ChatColor.translateAlternateColorCodes('&', motd));
					
				} else {
					//No arguements sent notification to the console
					sender.sendMessage(ChatColor.DARK_RED + "Not enough args!");
					sender.sendMessage(ChatColor.RED + "/setmessage <message>");
				}
			}
		}
		//Permission: multimessage.loginmessage
		//Cmd: /setloginmessage <message>
		//Sets the login message
		if (cmd.getName().equalsIgnoreCase("setloginmessage")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args.length > 0) {
					if (p.hasPermission("multimessage.loginmessage")) {
						//Reload config, get args and combine into 1 string
						reloadConfig();
						login = combineSplit(0, args, " ");
						//Setting the new message to config
						getConfig().set("LoginMsg", ChatColor.translateAlternateColorCodes('&', login));
						saveConfig();
						//Sending new message to the player to chat
						p.sendMessage(ChatColor.YELLOW + "New Player Login Message: " + ChatColor.RED + ChatColor.translateAlternateColorCodes('&', login));
					} else {
						//No permission sent if not OP or perm node
						p.sendMessage(ChatColor.RED + "You do not have permission!");
					}
				} else {
					//No arguements sent notification to the player
					p.sendMessage(ChatColor.DARK_RED + "Not enough args!");
					p.sendMessage(ChatColor.RED + "/setloginmessage <message>");
				}
			} else {
				//Console usage
				//Reload config, get args and combine into 1 string
				if (args.length > 0) {
					reloadConfig();
					login = combineSplit(0, args, " ");
					//Setting the new message to config
					getConfig().set("LoginMsg", ChatColor.translateAlternateColorCodes('&', login));
					saveConfig();
					//Sending new message to the console
					sender.sendMessage(ChatColor.YELLOW + "New Player Login Message: " + ChatColor.RED + ChatColor.translateAlternateColorCodes('&', login));
					
				} else {
					//No arguements sent notification to the console
					sender.sendMessage(ChatColor.DARK_RED + "Not enough args!");
					sender.sendMessage(ChatColor.RED + "/setloginmessage <message>");
				}
			}
		}
		//Permission: multimessage.logoutmessage
		//Cmd: /setlogoutmessage <message>
		//Sets the logout message
		if (cmd.getName().equalsIgnoreCase("setlogoutmessage")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args.length > 0) {
					if (p.hasPermission("multimessage.logoutmessage")) {
						//Reload config, get args and combine into 1 string
						reloadConfig();
						logout = combineSplit(0, args, " ");
						//Setting the new message to config
						getConfig().set("LogoutMsg", ChatColor.translateAlternateColorCodes('&', logout));
						saveConfig();
						//Sending new message to the player to chat
						p.sendMessage(ChatColor.YELLOW + "New Player Logout Message: " + ChatColor.RED + ChatColor.translateAlternateColorCodes('&', logout));
					} else {
						//No permission sent if not OP or perm node
						p.sendMessage(ChatColor.RED + "You do not have permission!");
					}
				} else {
					//No arguements sent notification to the player
					p.sendMessage(ChatColor.DARK_RED + "Not enough args!");
					p.sendMessage(ChatColor.RED + "/setlogoutmessage <message>");
				}
			} else {
				//Console usage
				//Reload config, get args and combine into 1 string
				if (args.length > 0) {
					reloadConfig();
					logout = combineSplit(0, args, " ");
					//Setting the new message to config
					getConfig().set("LogoutMsg", ChatColor.translateAlternateColorCodes('&', logout));
					saveConfig();
					//Sending new message to the console
					sender.sendMessage(ChatColor.YELLOW + "New Player Logout Message: " + ChatColor.RED + ChatColor.translateAlternateColorCodes('&', logout));
					
				} else {
					//No arguements sent notification to the console
					sender.sendMessage(ChatColor.DARK_RED + "Not enough args!");
					sender.sendMessage(ChatColor.RED + "/setlogoutmessage <message>");
				}
			}
		}
	return true;
	}
	
	//Sets the Multiplayer list message
	@EventHandler
	public void serverPing(ServerListPingEvent e) {
		// Reads config.yml from disk on every ping, so hand edits to ListMsg show without a
		// restart.
		reloadConfig();
		String msg = getConfig().getString("ListMsg");
		e.setMotd(msg);
	}
	
	//Sets the login message
	@EventHandler
	public void loginEvent(PlayerJoinEvent e) {
		// Reloads on each join so the latest LoginMsg on disk is used.
		reloadConfig();
		String msg = getConfig().getString("LoginMsg");
		// Replaces every occurrence of the lowercase text "player", so "player joined" becomes
		// "Steve joined" for a player named Steve.
		String replaced = msg.replace("player", e.getPlayer().getName());
		e.setJoinMessage(replaced);
	}
	//Sets the logout message
	@EventHandler
	public void onLogout(PlayerQuitEvent e) {
		reloadConfig();
		String msg = getConfig().getString("LogoutMsg");
		// Same literal "player" substitution as the join message.
		String replaced = msg.replace("player", e.getPlayer().getName());
		e.setQuitMessage(replaced);
	}
	
}
