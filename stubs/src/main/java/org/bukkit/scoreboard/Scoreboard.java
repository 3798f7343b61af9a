// Bukkit stand-in.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {

	private final Map<String, Objective> objectives = new HashMap<>();

	public Objective getObjective(String name) { return objectives.get(name); }
	/**
	 * Reuses a taken name; Bukkit throws instead.
	 */
	public Objective registerNewObjective(String name, String criteria) { return objectives.computeIfAbsent(name, n -> new Objective()); }
	public void clearSlot(DisplaySlot slot) { objectives.values().stream().filter(o -> o.slot == slot).forEach(o -> o.slot = null); }
}
