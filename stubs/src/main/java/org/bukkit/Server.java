//Stand-in for a Bukkit server: loads the plug-ins in ./plugins and runs the lines of its console
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	File folder;
	PrintStream out;
	PluginManager pluginManager = new PluginManager();
	List<JavaPlugin> plugins = new ArrayList<>();
	Map<String, JavaPlugin> commands = new HashMap<>();
	Map<String, Player> players = new HashMap<>();
	
	//folder holds each plug-in's data folder; everything prints to out
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		for (File jar : server.folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	//Reads plugin.yml through the loader, creates the main class, registers its commands and enables it
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, name, new File(folder, name));
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) command, plugin);
		}
		plugins.add(plugin);
		plugin.onEnable();
	}
	
	//Runs each line until stop or the end of the input, then disables the plug-ins
	public void run(BufferedReader in) throws Exception {
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("ping")) {
				out.println(pluginManager.callEvent(new ServerListPingEvent("A Minecraft Server")).getMotd());
			} else if (words[0].equals("join")) {
				out.println(pluginManager.callEvent(new PlayerJoinEvent(player(words[1]), words[1] + " joined the game")).getJoinMessage());
			} else if (words[0].equals("quit")) {
				out.println(pluginManager.callEvent(new PlayerQuitEvent(player(words[1]), words[1] + " left the game")).getQuitMessage());
			} else if (words[0].equals("op")) {
				player(words[1]).setOp(true);
			} else if (words[0].equals("as")) {
				command(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
			} else {
				command(out::println, words);
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}
	
	Player player(String name) {
		return players.computeIfAbsent(name, key -> new Player(key, out));
	}
	
	//Hands the command to the plug-in whose plugin.yml names it
	void command(CommandSender sender, String[] words) {
		JavaPlugin plugin = commands.get(words[0]);
		if (plugin == null) {
			out.println("Unknown command: " + words[0]);
		} else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			//A command that returns false gets its usage line
			sender.sendMessage("/" + words[0]);
		}
	}
}
