/*
 * A named thread that, once started, calls SessionHandler.drainQueueOf for its owning
 * SessionHandler on its own thread.
 */
package arel;

class BackgroundTask2 extends Thread
{
	final SessionHandler owner;

	 BackgroundTask2(SessionHandler owner, String name)
	{
    	super(name);

    	this.owner = owner;
  	}

  	public void run()
	{
    	SessionHandler.drainQueueOf(owner);
  	}
}
