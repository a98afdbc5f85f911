package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class LicenseAgreementBackgroundPanel extends JPanel {

	final LicenseAgreement agreement;

	LicenseAgreementBackgroundPanel(LicenseAgreement agreement) {
		this.agreement = agreement;
	}

	@Override
	public void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
			if (LicenseAgreement.getBackgroundImage(agreement) == null)
				return;

			int x = 1;
			int y = 1;
			int width = getWidth() - 2;
			int height = getHeight() - 2;

			g.drawImage(LicenseAgreement.getBackgroundImage(agreement), x, y,
					width, height, null);
		} catch (Exception err) {
		}
	}
}
