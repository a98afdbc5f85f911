/*
 * Paints the tab area by handing its owner UI the tab pane's placement and selected index. owner
 * must be assigned before the first paint.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.plaf.UIResource;

class TabAreaPanel extends JPanel implements UIResource {
    ImageTabbedPaneUI owner;

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        owner.paintTabArea(g, ImageTabbedPaneUI.verifyTabPaneE(owner).getTabPlacement(), ImageTabbedPaneUI.confirmTabPaneE(owner).getSelectedIndex());
    }
}
