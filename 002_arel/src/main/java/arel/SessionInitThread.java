package arel;

class SessionInitThread extends ManagedThread
{
  final TextureFactory owner;
  final TextureBuffer session;

  SessionInitThread(TextureFactory factory, TextureBuffer buffer)
  {
    this.owner = factory;
    this.session = buffer;
  }

  @Override
  public void run()
  {
    BufferWindow bufferWindow = TextureFactory.getMessageCard();
    this.session.buffer = bufferWindow.getBuffer();
    this.session.ready = true;
  }
}
