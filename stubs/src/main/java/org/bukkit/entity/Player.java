// Bukkit stand-in.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.scoreboard.Scoreboard;

public class Player {

	private final String name;
	private final String[] permissions;
	public int level, food = 20;
	public double health = 20, maxHealth = 20;
	public float saturation = 5;
	public Scoreboard scoreboard;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return Arrays.asList(permissions).contains(permission); }
	public int getLevel() { return level; }
	public double getHealth() { return health; }
	/**
	 * Accepts any value, unlike Bukkit, which throws for health below 0 or above the max.
	 */
	public void setHealth(double h) { health = h; }
	public double getMaxHealth() { return maxHealth; }
	public void setMaxHealth(double h) { maxHealth = h; }
	public void setSaturation(float s) { saturation = s; }
	public void setFoodLevel(int f) { food = f; }
	public void setScoreboard(Scoreboard s) { scoreboard = s; }
}
