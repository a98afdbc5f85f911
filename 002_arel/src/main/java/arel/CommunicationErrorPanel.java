/*
 * Shows a vertically stacked error notice: a warning image, a line of text, then a row with a
 * clickable support label beside more text. The constructor builds everything in init(). The
 * second label gets a CommunicationErrorMouseListener holding this panel, and the two static
 * methods let outside code reach the private click handler. That handler opens the support address
 * from the registry in the system browser. All label texts come from a lookup table filled once in
 * a static block.
 */
package arel;

import arel.registry.Registry;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class CommunicationErrorPanel
extends JPanel {

    /**
     * Label parts 1 to 3 show lookup entries 2, 0 and 3 in that order; only part 2 has a mouse
     * listener.
     */
    private MessengerLabel lblTextCommunicationError_part1 = null;
    private MessengerLabel lblTextCommunicationError_part2 = null;
    private MessengerLabel lblTextCommunicationError_part3 = null;
    private MessengerLabel lblImgCommunicationError = null;
    private static final String[] lookupStrings;

    // strings are stored XOR-encoded with a five-value key
    static {
        // The same loop runs four times, XORing character n with the key picked by n % 5 and
        // interning the result. The panel reads entries by index, so reordering them changes which
        // text appears where.
        String[] strings = new String[4];
        char[] chars = "".toCharArray();
        for (int n = 0; n < chars.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 17;
                    break;
                default:
                    key = 99;
                    break;
            }
            chars[n] = (char) (chars[n] ^ key);
        }
        strings[0] = new String(chars).intern();
        char[] chars2 = "".toCharArray();
        for (int n = 0; n < chars2.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 17;
                    break;
                default:
                    key = 99;
                    break;
            }
            chars2[n] = (char) (chars2[n] ^ key);
        }
        strings[1] = new String(chars2).intern();
        char[] chars3 = "".toCharArray();
        for (int n = 0; n < chars3.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 17;
                    break;
                default:
                    key = 99;
                    break;
            }
            chars3[n] = (char) (chars3[n] ^ key);
        }
        strings[2] = new String(chars3).intern();
        char[] chars4 = "".toCharArray();
        for (int n = 0; n < chars4.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 17;
                    break;
                default:
                    key = 99;
                    break;
            }
            chars4[n] = (char) (chars4[n] ^ key);
        }
        strings[3] = new String(chars4).intern();
        lookupStrings = strings;
    }

    public void applyLanguage() {
    }

    static void onCustomerSupportClicked(CommunicationErrorPanel panel) {
        panel.onCustomerSupportClicked();
    }

    /**
     * The address is fetched on each click, so a registry change takes effect without rebuilding
     * the panel.
     */
    private void onCustomerSupportClicked() {
        try {
            String url = Registry.getRegistry().getCommunicationProblemSupportURL();
            // Returns early only when BasicData.controlFlag is 0 and the registry has no address;
            // with any other flag value the address is passed on as is. Failures from the registry
            // or the browser launch are printed, not rethrown.
            if (BasicData.controlFlag == 0 && url == null) return;
            BrowserLauncher.openURL(url);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds children in display order; any exception is swallowed, and whatever was added before it
     * stays in place.
     */
    private void init() {
        try {
            // The outer empty border adds 30 pixels below the line border, so the gap lies outside
            // the visible frame.
            setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 30, 0), BorderFactory.createLineBorder(Theme.PANEL_BORDER_COLOR)));
            // Axis 1 is BoxLayout.Y_AXIS, which stacks children top to bottom in the order added;
            // the rigid areas are fixed vertical gaps of 82, 18 and 25 pixels.
            setLayout(new BoxLayout(this, 1));
            add(Box.createRigidArea(new Dimension(0, 82)));
            ImageIcon warningIcon = ImageResources.getIcon(ImageResources.COMMUNICATION_ERROR_IMAGE);
            lblImgCommunicationError = new MessengerLabel();
            lblImgCommunicationError.setIcon(warningIcon);
            lblImgCommunicationError.setOpaque(false);
            // Size and preferred size are both fixed at 98 by 74, so the layout keeps the image at
            // that size.
            Dimension d = new Dimension(98, 74);
            lblImgCommunicationError.setSize(d);
            lblImgCommunicationError.setPreferredSize(d);
            // An X alignment of 0.5 centres each child horizontally in the Y-axis box.
            lblImgCommunicationError.setAlignmentX(0.5f);
            add(lblImgCommunicationError);
            add(Box.createRigidArea(new Dimension(0, 18)));
            String text = lookupStrings[1];
            lblTextCommunicationError_part1 = new MessengerLabel();
            lblTextCommunicationError_part1.setFont(Theme.TEXT_FONT);
            lblTextCommunicationError_part1.setForeground(Color.BLACK);
            // Constant 0 is SwingConstants.CENTER, for both text position and alignment.
            lblTextCommunicationError_part1.setHorizontalTextPosition(0);
            lblTextCommunicationError_part1.setHorizontalAlignment(0);
            lblTextCommunicationError_part1.setText(lookupStrings[2]);
            lblTextCommunicationError_part1.setOpaque(true);
            lblTextCommunicationError_part1.setAlignmentX(0.5f);
            add(lblTextCommunicationError_part1);
            add(Box.createRigidArea(new Dimension(0, 25)));
            lblTextCommunicationError_part2 = new MessengerLabel();
            lblTextCommunicationError_part2.setFont(Theme.TEXT_FONT);
            lblTextCommunicationError_part2.setForeground(Color.BLACK);
            lblTextCommunicationError_part2.setHorizontalTextPosition(0);
            lblTextCommunicationError_part2.setHorizontalAlignment(0);
            lblTextCommunicationError_part2.setText(lookupStrings[0]);
            lblTextCommunicationError_part2.setOpaque(true);
            lblTextCommunicationError_part2.addMouseListener(new CommunicationErrorMouseListener(this));
            lblTextCommunicationError_part3 = new MessengerLabel();
            lblTextCommunicationError_part3.setFont(Theme.TEXT_FONT);
            lblTextCommunicationError_part3.setForeground(Color.BLACK);
            lblTextCommunicationError_part3.setHorizontalTextPosition(0);
            lblTextCommunicationError_part3.setHorizontalAlignment(0);
            lblTextCommunicationError_part3.setText(lookupStrings[3]);
            lblTextCommunicationError_part3.setOpaque(true);
            // The clickable label and the trailing text share a nested panel so they sit on one
            // line; a new JPanel uses FlowLayout, which centres them.
            JPanel pnlContactLink = new JPanel();
            pnlContactLink.add(lblTextCommunicationError_part2);
            pnlContactLink.add(lblTextCommunicationError_part3);
            pnlContactLink.setAlignmentX(0.5f);
            add(pnlContactLink);
        }
        catch (Exception e) {
        }
    }

    public CommunicationErrorPanel() {
        init();
    }

    /**
     * Like the other static helper, this forwards to the private click handler.
     */
    static void customerSupportClicked(CommunicationErrorPanel panel) {
        panel.onCustomerSupportClicked();
    }
}
