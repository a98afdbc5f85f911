/*
 * Builds a settings page that lists notification sounds in a table and lets the user mute, play,
 * replace or restore the sound in the selected row. Each row is a SoundInfo identified by a sound
 * key from 0 to 24, and toNotifyId turns that key into the byte id that CallUtils and Registry
 * take; the play handler repeats the same key-to-id table inline. After construction, loadData
 * must run: it first fills the model with the 25 entries and then reads each entry's mute state,
 * file path and replacement state. Button handlers change SoundInfo flags and CallUtils state at
 * once, saveData applies the CallUtils changes and writes every mute flag to the registry, and
 * cancelData discards the pending CallUtils changes.
 */
package arel;

import arel.ui.DisplayRectangle;
import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextArea;
import arel.ui.Theme;
import arel.registry.Registry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The panel is its own selection listener on the table, so every row change runs valueChanged,
 * which enables the buttons and sets the mute button's look and label for that row.
 */
public class MsgSoundsPanel extends SettingsPanel implements CellStyleable, ChangeTrackedSettings, ListSelectionListener {

    /**
     * Preferred widths for table columns 0 and 1, applied once by resizeColumns; together they
     * give 428 pixels inside the 470-pixel panel that holds the table.
     */
    private int CHECK_COLUMN_WIDTH = 68;
    private int CASE_COLUMN_WIDTH = 360;

    private JPanel soundsInfoPanel = null;
    private JTable soundsInfoList = null;
    private JTableHeader tableHeader = null;
    private JScrollPane soundsListScroll = null;

    private MessengerTextArea lblSoundNote = null;
    private MessengerButton btnMute = null;
    private MessengerButton btnRestore = null;
    private MessengerButton btPlay = null;
    private MessengerButton btnReplace = null;
    private MessengerLabel lblSoundSelection = null;

    /**
     * Row height in pixels for the sounds table, set once in init.
     */
    private int rowHeight = 22;

    /**
     * Settings object passed in by the caller; only its display rectangle is read here, to center
     * the file chooser.
     */
    private MsgSettings msgSettings = null;

    /**
     * Both looks of the mute button are built once and kept, so the handlers switch between them
     * with setUI instead of loading the button images again on each toggle.
     */
    private AnimatedButtonUI mBtnMuteUI = null;
    private AnimatedButtonUI mBtnUnmuteUI = null;

    /**
     * Created on the first Replace click and then reused, so its filter setup and last location
     * carry over between clicks.
     */
    private JFileChooser fileChooser = null;

    /**
     * Label and key strings for the whole panel, decoded once when the class loads; code elsewhere
     * refers to them only by index, and the encoded array has 68 entries, so valid indexes run
     * from 0 to 67.
     */
    private static final String[] TEXTS;

    static {
        // encoded texts, decoded with a repeating XOR key
        String[] encoded = new String[] {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", ""
        };
        // Each entry is decoded on its own into the same index, so an index in the encoded array
        // keeps its meaning in TEXTS.
        TEXTS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            TEXTS[i] = decode(encoded[i]);
        }
    }

    /**
     * Reverses the encoding by XOR-ing each character with one of five key values chosen by its
     * position modulo 5; for example, the character at index 7 uses 7 % 5 = 2 and so is XOR-ed
     * with 37, and index 10 starts the cycle again with 40. Because XOR undoes itself, running the
     * same routine on the output would give back the input.
     */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: {
                    key = 40;
                    break;
                }
                case 1: {
                    key = 64;
                    break;
                }
                case 2: {
                    key = 37;
                    break;
                }
                case 3: {
                    key = 106;
                    break;
                }
                default: {
                    key = 2;
                    break;
                }
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded texts share one String instance.
        return new String(chars).intern();
    }

    /**
     * Passes null up to SettingsPanel and then builds every child component at once; the table
     * model starts without entries until loadData fills it.
     */
    public MsgSoundsPanel(MsgSettings msgSettings) {
        super(null);
        this.msgSettings = msgSettings;
        init();
    }

    /**
     * Creates and adds all child components in a fixed order: header labels, the table inside its
     * panel, then the four action buttons; positions are set at the end by resize. Any exception
     * is printed and stops construction at that point, which can leave later fields null; the
     * other methods catch the exceptions this would cause.
     */
    private void init() {

        try {
            lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.SOUNDS_TITLE_IMAGE));
            Dimension dim = new Dimension(38, 50);
            lblTitleImage.setImageSize(dim);
            lblTitleImage.setPreferredSize(dim);
            add(lblTitleImage);

            // Labels and buttons here take a display text, a text key and the application key from
            // TEXTS and getApplicationKey.
            lblTitle = new MessengerLabel(TEXTS[56], TEXTS[64], getApplicationKey());
            lblTitle.setFont(lblTitlePanelFont);
            lblTitle.setForeground(lblTitlePanelForeground);
            add(lblTitle);

            lblSoundSelection = getTitleLabel(TEXTS[54], TEXTS[61]);
            add(lblSoundSelection);

            lblSoundNote = new MessengerTextArea(TEXTS[59], TEXTS[58], getApplicationKey());
            lblSoundNote.setForeground(Color.BLACK);
            lblSoundNote.setFont(Theme.DEFAULT_FONT);
            lblSoundNote.setFocusable(false);
            lblSoundNote.setEditable(false);
            lblSoundNote.setOpaque(false);
            add(lblSoundNote);

            soundsInfoPanel = new JPanel(new BorderLayout());
            soundsInfoPanel.setOpaque(false);
            soundsInfoPanel.setBorder(BorderFactory.createLineBorder(Theme.BORDER_COLOR));

            // The model starts with no entries (null values); updateSoundCases fills it on the
            // first loadData.
            soundsInfoList = new MsgSoundsPanelSoundsTable(this, new SoundsModel(null));

            soundsInfoList.setBorder(null);

            // Single selection keeps getSelectedRow the only row each handler has to deal with.
            soundsInfoList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            soundsInfoList.setIntercellSpacing(new Dimension(0, 0));
            soundsInfoList.setShowGrid(false);
            soundsInfoList.setRowSelectionAllowed(true);
            soundsInfoList.setRowHeight(rowHeight);
            soundsInfoList.setOpaque(false);
            // Registers this panel so a row change reaches valueChanged.
            soundsInfoList.getSelectionModel().addListSelectionListener(this);

            // The header is taken out of the table so it can be placed in soundsInfoPanel
            // directly; reordering and resizing are turned off so column 0 and column 1 keep the
            // widths from resizeColumns.
            tableHeader = soundsInfoList.getTableHeader();
            tableHeader.setReorderingAllowed(false);
            tableHeader.setResizingAllowed(false);
            tableHeader.setAlignmentX(JTableHeader.LEFT_ALIGNMENT);
            tableHeader.setEnabled(true);

            // Must come after the table exists, because it installs a SoundsListCaption renderer
            // on every column header.
            updateSoundsTableHeaders();

            // MsgSoundsPanelScrollPane gets a reference to this panel along with the table.
            soundsListScroll = new MsgSoundsPanelScrollPane(this, soundsInfoList);
            soundsListScroll.setBorder(null);
            soundsListScroll.getViewport().setBackground(Theme.LIST_BACKGROUND_COLOR);
            soundsListScroll.setOpaque(false);

            // The header and the scroll pane are placed in the BorderLayout with constraint
            // strings from TEXTS, so the header sits next to the scrolled rows rather than inside
            // the viewport.
            soundsInfoPanel.add(tableHeader, TEXTS[66]);
            soundsInfoPanel.add(soundsListScroll, TEXTS[60]);

            add(soundsInfoPanel);

            mBtnMuteUI = new AnimatedButtonUI(ImageResources.getButtonImages(ImageResources.MUTE_BUTTON_IMAGE));
            mBtnUnmuteUI = new AnimatedButtonUI(ImageResources.getButtonImages(ImageResources.UNMUTE_BUTTON_IMAGE));

            // The mute button starts with the mute look and text; onMuteClicked, onRestoreClicked
            // and valueChanged later swap it between the TEXTS[0]/TEXTS[3] pair and the
            // TEXTS[1]/TEXTS[2] pair along with the two stored UIs.
            btnMute = new MessengerButton(TEXTS[0], TEXTS[3], getApplicationKey());
            btnMute.setPreferredSize(new Dimension(110, 21));
            btnMute.setUI(mBtnMuteUI);
            btnMute.addActionListener(new MuteClickListener(this));
            add(btnMute);

            btnRestore = new MessengerButton(TEXTS[57], TEXTS[65], getApplicationKey());
            btnRestore.setPreferredSize(new Dimension(110, 21));
            btnRestore.setUI(new AnimatedButtonUI(ImageResources.getButtonImages(ImageResources.RESTORE_BUTTON_IMAGE)));
            btnRestore.addActionListener(new RestoreClickListener(this));
            add(btnRestore);

            btPlay = new MessengerButton(TEXTS[63], TEXTS[67], getApplicationKey());
            btPlay.setPreferredSize(new Dimension(110, 21));
            btPlay.setUI(new AnimatedButtonUI(ImageResources.getButtonImages(ImageResources.PLAY_BUTTON_IMAGE)));
            btPlay.addActionListener(new PlayClickListener(this));
            add(btPlay);

            btnReplace = new MessengerButton(TEXTS[62], TEXTS[55], getApplicationKey());
            btnReplace.setPreferredSize(new Dimension(110, 21));
            btnReplace.setUI(new AnimatedButtonUI(ImageResources.getButtonImages(ImageResources.REPLACE_BUTTON_IMAGE)));
            btnReplace.addActionListener(new ReplaceClickListener(this));
            add(btnReplace);

            // Column widths and component bounds are applied last, once every component they touch
            // exists.
            resizeColumns();
            resize();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a click to onMuteClicked on the panel it was given; the other three listener
     * classes below do the same for restore, play and replace.
     */
    private class MuteClickListener implements ActionListener {

        private MsgSoundsPanel messagesSoundsPanel;
        public MuteClickListener(MsgSoundsPanel messagesSoundsPanel) {
            this.messagesSoundsPanel = messagesSoundsPanel;
        }
        public void actionPerformed(ActionEvent event) {
            messagesSoundsPanel.onMuteClicked();
        }
    }

    private class RestoreClickListener implements ActionListener {

        private MsgSoundsPanel messagesSoundsPanel;
        public RestoreClickListener(MsgSoundsPanel messagesSoundsPanel) {
            this.messagesSoundsPanel = messagesSoundsPanel;
        }
        public void actionPerformed(ActionEvent event) {
            messagesSoundsPanel.onRestoreClicked();
        }
    }

    private class PlayClickListener implements ActionListener {

        private MsgSoundsPanel messagesSoundsPanel;
        public PlayClickListener(MsgSoundsPanel messagesSoundsPanel) {
            this.messagesSoundsPanel = messagesSoundsPanel;
        }
        public void actionPerformed(ActionEvent event) {
            messagesSoundsPanel.onPlayClicked();
        }
    }

    private class ReplaceClickListener implements ActionListener {

        private MsgSoundsPanel messagesSoundsPanel;
        public ReplaceClickListener(MsgSoundsPanel messagesSoundsPanel) {
            this.messagesSoundsPanel = messagesSoundsPanel;
        }
        public void actionPerformed(ActionEvent event) {
            messagesSoundsPanel.onReplaceClicked();
        }
    }

    /**
     * Maps a row's sound key to the byte id used by CallUtils and Registry, for example key 0 to 5
     * and key 15 to 0. Keys outside 0 to 24 leave the result at -1; a null info throws inside the
     * try, which prints the trace and also returns -1.
     */
    private byte toNotifyId(SoundInfo info) {
        byte notifyId = -1;
        try {
            switch (info.getSoundKey()) {
                case 0: {
                    notifyId = 5;
                    break;
                }
                case 1: {
                    notifyId = 19;
                    break;
                }
                case 2: {
                    notifyId = 17;
                    break;
                }
                case 3: {
                    notifyId = 18;
                    break;
                }
                case 4: {
                    notifyId = 14;
                    break;
                }
                case 5: {
                    notifyId = 6;
                    break;
                }
                case 6: {
                    notifyId = 15;
                    break;
                }
                case 7: {
                    notifyId = 10;
                    break;
                }
                case 8: {
                    notifyId = 8;
                    break;
                }
                case 9: {
                    notifyId = 4;
                    break;
                }
                case 10: {
                    notifyId = 16;
                    break;
                }
                case 11: {
                    notifyId = 11;
                    break;
                }
                case 12: {
                    notifyId = 13;
                    break;
                }
                case 13: {
                    notifyId = 12;
                    break;
                }
                case 14: {
                    notifyId = 9;
                    break;
                }
                case 15: {
                    notifyId = 0;
                    break;
                }
                case 16: {
                    notifyId = 7;
                    break;
                }
                case 17: {
                    notifyId = 36;
                    break;
                }
                case 18: {
                    notifyId = 38;
                    break;
                }
                case 19: {
                    notifyId = 35;
                    break;
                }
                case 20: {
                    notifyId = 37;
                    break;
                }
                case 21: {
                    notifyId = 32;
                    break;
                }
                case 22: {
                    notifyId = 39;
                    break;
                }
                case 23: {
                    notifyId = 34;
                    break;
                }
                case 24: {
                    notifyId = 33;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notifyId;
    }

    /**
     * Same key-to-id table as the instance overload, taking the raw key; loadSoundDataFromRegistry
     * uses this form because it works by key rather than by SoundInfo. An unknown key returns -1.
     */
    public static byte toNotifyId(int soundKey) {
        byte notifyId = -1;
        try {
            switch (soundKey) {
                case 0: {
                    notifyId = 5;
                    break;
                }
                case 1: {
                    notifyId = 19;
                    break;
                }
                case 2: {
                    notifyId = 17;
                    break;
                }
                case 3: {
                    notifyId = 18;
                    break;
                }
                case 4: {
                    notifyId = 14;
                    break;
                }
                case 5: {
                    notifyId = 6;
                    break;
                }
                case 6: {
                    notifyId = 15;
                    break;
                }
                case 7: {
                    notifyId = 10;
                    break;
                }
                case 8: {
                    notifyId = 8;
                    break;
                }
                case 9: {
                    notifyId = 4;
                    break;
                }
                case 10: {
                    notifyId = 16;
                    break;
                }
                case 11: {
                    notifyId = 11;
                    break;
                }
                case 12: {
                    notifyId = 13;
                    break;
                }
                case 13: {
                    notifyId = 12;
                    break;
                }
                case 14: {
                    notifyId = 9;
                    break;
                }
                case 15: {
                    notifyId = 0;
                    break;
                }
                case 16: {
                    notifyId = 7;
                    break;
                }
                case 17: {
                    notifyId = 36;
                    break;
                }
                case 18: {
                    notifyId = 38;
                    break;
                }
                case 19: {
                    notifyId = 35;
                    break;
                }
                case 20: {
                    notifyId = 37;
                    break;
                }
                case 21: {
                    notifyId = 32;
                    break;
                }
                case 22: {
                    notifyId = 39;
                    break;
                }
                case 23: {
                    notifyId = 34;
                    break;
                }
                case 24: {
                    notifyId = 33;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notifyId;
    }

    /**
     * Plays the selected row's sound and does nothing if no row is selected or the row has no
     * SoundInfo.
     */
    private void onPlayClicked() {
        try {
            int rowIndex = soundsInfoList.getSelectedRow();
            if (rowIndex >= 0 && rowIndex < soundsInfoList.getRowCount()) {
                SoundsModel model = (SoundsModel)soundsInfoList.getModel();
                SoundInfo info = model.getSoundInfoAt(rowIndex);
                if (info != null) {
                    // Stops whatever is already playing so the preview does not overlap an earlier
                    // one.
                    CallUtils.stopSounds();
                    // The ids here follow toNotifyId case by case; only key 10 goes through
                    // playSoundOnce, and every other key calls playSound. A key outside 0 to 24
                    // stops the sounds and plays nothing.
                    switch (info.getSoundKey()) {
                        case 0: {
                            CallUtils.playSound((byte) 5);
                            break;
                        }
                        case 1: {
                            CallUtils.playSound((byte) 19);
                            break;
                        }
                        case 2: {
                            CallUtils.playSound((byte) 17);
                            break;
                        }
                        case 3: {
                            CallUtils.playSound((byte) 18);
                            break;
                        }
                        case 4: {
                            CallUtils.playSound((byte) 14);
                            break;
                        }
                        case 5: {
                            CallUtils.playSound((byte) 6);
                            break;
                        }
                        case 6: {
                            CallUtils.playSound((byte) 15);
                            break;
                        }
                        case 7: {
                            CallUtils.playSound((byte) 10);
                            break;
                        }
                        case 8: {
                            CallUtils.playSound((byte) 8);
                            break;
                        }
                        case 9: {
                            CallUtils.playSound((byte) 4);
                            break;
                        }
                        case 10: {
                            CallUtils.playSoundOnce((byte) 16);
                            break;
                        }
                        case 11: {
                            CallUtils.playSound((byte) 11);
                            break;
                        }
                        case 12: {
                            CallUtils.playSound((byte) 13);
                            break;
                        }
                        case 13: {
                            CallUtils.playSound((byte) 12);
                            break;
                        }
                        case 14: {
                            CallUtils.playSound((byte) 9);
                            break;
                        }
                        case 15: {
                            CallUtils.playSound((byte) 0);
                            break;
                        }
                        case 16: {
                            CallUtils.playSound((byte) 7);
                            break;
                        }
                        case 17: {
                            CallUtils.playSound((byte) 36);
                            break;
                        }
                        case 18: {
                            CallUtils.playSound((byte) 38);
                            break;
                        }
                        case 19: {
                            CallUtils.playSound((byte) 35);
                            break;
                        }
                        case 20: {
                            CallUtils.playSound((byte) 37);
                            break;
                        }
                        case 21: {
                            CallUtils.playSound((byte) 32);
                            break;
                        }
                        case 22: {
                            CallUtils.playSound((byte) 39);
                            break;
                        }
                        case 23: {
                            CallUtils.playSound((byte) 34);
                            break;
                        }
                        case 24: {
                            CallUtils.playSound((byte) 33);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Counts successful replacements; it is static, so the count is shared by every instance of
     * this panel.
     */
    private static int counter = 0;
    /**
     * Lets the user pick a file to replace the selected row's sound. The file is handed to
     * CallUtils at once, and saveData later applies it or cancelData discards it. Any exception is
     * ignored.
     */
    private void onReplaceClicked() {
        try {
            CallUtils.stopSounds();
            int rowIndex = soundsInfoList.getSelectedRow();
            if (rowIndex >= 0 && rowIndex < soundsInfoList.getRowCount()) {
                SoundsModel model = (SoundsModel)soundsInfoList.getModel();
                SoundInfo info = model.getSoundInfoAt(rowIndex);
                if (info != null) {
                    if (fileChooser == null) {
                        fileChooser = new JFileChooser() {

                            // createDialog builds a fresh dialog each time, so the location set on
                            // the chooser is read first and copied onto the dialog before it is
                            // shown.
                            protected JDialog createDialog(Component parent) throws HeadlessException {
                                // keeps the location set on the chooser for the dialog
                                Point location = getLocation();
                                JDialog dialog = super.createDialog(parent);
                                dialog.setLocation(location);
                                return dialog;
                            }
                        };
                        fileChooser.setControlButtonsAreShown(true);
                        fileChooser.setBorder(BorderFactory.createRaisedBevelBorder());
                        // Only the sound filter is offered, because the accept-all filter is
                        // turned off and this filter is set as the current one.
                        SoundFileFilter filter = new SoundFileFilter(this);
                        fileChooser.setAcceptAllFileFilterUsed(false);
                        fileChooser.addChoosableFileFilter(filter);
                        fileChooser.setFileFilter(filter);
                    }
                    File file = null;
                    // Preselects the row's current file when its path is set and the file exists,
                    // so the chooser opens on it.
                    if (info.getSoundPath() != null) {
                        file = new File(info.getSoundPath());
                        if (file != null) if (file.exists()) fileChooser.setSelectedFile(file);
                    }

                    DisplayRectangle dr = msgSettings.getDisplayRectangle();
                    // Centers the chooser within the display rectangle; for example, with x 100,
                    // width 800 and a chooser width of 500, startPosX is 100 + (800 - 500) / 2 =
                    // 250. The same method gives the vertical position.
                    int startPosX = dr.x + (dr.width - fileChooser.getWidth()) / 2;
                    int startPosY = dr.y + (dr.height - fileChooser.getHeight()) / 2;
                    fileChooser.setLocation(startPosX, startPosY);

                    // A replacement is recorded only when the user approves and the chosen file
                    // exists; cancelling, or choosing a file that does not exist, changes nothing.
                    if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                        file = fileChooser.getSelectedFile();
                        if (file != null) {
                            if (file.exists()) {
                                counter++;
                                info.isReplacedSound = true;
                                CallUtils.replaceSound(toNotifyId(info), file);
                            }
                        }
                    }
                    // Repaints on every path through the dialog so the row shows the current
                    // isReplacedSound state.
                    soundsInfoList.repaint();
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Flips the selected row's mute state and swaps the mute button between its mute and unmute
     * look and text. Restore is enabled only when the new state differs from the row's default;
     * for example, a sound muted by default that is unmuted here gets Restore enabled.
     */
    private void onMuteClicked() {
        try {
            int rowIndex = soundsInfoList.getSelectedRow();
            if (rowIndex >= 0 && rowIndex < soundsInfoList.getRowCount()) {
                SoundsModel model = (SoundsModel)soundsInfoList.getModel();
                SoundInfo info = model.getSoundInfoAt(rowIndex);
                if (info != null) {
                    if (info.isMuted) {
                        info.setMutedSound(false);
                        btnMute.setUI(mBtnMuteUI);
                        btnMute.setText(TEXTS[0]);
                        btnMute.setTextKey(TEXTS[3], getApplicationKey());
                        btnMute.repaint();

                        if (info.isMutedByDefault) btnRestore.setEnabled(true);
                        else btnRestore.setEnabled(false);
                    } else {
                        info.setMutedSound(true);
                        btnMute.setUI(mBtnUnmuteUI);
                        btnMute.setText(TEXTS[1]);
                        btnMute.setTextKey(TEXTS[2], getApplicationKey());
                        btnMute.repaint();

                        if (info.isMutedByDefault) btnRestore.setEnabled(false);
                        else btnRestore.setEnabled(true);
                    }
                    soundsInfoList.repaint();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the selected row's mute state back to its default, clears its custom path and asks
     * CallUtils to restore the default sound for its id. Restore is then disabled because nothing
     * differs from the default any more.
     */
    private void onRestoreClicked() {
        try {
            CallUtils.stopSounds();
            int rowIndex = soundsInfoList.getSelectedRow();
            if (rowIndex >= 0 && rowIndex < soundsInfoList.getRowCount()) {
                SoundsModel model = (SoundsModel)soundsInfoList.getModel();
                SoundInfo info = model.getSoundInfoAt(rowIndex);
                if (info != null) {
                    // The mute button is set to match the default state: the mute look when the
                    // sound is on by default, the unmute look when it is muted by default.
                    if (!info.isMutedByDefault) {
                        info.setMutedSound(false);
                        btnMute.setUI(mBtnMuteUI);
                        btnMute.setText(TEXTS[0]);
                        btnMute.setTextKey(TEXTS[3], getApplicationKey());
                        btnMute.repaint();
                    } else {
                        info.setMutedSound(true);
                        btnMute.setUI(mBtnUnmuteUI);
                        btnMute.setText(TEXTS[1]);
                        btnMute.setTextKey(TEXTS[2], getApplicationKey());
                        btnMute.repaint();
                    }
                    info.setSoundPath(null);
                    CallUtils.restoreDefaultSound(toNotifyId(info));
                    btnRestore.setEnabled(false);

                    soundsInfoList.repaint();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point with package access that forwards to the private painter, so other
     * classes in this package that get a panel reference can draw the header background.
     */
    static void paintHeader(MsgSoundsPanel panel, Graphics graphics, int width, int height) {
        panel.paintHeader(graphics, width, height);
    }

    /**
     * The second parameter is used as the fill height, despite its name. The whole area is filled
     * with accentColor. When the vertical scrollbar is showing, the last column's caption image is
     * also drawn over the strip above it, so the header reaches across the scrollbar.
     */
    private void paintHeader(Graphics graphics, int width, int panelWidth) {

        try {
            graphics.setColor(accentColor);
            graphics.fillRect(0, 0, width, panelWidth);

            if (!soundsListScroll.getVerticalScrollBar().isVisible()) return;
            // The strip is 2 pixels wider than the scrollbar; for example, with a 470-pixel area
            // and a 16-pixel scrollbar, the image starts at x 452, is 18 pixels wide, and is drawn
            // 19 pixels tall at y 1.
            int verticalScrollWidth = soundsListScroll.getVerticalScrollBar().getWidth() + 2;

            int startX = width - verticalScrollWidth;

            TableColumn tableColumn = soundsInfoList.getColumnModel().getColumn(soundsInfoList.getColumnCount()-1);
            if (tableColumn != null) {
                TableCellRenderer renderer = tableColumn.getHeaderRenderer();
                if (renderer != null) {
                    if (renderer instanceof SoundsListCaption) {
                        Image backgroundImage = ((SoundsListCaption)renderer).getBackgroundImage();
                        if (backgroundImage != null) {
                            graphics.drawImage(backgroundImage, startX, 1, verticalScrollWidth, 19, null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }


    /**
     * Gives every header except the last a SoundsListCaption(false) and the last one a
     * SoundsListCaption(true); paintHeader relies on that last renderer being a SoundsListCaption.
     * With no columns, getColumn(-1) throws and the exception is ignored.
     */
    protected void updateSoundsTableHeaders() {
        try {
            TableColumnModel cModel = soundsInfoList.getColumnModel();
            for (int i=0; i<soundsInfoList.getColumnCount()-1; i++)
                cModel.getColumn(i).setHeaderRenderer(new SoundsListCaption(false));

            cModel.getColumn(soundsInfoList.getColumnCount()-1).setHeaderRenderer(new SoundsListCaption(true));
        } catch (Exception ex) {
            // do nothing
        }
    }

    /**
     * Needs at least two columns; otherwise the exception is printed and no widths are set.
     */
    private void resizeColumns() {
        try {
            TableColumnModel cm = soundsInfoList.getColumnModel();
            cm.getColumn(0).setPreferredWidth(CHECK_COLUMN_WIDTH);
            cm.getColumn(1).setPreferredWidth(CASE_COLUMN_WIDTH);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On the first call the model has no entries, so this builds the 25 SoundInfo rows, one for
     * each key from 0 to 24, each with the byte id that toNotifyId gives for it, two TEXTS entries
     * and a flag that is true only for keys 4, 13 and 14. On later calls, such as after a language
     * change, each existing row is refreshed in place with updateSoundCause, which keeps its
     * loaded mute and replacement state.
     */
    private void updateSoundCases() {
        try {
            ArrayList allSoundCauses = ((SoundsModel)soundsInfoList.getModel()).getAllSoundCauses();
            if (allSoundCauses == null) {
                allSoundCauses = new ArrayList();

                allSoundCauses.add(new SoundInfo(0, 5, TEXTS[13], TEXTS[49], false));
                allSoundCauses.add(new SoundInfo(1, 19, TEXTS[16], TEXTS[33], false));
                allSoundCauses.add(new SoundInfo(2, 17, TEXTS[21], TEXTS[8], false));
                allSoundCauses.add(new SoundInfo(3, 18, TEXTS[32], TEXTS[53], false));
                allSoundCauses.add(new SoundInfo(4, 14, TEXTS[34], TEXTS[10], true));
                allSoundCauses.add(new SoundInfo(5, 6, TEXTS[24], TEXTS[42], false));
                allSoundCauses.add(new SoundInfo(6, 15, TEXTS[19], TEXTS[7], false));
                allSoundCauses.add(new SoundInfo(7, 10, TEXTS[20], TEXTS[23], false));
                allSoundCauses.add(new SoundInfo(8, 8, TEXTS[12], TEXTS[41], false));
                allSoundCauses.add(new SoundInfo(9, 4, TEXTS[44], TEXTS[17], false));
                allSoundCauses.add(new SoundInfo(10, 16, TEXTS[15], TEXTS[48], false));
                allSoundCauses.add(new SoundInfo(11, 11, TEXTS[39], TEXTS[43], false));
                allSoundCauses.add(new SoundInfo(12, 13, TEXTS[31], TEXTS[51], false));
                allSoundCauses.add(new SoundInfo(13, 12, TEXTS[6], TEXTS[11], true));
                allSoundCauses.add(new SoundInfo(14, 9, TEXTS[14], TEXTS[27], true));
                allSoundCauses.add(new SoundInfo(15, 0, TEXTS[9], TEXTS[29], false));
                allSoundCauses.add(new SoundInfo(16, 7, TEXTS[37], TEXTS[36], false));
                allSoundCauses.add(new SoundInfo(17, 36, TEXTS[22], TEXTS[18], false));
                allSoundCauses.add(new SoundInfo(18, 38, TEXTS[38], TEXTS[5], false));
                allSoundCauses.add(new SoundInfo(19, 35, TEXTS[4], TEXTS[45], false));
                allSoundCauses.add(new SoundInfo(20, 37, TEXTS[28], TEXTS[40], false));
                allSoundCauses.add(new SoundInfo(21, 32, TEXTS[47], TEXTS[26], false));
                allSoundCauses.add(new SoundInfo(22, 39, TEXTS[25], TEXTS[46], false));
                allSoundCauses.add(new SoundInfo(23, 34, TEXTS[35], TEXTS[30], false));
                allSoundCauses.add(new SoundInfo(24, 33, TEXTS[52], TEXTS[50], false));

                ((SoundsModel)soundsInfoList.getModel()).setValues(allSoundCauses);
            } else {
                for (int i=0; i<allSoundCauses.size(); i++) {
                    ((SoundsModel)soundsInfoList.getModel()).getSoundInfoAt(i).updateSoundCause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls the list back to the top each time the page is opened.
     */
    public void onOpenSoundPanel() {
        try {
            soundsListScroll.getVerticalScrollBar().setValue(0);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * The order matters: loadSoundDataFromRegistry looks up rows by key and skips any key it
     * cannot find, so the rows must exist first.
     */
    private void updateSoundsData() {
        try {
            updateSoundCases();
            loadSoundDataFromRegistry();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each sound key from 0 to 24, reads the mute flag from the registry, the custom file path
     * from the registry getter for that key, and the replacement state from CallUtils; keys
     * without a row are skipped.
     */
    private void loadSoundDataFromRegistry() {
        try {
            Registry registry = Registry.getRegistry();
            SoundsModel soundsModel = (SoundsModel)soundsInfoList.getModel();

            SoundInfo info = soundsModel.getSoundInfoByKey(0);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(0));
                info.setSoundPath(registry.getSoundSomeoneCallingPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(0));
            }

            info = soundsModel.getSoundInfoByKey(1);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(1));
                info.setSoundPath(registry.getSoundSomeoneSentVMPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(1));
            }

            info = soundsModel.getSoundInfoByKey(2);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(2));
                info.setSoundPath(registry.getSoundSomeoneSentFilesPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(2));
            }

            info = soundsModel.getSoundInfoByKey(3);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(3));
                info.setSoundPath(registry.getSoundSomeoneSentChatPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(3));
            }

            info = soundsModel.getSoundInfoByKey(4);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(4));
                info.setSoundPath(registry.getSoundSomeoneSignInPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(4));
            }

            info = soundsModel.getSoundInfoByKey(5);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(5));
                info.setSoundPath(registry.getSoundICallingPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(5));
            }

            info = soundsModel.getSoundInfoByKey(6);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(6));
                info.setSoundPath(registry.getSoundSomeoneJoinedCallPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(6));
            }

            info = soundsModel.getSoundInfoByKey(7);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(7));
                info.setSoundPath(registry.getSoundSomeoneNoResponsePath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(7));
            }

            info = soundsModel.getSoundInfoByKey(8);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(8));
                info.setSoundPath(registry.getSoundConnectToConferencePath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(8));
            }

            info = soundsModel.getSoundInfoByKey(9);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(9));
                info.setSoundPath(registry.getSoundCallEndedPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(9));
            }

            info = soundsModel.getSoundInfoByKey(10);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(10));
                info.setSoundPath(registry.getSoundSomeoneLeftCallPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(10));
            }

            info = soundsModel.getSoundInfoByKey(11);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(11));
                info.setSoundPath(registry.getSoundProblemDuringCallPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(11));
            }

            info = soundsModel.getSoundInfoByKey(12);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(12));
                info.setSoundPath(registry.getSoundSendingFailedPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(12));
            }

            info = soundsModel.getSoundInfoByKey(13);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(13));
                info.setSoundPath(registry.getSoundSendingCompletedPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(13));
            }

            info = soundsModel.getSoundInfoByKey(14);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(14));
                info.setSoundPath(registry.getSoundDownloadingCompletedPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(14));
            }

            info = soundsModel.getSoundInfoByKey(15);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(15));
                info.setSoundPath(registry.getSoundISignInPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(15));
            }

            info = soundsModel.getSoundInfoByKey(16);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(16));
                info.setSoundPath(registry.getSoundISignOutPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(16));
            }

            info = soundsModel.getSoundInfoByKey(17);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(17));
                info.setSoundPath(registry.getSoundICallPhonePath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(17));
            }

            info = soundsModel.getSoundInfoByKey(18);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(18));
                info.setSoundPath(registry.getSoundIEndCallPhonePath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(18));
            }

            info = soundsModel.getSoundInfoByKey(19);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(19));
                info.setSoundPath(registry.getSoundPhoneIsBusyPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(19));
            }

            info = soundsModel.getSoundInfoByKey(20);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(20));
                info.setSoundPath(registry.getSoundPhoneNotReachedPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(20));
            }

            info = soundsModel.getSoundInfoByKey(21);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(21));
                info.setSoundPath(registry.getSoundPhoneUserJoinsCallPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(21));
            }

            info = soundsModel.getSoundInfoByKey(22);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(22));
                info.setSoundPath(registry.getSoundPhoneUserLeavesCallPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(22));
            }

            info = soundsModel.getSoundInfoByKey(23);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(23));
                info.setSoundPath(registry.getSoundMinimizeVideoWindowPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(23));
            }
            info = soundsModel.getSoundInfoByKey(24);
            if (info != null) {
                info.isMuted = registry.isSoundMuted(toNotifyId(24));
                info.setSoundPath(registry.getSoundRestoreVideoWindowPath());
                info.isReplacedSound = CallUtils.isSoundReplaced(toNotifyId(24));
            }

            // After the table is told its data changed, all four buttons are disabled;
            // valueChanged turns them back on when the user selects a row.
            soundsModel.fireTableDataChanged();
            btnMute.setEnabled(false);
            btnRestore.setEnabled(false);
            btPlay.setEnabled(false);
            btnReplace.setEnabled(false);
        } catch (Exception e) {
            // do nothing
        }
    }


    /**
     * Saves by stopping playback, letting CallUtils apply the pending replace and restore changes,
     * and then writing each row's mute flag to the registry under its id. The custom file paths
     * are not written here. If the model was never filled, only the CallUtils changes are applied.
     */
    private void saveSoundsData() {
        try {
            Registry registry = Registry.getRegistry();
            CallUtils.stopSounds();
            CallUtils.applySoundChanges();
            ArrayList allSoundCauses = ((SoundsModel)soundsInfoList.getModel()).getAllSoundCauses();
            if (allSoundCauses != null) {
                SoundInfo info = null;
                for (int i=0; i<allSoundCauses.size(); i++) {
                    info = (SoundInfo) allSoundCauses.get(i);
                    registry.saveSoundMuted(toNotifyId(info), info.isMuted);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the components in one column starting at x 8, using fixed sizes: title row at y 8,
     * height 50; selection label at 60; note at 85; table panel at 135 with height 250; buttons at
     * 393. The four buttons are spaced by a quarter of the width less 16; for a 496-pixel panel
     * that step is 120, giving x 8, 128, 248 and 368 for Mute, Play, Replace and Restore.
     */
    @Override
    public void resize() {
        try {
            int startY = 0;
            int startX = 8;

            lblTitleImage.setBounds(startX, 8, 38, 50);

            // Uses the width that was just set on the image label, 38, so the title starts at 8 +
            // 38 + 14 = 60.
            startX += lblTitleImage.getWidth() + 14;
            lblTitle.setBounds(startX, 8, 427, 50);

            startX = 8;
            startY = lblTitle.getY() + lblTitle.getHeight() + 2;
            lblSoundSelection.setBounds(startX, startY, 470, 18);

            startY = lblSoundSelection.getY() + lblSoundSelection.getHeight() + 7;
            lblSoundNote.setBounds(startX, startY, 475, 45);

            startY = lblSoundNote.getY() + lblSoundNote.getHeight() + 5;
            soundsInfoPanel.setBounds(startX, startY, 470, 250);

            startY = soundsInfoPanel.getY() + soundsInfoPanel.getHeight() + 8;

            int distance = (this.getWidth() - 16) / 4;
            startX = 8;
            btnMute.setBounds(startX, startY, 110, 21);
            startX += distance;
            btPlay.setBounds(startX, startY, 110, 21);
            startX += distance;
            btnReplace.setBounds(startX, startY, 110, 21);
            startX += distance;
            btnRestore.setBounds(startX, startY, 110, 21);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every selection change, including a change to no selection; then getSelectedRow is
     * -1 and the buttons keep their previous state.
     */
    public void valueChanged(ListSelectionEvent event) {
        try {
            int rowIndex = soundsInfoList.getSelectedRow();
            if (rowIndex >= 0 && rowIndex < soundsInfoList.getRowCount()) {
                SoundsModel model = (SoundsModel)soundsInfoList.getModel();
                SoundInfo info = model.getSoundInfoAt(rowIndex);
                if (info != null) {
                    btPlay.setEnabled(true);
                    btnReplace.setEnabled(true);
                    btnMute.setEnabled(true);

                    // Restore is first enabled when the row's mute state differs from its default;
                    // the check below then also enables it for a replaced sound.
                    if (info.isMuted) {
                        btnMute.setUI(mBtnUnmuteUI);
                        btnMute.setText(TEXTS[1]);
                        btnMute.setTextKey(TEXTS[2], getApplicationKey());
                        btnMute.repaint();

                        if (info.isMutedByDefault) btnRestore.setEnabled(false);
                        else btnRestore.setEnabled(true);
                    } else {
                        btnMute.setUI(mBtnMuteUI);
                        btnMute.setText(TEXTS[0]);
                        btnMute.setTextKey(TEXTS[3], getApplicationKey());
                        btnMute.repaint();

                        if (info.isMutedByDefault) btnRestore.setEnabled(true);
                        else btnRestore.setEnabled(false);
                    }

                    // The row flag covers replacements made in this session, and CallUtils covers
                    // replacements it reports as already in place.
                    if (info.isReplacedSound) {
                        btnRestore.setEnabled(true);
                    } else if (CallUtils.isSoundReplaced(toNotifyId(info))) {
                        btnRestore.setEnabled(true);
                    }
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }


    /**
     * Always returns true.
     */
    public boolean isAsyncSave(){
        return true;
    }
    /**
     * Fills the rows if needed and reloads their state; this has to run before the table shows any
     * sounds.
     */
    public void loadData() {
        updateSoundsData();
    }

    public void loadDefaults() {
        //do nothing
    }


    /**
     * Delegates to saveSoundsData, which applies the pending CallUtils changes and writes the mute
     * flags.
     */
    public void saveData() {
        saveSoundsData();
    }


    /**
     * Stops playback and drops the replace and restore changes held by CallUtils. The mute flags
     * changed in the rows are left as they are, and the next loadData reads them again from the
     * registry.
     */
    public void cancelData() {
        try {
            stopAllSounds();
            CallUtils.discardSoundChanges();
        } catch (Exception ex) {
            // do nothing
        }
    }


    /**
     * Always returns true.
     */
    public boolean isChanged() {
        return true;
    }

    /**
     * Stops any preview still playing when the panel is finalized; exceptions are ignored.
     */
    @Override
    protected void finalize() throws Exception {
        try {
            CallUtils.stopSounds();
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Public way for callers to stop previews, with exceptions ignored.
     */
    public void stopAllSounds() {
        try {
            CallUtils.stopSounds();
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * The superclass applies the new language first; then the row texts are refreshed in place,
     * and the layout and the table are redone so the new texts are shown.
     */
    @Override
    public void applyLanguage() {
        try {
            super.applyLanguage();
            updateSoundCases();
            resize();
            soundsInfoList.repaint();
        } catch (Exception e) {
            // do nothing
        }
    }
}
