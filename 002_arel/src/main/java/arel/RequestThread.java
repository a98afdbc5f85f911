package arel;

class RequestThread extends ManagedThread
  {
    final TextureBuffer textureBuffer;
    final TextureFactory factory;
    
    RequestThread(TextureFactory it, String string, TextureBuffer buffer)
    {
      super(string);
      factory = it;
      textureBuffer = buffer;
    }
    

    @Override
    public void run()
    {
      TextureSource source = TextureFactory.getScaledIcon();
      textureBuffer.buffer = source.getBuffer();
      textureBuffer.ready = true;
    }
  }
