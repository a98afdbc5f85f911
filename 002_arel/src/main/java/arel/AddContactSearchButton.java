package arel;

import arel.ui.MessengerButton;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class AddContactSearchButton extends MessengerButton {
  private static final long serialVersionUID = -5687471291064517890L;
  final AddContact outer;

  AddContactSearchButton(final AddContact contact, final String id, final String text, final String appId) {
  super(id, text, appId);
  outer = contact;
  }

  @Override
  public JToolTip createToolTip() {
  ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
  return super.createToolTip();
  }
}
