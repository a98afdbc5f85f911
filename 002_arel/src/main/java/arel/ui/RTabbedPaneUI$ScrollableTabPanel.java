package arel.ui;

import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.plaf.UIResource;

/**
 * Panel on which the tabs of the owning tabbed pane UI are painted.
 */
class RTabbedPaneUI$ScrollableTabPanel extends JPanel implements UIResource {
	private static final long serialVersionUID = -5459817993642490004L;
	RTabbedPaneUI owner;

	public RTabbedPaneUI$ScrollableTabPanel() {
        super(null);
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        owner.paintTabArea(g, RTabbedPaneUI.tabPaneForPlacement(owner).getTabPlacement(), RTabbedPaneUI.tabPaneForSelection(owner).getSelectedIndex());
    }
}
