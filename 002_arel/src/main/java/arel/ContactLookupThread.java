package arel;

class ContactLookupThread extends ManagedThread
{
  final Flags holder;
  final TaskRunner owner;

  ContactLookupThread(TaskRunner displayer, String name, Flags m)
    {
      super(name);
      this.owner = displayer;
      this.holder = m;
    }

  @Override
  public void run()
    {
      Response result = TaskRunner.getStripeTexture();
      holder.buffer = result.getBuffer();

      holder.ready = true;
    }
}
