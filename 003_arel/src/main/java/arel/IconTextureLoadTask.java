package arel;

class IconTextureLoadTask extends NamedThread {
	
	// texture to fill and the containing object
    final GlTexture result;
    final IconRenderer owner;

    IconTextureLoadTask(IconRenderer owner, GlTexture result) {
       this.owner = owner;
       this.result = result;
    }

    public void run() {
       ByteSlice texture = IconRenderer.iconGraphicAlt();
       this.result.pixels = texture.getBuffer();
       texture = null;
       this.result.ready = true;
    }
 }
