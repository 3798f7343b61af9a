// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries no old or new level, unlike Bukkit's.
 */
public class PlayerLevelChangeEvent {
	private final Player p;
	public PlayerLevelChangeEvent(Player p) { this.p = p; }
	public Player getPlayer() { return p; }
}
