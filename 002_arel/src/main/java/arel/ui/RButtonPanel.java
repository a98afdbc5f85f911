/*
 * A button bar with no layout manager that places its buttons itself, right-aligned from the right
 * edge, with the last added button rightmost. resize does the placement. It runs after each
 * addButton, after applyLanguage, and through the resize listener added in the constructor. When
 * setCancelToEnd is on, a MessengerButton that reports itself as the cancel button is set aside
 * and placed left of all the others. paintComponent fills the background with two cached vertical
 * gradients, and applyLanguage forwards the application key to every child that is a
 * LanguageListener.
 */
package arel.ui;

import arel.AppConfig;
import arel.ImageResources;
import arel.LanguageListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * This class acts as buttons panel. It paints a gradient background using Theme colors.
 */
public class RButtonPanel extends JPanel implements AppConfig {

    private GradientPaint gradientTop = null;
    private GradientPaint gradientBottom = null;
    /**
     * JButtons in insertion order, created on the first addButton. Components added any other way
     * are not laid out by resize.
     */
    private ArrayList buttonsList = null;
    /**
     * Width floor for every button. It is taken from the first added button whose size has a
     * positive width and stays -1 until then.
     */
    private int minButtonWidth = -1;
    private boolean mCancelToEnd = false;

    public RButtonPanel() {
        try {
            setLayout(null);

            addComponentListener(new RButtonPanelResizeListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a new button in panel
     *
     * @param button Button to be included.
     */
    public void addButton(JButton button) {
        try {
            if (buttonsList == null) {
                buttonsList = new ArrayList();
            }
            buttonsList.add(button);

            if (minButtonWidth <= 0) {
                minButtonWidth = button.getSize().width;
            }

            add(button);

            // Each added button gets a new AnimatedButtonUI built from the shared button image
            // resource.
            button.setUI(new AnimatedButtonUI(button, ImageResources.getResource(ImageResources.BUTTON_IMAGE), 80, 21, 0, 80, 160, 240, 320));

            resize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeAllButtons() {
        try {
            // Keeps minButtonWidth, so buttons added later still use the first width found.
            if (buttonsList == null) {
                return;
            }
            buttonsList.clear();
            removeAll();
            repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resize the buttons, and place they in a new position, where fits better.
     */
    protected void resize() {
        try {
            int w = getWidth();
            int h = getHeight();

            if (buttonsList != null) {
                // Right margin of 8 pixels. Each placed button moves the offset left by its width
                // plus a 5-pixel gap.
                int offset = 8;
                FontMetrics fontMetrics = null;
                JButton cancelButton = null;
                // bw carries over between iterations, so a button with null text takes the width
                // of the button placed before it.
                int bw = minButtonWidth;
                // Walks from last to first so that the last added button lands rightmost. Example:
                // panel width 400, floor 80, text 90 wide: bw = 98, x = 400 - 98 - 8 = 294, offset
                // becomes 111. A next button at the floor gets x = 400 - 80 - 111 = 209.
                for (int i = buttonsList.size() - 1; i >= 0; i--) {
                    JButton button = (JButton) buttonsList.get(i);
                    if (button.isVisible()) {
                        boolean isCancelButton = button instanceof MessengerButton ? ((MessengerButton) button).isCancelButton() : false;
                        if (isCancelButton && mCancelToEnd) {
                            cancelButton = button;
                            continue;
                        }

                        if (fontMetrics == null) {
                            // Metrics come from the first visible button and are reused for all,
                            // so buttons in other fonts are measured with that font.
                            fontMetrics = button.getFontMetrics(button.getFont());
                        }
                        if (button.getText() != null) {
                            bw = Math.max(minButtonWidth, fontMetrics.stringWidth(button.getText()) + 8);
                        }
                        // Centres each button vertically using its current height, plus one pixel
                        // down.
                        button.setBounds((w - bw - offset), ((h - button.getHeight()) / 2) + 1, bw, button.getHeight());
                        offset += (bw + 5);
                    }
                }

                if (cancelButton != null) {
                    if (fontMetrics == null) {
                        fontMetrics = cancelButton.getFontMetrics(cancelButton.getFont());
                    }
                    if (cancelButton.getText() != null) {
                        bw = Math.max(minButtonWidth, fontMetrics.stringWidth(cancelButton.getText()) + 8);
                    }
                    // Uses the offset left after all the other buttons, which puts the cancel
                    // button furthest left.
                    cancelButton.setBounds((w - bw - offset), ((h - cancelButton.getHeight()) / 2) + 1, bw, cancelButton.getHeight());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle the painting of it.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        try {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

            int w = getWidth();
            int h = getHeight();

            // Both gradients are built from the height at first paint and reused after that. Only
            // close clears them.
            if (gradientTop == null) {
                gradientTop = new GradientPaint(0, 0, Theme.PANEL_GRADIENT_START_COLOR, 0, h / 2, Theme.PANEL_GRADIENT_END_COLOR, true);
            }

            if (gradientBottom == null) {
                gradientBottom = new GradientPaint(0, h / 2, new Color(82, 82, 82), 0, h, Theme.PANEL_GRADIENT_END_COLOR, true);
            }

            Paint old = g2.getPaint();

            g2.setPaint(gradientTop);
            g2.fillRect(0, 0, w, h / 2);
            g2.setPaint(gradientBottom);
            // The bottom rectangle is h tall from h / 2, and the part past the panel edge falls
            // outside the visible area.
            g2.fillRect(0, h / 2, w, h);

            g2.setPaint(old);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the language has changed, have to apply the language for all
     * components, then it is distributing this message for all components
     * inside the panel
     */
    public void applyLanguage() {
        try {
            if (getComponentCount() != 0) {
                for (int i = 0; i < getComponentCount(); i++) {
                    Component component = getComponent(i);
                    if (component instanceof LanguageListener) {
                        ((LanguageListener) component).changeLanguage(getApplicationKey());
                    }
                }
            }
            // Relayout follows the language change because new texts can change the button widths.
            resize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the class-level key built in the static block. applyLanguage passes it to each
     * LanguageListener child.
     */
    public String getApplicationKey() {
        return applicationKey;
    }

    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    protected void close() {
        try {
            if (buttonsList != null) {
                buttonsList.clear();
            }
            gradientTop = null;
            gradientBottom = null;
            buttonsList = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After this buttonsList is null, and a later addButton starts a new list.
     */
    public void destroy() {
        try {
            removeAll();
            close();
        } catch (Exception e) {
        }
    }

    /**
     * Takes effect on the next resize; the current placement stays until then.
     */
    public void setCancelToEnd(boolean mCancelToEnd) {
        this.mCancelToEnd = mCancelToEnd;
    }

    private static final String applicationKey;

    static {
        // Each character is XORed with one of five constants chosen by its index modulo 5. The
        // result is interned and stored once at class load.
        char[] chars = "".toCharArray();
        for (int i = 0, length = chars.length; i < length; ++i) {
            char c = chars[i];
            switch (i % 5) {
                case 0:
                    c ^= 41;
                    break;
                case 1:
                    c ^= 58;
                    break;
                case 2:
                    c ^= 86;
                    break;
                case 3:
                    c ^= 72;
                    break;
                default:
                    c ^= 63;
                    break;
            }
            chars[i] = c;
        }
        String key = new String(chars).intern();
        applicationKey = key;
    }
}
