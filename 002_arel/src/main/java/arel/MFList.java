/*
 * Builds a fixed-size panel with a files button that shows a translated label plus a file count,
 * and a settings button. Construction runs init, which creates both buttons, then sets their text
 * through setButtonsText, which ends by placing them with resizeMFList. Later, count updates
 * arrive through fireNumFilesChanged and language changes through applyLanguage, both rewriting
 * the files button text from the cached label and count. Every step catches its own exceptions,
 * and the static MFInfo.skip flag bypasses the tooltip, translation and settings-caching steps.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class MFList extends JPanel implements AppConfig, Marker11, FilesChangeListener {
    private JButton btnFilesForDownload = null;

    private MessengerButton btnSettings = null;
    private LanguageManager langAppServer = null;
    /**
     * Translated label prefix, cached so count updates can rebuild the text without translating
     * again.
     */
    private String strDownloadFiles = null;
    /**
     * Last known count, kept so a language change can rebuild the label with it.
     */
    private int numDownloadFiles = 0;

    private ManageFiles mManageFiles = null;
    /**
     * 185 by 415 pixels, used as the panel's fixed size and for centring the settings button.
     */
    private final Dimension manageFilesListSize = new Dimension(0xB9,0x19F);
    private static ImageIcon imgFiles;
    private MsgSettings msgSettings = null;
    /**
     * Set only by setButtonsText; setNumDownloadFiles reuses it without measuring the text again.
     */
    private boolean isToolTipShown = false;
    /**
     * Filled by the static block; index 0 goes between label and count, 1 is the fallback label, 2
     * the translation key and 6 the application key.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[7];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        decoded[4] = decode("");
        decoded[5] = decode("");
        decoded[6] = decode("");
        strings = decoded;
        imgFiles = null;
        // If the icon fails to load, imgFiles stays null and the button is built without an icon.
        try {
            imgFiles = ImageResources.getIcon(ImageResources.FILES_ICON);
        } catch (Exception e) {}
    }

    public MFList(ManageFiles mf) {
        try {
            mManageFiles = mf;
            langAppServer = ManageFiles.getLangAppServer();
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {
            // With no layout manager, children are positioned only by resizeMFList.
            setLayout(null);
            setUI(new RoundedPanelUI(this));
            setSize(manageFilesListSize);
            setPreferredSize(manageFilesListSize);

            btnFilesForDownload = new JButton(strings[3], imgFiles);
            btnFilesForDownload.setUI(new ToggleButtonUI(btnFilesForDownload));
            btnFilesForDownload.addActionListener(new MFListActionListener2(this));
            add(btnFilesForDownload);
            btnFilesForDownload.setSelected(true);

            btnSettings = new MessengerButton(strings[5], strings[4], getApplicationKey());
            btnSettings.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.SETTINGS_BUTTON)));
            btnSettings.addActionListener(new MFListActionListener(this));
            add(btnSettings);

            btnFilesForDownload.setSelected(true);

            showMFContent();

            setButtonsText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMFContent() {

    }

    /**
     * Rebuilds the text as label, strings[0], count, and keeps the tooltip in step with the flag
     * from the last measurement.
     */
    private void setNumDownloadFiles(int numFiles) {
        boolean skip = MFInfo.skip;
        try {
            numDownloadFiles = numFiles;
            btnFilesForDownload.setText(
                    strDownloadFiles + strings[0] + numFiles + "");
            if (!skip && isToolTipShown) {
                btnFilesForDownload.setToolTipText(btnFilesForDownload.getText());
                return;
            }
            btnFilesForDownload.setToolTipText(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setButtonsText() {
        boolean skip = MFInfo.skip;
        try {
            isToolTipShown = false;
            FontMetrics metrics = btnFilesForDownload.getFontMetrics(btnFilesForDownload.getFont());
            // Leaves 40 pixels of margin: a 175-pixel button gives 135, so text measuring 150 gets
            // a tooltip. In init this runs before resizeMFList sets the bounds, so the width is
            // still 0 and the check compares against -40.
            int width = btnFilesForDownload.getWidth() - 40;
            strDownloadFiles = langAppServer.translate(strings[2],
                    getApplicationKey());
            // A missing or blank translation falls back to strings[1].
            if (skip || strDownloadFiles == null || strDownloadFiles.trim().length() == 0) {
                strDownloadFiles = strings[1];
            }
            btnFilesForDownload.setText(
                    strDownloadFiles + strings[0] + numDownloadFiles + "");
            // show the full text as a tooltip when it does not fit on the button
            if (!skip && width < metrics.stringWidth(btnFilesForDownload.getText())) {
                isToolTipShown = true;
            }
            if (!skip && isToolTipShown) {
                btnFilesForDownload.setToolTipText(btnFilesForDownload.getText());
            } else {
                btnFilesForDownload.setToolTipText(null);
            }
            resizeMFList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from FilesChangeListener; only the count changes, the label is kept.
     */
    public void fireNumFilesChanged(int numFiles) {
        setNumDownloadFiles(numFiles);
    }

    private void showSettings() {
        try {
            if (!MFInfo.skip) {
                if (msgSettings == null) {
                    msgSettings = MsgSettings.getSettings();
                }
            }
            msgSettings.setVisible((short) 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each child that is a LanguageListener gets the application key, then the label is rebuilt.
     * Any exception is dropped.
     */
    public void applyLanguage() {
        boolean skip = MFInfo.skip;
        try {
            if (!skip) {
                for (int i = 0; i < getComponentCount(); i++) {
                    Component comp = getComponent(i);
                    if (comp instanceof LanguageListener) {
                        ((LanguageListener) comp)
                                .changeLanguage(getApplicationKey());
                    }
                }
                setButtonsText();
            }
            resizeMFList();
        } catch (Exception ex) {}
    }

    public String getApplicationKey() {
        return strings[6];
    }

    private void resizeMFList() {
        try {
            // The files button spans x 5 to 180 inside the 185-pixel panel.
            btnFilesForDownload.setBounds(5, 16, 0xAF, 28);
            if (!MFInfo.skip && btnSettings == null) {
                return;
            }
            // (185 - 110) / 2 = 37 by integer division, so the button sits at x 37 to 147, y 375
            // to 396.
            btnSettings.setBounds((manageFilesListSize.width - 110) / 2, 375, 110, 21);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static access to the private showSettings for callers that hold an MFList reference.
     */
    static void openSettings(MFList list) {
        list.showSettings();
    }

    // XOR-decodes an embedded string with a repeating five-value key
    private static String decode(String val) {
        // The character index modulo 5 picks the key value, so index 7 uses the third value, 47;
        // the result is interned.
        char[] chars = val.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k;
            switch (i % 5) {
                case 0:
                    k = 71;
                    break;
                case 1:
                    k = 52;
                    break;
                case 2:
                    k = 47;
                    break;
                case 3:
                    k = 98;
                    break;
                default:
                    k = 96;
                    break;
            }
            chars[i] = (char) (chars[i] ^ k);
        }
        return new String(chars).intern();
    }
}
