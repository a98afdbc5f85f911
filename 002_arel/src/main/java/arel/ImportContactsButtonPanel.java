package arel;

import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/** The bar of the Back, Next and Cancel buttons of the "find friends" page, on its background. */
class ImportContactsButtonPanel extends JPanel {

	final ImportContactsTabPanel panel;

	ImportContactsButtonPanel(ImportContactsTabPanel panel) {
		super(new FlowLayout(FlowLayout.RIGHT, 5, 6));
		this.panel = panel;
	}

	@Override
	public void paintComponent(Graphics g) {
		try {
			Image background = ImportContactsTabPanel.getButtonBackground(panel);
			if (background != null) {
				g.drawImage(background, 0, 0, getWidth(), getHeight(), null);
			}
		} catch (Exception e) {
		}
	}
}
