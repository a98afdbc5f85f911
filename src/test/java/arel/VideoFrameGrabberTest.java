package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

/** Part 003's camera snapshot: the grabber opens the camera, shows its picture and grabs a 352x288 frame. */
public class VideoFrameGrabberTest {

	@Test
	public void opensTheCameraAndGrabsAFrame() throws Exception {
		SeeUApplication app = new SeeUApplication(null);
		SeeUApplication.setInstance(app);
		SeeUApplication.setVideoCapture(app, true);
		JLabel canvas = new JLabel();
		ImageIcon icon = new ImageIcon();
		VideoFrameGrabber grabber = new VideoFrameGrabber();
		try {
			assertTrue("the camera opened", grabber.beginCapture(canvas, icon));
			long end = System.currentTimeMillis() + 3000;
			while (VideoFrameGrabber.getSource(grabber) == null && System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}
			assertNotNull("the first frame gave the picture", VideoFrameGrabber.getSource(grabber));
			BufferedImage frame = (BufferedImage) grabber.grabFrame();
			assertEquals(352, frame.getWidth());
			assertEquals(288, frame.getHeight());
			int[] camera = VideoFrameGrabber.getSession(grabber).getPixels();
			assertEquals("the camera's picture", camera[352 * 280 + 100] & 0xFFFFFF, frame.getRGB(100, 280) & 0xFFFFFF);
		} finally {
			grabber.release();
		}
	}
}
