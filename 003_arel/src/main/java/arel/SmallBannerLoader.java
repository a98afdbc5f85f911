package arel;

/** Draws the small banner texture of the scene on a thread of its own (IconRenderer). */
class SmallBannerLoader extends NamedThread {
	final IconRenderer renderer;
	final GlTexture texture;

	SmallBannerLoader(IconRenderer renderer, String name, GlTexture texture) {
		super(name);
		this.renderer = renderer;
		this.texture = texture;
	}

	@Override
	public void run() {
		ByteSlice slice = IconRenderer.smallBannerImage();
		texture.pixels = slice.getBuffer();
		slice = null;
		texture.ready = true;
	}
}
