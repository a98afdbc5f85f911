package arel.ui;

import java.awt.FontMetrics;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * The look of the program's tabbed panes (the add-contact window's tabs): the tabs can have one
 * width (setTabWidth; 0 lets each tab take its title's width), they scroll instead of wrapping
 * into rows where asked, and the tab under the mouse
 * (trackMouse) is the rollover tab; reset forgets it.
 */
public class ScrollableTabbedPaneUI extends BasicTabbedPaneUI {

	private final boolean scrollTabs;
	private int tabWidth = 0;

	public ScrollableTabbedPaneUI(boolean scrollTabs) {
		super();
		this.scrollTabs = scrollTabs;
	}

	public void installUI(JComponent c) {
		super.installUI(c);
		if (scrollTabs) {
			tabPane.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
		}
		tabPane.addMouseMotionListener(new MouseMoveTracker(this));
	}

	public void setTabWidth(int width) {
		tabWidth = width;
		if (tabPane != null) {
			tabPane.revalidate();
			tabPane.repaint();
		}
	}

	protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
		if (tabWidth > 0) {
			return tabWidth;
		}
		return super.calculateTabWidth(tabPlacement, tabIndex, metrics);
	}

	/** The mouse moved over the pane: the tab under it is the rollover tab. */
	void trackMouse(Point point) {
		if (tabPane != null) {
			setRolloverTab(tabForCoordinate(tabPane, point.x, point.y));
		}
	}

	/** Forgets the tab under the mouse. */
	public void reset() {
		setRolloverTab(-1);
	}
}
