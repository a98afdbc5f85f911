/*
 * Draws a button face for a Swing JButton. paintIcon first picks a background from the button
 * model: a rollover gradient, a pressed or selected gradient, or a plain fill sized to the whole
 * component. It then draws one of four small triangles chosen by the style code given to the
 * constructor. Gradient paints are built on first use and then reused, so their endpoints stay
 * tied to the size seen at that first paint. The caller's paint and color are saved first and
 * restored at the end, and releaseResources, run from finalize, drops every cached object.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.io.Serializable;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.plaf.UIResource;

class GradientButtonIcon implements Icon, UIResource, Serializable {
    /**
     * Selects the arrow: 5 calls paintDownArrow, 1 paintUpArrow, 7 paintRightArrow, 3
     * paintLeftArrow; any other value paints only the background.
     */
    private int style = 1;
    /**
     * Replaced by the component's size on each paintIcon; the arrow methods read it, so they work
     * only after paintIcon has set it.
     */
    private Dimension iconSize = null;
    /**
     * Cached gradients, null until first needed and cleared again by releaseResources.
     */
    private GradientPaint downArrowPaint = null;
    private GradientPaint upArrowPaint = null;
    private GradientPaint rightArrowPaint = null;
    private GradientPaint leftArrowPaint = null;
    private GradientPaint rolloverFillPaint = null;
    private GradientPaint pressedFillPaint = null;
    private GradientPaint rolloverBorderPaint = null;
    private GradientPaint pressedBorderPaint = null;
    protected Dimension arrowSize = null;
    protected Color arrowLightColor = Theme.ARROW_LIGHT;
    protected Color arrowDarkColor = Theme.ARROW_DARK;
    protected Color backgroundColor = new Color(239, 239, 239);
    protected Color rolloverStartColor = Theme.ROLLOVER_START;
    protected Color rolloverEndColor = Theme.ROLLOVER_END;
    protected Color pressedEndColor = Theme.PRESSED_END;
    protected Color pressedStartColor = Theme.PRESSED_START;
    protected Color rolloverBorderStartColor = Theme.ROLLOVER_BORDER_START;
    protected Color rolloverBorderEndColor = Theme.ROLLOVER_BORDER_END;
    protected Color pressedBorderEndColor = new Color(190, 190, 190);
    protected Color pressedBorderStartColor = new Color(72, 72, 72);

    /**
     * Stores the style and starting sizes only; the 16x16 size is overwritten by the component
     * size on the first paint.
     */
    public GradientButtonIcon(int style) {
        try {
            this.style = style;
            this.iconSize = new Dimension(16, 16);
            this.arrowSize = new Dimension(7, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void paintIcon(Component component, Graphics graphics, int x, int y) {
        // Read once per call so every branch sees the same value; with flag 0 each labelled block
        // stops after its first matching branch.
        int flag = ComboState.flag;
        try {
            Graphics2D g2 = (Graphics2D) graphics;
            Paint paint = g2.getPaint();
            Color color = g2.getColor();
            this.iconSize = component.getSize();
            // Assumes a JButton; any other component makes the cast throw, the catch prints the
            // trace and nothing is drawn.
            ButtonModel model = ((JButton) component).getModel();
            background: {
                // Rollover draws a 1-pixel gradient border and fills the inside. For example, a
                // 20x18 button gets drawRect(0,0,19,17) and fillRect(1,1,18,16).
                if (model.isRollover()) {
                    if (this.rolloverBorderPaint == null) {
                        // Horizontal gradient across the full width; it is built only once, so a
                        // later resize keeps the first width.
                        this.rolloverBorderPaint = new GradientPaint(0.0F, 0.0F, this.rolloverBorderStartColor, this.iconSize.width, 0.0F, this.rolloverBorderEndColor, false);
                    }

                    g2.setPaint(this.rolloverBorderPaint);
                    g2.drawRect(0, 0, this.iconSize.width - 1, this.iconSize.height - 1);
                    if (this.rolloverFillPaint == null) {
                        this.rolloverFillPaint = new GradientPaint(1.0F, 1.0F, this.rolloverStartColor, this.iconSize.width - 2, 1.0F, this.rolloverEndColor, false);
                    }

                    g2.setPaint(this.rolloverFillPaint);
                    g2.fillRect(1, 1, this.iconSize.width - 2, this.iconSize.height - 2);
                    if (flag == 0) {
                        break background;
                    }
                }

                // With flag 0 this is reached only without rollover. Pressed or selected gets the
                // pressed border and fill; otherwise the plain background color is used.
                if (model.isPressed() || model.isSelected()) {
                    if (this.pressedBorderPaint == null) {
                        this.pressedBorderPaint = new GradientPaint(0.0F, 0.0F, this.pressedBorderStartColor, this.iconSize.width - 1, 0.0F, this.pressedBorderEndColor, false);
                    }

                    g2.setPaint(this.pressedBorderPaint);
                    g2.drawRect(0, 0, this.iconSize.width - 1, this.iconSize.height - 1);
                    if (this.pressedFillPaint == null) {
                        this.pressedFillPaint = new GradientPaint(1.0F, 1.0F, this.pressedStartColor, this.iconSize.width - 2, 1.0F, this.pressedEndColor, false);
                    }

                    g2.setPaint(this.pressedFillPaint);
                    g2.fillRect(1, 1, this.iconSize.width - 2, this.iconSize.height - 2);
                    if (flag != 0) {
                        g2.setColor(this.backgroundColor);
                        g2.fillRect(0, 0, this.iconSize.width - 1, this.iconSize.height - 1);
                    }
                } else {
                    g2.setColor(this.backgroundColor);
                    g2.fillRect(0, 0, this.iconSize.width - 1, this.iconSize.height - 1);
                }
            }

            arrow: {
                // Style holds a single value, so at most one of these tests matches.
                if (this.style == 5) {
                    this.paintDownArrow(g2, model);
                    if (flag == 0) {
                        break arrow;
                    }
                }

                if (this.style == 1) {
                    this.paintUpArrow(g2, model);
                    if (flag == 0) {
                        break arrow;
                    }
                }

                if (this.style == 7) {
                    this.paintRightArrow(g2, model);
                    if (flag == 0) {
                        break arrow;
                    }
                }

                if (this.style == 3) {
                    this.paintLeftArrow(g2, model);
                }
            }

            // Restoring lets later painting of the button use the caller's color and paint.
            g2.setColor(color);
            g2.setPaint(paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void paintDownArrow(Graphics2D g2, ButtonModel model) {
        try {
            // Centers a 7-wide, 4-row triangle. On a 16x16 face x = 5 and y = 6, giving rows
            // 5..11, 6..10 and 7..9, then the point (8, 9).
            int x = this.iconSize.width / 2 - 3;
            int y = this.iconSize.height / 2 - 2;
            paint: {
                // A disabled button gets flat gray; with flag 0 the gradient below is skipped.
                if (!model.isEnabled()) {
                    g2.setPaint(Color.GRAY);
                    if (ComboState.flag == 0) {
                        break paint;
                    }
                }

                if (this.downArrowPaint == null) {
                    // Cyclic diagonal gradient from the dark color at the top-left to the light
                    // color at the bottom-right of the arrow's box.
                    this.downArrowPaint = new GradientPaint(x, y, this.arrowDarkColor, x + 6, y + 3, this.arrowLightColor, true);
                }

                g2.setPaint(this.downArrowPaint);
            }

            g2.drawLine(x, y, x + 6, y);
            ++y;
            g2.drawLine(x + 1, y, x + 5, y);
            ++y;
            g2.drawLine(x + 2, y, x + 4, y);
            ++y;
            g2.drawLine(x + 3, y, x + 3, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void paintUpArrow(Graphics2D g2, ButtonModel model) {
        try {
            // Same triangle built upward from its widest row. On 16x16, x = 5 and y = 10, so rows
            // 10, 9 and 8, then the point (8, 7).
            int x = this.iconSize.width / 2 - 3;
            int y = this.iconSize.height / 2 + 2;
            paint: {
                if (!model.isEnabled()) {
                    g2.setPaint(Color.GRAY);
                    if (ComboState.flag == 0) {
                        break paint;
                    }
                }

                if (this.upArrowPaint == null) {
                    this.upArrowPaint = new GradientPaint(x, y - 3, this.arrowLightColor, x + 6, y, this.arrowDarkColor, false);
                }

                g2.setPaint(this.upArrowPaint);
            }

            g2.drawLine(x, y, x + 6, y);
            --y;
            g2.drawLine(x + 1, y, x + 5, y);
            --y;
            g2.drawLine(x + 2, y, x + 4, y);
            --y;
            g2.drawLine(x + 3, y, x + 3, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void paintRightArrow(Graphics2D g2, ButtonModel model) {
        try {
            // Vertical strokes of length 7, 5, 3 and 1, stepping left from column x. On 16x16, x =
            // 9 and y = 5, so columns 9 to 6 with the point at (6, 8).
            int x = this.iconSize.width / 2 + 1;
            int y = this.iconSize.height / 2 - 3;
            paint: {
                if (!model.isEnabled()) {
                    g2.setPaint(Color.GRAY);
                    if (ComboState.flag == 0) {
                        break paint;
                    }
                }

                if (this.rightArrowPaint == null) {
                    this.rightArrowPaint = new GradientPaint(x - 3, y, this.arrowLightColor, x, y + 6, this.arrowDarkColor, false);
                }

                g2.setPaint(this.rightArrowPaint);
            }

            g2.drawLine(x, y, x, y + 6);
            --x;
            g2.drawLine(x, y + 1, x, y + 5);
            --x;
            g2.drawLine(x, y + 2, x, y + 4);
            --x;
            g2.drawLine(x, y + 3, x, y + 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void paintLeftArrow(Graphics2D g2, ButtonModel model) {
        try {
            // Same strokes stepping right. On 16x16, x = 6 and y = 5, so columns 6 to 9 with the
            // point at (9, 8).
            int x = this.iconSize.width / 2 - 2;
            int y = this.iconSize.height / 2 - 3;
            paint: {
                if (!model.isEnabled()) {
                    g2.setPaint(Color.GRAY);
                    if (ComboState.flag == 0) {
                        break paint;
                    }
                }

                if (this.leftArrowPaint == null) {
                    this.leftArrowPaint = new GradientPaint(x, y, this.arrowDarkColor, x + 3, y + 6, this.arrowLightColor, false);
                }

                g2.setPaint(this.leftArrowPaint);
            }

            g2.drawLine(x, y, x, y + 6);
            ++x;
            g2.drawLine(x, y + 1, x, y + 5);
            ++x;
            g2.drawLine(x, y + 2, x, y + 4);
            ++x;
            g2.drawLine(x, y + 3, x, y + 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Layout is told 15x15, while painting uses the component's real size.
     */
    public int getIconWidth() {
        return 15;
    }

    public int getIconHeight() {
        return 15;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            this.releaseResources();
        } finally {
            super.finalize();
        }
    }

    /**
     * Nulls every cached paint, size and color, dropping all references the icon holds; any
     * exception is swallowed.
     */
    protected void releaseResources() {
        try {
            this.iconSize = null;
            this.downArrowPaint = null;
            this.upArrowPaint = null;
            this.rightArrowPaint = null;
            this.leftArrowPaint = null;
            this.rolloverFillPaint = null;
            this.pressedFillPaint = null;
            this.rolloverBorderPaint = null;
            this.pressedBorderPaint = null;
            this.arrowSize = null;
            this.arrowLightColor = null;
            this.arrowDarkColor = null;
            this.backgroundColor = null;
            this.rolloverStartColor = null;
            this.rolloverEndColor = null;
            this.pressedEndColor = null;
            this.pressedStartColor = null;
            this.rolloverBorderStartColor = null;
            this.rolloverBorderEndColor = null;
            this.pressedBorderEndColor = null;
            this.pressedBorderStartColor = null;
        } catch (Exception e) {
        }

    }
}
