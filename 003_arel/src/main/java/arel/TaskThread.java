package arel;

/**
 * Thread whose run method calls ListPanel.loadItems for its owner and ignores any exception.
 */
class TaskThread extends Thread
  {
    final ListPanel owner;
    
    TaskThread(ListPanel owner)
    {
        this.owner=owner;
    }
    
    @Override
    public void run()
    {
      try
      {
        ListPanel.loadItems(this.owner);
        return;
      }
      catch(Exception e) {}
    }
  }
