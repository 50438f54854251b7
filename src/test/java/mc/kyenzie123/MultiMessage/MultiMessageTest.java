package mc.kyenzie123.MultiMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MultiMessageTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Console output and player messages both land in this one buffer, because the server passes
	 * its stream to each player it creates.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	Path config;
	
	//Loads the plug-in from the test class path by its plugin.yml, as a server does
	@Before
	public void enable() throws Exception {
		// UTF-8 with autoflush lets the section-sign colour codes read back unchanged in run.
		server = new Server(folder.getRoot(), new PrintStream(out, true, StandardCharsets.UTF_8));
		// Loading also enables the plug-in, so the default config already exists when a test
		// begins.
		server.load(getClass().getClassLoader());
		// MultiMessage is the data folder name, which the server takes from the name in
		// plugin.yml.
		config = folder.getRoot().toPath().resolve("MultiMessage/config.yml");
	}
	
	//Runs the console lines and returns what they printed
	String run(String... lines) throws Exception {
		// The returned text holds all output since setup, and reaching the end of the input
		// disables the plug-ins.
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString(StandardCharsets.UTF_8);
	}
	
	@Test
	public void enablingWritesTheDefaultConfigThatPingJoinAndQuitRead() throws Exception {
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
		// The word player in a message becomes the player's name, so "player in" prints as "Steve
		// in".
		Files.writeString(config, "ListMsg: Hi\nLoginMsg: player in\nLogoutMsg: bye player\n");
		assertEquals("Hi\nSteve in\nbye Steve\n", run("ping", "join Steve", "quit Steve"));
	}
	
	@Test
	public void consoleSetsTheListMessageWithColourCodes() throws Exception {
		assertEquals("\u00a7eNew Multiplayer List Message: \u00a7c\u00a7aHello big World\n\u00a7aHello big World\n", run("setmessage &aHello big World", "ping"));
		assertTrue(Files.readString(config).contains("ListMsg: \u00a7aHello big World\n"));
	}
	
	@Test
	public void opSetsTheLoginAndLogoutMessages() throws Exception {
		assertEquals("[Alex] \u00a7eNew Player Login Message: \u00a7c\u00a7eWelcome player\n"
				+ "[Alex] \u00a7eNew Player Logout Message: \u00a7cplayer left\n\u00a7eWelcome Steve\nSteve left\n",
				run("op Alex", "as Alex setloginmessage &eWelcome player", "as Alex setlogoutmessage player left", "join Steve", "quit Steve"));
	}
	
	@Test
	public void refusesPlayersWithoutPermissionAndCommandsWithoutArgs() throws Exception {
		String before = Files.readString(config);
		// Console lines print without a name prefix because the console sender writes straight to
		// the output.
		assertEquals("[Alex] \u00a7cYou do not have permission!\n".repeat(3)
				+ "[Alex] \u00a74Not enough args!\n[Alex] \u00a7c/setmessage <message>\n\u00a74Not enough args!\n\u00a7c/setlogoutmessage <message>\n",
				run("as Alex setmessage Hi", "as Alex setloginmessage Hi", "as Alex setlogoutmessage Hi", "as Alex setmessage", "setlogoutmessage"));
		// Refused commands must leave the config file unchanged.
		assertEquals(before, Files.readString(config));
	}
}
