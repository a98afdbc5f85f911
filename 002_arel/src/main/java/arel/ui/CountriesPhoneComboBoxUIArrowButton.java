package arel.ui;

import arel.FavoritesBar;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

class CountriesPhoneComboBoxUIArrowButton extends JButton {
	final CountriesPhoneComboBoxUI outer;
	
	/**
	 * Constructor
	 */
	CountriesPhoneComboBoxUIArrowButton(CountriesPhoneComboBoxUI comboBoxUI) {
		super();
		this.outer = comboBoxUI;
	}

	/**
	 * Creates the tooltip, using heavyweight popups inside the favorites bar
	 * and lightweight popups inside frames.
	 */
	@Override
	public JToolTip createToolTip() {
		try {
			// Changes the shared ToolTipManager setting, which applies to every tooltip in the
			// application. Windows of other types keep the current setting.
			Window w = SwingUtilities.windowForComponent(this);
			if (w != null) {
				if (w instanceof FavoritesBar) {
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
				} else if (w instanceof JRFrame) {
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
				} else if (w instanceof JFrame) {
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
				}
			}
		} catch(Exception ex) {}
        return super.createToolTip();
    }

}
