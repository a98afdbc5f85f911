/*
 * Swing button delegate that draws buttons flat. It paints a rounded background whose fill and
 * border depend on the enabled, pressed, selected and rollover state, then double-drawn text at a
 * fixed position for a shadow effect, then the icon scaled to 22 by 22. createUI hands one shared
 * instance to all buttons, so per-button state must not be kept in its fields. installDefaults
 * makes the button non-opaque with rollover on. Non-opaque means Swing does not fill over the
 * custom shape, and rollover feeds the highlight test in paint. paint finishes with the superclass
 * paint, which calls paintIcon and paintText.
 */
package arel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

import arel.ui.Theme;

class FlatButtonUI2 extends BasicButtonUI {

    private static Color highlightFill = Theme.HIGHLIGHT_FILL;

    private static Color normalFill = Theme.NORMAL_FILL;

    /**
     * Same theme color as backgroundFill. It is used for the plain background of idle, unhovered
     * buttons.
     */
    private static Color selectedFill = Theme.BUTTON_BACKGROUND;

    private static Color backgroundFill = Theme.BUTTON_BACKGROUND;

    private static Color normalBorder = Theme.NORMAL_BORDER;

    private static Color highlightBorder = Theme.HIGHLIGHT_BORDER;

    /**
     * Font for pressed or selected text. It starts as the same Theme.DEFAULT_FONT that the
     * constructor gives plainFont, so both states use one font unless either field is changed.
     */
    private Font activeFont = Theme.DEFAULT_FONT;

    private Font plainFont;

    /**
     * Shared delegate created lazily by createUI, without synchronization.
     */
    private static FlatButtonUI2 instance = null;

    /**
     * Returns the single shared delegate and creates it on the first call. The component argument
     * reaches only the constructor, which does not keep it.
     */
    public static ComponentUI createUI(JComponent component) {
        boolean dummy = MPBPhoneEntry.flowFlag;
        ComponentUI ui = FlatButtonUI2.instance;
        if (!dummy) {
            if (ui == null) {
                FlatButtonUI2.instance = new FlatButtonUI2(component);
            }
            ui = FlatButtonUI2.instance;
        }
        return ui;
    }

    public FlatButtonUI2(JComponent component) {
        plainFont = Theme.DEFAULT_FONT;
    }

    @Override
    protected void installDefaults(AbstractButton button) {
        // BasicButtonUI's own installDefaults is not called, so only these five settings are
        // applied. A failure is printed and the remaining settings are skipped.
        try {
            button.setOpaque(false);
            button.setRolloverEnabled(true);
            button.setFont(Theme.DEFAULT_FONT);
            button.setForeground(Color.BLACK);
            button.setBorder(Theme.BUTTON_BORDER);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void uninstallDefaults(AbstractButton button) {
        super.uninstallDefaults(button);
    }

    @Override
    protected void paintText(Graphics graphics, AbstractButton button, Rectangle textRect, String text) {
        boolean flag = MPBPhoneEntry.flowFlag;
        try {
            // Text position is fixed at x 32 with baseline 19 or 20, whatever textRect holds,
            // leaving room for the 22-pixel icon drawn at x 5.
            ButtonModel model = button.getModel();
            graphics.getFontMetrics();
            button.getDisplayedMnemonicIndex();
            this.getTextShiftOffset();
            boolean state = model.isEnabled();
            if (!flag) {
                if (!state) {
                    // disabled: embossed gray text
                    graphics.setFont(this.plainFont);
                    // White at x 33 under gray at x 32 leaves a white edge to the right of each
                    // glyph. The baseline is 20, one pixel lower than for enabled text.
                    graphics.setColor(Color.WHITE);
                    graphics.drawString(text, 33, 20);
                    graphics.setColor(Color.GRAY);
                    graphics.drawString(text, 32, 20);
                    return;
                }
                // Pressed or selected buttons get activeFont below; all other enabled buttons get
                // plainFont.
                state = model.isPressed();
                if (!state) {
                    state = model.isSelected();
                }
            }
            if (!state) {
                graphics.setFont(this.plainFont);
            }
            else {
                graphics.setFont(this.activeFont);
                if (flag) {
                    graphics.setFont(this.plainFont);
                }
            }
            // Light gray at x 33 under black at x 32 gives a one-pixel shadow.
            graphics.setColor(Color.lightGray);
            graphics.drawString(text, 33, 19);
            graphics.setColor(Color.black);
            graphics.drawString(text, 32, 19);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void paint(Graphics graphics, JComponent component) {
        boolean flag = MPBPhoneEntry.flowFlag;
        try {
            // The cast requires a Graphics2D. Any exception is printed and stops painting before
            // super.paint, so the text and icon are then not drawn.
            Graphics2D g2 = (Graphics2D) graphics;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            Color oldColor = g2.getColor();
            ButtonModel model = ((AbstractButton) component).getModel();
            Dimension size = component.getSize();
            int x = 0;
            int y = 0;
            int width = size.width;
            int height = size.height;
            boolean state = model.isEnabled();
            // rounded background depending on the button state
            background: {
                if (!flag) {
                    if (!state) {
                        g2.setColor(Theme.BUTTON_BACKGROUND);
                        // Width and height minus one keep the rounded outline inside the component
                        // bounds. The corner arc is 10 here and 4 for the plain idle fill.
                        g2.fillRoundRect(x, y, width - 1, height - 1, 10, 10);
                        break background;
                    }
                    state = model.isPressed();
                }
                boolean rollover;
                // Buttons that are neither pressed nor selected go to the rollover test below. A
                // hovered button gets the highlight fill and border; otherwise it gets
                // selectedFill with arc 4 and no border.
                if (!flag && !state && !model.isSelected()) {
                    rollover = model.isRollover();
                }
                else {
                    // Pressed or selected buttons show the highlight fill and border while
                    // hovered, and normalFill with normalBorder when not.
                    if (!flag) {
                        state = model.isRollover();
                    }
                    if (state) {
                        g2.setColor(highlightFill);
                        g2.fillRoundRect(x, y, width - 1, height - 1, 10, 10);
                        g2.setColor(highlightBorder);
                        g2.drawRoundRect(x, y, width - 1, height - 1, 10, 10);
                        if (!flag) {
                            break background;
                        }
                    }
                    g2.setColor(normalFill);
                    g2.fillRoundRect(x, y, width - 1, height - 1, 10, 10);
                    g2.setColor(normalBorder);
                    g2.drawRoundRect(x, y, width - 1, height - 1, 10, 10);
                    if (!flag) {
                        break background;
                    }
                    rollover = model.isRollover();
                }
                if (rollover) {
                    g2.setColor(highlightFill);
                    g2.fillRoundRect(x, y, width - 1, height - 1, 10, 10);
                    g2.setColor(highlightBorder);
                    g2.drawRoundRect(x, y, width - 1, height - 1, 10, 10);
                    if (flag) {
                        g2.setColor(selectedFill);
                        g2.fillRoundRect(x, y, width - 1, height - 1, 4, 4);
                    }
                }
                else {
                    g2.setColor(selectedFill);
                    g2.fillRoundRect(x, y, width - 1, height - 1, 4, 4);
                }
            }
            // Restores the caller's color before super.paint draws the icon and text over the
            // background.
            graphics.setColor(oldColor);
            super.paint(graphics, component);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * (non - Javadoc)
     * @see
     * javax.swing.plaf.basic.BasicButtonUI#paintIcon(java.awt.Graphics ,
     * javax.swing.JComponent , java.awt.Rectangle)
     */
    @Override
    protected void paintIcon(Graphics graphics, JComponent component, Rectangle iconRect) {
        try {
            // Expects the icon to be an ImageIcon; any other Icon type throws, which is printed
            // and leaves the icon undrawn. The image is scaled into 22 by 22 at (5, 3), whatever
            // iconRect holds.
            Image image = ((ImageIcon) ((AbstractButton) component).getIcon()).getImage();
            graphics.drawImage(image, 5, 3, 22, 22, null);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
