package arel;

class ResultFetchThread2 extends ManagedThread {

  final TextureBuffer target;
  final TextureFactory factory;

  ResultFetchThread2(TextureFactory textureexpertfactory,TextureBuffer expertcontentBuffer) {
    super();
    this.factory = textureexpertfactory;
    this.target = expertcontentBuffer;
  }

  public void run() {
    BufferWindow expertcontentBuffer = TextureFactory.getBannerCard();
    this.target.buffer = expertcontentBuffer.getBuffer();
    this.target.ready = true;
  }
}
