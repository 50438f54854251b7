//Stand-in for the Bukkit API: a player on the stand-in server
package org.bukkit.entity;

import java.io.PrintStream;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	
	String name;
	PrintStream out;
	boolean op;
	
	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}
	
	public String getName() {
		return name;
	}
	
	//An op has every permission, other players none
	public boolean hasPermission(String permission) {
		return op;
	}
	
	public void setOp(boolean op) {
		this.op = op;
	}
	
	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}
}
