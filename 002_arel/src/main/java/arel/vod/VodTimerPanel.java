/*
 * Shows how far a video message has got, as a thin bar with minute ticks under it, a running time
 * label to its right and a duration caption above it. updateControlls reads the parent
 * VodVideoPanel's window type and recorder state, then starts or stops an ActionTimer and picks
 * play mode (green fill, no limit) or record mode (red fill, stops at mTimerMaxValue). Each tick
 * goes through onTimer, which advances the counters, sets the bar value and the labels and, while
 * recording, reports the tick count to the parent. setMessageDuration switches the scale to a
 * known message length and setRecordingState switches it back; the minute limits they use are
 * static and shared by every instance.
 */
package arel.vod;

import arel.ActionTimer;
import arel.LanguageManager;
import arel.UserPackage;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GradientPaint;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.BoundedRangeModel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The layout is null, so onComponentResized places every child by hand. VodPanel.disabled is
 * checked in most methods and, while set, skips most of the layout, painting and teardown work.
 * Almost every method catches and drops its own exceptions, so a failing step ends that method
 * quietly and the failure never reaches the caller.
 */
public class VodTimerPanel extends JPanel implements StreamListener {

    /**
     * Length of the bar's scale in minutes: the bar maximum is this value times 60, and the tick
     * loop in paintComponent runs this many plus one times. It is static and writable, and both
     * the static block and each constructor reset it to 5.
     */
    public static int MAX_DURATION_MINUTES = 5;
    /**
     * Minutes of the scale that form the free section. Each constructor reloads it from
     * UserPackage, so the last panel built sets it for all panels. With it at 3 and the scale at
     * 5, ticks 1 to 3 get minute labels and ticks 4 and 5 are drawn in disableColor.
     */
    public static int FREE_DURATION_MINUTES = 5;
    /**
     * When true in record mode, the bar outline is drawn whole in enableColor instead of being
     * split at the free-duration point.
     */
    private boolean mIsGoldUser = false;
    private TimeProgressComponent mTimeProgress = null;
    private MessengerLabel lblDuration = null;
    private MessengerLabel lblDurationValue = null;
    /**
     * End colours of the green gradient that fills the bar in play mode; record mode fills plain
     * red instead.
     */
    public static final Color trackDown_shadow = new Color(83, 255, 120);
    public static final Color trackDown_highlight = new Color(28, 227, 33);
    private Font labelFont = Theme.LABEL_FONT;
    private MessengerLabel mTimeLabel = null;
    private Color enableColor = new Color(127, 127, 127);
    private Color disableColor = Theme.DISABLED_COLOR;
    private ActionTimer mVideoTimer = null;
    /**
     * Ticks since the last start. It is the bar value, the figure compared with mTimerMaxValue,
     * and the number passed to the parent's onTimer.
     */
    private long mCurrentTime = 0;
    /**
     * Seconds within the current minute; onTimer wraps it to 0 when it reaches 60.
     */
    private int mSecondCurrentTime = 0;
    /**
     * Whole minutes counted by onTimer, raised each time mSecondCurrentTime reaches 60.
     */
    private int mSecondCurrentCount = 0;
    /**
     * Play mode when true: green fill, no time limit, and the parent is not told about ticks.
     */
    private boolean mIsPlay = false;
    private long mLastRecordedTime = 0;
    private long mLastPlayedTime = 0;
    private String mIT_MIN = strings[6];
    protected Color background1 = new Color(51, 51, 51);
    private VodVideoPanel mVodParent = null;
    private long mDuration = 0;
    private String mDurationStr = null;
    /**
     * True for the recording scale, which is fixed at MAX_DURATION_MINUTES with a free section. It
     * is false after setMessageDuration, when the scale is the message length instead.
     */
    private boolean mRecordingState = true;
    /**
     * Limit for mCurrentTime in record mode. The default 300000 is FREE_DURATION_MINUTES * 60 *
     * 1000 with 5 minutes, and the constructor and setRecordingState recompute it.
     */
    private int mTimerMaxValue = 300000;
    private String mIT_0_SECONDS = strings[1];
    private String mIT_30_SECONDS = strings[5];
    private String mIT_60_SECONDS = strings[2];
    /**
     * Table of 17 entries filled in the static block; its indices serve as label texts,
     * translation keys, the application key, time separators and fallback texts.
     */
    private static final String[] strings;

    static {
        // Fills the table in index order 0 to 16. Each entry is a literal whose characters pass
        // through the same XOR, using one of five keys chosen by position mod 5, and the result is
        // interned.
        String as[] = new String[17];
        char ac[] = "".toCharArray();
        char ac1[] = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c ^ 0x68);
                    break;
            }
        }
        String s1 = new String(ac1).intern();
        as[0] = s1;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c1 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c1 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c1 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c1 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c1 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c1 ^ 0x68);
                    break;
            }
        }
        String s2 = new String(ac1).intern();
        as[1] = s2;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c2 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c2 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c2 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c2 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c2 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c2 ^ 0x68);
                    break;
            }
        }
        String s3 = new String(ac1).intern();
        as[2] = s3;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c3 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c3 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c3 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c3 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c3 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c3 ^ 0x68);
                    break;
            }
        }
        String s4 = new String(ac1).intern();
        as[3] = s4;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c4 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c4 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c4 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c4 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c4 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c4 ^ 0x68);
                    break;
            }
        }
        String s5 = new String(ac1).intern();
        as[4] = s5;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c5 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c5 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c5 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c5 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c5 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c5 ^ 0x68);
                    break;
            }
        }
        String s6 = new String(ac1).intern();
        as[5] = s6;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c6 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c6 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c6 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c6 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c6 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c6 ^ 0x68);
                    break;
            }
        }
        String s7 = new String(ac1).intern();
        as[6] = s7;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c7 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c7 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c7 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c7 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c7 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c7 ^ 0x68);
                    break;
            }
        }
        String s8 = new String(ac1).intern();
        as[7] = s8;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c8 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c8 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c8 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c8 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c8 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c8 ^ 0x68);
                    break;
            }
        }
        String s9 = new String(ac1).intern();
        as[8] = s9;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c9 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c9 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c9 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c9 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c9 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c9 ^ 0x68);
                    break;
            }
        }
        String s10 = new String(ac1).intern();
        as[9] = s10;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c10 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c10 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c10 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c10 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c10 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c10 ^ 0x68);
                    break;
            }
        }
        String s11 = new String(ac1).intern();
        as[10] = s11;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c11 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c11 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c11 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c11 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c11 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c11 ^ 0x68);
                    break;
            }
        }
        String s12 = new String(ac1).intern();
        as[11] = s12;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c12 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c12 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c12 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c12 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c12 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c12 ^ 0x68);
                    break;
            }
        }
        String s13 = new String(ac1).intern();
        as[12] = s13;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c13 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c13 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c13 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c13 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c13 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c13 ^ 0x68);
                    break;
            }
        }
        String s14 = new String(ac1).intern();
        as[13] = s14;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c14 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c14 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c14 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c14 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c14 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c14 ^ 0x68);
                    break;
            }
        }
        String s15 = new String(ac1).intern();
        as[14] = s15;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c15 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c15 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c15 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c15 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c15 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c15 ^ 0x68);
                    break;
            }
        }
        String s16 = new String(ac1).intern();
        as[15] = s16;
        ac = "".toCharArray();
        ac1 = ac;
        for (int i = 0; ac1.length > i; i++) {
            char c16 = ac1[i];
            switch (i % 5) {
                case 0:
                    ac1[i] = (char) (c16 ^ 0x25);
                    break;
                case 1:
                    ac1[i] = (char) (c16 ^ 0x11);
                    break;
                case 2:
                    ac1[i] = (char) (c16 ^ 0x08);
                    break;
                case 3:
                    ac1[i] = (char) (c16 ^ 0x10);
                    break;
                default:
                    ac1[i] = (char) (c16 ^ 0x68);
                    break;
            }
        }
        String s17 = new String(ac1).intern();
        as[16] = s17;
        strings = as;
        // Runs after the table is in place; each constructor sets FREE_DURATION_MINUTES again from
        // the user package.
        MAX_DURATION_MINUTES = 5;
        FREE_DURATION_MINUTES = 5;
    }

    /**
     * Progress bar that paints itself: a black background, a fill for the current value, and an
     * outline whose shape depends on the mode. It reads the enclosing panel's mIsPlay,
     * mRecordingState and mIsGoldUser directly at paint time.
     */
    class TimeProgressComponent extends JProgressBar {

        /**
         * Each gradient is made on the first paint that needs it and reused until destroy, so its
         * end point stays at the fill width of that first paint.
         */
        private GradientPaint gradientTrackTop = null;
        private GradientPaint gradientTrackRecord = null;

        /**
         * Pixel length of the free section, -1 until the first record-mode paint computes it; it
         * is not recomputed afterwards.
         */
        private int mMaxAmount = -1;

        /**
         * Constructs a horizontal progress bar.
         */
        public TimeProgressComponent() {
            super(JProgressBar.HORIZONTAL);
            // The default border is not painted, so the outline drawn in paintComponent is the
            // only frame.
            this.setBorderPainted(false);
        }

        /**
         * Paints the progress bar.
         *
         * @param pg the <code>Graphics</code> for this component
         */
        @Override
        public void paintComponent(Graphics pg) {
            try {
                Graphics2D g = (Graphics2D) pg;
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

                // Clears the whole component to black first, because the standard bar painting is
                // never called.
                g.setColor(Color.BLACK);
                g.fillRect(0, 0, this.getWidth(), this.getHeight());

                // Width and height inside the insets; with no border, both equal the component
                // size.
                Insets b = getInsets(); // area for border
                int barRectWidth = getWidth() - (b.right + b.left);
                int barRectHeight = getHeight() - (b.top + b.bottom);
                int amountFull = getAmountFull(b, barRectWidth, barRectHeight);

                // The fill colour follows the enclosing panel's mode at the moment of painting.
                if (mIsPlay) {
                    if (gradientTrackTop == null) {
                        gradientTrackTop = new GradientPaint(
                                b.left, b.top, trackDown_highlight,
                                amountFull, barRectHeight, trackDown_shadow, true);
                    }
                    g.setPaint(gradientTrackTop);
                } else {
                    if (gradientTrackRecord == null) {
                        gradientTrackRecord = new GradientPaint(
                                b.left, b.top, Color.RED,
                                amountFull, barRectHeight, Color.RED, true);
                    }
                    g.setPaint(gradientTrackRecord);
                }

                // Nothing is filled at value 0, which is where stopTimer leaves the bar.
                if (getValue() > 0) {
                    g.fillRect(b.left, b.top,
                            amountFull, barRectHeight);
                }

                // Record mode draws a full rectangle for gold users. For other users it splits the
                // outline at mMaxAmount: the left edge and the free part of the top and bottom use
                // enableColor, and the rest of the top and bottom plus the right edge use
                // disableColor. Outside record mode a full enableColor rectangle is drawn.
                if (mRecordingState) {
                    if (mIsGoldUser) {
                        g.setColor(enableColor);
                        g.drawRect(b.left, b.top, barRectWidth - 1, barRectHeight - 1);
                    } else {
                        // Computed once from the model on first need. For example, with
                        // FREE_DURATION_MINUTES 3, a 0 to 300 model and a width of 200, 180/300 =
                        // 0.6 gives 120 pixels.
                        if (mMaxAmount < 0) {
                            mMaxAmount = getMaxAmount(b, barRectWidth, barRectHeight);
                        }
                        g.setColor(enableColor);
                        g.drawLine(b.left, b.top, b.left + mMaxAmount, b.top);
                        g.drawLine(b.left, b.top, b.left, b.top + barRectHeight - 1);
                        g.drawLine(b.left, b.top + barRectHeight - 1, b.left + mMaxAmount, b.top + barRectHeight - 1);

                        g.setColor(disableColor);
                        g.drawLine(b.left + mMaxAmount, b.top, b.left + barRectWidth - 1, b.top);
                        g.drawLine(b.left + barRectWidth - 1, b.top, b.left + barRectWidth - 1, b.top + barRectHeight - 1);
                        g.drawLine(b.left + mMaxAmount, b.top + barRectHeight - 1, b.left + barRectWidth - 1, b.top + barRectHeight - 1);
                    }
                } else {
                    g.setColor(enableColor);
                    g.drawRect(b.left, b.top, barRectWidth - 1, barRectHeight - 1);
                }
            } catch (Exception ex) {
            }
        }

        /**
         * Returns the length of the bar part that covers the free duration.
         */
        protected int getMaxAmount(Insets b, int barRectWidth, int barRectHeight) {
            // Uses the same rounding as getAmountFull but takes FREE_DURATION_MINUTES * 60 as the
            // value instead of the model's current value. The result is 0 when the model range is
            // empty or any step throws.
            int amountFull = 0;
            try {
                BoundedRangeModel brm = getModel();
                long l = brm.getMaximum() - brm.getMinimum();
                double tmpMax = (double) (FREE_DURATION_MINUTES * 60);
                double percentComplete = (tmpMax - brm.getMinimum()) / l;

                // The fraction is computed before this check, but it is only used when the range
                // is not zero.
                if ((brm.getMaximum() - brm.getMinimum()) != 0) {
                    if (getOrientation() == JProgressBar.HORIZONTAL) {
                        amountFull = (int) Math.round(barRectWidth * percentComplete);
                    } else {
                        amountFull = (int) Math.round(barRectHeight * percentComplete);
                    }
                }
            } catch (Exception ex) {
            }

            return amountFull;
        }

        /**
         * Returns the amount of the bar
         * that should be filled to
         * represent the current value.
         *
         * @param b               the insets of the progress bar
         * @param barRectWidth    the desired width for the progress bar
         * @param barRectHeight   the desired height for the progress bar
         * @return the current amount of the progress bar that should be filled
         */
        protected int getAmountFull(Insets b, int barRectWidth,
                                    int barRectHeight) {
            int amountFull = 0;
            BoundedRangeModel brm = getModel();

            // An empty range leaves 0, so no fill is drawn. Otherwise the result is the rounded
            // share of the length; for example, value 75 of 300 on a 200-pixel bar fills 50
            // pixels.
            if ((brm.getMaximum() - brm.getMinimum()) != 0) {
                if (getOrientation() == JProgressBar.HORIZONTAL) {
                    amountFull = (int) Math.round(barRectWidth
                            * getPercentComplete());
                } else {
                    amountFull = (int) Math.round(barRectHeight
                            * getPercentComplete());
                }
            }
            return amountFull;
        }

        /**
         * Drops the cached gradients; the next paint builds new ones from the fill width at that
         * time.
         */
        public void destroy() {
            try {
                gradientTrackTop = null;
                gradientTrackRecord = null;
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Reads the free minutes from the user package first, because mTimerMaxValue and later
     * painting depend on them. The bar maximum becomes MAX_DURATION_MINUTES * 60, so each tick
     * moves the bar one step, 300 steps for 5 minutes.
     */
    public VodTimerPanel(VodVideoPanel parent) {
        try {
            MAX_DURATION_MINUTES = 5;
            FREE_DURATION_MINUTES = (int) UserPackage.getPackage().getVodInformation().getFreeDurationMinutes();
            // For example, 5 free minutes give 300000, which onTimer compares with the tick count.
            mTimerMaxValue = (FREE_DURATION_MINUTES * 60 * 1000);
            mVodParent = parent;
            setBackground(background1);
            setLayout(null);

            mTimeProgress = new TimeProgressComponent();
            mTimeProgress.setMaximum(MAX_DURATION_MINUTES * 60);

            mTimeLabel = new MessengerLabel(strings[0]);
            mTimeLabel.setForeground(enableColor);
            mTimeLabel.setFont(labelFont);
            this.add(mTimeLabel);

            this.add(mTimeProgress);

            // Caption label built from two table entries and the application key; the width of its
            // text later decides where the duration value starts.
            lblDuration = new MessengerLabel(strings[3], strings[4],
                    getApplicationKey());
            lblDuration.setForeground(Color.WHITE);
            lblDuration.setFont(Theme.CAPTION_FONT);
            this.add(lblDuration);

            lblDurationValue = new MessengerLabel(strings[0]);
            lblDurationValue.setForeground(Color.WHITE);
            lblDurationValue.setFont(Theme.DEFAULT_FONT);
            this.add(lblDurationValue);

            // The timer is created with 1000 as its interval and a listener tied to this panel; it
            // does not run until startTimer.
            mVideoTimer = new ActionTimer(strings[7], 1000,
                    new TimerButtonListener(this));

            // Loads the translated unit texts, or their fallbacks, before the first paint.
            updateTimerText();
        } catch (Exception ex) {
        }
    }

    /**
     * Switches the panel to showing a message of known length, given in seconds. For example, 90
     * becomes 90000 ms, toHoursString gets 1 minute and 30 seconds, and the bar maximum becomes
     * 90, so each one-per-second tick still moves the bar one step.
     */
    public void setMessageDuration(long duration) {
        try {
            duration = duration * 1000;
            mRecordingState = false;
            mDurationStr = toHoursString(duration);
            lblDurationValue.setText(mDurationStr);
            mTimeProgress.setMaximum(toSecondTotal(duration));
        } catch (Exception ex) {
        }
    }

    /**
     * Resets the counters and the limit in every case. Unless VodPanel.disabled is set, passing
     * true restores the recording scale; passing false only resets the counters and repaints,
     * leaving the scale that setMessageDuration set.
     */
    public void setRecordingState(boolean state) {
        try {
            mRecordingState = state;
            mTimerMaxValue = (FREE_DURATION_MINUTES * 60 * 1000);
            mCurrentTime = 0;
            mSecondCurrentTime = 0;
            mSecondCurrentCount = 0;
            // The return comes after the counters are cleared, so even a disabled panel starts
            // from zero.
            if (VodPanel.disabled) return;
            if (mRecordingState) {
                mDuration = 0;
                mDurationStr = strings[0];
                lblDurationValue.setText(mDurationStr);
                mTimeProgress.setMaximum(MAX_DURATION_MINUTES * 60);
            }
            repaint();
        } catch (Exception e) {
        }
    }

    /**
     * Lays out the children by hand. When the panel is not displayable, getGraphics returns null,
     * and the resulting exception ends the method with nothing moved. For example, with a width of
     * 400 and a 40-pixel reference text, the bar gets width 342 at x 6, y 35, and the time label
     * sits at x 353, y 29.
     */
    protected void onComponentResized() {
        try {
            Graphics2D g = (Graphics2D) getGraphics();
            FontMetrics fm = g.getFontMetrics(labelFont);
            // Measuring one fixed table entry in labelFont reserves the same room for the time
            // label whatever text it shows.
            int timeLabelWidth = fm.stringWidth(strings[12]);
            int x = 0;
            // While disabled, only the caption is placed, at the time label's usual spot.
            if (VodPanel.disabled) {
                lblDuration.setBounds(6 + getWidth() - timeLabelWidth - 13, 29, timeLabelWidth, 16);
            } else {
                // The caption is as wide as its text plus 10, and the duration value starts just
                // after it and fills the rest of the row.
                if (lblDuration.getText() != null)
                    x = fm.stringWidth(lblDuration.getText()) + 10;
                lblDuration.setBounds(6, 10, x, 16);

                lblDurationValue.setBounds(10 + x, 10, getWidth() - x - 10, 16);

                mTimeProgress.setBounds(6, 35, getWidth() - timeLabelWidth - 18, 4);
                mTimeLabel.setBounds(6 + getWidth() - timeLabelWidth - 13, 29, timeLabelWidth, 16);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Draws the minute ticks and labels under the bar after the standard background painting. The
     * row sits at y = 16 + bar height + 16, which is 36 for the 4-pixel bar, so ticks run from 40
     * to 42 and labels sit at 56. The x step is the bar width divided by MAX_DURATION_MINUTES; for
     * example, 342 / 5 = 68 puts ticks at 6, 74, 142, 210, 278 and 346.
     */
    @Override
    public void paintComponent(Graphics gg) {
        boolean ad = VodPanel.disabled;
        Graphics2D g = (Graphics2D) gg;
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paintComponent(gg);
        try {
            int step = mTimeProgress.getWidth() / MAX_DURATION_MINUTES;
            int height = 16;
            height += mTimeProgress.getHeight();
            height += 16;
            g.setColor(enableColor);
            g.setFont(labelFont);
            // One pass per tick position including 0; the loop ends at once while
            // VodPanel.disabled is set.
            for (int i = 0; i <= MAX_DURATION_MINUTES; i++) {
                if (ad) break;
                if (mRecordingState) {
                    g.drawLine(6 + i * step, height + 4, 6 + i * step,
                            height + 6);
                }

                // Tick 0 gets an empty label.
                if (0 == i) {
                    g.setFont(Theme.CAPTION_FONT);
                    g.drawString("", 6 + i * step - 4, height + 20);
                    continue;
                }

                if (mRecordingState) {
                    // In record mode, minutes inside the free section are labelled with the number
                    // and the translated unit. Later minutes show only the number in disableColor,
                    // which stays set for the rest of the loop.
                    if (i <= FREE_DURATION_MINUTES) {
                        g.setFont(Theme.CAPTION_FONT);
                        g.drawString(i + mIT_MIN, 6 + i * step - 22,
                                height + 20);
                        continue;
                    }
                    g.setColor(disableColor);
                    g.setFont(labelFont);
                    g.drawString("" + i, 6 + i * step
                            - 4, height + 20);
                    continue;
                }

                // Outside record mode, no ticks are drawn and only the last position gets a label:
                // the message duration followed by the unit.
                if (i == MAX_DURATION_MINUTES) {
                    if (mDurationStr != null) {
                        g.drawString(mDurationStr + " " +
                                mIT_MIN, 6 + i * step - 35, height + 20);
                        continue;
                    }
                    g.drawString(mDurationStr + " " +
                            mIT_MIN, 6 + i * step - 35, height + 20);

                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Syncs the timer with the parent, where windowType picks a group of recorder states. In every
     * group, state 5 starts a play timer once playback is initialised and state 6 resets and
     * stops. State 7 switches to the recording scale and, in groups 0/4 and 1, starts a record
     * timer if recording has begun. Group 0/4 stops on state 0 or 4, group 1 on 1, group 2 on 2
     * and group 3 on 3. The panel repaints afterwards even if a step threw.
     */
    public void updateControlls() {
        boolean ad = VodPanel.disabled;
        try {
            byte recorderState = mVodParent.getRecorderState();
            int windowType = VodVideoPanel.getWindowType();

            // When disabled, the switch is skipped and windowType keeps the parent's value, so any
            // non-zero window type stops the timer below.
            if (!ad) {
                switch (windowType) {
                    case 0:
                    case 4:
                        switch (recorderState) {
                            case 0:
                            case 4:
                                mIsPlay = false;
                                stopTimer();
                                break;
                            case 5:
                                if (mVodParent.isPlaybackInited()) {
                                    mIsPlay = true;
                                    mCurrentTime = 0;
                                    startTimer();
                                }
                                break;
                            case 6:
                                mCurrentTime = 0;
                                stopTimer();
                                break;
                            case 7:
                                setRecordingState(true);
                                if (mVodParent.isRecordStarted()) {
                                    mIsPlay = false;
                                    mCurrentTime = 0;
                                    startTimer();
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case 1:
                        switch (recorderState) {
                            case 1:
                                mIsPlay = false;
                                mCurrentTime = 0;
                                stopTimer();
                                break;
                            case 5:
                                if (mVodParent.isPlaybackInited()) {
                                    mIsPlay = true;
                                    mCurrentTime = 0;
                                    startTimer();
                                }
                                break;
                            case 6:
                                mCurrentTime = 0;
                                stopTimer();
                                break;
                            case 7:
                                setRecordingState(true);
                                if (mVodParent.isRecordStarted()) {
                                    mIsPlay = false;
                                    mCurrentTime = 0;
                                    startTimer();
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2:
                        switch (recorderState) {
                            case 2:
                                mCurrentTime = 0;
                                stopTimer();
                                break;
                            case 5:
                                if (mVodParent.isPlaybackInited()) {
                                    mIsPlay = true;
                                    mCurrentTime = 0;
                                    startTimer();
                                }
                                break;
                            case 6:
                                mCurrentTime = 0;
                                stopTimer();
                                break;
                            // In this group, state 7 only resets the panel for recording; it does
                            // not start the timer.
                            case 7:
                                setRecordingState(true);
                                mIsPlay = false;
                                mCurrentTime = 0;
                                break;
                            default:
                                break;
                        }
                        // A replay also resets the panel to the recording scale, after whatever
                        // the state switch did.
                        if (mVodParent.isReplay()) {
                            setRecordingState(true);
                        }
                        break;
                    case 3:
                        switch (recorderState) {
                            case 3:
                                mCurrentTime = 0;
                                stopTimer();
                                break;
                            case 5:
                                if (mVodParent.isPlaybackInited()) {
                                    mIsPlay = true;
                                    mCurrentTime = 0;
                                    startTimer();
                                }
                                break;
                            case 6:
                                mCurrentTime = 0;
                                stopTimer();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                // from here on non-zero means the parent went back
                windowType = mVodParent.back() ? 1 : 0;
            }

            // Sets play mode and stops the timer, reached either through back() or, while
            // disabled, through a non-zero window type.
            if (windowType != 0) {
                mIsPlay = true;
                mCurrentTime = 0;
                stopTimer();
            }
        } catch (Exception ex) {
        }
        repaint();
    }

    /**
     * Synchronized with startTimer so their resets do not interleave. It clears all counters,
     * empties the bar and resets the time label before stopping the timer.
     */
    public synchronized void stopTimer() {
        try {
            mLastRecordedTime = 0;
            mLastPlayedTime = 0;
            mSecondCurrentTime = 0;
            mSecondCurrentCount = 0;
            mTimeProgress.setValue(0);
            mTimeProgress.repaint();
            mTimeLabel.setText(strings[0]);
            mVideoTimer.stop();
        } catch (Exception ex) {
        }
    }

    /**
     * Clears the counters and the label but leaves the bar value, which the first tick overwrites.
     */
    public synchronized void startTimer() {
        try {
            mLastRecordedTime = 0;
            mLastPlayedTime = 0;
            mSecondCurrentCount = 0;
            mSecondCurrentTime = 0;
            mCurrentTime = 0;
            mTimeLabel.setText(strings[0]);
            mVideoTimer.start();
        } catch (Exception ex) {
        }
    }

    /** Each tick of the timer: the time shown goes on a second. */
    static void onTimer(VodTimerPanel panel) {
        panel.onTimer();
    }

    /**
     * One tick. mCurrentTime is the running total, while mSecondCurrentTime and
     * mSecondCurrentCount form minutes and seconds. Under 10 seconds the text is the minutes, a
     * separator entry and the seconds; from 10 to 59 the minutes and seconds are joined directly.
     * At 60 the minute count goes up, a different entry follows it and the seconds reset. For
     * example, at tick 60 the count becomes 1 and the seconds 0; at tick 65 the text is 1, the
     * separator and 5.
     */
    private void onTimer() {
        try {
            // Both counters advance before the text is built, so the first tick already shows one
            // second.
            mCurrentTime++;
            mSecondCurrentTime++;

            mTimeProgress.setValue((int) mCurrentTime);
            String timeStr = "";

            if (mSecondCurrentTime < 10) {
                timeStr = mSecondCurrentCount + strings[9] +
                        mSecondCurrentTime;
            } else if (mSecondCurrentTime >= 10 && mSecondCurrentTime < 60) {
                timeStr = mSecondCurrentCount + "" +
                        mSecondCurrentTime;
            } else if (mSecondCurrentTime == 60) {
                mSecondCurrentCount++;
                timeStr = mSecondCurrentCount +
                        strings[8];
                mSecondCurrentTime = 0;
            }

            // In record mode, reaching the limit ends recording through the parent and stops the
            // timer, and the labels are not updated for that tick.
            if (!mIsPlay) {
                if (mCurrentTime < mTimerMaxValue) {
                    mTimeLabel.setText(timeStr);
                } else {
                    mVodParent.onTimerEnd();
                    mVideoTimer.stop();
                    return;
                }
            } else {
                mTimeLabel.setText(timeStr);
            }

            // the parent is only notified while recording
            if (mRecordingState) {
                // In record mode, the duration value mirrors the running time and the parent
                // receives the tick count.
                if (!mIsPlay) {
                    lblDurationValue.setText(timeStr);
                    mVodParent.onTimer(mCurrentTime);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Converts milliseconds to whole seconds, truncating: 1999 gives 1.
     */
    private int toSecondTotal(long time) {
        return (int) (time / 1000.0F);
    }

    /**
     * Splits milliseconds into minutes and leftover seconds and joins them as text; for example,
     * 125000 gives 2 minutes and 5 seconds. Any exception yields a fixed table entry instead.
     */
    private String toHoursString(long time) {
        String out = "";
        try {
            int durationMin = (int) (time / (float) 1000 / 60);
            int durationSec =
                    (int) ((time / (float) 1000) - (durationMin * 60));
            out = ((durationMin >= 10) ? "" + durationMin : "" + durationMin)
                    + ""
                    + ((durationSec >= 10) ? "" + durationSec :
                    "" + durationSec);
        } catch (Exception ex) {
            ex.printStackTrace();
            out = strings[11];
        }
        return out;
    }

    /**
     * Reads four unit texts from LanguageManager under this panel's application key. Each one
     * falls back to its built-in table entry when the panel is disabled or the translation is null
     * or blank. The constructor and applyLanguage both call it.
     */
    private void updateTimerText() {
        boolean ad = VodPanel.disabled;

        try {
            LanguageManager lm = LanguageManager.getInstance();

            mIT_0_SECONDS = lm.translate(strings[13],
                    getApplicationKey());
            if (ad || mIT_0_SECONDS == null || mIT_0_SECONDS.trim().length() == 0) {
                mIT_0_SECONDS = strings[1];
            }

            mIT_30_SECONDS = lm.translate(strings[16],
                    getApplicationKey());
            if (ad || mIT_30_SECONDS == null || mIT_30_SECONDS.trim().length() == 0) {
                mIT_30_SECONDS = strings[5];
            }

            mIT_60_SECONDS = lm.translate(strings[15],
                    getApplicationKey());
            if (ad || mIT_60_SECONDS == null || mIT_60_SECONDS.trim().length() == 0) {
                mIT_60_SECONDS = strings[2];
            }

            mIT_MIN = lm.translate(strings[14],
                    getApplicationKey());
            if (ad || mIT_MIN == null || mIT_MIN.trim().length() == 0) {
                mIT_MIN = strings[6];
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The order matters: the caption's new text changes its width, so the layout runs after the
     * text update and before the repaint.
     */
    public void applyLanguage() {
        try {
            lblDuration.changeLanguage(getApplicationKey());
            updateTimerText();
            onComponentResized();
            repaint();
        } catch (Exception ex) {
        }
    }

    /**
     * Fixed table entry used as the key for every translation lookup and for the caption label.
     */
    public String getApplicationKey() {
        return strings[10];
    }

    /**
     * Releases the children and references. The parent link is always cleared. The timer is
     * stopped if active and the remaining fields are cleared only when the panel is not disabled,
     * while mIT_60_SECONDS is cleared in both cases.
     */
    public void destroyPanel() {
        boolean ad = VodPanel.disabled;
        try {
            this.removeAll();
            mVodParent = null;
            if (!ad) {
                if (mTimeProgress != null) {
                    mTimeProgress.destroy();
                }
                mTimeProgress = null;

                mTimeLabel = null;
                if (mVideoTimer != null) {
                    if (mVideoTimer.isActive()) {
                        mVideoTimer.stop();
                    }
                }
                mVideoTimer = null;
                lblDuration = null;
                lblDurationValue = null;
                mTimeLabel = null;
                enableColor = null;
                mIT_MIN = null;

                background1 = null;
                mDurationStr = null;
                mIT_0_SECONDS = null;
                mIT_30_SECONDS = null;
            }
            mIT_60_SECONDS = null;

        } catch (Exception ex) {
        }
    }

}
