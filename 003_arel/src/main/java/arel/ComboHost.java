package arel;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Panel around a combo box: pressing its preview gives the combo the focus; its action and hover
 * listeners reach it through the static hooks below.
 */
class ComboHost extends JPanel
{
	private final JComboBox combo = new JComboBox();
	private Object selection = null;
	private boolean hover = false;

	ComboHost()
	{
		super();
	}

	static JComboBox getFocusTarget(ComboHost host)
	{
		return host.combo;
	}

	static void applySelection(ComboHost host)
	{
		host.selection = host.combo.getSelectedItem();
		host.repaint();
	}

	static void handleAction(ComboHost host)
	{
		applySelection(host);
	}

	static void onMouseEntered(ComboHost host)
	{
		host.hover = true;
		host.repaint();
	}

	static void onMouseExited(ComboHost host)
	{
		host.hover = false;
		host.repaint();
	}

	static void onMouseReleased(ComboHost host)
	{
		if (host.combo.isEnabled())
			host.combo.requestFocus();
	}
}
