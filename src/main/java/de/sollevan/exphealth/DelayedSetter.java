package de.sollevan.exphealth;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Holds only the player name and looks the player up again when run, because it runs ticks after
 * the death.
 */
public class DelayedSetter implements Runnable {

	private final String pn;

	public DelayedSetter(String playername) {
		pn = playername;
	}

	@Override
	public void run() {
		Player player = Bukkit.getPlayerExact(pn);
		// the player may have left the server in the meantime
		if (player != null) {
			Main.calcPlayer(player);
		}
	}

}
