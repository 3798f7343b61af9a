// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Holds no join message, unlike Bukkit's event.
 */
public class PlayerJoinEvent {
	private final Player p;
	public PlayerJoinEvent(Player p) { this.p = p; }
	public Player getPlayer() { return p; }
}
