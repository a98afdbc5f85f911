/*
 * Paints one numbered monitor tile: a background fill, a white frame inset five pixels, a darker
 * inner panel, and the one-based monitor number centred in white bold text. The number's font
 * starts at 60 points and is reduced in four-point steps until its line height fits the tile, so
 * small tiles still show the digit. Selection switches the background to mSel and the inner panel
 * from dark gray to black. AbstractPanelController.count is read once per paint; while it is
 * non-zero the background stays mSel and shrinking stops after one step.
 */
package arel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

class DisplayManager$DisplayView extends JLabel {

    private boolean mSelected;

    private int mMonitorNumber;

    /**
     * Built once when the class loads and interned; every Font created in paint uses this name.
     */
    private static final String fontName;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 12;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 10;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        fontName = new String(chars).intern();
    }

    private Color mSel;

    @Override
    public void paint(Graphics g) {

        // Read once before painting so the whole paint follows a single value of the shared
        // counter.
        int stateFlag = AbstractPanelController.count;
        super.paint(g);

        try {
            int w = this.getWidth() - 1;
            int h = this.getHeight() - 1;

            Color bgs = this.mSel;
            if (stateFlag == 0) {
                if (!this.mSelected) {
                    bgs = Color.lightGray;
                } else {
                    bgs = this.mSel;
                }
            }

            // The background covers all but the last pixel row and column; the inner panel at 6,6
            // sits one pixel inside the white frame drawn at 5,5.
            g.setColor(bgs);
            g.fillRect(0, 0, w, h);

            g.setColor(Color.white);
            g.drawRect(5, 5, w - 10, h - 10);
            g.setColor((this.mSelected ? Color.BLACK : Color.darkGray));
            g.fillRect(6, 6, w - 12, h - 12);

            Font displayFont = new Font(fontName, Font.BOLD, 60);
            g.setColor(Color.WHITE);
            g.setFont(displayFont);

            FontMetrics metrics = null;
            // The text must leave at least 30 pixels of height free. Example: a 99-pixel-tall tile
            // gives h 98 and hmax 68, so sizes 60, 56, 52 and so on are tried until the metrics
            // height is 68 or less.
            int hmax = h - 30;
            int hcurrent, wmax;
            metrics = g.getFontMetrics(g.getFont());
            hcurrent = metrics.getHeight();
            int s = 60;
            // shrink the font until the number fits into the available height
            l1:
            {
                while (hcurrent > hmax) {
                    s -= 4;
                    displayFont = new Font(fontName, Font.BOLD, s);
                    g.setFont(displayFont);
                    metrics = g.getFontMetrics(displayFont);
                    hcurrent = metrics.getHeight();

                    if (stateFlag != 0) {
                        break l1;
                    }
                }
                g.setFont(displayFont);
            }
            // Width of the one-based label in the last chosen font; index 0 is shown as "1".
            wmax = metrics.stringWidth("" + (this.mMonitorNumber + 1));

            String num = "" + (this.mMonitorNumber + 1);
            // Example: w 199 and a 35-pixel label give x 82; the baseline h - 6 - y places the
            // text line roughly in the vertical middle.
            int x = (w - wmax) / 2;
            int y = (h - metrics.getHeight()) / 2;

            g.drawString(num, x, h - 6 - y);
            g = null;
            metrics = null;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
