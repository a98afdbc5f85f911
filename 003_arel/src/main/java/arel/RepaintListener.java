/*
 * Answers each action event by repainting the component that ComboPanel.getComponent returns for
 * the stored panel.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintListener implements ActionListener {

  final ComboPanel target;
	  
  RepaintListener(final ComboPanel target) {
	  this.target = target;
	}

  @Override
  public void actionPerformed(final ActionEvent e) {
    ComboPanel.getComponent(target).repaint();
	}

}
