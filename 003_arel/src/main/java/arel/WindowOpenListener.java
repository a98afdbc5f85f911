package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowOpenListener
   extends WindowAdapter
{
   @Override
   public void windowOpened(WindowEvent e)
   {
      try
      {
         Thread t = new DialogOpenTask(this);
         t.start();
      }
      catch (Exception err)
      {
      }
   }

   WindowOpenListener(ImportDialog importDialog)
   {
      super();
      this.importDialog = importDialog;
   }

   final ImportDialog importDialog;
}
