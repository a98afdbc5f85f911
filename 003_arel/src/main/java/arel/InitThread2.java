package arel;

/**
 * Thread whose run method calls ButtonController.initialize for its owner and discards any
 * exception this throws.
 */
class InitThread2 extends Thread
  {
    final ButtonController owner;
    
    InitThread2(ButtonController owner)
    {
     this.owner=owner;
    }
    
    @Override
    public void run()
    {
      try
      {
        ButtonController.initialize(this.owner);
        return;
      }
      catch(Exception e) {}
    }
  }
