/*
 * Fills a GlTexture with the buffer from TextureFactory's frame card and then marks the texture
 * ready.
 */
package arel;

class StateInitThread extends ManagedThread {
    final TextureFactory runner;
    final GlTexture state;

    StateInitThread(TextureFactory runner, GlTexture st) {
        super();
        this.runner = runner;
        this.state = st;
    }

    @Override
    public void run() {
        boolean flag = true;
        BufferWindow resp = TextureFactory.getFrameCard();

        java.nio.ByteBuffer content = resp.getBuffer();

        state.pixels = content;

        // ready is set only after pixels has been assigned.
        state.ready = flag;
    }
}
