/*
 * Limits typing in the personal card's group field and records the edit. Every typed key marks the
 * group as changed. When DataCard.flowFlag is false, each key also marks the card modified, and
 * keys are refused once the trimmed text reaches 50 characters.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CardPersonalKeyListener extends KeyAdapter
{
  final CardPersonal owner;

  CardPersonalKeyListener(CardPersonal personal)
  {
    owner = personal;
  }

  @Override
  public void keyTyped(KeyEvent keyevent)
  {
     boolean b = DataCard.flowFlag;
    try
    {
      if (!b)
      {
        if (CardPersonal.getGroup(owner).getText() != null)
        {
          // The text is read before the typed key is added, so a field holding 49 trimmed
          // characters still takes one more. Consuming the event drops the key and the beep
          // signals it, yet the card is still marked modified below.
          if (CardPersonal.getGroup(owner).getText().trim().length() >= 50)
          {
            keyevent.consume();
            Toolkit.getDefaultToolkit().beep();
          }
        }
        CardPersonal.setModified(owner,true);
      }
      CardPersonal.setGroupChanged(owner,true);
    }
    catch (Exception exception)
    {
    }
  }
}
