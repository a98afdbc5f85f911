/*
 * On its own thread, fills the target texture's pixels from IconRenderer.centeredImage and only
 * then marks the texture ready.
 */
package arel;

class LoadSettingsTask2 extends NamedThread {

   final GlTexture target;
   final IconRenderer owner;

   LoadSettingsTask2(IconRenderer owner, GlTexture target){

      this.owner = owner;
      this.target = target;
   }

   @Override
   public void run(){

      ByteSlice image = IconRenderer.centeredImage();
      target.pixels = image.getBuffer();
      image = null;
      target.ready = true;
   }
}
