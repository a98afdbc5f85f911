package arel;

import arel.registry.Registry;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;

import arel.ui.contact.views.DnDUserData;
import arel.ui.contact.views.UserSelection;

/**
 * The 3-D scene of a video call: an OpenGL canvas (VCMovieScene$JGLCanvas) that the call window
 * shows once the call is up. Each user of the call stands in it as a card (VCUserPanel, the local
 * user's own card first) in front of the backdrop (SceneRenderer); over them come the phone call
 * notices (PhoneCallManager), the button that hides the other users (VideoCallOverlay), the
 * recording banner (OverlayRenderer), the logo (TexturedPanel) and, in full screen, the message
 * that tells how to leave it (TexturePreview). The mouse reaches the cards through the scene's
 * DrawingController (view): in the window at screen points, in full screen by a pick ray cast from
 * the camera into the scene. A thread of its own draws a frame 25 times a second and ticks the
 * call's timer (getSessionTimer).
 */
public class VCMovieScene implements GLEventListener, VideoCallHost, SelectionListener2 {
	/** The distance of the cards from the camera. */
	static final float CARD_DEPTH = -2.0F;
	/** Half the vertical angle the cards are seen under: the camera of the mouse handling (CameraParams). */
	static final float FIELD_OF_VIEW = 0.3926991F;
	/** Milliseconds between two frames. */
	static final long FRAME_TIME = 40L;

	/** The mouse handling of the scene: its layers hold the cards and the notices' buttons. */
	public DrawingController view = null;

	private final VideoCallController controller;
	private final VideoCallWindow window;
	private VCMovieScene$JGLCanvas canvas = null;
	private final GLU glu = new GLU();
	private final SceneRenderer renderer = new SceneRenderer();
	private final CameraState camera = new CameraState();
	private final OverlayRenderer recordBanner = new OverlayRenderer();
	private final TexturedPanel logo = new TexturedPanel();
	private final TexturePreview exitMessage = new TexturePreview(this);
	private final VideoCallOverlay participantsButton = new VideoCallOverlay();
	private final PhoneCallManager phoneCalls;
	private final SessionTimer sessionTimer = new SessionTimer();
	private final ArrayBlockingQueue<RecordEventData> eventQueue = new ArrayBlockingQueue<RecordEventData>(64);
	private final ArrayList<VCUserPanel> users = new ArrayList<VCUserPanel>();
	private VCUserPanel selected = null;
	private int width = 0;
	private int height = 0;
	private byte zoomLevel = 2;
	private boolean layoutDirty = true;
	private volatile boolean paused = false;
	private volatile boolean participantsShown = true;
	private volatile boolean exitMessageShown = false;
	private volatile boolean snapshotRequested = false;
	private volatile long frameCount = 0L;
	private FrameLoop frameLoop = null;

	/**
	 * Makes the scene of the controller's call and puts its canvas in the call window in place of
	 * the local camera's picture.
	 */
	public VCMovieScene(VideoCallController controller, VideoCallWindow window) {
		this.controller = controller;
		this.window = window;
		this.phoneCalls = new PhoneCallManager(this);
		try {
			view = new DrawingController();
			canvas = new VCMovieScene$JGLCanvas(this, new GLCapabilities());
			canvas.setPreferredSize(new Dimension(320, 240));
			canvas.addGLEventListener(this);
			canvas.addComponentListener(new ResizeEventListener(this));
			view.attach(canvas, canvas);
			participantsButton.setListener(this);
			participantsButton.attachTo(view);
			if (window != null) {
				window.mScene = this;
				phoneCalls.addListener(new VideoCallWindowCancelListener(window));
				window.addComponentListener(new VCMovieSceneMovedAdapter(this));
				window.showScene(canvas);
			}
			if (controller != null) {
				controller.mScene = this;
			}
			frameLoop = new FrameLoop(this);
			frameLoop.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------ the parts

	/** The scene's canvas: the full screen window and the notices open over it. */
	public GLCanvas getOwnerWindow() {
		return canvas;
	}

	public SessionTimer getSessionTimer() {
		return sessionTimer;
	}

	public PhoneCallManager getPhoneCalls() {
		return phoneCalls;
	}

	VideoCallController getController() {
		return controller;
	}

	VideoCallWindow getWindow() {
		return window;
	}

	/** The events of the scene for the recording; the drawing thread hands them on. */
	static ArrayBlockingQueue<RecordEventData> getEventQueue(VCMovieScene scene) {
		return scene.eventQueue;
	}

	public long getFrameCount() {
		return frameCount;
	}

	public synchronized ArrayList<VCUserPanel> getUsers() {
		return new ArrayList<VCUserPanel>(users);
	}

	/** The card the user made big, or null. */
	public VCUserPanel getSelected() {
		return selected;
	}

	/** Makes the user's card big (null: all cards alike again). */
	public synchronized void select(VCUserPanel panel) {
		selected = panel;
		layoutDirty = true;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isParticipantsShown() {
		return participantsShown;
	}

	public boolean isExitFullModeMessageShown() {
		return exitMessageShown;
	}

	public byte getZoomLevel() {
		return zoomLevel;
	}

	// ------------------------------------------------------------------ what the call window asks

	/** Takes a picture of the scene: the next frame is read back and saved (SnapshotTask). */
	public void render() {
		snapshotRequested = true;
		if (canvas != null) {
			canvas.display();
		}
	}

	/** The pause button: the scene holds its picture until it is pressed again. */
	public void togglePlay() {
		paused = !paused;
	}

	public void showParticipants() {
		participantsShown = true;
		layoutDirty = true;
	}

	public void hideParticipants() {
		participantsShown = false;
		layoutDirty = true;
	}

	public void showExitFullModeMessage() {
		exitMessageShown = true;
	}

	public void hideExitFullModeMessage() {
		exitMessageShown = false;
	}

	/** The backdrop comes nearer; source tells which control asked, the step is the same. */
	public void zoomIn(byte source) {
		if (zoomLevel > 1) {
			zoomLevel--;
		}
	}

	public void zoomOut(byte source) {
		if (zoomLevel < 4) {
			zoomLevel++;
		}
	}

	/** The call window moved: the notices that open over the scene follow it. */
	public void updatePosition() {
		try {
			phoneCalls.layoutWidgets();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------ the participants button

	/** The button hid the other users. */
	public void onSelectionAdded() {
		hideParticipants();
	}

	public void onSelectionRemoved() {
		showParticipants();
	}

	// ------------------------------------------------------------------ dropping on the scene

	/** Contacts and files may be dropped on the scene. */
	static void onDragEnter(VCMovieScene scene, DropTargetDragEvent event) {
		if (event.isDataFlavorSupported(UserSelection.mLocalUserFlavor) || event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			event.acceptDrag(DnDConstants.ACTION_COPY);
		} else {
			event.rejectDrag();
		}
	}

	/**
	 * A contact dropped on the scene is offered to be asked into the call (the call window's add
	 * list); files dropped on it go to the user made big, else to the first other user.
	 */
	static void onDrop(VCMovieScene scene, DropTargetDropEvent event) {
		try {
			Transferable transferable = event.getTransferable();
			if (transferable.isDataFlavorSupported(UserSelection.mLocalUserFlavor)) {
				event.acceptDrop(DnDConstants.ACTION_COPY);
				DnDUserData data = (DnDUserData) transferable.getTransferData(UserSelection.mLocalUserFlavor);
				Contact user = ContactRegistry.getInstance().findContact(data.id());
				if (user == null || scene.window == null) {
					event.dropComplete(false);
					return;
				}
				scene.window.addToAddContactList(user);
				scene.window.onInviteLinkClicked();
				event.dropComplete(true);
				return;
			}
			if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				event.acceptDrop(DnDConstants.ACTION_COPY);
				List files = (List) transferable.getTransferData(DataFlavor.javaFileListFlavor);
				VCUserPanel target = scene.getSelected();
				ArrayList<VCUserPanel> all = scene.getUsers();
				for (int i = 0; i < all.size() && (target == null || target.isLocal()); i++) {
					target = all.get(i);
				}
				event.dropComplete(target != null && target.sendFiles(files));
				return;
			}
			event.rejectDrop();
		} catch (Exception e) {
			e.printStackTrace();
			event.dropComplete(false);
		}
	}

	// ------------------------------------------------------------------ VideoCallHost

	public VideoCallBar getCallBar() {
		return window == null ? null : window.getCallBar();
	}

	public DrawingController getCallStatus() {
		return view;
	}

	public Point getLocation() {
		return new Point(0, 0);
	}

	public Dimension getSize() {
		return new Dimension(width, height);
	}

	public int getState() {
		return width;
	}

	/** The strip at the bottom of the scene that the notices stack up from. */
	public Rectangle getVideoRect() {
		return new Rectangle(0, height - Renderable.BAR_SIZE.height, width, Renderable.BAR_SIZE.height);
	}

	public boolean isActive() {
		return window != null && window.isFullScreen();
	}

	public void refresh() {
		layoutDirty = true;
	}

	// ------------------------------------------------------------------ drawing

	public void init(GLAutoDrawable drawable) {
		try {
			GL gl = drawable.getGL();
			gl.glEnable(GL.GL_TEXTURE_2D);
			gl.glEnable(GL.GL_DEPTH_TEST);
			gl.glEnable(GL.GL_BLEND);
			gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
			gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
			renderer.setupLights(drawable, glu);
			TextureFactory.loadCachedTextures();
			recordBanner.startTimer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
		synchronized (this) {
			this.width = width;
			this.height = height;
			layoutDirty = true;
		}
	}

	public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) {
	}

	public void display(GLAutoDrawable drawable) {
		try {
			GL gl = drawable.getGL();
			int w = drawable.getWidth();
			int h = drawable.getHeight();
			if (w <= 0 || h <= 0) {
				return;
			}
			sessionTimer.tick();
			passEvents();
			syncUsers();
			// In the window the mouse is tested at screen points against the rectangles of the
			// cards, their buttons and the participants button; in full screen, where the scene
			// zooms, by the pick ray cast from the camera.
			view.setSnapping(!isActive());
			synchronized (this) {
				if (layoutDirty || w != width || h != height) {
					width = w;
					height = h;
					layoutUsers();
				}
			}
			gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
			renderer.render(gl, glu, 0, 0, w, h, zoomLevel, camera, !participantsShown);
			drawUsers(gl, w, h);
			drawNotices(gl, w, h);
			participantsButton.draw(gl, glu);
			recordBanner.draw(gl, glu, w, h);
			logo.draw(gl, glu, w, h);
			if (exitMessageShown) {
				exitMessage.draw(gl, glu, w / 2, h / 2);
			}
			if (snapshotRequested) {
				snapshotRequested = false;
				readSnapshot(gl, w, h);
			}
			frameCount++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The scene's events go on to the recording of the call; a resize lays the cards out again. */
	private void passEvents() {
		RecordEventData data;
		while ((data = eventQueue.poll()) != null) {
			if (RecordEventData.RESIZE.equals(data.getEventKey())) {
				layoutDirty = true;
			}
			if (controller != null) {
				controller.dispatch(new VCRecordSceneEvent(data));
			}
		}
	}

	/** A card for the local user and one for each user of the call session, in that order. */
	private void syncUsers() {
		ArrayList<String> ids = new ArrayList<String>();
		String local = localUserId();
		ids.add(local);
		if (controller != null) {
			ArrayList<String> remote = controller.getSession().getUserIds();
			for (int i = 0; i < remote.size(); i++) {
				if (!ids.contains(remote.get(i))) {
					ids.add(remote.get(i));
				}
			}
		}
		synchronized (this) {
			for (int i = users.size() - 1; i >= 0; i--) {
				VCUserPanel panel = users.get(i);
				if (!ids.contains(panel.getUserId())) {
					users.remove(i);
					view.removeMiddleShape(panel);
					if (selected == panel) {
						selected = null;
					}
					panel.dispose();
					layoutDirty = true;
				}
			}
			for (int i = 0; i < ids.size(); i++) {
				if (findUser(ids.get(i)) == null) {
					VCUserPanel panel = new VCUserPanel(this, ids.get(i), i == 0);
					users.add(Math.min(i, users.size()), panel);
					view.addMiddleShape(panel);
					layoutDirty = true;
				}
			}
		}
	}

	public synchronized VCUserPanel findUser(String userId) {
		for (int i = 0; i < users.size(); i++) {
			if (users.get(i).getUserId().equals(userId)) {
				return users.get(i);
			}
		}
		return null;
	}

	private static String localUserId() {
		try {
			String id = Registry.getRegistry() == null ? null : Registry.getRegistry().getJabberUserId();
			return id == null ? "" : id;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Places the cards in a row in front of the camera: the big one in the middle of the scene when
	 * a user was made big, the others small beside it, or hidden while the participants are hidden.
	 * Config1.flag is the number of cards; each card learns where it lies on the canvas, and the
	 * mouse handling's viewport follows the canvas.
	 */
	private void layoutUsers() {
		layoutDirty = false;
		if (width <= 0 || height <= 0) {
			return;
		}
		Config1.flag = users.size();
		LayerList layer = view.middleLayer;
		if (layer != null) {
			layer.viewport.setBounds(0, 0, width, height, height);
		}
		participantsButton.setCenterAndSize(width - 68, 21, 128, 32);
		participantsButton.setBounds(width - 132, height - 37, 128, 32);
		logo.setPosition(4, 4);
		float aspect = (float) width / height;
		double tan = Math.tan(FIELD_OF_VIEW);
		float halfHeight = (float) (-CARD_DEPTH * tan);
		float halfWidth = halfHeight * aspect;
		ArrayList<VCUserPanel> row = new ArrayList<VCUserPanel>();
		for (int i = 0; i < users.size(); i++) {
			VCUserPanel panel = users.get(i);
			boolean shown = participantsShown || panel == selected || (selected == null && i == 0);
			panel.setVisible(shown);
			if (shown && panel != selected) {
				row.add(panel);
			}
		}
		float size;
		float y = 0.0F;
		if (selected != null) {
			size = Math.min(2 * halfHeight * 0.8F, 2 * halfWidth * 0.6F);
			place(selected, 0.0F, 0.15F * halfHeight, size, halfWidth, halfHeight);
			y = -0.75F * halfHeight;
		}
		int n = row.size();
		if (n == 0) {
			return;
		}
		float pitch = Math.min(selected != null ? 0.45F * halfHeight : 1.6F * halfHeight, 2 * halfWidth * 0.96F / n);
		size = pitch * 0.95F;
		for (int i = 0; i < n; i++) {
			float x = -pitch * n / 2 + pitch * (i + 0.5F);
			place(row.get(i), x, y, size, halfWidth, halfHeight);
		}
	}

	private void place(VCUserPanel panel, float x, float y, float size, float halfWidth, float halfHeight) {
		panel.setTransform(x, y, CARD_DEPTH, 0.0F, size, size, 1.0F);
		int originX = Math.round(x / halfWidth * width / 2);
		int originY = Math.round(y / halfHeight * height / 2);
		panel.setLayout(originX, originY, Math.round(size / (2 * halfWidth) * width), Math.round(size / (2 * halfHeight) * height));
		panel.sceneReady = false;
	}

	/** The cards, seen through the camera of the mouse handling's viewport. */
	private void drawUsers(GL gl, int w, int h) {
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		glu.gluPerspective(Math.toDegrees(2 * FIELD_OF_VIEW), (double) w / h, 0.1, 100.0);
		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glLoadIdentity();
		ArrayList<VCUserPanel> all = getUsers();
		for (int i = 0; i < all.size(); i++) {
			all.get(i).draw(gl, paused);
		}
	}

	/** The notices of the phone calls, laid out in the canvas' pixels from its top left corner. */
	private void drawNotices(GL gl, int w, int h) {
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrtho(0.0, w, h, 0.0, -1.0, 1.0);
		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glLoadIdentity();
		phoneCalls.render(gl, glu, w, h, false);
	}

	/** Reads the frame back and hands it to the call window to be saved. */
	private void readSnapshot(GL gl, int w, int h) {
		ByteBuffer pixels = ByteBuffer.allocate(w * h * 4);
		gl.glReadPixels(0, 0, w, h, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, pixels);
		if (window != null) {
			new SnapshotTask(window, "", pixels, w, h).start();
		}
	}

	// ------------------------------------------------------------------ the end

	/** The call is over: the drawing stops, the cards and the canvas go. */
	public void destroy() {
		try {
			FrameLoop loop = frameLoop;
			frameLoop = null;
			if (loop != null) {
				loop.finish();
			}
			synchronized (this) {
				for (int i = 0; i < users.size(); i++) {
					users.get(i).dispose();
				}
				users.clear();
				selected = null;
			}
			if (canvas != null) {
				canvas.removeGLEventListener(this);
				view.paint(canvas);
				Container parent = canvas.getParent();
				if (parent != null) {
					parent.remove(canvas);
				}
				canvas.destroy();
			}
			phoneCalls.dispose();
			sessionTimer.clearListeners();
			if (window != null && window.mScene == this) {
				window.mScene = null;
			}
			if (controller != null && controller.mScene == this) {
				controller.mScene = null;
			}
			Config1.flag = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Draws a frame of the scene every FRAME_TIME milliseconds while the canvas is shown. */
	static final class FrameLoop extends ManagedThread {
		private final VCMovieScene scene;
		private volatile boolean running = true;

		FrameLoop(VCMovieScene scene) {
			super("");
			this.scene = scene;
			setDaemon(true);
		}

		void finish() {
			running = false;
			interrupt();
		}

		public void run() {
			while (running) {
				try {
					GLCanvas c = scene.canvas;
					if (c != null && c.isShowing()) {
						c.display();
					}
					Thread.sleep(FRAME_TIME);
				} catch (InterruptedException e) {
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
