package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.media.opengl.GLCanvas;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The 3-D scene of a call, as the call window makes it when the call is up: it draws its frames
 * through the OpenGL stand-in, and a double click finds the card under the mouse, at screen points
 * in the window and by a pick ray in full screen (run under Xvfb).
 */
public class VCMovieSceneTest {
	private VideoCallController controller;
	private VideoCallWindow window;
	private JFrame screen;

	@Before
	public void openCall() throws Exception {
		controller = VideoCallController.ensureInstance();
		SwingUtilities.invokeAndWait(() -> {
			window = controller.openWindow();
			window.setVisible(true);
			window.updateCallState(CallSession.STATE_CONNECTED);
		});
	}

	@After
	public void closeCall() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			window.closeCallWindow();
			if (screen != null) {
				screen.dispose();
			}
		});
		controller.getSession().removeUser("bob");
	}

	/**
	 * The call window's own pane is laid out under a hidden constraint and gets no size, so the
	 * scene's canvas is shown in a frame of its own, as the full screen window takes it.
	 */
	private GLCanvas showCanvas(VCMovieScene scene) throws Exception {
		GLCanvas canvas = scene.getOwnerWindow();
		SwingUtilities.invokeAndWait(() -> {
			screen = new JFrame();
			screen.getContentPane().add(canvas);
			screen.setSize(400, 300);
			screen.setVisible(true);
		});
		return canvas;
	}

	@Test
	public void theConnectedCallShowsItsSceneAndDrawsTheOwnCard() throws Exception {
		VCMovieScene scene = controller.mScene;
		assertNotNull(scene);
		assertSame(scene, window.mScene);
		assertSame(window, SwingUtilities.getWindowAncestor(scene.getOwnerWindow()));
		showCanvas(scene);
		waitForFrames(scene, 3);
		VCUserPanel own = scene.getUsers().get(0);
		assertTrue(own.isLocal());

		// a frame of the local camera reaches the own card, whose next frame uploads it
		window.getVideoPanel().init(8, 6, new int[8 * 6]);
		long end = System.currentTimeMillis() + 10000;
		while ((own.getVideoTexture() == null || !own.getVideoTexture().uploaded) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		GlTexture video = own.getVideoTexture();
		assertNotNull(video);
		assertEquals(8, video.width);
		assertTrue(video.uploaded);
		assertTrue(video.textureId > 0);

		SwingUtilities.invokeAndWait(() -> window.closeCallWindow());
		assertNull(controller.mScene);
		assertNull(window.mScene);
	}

	/** The call's end takes the scene's drop target off its canvas, so drops reach the ended call no more. */
	@Test
	public void theEndedCallsCanvasTakesNoMoreDrops() throws Exception {
		GLCanvas canvas = controller.mScene.getOwnerWindow();
		assertNotNull(canvas.getDropTarget());
		SwingUtilities.invokeAndWait(() -> window.closeCallWindow());
		assertNull(canvas.getDropTarget());
	}

	@Test
	public void aDoubleClickMakesTheCardUnderTheMouseBig() throws Exception {
		VCMovieScene scene = controller.mScene;
		GLCanvas canvas = showCanvas(scene);
		VCUserPanel bob = addBob(scene);

		doubleClick(canvas, new Point(3, 3));
		assertNull(scene.getSelected());

		doubleClick(canvas, onScreen(bob, canvas));
		assertSame(bob, scene.getSelected());
	}

	@Test
	public void inFullScreenThePickRayFindsTheCard() throws Exception {
		VCMovieScene scene = controller.mScene;
		GLCanvas canvas = showCanvas(scene);
		SwingUtilities.invokeAndWait(() -> VideoCallWindow.toggleFullScreen(window));
		try {
			assertTrue(window.isFullScreen());
			boolean controls = false; // the full window's controls (their layout ends at a hidden constraint)
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				controls |= w instanceof VideoCallFullWindow$ControllerWindow;
			}
			assertTrue(controls);
			VCUserPanel bob = addBob(scene);

			doubleClick(canvas, new Point(3, 3));
			assertNull(scene.getSelected());

			doubleClick(canvas, onScreen(bob, canvas));
			assertSame(bob, scene.getSelected());
		} finally {
			SwingUtilities.invokeAndWait(() -> window.exitFullMode());
		}
	}

	/** Frames that stop for a while leave no second of the call off its clock (a timer as the scene's, which its frames tick). */
	@Test
	public void theCallsClockCountsEverySecondOfAGapBetweenTicks() throws Exception {
		SessionTimer timer = new SessionTimer();
		CountdownTimer clock = new CountdownTimer("");
		timer.addListener(clock);
		timer.tick();
		Field lastTick = SessionTimer.class.getDeclaredField("lastTick");
		lastTick.setAccessible(true);
		lastTick.setLong(timer, lastTick.getLong(timer) - 2500L);
		timer.tick();
		assertEquals(2L, clock.seconds);
	}

	private VCUserPanel addBob(VCMovieScene scene) throws InterruptedException {
		controller.getSession().addUser("bob");
		waitForUsers(scene, 2);
		waitForFrames(scene, scene.getFrameCount() + 2);
		return scene.findUser("bob");
	}

	/** The centre of the card's outline as the camera of the scene sees it, in canvas pixels. */
	private static Point onScreen(VCUserPanel card, GLCanvas canvas) {
		float x = 0, y = 0, z = 0;
		for (int i = 0; i < 4; i++) {
			x += card.vertices[i].getX() / 4;
			y += card.vertices[i].getY() / 4;
			z += card.vertices[i].getZ() / 4;
		}
		double tan = Math.tan(VCMovieScene.FIELD_OF_VIEW);
		double aspect = (double) canvas.getWidth() / canvas.getHeight();
		int sx = (int) Math.round(canvas.getWidth() / 2.0 * (1 + x / (-z * tan * aspect)));
		int sy = (int) Math.round(canvas.getHeight() / 2.0 * (1 - y / (-z * tan)));
		return new Point(sx, sy);
	}

	private static void doubleClick(GLCanvas canvas, Point p) throws Exception {
		SwingUtilities.invokeAndWait(() -> canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 2, false, MouseEvent.BUTTON1)));
	}

	private static void waitForFrames(VCMovieScene scene, long frames) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (scene.getFrameCount() < frames && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertTrue("frames drawn: " + scene.getFrameCount(), scene.getFrameCount() >= frames);
	}

	private static void waitForUsers(VCMovieScene scene, int users) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (scene.getUsers().size() < users && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertEquals(users, scene.getUsers().size());
	}
}
