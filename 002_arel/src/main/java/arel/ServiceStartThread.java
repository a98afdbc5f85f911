/*
 * On its own named thread, reloads the contact state of the callback's controller. It clears the
 * state, sets loading, stores the freshly loaded state, then clears loading.
 */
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
        // The state stays null while loading is true; if loadState throws, loading stays true and
        // the exception is only printed.
        ContactManager.setState(owner.controller, (ContactState) null);
        ContactManager.setLoading(owner.controller, true);
        ContactManager.setState(owner.controller, ContactManager.loadState(owner.controller));
        ContactManager.setLoading(owner.controller, false);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
}
