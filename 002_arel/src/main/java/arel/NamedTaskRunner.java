/*
 * Named ManagedThread that copies the buffer of TextureFactory's hero texture into a GlTexture's
 * pixels field and then sets that texture's ready flag.
 */
package arel;

class NamedTaskRunner extends ManagedThread {
    final TextureFactory owner;
    final GlTexture holder;
    NamedTaskRunner(TextureFactory owner, String threadName, GlTexture dest) {
        super(threadName);
        this.owner = owner;
        this.holder = dest;
    }
    @Override
    public void run() {
        BufferWindow window = TextureFactory.getHeroTexture();
        this.holder.pixels = window.getBuffer();
		Object obj = null;
        this.holder.ready = true;
    }
}
