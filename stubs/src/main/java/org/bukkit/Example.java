// Bukkit stand-in: a server's run.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Objective;

public class Example {

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = Bukkit.load(args);
		plugin.onEnable();
		Player steve = new Player("Steve", "exphealth.increase");
		steve.health = 15;
		Bukkit.join(steve);
		Bukkit.join(new Player("Alex"));
		for (Player p : Bukkit.players) {
			p.level = 10;
			Bukkit.callEvent(new PlayerLevelChangeEvent(p));
		}
		print();
		Bukkit.callEvent(new PlayerDeathEvent(steve));
		steve.level = 0;
		steve.health = steve.maxHealth;
		Bukkit.getScheduler().tick(600);
		print();
		plugin.onDisable();
	}

	private static void print() {
		for (Player p : Bukkit.players) {
			Objective o = p.scoreboard == null ? null : p.scoreboard.getObjective("exphealth-z4bu89");
			System.out.println(p.getName() + " level " + p.level + ", health " + p.health + "/" + p.maxHealth + ", food " + p.food + ", saturation " + p.saturation
					+ (o == null ? "" : ", " + o.title + " " + o.scores.get(p)));
		}
	}
}
