package arel;

/**
 * Makes the buttons the call scene draws on its art (TextureAtlas): the button that hides the
 * participants (primary) and the one that shows them again (secondary), each a strip of three
 * frames: normal, pointer over it, pressed.
 */
public class IconFactory {
	private static IconFactory instance = null;

	public static synchronized IconFactory getInstance() {
		if (instance == null) {
			instance = new IconFactory();
		}
		return instance;
	}

	public TextureAtlas createPrimary() {
		return new TextureAtlas(ImageResources.getImage(ImageResources.COLLAPSE_BUTTON_IMAGE), 3, 4, 3);
	}

	public TextureAtlas createSecondary() {
		return new TextureAtlas(ImageResources.getImage(ImageResources.EXPAND_BUTTON_IMAGE), 3, 4, 3);
	}
}
