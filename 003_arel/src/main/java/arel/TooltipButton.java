/*
 * JButton that holds a PopupOwner and switches tooltips to lightweight popups whenever it creates
 * one.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class TooltipButton
    extends JButton {

  final PopupOwner owner;

   TooltipButton(PopupOwner owner) {
    this.owner = owner;
  }

  public JToolTip createToolTip() {
    // The shared ToolTipManager applies this to every component's tooltips.
    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
    return super.createToolTip();
  }
}
