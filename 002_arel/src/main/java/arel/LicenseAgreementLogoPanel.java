package arel;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class LicenseAgreementLogoPanel extends JPanel {

	final LicenseAgreement agreement;

	LicenseAgreementLogoPanel(LicenseAgreement agreement) {
		this.agreement = agreement;
	}

	@Override
	public void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
			if (LicenseAgreement.getOverlayImage(agreement) == null) {
				return;
			}

			((Graphics2D) g).drawImage(
					LicenseAgreement.getOverlayImage(agreement), 0, 0,
					getWidth(), getHeight(), null);
		} catch (Exception err) {
			err.printStackTrace();
		}
	}
}
