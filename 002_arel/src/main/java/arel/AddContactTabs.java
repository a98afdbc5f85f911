package arel;

import javax.swing.JTabbedPane;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class AddContactTabs extends JTabbedPane {
  private static final long serialVersionUID = -8030211578101166114L;
  final AddContact outer;

  AddContactTabs(final AddContact contact) {
  super();
  outer = contact;
  }

  @Override
  public JToolTip createToolTip() {
  try {
  ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
  } catch(final Exception exc) {
  exc.printStackTrace();
  }
  return super.createToolTip();
  }
}
