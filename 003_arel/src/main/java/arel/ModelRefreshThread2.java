/*
 * A thread that looks up each given row, in array order, in the owner's table model and passes the
 * label of every non-null entry to the shared Dispatcher. It copies ListFlags.cancelFlag into a
 * local once at start, so a nonzero value stops the thread before its first dispatch. Any
 * exception ends the loop silently.
 */
package arel;

class ModelRefreshThread2 extends Thread
{
	final int[] rows;
	final ListFlags owner;
	
	ModelRefreshThread2(ListFlags owner, int[] rows)
	{
		this.owner = owner;
		this.rows = rows;
	}
	
	public void run()
	{
		int flag = ListFlags.cancelFlag;
		
		try
		{
			TableModel2 model = (TableModel2) ListFlags.getTable(owner).getModel();
			Dispatcher dispatcher = Dispatcher.getInstance(); 
			
			for(int i = 0; i < rows.length; i++)
			{
				FileEntry entry = model.getEntry(rows[i]);
				
				if(flag != 0)
					break;
				
				if(entry != null)
					dispatcher.dispatch(entry.getLabel());
				
				if(flag != 0)
					break;
			}
		}
		catch(Exception e) {} 
	}
}
