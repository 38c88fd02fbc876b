// Plain stand-in for a Minecraft server: started in a folder, it loads each jar in plugins/ and reads
// standard input as one player, an operator at the start.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.inventory.ShapedRecipe;

public class Console {

	public static void main(String[] args) throws Exception {
		File pluginsFolder = new File("plugins");
		StandInServer server = new StandInServer(pluginsFolder);
		File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Console.class.getClassLoader()));
				System.out.println("Enabled " + jar.getName());
			} catch (Exception e) {
				System.out.println("Cannot enable " + jar.getName() + ": " + e);
			}
		}
		ConsolePlayer player = new ConsolePlayer(true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Each typed line acts as this one player, whereas a real server runs console input as the
		// console sender, not as a player.
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			line = line.trim();
			try {
				if (line.startsWith("/")) {
					server.dispatch(player, line);
				} else if (line.startsWith("click ")) {
					server.click(player, Integer.parseInt(line.substring(6).trim()));
				} else if (line.equals("op") || line.equals("deop")) {
					player.setOp(line.equals("op"));
					System.out.println("Operator: " + line.equals("op"));
				} else if (line.equals("inventory")) {
					player.getItems().forEach(item -> System.out.println("  " + ConsolePlayer.describe(item)));
				} else if (line.equals("recipes")) {
					for (ShapedRecipe recipe : server.getRecipes()) {
						System.out.println(recipe.getKey() + " " + String.join("/", recipe.getShape()) + " " + recipe.getIngredientMap() + " -> " + ConsolePlayer.describe(recipe.getResult()));
					}
				} else if (!line.isEmpty()) {
					System.out.println("Type /<command> [args], click <slot>, op, deop, inventory, recipes or stop.");
				}
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		server.disable();
		System.out.println("Stopped; recipes left on the server: " + server.getRecipes().size());
	}
}
