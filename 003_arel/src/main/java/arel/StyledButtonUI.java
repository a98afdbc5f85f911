/*
 * Button look that paints a rounded background chosen from the button model's state, then draws
 * the icon and text at fixed positions. createUI hands out one shared instance, so any field state
 * is shared by every button that uses it. paint fills the background and then calls the basic
 * paint, which calls the overridden paintIcon and paintText. The colours come from Theme through
 * static fields read once, when the class loads.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

class StyledButtonUI extends BasicButtonUI {

	/**
	 * Created by the first createUI call and returned by every later one.
	 */
	private static StyledButtonUI obj = null;
	private static Color buttonColor = Theme.BUTTON_ROLLOVER;
	private static Color pressedColor = Theme.BUTTON_PRESSED;
	private static Color defaultColor = Theme.panelBackground; // Default background color
	private static Color defaultDisabledColor = Theme.panelBackground;

	private static Color pressedBorderColor = Theme.BUTTON_PRESSED_BORDER;

	private static Color buttonBorderColor = Theme.BUTTON_ROLLOVER_BORDER;

	private Font font = Theme.defaultFont;
	private Font boldFont = Theme.defaultFont;

	// Returns StyledButtonUI's object, if not then calls the constructor and
	// assigns the reference

	public static ComponentUI createUI(JComponent x) {
		if (obj == null)
			obj = new StyledButtonUI(x);
		return obj;
	}

	public StyledButtonUI(JComponent x) {
	}

	@Override
	protected void installDefaults(AbstractButton B) {
		try{
		B.setOpaque(false);
		B.setRolloverEnabled(true);
		B.setFont(Theme.defaultFont);
		B.setForeground(Color.BLACK);
		B.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 4));
		}catch(Exception E){ E.printStackTrace(); }
	}

	@Override
	protected void uninstallDefaults(AbstractButton B) {
		super.uninstallDefaults(B);
	}

	@Override
	protected void paintText(Graphics g, AbstractButton b, Rectangle textRect,
			String text) {

		int c = RowItem.modeFlag;
		try {
			ButtonModel m = b.getModel();
			FontMetrics fm = g.getFontMetrics();
			int mnemIndex = b.getDisplayedMnemonicIndex();
			int yOffset = getTextShiftOffset();

			// Text starts at x 32, to the right of the 22-pixel icon that paintIcon draws at x 5.
			int text_x1 = 32;
			
			// Disabled text is drawn twice, a white copy one pixel right and a grey copy over it,
			// at baseline 20. When RowItem.modeFlag is 0 drawing stops here; otherwise the enabled
			// text below is painted over it.
			if (!m.isEnabled()) {
				g.setFont(boldFont);
				g.setColor(Color.WHITE);
				g.drawString(text, text_x1 + 1, 20);
				g.setColor(Color.GRAY);
				g.drawString(text, text_x1, 20);
				if(c == 0) return;
			}
			if (m.isPressed() || m.isSelected()) {
		
				g.setFont(font);
				if (c != 0) {
					g.setFont(boldFont);
				}
			}else
				g.setFont(boldFont);
			// Enabled text is a light grey copy one pixel right with black on top, at baseline 19;
			// its position is fixed whatever textRect holds.
			g.setColor(Color.lightGray);
			g.drawString(text, text_x1 + 1, 19);
			g.setColor(Color.black);
			g.drawString(text, text_x1, 19);
			
		  }catch(Exception E){ E.printStackTrace(); }
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		 int md = RowItem.modeFlag;
		 try
		 {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BICUBIC);

		Color oldColor = g2d.getColor();

		ButtonModel bm = ((AbstractButton) c).getModel();

		// Find the size of button
		Dimension size = c.getSize();
		int w = size.width;
		int h = size.height;

		int x = 0;
		int y = 0;

		// With RowItem.modeFlag 0 the first match wins. A disabled button uses the panel colour.
		// Pressed or selected uses the rollover colours when hovered and the pressed colours
		// otherwise. Hovered alone uses the rollover colours. Anything else gets the default
		// colour with corner arcs of 4 instead of 10. With a non-zero flag the later fills are
		// painted over the earlier ones.
		l1: {
		if (!bm.isEnabled()) {
				g2d.setColor(Theme.panelBackground);
				g2d.fillRoundRect(x, y, w - 1, h - 1, 10, 10);

				if(md == 0) break l1;
			}

			// If the button is pressed
			if (bm.isPressed() || bm.isSelected()) {
			
						if(bm.isRollover())
						{		
							g2d.setColor(buttonColor);
							g2d.fillRoundRect(x, y, w - 1, h - 1, 10, 10);
							g2d.setColor(buttonBorderColor);
							g2d.drawRoundRect(x, y, w - 1, h - 1, 10, 10);
							
							if(md == 0) break l1;
						}
						
						g2d.setColor(pressedColor);
						g2d.fillRoundRect(x, y, w - 1, h - 1, 10, 10);
						g2d.setColor(pressedBorderColor);
						g2d.drawRoundRect(x, y, w - 1, h - 1, 10, 10);
						
						if(md == 0) break l1;
									
			}
		
			if(bm.isRollover())
			{		
						g2d.setColor(buttonColor);
						g2d.fillRoundRect(x, y, w - 1, h - 1, 10, 10);
						g2d.setColor(buttonBorderColor);
						g2d.drawRoundRect(x, y, w - 1, h - 1, 10, 10);
						
						if(md == 0) break l1;
	
				}
			
			// Paint the interior of button
			g2d.setColor(defaultColor);
			g2d.fillRoundRect(x, y, w - 1, h - 1, 4, 4);
		}
				
			// Restores the caller's colour so the basic painting does not start with the fill
			// colour.
			g.setColor(oldColor);
			super.paint(g, c);
		 }catch(Exception E){ E.printStackTrace(); }
	}

	@Override
	protected void paintIcon(Graphics g, JComponent c, Rectangle b) {
		try{
			// The icon is cast to ImageIcon and scaled to 22x22 at (5,3); an icon of any other
			// type throws ClassCastException, which is only printed.
			g.drawImage(((ImageIcon) ((AbstractButton) c).getIcon()).getImage(), 5, 3, 22, 22, null);}catch(Exception E){ E.printStackTrace(); }
	}
}
