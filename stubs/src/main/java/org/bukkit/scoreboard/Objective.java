// Bukkit stand-in.
package org.bukkit.scoreboard;

import java.util.*;
import org.bukkit.entity.Player;

public class Objective {

	public DisplaySlot slot;
	public String title;
	public final Map<Player, Integer> scores = new HashMap<>();

	public void setDisplaySlot(DisplaySlot s) { slot = s; }
	public void setDisplayName(String t) { title = t; }
	public Score getScore(Player p) { return s -> scores.put(p, s); }

	/**
	 * Bukkit's Score also offers getScore and more.
	 */
	public interface Score { void setScore(int s); }
}
