/*
 * Throttles mouse-move handling on a ContentModel to one call per more than 20 ms, keeping the
 * last handled time in the model itself.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ThrottledMouseMotionListener extends MouseMotionAdapter {
  final ContentModel owner;
  
  ThrottledMouseMotionListener(ContentModel model) {
    owner = model;
  }

  public void mouseMoved(MouseEvent e) {
    boolean fallback;
    fallback = ActionHandler.fallbackMode;
    // A stored time of 0 means nothing has been handled yet, so the first move is handled at once.
    if (ContentModel.getLastMoveTime(owner) == 0) {
      ContentModel.setLastMoveTime(owner, System.currentTimeMillis());
      ContentModel.handleMouseMove(owner, e);
      // In fallback mode the later checks still run, but with the time just stored they normally
      // do not fire again.
      if (fallback==false)return;
    }
    // A stored time ahead of now, e.g. after the system clock moves back, is reset and the move
    // handled instead of being blocked.
    if (ContentModel.getLastMoveTime(owner) > System.currentTimeMillis()) {
      ContentModel.setLastMoveTime(owner, System.currentTimeMillis());
      ContentModel.handleMouseMove(owner, e);
      if (fallback==false)return;
    }
    // e.g. with the last move handled at 1000 ms, a move at 1015 is dropped and one at 1021 is
    // handled.
    if ((System.currentTimeMillis() - ContentModel.getLastMoveTime(owner)) > 20) {
      ContentModel.setLastMoveTime(owner, System.currentTimeMillis());
      ContentModel.handleMouseMove(owner, e);
    }
  }
}
