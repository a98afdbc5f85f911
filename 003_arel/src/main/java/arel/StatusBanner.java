/*
 * Banner component that draws a background image across its width, then a localized label with an
 * optional count. The label comes from Localizer using the key and the group name. The given
 * fallback is used when the key is null or the lookup returns null or blank. setLabel changes the
 * key and fallback, setCount sets the suffix, and refresh repeats the lookup. When a count is set,
 * painting adds a separator, the count and a closing parenthesis after the text.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;

class StatusBanner extends Settings2
{
    /**
     * Text drawn by paintComponent: either the localized string or the fallback.
     */
    private String text;
    private String key;
    private String fallback;
    /**
     * Count suffix; null or blank means no count is drawn.
     */
    private String suffix;
    private static final String separator;
    
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int i = 0;
        // XOR-decodes the literal with a five-value repeating key
        do {
            final int key;
            switch (i % 5) {
                case 0: {
                    key = 93;
                    break;
                }
                case 1: {
                    key = 63;
                    break;
                }
                case 2: {
                    key = 39;
                    break;
                }
                case 3: {
                    key = 100;
                    break;
                }
                default: {
                    key = 55;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
            ++i;
        } while (i < length);
        separator = new String(chars).intern();
    }
    
    public StatusBanner(final ComponentParent componentParent, final String fallback, final String key) {
        super(componentParent);
        this.text = "";
        this.key = "";
        this.fallback = "";
        this.suffix = null;
        try {
            this.key = key;
            this.fallback = fallback;
            // A null key skips the lookup and uses the fallback directly.
            if (this.key != null) {
                this.text = Localizer.getText(key, this.getGroupName());
                if (this.text == null || this.text.trim().length() == 0) {
                    this.text = this.fallback;
                    if (Settings2.verbose) {
                        this.text = this.fallback;
                    }
                }
            }
            else {
                this.text = this.fallback;
            }
            this.setBackground(Color.BLACK);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Repeats the constructor's lookup for a new key and fallback, then repaints so the change
     * shows.
     */
    public void setLabel(final String fallback, final String key) {
        try {
            this.key = key;
            this.fallback = fallback;
            if (this.key != null) {
                this.text = Localizer.getText(key, this.getGroupName());
                if (this.text == null || this.text.trim().length() == 0) {
                    this.text = this.fallback;
                    if (Settings2.verbose) {
                        this.text = this.fallback;
                    }
                }
            }
            else {
                this.text = this.fallback;
            }
            this.repaint();
        }
        catch (Exception ex) {}
    }
    
    public void setCount(final int i) {
        try {
            countSet: {
                // Zero clears the suffix so no count is drawn, unless verbose is set, in which
                // case "0" is shown; setCount(3) gives the suffix "3".
                if (i == 0) {
                    this.suffix = "";
                    if (!Settings2.verbose) {
                        break countSet;
                    }
                }
                this.suffix = "" + i;
            }
            this.repaint();
        }
        catch (Exception ex) {
            this.suffix = "";
        }
    }
    
    @Override
    public void paintComponent(final Graphics g) {
        super.paintComponent(g);
        try {
            final Color color = g.getColor();
            this.getHeight();
            final int availableWidth = this.getWidth() - 14;
            // The image is stretched to the component width but kept at its own height.
            final int height = MapModel.background.getHeight(null);
            g.drawImage(MapModel.background, 0, 0, this.getWidth(), height, null);
            if (this.text != null) {
                g.setFont(MapModel.font);
                g.setColor(MapModel.foreground);
                final String text = this.text;
                String string;
                if (this.suffix == null || this.suffix.trim().length() == 0) {
                    string = text;
                }
                else {
                    // With text "Items" and suffix "3", this draws Items, the separator, 3 and a
                    // closing parenthesis.
                    string = text + StatusBanner.separator + this.suffix + ")";
                }
                // Text is drawn 4 pixels from the left at a fixed baseline of 15 pixels, whatever
                // the component height.
                g.drawString(string, 4, 15);
            }
            // The original graphics color is restored so later painting with the same Graphics is
            // not affected.
            g.setColor(color);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void refresh() {
        try {
            // Unlike setLabel, a null key here leaves the current text as it is instead of
            // switching to the fallback.
            if (this.key != null) {
                this.text = Localizer.getText(this.key, this.getGroupName());
                if (this.text == null || this.text.trim().length() == 0) {
                    this.text = this.fallback;
                }
            }
            this.repaint();
        }
        catch (Exception ex) {}
    }
}
