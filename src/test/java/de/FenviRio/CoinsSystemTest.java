/*
 * Each test launches the Console stub as a separate JVM, pipes console lines to it, then checks
 * the exact chat text (with its § colour codes) and the YAML files left in the folder. A test may
 * call run twice on one folder, so the second start reads what the first one saved.
 */
package de.FenviRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/** Each test starts the stand-in server as the README does, in a new folder under target/ with no plugins/ yet, and types console lines. */
public class CoinsSystemTest {

	private static final String PREFIX = "§8[§eCoins§8] ";

	private Path folder;

	@Before
	public void newFolder() throws Exception {
		// The folder is made under the working directory, and the server's relative plugins/ paths
		// resolve inside it.
		folder = Files.createTempDirectory(Paths.get("").toAbsolutePath(), "server");
	}

	private String run(String... lines) throws Exception {
		// Reusing this JVM's java binary and classpath lets the child find the stubs and the
		// plug-in; stderr is merged so stack traces appear in the returned text.
		Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-Dfile.encoding=UTF-8",
				"-cp", System.getProperty("java.class.path"), "org.bukkit.plugin.java.Console")
				.directory(folder.toFile()).redirectErrorStream(true).start();
		server.getOutputStream().write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		// Closing stdin makes readLine return null, so the server also ends without "stop";
		// without it, readAllBytes below would block forever.
		server.getOutputStream().close();
		return new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private String coins() throws Exception {
		return Files.readString(folder.resolve("plugins/CoinsSystem/coins.yml"));
	}

	private static int count(String output, String message) {
		// The limit of -1 keeps trailing empty pieces, so "xAyA" split on "A" gives three pieces
		// and a count of 2; quote escapes the brackets in the messages.
		return output.split(Pattern.quote(message), -1).length - 1;
	}

	@Test
	public void enableWritesTheConfigAndReadsItAtTheNextStart() throws Exception {
		String output = run("stop");
		assertTrue(output.contains(PREFIX + "§aPlugin wurde Aktiviert"));
		assertTrue(output.contains(PREFIX + "§cPlugin wurde Deaktiviert"));

		Path config = folder.resolve("plugins/CoinsSystem/config.yml");
		String written = Files.readString(config);
		assertTrue(written.contains("JoinCoins: 2000"));
		assertTrue(written.contains("'0': '&2Dein angegebener Wert ist &cleider &2zu &choch'"));

		// Changing the prefix and restarting proves config.yml is read at enable and that &
		// becomes §.
		Files.writeString(config, written.replace("&8[&eCoins&8] ", "&6[Geld] "));
		assertTrue(run("join Alice", "Alice /coins").contains("[Alice] §6[Geld] §2Coins: §c2000"));
	}

	@Test
	public void aJoiningPlayerGetsStartingCoinsOnceAndKeepsHisBalanceOverARestart() throws Exception {
		// Alice's second join must not reset her 5 coins to 2000; the trailing newline stops 5
		// from also matching 50.
		String output = run("join Alice", "Alice /coins", "join Bob", "op Bob", "Bob /coins set Alice 5", "join Alice", "Alice /coins");
		assertTrue(output.contains("[Alice] " + PREFIX + "§2Coins: §c2000\n"));
		assertTrue(output.contains("[Alice] " + PREFIX + "§2Coins: §c5\n"));
		assertTrue(run("join Alice", "Alice /coins").contains("[Alice] " + PREFIX + "§2Coins: §c5\n"));
	}

	@Test
	public void anOpAddsRemovesAndSetsCoinsButNotPastTheIntRangeNorForSomeoneOffline() throws Exception {
		// 2000 + 100 - 30 leaves 2070, and each big add would take 2070 past Integer.MAX_VALUE.
		// The count of three asserts one more refusal among the set and remove that follow. Each
		// of the three Carl commands reports him offline, and the last set leaves 7.
		String output = run("join Alice", "join Bob", "op Bob", "Bob /coins add Alice 100", "Bob /coins remove Alice 30",
				"Bob /coins add Alice 2147483647", "Bob /coins add Alice 2147483000", "Alice /coins", "Bob /coins set Alice -2147483000",
				"Bob /coins remove Alice 1000", "Bob /coins add Carl 5", "Bob /coins remove Carl 5", "Bob /coins set Carl 5", "Bob /coins set Alice 7");
		assertTrue(output.contains("[Bob] " + PREFIX + "§2Du hasst §cAlice 100 §2Coins gegeben"));
		assertTrue(output.contains("[Alice] " + PREFIX + "§2Du hasst von §cBob 100 §2Coins beckommen"));
		assertTrue(output.contains("[Alice] " + PREFIX + "§2Deine §c30 §2Coins wurden von §cBob §2entfernt"));
		assertEquals(3, count(output, "[Bob] " + PREFIX + "§2Dein angegebener Wert ist §cleider §2zu §choch"));
		assertEquals(3, count(output, "[Bob] " + PREFIX + "§7Der Spieler §bCarl §7ist §cnicht Online"));
		assertTrue(output.contains("[Alice] " + PREFIX + "§2Coins: §c2070\n"));
		assertTrue(output.contains("[Bob] " + PREFIX + "§2Du hasst §cAlice 7 §2Coins gesetzt"));
		// SnakeYAML's block style writes the balance nested under the player name with two spaces.
		assertTrue(coins().contains("Alice:\n  Coins: 7\n"));
	}

	@Test
	public void anotherWordOrAPlayerWhoIsNotOpGetsTheUsage() throws Exception {
		// Both an unknown word and a non-op's add answer with the usage, and Alice's balance stays
		// 2000.
		String output = run("join Alice", "Alice /coins give Alice 5", "Alice /coins add Alice 5", "Alice /coins");
		assertEquals(2, count(output, "§c/coins set <Player> <Amount>"));
		assertTrue(output.contains("[Alice] " + PREFIX + "§2Coins: §c2000\n"));
	}

	@Test
	public void payMovesCoinsButNotToYourselfNorMoreThanYouHaveNorToSomeoneOffline() throws Exception {
		// The lowercase alice still finds Alice, because Bukkit.getPlayer lowercases. The count of
		// two covers 1501, one more than her 1500 left, and -1.
		String output = run("join Alice", "join Bob", "Alice /pay Bob 500", "Alice /pay alice 1", "Alice /pay Bob 1501", "Alice /pay Bob -1",
				"Alice /pay Carl 1");
		assertTrue(output.contains("[Alice] " + PREFIX + "§2Du hasst dem Spieler §cBob 500 §2Coins gepayed"));
		assertTrue(output.contains("[Bob] " + PREFIX + "§2Du hasst §c500 §2Coins vom Spieler §cAlice §2beckommen"));
		assertTrue(output.contains("[Alice] " + PREFIX + "§2Du kannst nicht zu dir selber Coins Payen"));
		assertEquals(2, count(output, "§2Du hasst zu §cwenig §2Coins"));
		assertTrue(output.contains("[Alice] " + PREFIX + "§7Der Spieler §bCarl §7ist §cnicht Online"));
		// 2000 - 500 and 2000 + 500 give the saved 1500 and 2500.
		assertTrue(coins().contains("Alice:\n  Coins: 1500\nBob:\n  Coins: 2500\n"));
	}
}
