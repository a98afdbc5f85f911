package arel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The sounds settings: a replaced sound counts at once, and is kept only when applied. */
public class CallUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String home;

	@Before
	public void setHome() throws Exception {
		home = System.getProperty("user.home");
		System.setProperty("user.home", tmp.newFolder("home").getAbsolutePath());
	}

	@After
	public void restoreHome() {
		CallUtils.discardSoundChanges();
		System.setProperty("user.home", home);
	}

	@Test
	public void replacedSoundsAreKeptWhenAppliedAndRestored() throws Exception {
		File chosen = tmp.newFile("ring.wav");
		Files.write(chosen.toPath(), new byte[] { 1, 2, 3 });

		CallUtils.replaceSound((byte) 5, chosen);
		assertTrue(CallUtils.isSoundReplaced((byte) 5));
		CallUtils.discardSoundChanges();
		assertFalse("a discarded change leaves the program's sound", CallUtils.isSoundReplaced((byte) 5));

		CallUtils.replaceSound((byte) 5, chosen);
		CallUtils.applySoundChanges();
		assertTrue(CallUtils.isSoundReplaced((byte) 5));
		assertArrayEquals(new byte[] { 1, 2, 3 },
				Files.readAllBytes(new File(new File(new File(System.getProperty("user.home"), ".arel"), "sounds"), "5").toPath()));

		CallUtils.restoreDefaultSound((byte) 5);
		CallUtils.applySoundChanges();
		assertFalse(CallUtils.isSoundReplaced((byte) 5));
	}
}
