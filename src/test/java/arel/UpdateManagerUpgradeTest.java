package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The client hands a prepared update to the upgrader, which moves the new files into place. */
public class UpdateManagerUpgradeTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void upgraderStartedByTheClientMovesTheNewFiles() throws Exception {
		File update = tmp.newFolder("update");
		File installed = tmp.newFolder("app", "Contents", "Resources", "Java");
		Files.write(new File(update, "client.jar").toPath(), "new".getBytes());
		Files.write(new File(installed, "client.jar").toPath(), "old".getBytes());

		Properties saved = (Properties) System.getProperties().clone();
		Process upgrader;
		try {
			System.setProperty("java.io.tmpdir", tmp.newFolder("tmpdir").getPath());
			System.setProperty("user.home", tmp.newFolder("home").getPath());
			System.setProperty("user.dir", installed.getPath());
			UpdateManager.maxVersion = "2.0";
			upgrader = UpdateManager.startUpgrader(update.getPath());
		} finally {
			System.setProperties(saved);
		}
		assertTrue("upgrader did not exit", upgrader.waitFor(60, TimeUnit.SECONDS));

		assertEquals("new", new String(Files.readAllBytes(new File(installed, "client.jar").toPath())));
		assertFalse("the new-files folder is removed", update.exists());
	}
}
