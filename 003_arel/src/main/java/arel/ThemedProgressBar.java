/*
 * Paints a progress bar by hand: a black background, a fill whose length follows the completed
 * fraction, and a border that is either one rectangle or split into two colors at a tick position.
 * Colors and switches come from static members of ProgressBarOwner, asked about the owner given at
 * construction. The fill paints and the split position are computed on first use and kept in
 * fields. When Settings2.altFlow is set, each branch carries on into the branches after it instead
 * of stopping.
 */
package arel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

class ThemedProgressBar extends JProgressBar
{
    /**
     * Each gradient is built on its first paint with that paint's fill width as its end point, so
     * later size or value changes keep that geometry until clear drops it.
     */
    private GradientPaint themePaint = null;
    private GradientPaint defaultPaint = null;
    private Color borderColor = new Color(51, 51, 51);

    /**
     * -1 means not yet computed; once set, every later paint reuses it and clear leaves it in
     * place.
     */
    private int dividerX = -1;

    final ProgressBarOwner owner;

    public ThemedProgressBar(ProgressBarOwner progressOwner)
    {
        // Orientation 0 is JProgressBar.HORIZONTAL, which both size helpers test for.
        super(0);
        this.owner = progressOwner;
        
        setBorderPainted(false);
    }
    
    public void paintComponent(Graphics g)
    {
        boolean altFlow = Settings2.altFlow;
        try {
            Graphics2D g2d = (Graphics2D) g;

            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

            g2d.setColor(Color.BLACK);
            // The black fill covers the insets as well; everything after this is drawn inside
            // them.
            g2d.fillRect(0, 0, getWidth(), getHeight());

            Insets insets = getInsets();
            int w = getWidth() - (insets.right + insets.left);
            int h = getHeight() - (insets.top + insets.bottom);

            // For example, an inner width of 200 at 40 percent complete gives a fill 80 pixels
            // long.
            int amountFull = computeFillWidth(insets, w, h);

            paint:
            {
                if (ProgressBarOwner.isThemed(this.owner)) {
                    if (this.themePaint == null) {
                        this.themePaint = new GradientPaint(insets.left, insets.top, ProgressBarOwner.gradientStartColor, amountFull, h, ProgressBarOwner.gradientEndColor, true);
                    }

                    g2d.setPaint(this.themePaint);
                    // Without altFlow the theme gradient stays and the red default is skipped;
                    // with it, the default paint replaces the theme one.
                    if (!altFlow) break paint;
                }
                if (this.defaultPaint == null) {
                    // Both stops are red, so this gradient paints one solid color.
                    this.defaultPaint = new GradientPaint(insets.left, insets.top, Color.RED, amountFull, h, Color.RED, true);
                }
                g2d.setPaint(this.defaultPaint);
            }

            // A value of zero or below draws no fill at all.
            if (getValue() > 0) {
                g2d.fillRect(insets.left, insets.top, amountFull, h);
            }

            if (ProgressBarOwner.isBorderEnabled(this.owner)) {
                if (ProgressBarOwner.isSingleColorBorder(this.owner)) {
                    g2d.setColor(ProgressBarOwner.getBorderColor(this.owner));
                    g2d.drawRect(insets.left, insets.top, w - 1, h - 1);
                    if (!altFlow) return;
                }

                if (this.dividerX < 0) {
                    this.dividerX = computeTickOffset(insets, w, h);
                }

                g2d.setColor(ProgressBarOwner.getBorderColor(this.owner));
                // Top, left and bottom edges up to the divider take the border color, and the
                // remainder color takes the rest of the top and bottom plus the right edge; with a
                // divider of 50 and w 200, the first 50 pixels of the top edge are in the border
                // color.
                g2d.drawLine(insets.left, insets.top, insets.left + this.dividerX, insets.top);
                g2d.drawLine(insets.left, insets.top, insets.left, insets.top + h - 1);
                g2d.drawLine(insets.left, insets.top + h - 1, insets.left + this.dividerX, insets.top + h - 1);

                g2d.setColor(ProgressBarOwner.getRemainderBorderColor(this.owner));
                g2d.drawLine(insets.left + this.dividerX, insets.top, insets.left + w - 1, insets.top);
                g2d.drawLine(insets.left + w - 1, insets.top, insets.left + w - 1, insets.top + h - 1);
                g2d.drawLine(insets.left + this.dividerX, insets.top + h - 1, insets.left + w - 1, insets.top + h - 1);
                if (!altFlow) return;
            }

            // Reached when the border is switched off or altFlow is set, and draws one plain
            // rectangle.
            g2d.setColor(ProgressBarOwner.getBorderColor(this.owner));
            g2d.drawRect(insets.left, insets.top, w - 1, h - 1);
        } catch(Exception ignored) {
        }
    }

    protected int computeTickOffset(Insets insets, int width, int height)
    {
        int i = 0;

        try {
            BoundedRangeModel model = getModel();

            double range = model.getMaximum() - model.getMinimum();

            // For min 0, max 3600 and tickMinutes 15, the ratio is 900 / 3600 = 0.25, so a width
            // of 200 gives 50. A zero range makes this division Infinity or NaN without throwing,
            // and the check below skips it, leaving 0.
            double ratio = ((double) (ProgressBarOwner.tickMinutes * 60) - model.getMinimum()) / range;

            if (model.getMaximum() - model.getMinimum() != 0) {
                if (getOrientation() == 0) {
                    i = (int) Math.round(width * ratio);
                    if (!Settings2.altFlow) return i;
                }

                i = (int) Math.round(height * ratio);
            }
        }
        catch (java.lang.Exception ignored)
        {
        }

        return i;
    }

    /**
     * Not wrapped in a try of its own; paintComponent's catch absorbs anything it throws. A
     * horizontal bar scales the width by getPercentComplete, a vertical one the height.
     */
    protected int computeFillWidth(Insets insets, int width, int height)
    {
        int i = 0;

        BoundedRangeModel model = getModel();
        if (model.getMaximum() - model.getMinimum() != 0) {
            if (getOrientation() == 0) {
                i = (int) Math.round(width * getPercentComplete());
                if (!Settings2.altFlow) return i;
            }

            i = (int) Math.round(height * getPercentComplete());
        }

        return i;
    }

    /**
     * With the paints dropped, the next paint rebuilds them from the fill width current at that
     * time.
     */
    public void clear()
    {
        try {
            this.themePaint = null;
            this.defaultPaint = null;
            this.borderColor = null;
        } catch (java.lang.Exception ignored) {
        }
    }
}
