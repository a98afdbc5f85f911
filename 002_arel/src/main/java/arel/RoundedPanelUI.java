/*
 * Paints a panel as an 8-pixel rounded border with a white inner highlight and a background image
 * stretched inside it.
 */
package arel;

import arel.ui.Theme;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

class RoundedPanelUI extends BasicPanelUI {
	private Image background = null;
	private Color borderColor = Theme.panelBorderColor;
	private Color highlightColor = Color.WHITE;

	public static ComponentUI createUI(JComponent jcomponent) {
		return new RoundedPanelUI(jcomponent);
	}

	/**
	 * A failed image load is printed and leaves background null, which paint then treats as no
	 * image. The no-argument constructor never loads an image.
	 */
	public RoundedPanelUI(JComponent jcomponent) {
		try {
			background = ImageResources.getImage(ImageResources.panelBackground);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public RoundedPanelUI() {

	}

	@Override
	public void paint(Graphics graphics, JComponent jcomponent) {
		try {
			// For a 100 by 40 panel, the border spans 0,0 to 99,39, the highlight spans 1,1 to
			// 98,38, and the image fills 96 by 36 starting at 2,2.
			int width = jcomponent.getWidth();
			int height = jcomponent.getHeight();
			graphics.setColor(borderColor);
			graphics.drawRoundRect(0, 0, width - 1, height - 1, 8, 8);
			graphics.setColor(highlightColor);

			// With MFInfo.branchFlag set, both the highlight and the null-image check are skipped.
			if (!(MFInfo.branchFlag)) {
				graphics.drawRoundRect(1, 1, width - 3, height - 3, 8, 8);
				if (background == null) {
					return;
				}
			}
			graphics.drawImage(background, 2, 2, width - 4, height - 4, null);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
