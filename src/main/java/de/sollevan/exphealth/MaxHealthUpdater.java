/*
 * Runnable that hands each online player to Main.calcPlayer whenever it runs.
 */
package de.sollevan.exphealth;

import org.bukkit.Bukkit;

public class MaxHealthUpdater implements Runnable {

	@Override
	public void run() {
		Bukkit.getOnlinePlayers().forEach(Main::calcPlayer);
	}

}
