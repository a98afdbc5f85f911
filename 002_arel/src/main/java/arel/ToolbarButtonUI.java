/*
 * Swing delegate for toolbar buttons. One shared instance paints a rounded background whose colour
 * follows the button model's state, then lets BasicButtonUI draw the icon, scaled into a fixed
 * 22x22 box, and the text with a one-pixel shadow at fixed coordinates. Because createUI hands out
 * that single instance, all buttons share its colours and fonts. The MVCResultPanel.disabled flag
 * switches both painting methods to a different set of branches.
 */
package arel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

import arel.ui.Theme;

class ToolbarButtonUI extends BasicButtonUI{
	private static ToolbarButtonUI instance = null;

	private static Rectangle bounds = new Rectangle();

	/**
	 * Colours are copied from Theme when the class loads, so these fields keep those values even
	 * if Theme's fields are later reassigned.
	 */
	private static Color rolloverColor = Theme.BUTTON_ROLLOVER;
	private static Color pressedColor = Theme.BUTTON_PRESSED;
	private static Color idleColor = Theme.BUTTON_BACKGROUND;
	private static Color disabledColor = Theme.BUTTON_BACKGROUND;
	private static Color borderColor = Theme.BUTTON_PRESSED_BORDER;
	private static Color focusBorderColor = Theme.BUTTON_ROLLOVER_BORDER;

	private Font normalFont = Theme.DEFAULT_FONT;
	private Font disabledFont = Theme.DEFAULT_FONT;

	/**
	 * Lazily creates the single instance on the first call; when MVCResultPanel.disabled is set
	 * and no instance exists yet, it returns null.
	 */
	public static ComponentUI createUI(JComponent comp) {
		if (!MVCResultPanel.disabled && instance == null) {
			instance = new ToolbarButtonUI(comp);
		}

		return instance;
	}

	public ToolbarButtonUI(JComponent comp) {
	}

	// ///////////////////////////////////////////////////////
	@Override
	protected void installDefaults(AbstractButton b) {
		// The button is made non-opaque so that only the rounded shape from paint shows, leaving
		// its corners clear. Rollover must be enabled, or model.isRollover never turns true and
		// the hover colour is never used.
		try {
			b.setOpaque(false);
			b.setRolloverEnabled(true);
			b.setFont(Theme.DEFAULT_FONT);
			b.setForeground(Color.BLACK);
			b.setBorder(Theme.BUTTON_BORDER);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void uninstallDefaults(AbstractButton b) {
		super.uninstallDefaults(b);
	}

	// ///////////////////////////////////////////////////////
	@Override
	protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
		boolean flag = MVCResultPanel.disabled;
		try {
			ButtonModel model = b.getModel();
			g.getFontMetrics();
			b.getDisplayedMnemonicIndex();
			getTextShiftOffset();

			// /offset
			int xOffset = 32;

			boolean enabled = model.isEnabled();
			// Disabled buttons get an embossed look: a white copy shifted one pixel right, then
			// gray text over it, both on baseline 19 starting at x 32, to the right of the icon
			// drawn at x 5 with width 22.
			if (!flag && !enabled) {
				// disabled
				g.setFont(disabledFont);

				// /draw shadow
				g.setColor(Color.WHITE);
				g.drawString(text, xOffset + 1, 19);

				// /draw text
				g.setColor(Color.GRAY);
				g.drawString(text, xOffset, 19);
				return;
			}

			// / used setFont
			boolean useNormalFont = flag ? enabled : (model.isPressed() || model.isSelected());
			// With the flag clear, pressed or selected buttons use normalFont and others use
			// disabledFont; with the flag set, disabledFont always wins. Both fonts start as
			// Theme.DEFAULT_FONT, so the choice matters only if one of them changes.
			if (useNormalFont) {
				g.setFont(normalFont);
				if (flag) {
					g.setFont(disabledFont);
				}
			} else {
				g.setFont(disabledFont);
			}

			// / draw shadow
			g.setColor(Color.lightGray);
			// A lightGray copy one pixel to the right gives the shadow, and the black text is
			// drawn on top at x 32.
			g.drawString(text, xOffset + 1, 19);

			// / draw text
			g.setColor(Color.black);
			g.drawString(text, xOffset, 19);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		boolean flag = MVCResultPanel.disabled;
		try {
			Graphics2D g2 = (Graphics2D) g;
			// Antialiasing and quality hints smooth the rounded rectangle edges and the scaled
			// icon.
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

			// The caller's colour is saved and restored before super.paint, so the icon and text
			// painting starts from it.
			Color holdColor = g2.getColor();
			ButtonModel model = ((AbstractButton) c).getModel();

			Dimension size = c.getSize();
			int w = size.width;
			int h = size.height;

			int x = 0;
			int y = 0;

			boolean enabled = model.isEnabled();
			if (!flag && !enabled) {
				// // disabled
				g2.setColor(Theme.BUTTON_BACKGROUND);
				// Width and height minus one keep the outline inside the component; for an 80x28
				// button the shape spans 0,0 to 79,27 with a corner arc of 10.
				g2.fillRoundRect(x, y, w - 1, h - 1, 10, 10);
			} else if (!flag && (model.isPressed() || model.isSelected())) {
				// / pressed
				g2.setColor(pressedColor);
				g2.fillRoundRect(x, y, w - 1, h - 1, 10, 10);
				g2.setColor(borderColor);
				g2.drawRoundRect(x, y, w - 1, h - 1, 10, 10);
			} else {
				// With the flag set, enabled stands in for rollover; an enabled button then gets
				// the hover fill and border, which the idle fill with arc 4 immediately paints
				// over.
				boolean isRollover = flag ? enabled : model.isRollover();
				if (isRollover) {
					// / hover
					g2.setColor(rolloverColor);
					g2.fillRoundRect(x, y, w - 1, h - 1, 10, 10);
					g2.setColor(focusBorderColor);
					g2.drawRoundRect(x, y, w - 1, h - 1, 10, 10);

					if (flag) {
						// // idle
						g2.setColor(idleColor);
						g2.fillRoundRect(x, y, w - 1, h - 1, 4, 4);
					}
				} else {
					// The idle state uses a smaller corner arc of 4 and draws no border.
					g2.setColor(idleColor);
					g2.fillRoundRect(x, y, w - 1, h - 1, 4, 4);
				}
			}

			g.setColor(holdColor);
			// BasicButtonUI.paint lays out the button and calls paintIcon and paintText below.
			super.paint(g, c);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void paintIcon(Graphics g, JComponent c, Rectangle r) {
		try {
			// The icon must be an ImageIcon; any other type, or a null icon, throws an exception
			// that is printed, and no icon is drawn.
			Image img = ((ImageIcon) ((AbstractButton) c).getIcon()).getImage();
			// The image is drawn scaled to 22x22 at (5,3), whatever the layout rectangle r says.
			g.drawImage(img, 5, 3, 22, 22, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
