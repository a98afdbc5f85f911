package arel;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/** The row of step tabs of the "find friends" page: its background, and the current step's tab marked. */
class ImportContactsTabsView extends JPanel {

	final ImportContactsTabPanel panel;

	ImportContactsTabsView(ImportContactsTabPanel panel, LayoutManager layout) {
		super(layout);
		this.panel = panel;
	}

	@Override
	public void paintComponent(Graphics g) {
		try {
			Image background = ImportContactsTabPanel.getTabBackground(panel);
			if (background != null) {
				g.drawImage(background, 0, 0, getWidth(), getHeight(), null);
			}
			int step = ImportContactsTabPanel.getCurrentStep(panel);
			Image mark = step == 1 ? ImportContactsTabPanel.getStep1Image(panel)
					: step == 2 ? ImportContactsTabPanel.getStep2Image(panel) : null;
			if (mark != null) {
				int width = Math.min(615, getWidth() - 20) / 3;
				g.drawImage(mark, 9 + (step - 1) * (width + 5), 8, width, 24, null);
			}
		} catch (Exception e) {
		}
	}
}
