/*
 * Drives the plugin in-process through StandInServer. Each test gets a fresh temporary plugins
 * folder and loads the plugin from the test class path, and stop disables it again afterwards. The
 * helpers dispatch a command line as a console player and return only that command's replies, read
 * and write files in the plugin's data folder, and inspect the chest the player has open. The
 * tests rely on the bundled recipes.yml, in which a diamond sword recipe comes before
 * golden_apples, its last entry, and on backups being on in the default config.
 */
package pl.tormetia.customrecipes;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pl.tormetia.customrecipes.core.Main;
import pl.tormetia.customrecipes.core.crafting.RecipeRegister;
import standin.ConsolePlayer;
import standin.StandInServer;

class PluginTest {

	/**
	 * A recipe entry indented to sit under the recipes key. Setting enchants to false while an
	 * enchant list is present lets a test check that the list is ignored.
	 */
	static final String TORCHES = "  torches:\n    name: Torches\n    result: TORCH\n    count: 4\n"
			+ "    items: ['AIR COAL AIR', 'AIR STICK AIR', 'AIR AIR AIR']\n    enchants: false\n    enchant-list: ['SHARPNESS:1']\n";

	@TempDir
	File plugins;
	StandInServer server;
	/**
	 * Starts as an operator, so commands pass the permission check until a test calls
	 * setOp(false). JUnit builds a new instance, and so a new player, for each test method.
	 */
	ConsolePlayer player = new ConsolePlayer(true);

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(plugins);
		// Reads plugin.yml and the main class through the test class loader, then enables the
		// plugin, which copies its default files into the data folder.
		server.load(getClass().getClassLoader());
	}

	@AfterEach
	void stop() {
		// Runs the plugin's onDisable and empties the server's command map and listener list, so
		// the next test's load registers them again.
		server.disable();
	}

	List<String> run(String line) {
		// Clearing first makes the returned live list hold only this command's replies. A later
		// run clears it again, so copy it if it must be kept.
		player.getMessages().clear();
		server.dispatch(player, line);
		return player.getMessages();
	}

	File file(String name) {
		// StandInServer names the data folder after plugin.yml's name, which these paths take to
		// be CustomRecipes.
		return new File(plugins, "CustomRecipes/" + name);
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(file(name).toPath()), UTF_8);
	}

	void write(String name, String text) throws Exception {
		Files.write(file(name).toPath(), text.getBytes(UTF_8));
	}

	/** recipes.yml without golden_apples, the last recipe. */
	String withoutApples() throws Exception {
		String recipes = read("recipes.yml");
		// Cuts at the golden_apples key and keeps every recipe before it. If the key were absent,
		// indexOf would give -1 and substring would throw.
		return recipes.substring(0, recipes.indexOf("  golden_apples:"));
	}

	ShapedRecipe recipeOf(Material result) {
		// get() throws NoSuchElementException when no registered recipe has that result, so a bare
		// call also asserts that the recipe exists.
		return server.getRecipes().stream().filter(r -> r.getResult().getType() == result).findFirst().get();
	}

	String openTitle() {
		return ConsolePlayer.strip(player.getOpenView().getTitle());
	}

	/** The material in each of these slots of the open inventory, - for an empty one. */
	String types(int... slots) {
		// An empty slot holds null, and air is stored as null too, so both print as -. For
		// example, sword, apple and nothing in slots 0 to 2 give "DIAMOND_SWORD GOLDEN_APPLE -".
		return Arrays.stream(slots).mapToObj(player.getOpenView().getTopInventory()::getItem)
				.map(item -> item == null ? "-" : item.getType().name()).collect(Collectors.joining(" "));
	}

	@Test
	void enableCopiesTheFilesAndRegistersEachRecipe() throws Exception {
		assertTrue(file("config.yml").isFile());
		assertEquals(2, server.getRecipes().size());
		ShapedRecipe sword = recipeOf(Material.DIAMOND_SWORD);
		// Each grid cell has its own key from 0 to 8, row by row, so air cells are ingredients
		// too, and the loop below lists them in key order.
		assertArrayEquals(new String[] {"012", "345", "678"}, sword.getShape());
		String cells = "";
		for (char k = '0'; k <= '8'; k++) cells += sword.getIngredientMap().get(k) + " ";
		assertEquals("AIR DIAMOND AIR AIR DIAMOND AIR AIR STICK AIR ", cells);
		ItemMeta meta = sword.getResult().getItemMeta();
		// The section-sign codes show that the colour codes in the name and lore were translated.
		assertEquals("\u00a76Magic Sword", meta.getDisplayName());
		assertEquals(Arrays.asList("\u00a77Sharp as the wind"), meta.getLore());
		assertEquals(5, meta.getEnchants().get(Enchantment.SHARPNESS));
		assertEquals(3, meta.getEnchants().get(Enchantment.UNBREAKING));
		assertEquals(2, recipeOf(Material.GOLDEN_APPLE).getResult().getAmount());

		// Restarting after an edit must keep it, so saving the default files on enable does not
		// overwrite an existing config.yml.
		write("config.yml", "prefix: Edited\n");
		server.disable();
		server.load(getClass().getClassLoader());
		assertEquals("prefix: Edited\n", read("config.yml"));
	}

	@Test
	void disableRemovesTheRecipes() {
		// stop() calls disable again afterwards; that call finds no plugins left and only clears
		// maps that are already empty.
		server.disable();
		assertTrue(server.getRecipes().isEmpty());
	}

	@Test
	void helpThroughEachLabel() {
		// The command name and its three aliases all map to the same PluginCommand.
		for (String label : new String[] {"customrecipes", "customr", "cr", "crecipes"}) {
			List<String> lines = run("/" + label + " help");
			assertEquals(9, lines.size());
			assertEquals(">> /customrecipes help - show this command", lines.get(2));
		}
	}

	@Test
	void wrongArgumentsShowAUsage() {
		// With no arguments, or help with an extra word, the executor answers false, and the
		// server sends the usage with <command> replaced by the typed label. An unknown word
		// instead gets the nine-line help.
		assertEquals(Arrays.asList("/cr <help|reload|recipe|get|items|backup>"), run("/cr"));
		assertEquals(Arrays.asList("/customr <help|reload|recipe|get|items|backup>"), run("/customr help me"));
		assertEquals(">> /customrecipes get <recipe_name> - get a item from recipe", run("/cr nope").get(5));
	}

	@Test
	void playerWithoutPermissionAndConsoleAreRefused() {
		player.setOp(false);
		assertEquals("[CustomRecipes] You do not have permission!", run("/cr backup").get(0));
		PluginCommand command = server.getPluginCommand("cr");
		List<String> console = new ArrayList<>();
		// A sender that is not a Player but holds every permission is passed to the executor
		// directly, because dispatch only takes players. The executor still answers true, and no
		// backups folder appears.
		assertTrue(command.getExecutor().onCommand(new CommandSender() {
			public void sendMessage(String message) {
				console.add(message);
			}
			public boolean hasPermission(String permission) {
				return true;
			}
		}, command, "cr", new String[] {"backup"}));
		assertEquals(Arrays.asList("\u00a7cOnly a player can use this command!"), console);
		assertFalse(file("backups").exists());
	}

	@Test
	void reloadReadsTheEditedFiles() throws Exception {
		// Replaces golden_apples with torches and turns backups off, so the reload must re-read
		// both files.
		write("recipes.yml", withoutApples() + TORCHES);
		write("config.yml", "prefix: '&7[Edited]'\nbackup: false\n");
		assertEquals(Arrays.asList("Reloaded!"), run("/cr reload"));
		assertEquals(2, server.getRecipes().size());
		recipeOf(Material.DIAMOND_SWORD);
		// With enchants set to false, the torch gets no enchantment even though enchant-list names
		// one.
		assertTrue(recipeOf(Material.TORCH).getResult().getItemMeta().getEnchants().isEmpty());
		// The translated and stripped '&7[Edited]' prefix shows that the config was re-read.
		assertEquals(Arrays.asList("[Edited] Backups is disabled!"), run("/cr backup"));
		assertFalse(file("backups").exists());
	}

	@Test
	void backupZipsConfigAndRecipes() throws Exception {
		assertEquals(Arrays.asList("[CustomRecipes] Backup created!"), run("/cr backup"));
		File[] zips = file("backups").listFiles();
		assertEquals(1, zips.length);
		try (ZipFile zip = new ZipFile(zips[0])) {
			// The zip holds exactly two entries, config.yml first and then recipes.yml.
			assertEquals(Arrays.asList("config.yml", "recipes.yml"), zip.stream().map(ZipEntry::getName).collect(Collectors.toList()));
			// An equal uncompressed size shows that recipes.yml was copied whole.
			assertEquals(file("recipes.yml").length(), zip.getEntry("recipes.yml").getSize());
		}
	}

	@Test
	void getRecipeFindsTheModelByName() {
		assertEquals(Material.GOLDEN_APPLE, RecipeRegister.getRecipe("golden_apples").result);
		// A name that no recipe has gives null.
		assertNull(RecipeRegister.getRecipe("missing"));
	}

	@Test
	void unknownMaterialStopsTheParse() throws Exception {
		// torches is valid, broken names a result that is not a Material, and later comes after
		// broken.
		write("recipes.yml", "recipes:\n" + TORCHES + "  broken:\n    result: NOPE\n" + TORCHES.replace("torches", "later"));
		// Removing the registered recipes first makes the empty check below reflect only this
		// parse.
		RecipeRegister.unregisterRecipe();
		assertThrows(IllegalArgumentException.class, RecipeRegister::registerRecipe);
		// Parsing stops at broken, so content holds torches only, and the test expects nothing to
		// reach the server when the file fails part-way.
		assertEquals(1, RecipeRegister.content.size());
		assertTrue(server.getRecipes().isEmpty());
	}

	@Test
	void recipeGuiShowsEachRecipeAndItsGrid() throws Exception {
		run("/cr recipe");
		assertEquals("Recipes", openTitle());
		assertEquals("DIAMOND_SWORD GOLDEN_APPLE -", types(0, 1, 2));
		// Clicking the empty slot 2 keeps the recipe list open.
		server.click(player, 2);
		assertEquals("Recipes", openTitle());
		server.click(player, 0);
		assertEquals("Recipe", openTitle());
		// The nine ingredients sit in a 3x3 block of slots 11 to 13, 20 to 22 and 29 to 31.
		assertEquals("- DIAMOND - - DIAMOND - - STICK -", types(11, 12, 13, 20, 21, 22, 29, 30, 31));
		server.click(player, 24);
		assertEquals("DIAMOND_SWORD", types(24));
		// Slot 24 still holds the result after the click and the player got nothing, so the plugin
		// cancelled the click.
		assertTrue(player.getItems().isEmpty());
	}

	@Test
	void recipeGuiDropsARecipeRemovedByReload() throws Exception {
		// A menu opened before the reload does not keep golden_apples when the menu is opened
		// again afterwards.
		run("/cr recipe");
		write("recipes.yml", withoutApples());
		run("/cr reload");
		run("/cr recipe");
		assertEquals("DIAMOND_SWORD -", types(0, 1));
	}

	@Test
	void getGuiGivesTheClickedResult() throws Exception {
		run("/cr get");
		assertEquals("Get Recipe", openTitle());
		server.click(player, 0);
		// describe compares amount, type, name, lore and enchants of the given item with the first
		// recipe's item.
		assertEquals(ConsolePlayer.describe(RecipeRegister.content.get(0).item), ConsolePlayer.describe(player.getItems().get(0)));
		// The slot is empty because the click was not cancelled, so the server moved the item from
		// the chest to the player.
		assertEquals("-", types(0));
	}

	@Test
	void itemsGuiGivesTheIngredientsOfTheClickedRecipe() throws Exception {
		run("/cr items");
		assertEquals("Recipe Items", openTitle());
		server.click(player, 1);
		assertEquals("Take Recipe Items", openTitle());
		// Opening the ingredient view is cancelled, so that click gives nothing.
		assertTrue(player.getItems().isEmpty());
		assertEquals("GOLD_INGOT GOLD_INGOT GOLD_INGOT GOLD_INGOT APPLE GOLD_INGOT GOLD_INGOT GOLD_INGOT COAL", types(0, 1, 2, 3, 4, 5, 6, 7, 8));
		server.click(player, 8);
		// Clicking an ingredient, unlike the recipe choice, is let through, so the player receives
		// it.
		assertEquals(Material.COAL, player.getItems().get(0).getType());
	}
}
