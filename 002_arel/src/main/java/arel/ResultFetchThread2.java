/*
 * Runs on a managed thread: it takes the banner card's buffer from TextureFactory, puts it into
 * the target GlTexture's pixels, and then raises the texture's ready flag.
 */
package arel;

class ResultFetchThread2 extends ManagedThread {

  final GlTexture target;
  final TextureFactory factory;

  ResultFetchThread2(TextureFactory textureexpertfactory,GlTexture expertcontentBuffer) {
    super();
    this.factory = textureexpertfactory;
    this.target = expertcontentBuffer;
  }

  public void run() {
    BufferWindow expertcontentBuffer = TextureFactory.getBannerCard();
    this.target.pixels = expertcontentBuffer.getBuffer();
    // Set only after pixels has been assigned.
    this.target.ready = true;
  }
}
