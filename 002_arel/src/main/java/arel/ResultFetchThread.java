package arel;

class ResultFetchThread extends ManagedThread{

  final TextureBuffer holder;
  final TextureFactory factory;

  ResultFetchThread(TextureFactory texturefactory, TextureBuffer texturebuffer)
  {
      factory = texturefactory;
      holder = texturebuffer;
  }

  public void run()
  {
      Response response = TextureFactory.getSquareCard();
      holder.buffer = response.getBuffer();
      holder.ready = true;
  }
}
