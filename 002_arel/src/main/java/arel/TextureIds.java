package arel;

/**
 * The textures a 3-D scene item (AbstractSceneCanvas) puts on its layers, by the state it is in:
 * the background, the handle of an editable item, the content marker and the overlay. A layer
 * keeps the id it was given (CollisionVisitor.setTexture) and the item draws that texture on it.
 */
public interface TextureIds {
	int TEXTURE_BACKGROUND = 0;
	int TEXTURE_BACKGROUND_ACTIVE = 1;
	int TEXTURE_BACKGROUND_BUSY = 2;
	int TEXTURE_BACKGROUND_HIDDEN = 3;
	int TEXTURE_BACKGROUND_HIDDEN_SELECTED = 4;
	int TEXTURE_BACKGROUND_EDIT = 5;
	int TEXTURE_BACKGROUND_ALT = 6;
	int TEXTURE_BACKGROUND_ALT_ACTIVE = 7;
	int TEXTURE_HANDLE_EDIT = 8;
	int TEXTURE_MARKER = 9;
	int TEXTURE_MARKER_ACTIVE = 10;
	int TEXTURE_MARKER_ALT_ACTIVE = 11;
	int TEXTURE_OVERLAY = 12;
	int TEXTURE_OVERLAY_ACTIVE = 13;
	int TEXTURE_OVERLAY_BUSY = 14;
	int TEXTURE_OVERLAY_ALT_ACTIVE = 15;
	/** How many texture ids there are. */
	int TEXTURE_COUNT = 16;
}
