package arel;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * The panel of a table whose rows carry a slider column (RendererTable5, SliderCellRenderer), whose listeners
 * (ActionTrigger2, UpdateActionListener) call back into it. It keeps the rows' data.
 */
class Slider extends JPanel {

	private final Vector rowData = new Vector();

	Slider() {
		super();
	}

	// RendererTable5
	static Vector getRowData(Slider slider) {
		return slider.rowData;
	}

	// ActionTrigger2
	static void handleAction(Slider slider) {
		slider.repaint();
	}

	// UpdateActionListener
	static void refreshValue(Slider slider) {
		slider.repaint();
	}
}
