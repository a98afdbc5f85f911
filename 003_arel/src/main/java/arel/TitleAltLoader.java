package arel;

/** Draws the second title texture of the scene on a thread of its own (IconRenderer). */
class TitleAltLoader extends NamedThread {
	final IconRenderer renderer;
	final GlTexture texture;

	TitleAltLoader(IconRenderer renderer, GlTexture texture) {
		super();
		this.renderer = renderer;
		this.texture = texture;
	}

	@Override
	public void run() {
		ByteSlice slice = IconRenderer.titleImageAlt();
		texture.pixels = slice.getBuffer();
		slice = null;
		texture.ready = true;
	}
}
