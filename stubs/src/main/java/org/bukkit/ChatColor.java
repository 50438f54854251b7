//Stand-in for the Bukkit API: the colours the plug-in uses
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), RED('c'), YELLOW('e');
	
	char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	//Prints as the section sign and the code
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
	
	//Turns altChar into the section sign where a colour or format code follows it
	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll("\\Q" + altChar + "\\E(?=[0-9a-fk-or])", "\u00a7");
	}
}
