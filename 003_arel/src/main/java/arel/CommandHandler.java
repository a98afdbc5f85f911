package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that ActionHandler14, CommandHandlerActionListener, OwnerActionListener11 and
 * OwnerCommandListener call back into: written from those callers only. Its commands repaint it.
 */
class CommandHandler extends JPanel {

	// ActionHandler14
	static void execute(CommandHandler handler) {
		handler.repaint();
	}

	// CommandHandlerActionListener
	static void performCommand(CommandHandler handler) {
		handler.repaint();
	}

	// OwnerActionListener11
	static void refresh(CommandHandler handler) {
		handler.repaint();
	}

	// OwnerCommandListener
	static void runCommand(CommandHandler handler) {
		handler.repaint();
	}
}
