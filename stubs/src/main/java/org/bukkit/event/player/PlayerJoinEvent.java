//Stand-in for the Bukkit API: a player joins
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, it extends no PlayerEvent.
 */
public class PlayerJoinEvent {
	
	Player player;
	String joinMessage;
	
	public PlayerJoinEvent(Player player, String joinMessage) {
		this.player = player;
		this.joinMessage = joinMessage;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public String getJoinMessage() {
		return joinMessage;
	}
	
	public void setJoinMessage(String joinMessage) {
		this.joinMessage = joinMessage;
	}
}
