package arel;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class ooVooAgreement$2 extends JPanel {

	final ooVooAgreement agreement;

	ooVooAgreement$2(ooVooAgreement agreement) {
		this.agreement = agreement;
	}

	@Override
	public void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
			if (ooVooAgreement.getOverlayImage(agreement) == null) {
				return;
			}

			((Graphics2D) g).drawImage(
					ooVooAgreement.getOverlayImage(agreement), 0, 0,
					getWidth(), getHeight(), null);
		} catch (Exception err) {
			err.printStackTrace();
		}
	}
}
