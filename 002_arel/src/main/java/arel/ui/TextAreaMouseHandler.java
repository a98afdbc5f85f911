/*
 * Opens the text area's edit menu at the click point when a mouse press or release is the popup
 * trigger, because Swing platforms differ in which of the two reports it. A press on a
 * non-focusable area first makes it focusable and requests focus. Read-only areas are ignored
 * throughout.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TextAreaMouseHandler
  extends MouseAdapter
{
  final ROptionalTextArea textArea;
  
  TextAreaMouseHandler(ROptionalTextArea paramROptionalTextArea)
  {
    this.textArea = paramROptionalTextArea;
  }
  
  @Override
  public void mousePressed(MouseEvent paramMouseEvent)
  {
    try
    {
      if (!this.textArea.isEditable()) {
        return;
      }
      if (!this.textArea.isFocusable())
      {
        // Once set focusable, the area stays so, and later presses skip this block.
        this.textArea.setFocusable(true);
        this.textArea.requestFocus(true);
      }
      // The popup trigger is tested on press and on release, and the event point is passed to showEditMenu.
      if (paramMouseEvent.isPopupTrigger()) {
        ROptionalTextArea.showEditMenu(this.textArea, paramMouseEvent.getPoint());
      }
    }
    catch (Exception localException) {}
  }
  
  @Override
  public void mouseReleased(MouseEvent paramMouseEvent)
  {
    try
    {
      // Unlike a press, a release never changes focus.
      if (this.textArea.isEditable() && paramMouseEvent.isPopupTrigger()) {
        ROptionalTextArea.showEditMenu(this.textArea, paramMouseEvent.getPoint());
      }
    }
    catch (Exception localException) {}
  }
}
