package arel;

/**
 * Thread that gets the icon image from IconRenderer, stores its buffer as the texture's pixels and
 * only then sets ready.
 */
class ResultLoader extends NamedThread
{
  final GlTexture task;
  final IconRenderer owner;
  
  ResultLoader(IconRenderer owner, GlTexture task)
  {
    this.owner=owner;
    this.task =task;
  }
  
  @Override
  public void run()
  {
    ByteSlice segment=IconRenderer.iconImage();
    this.task.pixels =segment.getBuffer();
    segment = null;
    this.task.ready= true;
  }
}
