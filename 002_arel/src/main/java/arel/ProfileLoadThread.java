/*
 * Fills a texture target with the pixel buffer from TextureFactory's icon card on a managed
 * thread.
 */
package arel;

class ProfileLoadThread extends ManagedThread
{
    final GlTexture target;
    final TextureFactory owner;
    ProfileLoadThread(TextureFactory taskrunner, GlTexture gbtexturebuffer)
    {
        super();
        owner = taskrunner;
        target = gbtexturebuffer;
    }

    @Override
    public void run()
    {
        BufferWindow bufferWindow = TextureFactory.getIconCard();
        target.pixels = bufferWindow.getBuffer();
        bufferWindow = null;
        // ready is set only after pixels has been assigned, so the flag follows the data.
        target.ready = true;
    }
}
