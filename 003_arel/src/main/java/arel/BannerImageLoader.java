package arel;

/** Draws the banner texture of the scene on a thread of its own (IconRenderer). */
class BannerImageLoader extends NamedThread {
	final IconRenderer renderer;
	final GlTexture texture;

	BannerImageLoader(IconRenderer renderer, String name, GlTexture texture) {
		super(name);
		this.renderer = renderer;
		this.texture = texture;
	}

	@Override
	public void run() {
		ByteSlice slice = IconRenderer.bannerImage();
		texture.pixels = slice.getBuffer();
		slice = null;
		texture.ready = true;
	}
}
