/*
 * Draws buttons as rounded rectangles whose fill and border follow the model state: disabled,
 * pressed or selected, rollover, or idle. It then lets the basic UI lay out and paint the icon and
 * text through the overridden paintIcon and paintText, which use fixed positions instead of the
 * computed rectangles. createUI hands every button the same instance, so the fonts and colours
 * held here apply to all buttons alike.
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

class RoundButtonUI2 extends BasicButtonUI {

  /**
   * Created on the first createUI call and reused for every button after that.
   */
  private static RoundButtonUI2 instance = null;
  private static Rectangle viewRect = new Rectangle();
  private Font        pressedFont = Theme.NORMAL_FONT;
  private Font        normalFont = Theme.NORMAL_FONT;

  private static Color        pressedFill = Theme.pressedFill;
  /**
   * Idle buttons use the same fill colour as disabled ones.
   */
  private static Color        idleFill = Theme.disabledFill;
  private static Color        disabledFill = Theme.disabledFill;

  private static Color        pressedBorder = Theme.pressedBorder;
  private static Color        rolloverBorder = Theme.rolloverBorder;

  private static Color        rolloverFill = Theme.rolloverFill;

  // one shared UI instance serves all buttons
  public static ComponentUI createUI(JComponent x) {

    if (instance == null) {

      instance = new RoundButtonUI2(x);
    }

    return instance;
  }


  /**
   * The component argument is ignored; the shared instance serves whichever buttons request it.
   */
  public RoundButtonUI2(JComponent c) {

  }


  /**
   * super.installDefaults is not called, so only these settings are applied. The 3/4 pixel empty
   * border shrinks the area the basic UI lays out.
   */
  protected void installDefaults(AbstractButton b) {

    try {

      b.setOpaque(false);
      b.setRolloverEnabled(true);
      b.setFont(Theme.NORMAL_FONT);
      b.setForeground(Color.black);
      b.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 4));

    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  protected void uninstallDefaults(AbstractButton b) {

    super.uninstallDefaults(b);
  }


  protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {

    try {

      ButtonModel model = b.getModel();
      FontMetrics fm = g.getFontMetrics();

      int mnemonicIndex = b.getDisplayedMnemonicIndex();

      int offset = getTextShiftOffset();

      // Text uses a fixed baseline at (32, 19) rather than textRect, which keeps it clear of the
      // 22-pixel icon drawn from x = 5 to x = 27.
      int x = 32;
      int y = 19;

      // Disabled text looks engraved: a white copy one pixel to the right, with grey text drawn
      // over it.
      if (!model.isEnabled()) {

        // *** disabled ******************************************************

        g.setFont(normalFont);
        g.setColor(Color.WHITE);
        g.drawString(text, x + 1, y);
        g.setColor(Color.GRAY);
        g.drawString(text, x, y);

      } else {

        // *** enabled *******************************************************

        boolean pressed = model.isPressed() || model.isSelected();

        // Both fonts start as Theme.NORMAL_FONT, so this switch changes nothing unless a field is
        // reassigned.
        if (pressed) {

          g.setFont(this.pressedFont);
        } else {

          g.setFont(normalFont);
        }

        // Enabled text gets a light-grey shadow one pixel to the right, with black text drawn on
        // top.
        g.setColor(Color.lightGray);
        g.drawString(text, x + 1, y);

        g.setColor(Color.black);
        g.drawString(text, x, y);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  public void paint(Graphics g, JComponent c) {

    try {

      Graphics2D g2d = (Graphics2D) g;

      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
      g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

      Color oldColor = g2d.getColor();

      AbstractButton button = (AbstractButton) c;
      ButtonModel model = button.getModel();

      Dimension dim = c.getSize();
      // w and h are the origin (0, 0), and x and y hold the size. Fills use width-1 and height-1
      // so the one-pixel border stays inside. For a 100x30 button, the shape spans pixels 0 to 99
      // across.
      int w = 0;
      int h = 0;
      int x = dim.width;
      int y = dim.height;

      // Disabled buttons get only a fill with 10-pixel arcs and no border.
      if (!model.isEnabled()) {
        // *** disabled ***************************************************
        g2d.setColor(Theme.disabledFill);
        g2d.fillRoundRect(w, h, x - 1, y - 1, 10, 10);

      } else {

        // *** enabled ****************************************************

        if (model.isPressed() || model.isSelected()) {

          // *** button is pressed **************************************
          g2d.setColor(pressedFill);
          // Pressed and selected buttons share one look: pressed fill plus pressed border, both
          // with 10-pixel arcs.
          g2d.fillRoundRect(w, h, x - 1, y - 1, 10, 10);
          g2d.setColor(pressedBorder);
          g2d.drawRoundRect(w, h, x - 1, y - 1, 10, 10);

        } else {

          if (model.isRollover()) {

            // *** mouse hovers over button *************************
            g2d.setColor(rolloverFill);
            g2d.fillRoundRect(w, h, x - 1, y - 1, 10, 10);
            g2d.setColor(rolloverBorder);
            g2d.drawRoundRect(w, h, x - 1, y - 1, 10, 10);

            } else {

            // *** button is normal ********************************
            g2d.setColor(idleFill);
            // The idle state uses a tighter 4-pixel arc and no border, unlike the 10-pixel arcs of
            // the other states.
            g2d.fillRoundRect(w, h, x - 1, y - 1, 4, 4);
            }
          }
        }

      // The colour is restored before super.paint, which computes the layout and calls paintIcon
      // and paintText.
      g.setColor(oldColor);

      super.paint(g, c);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * The icon must be an ImageIcon. Any other Icon, or none, throws inside the try, so the error is
   * printed and no icon is drawn.
   */
  protected void paintIcon(Graphics g, JComponent c, Rectangle iconRect) {

    try {

      AbstractButton b = (AbstractButton) c;
      ImageIcon icon = (ImageIcon) b.getIcon();

      // Draws the icon scaled to 22x22 at (5, 3), regardless of iconRect.
      g.drawImage(icon.getImage(), 5, 3, 22, 22, null);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
