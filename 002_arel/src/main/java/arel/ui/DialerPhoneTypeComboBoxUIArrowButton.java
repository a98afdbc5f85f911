package arel.ui;

import arel.FavoritesBar;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

class DialerPhoneTypeComboBoxUIArrowButton extends JButton {
	final DialerPhoneTypeComboBoxUI comboBoxUI;

	DialerPhoneTypeComboBoxUIArrowButton(DialerPhoneTypeComboBoxUI ui) {
		this.comboBoxUI = ui;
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
