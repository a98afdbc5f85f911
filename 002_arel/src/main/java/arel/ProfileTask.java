/*
 * Thread that copies the header card's buffer into the given texture result and then marks the
 * result ready.
 */
package arel;

class ProfileTask extends ManagedThread
{
    final TextureFactory runner;
    final GlTexture result;
    
    ProfileTask(final TextureFactory runner, final GlTexture result) {
        super();
        this.runner = runner;
        this.result = result;
    }
    
    @Override
    public void run() {
        final BufferWindow headerCard = TextureFactory.getHeaderCard();
        // The pixels are stored first, so ready is set only after they hold the buffer.
        this.result.pixels = headerCard.getBuffer();
        this.result.ready = true;
    }
}
