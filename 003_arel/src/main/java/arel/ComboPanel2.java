package arel;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * The panel with a combo box and a preview whose item listeners call back into it (ComboItemListener,
 * ComboPanel2ItemListener, ComboSelectionListener2, ItemChangeListener5). Only the members those callers use.
 */
class ComboPanel2 extends JPanel
{
	/** What takes the combo's choice (ComboItemListener). */
	interface Controller
	{
		void commit();
	}

	/** What shows the combo's choice again (ComboSelectionListener2). */
	interface Model
	{
		void refresh();
	}

	private final JComboBox combo = new JComboBox();
	private final JPanel preview = new JPanel();
	private Controller controller;
	private Model model;
	private boolean changed, changing;

	ComboPanel2()
	{
		super(null);
		add(combo);
		add(preview);
	}

	static JComboBox getCombo(ComboPanel2 panel) { return panel.combo; }
	static JComboBox getComboBox(ComboPanel2 panel) { return panel.combo; }
	static JPanel getPreview(ComboPanel2 panel) { return panel.preview; }
	static Controller getController(ComboPanel2 panel) { return panel.controller; }
	static Model getModel(ComboPanel2 panel) { return panel.model; }
	static void setChanged(ComboPanel2 panel, boolean changed) { panel.changed = changed; }
	static void setChanging(ComboPanel2 panel, boolean changing) { panel.changing = changing; }

	/** The preview follows the combo's choice. */
	static void syncState(ComboPanel2 panel)
	{
		panel.preview.repaint();
	}
}
