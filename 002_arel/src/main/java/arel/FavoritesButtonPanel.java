/*
 * Builds a fixed-layout strip of three Swing buttons that show the counts of received messages,
 * video calls and downloaded files read from Registry, each with a localized tooltip. init creates
 * and styles the buttons, fills the counts through updateCounters, and attaches a resize listener
 * to the owning FavoritesBar so resize can spread the buttons across the panel width. The static
 * manage* methods forward to private click handlers, which call every registered MainMenuListener
 * in turn. When FavoritesBar.disableChecks is set, the counter setters blank the button text and
 * turn the button animations off.
 */
package arel;

import arel.registry.Registry;
import arel.ui.AnimatedButtonUI2;
import arel.ui.JRFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * The panel has no layout manager, so each button's place comes only from setBounds in init and
 * resize; left to right the order is messages, calls, downloads.
 */
public class FavoritesButtonPanel extends JPanel {
    private JButton btnMessageHistory = null;
    private JButton btnCallsHistory = null;
    private JButton btnDownloadHistory = null;
    /**
     * Drawn by paintComponent; when loading left it null, nothing is painted.
     */
    private Image imBackground = null;
    private FavoritesBar mFavorites = null;
    /**
     * The three button UIs are kept in fields so the counter setters can switch each button's
     * animation on or off after setUI has installed it.
     */
    private AnimatedButtonUI2 manageFilesUI = null;
    private AnimatedButtonUI2 manageVMUI = null;
    private AnimatedButtonUI2 manageVCallsUI = null;
    /**
     * Fetched in init and read by updateCounters and updateToolTips, which clamp each count to
     * zero or more before use.
     */
    private Registry mRegistry = null;
    /**
     * Raw list of MainMenuListener objects, created on first registration, so every click handler
     * must allow for it being null.
     */
    private ArrayList mHistoryControllerListeners = null;

    public FavoritesButtonPanel(FavoritesBar fb) {
        // A null layout manager means the buttons appear only where setBounds puts them.
        super(null);
        // The flag is read before init runs, and JRFrame.sBranchFlag is inverted only if the flag
        // was set at that moment.
        boolean disableChecks = FavoritesBar.disableChecks;
        this.mFavorites = fb;
        init();
        if (disableChecks) {
            JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
        }
    }

    private void init() {
        try {
            this.mRegistry = Registry.getRegistry();
            this.imBackground = ImageResources.getImage(ImageResources.backgroundImage);
            // All three buttons share 46 by 30; resize repeats these numbers as literals, so a
            // size change must be made in both places.
            Dimension buttonsSize = new Dimension(46, 30);
            btnMessageHistory = new JButton() {
                // Turning off lightweight popups on the shared ToolTipManager makes tooltips open
                // in heavyweight windows, which keeps them visible over heavyweight neighbours;
                // the setting is global and stays in force for all components once any of these
                // buttons shows a tooltip.
                @Override
                public JToolTip createToolTip() {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
                    return super.createToolTip();
                }
            };
            this.btnMessageHistory.setPreferredSize(buttonsSize);
            this.btnMessageHistory.setSize(buttonsSize);
            add(this.btnMessageHistory);
            // The starting x positions 2, 48 and 94 are replaced by resize at the end of init,
            // which recomputes the gaps from the panel width.
            this.btnMessageHistory.setBounds(2, 2, 46, 30);
            this.btnMessageHistory.addActionListener(new FavoritesActionListener2(this));
            // Every button starts disabled; callers enable them through the set...ButtonEnabled
            // methods.
            this.btnMessageHistory.setEnabled(false);
            this.manageVMUI = new AnimatedButtonUI2(ImageResources.getButtonImage(ImageResources.messageButtonNormal), ImageResources.getButtonImage(ImageResources.messageButtonRollover), ImageResources.getButtonIcon(ImageResources.messageButtonDisabled));
            this.manageVMUI.setTextShiftOffset(8);
            this.btnMessageHistory.setUI(this.manageVMUI);
            this.btnCallsHistory = new JButton() {
                @Override
                public JToolTip createToolTip() {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
                    return super.createToolTip();
                }
            };
            this.btnCallsHistory.setPreferredSize(buttonsSize);
            this.btnCallsHistory.setSize(buttonsSize);
            this.btnCallsHistory.setEnabled(false);
            add(this.btnCallsHistory);
            this.btnCallsHistory.setBounds(48, 2, 46, 30);
            this.btnCallsHistory.addActionListener(new FavoritesButtonActionListener(this));
            this.manageVCallsUI = new AnimatedButtonUI2(ImageResources.getButtonImage(ImageResources.callsButtonNormal), ImageResources.getButtonImage(ImageResources.callsButtonRollover), ImageResources.getButtonIcon(ImageResources.callsButtonDisabled));
            this.manageVCallsUI.setTextShiftOffset(8);
            this.btnCallsHistory.setUI(this.manageVCallsUI);
            this.btnDownloadHistory = new JButton() {
                @Override
                public JToolTip createToolTip() {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
                    return super.createToolTip();
                }
            };
            this.btnDownloadHistory.setPreferredSize(buttonsSize);
            this.btnDownloadHistory.setSize(buttonsSize);
            add(this.btnDownloadHistory);
            this.btnDownloadHistory.setBounds(94, 2, 46, 30);
            this.btnDownloadHistory.addActionListener(new FavoritesButtonActionListener2(this));
            this.btnDownloadHistory.setEnabled(false);
            this.manageFilesUI = new AnimatedButtonUI2(ImageResources.getButtonImage(ImageResources.filesButtonNormal), ImageResources.getButtonImage(ImageResources.filesButtonRollover), ImageResources.getButtonIcon(ImageResources.filesButtonDisabled));
            this.manageFilesUI.setTextShiftOffset(8);
            this.btnDownloadHistory.setUI(this.manageFilesUI);
            // White is the colour of the count text that the setHistory...Number methods write
            // onto the buttons.
            this.btnCallsHistory.setForeground(Color.WHITE);
            this.btnDownloadHistory.setForeground(Color.WHITE);
            this.btnMessageHistory.setForeground(Color.WHITE);
            // Runs before the panel has its size and before the resize listener is attached, so
            // counts and tooltips are filled even if no resize event ever fires.
            updateCounters();
            Dimension panelSize = new Dimension(132, 34);
            setPreferredSize(panelSize);
            setSize(panelSize);
            // The listener sits on the FavoritesBar, not on this panel, so resize runs when the
            // bar changes size, while resize itself reads this panel's own width.
            this.mFavorites.addComponentListener(new FavoritesButtonResizeAdapter(this));
            // Lays the buttons out once for the 132-pixel width just set, since no resize event
            // has fired yet.
            resize();
            buttonsSize = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: 5 gives the text "5" with animation on; 0 gives empty text with animation off; with
     * FavoritesBar.disableChecks set, a nonzero count also ends as empty text with animation off.
     * Negative values count as nonzero here, which is why updateCounters clamps before calling.
     */
    public void setHistoryVideoCallsNumber(int callsNumber) {
        try {
            String numberStr = "";
            if (callsNumber != 0) {
                numberStr = callsNumber + "";
                this.manageVCallsUI.setAnimationEnabled(true);
                if (FavoritesBar.disableChecks) {
                    this.manageVCallsUI.setAnimationEnabled(false);
                    numberStr = "";
                }
            } else {
                this.manageVCallsUI.setAnimationEnabled(false);
            }
            // Text is written once, after the branch has settled on the final string.
            this.btnCallsHistory.setText(numberStr);
            this.btnCallsHistory.repaint();
            setToolTipForCallsHistoryButton(callsNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as the calls counter, but the text is written inside each branch; with
     * disableChecks set the number is written and then at once replaced by the empty string.
     */
    public void setHistoryDownloadNumber(int histNum) {
        try {
            String numberStr = "";
            if (histNum != 0) {
                numberStr = histNum + "";
                this.btnDownloadHistory.setText(numberStr);
                this.manageFilesUI.setAnimationEnabled(true);
                if (FavoritesBar.disableChecks) {
                    numberStr = "";
                    this.btnDownloadHistory.setText(numberStr);
                    this.manageFilesUI.setAnimationEnabled(false);
                }
            } else {
                this.btnDownloadHistory.setText(numberStr);
                this.manageFilesUI.setAnimationEnabled(false);
            }
            this.btnMessageHistory.repaint();
            setToolTipForFilesHistoryButton(histNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule for the messages button; the text written inside the nonzero branch is overwritten
     * by the final setText, so for 3 with disableChecks set the button ends with empty text.
     */
    public void setHistoryMessagesNumber(int msgNum) {
        try {
            String numberStr = "";
            if (msgNum != 0) {
                this.manageVMUI.setAnimationEnabled(true);
                numberStr = msgNum + "";
                this.btnMessageHistory.setText(numberStr);
                if (FavoritesBar.disableChecks) {
                    this.manageVMUI.setAnimationEnabled(false);
                    numberStr = "";
                }
            } else {
                this.manageVMUI.setAnimationEnabled(false);
            }
            this.btnMessageHistory.setText(numberStr);
            this.btnMessageHistory.repaint();
            setToolTipForMessagesHistoryButton(msgNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public refresh hook that reads fresh counts from Registry; updateCounters catches its own
     * exceptions as well.
     */
    public void updateData() {
        try {
            updateCounters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds all three tooltips from fresh Registry counts without touching the counter text or
     * animations. The locals filesCount, pictures and videos hold the video-call, downloaded-file
     * and received-message counts respectively.
     */
    public void updateToolTips() {
        try {
            int filesCount = Math.max(0, this.mRegistry.getUserVideoCallsCount());
            int pictures = Math.max(0, this.mRegistry.getUserDownloadedFilesCount());
            int videos = Math.max(0, this.mRegistry.getUserReceivedMessagesCount());
            LanguageManager lm = LanguageManager.getInstance();
            // Each translation falls back to a built-in string when LanguageManager returns null
            // or only whitespace, so a missing translation never leaves an empty tooltip title.
            String dataFiles = lm.translate(lookupStrings[13], lookupStrings[5]);
            if (dataFiles == null || dataFiles.trim().length() == 0) {
                dataFiles = lookupStrings[10];
            }
            // A count of zero shows only the title; 1 appends the singular phrase; larger counts
            // append the plural phrase with its placeholder replaced by the number, so 4 files
            // gives the title, a space, then the plural phrase containing "4".
            if (pictures > 0) {
                String pc;
                String filesCountTextNoCount;
                if (pictures == 1) {
                    filesCountTextNoCount = lm.translate(lookupStrings[19], lookupStrings[5]);
                    if (filesCountTextNoCount == null || filesCountTextNoCount.trim().length() == 0) {
                        filesCountTextNoCount = lookupStrings[18];
                    }
                    pc = filesCountTextNoCount;
                } else {
                    filesCountTextNoCount = lm.translate(lookupStrings[14], lookupStrings[5]);
                    if (filesCountTextNoCount == null || filesCountTextNoCount.trim().length() == 0) {
                        filesCountTextNoCount = lookupStrings[17];
                    }
                    // replaceAll treats lookupStrings[2] as a regular expression and the count as
                    // the replacement text; a decimal number has no '$' or backslash, so it is
                    // inserted literally.
                    filesCountTextNoCount = filesCountTextNoCount.replaceAll(lookupStrings[2], pictures + "");
                    pc = filesCountTextNoCount;
                }
                dataFiles = dataFiles + " " + pc;
            }
            this.btnDownloadHistory.setToolTipText(dataFiles);
            String filesCountText = lm.translate(lookupStrings[11], lookupStrings[5]);
            if (filesCountText == null || filesCountText.trim().length() == 0) {
                filesCountText = lookupStrings[15];
            }
            if (filesCount > 0) {
                String vc;
                String filesCountTextNoCount2;
                if (filesCount == 1) {
                    filesCountTextNoCount2 = lm.translate(lookupStrings[9], lookupStrings[5]);
                    if (filesCountTextNoCount2 == null || filesCountTextNoCount2.trim().length() == 0) {
                        filesCountTextNoCount2 = lookupStrings[16];
                    }
                    vc = filesCountTextNoCount2;
                } else {
                    filesCountTextNoCount2 = lm.translate(lookupStrings[8], lookupStrings[5]);
                    if (filesCountTextNoCount2 == null || filesCountTextNoCount2.trim().length() == 0) {
                        filesCountTextNoCount2 = lookupStrings[12];
                    }
                    filesCountTextNoCount2 = filesCountTextNoCount2.replaceAll(lookupStrings[2], filesCount + "");
                    vc = filesCountTextNoCount2;
                }
                filesCountText = filesCountText + " " + vc;
            }
            // Calls title with an optional count phrase, built by the same fallback and
            // singular/plural rule as the downloads tooltip.
            this.btnCallsHistory.setToolTipText(filesCountText);
            dataFiles = lm.translate(lookupStrings[7], lookupStrings[5]);
            if (dataFiles == null || dataFiles.trim().length() == 0) {
                dataFiles = lookupStrings[3];
            }
            if (videos > 0) {
                String msgCount;
                String filesCountTextNoCount;
                if (videos == 1) {
                    filesCountTextNoCount = lm.translate(lookupStrings[4], lookupStrings[5]);
                    if (filesCountTextNoCount == null || filesCountTextNoCount.trim().length() == 0) {
                        filesCountTextNoCount = lookupStrings[0];
                    }
                    msgCount = filesCountTextNoCount;
                } else {
                    filesCountTextNoCount = lm.translate(lookupStrings[6], lookupStrings[5]);
                    if (filesCountTextNoCount == null || filesCountTextNoCount.trim().length() == 0) {
                        filesCountTextNoCount = lookupStrings[1];
                    }
                    filesCountTextNoCount = filesCountTextNoCount.replaceAll(lookupStrings[2], videos + "");
                    msgCount = filesCountTextNoCount;
                }
                dataFiles = dataFiles + " " + msgCount;
            }
            // Messages title with an optional count phrase, same rule again.
            this.btnMessageHistory.setToolTipText(dataFiles);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds only the download button's tooltip with the same logic as the first block of
     * updateToolTips, so wording changes must be made in both places. Exceptions here are
     * swallowed without printing anything, unlike in the public methods.
     */
    private void setToolTipForFilesHistoryButton(int pictures) {
        String pc;
        String filesCountTextNoCount;
        try {
            LanguageManager lm = LanguageManager.getInstance();
            String dataFiles = lm.translate(lookupStrings[13], lookupStrings[5]);
            if (dataFiles == null || dataFiles.trim().length() == 0) {
                dataFiles = lookupStrings[10];
            }
            if (pictures > 0) {
                if (pictures == 1) {
                    filesCountTextNoCount = lm.translate(lookupStrings[19], lookupStrings[5]);
                    if (filesCountTextNoCount == null || filesCountTextNoCount.trim().length() == 0) {
                        filesCountTextNoCount = lookupStrings[18];
                    }
                    pc = filesCountTextNoCount;
                } else {
                    filesCountTextNoCount = lm.translate(lookupStrings[14], lookupStrings[5]);
                    if (filesCountTextNoCount == null || filesCountTextNoCount.trim().length() == 0) {
                        filesCountTextNoCount = lookupStrings[17];
                    }
                    filesCountTextNoCount = filesCountTextNoCount.replaceAll(lookupStrings[2], pictures + "");
                    pc = filesCountTextNoCount;
                }
                dataFiles = dataFiles + " " + pc;
            }
            this.btnDownloadHistory.setToolTipText(dataFiles);
            filesCountTextNoCount = null;
            dataFiles = null;
        } catch (Exception e) {
        }
    }

    /**
     * The parameter holds the video-call count. Example: 1 uses the singular entry with no
     * substitution, while 2 uses the plural entry with its placeholder replaced by "2".
     */
    private void setToolTipForCallsHistoryButton(int filesCount) {
        String vcNoCount;
        String filesCountTextNoCount;
        try {
            LanguageManager lm = LanguageManager.getInstance();
            String filesCountText = lm.translate(lookupStrings[11], lookupStrings[5]);
            if (filesCountText == null || filesCountText.trim().length() == 0) {
                filesCountText = lookupStrings[15];
            }
            if (filesCount > 0) {
                String vc;
                if (filesCount == 1) {
                    filesCountTextNoCount = lm.translate(lookupStrings[9], lookupStrings[5]);
                    if (filesCountTextNoCount == null || filesCountTextNoCount.trim().length() == 0) {
                        filesCountTextNoCount = lookupStrings[16];
                    }
                    vc = filesCountTextNoCount;
                } else {
                    vcNoCount = lm.translate(lookupStrings[8], lookupStrings[5]);
                    if (vcNoCount == null || vcNoCount.trim().length() == 0) {
                        vcNoCount = lookupStrings[12];
                    }
                    vcNoCount = vcNoCount.replaceAll(lookupStrings[2], filesCount + "");
                    vc = vcNoCount;
                }
                filesCountText = filesCountText + " " + vc;
            }
            this.btnCallsHistory.setToolTipText(filesCountText);
            vcNoCount = null;
            filesCountText = null;
        } catch (Exception e) {
        }
    }

    /**
     * The parameter carries the received-messages count, and the local named videos holds the
     * tooltip title.
     */
    private void setToolTipForMessagesHistoryButton(int pictures) {
        String pc;
        String filesCountTextNoCount;
        try {
            LanguageManager lm = LanguageManager.getInstance();
            String videos = lm.translate(lookupStrings[7], lookupStrings[5]);
            if (videos == null || videos.trim().length() == 0) {
                videos = lookupStrings[3];
            }
            if (pictures > 0) {
                if (pictures == 1) {
                    filesCountTextNoCount = lm.translate(lookupStrings[4], lookupStrings[5]);
                    if (filesCountTextNoCount == null || filesCountTextNoCount.trim().length() == 0) {
                        filesCountTextNoCount = lookupStrings[0];
                    }
                    pc = filesCountTextNoCount;
                } else {
                    filesCountTextNoCount = lm.translate(lookupStrings[6], lookupStrings[5]);
                    if (filesCountTextNoCount == null || filesCountTextNoCount.trim().length() == 0) {
                        filesCountTextNoCount = lookupStrings[1];
                    }
                    filesCountTextNoCount = filesCountTextNoCount.replaceAll(lookupStrings[2], pictures + "");
                    pc = filesCountTextNoCount;
                }
                videos = videos + " " + pc;
            }
            this.btnMessageHistory.setToolTipText(videos);
            filesCountTextNoCount = null;
            videos = null;
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the first button at x=2 and splits the space left after a 4-pixel margin and 138
     * pixels of buttons into two equal gaps. Example: width 150 gives a gap of (150-4-138)/2 = 4,
     * so the buttons sit at x 2, 52 and 102, and the last one ends at 148.
     */
    private void resize() {
        try {
            int rightPart = 4;
            int leftPart = 2;
            int buttonsSize = 46 + 46 + 46;
            // Integer division drops an odd pixel, so width 151 also gives 4. Widths under 146
            // make the gap negative and neighbouring buttons overlap; width 132 gives -5 and
            // positions 2, 43 and 84.
            int rightPartForSingleButton = ((getSize().width - rightPart) - buttonsSize) / 2;
            int btnWidth = 46;
            int btnHeight = 30;
            int btnX = leftPart;
            int btnY = 2;
            this.btnMessageHistory.setBounds(btnX, btnY, btnWidth, btnHeight);
            int btnX2 = btnX + rightPartForSingleButton + 46;
            this.btnCallsHistory.setBounds(btnX2, btnY, btnWidth, btnHeight);
            this.btnDownloadHistory.setBounds(btnX2 + rightPartForSingleButton + 46, btnY, btnWidth, btnHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // entry points of the panel's listeners (FavoritesActionListener2, FavoritesButtonActionListener(2), FavoritesButtonResizeAdapter)
    static void manageMessages(FavoritesButtonPanel panel) {
        panel.onManageVMClicked();
    }

    static void manageCalls(FavoritesButtonPanel panel) {
        panel.onManageVCallsClicked();
    }

    static void manageFiles(FavoritesButtonPanel panel) {
        panel.onManageFilesClicked();
    }

    /**
     * Uses whatever width the panel has at the moment of the call, since resize reads getSize
     * rather than the bar's size.
     */
    static void handleResize(FavoritesButtonPanel panel) {
        panel.resize();
    }

    /**
     * Duplicates are found with contains, that is by equals, so registering the same listener
     * twice still yields one notification per click. The list is created on first use.
     */
    public void addHistoryControllerListener(MainMenuListener hcl) {
        boolean disableChecks = FavoritesBar.disableChecks;
        if (this.mHistoryControllerListeners == null) {
            this.mHistoryControllerListeners = new ArrayList();
        }
        boolean exist = this.mHistoryControllerListeners.contains(hcl);
        if (!exist) {
            this.mHistoryControllerListeners.add(hcl);
        }
        // When JRFrame.sBranchFlag is set, FavoritesBar.disableChecks becomes the opposite of the
        // value read at the start of this method.
        if (JRFrame.sBranchFlag) {
            FavoritesBar.disableChecks = !disableChecks;
        }
    }

    /**
     * Calls listeners in registration order; an exception from one ends the loop, so listeners
     * after it are skipped for that click.
     */
    private void onManageVMClicked() {
        try {
            if (this.mHistoryControllerListeners == null || this.mHistoryControllerListeners.isEmpty()) {
                return;
            }
            // The loop walks the list directly, so a listener that registers another listener
            // during its callback triggers a ConcurrentModificationException, which the catch
            // below prints.
            for (Object listener : this.mHistoryControllerListeners) {
                ((MainMenuListener) listener).onMessageHistoryClicked();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dispatch rule as the messages click, calling onDownloadHistoryClicked on each listener.
     */
    private void onManageFilesClicked() {
        try {
            if (this.mHistoryControllerListeners == null || this.mHistoryControllerListeners.isEmpty()) {
                return;
            }
            for (Object listener : this.mHistoryControllerListeners) {
                ((MainMenuListener) listener).onDownloadHistoryClicked();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dispatch rule, calling nonCallsHistoryClicked on each listener.
     */
    private void onManageVCallsClicked() {
        try {
            if (this.mHistoryControllerListeners == null || this.mHistoryControllerListeners.isEmpty()) {
                return;
            }
            for (Object listener : this.mHistoryControllerListeners) {
                ((MainMenuListener) listener).nonCallsHistoryClicked();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the background into the area inside a one-pixel border; for the 132 by 34 panel the
     * image is drawn at (1,1) with size 130 by 32.
     */
    @Override
    public void paintComponent(Graphics g) {
        try {
            if (this.imBackground == null) {
                return;
            }
            int w = getWidth() - 2;
            int h = getHeight() - 2;
            g.drawImage(this.imBackground, 1, 1, w, h, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads each count once and clamps negatives to zero, so a registry value of -1 shows as no
     * count. The setHistory...Number methods already set their tooltips, and the three
     * setToolTipFor calls afterwards rebuild them directly from the same values.
     */
    public void updateCounters() {
        try {
            int filesCount = Math.max(0, this.mRegistry.getUserVideoCallsCount());
            int pictures = Math.max(0, this.mRegistry.getUserDownloadedFilesCount());
            int videos = Math.max(0, this.mRegistry.getUserReceivedMessagesCount());
            setHistoryVideoCallsNumber(filesCount);
            setHistoryDownloadNumber(pictures);
            setHistoryMessagesNumber(videos);
            setToolTipForFilesHistoryButton(pictures);
            setToolTipForCallsHistoryButton(filesCount);
            setToolTipForMessagesHistoryButton(videos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Buttons start disabled in init, and these three setters are the way callers switch them on
     * or off.
     */
    public void setCallsHistoryButtonEnabled(boolean newValue) {
        this.btnCallsHistory.setEnabled(newValue);
    }

    public void setDownloadsHistoryButtonEnabled(boolean newValue) {
        this.btnDownloadHistory.setEnabled(newValue);
    }

    public void setMessagesHistoryButtonEnabled(boolean newValue) {
        this.btnMessageHistory.setEnabled(newValue);
    }

    /**
     * Twenty strings built once when the class loads. Index 5 is the second argument of every
     * translate call, index 2 is the pattern replaced by a count, and the other indices serve as
     * translation keys or as fallbacks when a translation comes back blank.
     */
    private static final String[] lookupStrings = new String[]{
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode("")
    };

    // XOR-decodes an obfuscated string literal with a repeating five-value key.
    private static String decode(String encoded) {
        // Each character is XORed with a key picked by its index modulo 5, so the sequence 25, 83,
        // 47, 124, 90 repeats every five characters; index 7 has remainder 2 and uses 47. All keys
        // are below 128, so each result stays a valid char.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 124;
                    break;
                default:
                    key = 90;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern returns the pooled instance, so equal decoded strings share one object.
        return new String(chars).intern();
    }
}
