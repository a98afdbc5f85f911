/*
 * Background task that copies the info card's buffer into the target texture's pixels, setting
 * ready only after pixels has been assigned.
 */
package arel;

class ConfigLoadTask extends ManagedThread {
    final GlTexture target;
    final TextureFactory owner;

    ConfigLoadTask(TextureFactory owner, GlTexture target) {
        super();
        this.owner = owner;
        this.target = target;
    }

    public void run() {
        BufferWindow bufferWindow = TextureFactory.getInfoCard();
        target.pixels = bufferWindow.getBuffer();
        bufferWindow = null;
        target.ready = true;
    }
}
