//Stand-in for the Bukkit API: the base of a plug-in's main class
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	
	Server server;
	Logger logger;
	File configFile;
	FileConfiguration config;
	
	//Called by the server before onEnable, with the plug-in's data folder
	public void init(Server server, String name, File dataFolder) {
		this.server = server;
		logger = Logger.getLogger(name);
		configFile = new File(dataFolder, "config.yml");
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
	
	public Server getServer() {
		return server;
	}
	
	public Logger getLogger() {
		return logger;
	}
	
	//Copies config.yml out of the plug-in's jar, only when no file is there
	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	public void reloadConfig() {
		config = new FileConfiguration(configFile);
	}
	
	public void saveConfig() {
		config.save(configFile);
	}
}
