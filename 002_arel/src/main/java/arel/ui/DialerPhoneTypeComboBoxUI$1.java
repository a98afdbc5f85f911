package arel.ui;

import arel.FavoritesBar;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

class DialerPhoneTypeComboBoxUI$1 extends JButton {
	final DialerPhoneTypeComboBoxUI this$0;

	DialerPhoneTypeComboBoxUI$1(DialerPhoneTypeComboBoxUI ui) {
		this.this$0 = ui;
	}

	@Override
	public JToolTip createToolTip() {
		try {
			// tool tips over the favorites bar need a heavyweight popup
			Window window = SwingUtilities.windowForComponent(this);
			if (window != null) {
				if (window instanceof FavoritesBar) {
					ToolTipManager.sharedInstance()
							.setLightWeightPopupEnabled(false);
				} else if (window instanceof JRFrame) {
					ToolTipManager.sharedInstance()
							.setLightWeightPopupEnabled(true);
				} else if (window instanceof JFrame) {
					ToolTipManager.sharedInstance()
							.setLightWeightPopupEnabled(true);
				}
			}
		} catch (Exception e) {
		}

		return super.createToolTip();
	}
}
