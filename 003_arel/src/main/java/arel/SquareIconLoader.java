package arel;

/** Draws the square icon texture of the scene on a thread of its own (IconRenderer). */
class SquareIconLoader extends NamedThread {
	final IconRenderer renderer;
	final GlTexture texture;

	SquareIconLoader(IconRenderer renderer, GlTexture texture) {
		super();
		this.renderer = renderer;
		this.texture = texture;
	}

	@Override
	public void run() {
		ByteSlice slice = IconRenderer.squareImage();
		texture.pixels = slice.getBuffer();
		slice = null;
		texture.ready = true;
	}
}
