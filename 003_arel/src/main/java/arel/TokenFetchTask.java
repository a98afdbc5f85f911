/*
 * A thread that assigns the buffer from IconRenderer.footerImage to the target texture's pixels,
 * then sets ready, so ready is set only after pixels has been assigned.
 */
package arel;

class TokenFetchTask extends NamedThread {
    final GlTexture target;
    final IconRenderer owner;

    TokenFetchTask(IconRenderer iconRenderer, String name, GlTexture tex) {
        super(name);
        this.owner = iconRenderer;
        this.target = tex;
    }

    @Override
    public void run() {
        ByteSlice buf = IconRenderer.footerImage();
        this.target.pixels = buf.getBuffer();
        buf = null;
        this.target.ready = true;
    }
}
