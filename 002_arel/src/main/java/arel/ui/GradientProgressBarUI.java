/*
 * A Swing progress-bar UI whose paint method picks one of three painters: indeterminate cells, a
 * vertical fill or a horizontal fill. After the painter runs, the progress string is drawn in a
 * finally block. The painters share GradientPaint fields: the border and track paints are built
 * once and reused, while the cell and fill paints are rebuilt by the determinate painters on every
 * call. installDefaults must run before any painting, because every coordinate comes from the size
 * it caches. A SliderChangeListener is the only listener this class installs.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Paints the bar as a rounded double border around a two-tone grey track, with a green fill split
 * into a light upper half and a dark lower half (left and right on a vertical bar). All geometry
 * comes from cachedWidth and cachedHeight, taken once in installDefaults, not from the
 * component's current size.
 */
public class GradientProgressBarUI extends BasicProgressBarUI {
    /**
     * The two border paints are built on first use from the cachedHeight of that moment, then kept
     * and shared by all three painters.
     */
    private GradientPaint outerBorderPaint = null;
    private GradientPaint innerBorderPaint = null;
    public static final Color outerBorderTop = Theme.borderTopColor;
    public static final Color outerBorderBottom = Theme.borderBottomColor;
    public static final Color innerBorderTop = Theme.borderTopColor;
    public static final Color innerBorderBottom = new Color(243, 243, 243);
    public static final Color trackTop = new Color(239, 239, 239);
    public static final Color trackTopEnd = new Color(218, 218, 218);
    public static final Color trackBottom = new Color(202, 202, 202);
    public static final Color trackBottomEnd = new Color(213, 213, 213);
    public static final Color fillLightTop = new Color(212, 240, 214);
    public static final Color fillLightBottom = new Color(125, 204, 137);
    public static final Color fillDarkTop = new Color(21, 124, 31);
    public static final Color fillDarkBottom = new Color(115, 254, 184);
    public static final Color cellBorderBottom = new Color(203, 239, 203);
    public static final Color cellBorderTop = new Color(60, 202, 78);
    public static final Color highlightWhite = Color.WHITE;
    public static final Color highlightLight = new Color(171, 237, 173);
    public static final Color highlightStrong = new Color(53, 213, 56);
    /**
     * The track paints are built once, like the border paints, and reused.
     */
    private GradientPaint trackPaintTop = null;
    private GradientPaint trackPaintBottom = null;
    /**
     * The fill and cell paints are replaced on every determinate paint; the indeterminate painter
     * creates them only while they are still null.
     */
    private GradientPaint fillPaintTop = null;
    private GradientPaint fillPaintBottom = null;
    private GradientPaint cellPaint = null;
    /**
     * Read only by paint to choose the painter. paintString checks the JProgressBar's own
     * isIndeterminate instead, so the two flags can differ.
     */
    private boolean indeterminate = false;
    /**
     * Read and written only through animationOffsetOf and updateAnimationOffset; the painters here
     * do not read it.
     */
    private int animationOffset = 0;
    /**
     * Zero until installDefaults runs; with zero sizes the rectangles have zero or negative sizes.
     */
    private int cachedWidth = 0;
    private int cachedHeight = 0;

    public static ComponentUI createUI(JComponent comp) {
        return new GradientProgressBarUI();
    }

    /**
     * Only sets the flag that paint reads; the progress bar itself is not changed and no repaint
     * is requested.
     */
    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        try {
            // The preferred size is used, falling back to the current size only when it is null,
            // so a bar laid out at another size is still drawn at its preferred size.
            Dimension d = progressBar.getPreferredSize();
            if (RDialog.sStateFlag == 0) {
                if (d == null) {
                    d = progressBar.getSize();
                }
            }
            if (d != null) {
                cachedWidth = d.width;
                cachedHeight = d.height;
            }
            // Opaque with no border, because the painters draw their own double border.
            progressBar.setOpaque(true);
            progressBar.setBorder(null);
            progressBar.setBorderPainted(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void installListeners() {
        try {
            // Replaces the base class's protected changeListener field so that uninstallListeners
            // removes the same object. super.installListeners is not called, so only this listener
            // is registered here.
            changeListener = new SliderChangeListener(this);
            progressBar.addChangeListener(changeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void uninstallListeners() {
        try {
            progressBar.removeChangeListener(changeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getAnimationOffset() {
        return this.animationOffset;
    }

    private void setAnimationOffset(int newAnimationOffest) {
        this.animationOffset = newAnimationOffest;
    }

    @Override
    public void paint(Graphics graphics, JComponent component) {
        int state = RDialog.sStateFlag;
        try {
            Graphics2D g2D = (Graphics2D) graphics;
            g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // Antialiasing keeps the rounded borders smooth.
            g2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            // 1 selects the indeterminate painter; otherwise the variable is reused below to hold
            // the orientation.
            int mode = this.indeterminate ? 1 : 0;
            GradientProgressBarUI target;
            chooseTarget: {
                if (state == 0) {
                    if (mode != 0) {
                        paintIndeterminate(g2D, component);
                        if (state == 0) {
                            return;
                        }
                    }
                    target = this;
                    if (state != 0) {
                        break chooseTarget;
                    }
                    mode = target.progressBar.getOrientation();
                }
                // 1 is JProgressBar.VERTICAL
                if (mode == 1) {
                    paintVertical(g2D, component);
                    if (state == 0) {
                        return;
                    }
                }
                target = this;
            }
            // Any orientation other than vertical is painted horizontally.
            target.paintHorizontal(g2D, component);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if a painter returned early or threw. The string area is the cached size
            // minus insets, e.g. 200x20 with zero insets gives a 200x20 area and getAmountFull(b,
            // 200, 20).
            if (progressBar.isStringPainted()) {
                Insets b = progressBar.getInsets();
                paintString(graphics, b.left, b.top, cachedWidth - b.left - b.right, cachedHeight - b.top - b.bottom, getAmountFull(b, cachedWidth, cachedHeight), b);
            }
        }
    }

    public void paintHorizontal(Graphics2D g2D, JComponent component) {
        int state = RDialog.sStateFlag;
        try {
            // amountFull is measured against the cached size and insets, not the live component
            // bounds, using the track width inside the two borders.
            int amountFull = getAmountFull(progressBar.getInsets(), cachedWidth - 4, cachedHeight);
            int left = 0;
            int top = 0;
            GradientPaint borderPaint = this.outerBorderPaint;
            GradientProgressBarUI self;
            borders: {
                if (state == 0) {
                    if (borderPaint == null) {
                        // The outer border is a rounded rectangle from (0,0), one pixel short of
                        // the cached size, with a cyclic vertical gradient.
                        this.outerBorderPaint = new GradientPaint(left, top, outerBorderTop, left, cachedHeight - 1, outerBorderBottom, true);
                    }
                    g2D.setPaint(this.outerBorderPaint);
                    g2D.drawRoundRect(left, top, cachedWidth - 1, cachedHeight - 1, 4, 4);
                    left++;
                    top++;
                    self = this;
                    if (state != 0) {
                        break borders;
                    }
                    borderPaint = self.innerBorderPaint;
                }
                if (borderPaint == null) {
                    // The inner border sits one pixel inside the outer one and is two pixels
                    // smaller in each direction.
                    innerBorderPaint = new GradientPaint(left, top, innerBorderTop, left, cachedHeight - 3, innerBorderBottom, true);
                }
                g2D.setPaint(innerBorderPaint);
                g2D.drawRoundRect(left, top, cachedWidth - 3, cachedHeight - 3, 4, 4);
                left++;
                top++;
                self = this;
            }
            // With cachedHeight 20 this gives 9: the upper track fills rows 2 to 10, then top
            // becomes 10 and the lower track is 8 rows tall.
            int halfHeight = (self.cachedHeight - 4) / 2 + 1;
            GradientPaint trackPaint = this.trackPaintTop;
            track: {
                if (state == 0) {
                    if (trackPaint == null) {
                        this.trackPaintTop = new GradientPaint(left, top, trackTop, left, halfHeight, trackTopEnd, true);
                    }
                    g2D.setPaint(this.trackPaintTop);
                    g2D.fillRect(left, top, cachedWidth - 4, halfHeight);
                    top = halfHeight + 1;
                    halfHeight--;
                    if (state != 0) {
                        break track;
                    }
                    trackPaint = trackPaintBottom;
                }
                if (trackPaint == null) {
                    trackPaintBottom = new GradientPaint(left, top, trackBottom, left, halfHeight, trackBottomEnd, true);
                }
                g2D.setPaint(trackPaintBottom);
                // x is the literal 2, the same value left holds after the two border steps.
                g2D.fillRect(2, top, cachedWidth - 4, halfHeight);
            }
            int gradientEnd = amountFull;
            if (state == 0) {
                if (gradientEnd == 0) {
                    // With no progress only the border and track are drawn; paint's finally block
                    // still draws the string.
                    return;
                }
                // The cell outline runs from (1,1), amountFull wide and cachedHeight-3 tall, e.g.
                // 17 for a height of 20.
                int cellHeight = cachedHeight - 3;
                left = 1;
                top = 1;
                this.cellPaint = null;
                this.cellPaint = new GradientPaint(left, top, cellBorderTop, left, cellHeight, cellBorderBottom, true);
                g2D.setPaint(this.cellPaint);
                g2D.drawRect(left, top, amountFull, cellHeight);
                left++;
                top++;
                halfHeight = cellHeight / 2;
                // Each half of the fill is a cyclic horizontal gradient that repeats every
                // gradientEnd pixels, e.g. amountFull 100 gives 49. The light half is halfHeight
                // rows tall, e.g. rows 2 to 9 at height 20.
                gradientEnd = (amountFull - 2) / 2;
            }
            this.fillPaintTop = null;
            this.fillPaintTop = new GradientPaint(left, top, fillLightBottom, gradientEnd, top, fillLightTop, true);
            g2D.setPaint(this.fillPaintTop);
            g2D.fillRect(left, top, amountFull, halfHeight);
            // The dark half starts at halfHeight+1 and is one row taller, e.g. rows 9 to 17.
            int lowerTop = halfHeight + 1;
            int lowerHeight = halfHeight + 1;
            this.fillPaintBottom = null;
            this.fillPaintBottom = new GradientPaint(left, lowerTop, fillDarkTop, gradientEnd, lowerTop, fillDarkBottom, true);
            g2D.setPaint(this.fillPaintBottom);
            g2D.fillRect(left, lowerTop, amountFull, lowerHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the border and track as paintHorizontal draws them; the fill is paintHorizontal's
     * turned upright, rising from the bottom. An edit to one painter needs the same edit in the
     * other.
     */
    public void paintVertical(Graphics2D g2D, JComponent component) {
        int state = RDialog.sStateFlag;
        try {
            // Here the amount is measured against the height inside the borders instead of the
            // width.
            int amountFull = getAmountFull(progressBar.getInsets(), cachedWidth, cachedHeight - 4);
            int left = 0;
            int top = 0;
            GradientPaint borderPaint = this.outerBorderPaint;
            GradientProgressBarUI self;
            borders: {
                if (state == 0) {
                    if (borderPaint == null) {
                        this.outerBorderPaint = new GradientPaint(left, top, outerBorderTop, left, cachedHeight - 1, outerBorderBottom, true);
                    }
                    g2D.setPaint(this.outerBorderPaint);
                    g2D.drawRoundRect(left, top, cachedWidth - 1, cachedHeight - 1, 4, 4);
                    left++;
                    top++;
                    self = this;
                    if (state != 0) {
                        break borders;
                    }
                    borderPaint = self.innerBorderPaint;
                }
                if (borderPaint == null) {
                    innerBorderPaint = new GradientPaint(left, top, innerBorderTop, left, cachedHeight - 3, innerBorderBottom, true);
                }
                g2D.setPaint(innerBorderPaint);
                g2D.drawRoundRect(left, top, cachedWidth - 3, cachedHeight - 3, 4, 4);
                left++;
                top++;
                self = this;
            }
            int halfHeight = (self.cachedHeight - 4) / 2 + 1;
            GradientPaint trackPaint = this.trackPaintTop;
            track: {
                if (state == 0) {
                    if (trackPaint == null) {
                        this.trackPaintTop = new GradientPaint(left, top, trackTop, left, halfHeight, trackTopEnd, true);
                    }
                    g2D.setPaint(this.trackPaintTop);
                    g2D.fillRect(left, top, cachedWidth - 4, halfHeight);
                    top = halfHeight + 1;
                    halfHeight--;
                    if (state != 0) {
                        break track;
                    }
                    trackPaint = trackPaintBottom;
                }
                if (trackPaint == null) {
                    trackPaintBottom = new GradientPaint(left, top, trackBottom, left, halfHeight, trackBottomEnd, true);
                }
                g2D.setPaint(trackPaintBottom);
                g2D.fillRect(2, top, cachedWidth - 4, halfHeight);
            }
            int gradientEnd = amountFull;
            if (state == 0) {
                if (gradientEnd == 0) {
                    return;
                }
                // Named as in paintHorizontal but here it is the cell's width, cachedWidth-3.
                int cellHeight = cachedWidth - 3;
                left = 1;
                // Places the cell so that it ends two pixels above the bottom, e.g. height 200 and
                // amount 50 give top 148.
                top = cachedHeight - 2 - amountFull;
                this.cellPaint = null;
                this.cellPaint = new GradientPaint(left, top, cellBorderTop, cellHeight, top, cellBorderBottom, true);
                g2D.setPaint(this.cellPaint);
                g2D.drawRect(left, top, cellHeight, amountFull);
                left++;
                top++;
                halfHeight = cellHeight / 2;
                // The gradient runs vertically over half the fill, e.g. top 149 and amount 50 give
                // an end at 173.
                gradientEnd = top + (amountFull - 2) / 2;
            }
            this.fillPaintTop = null;
            this.fillPaintTop = new GradientPaint(left, top, fillLightBottom, left, gradientEnd, fillLightTop, true);
            g2D.setPaint(this.fillPaintTop);
            // The light half is a left column halfHeight wide; with cachedWidth 20 that is 8
            // pixels starting at x=2.
            g2D.fillRect(left, top, halfHeight, amountFull - 1);
            int lowerTop = halfHeight + 1;
            int lowerHeight = halfHeight + 1;
            this.fillPaintBottom = null;
            // The dark half is a right column starting at halfHeight+1, one pixel wider than the
            // light one.
            this.fillPaintBottom = new GradientPaint(lowerTop, top, fillDarkTop, lowerTop, gradientEnd, fillDarkBottom, true);
            g2D.setPaint(this.fillPaintBottom);
            g2D.fillRect(lowerTop, top, lowerHeight, amountFull - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void paintIndeterminate(Graphics2D g2D, JComponent component) {
        int state = RDialog.sStateFlag;
        try {
            // The cells are measured against the full cached size, without subtracting the
            // borders.
            int amountFull = getAmountFull(progressBar.getInsets(), cachedWidth, cachedHeight);
            int left = 0;
            int top = 0;
            GradientPaint borderPaint = this.outerBorderPaint;
            GradientProgressBarUI self;
            borders: {
                if (state == 0) {
                    if (borderPaint == null) {
                        this.outerBorderPaint = new GradientPaint(left, top, outerBorderTop, left, cachedHeight - 1, outerBorderBottom, true);
                    }
                    g2D.setPaint(this.outerBorderPaint);
                    g2D.drawRoundRect(left, top, cachedWidth - 1, cachedHeight - 1, 4, 4);
                    left++;
                    top++;
                    self = this;
                    if (state != 0) {
                        break borders;
                    }
                    borderPaint = self.innerBorderPaint;
                }
                if (borderPaint == null) {
                    innerBorderPaint = new GradientPaint(left, top, innerBorderTop, left, cachedHeight - 3, innerBorderBottom, true);
                }
                g2D.setPaint(innerBorderPaint);
                g2D.drawRoundRect(left, top, cachedWidth - 3, cachedHeight - 3, 4, 4);
                left++;
                top++;
                self = this;
            }
            int halfHeight = (self.cachedHeight - 4) / 2 + 1;
            GradientPaint trackPaint = this.trackPaintTop;
            track: {
                if (state == 0) {
                    if (trackPaint == null) {
                        this.trackPaintTop = new GradientPaint(left, top, trackTop, left, halfHeight, trackTopEnd, true);
                    }
                    g2D.setPaint(this.trackPaintTop);
                    g2D.fillRect(left, top, cachedWidth - 4, halfHeight);
                    top = halfHeight + 1;
                    halfHeight--;
                    if (state != 0) {
                        break track;
                    }
                    trackPaint = trackPaintBottom;
                }
                if (trackPaint == null) {
                    trackPaintBottom = new GradientPaint(left, top, trackBottom, left, halfHeight, trackBottomEnd, true);
                }
                g2D.setPaint(trackPaintBottom);
                g2D.fillRect(2, top, cachedWidth - 4, halfHeight);
            }
            int boxCount = amountFull;
            if (state == 0) {
                if (boxCount == 0) {
                    return;
                }
                // one cell every 8 pixels
                boxCount = amountFull / 8;
            }
            // Each cell's outline is drawn at width 6 and the next cell starts 8 pixels to the
            // right.
            int boxWidth = 6;
            int boxHeight = cachedHeight - 3;
            int boxLeft = 1;
            int boxTop = 1;
            if (state == 0) {
                // cellPaint is shared with the determinate painters, which rebuild it on every
                // call, paintHorizontal with these same parameters.
                if (this.cellPaint == null) {
                    this.cellPaint = new GradientPaint(boxLeft, boxTop, cellBorderTop, boxLeft, boxHeight, cellBorderBottom, true);
                }
                g2D.setPaint(this.cellPaint);
            }
            int offset = boxLeft;
            int outlineIndex = 0;
            while (true) {
                if (outlineIndex < boxCount) {
                    g2D.drawRect(offset, boxTop, boxWidth, boxHeight);
                    offset += 8;
                    outlineIndex++;
                    if (state != 0) {
                        break;
                    }
                    if (state == 0) {
                        continue;
                    }
                }
                // The fill sits one pixel inside the outlines and splits the height in two, e.g.
                // 17 becomes an upper half of 8 rows starting at row 2.
                boxLeft++;
                boxTop++;
                boxHeight /= 2;
                break;
            }
            if (state == 0) {
                // fillPaintTop and fillPaintBottom are shared with the determinate painters, which
                // replace them with their own gradients on each call. The vertical gradients here
                // are built only while a field is still null.
                if (this.fillPaintTop == null) {
                    this.fillPaintTop = new GradientPaint(boxLeft, boxTop, fillLightTop, boxLeft, boxHeight, fillLightBottom, true);
                }
                g2D.setPaint(this.fillPaintTop);
                // The offset is reset so that each row of cells starts again from the left.
                offset = boxLeft;
            }
            int upperIndex = 0;
            while (true) {
                if (upperIndex < boxCount) {
                    g2D.fillRect(offset, boxTop, boxWidth, boxHeight);
                    offset += 8;
                    upperIndex++;
                    if (state != 0) {
                        break;
                    }
                    if (state == 0) {
                        continue;
                    }
                }
                GradientProgressBarUI target = this;
                darkPaint: {
                    if (state == 0) {
                        if (target.fillPaintBottom != null) {
                            break darkPaint;
                        }
                        target = this;
                    }
                    target.fillPaintBottom = new GradientPaint(boxLeft, boxTop, fillDarkTop, boxLeft, boxHeight, fillDarkBottom, true);
                }
                // The lower row starts just below the upper half and is one row taller, e.g. row 9
                // with height 9.
                boxTop = boxHeight + 1;
                boxHeight++;
                g2D.setPaint(this.fillPaintBottom);
                offset = boxLeft;
                break;
            }
            int lowerIndex = 0;
            while (lowerIndex < boxCount) {
                g2D.fillRect(offset, boxTop, boxWidth, boxHeight);
                offset += 8;
                lowerIndex++;
                if (state != 0 || state != 0) {
                    return;
                }
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void paintString(Graphics g, int x, int y, int width, int height, int fillStart, Insets b) {
        int i = RDialog.sStateFlag;
        try {
            // For an indeterminate bar the highlighted span is the animated box from getBox;
            // otherwise it runs from x for fillStart pixels, which paint passes as the filled
            // amount.
            if (i == 0 && progressBar.isIndeterminate()) {
                boxRect = getBox(boxRect);
                drawProgressString(g, x, y, width, height, (int) boxRect.getX(), (int) boxRect.getWidth(), b);
                if (i == 0) {
                    return;
                }
            }
            drawProgressString(g, x, y, width, height, x, fillStart, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the string twice: once in the selection background colour over the whole bar, then in
     * the selection foreground colour clipped to the filled span, so the text contrasts with both
     * track and fill. The clip is restored afterward.
     */
    private void drawProgressString(Graphics g, int x, int y, int width, int height, int fillStart, int amountFull, Insets b) {
        int i = RDialog.sStateFlag;
        if (i == 0 && !(g instanceof Graphics2D)) {
            return;
        }
        try {
            Graphics2D g2D = (Graphics2D) g;
            String progressString = progressBar.getString();
            g2D.setFont(progressBar.getFont());
            Point renderLocation = getStringPlacement(g2D, progressString, x, y, width, height);
            Rectangle oldClip = g2D.getClipBounds();
            g2D.setColor(getSelectionBackground());
            g2D.drawString(progressString, renderLocation.x, renderLocation.y);
            g2D.setColor(getSelectionForeground());
            g2D.clipRect(fillStart, y, amountFull, height);
            g.drawString(progressString, renderLocation.x, renderLocation.y);
            g2D.setClip(oldClip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Point getStringPlacement(Graphics g, String progressString, int x, int y, int width, int height) {
        try {
            FontMetrics fontSizer = progressBar.getFontMetrics(progressBar.getFont());
            // Centers the text with integer halves, e.g. width 200 and text width 40 give x+80.
            // The baseline is y+(height+ascent-leading-descent)/2, e.g. 20, 12, 0 and 3 give y+14.
            // A null return makes the caller throw, and its catch prints the exception.
            return new Point(x + Math.round(width / 2 - fontSizer.stringWidth(progressString) / 2), y + (height + fontSizer.getAscent() - fontSizer.getLeading() - fontSizer.getDescent()) / 2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void finalize() {
        try {
            // Drops the references to the bar, the listener and the box rectangle.
            this.progressBar = null;
            this.changeListener = null;
            this.boxRect = null;
        } catch (Throwable th) {
        }
    }

    /**
     * Package-level access to private state; getProgressBar and progressBarOf return the same
     * field.
     */
    static JProgressBar getProgressBar(GradientProgressBarUI ui) {
        return ui.progressBar;
    }

    static int animationOffsetOf(GradientProgressBarUI ui) {
        return ui.getAnimationOffset();
    }

    static void updateAnimationOffset(GradientProgressBarUI ui, int offset) {
        ui.setAnimationOffset(offset);
    }

    static JProgressBar progressBarOf(GradientProgressBarUI ui) {
        return ui.progressBar;
    }
}
