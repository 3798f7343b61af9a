/*
 * Off the main thread, reads the first line of a remote text file and compares it with the
 * plugin's declared version, logging a warning if the remote number is higher. A malformed
 * address, a read error or a version that is not a number each log the same warning and print the
 * stack trace.
 */
package de.sollevan.exphealth;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateAvailableLooker implements Runnable {

	@Override
	public void run() {
		URL url = null;
		try {
			url = new URL("http://updates.example/exphealth.txt");
		} catch (MalformedURLException e) {
			Main.getPlugin().getLogger().warning("Could not check for new version. Do it yourself: http://dev.bukkit.org/bukkit-plugins/exphealth and report this issue.");
			e.printStackTrace();
		}
		try {
			InputStream in = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String result = reader.readLine();
			try {
				// Both versions are parsed as floats, so "1.10" counts as 1.1, which is lower than
				// 1.9.
				if (Float.valueOf(Main.getPlugin().getDescription().getVersion()) < Float.valueOf(result)) {
					Main.getPlugin().getLogger().warning("ExpHealth is out of date! Version " + result + " can be downloaded here: http://dev.bukkit.org/bukkit-plugins/exphealth");
				}
			} catch (NumberFormatException e) {
				Main.getPlugin().getLogger().warning("Could not check for new version. Do it yourself: http://dev.bukkit.org/bukkit-plugins/exphealth and report this issue.");
				e.printStackTrace();
			}
		} catch (IOException e) {
			Main.getPlugin().getLogger().warning("Could not check for new version. Do it yourself: http://dev.bukkit.org/bukkit-plugins/exphealth and report this issue.");
			e.printStackTrace();
		}
	}
}
