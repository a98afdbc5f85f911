package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing outer panel of CommandActionListener8, LoggerActionListener, LoggerClickListener,
 * LoggerLevelListener, OwnerActionListener3, PlayerActionListener and ToggleActionListener2: written from
 * those callers only. It keeps the level it is given; its actions repaint it.
 */
class Logger extends JPanel {

	private int level = 0;

	static void setLevel(Logger logger, int level) {
		logger.level = level;
	}

	void refreshDisplay() {
		repaint();
	}

	static void handleAction(Logger logger) {
		logger.repaint();
	}

	static void onClick(Logger logger) {
		logger.repaint();
	}

	static void handleToggle(Logger logger) {
		logger.repaint();
	}

	void runCommand() {
		repaint();
	}

	void onAction() {
		repaint();
	}

	void onPlayerAction() {
		repaint();
	}
}
