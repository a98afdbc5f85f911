/*
 * Forwards every action event it receives, unchanged, to the result panel's dispatchAction method.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MPBResultActionListener implements ActionListener {
  final MPBResultPanel  panel;
  MPBResultActionListener(MPBResultPanel a)  { panel=a; }
  public void actionPerformed(ActionEvent e) { panel.dispatchAction(e); }
}
