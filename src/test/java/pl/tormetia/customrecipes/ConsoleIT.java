/*
 * Starts the console server from the stubs jar as a child java process, in a temporary folder
 * whose plugins folder holds the built plugin jar. It then types a help command, recipes and stop
 * on the process's standard input, and checks the exit code and the printed transcript.
 */
package pl.tormetia.customrecipes;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConsoleIT {

	@TempDir
	File folder;

	@Test
	void startLoadsTheJarAndRunsTypedLines() throws Exception {
		File plugins = new File(folder, "plugins");
		plugins.mkdir();
		// Both jars must be built beforehand, since the relative paths resolve against the working
		// directory of the test JVM.
		Files.copy(new File("target/customrecipes-1.0.jar").toPath(), new File(plugins, "customrecipes-1.0.jar").toPath());
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar",
				new File("stubs/target/bukkit-standin-1.0-jar-with-dependencies.jar").getAbsolutePath())
				.directory(folder).redirectErrorStream(true).start();
		// Closing the stream after the three lines lets the console reach end of input as well as
		// stop.
		try (OutputStream in = server.getOutputStream()) {
			in.write("/cr help\nrecipes\nstop\n".getBytes(UTF_8));
		}
		String out = new String(server.getInputStream().readAllBytes(), UTF_8);
		assertEquals(0, server.waitFor());
		assertTrue(out.contains("Enabled customrecipes-1.0.jar\n>> CustomRecipes\n"), out);
		assertTrue(out.contains("{0=AIR, 1=DIAMOND, 2=AIR, 3=AIR, 4=DIAMOND, 5=AIR, 6=AIR, 7=STICK, 8=AIR} -> 1 x DIAMOND_SWORD"), out);
		// A count of zero shows that disabling the plugin removed each recipe it had added.
		assertTrue(out.endsWith("Stopped; recipes left on the server: 0\n"), out);
	}
}
