/*
 * Custom Swing UI for buttons that paints a rounded background chosen by button state and draws
 * the icon and text at fixed positions. createUI hands out one shared instance, so every button
 * that uses it shares the armed flag and the fonts. paint fills the background first and then
 * calls BasicButtonUI.paint, which calls paintIcon and paintText. Each painting method catches and
 * prints its own exceptions, so none of them propagate to Swing.
 */
package arel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

class ButtonUI2 extends BasicButtonUI {

	/**
	 * Created by createUI on the first request and reused after that.
	 */
	private static ButtonUI2 sharedInstance = null;
	private static Rectangle sharedBounds = new Rectangle();
	/**
	 * Used in paint as the fill when the mouse is over the button.
	 */
	private static Color normalBackground = arel.ui.Theme.BUTTON_ROLLOVER_BACKGROUND;
	private static Color pressedBackground = arel.ui.Theme.BUTTON_PRESSED_BACKGROUND;
	/**
	 * Used in paint as the fill for idle buttons, which have the smaller corner radius of 4.
	 */
	private static Color rolloverBackground = arel.ui.Theme.BUTTON_BACKGROUND;
	private static Color armedBackground = arel.ui.Theme.BUTTON_BACKGROUND;
	/**
	 * Outline drawn around buttons that are pressed or armed.
	 */
	private static Color borderColor = arel.ui.Theme.BUTTON_PRESSED_BORDER;
	private static Color rolloverBorderColor = arel.ui.Theme.BUTTON_ROLLOVER_BORDER;

	private Font textFont;
	private Font disabledFont;

	/**
	 * Set through setArmed, and makes the button paint its background and text as if pressed.
	 * Because createUI shares one instance, this flag applies to every button that uses this UI.
	 */
	private boolean armed = false;

	/**
	 * Returns the shared instance and creates it on the first call. The constructor does not use
	 * the component argument.
	 */
	public static ComponentUI createUI(JComponent jcomponent) {
		int flag = MRFResultPanel.flowFlag;
		ButtonUI2 buttonui2 = sharedInstance;
		if (flag == 0) {
			if (buttonui2 == null) {
				sharedInstance = new ButtonUI2(jcomponent);
			}
			buttonui2 = sharedInstance;
		}
		return buttonui2;
	}

	public ButtonUI2(JComponent jcomponent) {
		super();
		textFont = arel.ui.Theme.DEFAULT_FONT;
		disabledFont = arel.ui.Theme.DEFAULT_FONT;
	}

	@Override
	protected void installDefaults(AbstractButton abstractbutton) {
		try {
			abstractbutton.setOpaque(false);
			abstractbutton.setRolloverEnabled(true);
			abstractbutton.setFont(arel.ui.Theme.DEFAULT_FONT);
			abstractbutton.setForeground(Color.BLACK);
			abstractbutton.setBorder(arel.ui.Theme.BUTTON_BORDER);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	protected void uninstallDefaults(AbstractButton abstractbutton) {
		super.uninstallDefaults(abstractbutton);
	}

	@Override
	protected void paintText(Graphics graphics,
			AbstractButton abstractbutton, Rectangle rectangle, String s) {
		int flag = MRFResultPanel.flowFlag;
		try {
			ButtonModel buttonmodel = abstractbutton.getModel();
			graphics.getFontMetrics();
			abstractbutton.getDisplayedMnemonicIndex();
			getTextShiftOffset();
			// text starts right of the 22px icon
			int j = 32;
			boolean flag1 = buttonmodel.isEnabled();
			if (flag == 0) {
				// Disabled text is drawn twice at baseline 19, first in white one pixel to the
				// right and then in gray, which gives an embossed look.
				if (!flag1) {
					graphics.setFont(disabledFont);
					graphics.setColor(Color.WHITE);
					graphics.drawString(s, j + 1, 19);
					graphics.setColor(Color.GRAY);
					graphics.drawString(s, j, 19);
					if (flag == 0) {
						return;
					}
				}
				flag1 = buttonmodel.isPressed();
			}
			if (flag == 0) {
				if (!flag1) {
					flag1 = armed;
				}
			}
			// Buttons that are pressed or armed use textFont and the rest use disabledFont. The
			// constructor sets both to the same theme font.
			if (!flag1) {
				graphics.setFont(disabledFont);
			} else {
				graphics.setFont(textFont);
				if (flag != 0) {
					graphics.setFont(disabledFont);
				}
			}
			// Enabled text gets a light gray shadow one pixel to the right, under the black text.
			graphics.setColor(Color.lightGray);
			graphics.drawString(s, j + 1, 19);
			graphics.setColor(Color.black);
			graphics.drawString(s, j, 19);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Only stores the flag, so a caller must repaint the button to see the change.
	 */
	public void setArmed(boolean flag) {
		armed = flag;
	}

	@Override
	public void paint(Graphics graphics1, JComponent jcomponent) {
		int flag = MRFResultPanel.flowFlag;
		try {
			Graphics2D graphics2d = (Graphics2D) graphics1;
			graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			graphics2d.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_QUALITY);
			graphics2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
					RenderingHints.VALUE_INTERPOLATION_BICUBIC);
			// The incoming color is restored before super.paint, so the icon and the text do not
			// inherit the fill color.
			Color color = graphics2d.getColor();
			ButtonModel buttonmodel = ((AbstractButton) jcomponent)
					.getModel();
			Dimension dimension = jcomponent.getSize();
			int i = 0;
			int j = 0;
			int k = dimension.width;
			int l = dimension.height;
			boolean flag1 = buttonmodel.isEnabled();
			// Disabled buttons get a plain fill and no outline.
			if (flag == 0 && !flag1) {
				graphics2d
						.setColor(arel.ui.Theme.BUTTON_BACKGROUND);
				graphics2d.fillRoundRect(i, j, k - 1, l - 1, 10, 10);
			} else {
				if (flag == 0) {
					flag1 = buttonmodel.isPressed() || armed;
				}
				if (flag == 0 && flag1) {
					graphics2d.setColor(pressedBackground);
					graphics2d.fillRoundRect(i, j, k - 1, l - 1, 10, 10);
					graphics2d.setColor(borderColor);
					graphics2d.drawRoundRect(i, j, k - 1, l - 1, 10, 10);
				} else {
					if (flag == 0) {
						flag1 = buttonmodel.isRollover();
					}
					if (flag1) {
						graphics2d.setColor(normalBackground);
						graphics2d.fillRoundRect(i, j, k - 1, l - 1,
								10, 10);
						graphics2d.setColor(rolloverBorderColor);
						graphics2d.drawRoundRect(i, j, k - 1, l - 1,
								10, 10);
						if (flag != 0) {
							graphics2d.setColor(rolloverBackground);
							graphics2d.fillRoundRect(i, j, k - 1, l - 1,
									4, 4);
						}
					} else {
						// Idle buttons get a fill with corner radius 4 and no outline.
						graphics2d.setColor(rolloverBackground);
						graphics2d.fillRoundRect(i, j, k - 1, l - 1,
								4, 4);
					}
				}
			}
			graphics1.setColor(color);
			super.paint(graphics1, jcomponent);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	protected void paintIcon(Graphics graphics1, JComponent jcomponent,
			Rectangle rectangle) {
		try {
			AbstractButton abstractbutton = (AbstractButton) jcomponent;
			ImageIcon imageicon = (ImageIcon) abstractbutton.getIcon();
			graphics1.drawImage(imageicon.getImage(), 5, 3, 22, 22, null);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
