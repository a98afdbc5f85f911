package arel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** A placed call starts the call's media: the camera's frames show in the local preview (needs a display). */
public class MediaCallManagerTest {

	@BeforeClass
	public static void home() throws Exception {
		File home = Files.createTempDirectory("arel-media").toFile();
		System.setProperty("user.home", home.getPath());
	}

	@Test
	public void theCameraShowsInTheLocalPreview() throws Exception {
		try {
			VideoCallController.startCall(null, new Contact(new Contact2("Bob", "bob@example.org", "", "bob")));
			SwingUtilities.invokeAndWait(() -> { });
			MediaCallManager media = VideoCallController.getInstance().getMedia();
			assertNotNull(media);
			VideoPanel preview = VideoCallController.getInstance().getVideoPanel();
			long end = System.currentTimeMillis() + 3000;
			while (preview.getFrameCount() < 3 && System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}
			assertTrue(preview.getFrameCount() >= 3);
			media.setCameraPaused(true);
			Thread.sleep(200);
			long paused = preview.getFrameCount();
			Thread.sleep(300);
			assertTrue("a paused camera sends no frames", preview.getFrameCount() == paused);
		} finally {
			VideoCallController.ensureInstance().finishCall(0);
			SwingUtilities.invokeAndWait(() -> { });
		}
	}
}
