/*
 * Looks up the player by exact name only when run, then hands them to Main.calcPlayer.
 */
package de.sollevan.exphealth;

import org.bukkit.Bukkit;

public class DelayedUpdater implements Runnable {

	private final String playerName;

	public DelayedUpdater(String playerName) {
		this.playerName = playerName;
	}

	@Override
	public void run() {
		// Bukkit returns null here if no online player has exactly this name.
		Main.calcPlayer(Bukkit.getPlayerExact(playerName));
	}

}
