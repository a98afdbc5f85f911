package arel;

import java.awt.event.KeyEvent;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that KeyTypedHandler calls back into: written from that caller only. Its typed
 * keys repaint it.
 */
class KeyPanel extends JPanel {

	// KeyTypedHandler
	static void handleKeyTyped(KeyPanel panel, KeyEvent event) {
		panel.repaint();
	}
}
