/*
 * Passes the point of each mouse-move event to DragController.handleMouseMove for its owner; drag
 * events keep the adapter's empty default.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMoveHandler2 extends MouseMotionAdapter {
  final DragController owner;

  MouseMoveHandler2(DragController owner) {
    this.owner = owner;
  }


  @Override
  public void mouseMoved(MouseEvent mouseEvent) {
    DragController.handleMouseMove(this.owner, mouseEvent.getPoint());
  }

}
