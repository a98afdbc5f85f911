package arel.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TextAreaFocusHandler
  extends FocusAdapter
{
  final ROptionalTextArea textArea;
  
  TextAreaFocusHandler(ROptionalTextArea paramROptionalTextArea)
  {
    this.textArea = paramROptionalTextArea;
  }
  
  @Override
  public void focusGained(FocusEvent paramFocusEvent)
  {
    try
    {
      // Focus gain leaves the area unchanged when getEnteredMessage reports true or the area is
      // read-only.
      if (ROptionalTextArea.getEnteredMessage(this.textArea)) {
        return;
      }
      if (!this.textArea.isEditable()) {
        return;
      }
      ROptionalTextArea.showHint(this.textArea, true);
    }
    catch (Exception localException) {}
  }
  
  @Override
  public void focusLost(FocusEvent paramFocusEvent)
  {
    try
    {
      // Keep the current state while the edit menu is open
      if ((this.textArea.mEditMenu != null) && (this.textArea.mEditMenu.isShowing())) {
        return;
      }
      // Null or whitespace-only text stores false through setEnteredMessage, and any other text stores
      // true. The same checks as on focus gain then follow.
      String str = this.textArea.getText();
      if (str == null)
      {
        ROptionalTextArea.setEnteredMessage(this.textArea, false);
      }
      else
      {
        str = str.trim();
        if (str.length() != 0) {
          ROptionalTextArea.setEnteredMessage(this.textArea, true);
        } else {
          ROptionalTextArea.setEnteredMessage(this.textArea, false);
        }
      }
      if (ROptionalTextArea.getEnteredMessage(this.textArea)) {
        return;
      }
      if (!this.textArea.isEditable()) {
        return;
      }
      ROptionalTextArea.showHint(this.textArea, false);
    }
    catch (Exception localException) {}
  }
}
