/*
 * Builds a small button whose look depends on its type. For type 1 or 5, unless plain is set, a
 * sprite strip is read and cut into 15x15 frames for the normal, rollover, pressed/selected and
 * disabled states, and the button gets a line border in the theme colour. With no strip, a
 * GradientButtonIcon drawn for the type is used instead, on a borderless 16x16 button with a light
 * grey background. Exceptions during construction are printed, and the button is left as far as it
 * got.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

class IconButton extends JButton implements SwingConstants {

    protected int type;

    public IconButton(int type, boolean plain) {
        try {
            setOpaque(false);
            setRolloverEnabled(true);
            setRequestFocusEnabled(false);
            setType(type);
            BufferedImage image = null;
            if(!plain) {
                switch(type) {
                case 1: // '\001'
                    image = ImageIO.read(ResourceLoader.open(ResourceLoader.TYPE1_BUTTON_SPRITES));
                    break;

                case 5: // '\005'
                    image = ImageIO.read(ResourceLoader.open(ResourceLoader.TYPE5_BUTTON_SPRITES));
                    break;
                }
            }
            // When no sprite image was loaded and Config3.flowMode is 0, breaking out of this
            // label skips the sprite slicing below. With any other flowMode the slicing runs on a
            // null image, and the exception handler catches the result.
            drawIcon: {
                if(image == null) {
                    setIcon(new GradientButtonIcon(type));
                    setBorderPainted(false);
                    setBorder(null);
                    setPreferredSize(new Dimension(16, 16));
                    setSize(16, 16);
                    setBackground(new Color(239, 239, 239));
                    if(Config3.flowMode == 0)
                        break drawIcon;
                }
                setPreferredSize(new Dimension(15, 15));
                setSize(15, 15);
                setBorder(BorderFactory.createLineBorder(Theme.BORDER_COLOR));
                // The frames sit side by side at x offsets 0, 15, 30 and 45, and the third frame
                // serves as both the pressed and the selected icon.
                setIcon(new ImageIcon(image.getSubimage(0, 0, 15, 15)));
                setRolloverIcon(new ImageIcon(image.getSubimage(15, 0, 15, 15)));
                setPressedIcon(new ImageIcon(image.getSubimage(30, 0, 15, 15)));
                setSelectedIcon(new ImageIcon(image.getSubimage(30, 0, 15, 15)));
                setDisabledIcon(new ImageIcon(image.getSubimage(45, 0, 15, 15)));
            }
            Object obj = null;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setType(int i) {
        type = i;
    }
}
