/*
 * Ties each player's max health to their experience level and can show either their level or their
 * max health below player names on one shared scoreboard. onEnable stores the scoreboard manager
 * and a new scoreboard in static fields, writes config defaults, checks the "show" setting, can
 * start an update check off the main thread, recalculates every online player and starts a
 * repeating MaxHealthUpdater task. Level and experience changes, joins and the delayed tasks after
 * a death all go through the static calcPlayer. calcPlayer reads the config through getPlugin, so
 * it relies on the plugin being loaded under the name ExpHealth.
 */
package de.sollevan.exphealth;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin implements Listener {
    
    private static ScoreboardManager sm;
    private static Scoreboard sb;
    private static Objective ob;
    private static String show;
    /**
     * Fixed name used both to look up and to create the single below-name objective, so repeated
     * calls reuse one objective.
     */
    private static final String obname = "exphealth-z4bu89";

    @Override
    public void onEnable() {
	sm = Bukkit.getScoreboardManager();
	sb = sm.getNewScoreboard();
	Bukkit.getPluginManager().registerEvents(this, this);
	setConfigDefaults();
	show = getPlugin().getConfig().getString("show");
	// Any value other than none, level or maxhealth (case-insensitive) falls back to none.
	if (show == null || (!show.equalsIgnoreCase("none") && !show.equalsIgnoreCase("level") && !show.equalsIgnoreCase("maxhealth"))) {
	    show = "none";
	}

	if (getConfig().getBoolean("checkupdates")) {
	    Bukkit.getScheduler().runTaskAsynchronously(this, new UpdateAvailableLooker());
	}

	for (Player p : Bukkit.getOnlinePlayers()) {
	    calcPlayer(p);
	}
	// Delays are in ticks: the first run comes after 20 ticks (about one second), then one run
	// every 600 ticks (about thirty seconds).
	Bukkit.getScheduler().runTaskTimer(this, new MaxHealthUpdater(), 20L, 600L);
    }

    @Override
    public void onDisable() {
	reloadConfig();
	Objective ob = sb.getObjective(obname);
	if (ob != null) {
	    sb.clearSlot(DisplaySlot.BELOW_NAME);
	}
    }

    /**
     * Returns null when no plugin named ExpHealth is loaded or when that plugin is not this class.
     */
    static final Main getPlugin() {
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ExpHealth");
	if (plugin == null) {
	    return null;
	}
	if (plugin instanceof Main) {
	    return (Main) plugin;
	} else {
	    return null;
	}
    }

    private void setConfigDefaults() {
	FileConfiguration cfg = getConfig();
	cfg.addDefault("expmultiplicator", 1.0);
	cfg.addDefault("show", "none");
	cfg.addDefault("behindlevel", "experience level");
	cfg.addDefault("behindmaxhealth", "max health");
	cfg.addDefault("checkupdates", true);
	// Adds only the keys missing from the file and keeps the values already set there; saveConfig
	// then writes the result to disk.
	cfg.options().copyDefaults(true);
	saveConfig();
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = false)
    public void onPlayerLevelChange(PlayerLevelChangeEvent e) {
	calcPlayer(e.getPlayer());
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = false)
    public void onPlayerExpChange(PlayerExpChangeEvent e) {
	calcPlayer(e.getPlayer());
    }

    static void calcPlayer(Player p) {
	if (p.hasPermission("exphealth.increase")) {
	    // Each level adds two health points per unit of the multiplier; level 5 with multiplier
	    // 1.0 gives 20 + 5 * 1.0 * 2 = 30.
	    double mh = 20.0D + (p.getLevel() * getPlugin().getConfig().getDouble("expmultiplicator") * 2.0D);
	    double preMH = p.getMaxHealth();
	    p.setMaxHealth(mh);
	    // keep the amount of missing health the same after changing the max health, if health remains
	    double health = p.getMaxHealth() - (preMH - p.getHealth());
	    p.setHealth(health > 0.0D ? health : Math.min(p.getHealth(), mh));
	    ob = sb.getObjective(obname);
	    if (ob == null) {
		ob = sb.registerNewObjective(obname, "dummy");
	    }
	    // With none, the objective gets no display slot and the player's scoreboard is left
	    // unchanged.
	    if (!show.trim().equalsIgnoreCase("none")) {
		ob.setDisplaySlot(DisplaySlot.BELOW_NAME);
		if (show.trim().equalsIgnoreCase("level")) {
		    ob.setDisplayName(getPlugin().getConfig().getString("behindlevel"));
		    ob.getScore(p).setScore(p.getLevel());
		} else if (show.trim().equalsIgnoreCase("maxhealth")) {
		    ob.setDisplayName(getPlugin().getConfig().getString("behindmaxhealth"));
		    // Max health is a double, so it is rounded to the nearest whole number for the integer
		    // score.
		    ob.getScore(p).setScore((int) Math.round(mh));
		}
		p.setScoreboard(sb);
	    }
	}
    }
    
    @EventHandler(priority=EventPriority.MONITOR)
    public void onJoin(PlayerJoinEvent e) {
	calcPlayer(e.getPlayer());
	// Every join sets saturation to zero and the food level to 10.
	e.getPlayer().setSaturation(0.0F);
	e.getPlayer().setFoodLevel(10);
    }
    
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent e) {
	String name = e.getEntity().getName();
	// recalculate several times after the death so the respawned player gets the right values
	Bukkit.getScheduler().runTaskLater(this, new DelayedSetter(name), 20L);
	Bukkit.getScheduler().runTaskLater(this, new DelayedSetter(name), 100L);
	Bukkit.getScheduler().runTaskLater(this, new DelayedSetter(name), 200L);
	Bukkit.getScheduler().runTaskLater(this, new DelayedSetter(name), 600L);
    }
}
