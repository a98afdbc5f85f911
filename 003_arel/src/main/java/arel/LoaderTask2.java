/*
 * Fills a GlTexture's pixels from IconRenderer.leftImage on its own thread and then flags the
 * texture as ready.
 */
package arel;

class LoaderTask2 extends NamedThread
{
	final IconRenderer renderer;
	final GlTexture texture;

	LoaderTask2(IconRenderer renderer, GlTexture texture)
	{
		this.renderer = renderer;
		this.texture = texture;
	}

	public void run()
	{
		ByteSlice image = IconRenderer.leftImage();
		this.texture.pixels = image.getBuffer();
		// Set only after the pixels are assigned, so code that waits on ready finds the buffer in
		// place.
		this.texture.ready = true;
	}
}
