package arel;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.Test;

/** Part 003's tab look: tabs of one fixed width and height, laid side by side, found by the mouse's point. */
public class ImageTabbedPaneUITest {

	@Test
	public void tabsHaveTheFixedSizeAndAreFoundByPoint() throws Exception {
		JTabbedPane tabs = new JTabbedPane();
		ImageTabbedPaneUI ui = new ImageTabbedPaneUI();
		tabs.setUI(ui);
		tabs.addTab("Settings", new JPanel());
		tabs.addTab("About", new JPanel());
		tabs.setSize(450, 400);
		tabs.doLayout();
		Rectangle first = ui.getTabBounds(tabs, 0);
		Rectangle second = ui.getTabBounds(tabs, 1);
		assertEquals(132, second.width);
		assertEquals(26, second.height);
		assertEquals(0, ui.tabForCoordinate(tabs, first.x + 60, first.y + 10));
		assertEquals(1, ui.tabForCoordinate(tabs, second.x + 60, second.y + 10));
		assertEquals(-1, ui.tabForCoordinate(tabs, second.x + 200, second.y + 10));
	}
}
