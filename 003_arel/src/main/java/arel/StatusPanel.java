/*
 * Custom-painted panel showing one Card's entry: a rounded gradient background whose look follows
 * the pressed and hovered flags, the entry's profile image or a default inside iconBounds with an
 * overlay for states 0 and 5, and optional background, badge and status images each in its own
 * rectangle. Colors, images and rectangles are fields that paintComponent reads; the only ones it
 * assigns are the cached gradients and iconImage. reset() nulls them all and releases the Card,
 * after which everything must be set again before the panel can paint.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

public class StatusPanel extends JPanel implements Theme
{
    private Card model;
    private JButton button;
    private JLabel label;
    private Image iconImage;
    private Image defaultImage;
    private Image backgroundImage;
    private Image overlayImage;
    private Image badgeImage;
    private Image statusImage;
    private Color selectedBottomColor;
    private Color selectedTopColor;
    private Color normalTopColor;
    private Color normalBottomColor;
    private Color normalBorderColor;
    private Color selectedBorderColor;
    /**
     * Cached gradients, built on first paint from a color pair and the panel height at that moment
     * and not rebuilt on resize; reset() clears them so the next paint rebuilds them.
     */
    private GradientPaint normalPaint;
    private GradientPaint selectedPaint;
    /**
     * volatile so changes made on another thread are seen by the painting thread; together these
     * two choose the background drawn in paintComponent.
     */
    private volatile boolean hovered;
    private volatile boolean pressed;
    /**
     * Gates the icon section of paintComponent; reset() sets it back to true.
     */
    private boolean iconVisible;
    private Rectangle backgroundBounds;
    private Rectangle badgeBounds;
    private Rectangle iconBounds;
    private Rectangle statusBounds;
    private JComponent tooltipOwner;
    private boolean resetDone;
    private Point lastPoint;
    /**
     * Client-property key under which setToolTipText stores its text, produced by the static block
     * below.
     */
    private static final String tooltipKey;

    // decodes the obfuscated string constant
    static
    {
        char[] chars = "".toCharArray();
        // XORs each character with a key that cycles every five positions, then interns the
        // result.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 120;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        tooltipKey = new String(chars).intern();
    }

    @Override
    public void setToolTipText(String text)
    {
        try
        {
            // Text is stored as a client property under tooltipKey instead of through
            // JComponent.setToolTipText, and registration with the shared ToolTipManager is
            // handled here by hand.
            putClientProperty(tooltipKey, text);
            ToolTipManager manager = ToolTipManager.sharedInstance();
            // Null text unregisters the panel; only when GlobalFlags.flowFlag is true does control
            // go on to register it again.
            if (text == null)
            {
                manager.unregisterComponent(this);
                if (!GlobalFlags.flowFlag) return;
            }
            manager.registerComponent(this);
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void paintComponent(Graphics g)
    {
        // Read once per paint; it decides whether painting continues past the pressed look into
        // the hover section.
        boolean bs = GlobalFlags.flowFlag;
        try
        {
            super.paintComponent(g);
            Graphics2D g2 = (Graphics2D) g;

            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
            g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);

            Color oldColor = g2.getColor();

            int width = getWidth();
            int height = getHeight();

            paintBackground:
            {
                // Pressed look: selected gradient filled with corner arc 5, a black outer border,
                // and two inner borders one and two pixels in, in the selected border color.
                if (this.pressed)
                {
                    if (this.selectedPaint == null)
                    {
                        this.selectedPaint = new GradientPaint(0.0F, 0.0F, this.selectedTopColor, 0.0F, getHeight(), this.selectedBottomColor, false);
                    }
                    g2.setPaint(this.selectedPaint);
                    g2.fillRoundRect(0, 0, width, height, 5, 5);
                    g2.setColor(Color.BLACK);
                    g2.drawRoundRect(0, 0, width - 1, height - 1, 5, 5);
                    g2.setColor(this.selectedBorderColor);
                    g2.drawRoundRect(1, 1, width - 3, height - 3, 5, 5);
                    g2.drawRoundRect(2, 2, width - 5, height - 5, 5, 5);
                    // With the flag false the pressed look is final; with it true painting goes on
                    // to the hover or black fill below, which paints over it.
                    if (!bs) break paintBackground;
                }

                // Hover look is the normal gradient with a single inner border; when not hovered
                // the whole panel is filled black instead.
                if (this.hovered)
                {
                    if (this.normalPaint == null)
                    {
                        this.normalPaint = new GradientPaint(0.0F, 0.0F, this.normalTopColor, 0.0F, getHeight(), this.normalBottomColor, false);
                    }
                    g2.setPaint(this.normalPaint);
                    g2.fillRoundRect(0, 0, width, height, 5, 5);
                    g2.setColor(this.normalBorderColor);
                    g2.drawRoundRect(1, 1, width - 3, height - 3, 5, 5);
                    // With the flag true the hover look is immediately covered by a black fill.
                    if (bs)
                    {
                        g2.setColor(Color.black);
                        g2.fillRect(0, 0, width, height);
                    }
                }
                else
                {
                    g2.setColor(Color.black);
                    g2.fillRect(0, 0, width, height);
                }
            }

            if (this.iconVisible)
            {
                // The entry's profile image is used when both the profile and its image exist,
                // otherwise defaultImage; if that is null too, only the border is drawn.
                this.iconImage = this.model.getEntry().getProfile() != null ? this.model.getEntry().getProfile().getImage() != null ? this.model.getEntry().getProfile().getImage() : this.defaultImage : this.defaultImage;

                g2.setColor(BORDER_COLOR);
                // Border sits one pixel outside iconBounds on every side; e.g. bounds
                // (10,10,32,32) give an outline from (9,9) to (42,42).
                g2.drawRect(this.iconBounds.x - 1, this.iconBounds.y - 1, this.iconBounds.width + 1, this.iconBounds.height + 1);
                if (this.iconImage != null) {
                    g2.drawImage(this.iconImage, this.iconBounds.x, this.iconBounds.y, this.iconBounds.width, this.iconBounds.height, null);
                }

                int state = this.model.getEntry().getState();
                // Overlay covers the icon only in entry states 0 and 5.
                if (((state == 0) || (state == 5)) && (this.overlayImage != null)) {
                    g2.drawImage(this.overlayImage, this.iconBounds.x, this.iconBounds.y, this.iconBounds.width, this.iconBounds.height, null);
                }
            }

            // Drawn after the icon, so wherever backgroundBounds overlaps iconBounds it covers the
            // icon.
            if (this.backgroundImage != null) {
                g2.drawImage(this.backgroundImage, this.backgroundBounds.x, this.backgroundBounds.y, this.backgroundBounds.width, this.backgroundBounds.height, null);
            }

            // Badge needs an entry with hasBadge() true and a non-null image; the status image
            // below uses the same kind of test with hasStatus().
            if ((this.model.getEntry() != null) && (this.model.getEntry().hasBadge()) && (this.badgeImage != null)) {
                g2.drawImage(this.badgeImage, this.badgeBounds.x, this.badgeBounds.y, this.badgeBounds.width, this.badgeBounds.height, null);
            }

            if ((this.model.getEntry().hasStatus()) && (this.statusImage != null)) {
                g2.drawImage(this.statusImage, this.statusBounds.x, this.statusBounds.y, this.statusBounds.width, this.statusBounds.height, null);
            }

            g2.setColor(oldColor);
        }
        catch (Exception e)
        {
            // Failures, such as painting after reset() has nulled model and the bounds, are
            // printed and the panel stays as far as painting got.
            e.printStackTrace();
        }
    }

    /**
     * Drops every reference the panel holds: images, colors, gradients, bounds and helper
     * components become null, hover and press flags false, and iconVisible true.
     */
    public void reset()
    {
        try
        {
            this.tooltipOwner = null;
            this.button = null;
            this.label = null;
            this.iconImage = null;
            this.defaultImage = null;
            this.backgroundImage = null;
            this.overlayImage = null;
            this.badgeImage = null;
            this.statusImage = null;
            this.selectedBottomColor = null;
            this.selectedTopColor = null;
            this.normalTopColor = null;
            this.normalBottomColor = null;
            this.normalBorderColor = null;
            this.selectedBorderColor = null;
            this.normalPaint = null;
            this.selectedPaint = null;
            this.hovered = false;
            this.pressed = false;
            this.iconVisible = true;
            this.backgroundBounds = null;
            this.badgeBounds = null;
            this.iconBounds = null;
            this.statusBounds = null;

            // The Card is released before the reference is cleared; a null model is skipped.
            if (this.model != null)
                this.model.release();
            this.model = null;

            // Removes the tooltip text and unregisters from ToolTipManager, subject to the flag
            // check in setToolTipText.
            setToolTipText(null);
            // Marks that reset has run.
            this.resetDone = true;
            this.lastPoint = null;
        }
        catch (Exception e)
        {
        }
    }
}
