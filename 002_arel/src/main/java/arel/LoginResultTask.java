/*
 * Thread that takes a frame from the texture factory, stores its buffer as the texture's pixels,
 * and sets the ready flag only after that.
 */
package arel;

class LoginResultTask extends ManagedThread {
    final GlTexture result;
    final TextureFactory manager;

    LoginResultTask(TextureFactory manager, GlTexture result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public void run() {
        BufferWindow response = TextureFactory.getDoubleFrame();
        this.result.pixels = response.getBuffer();
        Object pending = null;
        this.result.ready = true;
    }
}
