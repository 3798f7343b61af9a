/*
 * JUnit tests that drive the plugin through the stubbed server and check the health, scoreboard,
 * food and log output it leaves behind. Each start call builds a fresh plugin and server from
 * plugin.yml plus the given settings. It then puts Steve back online at level 4 with 15 health and
 * enables the plugin. Steve's max health and scoreboard are not reset, so a later start in the
 * same test sees what an earlier one left.
 */
package de.sollevan.exphealth;

import static org.junit.Assert.*;

import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.scoreboard.Objective;
import org.junit.Test;

public class MainTest {

	private final Player steve = new Player("Steve", "exphealth.increase");

	private void start(String... config) throws Exception {
		// Defaults checkupdates to false so no update check runs, while putIfAbsent keeps any
		// checkupdates value a test passes in.
		Bukkit.load(config).getConfig().values.putIfAbsent("checkupdates", "false");
		steve.level = 4;
		steve.health = 15;
		Bukkit.players.add(steve);
		Main.getPlugin().onEnable();
	}

	private String health(Player p) {
		return p.health + "/" + p.maxHealth;
	}

	private String belowName() {
		Objective o = steve.scoreboard.getObjective("exphealth-z4bu89");
		return o.slot + " " + o.title + " " + o.scores.get(steve);
	}

	@Test
	public void maxHealthFollowsTheLevel() throws Exception {
		start("expmultiplicator=2.5");
		// With multiplier 2.5, level 4 raises the max by 20 to 40, and health 15 rises by the same
		// 20 to 35.
		assertEquals("35.0/40.0", health(steve));
		steve.level = 0;
		steve.health = 5;
		Bukkit.callEvent(new PlayerLevelChangeEvent(steve));
		assertEquals("5.0/20.0", health(steve));
		Player alex = new Player("Alex");
		alex.level = 8;
		Bukkit.join(alex);
		// Alex lacks exphealth.increase, so level 8 leaves him at 20/20.
		assertEquals("20.0/20.0", health(alex));
	}

	@Test
	public void levelOrMaxHealthShowsBelowTheName() throws Exception {
		start("show=other");
		assertNull(steve.scoreboard);
		start("show=level");
		assertEquals("BELOW_NAME experience level 4", belowName());
		start("show=maxhealth");
		assertEquals("BELOW_NAME max health 28", belowName());
		Main.getPlugin().onDisable();
		// Disabling only clears the below-name slot; the objective and its score of 28 remain.
		assertEquals("null max health 28", belowName());
	}

	@Test
	public void timerDeathAndJoinRecalculate() throws Exception {
		start();
		steve.level = 5;
		Bukkit.getScheduler().tick(20);
		assertEquals("25.0/30.0", health(steve));
		Bukkit.callEvent(new PlayerDeathEvent(steve));
		steve.level = 0;
		Bukkit.getScheduler().tick(20);
		assertEquals("15.0/20.0", health(steve));
		Bukkit.players.remove(steve);
		steve.level = 10;
		Bukkit.getScheduler().tick(600);
		Bukkit.join(steve);
		assertEquals("35.0/40.0 10 0.0", health(steve) + " " + steve.food + " " + steve.saturation);
	}

	@Test(timeout = 9000)
	public void updateCheckWarnsWhenOutOfReach() throws Exception {
		System.setProperty("http.proxyHost", "127.0.0.1");
		StringBuffer log = new StringBuffer();
		// The filter records every message and returns true, so records are still logged;
		// StringBuffer is used because the check logs from its own thread.
		Logger.getLogger("ExpHealth").setFilter(r -> log.append(r.getMessage()) != null);
		start("checkupdates=true");
		while (log.length() == 0) {
			Thread.sleep(50);
		}
		assertEquals(0, log.indexOf("Could not check for new version."));
	}
}
