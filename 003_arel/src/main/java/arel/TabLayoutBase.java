package arel;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * The plain (wrapping) tab layout of ImageTabbedPaneUI: Swing's own tabbed pane layout, with the
 * call the UI makes to work out the tab rectangles when the pane is not yet valid.
 */
class TabLayoutBase extends BasicTabbedPaneUI.TabbedPaneLayout {

	TabLayoutBase(ImageTabbedPaneUI ui) {
		ui.super();
	}

	public void calculateLayout() {
		calculateLayoutInfo();
	}
}
