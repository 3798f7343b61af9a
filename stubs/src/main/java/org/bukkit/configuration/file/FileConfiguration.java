// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {

	public final Map<String, String> values = new HashMap<>();

	public void addDefault(String path, Object value) { values.putIfAbsent(path, value.toString()); }
	public FileConfiguration options() { return this; }
	// no file to copy defaults into
	public void copyDefaults(boolean copy) {}
	public String getString(String path) { return values.get(path); }
	public boolean getBoolean(String path) { return Boolean.parseBoolean(values.get(path)); }
	/**
	 * A missing key throws here, where Bukkit returns 0 or the default.
	 */
	public double getDouble(String path) { return Double.parseDouble(values.get(path)); }
}
