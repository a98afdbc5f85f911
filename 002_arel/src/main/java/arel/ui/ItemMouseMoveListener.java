/*
 * Forwards each mouse-move event, with its owning SliderUI, to the static handleMouseMoved; drag
 * events fall through to the adapter's no-op.
 */
package arel.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ItemMouseMoveListener extends MouseMotionAdapter {

  final SliderUI owner;

  ItemMouseMoveListener(SliderUI owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void mouseMoved(MouseEvent evt) {
    SliderUI.handleMouseMoved(owner, evt);
  }
}
