/*
 * Swing button UI that paints a rounded background whose colour depends on the button model's
 * state. It draws the icon scaled to 22×22 at a fixed spot and the text at a fixed position with a
 * one-pixel offset shadow. createUI hands every button the same shared instance, so nothing
 * specific to one button may be kept in its fields. paint fills the background, restores the
 * colour and then calls BasicButtonUI.paint, which calls the paintIcon and paintText overrides
 * below. Exceptions are printed, not thrown, so a painting error leaves that part of the button
 * blank.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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

class RoundedButtonUI extends BasicButtonUI {

	/**
	 * Created on the first createUI call and returned to every later caller.
	 */
	private static RoundedButtonUI instance = null;

	private Font pressedFont = Theme.defaultFont; 
	private Font normalFont = Theme.defaultFont; 

	public static ComponentUI createUI(JComponent b) {
		if (instance == null) {
			instance = new RoundedButtonUI(b);
		}
		return instance;
	}

	public RoundedButtonUI(JComponent b) {
		super();
	}

	private static Rectangle textBounds = new Rectangle();

	/**
	 * Does not call super, so BasicButtonUI's own defaults are not installed. Only the values set
	 * here apply.
	 */
	@Override
	protected void installDefaults(AbstractButton b) {
		try {
			// Non-opaque, so Swing does not fill the rectangle behind the rounded shape and the
			// corners show the parent.
			b.setOpaque(false);
			b.setRolloverEnabled(true);
			b.setFont(Theme.defaultFont);
			b.setForeground(Color.BLACK);
			b.setBorder(
					BorderFactory.createEmptyBorder(3, 4, 3, 4));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void uninstallDefaults(AbstractButton b) {
		super.uninstallDefaults(b);
	}

	 private static Color hoverFill = Theme.hoverColor;

	 private static Color pressedFill = Theme.pressedColor;

	 private static Color idleFill = Theme.baseColor;

	 private static Color disabledFill = Theme.baseColor;

	 private static Color pressedStroke = Theme.pressedBorderColor;

	 private static Color hoverStroke = Theme.hoverBorderColor;

	 @Override
	 protected void paintText(Graphics g, 
			AbstractButton b, 
			Rectangle ignore, 
			String text) {

		try {
			ButtonModel model = b.getModel();

			g.getFontMetrics();

			b.getDisplayedMnemonicIndex();

			getTextShiftOffset();

			// 文字画在图标右侧的固定位置
			int textX = 32;

			// Disabled text is drawn white one pixel to the right and then gray on top. The
			// baseline is fixed at 19 whatever the button height.
			if (!model.isEnabled()) {

				g.setFont(normalFont);

				g.setColor(Color.WHITE);
				g.drawString(text, textX + 1, 19);

				g.setColor(Color.GRAY);
				g.drawString(text, textX, 19);
				return;

			} 

			// pressedFont and normalFont both start as Theme.defaultFont, so the two branches only
			// differ if those fields are changed.
			if( model.isPressed() || model.isSelected() ){

				// 画背景时已经重画了,这里只要设字体和颜色
				g.setFont(pressedFont);

			}else{

				// 画背景时已经重画了,这里只要设字体和颜色
				g.setFont(normalFont);

			}

			// The light gray copy, one pixel to the right, is drawn first so the black text lands
			// on top and the gray shows as a shadow.
			g.setColor(Color.lightGray);
			g.drawString(text, textX + 1, 19);

			// Draw the text

			g.setColor(Color.black);
			
			g.drawString(text, textX, 19);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	 @Override
	 public void paint(Graphics g, JComponent c) {
		try {
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_QUALITY);
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
					RenderingHints.VALUE_INTERPOLATION_BICUBIC);

			int x = 0;
			int y = 0;
			Color oldColor = g2.getColor();
			
			// 判断状态,以确定背景色
			ButtonModel model = ((AbstractButton) c).getModel(); 
			Dimension size = c.getSize();
			int w = size.width;
			int h = size.height;

			// Precedence is disabled, then pressed or selected, then rollover, then idle. For
			// example, a selected button under the mouse gets the pressed colours.
			if (!model.isEnabled()) {
				
				// 不可用时的背景色
				g2.setColor(Theme.baseColor);
				// Using w-1 and h-1 keeps the outline inside the component bounds. The pressed and
				// hover shapes use a corner arc of 10.
				g2.fillRoundRect(x, y, w - 1, h - 1, 10,
						10);
			
			} else if (model.isPressed() || model.isSelected()) {
				

				// 鼠标按下后背景色
				g2.setColor(pressedFill);
				g2.fillRoundRect(x, y, w - 1, h - 1, 10,
						10);

				// 鼠标按下后背景边框颜色
				g2.setColor(pressedStroke);
				g2.drawRoundRect(x, y, w - 1, h - 1, 10,
						10);

				
			} else if (model.isRollover()){
			//hover
				 
				g2.setColor(hoverFill);
				g2.fillRoundRect(x, y, w - 1, h - 1, 10, 
						10);
			
				g2.setColor(hoverStroke);
				g2.drawRoundRect(x, y, w - 1, h - 1, 10,
						10);

			} else {
				
				g2.setColor(idleFill);
				// The idle state uses a smaller arc of 4 and draws no border.
				g2.fillRoundRect(x, y, w - 1, h - 1,  4, 
						4);

			} 
			  
		
			// The original colour is restored before super.paint so the icon and text painting
			// does not start with the fill colour.
			g.setColor(oldColor);

			super.paint(g, c);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void paintIcon( 
			Graphics g,
			JComponent b, 
			Rectangle iconRect) {

		try {
			// The icon is cast to ImageIcon. A null icon or another Icon type throws, which is
			// caught and printed, leaving the button without an icon.
			ImageIcon icon = (ImageIcon) ((AbstractButton) b).getIcon();
			// iconRect is ignored. The image is always scaled to 22×22 at (5,3), which ends at
			// x=27, just left of the text at x=32.
			g.drawImage(icon.getImage(), 5, 3, 22, 22, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
