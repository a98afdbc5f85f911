/*
 * Worker thread that copies the buffer of TextureFactory.getSmallIcon into a GlTexture's pixels
 * and then marks that texture ready.
 */
package arel;

class ConfigLoadThread extends ManagedThread {

  final GlTexture target;
  final TextureFactory owner5;

  ConfigLoadThread(TextureFactory owner, String name, GlTexture buffer) {
    super(name);
    owner5 = owner;
    target = buffer;

  }

  @Override
  public void run() {

    BufferWindow window = TextureFactory.getSmallIcon();
    target.pixels = window.getBuffer();
    target.ready = true;
  }

}
