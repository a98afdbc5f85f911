/*
 * Fills the given GlTexture with the buffer from TextureFactory's message card and then marks it
 * ready; the factory reference is only stored.
 */
package arel;

class SessionInitThread extends ManagedThread
{
  final TextureFactory owner;
  final GlTexture session;

  SessionInitThread(TextureFactory factory, GlTexture buffer)
  {
    this.owner = factory;
    this.session = buffer;
  }

  @Override
  public void run()
  {
    BufferWindow bufferWindow = TextureFactory.getMessageCard();
    this.session.pixels = bufferWindow.getBuffer();
    // ready is raised only after pixels has been assigned.
    this.session.ready = true;
  }
}
