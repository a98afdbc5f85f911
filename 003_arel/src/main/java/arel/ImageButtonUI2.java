/*
 * A button UI that paints each button state from an image strip split into five equal frames. The
 * three-argument constructor loads both strips and creates an overlay label, installDefaults adds
 * that label to the button, and paint then picks a frame from the button model's state. With
 * customPaint on, a frame of the first strip is stretched over the button and the overlay label is
 * shown only while the button is enabled and idle; with it off, a frame of the second strip is
 * drawn at its own size. The button text is drawn last at a fixed position moved by textShift.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

public class ImageButtonUI2 extends BasicButtonUI implements Theme {
    /**
     * Frame origins within the first strip; they are set only by the three-argument constructor.
     */
    protected Point normalOrigin;
    protected Point rolloverOrigin;
    protected Point pressedOrigin;
    protected Point disabledOrigin;
    protected Point selectedOrigin;
    /**
     * Frame origins within the second strip, used when customPaint is off.
     */
    protected Point secondNormalOrigin;
    protected Point secondRolloverOrigin;
    protected Point secondPressedOrigin;
    protected Point secondDisabledOrigin;
    protected Point secondSelectedOrigin;
    private AbstractButton button = null;
    private BufferedImage firstImage = null;
    private BufferedImage secondImage = null;
    private ImageIcon icon = null;
    private int textShift = 0;
    /**
     * Tracks whether overlayLabel is visible, so paint calls setVisible only when the state
     * changes.
     */
    private boolean overlayShown = false;
    private int firstFrameWidth = 0;
    private int firstFrameHeight = 0;
    private int secondFrameWidth = 0;
    private int secondFrameHeight = 0;
    private JLabel overlayLabel = null;
    /**
     * Selects the stretched first-strip painting; the three-argument constructor turns it off.
     */
    private boolean customPaint = true;

    public static ComponentUI createUI(JComponent b) {
        return new ImageButtonUI2(b);
    }

    public ImageButtonUI2(JComponent b) {
    }

    public ImageButtonUI2(URL link, URL link2, ImageIcon i) {
        try {
            // each image is a strip of five frames laid side by side
            this.customPaint = false;
            this.firstImage = ImageIO.read(link2);
            this.firstFrameHeight = this.firstImage.getHeight();
            // Frame width is a fifth of the strip width: a 500-pixel strip gives 100-pixel frames,
            // with rollover at x=100, pressed at 200 and disabled at 300.
            this.firstFrameWidth = this.firstImage.getWidth() / 5;
            this.normalOrigin = new Point(0, 0);
            this.rolloverOrigin = new Point(this.firstFrameWidth, 0);
            this.pressedOrigin = new Point(this.firstFrameWidth * 2, 0);
            this.disabledOrigin = new Point(this.firstFrameWidth * 3, 0);
            // Selected uses the same frame as pressed.
            this.selectedOrigin = new Point(this.firstFrameWidth * 2, 0);
            this.secondImage = ImageIO.read(link);
            this.secondFrameHeight = this.secondImage.getHeight();
            this.secondFrameWidth = this.secondImage.getWidth() / 5;
            this.secondNormalOrigin = new Point(0, 0);
            this.secondRolloverOrigin = new Point(this.secondFrameWidth, 0);
            this.secondPressedOrigin = new Point(this.secondFrameWidth * 2, 0);
            this.secondDisabledOrigin = new Point(this.secondFrameWidth * 3, 0);
            this.secondSelectedOrigin = new Point(this.secondFrameWidth * 2, 0);
            this.icon = i;
            // The label gets this UI and the icon; it is drawn over the button while it is idle.
            this.overlayLabel = new ShadowLabel(this, this.icon);
            this.overlayLabel.setBorder(null);
            this.overlayLabel.setOpaque(false);
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void installDefaults(AbstractButton b) {
        try {
            this.button = b;
            b.setRolloverEnabled(true);
            // u and the interface constant Z used in paint are named by letters only and come from
            // Theme.
            b.setFont(u);
            b.setBorder(null);
            b.setBorderPainted(false);
            b.setBorder(null);
            b.setIconTextGap(0);
            b.setOpaque(false);
            b.setLayout(null);
            b.add(this.overlayLabel);
            // The label is sized to the button's size at install time; it is not resized later in
            // the shown code.
            this.overlayLabel.setBounds(0, 0, b.getWidth(), b.getHeight());
            this.overlayShown = true;
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void uninstallDefaults(AbstractButton b) {
        try {
            // Borders are only uninstalled when one is present; installDefaults set it to null.
            if(b.getBorder() != null) {
                LookAndFeel.uninstallBorder(b);
            }
        } catch(Exception e) {
        }

    }

    public void setTextShift(int offset2) {
        this.textShift = offset2;
    }

    @Override
    protected int getTextShiftOffset() {
        return this.textShift;
    }

    /**
     * The gap between text and icon is always 8, whatever button is passed.
     */
    @Override
    public int getDefaultTextIconGap(AbstractButton b) {
        return 8;
    }

    /**
     * Turning custom painting off hides the overlay at once; turning it back on does not show it
     * again, but paint does on the next enabled, idle pass.
     */
    public void setCustomPaint(boolean val) {
        try {
            this.customPaint = val;
            if(!val) {
                this.overlayLabel.setVisible(false);
                this.overlayShown = false;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        // Config3.skipFlag is read once per paint; while it is zero each frame choice ends at its
        // first match, otherwise the later checks also run and can replace the chosen frame.
        int skipFlag = Config3.skipFlag;
        try {
            Graphics2D g2D = (Graphics2D) g;
            ButtonModel model = ((JButton) c).getModel();
            int x = this.normalOrigin.x;
            int y = this.normalOrigin.y;
            drawn: {
                // custom paint stretches a frame of the first strip over the button,
                // otherwise a frame of the second strip is drawn at its own size
                if(this.customPaint) {
                    // Priority is pressed, then armed or rollover, then selected, then normal; a
                    // disabled model gets the disabled frame, and a null model keeps the normal
                    // frame.
                    firstChosen: {
                        if(model != null) {
                            if(model.isEnabled()) {
                                if(model.isPressed() || model.isArmed() || model.isRollover() || model.isSelected()) {
                                    // Any active state hides the overlay so the state frame is not
                                    // covered.
                                    if(this.overlayShown) {
                                        this.overlayLabel.setVisible(false);
                                        this.overlayShown = false;
                                    }

                                    if(model.isPressed()) {
                                        x = this.pressedOrigin.x;
                                        y = this.pressedOrigin.y;
                                        if(skipFlag == 0) {
                                            break firstChosen;
                                        }
                                    }

                                    if(model.isArmed() || model.isRollover()) {
                                        x = this.rolloverOrigin.x;
                                        y = this.rolloverOrigin.y;
                                        if(skipFlag == 0) {
                                            break firstChosen;
                                        }
                                    }

                                    if(!model.isSelected()) {
                                        break firstChosen;
                                    }

                                    x = this.selectedOrigin.x;
                                    y = this.selectedOrigin.y;
                                    if(skipFlag == 0) {
                                        break firstChosen;
                                    }
                                }

                                // When an idle enabled button finds the overlay hidden, it shows
                                // the overlay and returns, so neither the frame nor the text is
                                // drawn on this pass.
                                if(!this.overlayShown) {
                                    this.overlayLabel.setVisible(true);
                                    this.overlayShown = true;
                                    return;
                                }

                                x = this.normalOrigin.x;
                                y = this.normalOrigin.y;
                                if(skipFlag == 0) {
                                    break firstChosen;
                                }
                            }

                            // Only a disabled model reaches this point, so the overlay is hidden
                            // and the disabled frame is chosen.
                            if(this.overlayShown) {
                                this.overlayLabel.setVisible(false);
                                this.overlayShown = false;
                            }

                            x = this.disabledOrigin.x;
                            y = this.disabledOrigin.y;
                        }
                    }

                    if(this.firstImage == null) {
                        break drawn;
                    }
                    Object obj = null;
                    // The frame is cut from the strip at the chosen origin and then scaled to the
                    // full component size.
                    BufferedImage img = this.firstImage.getSubimage(x,
                            y, this.firstFrameWidth,
                            this.firstFrameHeight);
                    if(img != null) {
                        g2D.drawImage(img, 0, 0,
                                c.getWidth(), c.getHeight(),
                                null);
                    }

                    obj = null;
                    // While skipFlag is zero, the second strip is skipped after the first was
                    // drawn.
                    if(skipFlag == 0) {
                        break drawn;
                    }
                }

                secondChosen: {
                    if(model != null) {
                        if(model.isEnabled()) {
                            if(model.isPressed()) {
                                x = this.secondPressedOrigin.x;
                                y = this.secondPressedOrigin.y;
                                if(skipFlag == 0) {
                                    break secondChosen;
                                }
                            }

                            if(model.isArmed() || model.isRollover()) {
                                x = this.secondRolloverOrigin.x;
                                y = this.secondRolloverOrigin.y;
                                if(skipFlag == 0) {
                                    break secondChosen;
                                }
                            }

                            if(model.isSelected()) {
                                x = this.secondSelectedOrigin.x;
                                y = this.secondSelectedOrigin.y;
                                if(skipFlag == 0) {
                                    break secondChosen;
                                }
                            }

                            x = this.secondNormalOrigin.x;
                            y = this.secondNormalOrigin.y;
                            // With a nonzero skipFlag an enabled, idle button ends up on the
                            // disabled frame, because this overwrites the normal frame.
                            if(skipFlag != 0) {
                                x = this.secondDisabledOrigin.x;
                                y = this.secondDisabledOrigin.y;
                            }
                        } else {
                            x = this.secondDisabledOrigin.x;
                            y = this.secondDisabledOrigin.y;
                        }
                    }
                }

                if(this.secondImage != null) {
                    Object obj = null;
                    BufferedImage img = this.secondImage.getSubimage(x, y, this.secondFrameWidth, this.secondFrameHeight);
                    if(img != null) {
                        // Unlike the first strip, this frame is drawn unscaled at the top-left
                        // corner.
                        g2D.drawImage(img, 0, 0, null);
                    }

                    obj = null;
                }
            }

            // Text starts 20 pixels plus textShift from the left, with its baseline one ascent
            // below y=9.
            FontMetrics fmet = g.getFontMetrics();
            String txt = ((JButton) c).getText();
            if(txt != null) {
                // Enabled text gets a light gray copy and then the foreground colour one pixel to
                // the left, which gives a shadow; disabled text is drawn once in Z.
                if(model.isEnabled()) {
                    g.setColor(Color.lightGray);
                    g.drawString(txt, 20 + this.textShift,
                            9 + fmet.getAscent());
                    g.setColor(((JButton) c).getForeground());
                    g.drawString(txt, 20 + this.textShift - 1,
                            9 + fmet.getAscent());
                    if(skipFlag == 0) {
                        return;
                    }
                }

                g.setColor(Z);
                g.drawString(txt, 20 + this.textShift,
                        9 + fmet.getAscent());
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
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
     * Uninstalls defaults on the stored button and then drops every reference to origins, images,
     * icon and label; it is called from finalize, and errors are ignored.
     */
    protected void releaseResources() {
        try {
            if(this.button != null) {
                this.uninstallDefaults(this.button);
            }

            this.button = null;
            this.normalOrigin = null;
            this.rolloverOrigin = null;
            this.pressedOrigin = null;
            this.disabledOrigin = null;
            this.selectedOrigin = null;
            this.secondNormalOrigin = null;
            this.secondRolloverOrigin = null;
            this.secondPressedOrigin = null;
            this.secondDisabledOrigin = null;
            this.secondSelectedOrigin = null;
            this.firstImage = null;
            this.secondImage = null;
            this.icon = null;
            this.overlayLabel = null;
        } catch(Exception e) {
        }

    }

    /**
     * Static accessors give other classes in the package the button and the text shift of a given
     * UI.
     */
    static AbstractButton getButton(ImageButtonUI2 ui) {
        return ui.button;
    }


   static int getTextShift(ImageButtonUI2 ui) {
      return ui.textShift;
   }

}
