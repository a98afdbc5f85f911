/*
 * A named thread that runs the worker's task through the static Worker2.runTask.
 */
package arel;

class WorkerThread4 extends Thread
{
	//{{{ Instance variables
	final Worker2 target;
	//}}}
	
	//{{{ Constructor
	WorkerThread4(Worker2 target, String name)
	{
		super(name);
		this.target = target;
	} //}}}
	
	//{{{ run() method
	@Override
	public void run()
	{
		Worker2.runTask(target);
	} //}}}
	
}
