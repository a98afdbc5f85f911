/*
 * Key handler for a phone area's number field; it acts only while the area reports itself active.
 * On each key release it enables the call, erase and clear buttons when the field has non-blank
 * text and disables them otherwise. It forwards the key code to the area only in the first case,
 * then drops any selected history entry and hides its labels. Each typed key is checked against
 * the number length, and Enter dials. Exceptions in either handler are swallowed.
 */
package arel.ui;

import arel.registry.HistoryPhoneEntryInfo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PhoneAreaKeyAdapter extends KeyAdapter
{
  final PhoneArea area;

  PhoneAreaKeyAdapter(PhoneArea paramPhoneArea)
  {
    this.area = paramPhoneArea;
  }

  @Override
  public void keyReleased(KeyEvent paramKeyEvent)
  {
    int stateFlag = RDialog.sStateFlag;
    try
    {
      if ((stateFlag == 0) && (!PhoneArea.accessIsActive(this.area)))
        return;
      keyHandled:
      {
        hasText:
        {
          if (stateFlag == 0)
          {
            // Blank text counts as empty: "  " trims to length 0 and disables the buttons.
            if ((PhoneArea.accessNumberField(this.area).getText() != null) && (PhoneArea.accessNumberField(this.area).getText().trim().length() != 0))
              break hasText;
            PhoneArea.accessCallButton(this.area).setEnabled(false);
            PhoneArea.accessEraseButton(this.area).setEnabled(false);
          }
          PhoneArea.accessClearButton(this.area).setEnabled(false);
          if (stateFlag == 0)
            break keyHandled;
        }
        PhoneArea.accessCallButton(this.area).setEnabled(true);
        PhoneArea.accessEraseButton(this.area).setEnabled(true);
        PhoneArea.accessClearButton(this.area).setEnabled(true);
        int i = paramKeyEvent.getKeyCode();
        int j = paramKeyEvent.isShiftDown() ? 1 : 0;
        if (stateFlag == 0)
        {
          // Shifted keys are passed on with 100 added to the key code
          if (j != 0)
            i += 100;
        }
        else
          i = j;
        PhoneArea.accessPressKey(this.area, i);
      }
      // Editing the number detaches it from a chosen history entry; if no entry is selected,
      // nothing more happens.
      HistoryPhoneEntryInfo localHistoryPhoneEntryInfo = PhoneArea.accessSelectedHistoryEntry(this.area);
      if (stateFlag == 0)
      {
        if (localHistoryPhoneEntryInfo == null)
          return;
        PhoneArea.accessSetSelectedHistoryEntry(this.area, null);
      }
      PhoneArea.accessHistoryNameLabel(this.area).setVisible(false);
      PhoneArea.accessHistoryIconLabel(this.area).setVisible(false);
      return;
    }
    catch (Exception localException)
    {
    }
  }

  @Override
  public void keyTyped(KeyEvent paramKeyEvent)
  {
    int stateFlag = RDialog.sStateFlag;
    try
    {
      if ((stateFlag == 0) && (!PhoneArea.accessIsActive(this.area)))
        return;
      String str = PhoneArea.accessNumberField(this.area).getText();
      if ((stateFlag == 0) && (str == null))
        return;
      // The check sees the text before this key is inserted, so a 100-character number still
      // accepts one more character.
      int value = str.length();
      int expected = 100;
      if (stateFlag == 0)
      {
        // Stops input once the number is longer than 100 characters; Enter dials
        if (value > expected)
          paramKeyEvent.consume();
        value = paramKeyEvent.getKeyChar();
        expected = 10;
      }
      // Key char 10 is the newline that Enter produces; dialing consumes it so the event goes no
      // further.
      if (value != expected)
        return;
      PhoneArea.accessDial(this.area, true);
      paramKeyEvent.consume();
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
