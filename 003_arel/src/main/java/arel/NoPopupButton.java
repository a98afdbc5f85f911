/*
 * A button that switches the shared ToolTipManager to heavyweight popups each time it creates a
 * tooltip; the setting is global.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class NoPopupButton extends JButton {
	  
  final ActionPanel owner;

  NoPopupButton(final ActionPanel owner) {
	super();
	this.owner = owner;
  }

  @Override
  public JToolTip createToolTip() {
	  ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
	  return super.createToolTip();
  }
  
}
