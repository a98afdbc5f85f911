/*
 * A runnable that passes its index to the owner's app field, doing nothing when that field is
 * null.
 */
package arel;

class IndexNotifyRunnable implements Runnable
{
	//{{{ Instance variables
	final int index;
	final DockIconController owner;
	//}}}
	
	//{{{ Constructor
	IndexNotifyRunnable(DockIconController owner, int index)
	{
		this.owner = owner;
		this.index = index;
	}
	//}}}
	
	//{{{ run() method
	public void run()
	{
		if(DockIconController.getAppField(owner) != null)
		{
			DockIconController.getAppField(owner).notifyIndex(index);
		}
	} //}}}
}
