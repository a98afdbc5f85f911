package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that its listeners and popup menus call back into, written from those callers
 * only (ExportActionListener, ReloadActionListener3, ReloadClickListener, ValueActionListener2,
 * NamedSubclass, TitledLabelItem). Nothing in the program creates it.
 */
public class ActionPanel3 extends JPanel {

	// ExportActionListener: what its export hands on
	Object exportTarget = null;

	// ValueActionListener2: the value last chosen
	private String selectedValue = null;

	public ActionPanel3() {
		super();
	}

	// ReloadActionListener3, ReloadClickListener
	static void reload(ActionPanel3 panel) {
		panel.revalidate();
		panel.repaint();
	}

	// ValueActionListener2
	static void selectValue(ActionPanel3 panel, String value) {
		panel.selectedValue = value;
		panel.repaint();
	}
}
