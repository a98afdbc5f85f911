package arel;

import arel.ui.MessengerButton;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class AddContactCancelButton extends MessengerButton {
  private static final long serialVersionUID = 8883744478752969454L;
  final AddContact outer;

  AddContactCancelButton(final AddContact contact, final String id, final String text, final String appId) {
  super(id, text, appId);
  outer = contact;
  }

  @Override
  public JToolTip createToolTip() {
  ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
  return super.createToolTip();
  }
}
