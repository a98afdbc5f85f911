/*
 * A thread that runs ComponentParent.update for its owner away from the thread that starts it.
 */
package arel;

class UpdateThread2 extends Thread
{
	final ComponentParent owner;

	UpdateThread2(ComponentParent owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		ComponentParent.update(owner);
	}
}
