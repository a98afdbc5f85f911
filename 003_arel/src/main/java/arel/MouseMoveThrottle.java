/*
 * Throttles mouse-move handling so the content model processes a move only when enough time has
 * passed since the last one it handled. Moves that arrive inside that window are dropped, not
 * queued.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMoveThrottle
   extends MouseMotionAdapter
{
   MouseMoveThrottle(ContentModel contentModel)
   {
      super();
      this.contentModel = contentModel;
   }

   // Forwards mouse moves to the content model at most every 30 ms
   @Override
   public void mouseMoved(MouseEvent e)
   {
      // A stored time of zero means no move has been handled yet, and a time in the future means
      // the clock went back. Either way the time is reset and the move is handled at once.
      if ((ContentModel.getLastMove(contentModel) == 0) || (ContentModel.getLastMove(contentModel) > System.currentTimeMillis()))
      {
         ContentModel.setLastMove(contentModel,System.currentTimeMillis());
         ContentModel.processMove(contentModel,e);
         if (!MainWindow.fastMove)
         {
            return;
         }
      }
      // For example, after a move handled at t=1000, a move at 1020 is dropped and one at 1031 is
      // handled.
      if (System.currentTimeMillis() - ContentModel.getLastMove(contentModel) > 30)
      {
         ContentModel.setLastMove(contentModel,System.currentTimeMillis());
         ContentModel.processMove(contentModel,e);
      }
   }

   final ContentModel contentModel;
}
