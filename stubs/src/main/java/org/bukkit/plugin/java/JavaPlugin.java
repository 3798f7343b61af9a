// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	public String name, version;
	private final FileConfiguration config = new FileConfiguration();

	public FileConfiguration getConfig() { return config; }
	// config.yml stays in memory, as it is
	public void saveConfig() {}
	/**
	 * Does nothing, unlike Bukkit, which rereads config.yml from disk.
	 */
	public void reloadConfig() {}
	public Logger getLogger() { return Logger.getLogger(name); }
	public Description getDescription() { return new Description(); }
	public class Description { public String getVersion() { return version; } }
}
