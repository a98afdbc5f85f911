/*
 * Label that lays out a read-only TextField title and an optional LevelIndicator badge at fixed
 * pixel positions inside a 194x44 area, and hands painting to an ImageLabelUI built on itself.
 * Both constructors store their arguments and then call layoutComponents, which creates a blank
 * title when none was given. The image and badge are read through static getters that take the
 * owner as their argument. The clear method, which finalize calls, nulls all three fields.
 */
package arel;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.JLabel;

public class ImageTextField extends JLabel {
    private TextField title = null;
    private LevelIndicator badge = null;
    private static Dimension panelSize = new Dimension(194, 44);
    private static Dimension titleSize = new Dimension(116, 20);
    private static Dimension badgeSize = new Dimension(10, 21);
    private Image image = null;

    /**
     * This constructor sets no badge or image, so getBadge and getImage return null for the
     * instance.
     */
    public ImageTextField(TextField title2) {
        try {
            this.title = title2;
            layoutComponents();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ImageTextField(Image image2, TextField title2, LevelIndicator badge2) {
        try {
            this.image = image2;
            this.title = title2;
            this.badge = badge2;
            layoutComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void layoutComponents() {
        try {
            // With a null layout, children keep exactly the bounds set below: the 116x20 title
            // sits at x 36, y 12, and the 10x21 badge sits at x 157, y 11.
            setLayout(null);
            if (this.title == null) {
                this.title = new TextField();
            }
            add(this.title);
            this.title.setEditable(false);
            if (this.badge != null) {
                add(this.badge);
            }
            setSize(panelSize);
            setPreferredSize(panelSize);
            this.title.setSize(titleSize);
            this.title.setPreferredSize(titleSize);
            this.title.setBounds(36, 12, titleSize.width, titleSize.height);
            if (this.badge != null) {
                this.badge.setPreferredSize(badgeSize);
                this.badge.setBounds(157, 11, badgeSize.width, badgeSize.height);
            }
            setUI(new ImageLabelUI(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            clear();
        } finally {
            super.finalize();
        }
    }

    protected void clear() {
        try {
            this.title = null;
            this.badge = null;
            this.image = null;
        } catch (Exception e) {
        }
    }

    static LevelIndicator getBadge(ImageTextField owner) {
        return owner.badge;
    }

    static Image getImage(ImageTextField owner) {
        return owner.image;
    }
}
