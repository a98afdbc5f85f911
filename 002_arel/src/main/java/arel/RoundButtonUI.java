/*
 * Swing UI that draws buttons as rounded rectangles in theme colours, with text at a fixed spot
 * and a scaled icon. createUI hands out one shared instance, installDefaults makes the button
 * transparent and tracks rollover, and paint fills the background by state before the base paint
 * calls paintIcon and paintText. Colours are static; the two fonts belong to the shared instance.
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

/**
* Round button UI
*
*/

class RoundButtonUI extends BasicButtonUI
{
  /**
   * Shared by every button that uses this UI, so the instance font fields act as shared state as
   * well.
   */
  private static RoundButtonUI instance = null;
  private static Color hoverFill = Theme.BUTTON_HOVER_FILL;
  private static Color normalFill = Theme.BUTTON_FILL;
  private static Color idleFill = Theme.BUTTON_BACKGROUND;
  private static Color disabledFill = Theme.BUTTON_BACKGROUND;
  private static Color normalBorder = Theme.BUTTON_NORMAL_BORDER;
  private static Color hoverBorder = Theme.BUTTON_HOVER_BORDER;
  private Font normalFont = Theme.BUTTON_FONT;
  private Font disabledFont = Theme.BUTTON_FONT;

  // component UI
  public static ComponentUI createUI(final JComponent c) {
    boolean t_380 = DataCard.disabled;
    RoundButtonUI bUI = instance; // This is also a way to have a singleton UI
    // Normally the instance is made on the first call and reused, so the component argument
    // matters only once.
    if (!t_380) {
      if (instance == null) {
        instance = new RoundButtonUI(c);
      }
      bUI = instance;
    }
    return bUI;
  }

  // constructor
  public RoundButtonUI(final JComponent c) {
  }

  @Override
  protected void installDefaults(final AbstractButton b) {
    // super.installDefaults is not called, so these settings replace the base defaults; the empty
    // border is 1 top, 1 left, 3 bottom and 4 right pixels.
    try {
      b.setOpaque(false);
      b.setRolloverEnabled(true);
      b.setFont(Theme.BUTTON_FONT);
      b.setForeground(Color.BLACK);
      b.setBorder(BorderFactory.createEmptyBorder(1, 1, 3, 4));
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void uninstallDefaults(final AbstractButton b) {
    super.uninstallDefaults(b);
  }

  @Override
  protected void paintText(final Graphics g, final AbstractButton b, final Rectangle textRect, final String text)
  {
    boolean t_253 = DataCard.disabled;
    try {
      final ButtonModel model = b.getModel();
      g.getFontMetrics();
      b.getDisplayedMnemonicIndex();
      getTextShiftOffset();
      // Text is drawn at a fixed baseline of x 28, y 19 instead of at textRect, which clears the
      // 22-pixel icon drawn from x 4.
      final int textX = 28;
      final int textY = 19;
      final boolean enabled = model.isEnabled();
      if (!t_253 && !enabled) {
        g.setFont(disabledFont);
        g.setColor(Color.WHITE);
        g.drawString(text, textX + 1, textY);
        g.setColor(Color.GRAY);
        g.drawString(text, textX, textY);
        return;
      }
      // Normally pressed or selected buttons use normalFont and others disabledFont; with
      // DataCard.disabled set, the font ends up as disabledFont either way.
      if (t_253 ? enabled : (model.isPressed() || model.isSelected())) {
        g.setFont(normalFont);
        if (t_253) {
          g.setFont(disabledFont);
        }
      } else {
        g.setFont(disabledFont);
      }
      g.setColor(Color.lightGray);
      g.drawString(text, textX + 1, textY);
      g.setColor(Color.black);
      g.drawString(text, textX, textY);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void paint(final Graphics g, final JComponent c) {
    final boolean t_3 = DataCard.disabled;
    try {
      final Graphics2D g2 = (Graphics2D) g;
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
      g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
      final Color savedColor = g2.getColor();
      final AbstractButton b = (AbstractButton) c;
      final ButtonModel model = b.getModel();
      // Shapes are one pixel smaller than the component so the border stays inside it; a 100 by 30
      // button gets a 99 by 29 rectangle with corner arcs of 10.
      final Dimension d = c.getSize();
      final int ax = 0;
      final int ay = 0;
      final int aw = d.width;
      final int ah = d.height;
      final boolean enabled = model.isEnabled();
      if (!t_3 && !enabled) {
        g2.setColor(Theme.BUTTON_BACKGROUND);
        g2.fillRoundRect(ax, ay, aw - 1, ah - 1, 10, 10);
      } else if (!t_3 && (model.isPressed() || model.isSelected())) { // pressed or selected: hover or normal look
        if (model.isRollover()) {
          g2.setColor(hoverFill);
          g2.fillRoundRect(ax, ay, aw - 1, ah - 1, 10, 10);
          g2.setColor(hoverBorder);
          g2.drawRoundRect(ax, ay, aw - 1, ah - 1, 10, 10);
        } else {
          g2.setColor(normalFill);
          g2.fillRoundRect(ax, ay, aw - 1, ah - 1, 10, 10);
          g2.setColor(normalBorder);
          g2.drawRoundRect(ax, ay, aw - 1, ah - 1, 10, 10);
        }
      } else {
        // With DataCard.disabled set every state lands here; enabled buttons get the hover look,
        // which is then painted over by the normal fill and border.
        if (t_3) {
          if (enabled) {
            g2.setColor(hoverFill);
            g2.fillRoundRect(ax, ay, aw - 1, ah - 1, 10, 10);
            g2.setColor(hoverBorder);
            g2.drawRoundRect(ax, ay, aw - 1, ah - 1, 10, 10);
          }
          g2.setColor(normalFill);
          g2.fillRoundRect(ax, ay, aw - 1, ah - 1, 10, 10);
          g2.setColor(normalBorder);
          g2.drawRoundRect(ax, ay, aw - 1, ah - 1, 10, 10);
        }
        // On rollover the hover fill and border are drawn; without rollover only the idle fill
        // with arc 4 is drawn, so an idle button has no border.
        if (model.isRollover()) {
          g2.setColor(hoverFill);
          g2.fillRoundRect(ax, ay, aw - 1, ah - 1, 10, 10);
          g2.setColor(hoverBorder);
          g2.drawRoundRect(ax, ay, aw - 1, ah - 1, 10, 10);
          if (t_3) {
            g2.setColor(idleFill);
            g2.fillRoundRect(ax + 0, ay + 0, aw - 1, ah - 1, 4, 4);
          }
        } else {
          g2.setColor(idleFill);
          g2.fillRoundRect(ax + 0, ay + 0, aw - 1, ah - 1, 4, 4);
        }
      }
      // The caller's colour is restored before super.paint draws the icon and text through the
      // overrides.
      g.setColor(savedColor);
      super.paint(g, c);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void paintIcon(final Graphics g, final JComponent _button, final Rectangle iconRect) {
    try {
      final AbstractButton button = (AbstractButton) _button;
      // The icon is drawn scaled to 22 by 22 at x 4, y 3 whatever its size; a missing icon or a
      // non-ImageIcon throws and is only printed.
      final ImageIcon icon = (ImageIcon) button.getIcon();
      g.drawImage(icon.getImage(), 4, 3, 22, 22, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void finalize() throws Throwable
  {
    // The finally block makes the superclass finalizer run even if releaseFonts throws.
    try
    {
    	releaseFonts();
    }
    finally
    {
    	super.finalize();
    }
  }

	protected void releaseFonts()
	{
		try
		{
			normalFont = null;
			disabledFont = null;
		}
		catch (final Exception e)
		{
		}
	}
	
}
