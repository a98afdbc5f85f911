/*
 * Runs on a ManagedThread to fill a GlTexture with the buffer from TextureFactory.getCenterIcon32.
 * It then marks the texture ready and clears its dirty flag.
 */
package arel;

class CreateTask
  extends ManagedThread
{
  final TextureFactory loader;
  final GlTexture request;
  
  CreateTask(TextureFactory f, String name, GlTexture tv)
  {
    super(name);
    this.loader = f;
    this.request = tv;
  }
  
  public void run()
  {
    BufferWindow bi = TextureFactory.getCenterIcon32();
    this.request.pixels = bi.getBuffer();
    bi = null;
    this.request.ready = true;
    this.request.dirty = false;
  }
}
