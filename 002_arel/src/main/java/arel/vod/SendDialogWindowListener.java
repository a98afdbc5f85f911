package arel.vod;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SendDialogWindowListener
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

   SendDialogWindowListener(VodSendMessageDialog importDialog)
   {
      super();
      this.importDialog = importDialog;
   }

   final VodSendMessageDialog importDialog;
}
