package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel whose preset SpeedPresetListener sets: written from that caller only.
 */
class SpeedPanel extends JPanel {

	private short preset = 0;

	void setPreset(short preset) {
		this.preset = preset;
		repaint();
	}
}
