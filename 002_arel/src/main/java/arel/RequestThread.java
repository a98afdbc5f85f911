/*
 * Fills a texture buffer with the pixels of TextureFactory's scaled icon, setting the buffer's
 * ready flag only after the pixels are assigned.
 */
package arel;

class RequestThread extends ManagedThread
  {
    final GlTexture textureBuffer;
    final TextureFactory factory;
    
    RequestThread(TextureFactory it, String string, GlTexture buffer)
    {
      super(string);
      factory = it;
      textureBuffer = buffer;
    }
    

    @Override
    public void run()
    {
      BufferWindow source = TextureFactory.getScaledIcon();
      textureBuffer.pixels = source.getBuffer();
      textureBuffer.ready = true;
    }
  }
