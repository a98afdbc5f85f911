/*
 * Builds a list entry whose text comes from LanguageManager by key, falling back to the key itself
 * when there is no non-blank translation. The two-argument constructor gives the entry the default
 * icon. The four-argument one cuts its icon out of a strip image by index, and the strip is read
 * once and kept in a static field for later entries. refreshLabel repeats the lookup against the
 * manager's current strings. toString shows the label, or the key when the label is blank.
 */
package arel;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class LabelItem {
    /**
     * The first four-argument constructor that finds this null loads it. A failed read leaves it
     * null, so the next such constructor tries again.
     */
    private static BufferedImage sharedImage;
    public String label;
    public String key;
    public String description;
    public String tooltip;
    public boolean selected;
    public ImageIcon icon;
    public int index;
    private static LanguageManager itemManager = LanguageManager.getInstance();
    private int iconWidth;
    private int iconHeight;

    public LabelItem(String key, String description) {
        // Every field gets its default before the try, so an exception partway through still
        // leaves a usable entry.
        this.label = "";
        this.key = null;
        this.description = null;
        this.tooltip = null;
        this.selected = false;
        this.icon = null;
        this.index = 0;
        this.iconWidth = 16;
        this.iconHeight = 16;

        try {
            this.key = key;
            this.description = description;
            this.label = itemManager.getString(key);
            if (this.label == null || this.label.trim().length() == 0) {
                this.label = key;
            }
            this.icon = ImageResources.getIcon(ImageResources.DEFAULT_ICON);
        } catch (Exception ignored) {
        }
    }

    public LabelItem(String key, String description, int index, String tooltip) {
        this.label = "";
        this.key = null;
        this.description = null;
        this.tooltip = null;
        this.selected = false;
        this.icon = null;
        this.index = 0;
        this.iconWidth = 16;
        this.iconHeight = 16;


        try {
            this.key = key;
            this.description = description;
            this.index = index;
            this.tooltip = tooltip;
            this.selected = false;
            this.label = itemManager.getString(key);
            if (this.label == null || this.label.trim().length() == 0) {
                this.label = key;
            }

            // The strip holds 233 icons side by side
            if (sharedImage == null) {
                try {
                    sharedImage = ImageIO.read(ImageResources.getResource(ImageResources.ICON_STRIP));
                    iconWidth = sharedImage.getWidth() / 233;
                    iconHeight = sharedImage.getHeight();
                } catch (Exception ignored) {
                }
            }

            if (sharedImage != null) {
                // For example, a strip 3728 pixels wide gives 3728 / 233 = 16-pixel icons, and
                // index 5 takes the slice starting at x = 80. An index past the strip makes
                // getSubimage throw, and the icon stays null.
                icon = new ImageIcon(sharedImage.getSubimage(index * iconWidth, 0, iconWidth, iconHeight));
            }
        } catch (Exception ignored) {
        }
    }

    public void refreshLabel() {
        try {
            if (key == null) {
                return;
            }
            label = itemManager.getString(key);
            if (label == null || label.trim().length() == 0) {
                label = key;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public String toString() {
        if (label != null && label.trim().length() != 0) {
            return label;
        }
        return key;
    }
}
