/*
 * On a managed thread, fills a texture holder with the buffer from the factory's square card.
 */
package arel;

class ResultFetchThread extends ManagedThread{

  final GlTexture holder;
  final TextureFactory factory;

  ResultFetchThread(TextureFactory texturefactory, GlTexture texturebuffer)
  {
      factory = texturefactory;
      holder = texturebuffer;
  }

  public void run()
  {
      BufferWindow response = TextureFactory.getSquareCard();
      holder.pixels = response.getBuffer();
      // Set after pixels so that code polling ready finds the buffer already assigned.
      holder.ready = true;
  }
}
