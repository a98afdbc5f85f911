/*
 * Paints Swing buttons as rounded rectangles, with the icon and label drawn at fixed pixel
 * positions. createUI hands every button the same shared instance, so the static colors and the
 * two fonts are shared by all buttons. On each paint, paintBackground first fills a shape chosen
 * from the button model (selected, rollover or plain). The inherited paint then calls back into
 * paintIcon and paintText. Disabled buttons get no background fill. When Config3.mode is nonzero,
 * several state checks fall through to later drawing steps instead of returning.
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

public class RoundButtonUI extends BasicButtonUI
{  
  // Singleton
  private static RoundButtonUI instance = null;
  private static Rectangle scratchRect = new Rectangle();

  /**
   * Colors are copied from Theme once, when the class loads, so later reassignment of those Theme
   * fields does not reach this class.
   */
  private static Color hoverFill = Theme.HOVER_FILL_COLOR;
  private static Color pressedFill = Theme.PRESSED_FILL_COLOR;
  private static Color normalFill = Theme.buttonFillColor;
  private static Color disabledFill = Theme.buttonFillColor;

  private static Color pressedBorder = Theme.pressedBorderColor;
  private static Color hoverBorder = Theme.hoverBorderColor;

  /**
   * Both fonts start as Theme.buttonFont, so the font choice in paintText gives the same font
   * unless one of these fields is reassigned.
   */
  private Font pressedFont = Theme.buttonFont;
  private Font disabledFont = Theme.buttonFont;

  // --------------------------------------------------------------
  public static ComponentUI createUI(JComponent c)
  {
    // The component passed on the first call goes to the constructor, which ignores it, and every
    // later call returns that same object.
    if (instance == null) {
      instance = new RoundButtonUI(c);
    }

    return instance;
  }

  // --------------------------------------------------------------
  public RoundButtonUI(JComponent c)
  {
    super();
  }

  // -----------------------------------------------------
  protected void installDefaults(AbstractButton b)
  {
    // Non-opaque lets the parent show through the rounded corners, and rollover must be on for
    // isRollover() to drive the hover fill. Any exception is printed and the remaining settings
    // are skipped.
    try {
      b.setOpaque(false);
      b.setRolloverEnabled(true);
      b.setFont(Theme.buttonFont);

      b.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 4));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // -----------------------------------------------------
  protected void uninstallDefaults(AbstractButton b)
  {
    super.uninstallDefaults(b);
  }

  // -----------------------------------------------------
  protected void paintText(Graphics g,
                           AbstractButton b,
                           Rectangle textRect,
                           String text)
  {
    // Text always goes at (36,20) from the button origin, whatever textRect holds, leaving room
    // for the 22-pixel icon drawn at x 5.
    final int mac = Config3.mode;
    try {
      ButtonModel model = b.getModel();
      // A disabled label is drawn white one pixel to the right, then gray on top, for an engraved
      // look. With Config3.mode 0 it stops there; otherwise it continues and is overdrawn by the
      // enabled gray/black pair below.
      if (!model.isEnabled()) {
        g.setFont(disabledFont);
        g.setColor(Color.white);
        g.drawString(text, 36+1, 20);
        g.setColor(Color.gray);
        g.drawString(text, 36, 20);
        if (mac == 0) return;
      }
      // Any active state (pressed, armed, rollover or selected) picks pressedFont. A nonzero
      // Config3.mode switches it to disabledFont.
      if (model.isPressed() || model.isArmed() ||
        model.isRollover() || model.isSelected()) {
          g.setFont(pressedFont);
          if (mac != 0) g.setFont(disabledFont);
        }
      else {
        g.setFont(disabledFont);
      }
      // Same two-pass trick as the disabled case: a gray copy one pixel right acts as a shadow
      // under the black text.
      g.setColor(Color.gray);
      g.drawString(text, 36+1, 20);
      g.setColor(Color.black);
      g.drawString(text, 36, 20);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // -----------------------------------------------------
  public void paint(Graphics g, JComponent c)
  {
    try {
      // The background must come first, because super.paint draws the icon and text over it.
      paintBackground(g, c);
      super.paint(g, c);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  // -----------------------------------------------------
  protected void paintIcon(Graphics g, JComponent c, Rectangle iconRect)
  {
    try {
      // The icon is scaled into a 22x22 box at (5,3) and iconRect is not used. A null icon or one
      // that is not an ImageIcon throws inside the try, so the trace is printed and no icon is
      // drawn.
      g.drawImage(
                ((ImageIcon) ((AbstractButton)c).getIcon()).getImage(),
                5,
                3,
                22,
                22, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // -----------------------------------------------------
  static void paintBackground(Graphics g, JComponent c)
  {
    final int mac = Config3.mode;
    try {
      ButtonModel model = ((AbstractButton) c).getModel();

      // Bookmarking
      Color oldcolor = g.getColor();

      // Fill
      Dimension size = c.getSize();
      int x = 0;
      int y = 0;
      int width = size.width;
      int height = size.height;

      if (model.isEnabled()) {
          fill: {
            // Selected wins over rollover. With Config3.mode 0 the labeled break skips the
            // rollover test; otherwise the rollover or normal fill is painted over the pressed
            // shape.
            if (model.isSelected()) 
            {
              fillPressed(g, x, y, width, height);
              if (mac == 0) break fill;
            }

            if (model.isRollover()) {
              fillHover(g, x, y, width, height);
              // With Config3.mode nonzero, the normal fill is painted right over the hover fill,
              // so the normal fill is what remains visible.
              if (mac != 0) fillNormal(g, x, y, width, height);
            } else {
              fillNormal(g, x, y, width, height);
            }
          }

          g.setColor(oldcolor);
        }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  


  // -----------------------------------------------------
  private static void fillNormal(Graphics g, int x, int y, int width, int height)
  {
    try  {
      Graphics2D g2 = (Graphics2D)g;
      
      // Rendering stuff
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_RENDERING,
                          RenderingHints.VALUE_RENDER_QUALITY);
      g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                          RenderingHints.VALUE_INTERPOLATION_BICUBIC);

      Color oldcolor = g2.getColor();
      g2.setColor(normalFill);
      // Width and height are reduced by one so the shape ends inside the component's last pixel
      // column and row. An arc of 4 gives tighter corners than the 10 used by the pressed and
      // hover shapes.
      g2.fillRoundRect(x, y, width - 1, height - 1, 4, 4);
      g2.setColor(oldcolor);
   } catch (Exception e) {
       e.printStackTrace();
   }
  }


  // -----------------------------------------------------
  private static void fillPressed(Graphics g,
                                  int x,
                                  int y,
                                  int width,
                                  int height)
  {
    try {
      Graphics2D g2 = (Graphics2D)g;
      
      // Rendering stuff
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_RENDERING,
                          RenderingHints.VALUE_RENDER_QUALITY);
      g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                          RenderingHints.VALUE_INTERPOLATION_BICUBIC);

      Color oldcolor = g2.getColor();
      g2.setColor(pressedFill);
      g2.fillRoundRect(x, y, width - 1, height - 1, 10, 10);
      g2.setColor(pressedBorder);
      // The border is drawn over the fill with the same bounds and arc, giving the pressed shape
      // an outline.
      g2.drawRoundRect(x, y, width - 1, height - 1, 10, 10); 
      g2.setColor(oldcolor);
   } catch (Exception e) {
       e.printStackTrace();
   }
  }


  // -----------------------------------------------------
  private static void fillHover(Graphics g,
                                int x,
                                int y,
                                int width,
                                int height)
  {
    try {
      Graphics2D g2 = (Graphics2D)g;
      
      // Rendering stuff
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_RENDERING,
                          RenderingHints.VALUE_RENDER_QUALITY);
      g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                          RenderingHints.VALUE_INTERPOLATION_BICUBIC);

      Color oldcolor = g2.getColor();
      g2.setColor(hoverFill);
      // The fill is shifted one pixel down and right, while the border below is drawn at the
      // origin.
      g2.fillRoundRect(x + 1, y + 1, width - 1, height - 1, 10, 10);
      g2.setColor(hoverBorder);
      g2.drawRoundRect(x, y, width - 1, height - 1, 10, 10); 
      g2.setColor(oldcolor);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
