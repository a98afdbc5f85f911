/*
 * Selects the OK button of a SaveRecorderMessage each time the listened component gains focus; any
 * exception from the lookup is dropped.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SaveRecorderFocusListener
    extends FocusAdapter
{
  final SaveRecorderMessage message;

  SaveRecorderFocusListener(SaveRecorderMessage paramSaveRecorderMessage)
  {
    this.message = paramSaveRecorderMessage;
  }

  public void focusGained(FocusEvent paramFocusEvent) {
    try { SaveRecorderMessage.getBtnOk(this.message).setSelected(true); } catch (Exception localException) {  } 
  }
}
