//Stand-in for the Bukkit API: a ping from the multiplayer server list
package org.bukkit.event.server;

public class ServerListPingEvent {
	
	String motd;
	
	public ServerListPingEvent(String motd) {
		this.motd = motd;
	}
	
	public String getMotd() {
		return motd;
	}
	
	public void setMotd(String motd) {
		this.motd = motd;
	}
}
