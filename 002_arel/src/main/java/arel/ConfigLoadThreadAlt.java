/*
 * Worker thread that copies the buffer of TextureFactory.getBadgeTexture into a GlTexture's
 * pixels, then sets the texture's ready flag after the pixels.
 */
package arel;

class ConfigLoadThreadAlt extends ManagedThread {

  final GlTexture target;
  final TextureFactory owner6;

  ConfigLoadThreadAlt(TextureFactory owner, String name,
                      GlTexture buffer) {
    super(name);
    owner6 = owner;
    target = buffer;

  }

  @Override
  public void run() {

    BufferWindow window = TextureFactory.getBadgeTexture();
    target.pixels = window.getBuffer();
    target.ready = true;
  }

}
