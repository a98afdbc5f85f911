/*
 * Forwards each action to the result panel's dispatchAction, without passing the event object
 * along.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MRFResultActionListener implements ActionListener {
  final MRFResultPanel  panel;
  MRFResultActionListener(MRFResultPanel a)  { panel=a; }
  public void actionPerformed(ActionEvent e) { panel.dispatchAction(); }
}
