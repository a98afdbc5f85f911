/*
 * Copies the hint card buffer into the GlTexture's pixels and only then sets ready, so ready
 * implies pixels is assigned.
 */
package arel;

class TabTask extends ManagedThread {

    TabTask(TextureFactory textureloader, GlTexture texturebuffer) {
        loader = textureloader;
        target = texturebuffer;
    }

    public void run() {
        BufferWindow hintcard = TextureFactory.getHintCard();
        target.pixels = hintcard.getBuffer();
        hintcard = null;
        target.ready = true;
    }

    final TextureFactory loader;
    final GlTexture target;
}
