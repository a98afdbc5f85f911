/*
 * Shows a camera status strip inside a video panel: a small camera icon painted at the left and a
 * read-only text pane beside it. A caller passes a status byte to setCameraStatus, which stores
 * it, picks the pane's font, colour, text and language key, then re-lays out and repaints.
 * paintComponent and onComponentResized both branch on that same stored status. The two icon
 * images sit in static fields shared by every instance. applyLanguage pushes the application key
 * to language-aware children, and destroyPanel drops the child and references.
 */
package arel.vod;

import arel.AppConfig;
import arel.LanguageListener;
import arel.LanguageManager;
import arel.ui.MessengerTextPane;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class VodStatusCameraPanel extends JPanel implements AppConfig {
    /**
     * Starts at -1, meaning no status has been set yet; for that value no icon is drawn and the
     * text pane gets the wide layout.
     */
    private byte mCurrentStatus = -1;
    /**
     * Static, so every panel reuses one image; drawn when the status is 0, while mCameraOff is
     * drawn for status 1.
     */
    private static Image mCameraOn = null;
    private static Image mCameraOff = null;
    private JLabel mStatusImageLabel = null;
    private MessengerTextPane mStatusTextLabel = null;
    private Font labelFont = Theme.LABEL_FONT;
    protected Color background1 = new Color(51, 51, 51);
    private VodVideoPanel mVodParent = null;
    /**
     * Static but reassigned by each constructor call, so all instances end up holding whatever the
     * latest constructor fetched.
     */
    protected static LanguageManager mLangAppServer = null;

    /**
     * With a null layout, children get absolute bounds. The text pane gets its bounds only from
     * onComponentResized, so it has no size until setCameraStatus or applyLanguage runs. Any
     * exception here is swallowed, which can leave the panel only partly built.
     */
    public VodStatusCameraPanel(VodVideoPanel vod) {
        try {
            mLangAppServer = LanguageManager.getInstance();
            mVodParent = vod;
            setBackground(background1);
            setLayout(null);
            Image cameraImage = mCameraOn;
            if (!VodPanel.disabled) {
                if (cameraImage == null) {
                    // The resource name comes from lookup entry 0 and is resolved relative to
                    // VodInformationPanel's class, not this one.
                    URL in = VodInformationPanel.class.getResource(lookupStrings[0]);
                    mCameraOn = new ImageIcon(in).getImage();
                }
                cameraImage = mCameraOff;
            }
            if (cameraImage == null) {
                URL in = VodInformationPanel.class.getResource(lookupStrings[1]);
                mCameraOff = new ImageIcon(in).getImage();
            }
            mStatusTextLabel = new MessengerTextPane();
            // The pane copies the panel's background so the text area blends into the strip.
            mStatusTextLabel.setBackground(getBackground());
            mStatusTextLabel.setDragEnabled(false);
            mStatusTextLabel.setForeground(Color.WHITE);
            mStatusTextLabel.setFont(labelFont);
            mStatusTextLabel.setEditable(false);
            mStatusTextLabel.setRequestFocusEnabled(false);
            add(mStatusTextLabel);
        } catch (Exception err) {
        }
    }

    public void setEffectButtonEnableAccordingVideoMuted(boolean enabled) {
    }

    public void setEffectButtonEnableAccordingRecordClick(boolean enabled) {
    }

    public void setEffectButtonEnable(boolean enabled) {
    }

    /**
     * The first switch sets the font: status 7 gets the highlight font, and every other status
     * gets the label font. The second switch sets text, key and colour. While VodPanel.disabled is
     * false, each case stops at its own break. For example, status 3 shows entry 4 with key 14 in
     * green.
     */
    public void setCameraStatus(byte status, String errorText) {
        try {
            mCurrentStatus = status;
            // Invalidates only the 25x25 icon area at (6,6) before the text changes.
            repaint(6, 6, 25, 25);
            switch (mCurrentStatus) {
                case 7:
                    mStatusTextLabel.setFont(Theme.HIGHLIGHT_FONT);
                    if (!VodPanel.disabled)
                        break;
                default:
                    mStatusTextLabel.setFont(labelFont);
                    break;
            }
            switch (mCurrentStatus) {
                case 7:
                    mStatusTextLabel.setForeground(Color.WHITE);
                    // Status 7 shows the caller's errorText as given and clears the language key
                    // to nulls.
                    mStatusTextLabel.setText(errorText);
                    mStatusTextLabel.setTextKey(null,
                            null);
                    if (!VodPanel.disabled)
                        break;
                case 0:
                    mStatusTextLabel.setForeground(Color.WHITE);
                    mStatusTextLabel.setText(lookupStrings[12]);
                    mStatusTextLabel.setTextKey(lookupStrings[6],
                            getApplicationKey());
                    if (!VodPanel.disabled)
                        break;
                case 1:
                    // Case 1 sets no foreground, so the pane keeps whatever colour the previous
                    // status left.
                    mStatusTextLabel.setText(lookupStrings[3]);
                    mStatusTextLabel.setTextKey(lookupStrings[8],
                            getApplicationKey());
                    if (!VodPanel.disabled)
                        break;
                case 3:
                    mStatusTextLabel.setText(lookupStrings[4]);
                    mStatusTextLabel.setTextKey(lookupStrings[14],
                            getApplicationKey());
                    mStatusTextLabel.setForeground(Color.GREEN);
                    if (!VodPanel.disabled)
                        break;
                case 4:
                    mStatusTextLabel.setText(lookupStrings[7]);
                    mStatusTextLabel.setTextKey(lookupStrings[13],
                            getApplicationKey());
                    mStatusTextLabel.setForeground(Color.GREEN);
                    if (!VodPanel.disabled)
                        break;
                case 5:
                    mStatusTextLabel.setText(lookupStrings[11]);
                    mStatusTextLabel.setTextKey(lookupStrings[10],
                            getApplicationKey());
                    mStatusTextLabel.setForeground(Color.GREEN);
                    if (!VodPanel.disabled)
                        break;
                case 6:
                    mStatusTextLabel.setText(lookupStrings[5]);
                    mStatusTextLabel.setTextKey(lookupStrings[9],
                            getApplicationKey());
                    mStatusTextLabel.setForeground(Color.GREEN);
                    if (!VodPanel.disabled)
                        break;
                // Any status not listed clears the text and key but keeps the previous foreground
                // colour.
                default:
                    mStatusTextLabel.setText("");
                    mStatusTextLabel.setTextKey(null,
                            null);
                    break;
                // Placed after default, so a run on from case 6 ends at default's break; case 8 is
                // reached only by a direct match.
                case 8:
                    mStatusTextLabel.setForeground(Color.WHITE);
                    mStatusTextLabel.setText("");
                    mStatusTextLabel.setTextKey(null,
                            null);
                    break;
            }
            // Layout depends on whether an icon is shown, so the bounds are recomputed before the
            // full repaint.
            onComponentResized();
            repaint();
        } catch (Exception err) {
        }
    }

    public byte getStatus() {
        return mCurrentStatus;
    }

    @Override
    public void paintComponent(Graphics g) {
        // The superclass paints the background first so an icon from an earlier status is cleared.
        super.paintComponent(g);
        try {
            // Only statuses 0 and 1 draw an icon, at (6,1) with no image observer; all others
            // leave the icon area blank.
            switch (mCurrentStatus) {
                case 0:
                    g.drawImage(mCameraOn, 6, 1,
                            null);
                    break;
                case 1:
                    g.drawImage(mCameraOff, 6, 1,
                            null);
                    break;
                default:
            }
        } catch (Exception err) {
        }
    }

    /**
     * Statuses 0 and 1 leave room for the icon: the text starts at x 36 and is 105 wide, ending at
     * 141. Every other status starts the text at x 6 with width 120, ending at 126.
     */
    public void onComponentResized() {
        try {
            switch (mCurrentStatus) {
                case 0:
                case 1:
                    mStatusTextLabel.setBounds(36, 4, 105, 25);
                    if (!VodPanel.disabled)
                        return;
            }
            mStatusTextLabel.setBounds(6, 4, 120, 25);
        } catch (Exception err) {
        }
    }

    /**
     * Passes the application key to each child that implements LanguageListener, then re-lays out.
     * If VodPanel.disabled is true, the loop returns early and the re-layout is skipped.
     */
    public void applyLanguage() {
        try {
            if (getComponentCount() != 0)
                for (int index = 0; index < getComponentCount(); index++) {
                    Component component = getComponent(index);
                    if (VodPanel.disabled)
                        return;
                    if (component instanceof LanguageListener)
                        ((LanguageListener) component)
                                .changeLanguage(getApplicationKey());
                }
            onComponentResized();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Lookup entry 2 serves as the application key, both for changeLanguage and alongside each
     * text key.
     */
    public String getApplicationKey() {
        return lookupStrings[2];
    }

    /**
     * After this, calls that touch the text pane throw inside their own try blocks, and the
     * exception is ignored.
     */
    public void destroyPanel() {
        try {
            removeAll();
            mStatusTextLabel = null;
            labelFont = null;
            background1 = null;
            mVodParent = null;
        } catch (Exception err) {
        }
    }

    /**
     * Filled once by the static initializer below; the rest of the class reads its entries by
     * index.
     */
    private static final String[] lookupStrings;

    // each lookup string is stored XOR-ed with a repeating five-value key
    static {
        String[] encoded = {
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                // The key depends on the character's position modulo 5; for example, index 7 gives
                // 7 % 5 = 2, so key 13.
                switch (i % 5) {
                    case 0:
                        key = 103;
                        break;
                    case 1:
                        key = 50;
                        break;
                    case 2:
                        key = 13;
                        break;
                    case 3:
                        key = 31;
                        break;
                    default:
                        key = 107;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            // Interned so that equal entries share a single String instance.
            decoded[n] = new String(chars).intern();
        }
        lookupStrings = decoded;
    }
}
