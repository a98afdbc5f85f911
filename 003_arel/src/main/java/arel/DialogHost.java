package arel;

import javax.swing.JDialog;

/**
 * Stands in for the missing dialog that ClearActionListener2 and DialogHostCloseListener hang on: written from
 * those callers only. Its Clear button redraws it (it holds nothing to empty), its Close button closes it;
 * nothing in the program creates it.
 */
class DialogHost extends JDialog {

	DialogHost() {
		super();
	}

	// ClearActionListener2
	static void clear(DialogHost host) {
		host.repaint();
	}

	// DialogHostCloseListener
	static void close(DialogHost host) {
		host.setVisible(false);
		host.dispose();
	}
}
