/*
 * Swing menu-item look that paints its own dark background, a left icon column with a separator, a
 * rounded gradient highlight and the text. paintMenuItem sets the order: paintBackground first,
 * then paintText, then the item's icon, each method catching and printing its own exceptions. The
 * color fields and the cached gradient are instance state shared by these painters; releaseColors
 * nulls them and finalize calls it. Flags.branchFlag picks between two paint paths in each method.
 */
package arel;

import arel.ui.Theme;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

class GradientMenuItemUI
        extends BasicMenuItemUI {
    /**
     * Cached highlight paint, built on first use with the flag clear or rebuilt on every highlight
     * with it set; its end point comes from the height at build time.
     */
    private GradientPaint gradient = null;
    
    private Color shadowColor = new Color(0, 0, 0);
    private Color gradientStart = new Color(6, 14, 21);
    private Color gradientEnd = new Color(0, 94, 235);
    private Color borderColor = new Color(52, 115, 150);
    private Color menuBackground = new Color(77, 77, 77);
    private Color separatorDark = new Color(46, 46, 46);
    private Color separatorLight = new Color(60, 60, 60);

    /**
     * Width in pixels of the left icon column; the separators land at x 28 and 29, and text starts
     * at x 38.
     */
    private int iconColumnWidth = 30;

    /**
     * Ignores the component and returns a new GradientMenuItemUI on each call.
     */
    public static ComponentUI createUI(JComponent component){
        return new GradientMenuItemUI();
    }

    /**
     * Runs the basic defaults first, then forces the item opaque so paintBackground's opaque check
     * passes. With the flag clear, a missing margin becomes 2 px on each side and the text-icon
     * gap becomes 0; both paths remove the border.
     */
    protected void installDefaults() {
        super.installDefaults();
        try {
            menuItem.setOpaque(true);

            if (!Flags.branchFlag) {
                if (menuItem.getMargin() == null) {
                    menuItem.setMargin(new Insets(2, 2, 2, 2));
                }

                defaultTextIconGap = 0;
                menuItem.setBorder(null);
            } else menuItem.setBorder(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The background color and text-icon gap arguments are not read; the foreground goes to
     * paintBackground as its color argument.
     */
    protected void paintMenuItem(Graphics graphics, JComponent component, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int textIconGap) {
        boolean flag = Flags.branchFlag;
        try {
            paintBackground(graphics, (JMenuItem) component, foreground);

            if (!flag) {
                // Text gets a null rectangle; paintText places it from the icon column width and
                // item height instead.
                paintText(graphics, (JMenuItem) component, null, ((JMenuItem) component).getText());

                // With the flag clear, a null check icon ends painting after the text, so no icon
                // is drawn.
                if (checkIcon == null) return;
            }
            // Centres on the check icon's size, shifted 4 px up and left; e.g. column 30 and icon
            // 16 give (30-16)/2-4 = 3.
            int iconX = (iconColumnWidth - checkIcon.getIconWidth()) / 2 - 4;
            int iconY = (((JMenuItem) component).getHeight() - checkIcon.getIconHeight()) / 2 - 4;

            // Paints the item's own icon, not the check icon, at that spot; with the flag clear
            // only when one is set.
            if (flag || menuItem.getIcon() != null) menuItem.getIcon().paintIcon(menuItem, graphics, iconX, iconY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Restores the caller's paint, and inside the opaque branch its color, so later painting
     * starts from the original state.
     */
    protected void paintBackground(Graphics graphics, JMenuItem item, Color color) {
        boolean flag = Flags.branchFlag;
        try {
            ButtonModel model = item.getModel();
            int width = item.getWidth();
            int height = item.getHeight();
            
            Graphics2D g2 = (Graphics2D) graphics;
            Paint oldPaint = g2.getPaint();

            Color oldColor = g2.getColor();
            boolean opaque = item.isOpaque();
            
            // With the flag clear, a non-opaque item gets nothing painted.
            if (flag || opaque) {
                boolean active = opaque;
                if (!flag) {
                    // Shadow color fills the whole item, then the icon column and a two-pixel
                    // separator are drawn over its left 30 px.
                    g2.setPaint(shadowColor);
                    g2.fillRect(0, 0, width, height);

                    g2.setPaint(menuBackground);
                    g2.fillRect(0, 0, iconColumnWidth, height);

                    g2.setPaint(separatorDark);
                    g2.fillRect(iconColumnWidth - 2, 0, 1, height);

                    g2.setPaint(separatorLight);
                    g2.fillRect(iconColumnWidth - 1, 0, 1, height);

                    // A disabled item skips the highlight.
                    active = model.isEnabled();
                }

                // highlight only an enabled item that is armed or rolled over
                if (active) {
                    active = model.isArmed();
                    // With the flag set only arming counts; rollover is checked only with the flag
                    // clear.
                    if (!flag && !active) active = model.isRollover();
                }

                if (active) {
                    // Vertical gradient from y 0 to height minus 2; with the flag clear it is
                    // built once, so later items reuse the first height.
                    if (flag || this.gradient == null) this.gradient = new GradientPaint(2.0F, 0.0F, this.gradientStart, 2.0F, height - 2, this.gradientEnd, false);
                    g2.setPaint(this.gradient);
                    g2.fillRoundRect(2, 0, width - 4, height - 2, 10, 10);
                    g2.setColor(this.borderColor);
                    // The outline is one pixel shorter because a drawn outline covers one more
                    // pixel than a fill of the same size.
                    g2.drawRoundRect(2, 0, width - 4, height - 3, 10, 10);
                }
                g2.setColor(oldColor);
            }
            g2.setPaint(oldPaint);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Text is drawn at x 38 on a baseline of half the height plus 5, e.g. y 17 for a 24 px item.
     */
    protected void paintText(Graphics graphics, JMenuItem item, Rectangle textRect, String text) {
        try {
            ButtonModel model = item.getModel();
            Color oldColor = graphics.getColor();

            if (!model.isEnabled()) graphics.setColor(Color.GRAY);
            else graphics.setColor(Color.WHITE);

            // With the flag set the text is gray whether or not the item is enabled.
            if (Flags.branchFlag) graphics.setColor(Color.GRAY);

            graphics.setFont(Theme.DEFAULT_FONT);
            graphics.drawString(text, iconColumnWidth + 8, item.getHeight() / 2 + 5);
            graphics.setColor(oldColor);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops the colors and gradient, then runs the superclass finalize through finally even if
     * that fails.
     */
    protected void finalize() throws Throwable {
        try {
            releaseColors();
        } finally {
            super.finalize();
        }
    }

    protected void releaseColors() {
        try {
            this.gradient = null;
            this.shadowColor = null;
            this.gradientStart = null;
            this.gradientEnd = null;
            this.borderColor = null;
            this.menuBackground = null;
            this.separatorDark = null;
            this.separatorLight = null;
        } catch (Exception ignored) {
        }
    }
}
