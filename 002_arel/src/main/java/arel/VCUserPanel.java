package arel;

import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.media.opengl.GL;
import javax.media.opengl.GLCanvas;

import arel.ui.SeeUMainFrame;

/**
 * The card of one user in the call scene (VCMovieScene): the user's video, or his picture while
 * no video comes, on the card's art, his name above it, a chat button (the content marker) and a
 * menu button (the overlay marker) on it; the local user's own card is the editable one, with the
 * camera handle in place of the buttons. The card's layers hear the mouse (AbstractSceneCanvas):
 * the right button, or the menu button, opens the user's menu (VCPopupMenu), whose actions come
 * back here (MenuListener2); a double click makes the card big.
 */
public class VCUserPanel extends AbstractSceneCanvas implements MenuListener2 {
	private final VCMovieScene scene;
	private final String userId;
	private VCPopupMenu menu = null;
	private final GlTexture[] textures = new GlTexture[TEXTURE_COUNT];
	private GlTexture videoTexture = null;
	private GlTexture nameTexture = null;
	private long videoFrame = -1L;
	private boolean pictureShown = false;
	private String shownName = null;
	private boolean textShown = false;

	public VCUserPanel(VCMovieScene scene, String userId, boolean local) {
		super(local, local);
		this.scene = scene;
		this.userId = userId;
		try {
			hoverTracked = true;
			// A pick ray stands for the whole card: the buttons and the handle take the mouse by
			// their rectangles only, when the scene tests screen points.
			skipIntersection = true;
			collisionDisabled = true;
			iconFactory = IconFactory.getInstance();
			if (local) {
				centerMarker = new TextureAtlas(ImageResources.getImage(ImageResources.CAMERA_BUTTON), 1, 24, 8);
			} else {
				leftMarker = new TextureAtlas(ImageResources.getImage(ImageResources.CALL_CHAT_ICON), 1, 20, 24);
				rightMarker = new TextureAtlas(ImageResources.getImage(ImageResources.CALL_NOTICE_ICON), 1, 20, 24);
			}
			setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getUserId() {
		return userId;
	}

	public boolean isLocal() {
		return editable;
	}

	/** The user as a contact of the local user, or null when he is none. */
	public Contact2 getContact() {
		try {
			Contact contact = ContactRegistry.getInstance().findContact(userId);
			return contact == null ? null : contact.getContact();
		} catch (Exception e) {
			return null;
		}
	}

	public String getDisplayName() {
		Contact2 contact = getContact();
		if (contact != null && contact.getDisplayName() != null) {
			return contact.getDisplayName();
		}
		return userId;
	}

	/** The texture the card's video shows: the last frame drawn, or the user's picture. */
	public GlTexture getVideoTexture() {
		return videoTexture;
	}

	// ------------------------------------------------------------------ drawing

	/** Draws the card's quads with the textures of its layers; frozen keeps the last video frame. */
	void draw(GL gl, boolean frozen) {
		try {
			if (!visible || vertices == null) {
				return;
			}
			if (!frozen) {
				updateVideo();
			}
			updateName();
			drawLayer(gl, backgroundLayer, outlineQuad);
			drawQuad(gl, videoTexture, bodyQuad, false);
			drawQuad(gl, nameTexture, titleQuad, false);
			if (editable) {
				drawLayer(gl, handleLayer, handleQuad);
			} else {
				drawLayer(gl, contentLayer, leftMarkerQuad);
				drawLayer(gl, overlayLayer, rightMarkerQuad);
			}
			if (locked && busy) {
				drawLayer(gl, indicatorLayer, footerQuad);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void drawLayer(GL gl, CollisionVisitor layer, Vector3[] quad) {
		if (layer == null || !layer.isVisible()) {
			return;
		}
		drawQuad(gl, textureFor(layer.getTexture()), quad, layer.isWireframe());
	}

	/** A quad whose corners run top left, bottom left, bottom right, top right. */
	private static void drawQuad(GL gl, GlTexture texture, Vector3[] quad, boolean wireframe) {
		if (quad == null || quad[0] == null) {
			return;
		}
		if (texture != null && texture.ready) {
			if (!texture.uploaded) {
				texture.upload(gl);
			}
			gl.glBindTexture(GL.GL_TEXTURE_2D, texture.textureId);
		}
		gl.glBegin(wireframe ? GL.GL_LINE_LOOP : GL.GL_QUADS);
		float[][] corners = { { 0.0F, 1.0F }, { 0.0F, 0.0F }, { 1.0F, 0.0F }, { 1.0F, 1.0F } };
		for (int i = 0; i < 4; i++) {
			gl.glTexCoord2f(corners[i][0], corners[i][1]);
			gl.glVertex3f(quad[i].getX(), quad[i].getY(), quad[i].getZ());
		}
		gl.glEnd();
	}

	/**
	 * The texture of a layer's id: the card's art in the state the id names, or the picture of the
	 * chat button, the menu button or the camera handle, drawn again when the button's look changed.
	 */
	private GlTexture textureFor(int id) {
		if (id < 0 || id >= TEXTURE_COUNT) {
			return null;
		}
		TextureAtlas button = id == TEXTURE_HANDLE_EDIT ? centerMarker
				: id >= TEXTURE_OVERLAY ? rightMarker : id >= TEXTURE_MARKER ? leftMarker : null;
		GlTexture texture = textures[id];
		if (button != null) {
			if (texture == null || button.isNeedsRedraw()) {
				texture = new GlTexture(button.imageWidth, button.frameHeight);
				texture.pixels = button.getCurrentFrame();
				texture.ready = texture.pixels != null;
				button.setNeedsRedraw(false);
				textures[id] = texture;
			}
			return texture;
		}
		if (texture == null) {
			texture = new GlTexture(128, 64);
			texture.pixels = TextureFactory.getInstance().renderCard(id == TEXTURE_BACKGROUND_ACTIVE || id == TEXTURE_BACKGROUND_ALT_ACTIVE,
					id == TEXTURE_BACKGROUND_BUSY, picture(), Config1.flag >= 3,
					id == TEXTURE_BACKGROUND_HIDDEN_SELECTED || id == TEXTURE_BACKGROUND_EDIT);
			texture.ready = texture.pixels != null;
			textures[id] = texture;
		}
		return texture;
	}

	private Image picture() {
		Contact2 contact = getContact();
		return contact == null ? null : contact.getPicture();
	}

	/** The local user's card shows the camera's last frame; the others show the user's picture. */
	private void updateVideo() {
		if (editable) {
			VideoCallWindow window = scene.getWindow();
			VideoPanel video = window == null ? null : window.getVideoPanel();
			if (video == null || video.getFrameCount() == videoFrame) {
				return;
			}
			BufferedImage frame = video.getFrame();
			videoFrame = video.getFrameCount();
			if (frame != null) {
				showImage(frame);
			}
			return;
		}
		if (!pictureShown) {
			pictureShown = true;
			Image image = picture();
			if (image instanceof BufferedImage) {
				showImage((BufferedImage) image);
			}
		}
	}

	private void showImage(BufferedImage image) {
		GlTexture texture = new GlTexture(image.getWidth(), image.getHeight());
		texture.pixels = ImageBufferConverter.toTexture(image, true).getBuffer();
		texture.ready = true;
		videoTexture = texture;
	}

	private void updateName() {
		String name = getDisplayName();
		if (nameTexture != null && name.equals(shownName)) {
			return;
		}
		shownName = name;
		GlTexture texture = new GlTexture(512, 64);
		texture.pixels = TextureFactory.getInstance().renderLongText(name);
		texture.ready = texture.pixels != null;
		nameTexture = texture;
	}

	/** The layers' textures follow the card's state again. */
	private void restyle() {
		updateLayerStates();
	}

	// ------------------------------------------------------------------ the layers' mouse events

	/** The camera handle of the own card was clicked: the camera pauses or goes on. */
	public void onActivate() {
		VideoCallWindow window = scene.getWindow();
		if (window != null) {
			window.onMuteCameraClicked(!window.isCameraMuted());
		}
	}

	/** The busy strip was clicked: the card stops showing the user as busy. */
	public void onDeactivate() {
		busy = false;
		restyle();
	}

	/** The pointer came onto (or left) the content marker: the chat button. */
	public void setHoverable(boolean hover) {
		leftMarker.setReady(hover);
		stateC = (byte) (hover ? 1 : 0);
		restyle();
	}

	/** The pointer came onto the own card. */
	public void mousePressed(GLCanvas canvas, Point point) {
		hoverActive = true;
		restyle();
	}

	/** The pointer came onto (or left) the overlay marker: the menu button. */
	public void setSelectable(boolean hover) {
		rightMarker.setReady(hover);
		stateB = (byte) (hover ? 1 : 0);
		restyle();
	}

	/** The pointer is on the user's name. */
	public void onHoverEnter() {
		textShown = true;
	}

	/** A double click on a card shown in its frame takes the frame away. */
	public void onHide() {
		showsFrame = false;
		scene.select(null);
		updateTransform();
	}

	/** A double click on the card makes it big, or small again. */
	public void onPress() {
		scene.select(scene.getSelected() == this ? null : this);
		selected = scene.getSelected() == this;
		restyle();
	}

	/** The pointer left the own card. */
	public void mouseDragged(GLCanvas canvas, Point point) {
		hoverActive = false;
		restyle();
	}

	/** The chat button was clicked. */
	public void mouseReleased(GLCanvas canvas, Point point) {
		if (!editable) {
			leftMarker.setSelected(false);
			startChatSession();
		}
	}

	/** The right mouse button: the user's menu opens where it was pressed. */
	public void mouseEntered(GLCanvas canvas, Point point) {
		showMenu(canvas, point);
	}

	/** Nothing on the card has the pointer any more. */
	public void onRefresh() {
		restyle();
	}

	/** The pointer is on (or off) the camera handle. */
	public void setFocusable(boolean focus) {
		centerMarker.setReady(focus);
		restyle();
	}

	/** The pointer left the user's name. */
	public void onRelease() {
		textShown = false;
	}

	/** The pointer is on (or off) the busy strip. */
	public void setLocked(boolean hover) {
		stateA = (byte) (hover ? 1 : 0);
		restyle();
	}

	/** The menu button was clicked: the menu opens under it. */
	public void onReset() {
		rightMarker.setSelected(false);
		showMenu(scene.getOwnerWindow(), null);
	}

	/** The chat button was pressed. */
	public void onShow() {
		leftMarker.setSelected(true);
	}

	private void showMenu(GLCanvas canvas, Point point) {
		try {
			if (menu == null) {
				menu = new VCPopupMenu(editable, this);
			}
			Point at = point;
			if (at == null) {
				at = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
			}
			boolean notContact = !editable && getContact() == null;
			menu.showMenu(canvas, at.x, at.y, false, notContact, false, false, false, editable, false, false,
					scene.getSelected() == this, editable, false, (byte) 0, scene.isPaused());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public VCPopupMenu getPopupMenu() {
		return menu;
	}

	// ------------------------------------------------------------------ the user's menu

	/** The user is no contact yet: the add-participant card opens, whose Add asks him to be a contact. */
	public void addContact() {
		SeeUMainFrame frame = SeeUApplication.getMainFrame();
		if (frame != null && !AddParticipantCard.existCardForUser(userId)) {
			AddParticipantCard card = new AddParticipantCard(new Contact2(userId, userId, null, userId));
			card.setAddContactCardListener(frame.getContactAdder());
			card.setVisibleAtCenter(true);
		}
	}

	public void enlargeVideoWindow() {
		scene.select(this);
		selected = true;
		restyle();
	}

	public void reduceVideoWindow() {
		scene.select(null);
		selected = false;
		restyle();
	}

	/** The call window shrinks to its bar. */
	public void minimizeWindow() {
		VideoCallWindow window = scene.getWindow();
		if (window != null) {
			window.onSwitchToBarViewClicked();
		}
	}

	public void restoreWindow() {
		VideoCallWindow window = scene.getWindow();
		if (window != null) {
			window.onSwitchToWindowViewClicked();
		}
	}

	/** The call request goes to the user again. */
	public void resendRequestToCommunicate() {
		VideoCallController controller = scene.getController();
		if (controller != null) {
			controller.onResendRequestToCommunicate(userId);
		}
	}

	public void sendFiles() {
		Contact2 contact = getContact();
		SeeUMainFrame frame = SeeUApplication.getMainFrame();
		if (contact != null && frame != null) {
			frame.doSendFiles(new Contact(contact));
		}
	}

	/** Files dropped on the scene go to this user; false when he is no contact or the own user. */
	boolean sendFiles(List files) {
		Contact2 contact = getContact();
		SeeUMainFrame frame = SeeUApplication.getMainFrame();
		if (editable || contact == null || frame == null) {
			return false;
		}
		return frame.doSendFilesOnDrop(new Contact(contact), files);
	}

	public void startChatSession() {
		SeeUMainFrame frame = SeeUApplication.getMainFrame();
		if (frame != null) {
			frame.doOpenChatInstead(userId);
		}
	}

	/** A picture of the call is taken (VideoCallWindow.takeSnapshot). */
	public void takePicture() {
		VideoCallWindow window = scene.getWindow();
		if (window != null) {
			VideoCallWindow.takeSnapshot(window);
		}
	}

	// ------------------------------------------------------------------ the end

	public void dispose() {
		try {
			if (menu != null) {
				menu.setVisible(false);
				menu.destroy();
				menu = null;
			}
			setVisible(false);
			releaseLayers();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
