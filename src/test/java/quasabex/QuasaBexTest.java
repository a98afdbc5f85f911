package quasabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the upgrader as its own process, as the client starts it, on an UpgradeData.dat it writes. */
public class QuasaBexTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void upgraderReplacesInstalledFilesWithNewOnes() throws Exception {
		File tmpDir = tmp.newFolder("tmpdir");
		File newFiles = tmp.newFolder("update");
		File installed = tmp.newFolder("app", "Contents", "Resources", "Java");
		Files.write(new File(newFiles, "client.jar").toPath(), "new".getBytes());
		Files.write(new File(installed, "client.jar").toPath(), "old".getBytes());
		Files.write(new File(installed, "other.jar").toPath(), "kept".getBytes());
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(tmpDir, "UpgradeData.dat")))) {
			out.writeObject(newFiles.getAbsolutePath());
			out.writeObject(installed.getAbsolutePath());
			out.writeObject("2.0");
		}

		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.io.tmpdir=" + tmpDir, "-Duser.home=" + tmp.newFolder("home"),
				"-cp", System.getProperty("java.class.path"), "quasabex.quasaBex")
				.inheritIO().start();
		assertTrue("upgrader did not exit", p.waitFor(60, TimeUnit.SECONDS));

		assertEquals("new", new String(Files.readAllBytes(new File(installed, "client.jar").toPath())));
		assertEquals("kept", new String(Files.readAllBytes(new File(installed, "other.jar").toPath())));
		assertFalse("the new-files folder is removed", newFiles.exists());
		assertFalse("the arguments file is consumed", new File(tmpDir, "UpgradeData.dat").exists());
	}
}
