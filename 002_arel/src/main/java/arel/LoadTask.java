package arel;

class LoadTask extends ManagedThread {
  final TextureFactory loader;
  final TextureBuffer request;
  
  LoadTask(TextureFactory f, TextureBuffer tv) {
    loader = f;request = tv;
  }
  
  public void run() {
    EmojiIcon bi = TextureFactory.getSizedIcon(request.width, request.height);
    request.image = bi.getBuffer();
    bi = null;
    request.done = true;
  }
}
