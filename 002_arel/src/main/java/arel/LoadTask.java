/*
 * Fills a GlTexture with an icon buffer sized to the texture's own width and height, then flags it
 * ready. The dirty flag is left unchanged.
 */
package arel;

class LoadTask extends ManagedThread {
  final TextureFactory loader;
  final GlTexture request;
  
  LoadTask(TextureFactory f, GlTexture tv) {
    loader = f;request = tv;
  }
  
  public void run() {
    BufferWindow bi = TextureFactory.getSizedIcon(request.width, request.height);
    request.pixels = bi.getBuffer();
    bi = null;
    request.ready = true;
  }
}
