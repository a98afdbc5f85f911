/*
 * Filters typed keys in the e-mail subject field. When AddEmailWindow.stateFlag is 0, a key is
 * consumed, and so never inserted, if the trimmed subject is already over 100 characters, Alt is
 * held, or ConfigFlags.isSpecialChar accepts the character. The length is read before the typed
 * character is inserted, so at exactly 100 trimmed characters one more key still gets through.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EMailSubjectKeyListener
    extends KeyAdapter
{
  final EMailSubject subject;

  EMailSubjectKeyListener(EMailSubject paramEMailSubject)
  {
    this.subject = paramEMailSubject;
  }

  public void keyTyped(KeyEvent paramKeyEvent) {
    int i = AddEmailWindow.stateFlag;
    try
    {
      String str = EMailSubject.getTxtSubject(this.subject).getText();
      if (i == 0) {
        if (((str != null) && (str.trim().length() > 100))
            || paramKeyEvent.isAltDown()
            || ConfigFlags.isSpecialChar(paramKeyEvent.getKeyChar())) {
          paramKeyEvent.consume();
        }
      }
      else {
        // With a nonzero stateFlag every key is consumed; null text throws here instead, and the
        // catch leaves the key unconsumed.
        str.length();
        paramKeyEvent.consume();
      }
    }
    catch (Exception localException)
    {
    }
  }
}
