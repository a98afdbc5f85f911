/*
 * Custom Swing look for buttons. createUI hands out one shared instance. installDefaults turns off
 * opacity, enables rollover, and sets the theme font, black text and the theme border. paint draws
 * a rounded background that depends on button state, then lets BasicButtonUI paint the content
 * through the paintIcon and paintText overrides here. Text starts at a fixed x of 32, which leaves
 * room for the 22-pixel icon drawn at x 5.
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

import arel.ui.Theme;

class ToggleButtonUI extends BasicButtonUI {

  /**
   * Shared by every button; the UI keeps no per-button state, which is what makes one instance
   * enough.
   */
  private static ToggleButtonUI instance = null;
  private static Color highlightFill = Theme.BUTTON_HIGHLIGHT_FILL;
  private static Color normalFill = Theme.BUTTON_NORMAL_FILL;
  private static Color backgroundColor = Theme.BUTTON_BACKGROUND;
  private static Color disabledColor = Theme.BUTTON_BACKGROUND;
  private static Color normalBorder = Theme.BUTTON_NORMAL_BORDER;
  private static Color highlightBorder = Theme.BUTTON_HIGHLIGHT_BORDER;
  /**
   * Used for pressed or selected text; disabledFont is used for disabled and plain text. Both
   * currently hold the theme default font.
   */
  private Font textFont = Theme.DEFAULT_FONT;
  private Font disabledFont = Theme.DEFAULT_FONT;

  public ToggleButtonUI(JComponent component) {
    super();
  }

  /**
   * Creates the single instance on the first call. When MFInfo.skipChecks is set, nothing is
   * created and whatever instance exists is returned, which may be null.
   */
  public static ComponentUI createUI(JComponent component) {
    boolean skipChecks = MFInfo.skipChecks;
    if(!skipChecks){
      if (instance == null) {
        instance = new ToggleButtonUI(component);
      }
    }

    //return the instance
    return instance;
  }

  /**
   * Sets its own defaults without calling BasicButtonUI.installDefaults; any exception is printed.
   */
  protected void installDefaults(AbstractButton button) {
    try {
      button.setOpaque(false);
      button.setRolloverEnabled(true);
      button.setFont(Theme.DEFAULT_FONT);
      button.setForeground(Color.BLACK);
      button.setBorder(Theme.BUTTON_BORDER);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  protected void uninstallDefaults(AbstractButton abstractbutton) {
    super.uninstallDefaults(abstractbutton);
  }

  protected void paintText(Graphics graphics,AbstractButton button,Rectangle textRect,String text) {
    boolean skipChecks = MFInfo.skipChecks;

    try {

      ButtonModel model = button.getModel();

      graphics.getFontMetrics();
      button.getDisplayedMnemonicIndex();

      // The icon ends at 5 + 22 = 27, so text at 32 leaves a 5-pixel gap.
      int left = 32;

      getTextShiftOffset();

      // Disabled text gets a white copy at x 33 under a gray copy at x 32, both on baseline 20,
      // and the method returns before the enabled branch.
      if (!skipChecks && !model.isEnabled()) {
        // draw grayed disabled button
        graphics.setFont(this.disabledFont);

        graphics.setColor(Color.WHITE);
        graphics.drawString(text, left + 1, 20);

        graphics.setColor(Color.GRAY);
        graphics.drawString(text, left, 20);
        return;
      }

      // Pressed or selected text uses textFont and other enabled text uses disabledFont; with
      // skipChecks set, disabledFont is the one used.
      if (skipChecks || model.isPressed() || model.isSelected()) {
        graphics.setFont(this.textFont);
        if(skipChecks)
          graphics.setFont(this.disabledFont);
      }else{
        graphics.setFont(this.disabledFont);
      }

      // Enabled text gets a light gray shadow at x 33 under black text at x 32, on baseline 19.
      graphics.setColor(Color.lightGray);
      graphics.drawString(text, left + 1, 19);

      graphics.setColor(Color.black);
      graphics.drawString(text, left, 19);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  public void paint(Graphics graphics, JComponent jComponent) {
    try {

      Graphics2D g2 = (Graphics2D)graphics;
      // The hints are set before any shape is drawn so the rounded corners come out antialiased.
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_RENDERING,
                          RenderingHints.VALUE_RENDER_QUALITY);
      g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                          RenderingHints.VALUE_INTERPOLATION_BICUBIC);

      // save graphics object state
      Color saveColor = g2.getColor();

      // get the button
      AbstractButton button = (AbstractButton)jComponent;
      ButtonModel model = button.getModel();

      Dimension d = jComponent.getSize();

      // fill background
      int left = 0;
      int offset = 0;

      // Drawing to width - 1 and height - 1 keeps the outline inside the bounds; for example, a
      // 100 by 28 button is drawn across pixels 0 to 99 and 0 to 27.
      int width = (int)d.width;
      int height = (int)d.height;

      // Cases are checked in order: disabled; then pressed or selected, with highlight or normal
      // colors depending on rollover; then rollover alone; otherwise a plain background with a
      // 4-pixel arc and no border.
      if (!model.isEnabled()) {
        g2.setColor(Theme.BUTTON_BACKGROUND);
        g2.fillRoundRect(left, offset, width - 1, height - 1, 10, 10);
      } else if (model.isPressed() || model.isSelected()) {
        if (model.isRollover()) {
          g2.setColor(highlightFill);
          g2.fillRoundRect(left, offset, width - 1, height - 1, 10, 10);
          g2.setColor(highlightBorder);
          g2.drawRoundRect(left, offset, width - 1, height - 1, 10, 10);
        } else {
          g2.setColor(normalFill);
          g2.fillRoundRect(left, offset, width - 1, height - 1, 10, 10);
          g2.setColor(normalBorder);
          g2.drawRoundRect(left, offset, width - 1, height - 1, 10, 10);
        }
      } else if (model.isRollover()) {
        g2.setColor(highlightFill);
        g2.fillRoundRect(left, offset, width - 1, height - 1, 10, 10);
        g2.setColor(highlightBorder);
        g2.drawRoundRect(left, offset, width - 1, height - 1, 10, 10);
      } else {
        g2.setColor(backgroundColor);
        g2.fillRoundRect(left, offset, width - 1, height - 1, 4, 4);
      }
      // The color is restored before super.paint so the base painting starts from the caller's
      // color.
      graphics.setColor(saveColor);

      // restore the color and let the base UI paint the content
      super.paint(graphics, jComponent);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  protected void paintIcon(Graphics graphics, JComponent jComponent,
                           Rectangle rectangle) {
    try {
      // get the button
      AbstractButton button = (AbstractButton)jComponent;
      // The icon is always drawn scaled to 22 by 22 at (5, 3), whatever rectangle is passed. A
      // null icon or one that is not an ImageIcon throws here, and the exception is printed.
      ImageIcon icon = (ImageIcon)button.getIcon();
      // draw icon
      graphics.drawImage(icon.getImage(),
                         5, 3, 22, 22, null);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
