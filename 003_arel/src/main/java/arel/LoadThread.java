/*
 * Fills a texture's pixel buffer from the renderer's wide image on a named background thread, then
 * sets the texture's ready flag once the buffer is assigned.
 */
package arel;

class LoadThread extends NamedThread
{
    final GlTexture texture;
    final IconRenderer renderer;
    
    LoadThread(final IconRenderer renderer, final String name, final GlTexture texture) {
        super(name);
        this.renderer = renderer;
        this.texture = texture;
    }
    
    @Override
    public void run() {
        this.texture.pixels = IconRenderer.wideImage().getBuffer();
        this.texture.ready = true;
    }
}
