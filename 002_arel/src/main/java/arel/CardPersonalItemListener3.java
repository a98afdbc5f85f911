/*
 * Each change of the watched item's selection repaints the card's item panel and marks the card
 * both modified and language-changed.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CardPersonalItemListener3 implements ItemListener {
  final CardPersonal owner;

  CardPersonalItemListener3(CardPersonal personal) {
    owner = personal;
  } 

  public void itemStateChanged(ItemEvent itemevent) {
     CardPersonal.getItemPanel(owner).repaint();
     CardPersonal.setModified(owner,true);
     CardPersonal.setLanguageChanged(owner, true);
  } 
}
