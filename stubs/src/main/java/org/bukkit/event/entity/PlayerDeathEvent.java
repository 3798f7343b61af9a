// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * Holds no drops or death message, unlike Bukkit's.
 */
public class PlayerDeathEvent {
	private final Player p;
	public PlayerDeathEvent(Player p) { this.p = p; }
	public Player getEntity() { return p; }
}
