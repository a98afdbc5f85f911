package arel;

class DeviceLoadThread extends NamedThread
{
	
  final GlTexture texture;
  final IconRenderer renderer;

  DeviceLoadThread(IconRenderer iconrenderer, String s, GlTexture gltexture)
  {
	  
    super(s);
    renderer = iconrenderer;
    texture = gltexture;
  }
  
  public void run()
  {
        
    ByteSlice byteslice = IconRenderer.smallImage();
    texture.pixels = byteslice.getBuffer();
    byteslice = null;
    texture.ready = true;
  }
}
