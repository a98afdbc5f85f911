/*
 * Paints a JSlider with a hand-drawn striped track and an image-based thumb instead of the Basic
 * look's own drawing. Construction sizes thumbRect and builds mouse listeners, and the static
 * dispatch methods route press, release and hover events to private handlers that set thumbPressed
 * and thumbHovered, which paintThumb reads to choose a thumb frame. paint refreshes the geometry
 * and calls paintTrack before paintThumb, so the thumb lies over the track. Most methods branch on
 * RDialog.sStateFlag, and the value 0 takes the full path described below. Images are loaded on
 * first use and cached in fields that releaseResources clears.
 */
package arel.ui;

import arel.ImageResources;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

class ThumbSliderUI extends BasicSliderUI {

    /**
     * When false and the flag is 0, paintThumb draws nothing and updateThumbHover ignores mouse
     * movement; setArmed and setTrackListening change it.
     */
    private boolean armed = true;
    private JSlider slider = null;
    /**
     * Thumb strip for the compact thumb, split into five equal-width columns, of which frames 0 to
     * 3 are drawn; paintThumb loads it.
     */
    private Image thumbImage = null;
    private Icon thumbIcon = null;
    /**
     * Disabled-state thumb icon, loaded by paintThumb on first use.
     */
    private Icon thumbIconAlt = null;
    private ImageIcon trackIcon = null;
    /**
     * Rectangle the track stripes or the track image are painted into, built by updateTrackRect
     * from the slider size and the base class's trackRect.
     */
    private Rectangle trackBounds = null;
    private boolean thumbHovered = false;
    private boolean thumbPressed = false;
    private MouseListener thumbMouseListener = null;
    private MouseMotionListener thumbMotionListener = null;

    /**
     * Colour of the top row of the filled horizontal track, created on first use in paintTrack;
     * the shades below colour the other 1-pixel rows or columns, and releaseResources sets all of
     * them to null.
     */
    private Color accentColor = null;
    private Color lightShade = Theme.TRACK_SHADE;
    private Color darkShade = new Color(70, 70, 70);
    private Color greenShade = new Color(80, 113, 70);
    private Color blackShade = Color.BLACK;
    private Color grayShade = new Color(32, 32, 32);
    private Color darkGreen = new Color(52, 118, 32);
    private Color brightGreen = new Color(58, 240, 2);
    private boolean paintEndCaps = true;
    /**
     * Selects the 10x17 thumb size and the strip-based thumb painting instead of the single thumb
     * icons.
     */
    private boolean compactThumb = false;

    /**
     * Swing factory hook; the component passed in must be a JSlider, or the cast throws
     * ClassCastException.
     */
    public static ComponentUI createUI(JComponent b) {
        return new ThumbSliderUI((JSlider) b);
    }

    public ThumbSliderUI(JSlider slider) {
        this(slider, false);
    }

    /**
     * trackRect and thumbRect are created before calculateThumbSize, which writes into thumbRect.
     * The mouse listeners are made here, attached when this UI is installed (ahead of the base
     * class's track listener) and removed when it is uninstalled. A failure is printed and leaves
     * the UI partly set up.
     */
    public ThumbSliderUI(JSlider s, boolean compact) {
        super(s);
        // Must be set before calculateThumbSize below, because getThumbSize reads it to choose
        // between the 10x17 and 13x13 sizes.
        this.compactThumb = compact;

        try {
            slider = s;
            // Non-opaque, so the parent's background shows around the thin track and the thumb,
            // which are all this UI paints.
            s.setOpaque(false);
            trackRect = new Rectangle();
            thumbRect = new Rectangle();
            calculateThumbSize();

            thumbMouseListener = new ThumbSliderMouseAdapter(this);
            thumbMotionListener = new ToMouseMotionListener(this);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void installUI(JComponent c) {
        c.addMouseListener(thumbMouseListener);
        c.addMouseMotionListener(thumbMotionListener);
        super.installUI(c);
    }

    @Override
    public void uninstallUI(JComponent c) {
        c.removeMouseListener(thumbMouseListener);
        c.removeMouseMotionListener(thumbMotionListener);
        super.uninstallUI(c);
    }

    /**
     * With the flag at 0, the argument works inversely on armed: true sets armed to false and
     * leaves the base trackListener removed, so clicks and drags no longer move the slider and the
     * thumb is not painted; false sets armed to true and registers the listener again.
     */
    public void setTrackListening(boolean track) {
        int stateFlag = RDialog.sStateFlag;

        try {
            boolean armedState = track;
            if (stateFlag == 0)
                armedState = !armedState;

            setArmed(armedState);

            if (stateFlag == 0) {
                // Removing the listener first means the later add never registers trackListener
                // twice, however often this is called.
                slider.removeMouseListener(trackListener);

                if (track == true) {
                    return;
                }

                slider.addMouseListener(trackListener);
            } else {
                slider.addMouseListener(trackListener);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * With the flag at 0, false makes paintTrack stop after the filled section, so neither the
     * unfilled section nor the disabled-state track image is drawn.
     */
    public void setPaintEndCaps(boolean paint) {
        paintEndCaps = paint;
    }

    /**
     * Uses 10x17 for a compact thumb and 13x13 otherwise, swapping width and height for a vertical
     * slider, so a vertical compact thumb is 17 wide and 10 high. A new Dimension is returned on
     * each call, left at 0x0 if anything fails.
     */
    @Override
    protected Dimension getThumbSize() {
        int stateFlag = RDialog.sStateFlag;
        Dimension size = new Dimension();

        try {
            Dimension ds = null;

            if (compactThumb == true) {
                ds = new Dimension(10, 17);
            } else {
                ds = new Dimension(13, 13);
            }

            if (stateFlag == 0) {
                if (slider.getOrientation() == 0 /* HORIZONTAL */) {
                    size.width = ds.width;
                    size.height = ds.height;
                } else {
                    size.width = ds.height;
                    size.height = ds.width;
                }
            } else {
                // With a non-zero flag only the height is set, taken from the first dimension's
                // width, and the width stays 0.
                size.height = ds.width;
            }

            ds = null;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return size;
    }

    /**
     * Takes the size from getThumbSize. Only the size of thumbRect changes here; its position is
     * set by calculateThumbLocation.
     */
    @Override
    protected void calculateThumbSize() {
        try {
            Dimension size = getThumbSize();
            thumbRect.setSize(size.width, size.height);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Marks the thumb as pressed only when the press falls inside thumbRect, and repaints just
     * that area so paintThumb can show the pressed frame.
     */
    private void handleThumbPress(MouseEvent e) {
        int stateFlag = RDialog.sStateFlag;

        try {
            if (stateFlag == 0) {
                if (thumbRect == null)
                    return;
            }

            if (!thumbRect.contains(e.getPoint()))
                return;

            thumbPressed = true;
            slider.repaint(thumbRect);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * With the flag at 0, a release that had no earlier press on the thumb returns without
     * repainting.
     */
    private void handleThumbRelease(MouseEvent e) {
        try {
            if (RDialog.sStateFlag == 0) {
                if (thumbPressed == false) {
                    return;
                }
            }

            thumbPressed = false;
            slider.repaint(thumbRect);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * With the flag at 0, hovering is true only while the thumb is armed and the pointer lies
     * inside thumbRect, and an unarmed thumb keeps its previous hover state. With a non-zero flag,
     * hovering simply follows armed. The thumb area is repainted on every call, even when the
     * state has not changed.
     */
    private void updateThumbHover(MouseEvent e) {
        int stateFlag = RDialog.sStateFlag;

        try {
            if (stateFlag == 0) {
                if (thumbRect == null)
                    return;

            }

            boolean inside = armed;
            if (stateFlag == 0) {
                if (inside == false)
                    return;

                inside = thumbRect.contains(e.getPoint());
            }

            if (inside == true) {
                thumbHovered = true;
            } else {
                thumbHovered = false;
            }

            slider.repaint(thumbRect);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Derives trackBounds, a strip 4 pixels thick centred across the slider, from the component
     * size. With the flag at 0 it first runs calculateGeometry so that trackRect is current, and
     * it gives up if that call throws.
     */
    protected void updateTrackRect() {
        int stateFlag = RDialog.sStateFlag;

        if (stateFlag == 0) {
            if (slider == null)
                return;

            try {
                calculateGeometry();
            } catch (Exception ignored) {
                ignored.printStackTrace();
                return;
            }
        }

        try {
            Dimension size = slider.getSize();
            Dimension ds = new Dimension(80, 4);
            trackBounds = new Rectangle();

            if (stateFlag == 0) {
                if (slider.getOrientation() == 0 /* HORIZONTAL */) {
                    trackBounds.width = trackRect.width;
                    trackBounds.x = 0;
                    trackBounds.height = ds.height;
                    // Centres the strip vertically: a slider 20 high gives y = 10 - 2 = 8. The
                    // early return keeps x at 0, so the horizontal strip starts at the component's
                    // left edge.
                    trackBounds.y = size.height / 2 - trackBounds.height / 2;
                    return;
                }

                // A vertical track runs the slider height less trackBuffer at each end; for
                // example, height 200 with a trackBuffer of 7 gives y 7 and height 186.
                trackBounds.height = size.height - trackBuffer * 2;
                trackBounds.y = trackBuffer;
                trackBounds.width = ds.height;
            }

            // Centres the strip horizontally: a vertical slider 20 wide gives x = 10 - 2 = 8.
            trackBounds.x = size.width / 2 - trackBounds.width / 2;
            ds = null;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Replaces the base painting, so only the track and the thumb are drawn and ticks, labels and
     * focus are not painted here. Changes to insets and orientation are checked first so that the
     * geometry used below is current.
     */
    @Override
    public void paint(Graphics g, JComponent c) {
        int stateFlag = RDialog.sStateFlag;

        try {
            recalculateIfInsetsChanged();
            recalculateIfOrientationChanged();
            Rectangle clipRect = g.getClipBounds();

            {
                boolean paint = clipRect.intersects(trackRect);

                // With the flag at 0, calculateGeometry runs only when the clip misses trackRect
                // and the slider paints its track; with any other flag it runs when the clip does
                // intersect trackRect.
                if (stateFlag == 0) {
                    if (paint == false) {
                        paint = slider.getPaintTrack();
                        if (paint) {
                            calculateGeometry();
                        }
                    }
                } else if (paint) {
                    calculateGeometry();
                }
            }

            Graphics2D g2D = (Graphics2D) g;
            g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            // The current paint and colour are saved so the colours set while drawing the track do
            // not carry over to later painting; the rendering hints set above stay on g.
            Paint p = g2D.getPaint();
            Color cl = g2D.getColor();
            paintTrack(g2D);
            paintThumb(g);
            g2D.setColor(cl);
            g2D.setPaint(p);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * When the slider is enabled, draws the track as coloured 1-pixel stripes split at the thumb,
     * filled before it and unfilled after it; when disabled, draws a stretched track image.
     * trackBounds is built on first use, and it is rebuilt when its x is negative or its width is
     * not positive.
     */
    public void paintTrack(Graphics2D g) {
        int stateFlag = RDialog.sStateFlag;

        try {
            if (stateFlag == 0) {
                if (trackBounds == null)
                    updateTrackRect();

            }

            int orientation = slider.getOrientation();

            if (stateFlag == 0) {
                if (orientation == 0) /* HORIZONTAL */ {
                    boolean enabled;
                    if (trackBounds.x < 0) {
                        calculateGeometry();
                        updateTrackRect();
                        enabled = slider.isEnabled();
                    } else {
                        enabled = (trackBounds.width > 0);
                        if (enabled == false) {
                            calculateGeometry();
                            updateTrackRect();
                        }

                        enabled = slider.isEnabled();
                    }

                    // Worked example: trackBounds with x 0 and width 100 and a thumb with x 40 and
                    // width 13 give a filled part 40 pixels long drawn from x 2 with a cap at x 1,
                    // and an unfilled part starting at x 40 that is 100 - 40 + 13 - 2 = 71 pixels
                    // long, with its cap at x 111.
                    if (enabled) {
                        int x = trackBounds.x + 2;
                        int filled = thumbRect.x - trackBounds.x;
                        int restX = trackBounds.x + filled;
                        int rest = trackBounds.width - filled + thumbRect.width - 2;
                        int y = trackBounds.y;

                        // Part of the track left of the thumb
                        if (filled > 0) {
                            if (accentColor == null) {
                                accentColor = new Color(80, 113, 70);
                            }

                            // Four rows, one per colour, fill the 4-pixel height set by
                            // updateTrackRect.
                            g.setColor(accentColor);
                            g.fillRect(x, y, filled, 1);
                            g.setColor(brightGreen);
                            g.fillRect(x, y + 1, filled, 1);
                            g.setColor(darkGreen);
                            g.fillRect(x, y + 2, filled, 1);
                            g.setColor(lightShade);
                            g.fillRect(x, y + 3, filled, 1);
                            g.fillRect(x - 1, y + 1, 1, 2);
                        }

                        if (rest <= 0) {
                            return;
                        }

                        if (!paintEndCaps) {
                            return;
                        }

                        // Part of the track right of the thumb
                        g.setColor(darkShade);
                        g.fillRect(restX, y, rest, 1);
                        g.setColor(darkShade);
                        g.fillRect(restX, y + 1, rest, 1);
                        g.setColor(blackShade);
                        g.fillRect(restX, y + 2, rest, 1);
                        g.setColor(lightShade);
                        g.fillRect(restX, y + 3, rest, 1);
                        g.fillRect(restX + rest, y + 1, 1, 2);
                        return;
                    }

                    if (!paintEndCaps) {
                        return;
                    }

                    // A failed load leaves trackIcon null, so nothing is drawn and the load is
                    // tried again on the next paint.
                    ImageIcon tiledTrack = trackIcon;
                    if (tiledTrack == null) {
                        try {
                            trackIcon = ImageResources.loadIcon(ImageResources.TRACK_IMAGE);
                        } catch (Exception exception) {
                            ;
                        }

                    }

                    tiledTrack = trackIcon;

                    if (tiledTrack == null) {
                        return;
                    }

                    // The image is stretched to the track width plus the thumb's height.
                    g.drawImage(trackIcon.getImage(), trackBounds.x, trackBounds.y, trackBounds.width + thumbRect.height, trackBounds.height, null);
                    return;
                }
            }

            // In the vertical case the filled part runs from the top of the track to the middle of
            // the thumb. For example, trackBounds with y 5 and height 100 and a thumb with y 45
            // and height 13 give a filled part of 40 + 6 = 46 pixels from y 6, and an unfilled
            // part from y 51 that is 100 - 46 - 1 = 53 pixels long.
            int start = trackBounds.y + 1;
            int filled = thumbRect.y - trackBounds.y + thumbRect.height / 2;
            int restY = trackBounds.y + filled;
            int rest = trackBounds.height - filled - 1;
            int x = trackBounds.x;
            boolean enabled = slider.isEnabled();

            if (stateFlag == 0) {
                if (enabled) {
                    // Part of the track above the thumb
                    if (filled > 0) {
                        g.setColor(greenShade);
                        g.fillRect(x, start, 1, filled);
                        if (slider.isEnabled()) {
                            g.setColor(brightGreen);
                        } else {
                            g.setColor(Color.lightGray);
                        }

                        g.fillRect(x + 1, start, 1, filled);
                        g.setColor(darkGreen);
                        g.fillRect(x + 2, start, 1, filled);
                        g.setColor(lightShade);
                        g.fillRect(x + 3, start, 1, filled);
                        g.fillRect(x + 1, start - 1, 2, 1);
                    }

                    if (rest <= 0) {
                        return;
                    }

                    if (!paintEndCaps) {
                        return;
                    }

                    // Part of the track below the thumb
                    g.setColor(darkShade);
                    g.fillRect(x, restY, 1, rest);
                    g.setColor(grayShade);
                    g.fillRect(x + 1, restY, 1, rest);
                    g.setColor(blackShade);
                    g.fillRect(x + 2, restY, 1, rest);
                    g.setColor(lightShade);
                    g.fillRect(x + 3, restY, 1, rest);
                    g.fillRect(x + 1, restY + rest, 2, 1);
                    return;
                }

                // With the flag at 0, a disabled vertical slider draws the track image only when
                // end caps are on.
                enabled = paintEndCaps;
            }

            if (!enabled) {
                return;
            }

            // With a non-zero flag the stripes are skipped, and when the slider is enabled only a
            // track image that is already loaded is drawn.
            ImageIcon tiledTrack = trackIcon;
            if (stateFlag == 0) {
                if (tiledTrack == null) {
                    try {
                        trackIcon = ImageResources.loadIcon(ImageResources.TRACK_IMAGE);
                    } catch (Exception exception) {
                        ;
                    }
                }

                tiledTrack = trackIcon;
            }

            if (tiledTrack != null) {
                // The 4-pixel strip is inset by one pixel on each side, so the image is drawn 2
                // pixels wide.
                g.drawImage(trackIcon.getImage(), trackBounds.x + 1, trackBounds.y, trackBounds.width - 2, trackBounds.height, null);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void setArmed(boolean armed) {
        this.armed = armed;
    }

    /**
     * With the flag at 0 and snap to ticks on, the value is first moved to the nearest tick,
     * counted from the minimum, using the minor spacing if it is set and the major spacing
     * otherwise; the thumb is then centred on the value's position along the track. Any exception
     * is swallowed and leaves thumbRect where it was.
     */
    @Override
    protected void calculateThumbLocation() {
        int stateFlag = RDialog.sStateFlag;

        try {
            int result = slider.getSnapToTicks() ? 1 : 0;
            if (stateFlag == 0) {
                if (result != 0) {
                    int sliderValue = slider.getValue();
                    int snappedValue = sliderValue;
                    int majorTickSpacing = slider.getMajorTickSpacing();
                    int minorTickSpacing = slider.getMinorTickSpacing();
                    int tickSpacing = 0;

                    if (minorTickSpacing > 0) {
                        tickSpacing = minorTickSpacing;
                    } else if (majorTickSpacing > 0) {
                        tickSpacing = majorTickSpacing;
                    }

                    if (tickSpacing != 0) {
                        int nextTick = (sliderValue - slider.getMinimum()) % tickSpacing;

                        if (nextTick != 0) {
                            // For example, with minimum 0 and minor spacing 5, value 7 rounds 1.4
                            // to 1 and becomes 5, and value 8 rounds 1.6 to 2 and becomes 10; a
                            // value already on a tick is left as it is.
                            int ticksAway = Math.round((float) (sliderValue - slider.getMinimum()) / tickSpacing);
                            snappedValue = slider.getMinimum() + ticksAway * tickSpacing;
                        }

                        if (snappedValue != sliderValue) {
                            // setValue is called only when the value actually moves, so a value
                            // already on a tick causes no extra change event.
                            slider.setValue(snappedValue);
                        }
                    }
                }

                result = slider.getOrientation();
            }

            if (stateFlag == 0) {
                if (result == 0) /* HORIZONTAL */ {
                    int valueX = xPositionForValue(slider.getValue());
                    // Centres a horizontal thumb on the value: an x position of 60 with a 13-wide
                    // thumb gives thumbRect.x 54.
                    thumbRect.x = valueX - (thumbRect.width / 2);
                    thumbRect.y = trackRect.y;
                    return;
                }

                result = yPositionForValue(slider.getValue());
            }

            thumbRect.x = trackRect.x;
            thumbRect.y = result - (thumbRect.height / 2);
        } catch (Exception e) {
        }
    }

    @Override
    public void paintThumb(Graphics g) {
        int stateFlag = RDialog.sStateFlag;

        try {
            // With the flag at 0, an unarmed thumb is not drawn, and drawing starts at thumbRect's
            // top-left corner.
            int x = armed ? 1 : 0;
            if (stateFlag == 0) {
                if (armed == false) {
                    return;
                }

                x = thumbRect.x;
            }

            int y = thumbRect.y;

            if (stateFlag == 0) {
                // A non-compact thumb is a single icon, the normal image when enabled and the
                // disabled image otherwise; each is loaded once, and a failed load skips drawing.
                if (compactThumb == false) {
                    if (slider.isEnabled()) {
                        if (thumbIcon == null) {
                            try {
                                thumbIcon = ImageResources.loadIcon(ImageResources.THUMB_IMAGE);
                            } catch (Exception ignored) {
                            }
                        }

                        Icon icon = thumbIcon;
                        if (icon == null) {
                            return;
                        }

                        icon.paintIcon(slider, g, x, y);
                        return;
                    }

                    if (thumbIconAlt == null) {
                        try {
                            if (compactThumb == true) {
                                BufferedImage i = ImageIO.read(ImageResources.openResource(ImageResources.THUMB_STRIP_IMAGE));
                                thumbIconAlt = new ImageIcon(i.getSubimage(8, 0, 8, 17));
                                i = null;
                            } else {
                                thumbIconAlt = ImageResources.loadIcon(ImageResources.THUMB_DISABLED_IMAGE);
                            }
                        } catch (Exception e) {
                        }

                    }

                    Icon icon = thumbIconAlt;
                    if (icon == null) {
                        return;
                    }

                    icon.paintIcon(slider, g, x, y);
                    return;
                }
            }

            // The compact thumb uses the strip, which is read once when the flag is 0 and on every
            // paint otherwise; a read failure leaves thumbImage null.
            if (stateFlag != 0 || thumbImage == null) {
                try {
                    thumbImage = ImageIO.read(ImageResources.openResource(ImageResources.THUMB_STRIP_IMAGE));
                } catch (Throwable error) {
                    thumbImage = null;
                }
            }

            // Frame in the thumb strip: 0 normal, 1 hovered, 2 pressed, 3 disabled
            int f = 0;

            boolean enabled = slider.isEnabled();

            // Pressed takes priority over hovered, and a disabled slider always shows frame 3;
            // with a non-zero flag the frame is 1 when enabled and 0 when disabled.
            if (stateFlag == 0) {
                if (enabled) {
                    if (thumbHovered == true)
                        f = 1;

                    if (thumbPressed == true) {
                        f = 2;
                    }
                } else {
                    f = 3;
                }
            } else {
                f = enabled ? 1 : 0;
            }

            // Copies column f of the strip's five equal columns: a strip 50 pixels wide gives
            // 10-pixel frames, so f 2 takes source x 20 to 30 and draws it at full height from (x,
            // y).
            g.drawImage(thumbImage, x, y, x + thumbImage.getWidth(null) / 5, y + thumbImage.getHeight(null), f * thumbImage.getWidth(null) / 5, 0,
                    (f + 1) * thumbImage.getWidth(null) / 5, thumbImage.getHeight(null), null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Empty, so no focus indicator is drawn for the slider.
     */
    @Override
    public void paintFocus(Graphics g) {
    }

    /**
     * releaseResources runs first, and super.finalize still runs in the finally block even if it
     * throws.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            releaseResources();
        } finally {
            super.finalize();
        }
    }

    /**
     * Drops the references to the cached icons, trackBounds and each of the eight colour fields;
     * thumbImage, armed and the mouse listeners are left untouched.
     */
    protected void releaseResources() {
        try {
            thumbIcon = null;
            thumbIconAlt = null;
            trackIcon = null;
            trackBounds = null;
            accentColor = null;
            lightShade = null;
            darkShade = null;
            greenShade = null;
            blackShade = null;
            grayShade = null;
            darkGreen = null;
            brightGreen = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * These static methods give other classes access to the private press, release and hover
     * handlers.
     */
    static void dispatchThumbPress(ThumbSliderUI ui, MouseEvent evt) {
        ui.handleThumbPress(evt);
    }

    static void dispatchThumbRelease(ThumbSliderUI ui, MouseEvent evt) {
        ui.handleThumbRelease(evt);
    }

    static void dispatchThumbHover(ThumbSliderUI ui, MouseEvent evt) {
        ui.updateThumbHover(evt);
    }

}
