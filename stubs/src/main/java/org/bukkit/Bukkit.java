// Bukkit stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	public static List<Player> players;
	private static Server server;
	private static JavaPlugin plugin;

	public static JavaPlugin load(String... config) throws Exception {
		players = new ArrayList<>();
		server = new Server();
		Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		plugin.name = yml.get("name");
		plugin.version = yml.get("version");
		for (String setting : config) {
			String[] pair = setting.split("=");
			plugin.getConfig().values.put(pair[0], pair[1]);
		}
		return plugin;
	}

	public static void join(Player p) throws Exception {
		players.add(p);
		callEvent(new PlayerJoinEvent(p));
	}

	/**
	 * Unlike Bukkit, handlers run in registration order with priority and ignoreCancelled ignored,
	 * and a handler's exception reaches the caller instead of being logged.
	 */
	public static void callEvent(Object e) throws Exception {
		for (Listener l : server.listeners) {
			for (Method m : l.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(e)) {
					m.invoke(l, e);
				}
			}
		}
	}

	public static List<Player> getOnlinePlayers() { return players; }
	public static Player getPlayerExact(String name) { return players.stream().filter(p -> p.getName().equals(name)).findAny().orElse(null); }
	public static Server getPluginManager() { return server; }
	/**
	 * Both getters return one shared Server, unlike Bukkit's separate plugin manager and
	 * scheduler.
	 */
	public static Server getScheduler() { return server; }
	public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }

	public static class Server {
		private final List<Listener> listeners = new ArrayList<>();
		// ticks left, period (0: once)
		private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();

		public void registerEvents(Listener l, Plugin plugin) { listeners.add(l); }
		public Plugin getPlugin(String name) { return plugin.name.equals(name) ? plugin : null; }
		public void runTaskAsynchronously(Plugin plugin, Runnable task) { new Thread(task).start(); }
		public void runTaskLater(Plugin plugin, Runnable task, long delay) { runTaskTimer(plugin, task, delay, 0); }
		public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] { delay, period }); }

		public void tick(long ticks) {
			while (ticks-- > 0) {
				tasks.forEach((task, t) -> {
					if (--t[0] == 0) {
						task.run();
						t[0] = t[1];
					}
				});
				tasks.values().removeIf(t -> t[0] == 0);
			}
		}
	}
}
