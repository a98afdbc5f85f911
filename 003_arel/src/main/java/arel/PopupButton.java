/*
 * A button that switches the shared ToolTipManager to lightweight popups each time it creates a
 * tooltip; the setting is global.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class PopupButton extends JButton {
	  
  final DialogPanel owner;

  PopupButton(final DialogPanel owner) {
	super();
	this.owner = owner;
  }

  @Override
  public JToolTip createToolTip() {
	  ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
	  return super.createToolTip();
  }

}
