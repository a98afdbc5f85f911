package arel;

import arel.ui.MessengerButton;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class AddContactOkButton extends MessengerButton {
  private static final long serialVersionUID = 1359131150615711810L;
  final AddContact outer;

  AddContactOkButton(final AddContact contact, final String id, final String text, final String appId) {
  super(id, text, appId);
  outer = contact;
  }

  @Override
  public JToolTip createToolTip() {
  ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
  return super.createToolTip();
  }
}
