package arel;

class ServiceStartThread extends Thread
{
  final VersionCheckCallback owner;

  ServiceStartThread(VersionCheckCallback callback, String name)
    {
      super(name);
      this.owner = callback;
    }

  @Override
  public void run()
    {
      try {
        ContactRegistry.setState(owner.controller, (ContactState) null);
        ContactRegistry.setLoading(owner.controller, true);
        ContactRegistry.setState(owner.controller, ContactRegistry.loadState(owner.controller));
        ContactRegistry.setLoading(owner.controller, false);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
}
