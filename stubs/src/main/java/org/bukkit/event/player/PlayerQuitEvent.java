//Stand-in for the Bukkit API: a player quits
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, it extends no PlayerEvent.
 */
public class PlayerQuitEvent {
	
	Player player;
	String quitMessage;
	
	public PlayerQuitEvent(Player player, String quitMessage) {
		this.player = player;
		this.quitMessage = quitMessage;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public String getQuitMessage() {
		return quitMessage;
	}
	
	public void setQuitMessage(String quitMessage) {
		this.quitMessage = quitMessage;
	}
}
