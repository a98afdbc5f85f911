/*
 * Fetches the media texture buffer on a ManagedThread and hands it to the GlTexture holder.
 */
package arel;

class InitThread extends ManagedThread {
    final GlTexture holder;
    final TextureFactory manager;

    InitThread(TextureFactory manager, String name, GlTexture holder) {
        super(name);
        this.manager = manager;
        this.holder = holder;
    }

    @Override
    public void run() {
        BufferWindow bufferWindow = TextureFactory.getMediaTexture();
        this.holder.pixels = bufferWindow.getBuffer();
        // ready is set only after pixels has been assigned.
        this.holder.ready = true;
    }
}
