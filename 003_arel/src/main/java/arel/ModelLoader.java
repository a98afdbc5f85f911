/*
 * Thread that fills a GlTexture with the pixel buffer from IconRenderer.stripeImage and then marks
 * the texture ready.
 */
package arel;

class ModelLoader extends NamedThread
{
    final IconRenderer renderer;
    final GlTexture texture;

    ModelLoader(IconRenderer parent, String name, GlTexture tex)
    {
        super(name);
        renderer = parent;
        texture = tex;
    }

    @Override
    public void run()
    {
        ByteSlice buffer = IconRenderer.stripeImage();
        texture.pixels = buffer.getBuffer();
        buffer = null;
        // ready is set last, only after pixels has been assigned.
        texture.ready = true;
    }
}
