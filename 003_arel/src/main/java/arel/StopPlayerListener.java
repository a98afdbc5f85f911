/*
 * Releases the timer's target through AppController, drops the reference and stops the timer; an
 * exception at any step silently skips the rest.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StopPlayerListener implements ActionListener {

   final TargetTimer t;

   StopPlayerListener(TargetTimer t){

      this.t=t;
   }

   public void actionPerformed(ActionEvent e){

      try {

         AppController.getInstance().release(t.target);
         t.target=null;
         t.stop();
      }
      catch(Exception f){}
   }
}
