package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class ooVooAgreement$1 extends JPanel {

	final ooVooAgreement agreement;

	ooVooAgreement$1(ooVooAgreement agreement) {
		this.agreement = agreement;
	}

	@Override
	public void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
			if (ooVooAgreement.getBackgroundImage(agreement) == null)
				return;

			int x = 1;
			int y = 1;
			int width = getWidth() - 2;
			int height = getHeight() - 2;

			g.drawImage(ooVooAgreement.getBackgroundImage(agreement), x, y,
					width, height, null);
		} catch (Exception err) {
		}
	}
}
