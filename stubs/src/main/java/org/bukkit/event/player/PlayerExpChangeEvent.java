// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries no exp amount, unlike Bukkit's event.
 */
public class PlayerExpChangeEvent {
	private final Player p;
	public PlayerExpChangeEvent(Player p) { this.p = p; }
	public Player getPlayer() { return p; }
}
