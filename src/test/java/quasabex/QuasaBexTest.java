package quasabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the upgrader as its own process, as the client starts it, on an UpgradeData.dat it writes. */
public class QuasaBexTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Writes UpgradeData.dat for the two folders and runs the upgrader until it exits. */
	private File upgrade(File newFiles, File installed) throws Exception {
		File tmpDir = tmp.newFolder("tmpdir");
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
		return tmpDir;
	}

	@Test
	public void upgraderReplacesInstalledFilesWithNewOnes() throws Exception {
		File newFiles = tmp.newFolder("update");
		File installed = tmp.newFolder("app", "Contents", "Resources", "Java");
		Files.write(new File(newFiles, "client.jar").toPath(), "new".getBytes());
		Files.write(new File(installed, "client.jar").toPath(), "old".getBytes());
		Files.write(new File(installed, "other.jar").toPath(), "kept".getBytes());

		File tmpDir = upgrade(newFiles, installed);

		assertEquals("new", new String(Files.readAllBytes(new File(installed, "client.jar").toPath())));
		assertEquals("kept", new String(Files.readAllBytes(new File(installed, "other.jar").toPath())));
		assertFalse("the new-files folder is removed", newFiles.exists());
		assertFalse("the arguments file is consumed", new File(tmpDir, "UpgradeData.dat").exists());
	}

	@Test
	public void upgraderOpensReadOnlyInstallFolderToItsOwnerOnly() throws Exception {
		File newFiles = tmp.newFolder("update");
		File installed = tmp.newFolder("My App", "Contents", "Resources", "Java");
		Files.write(new File(newFiles, "client.jar").toPath(), "new".getBytes());
		Files.setPosixFilePermissions(installed.toPath(), PosixFilePermissions.fromString("r-xr-xr-x"));

		upgrade(newFiles, installed);

		assertEquals("rwxr-xr-x", PosixFilePermissions.toString(Files.getPosixFilePermissions(installed.toPath())));
		assertEquals("new", new String(Files.readAllBytes(new File(installed, "client.jar").toPath())));
	}
}
