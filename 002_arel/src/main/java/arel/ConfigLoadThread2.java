/*
 * Managed thread that copies the avatar card's buffer into the texture's pixels. It sets the
 * texture's ready flag only after the pixels are assigned.
 */
package arel;

class ConfigLoadThread2 extends ManagedThread {
    final GlTexture config;
    final TextureFactory loader;

    ConfigLoadThread2(TextureFactory textfactory, GlTexture textureconfig) {
        super();
        this.loader = textfactory;
        this.config = textureconfig;
    }

    @Override
    public void run() {
        BufferWindow card = TextureFactory.getAvatarCard();
        config.pixels = card.getBuffer();
        config.ready = true;
    }
}
