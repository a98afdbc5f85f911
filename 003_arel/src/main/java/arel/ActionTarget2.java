/*
 * Undecorated keypad window tied to a Config2 owner, holding a text input, a combo box or a single
 * label listing numbered entries, and twelve image buttons in a three-column grid. The constructor
 * builds everything through initComponents. initComponents calls initKeypad to create the buttons
 * and layoutKeypad to place them, and only then does the constructor position the window and focus
 * the input. addEntry and removeEntry keep the entries table, and refreshEntries keeps the combo
 * or label in step with it. Other classes in the package reach private state, the tone path and
 * the text path through the static accessors at the end. release tears everything down.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class ActionTarget2 extends JWindow implements LocaleObserver{
	/**
	 * Fill and edge colors for the outer panel built in initComponents, assigned in the static
	 * initializer so they are set before any instance exists.
	 */
	protected static Color backgroundColor;
    protected static Color borderColor;

    /**
     * Fixed window size of 233 by 245, applied as both the preferred and the actual size in the
     * constructor.
     */
    protected Dimension size;
    private LocalizedTextField inputField;
    private JPanel keypadPanel;
    private Config2 owner;
    private Image backgroundImage;
    private JButton closeButton;
    private JPanel contentPanel;
    private NotificationEngine notificationEngine;
    /**
     * historyCombo and historyLabel share the same bounds, and refreshEntries shows the label when
     * exactly one entry exists and the combo otherwise.
     */
    private ItemComboBox historyCombo;
    private JLabel historyLabel;
    private JButton topLeftKey;
    private JButton topMiddleKey;
    private JButton topRightKey;
    private JButton middleLeftKey;
    private JButton middleCenterKey;
    private JButton middleRightKey;
    private JButton lowerLeftKey;
    private JButton lowerCenterKey;
    private JButton lowerRightKey;
    private JButton bottomCenterKey;
    private JButton bottomRightKey;
    private JButton bottomLeftKey;
    /**
     * Key codes come in a digit-row group and a numpad group, plus star and pound. playKeyTone
     * maps both codes of a digit to the same tone, while the KeypadDigitListener buttons pass the
     * numpad and symbol values as literals.
     */
    private final int numpad0Code;
    private final int digit0Code;
    private final int numpad1Code;
    private final int digit1Code;
    private final int numpad2Code;
    private final int digit2Code;
    private final int numpad3Code;
    private final int digit3Code;
    private final int numpad4Code;
    private final int digit4Code;
    private final int numpad5Code;
    private final int digit5Code;
    private final int numpad6Code;
    private final int digit6Code;
    private final int numpad7Code;
    private final int digit7Code;
    private final int numpad8Code;
    private final int digit8Code;
    private final int numpad9Code;
    private final int digit9Code;
    private final int starCode;
    private final int poundCode;
    /**
     * These two counters are read and written only through the static accessors near the end of
     * the class.
     */
    private int pendingCount;
    private int activeCount;
    private static ActionTarget2 instance;
    /**
     * Maps Integer keys to display strings; it is created in the constructor and set to null by
     * release.
     */
    private Hashtable entries;
    /**
     * Key that getSelectedKey returns while the single-entry label is shown; refreshEntries sets
     * it to the sole key, or to 0 whenever it rebuilds the combo.
     */
    private int lastKey;
    private static final String label;

    public ActionTarget2(final Config2 owner) {
        // Passes owner as the parent window with a null graphics configuration, so the default
        // configuration is used.
        super(owner, null);
        // Reads the shared Config3 counter first and writes back an incremented copy at the end,
        // but only when Config2.flag is non-zero.
        int counter = Config3.counter;
        this.size = new Dimension(233, 245);
        this.inputField = null;
        this.keypadPanel = null;
        this.owner = null;
        this.backgroundImage = null;
        this.closeButton = null;
        this.contentPanel = null;
        this.notificationEngine = null;
        this.historyCombo = null;
        this.historyLabel = null;
        this.topLeftKey = null;
        this.topMiddleKey = null;
        this.topRightKey = null;
        this.middleLeftKey = null;
        this.middleCenterKey = null;
        this.middleRightKey = null;
        this.lowerLeftKey = null;
        this.lowerCenterKey = null;
        this.lowerRightKey = null;
        this.bottomCenterKey = null;
        this.bottomRightKey = null;
        this.bottomLeftKey = null;
        this.numpad0Code = 96;
        this.digit0Code = 48;
        this.numpad1Code = 97;
        this.digit1Code = 49;
        this.numpad2Code = 98;
        this.digit2Code = 50;
        this.numpad3Code = 99;
        this.digit3Code = 51;
        this.numpad4Code = 100;
        this.digit4Code = 52;
        this.numpad5Code = 101;
        this.digit5Code = 53;
        this.numpad6Code = 102;
        this.digit6Code = 54;
        this.numpad7Code = 103;
        this.digit7Code = 55;
        this.numpad8Code = 104;
        this.digit8Code = 56;
        this.numpad9Code = 105;
        this.digit9Code = 57;
        this.starCode = 156;
        this.poundCode = 151;
        this.pendingCount = 0;
        this.activeCount = 0;
        this.entries = null;
        this.lastKey = 0;
        this.owner = owner;
        this.entries = new Hashtable();
        this.notificationEngine = NotificationEngine.getNotificationEngine();
        // Builds all components; the focus request below dereferences inputField, which exists
        // only after this call.
        this.initComponents();
        final Point locationOnScreen = owner.getLocation();
        // Initial offset of 161 by 105 from the owner's top-left corner. setVisible(true)
        // recenters the window on the owner, so this position lasts only until the window is first
        // shown.
        this.setLocation(locationOnScreen.x + 161, locationOnScreen.y + 105);
        this.setPreferredSize(this.size);
        this.setSize(this.size);
        this.setAlwaysOnTop(false);
        final DragMoveListener dragMoveListener = new DragMoveListener(this);
        this.addMouseMotionListener(dragMoveListener);
        final SliderMouseListener mouseListener = new SliderMouseListener(this);
        this.addMouseListener(mouseListener);
        this.setFocusTraversalPolicy(new DefaultFocusPolicy(this));
        this.inputField.requestFocus();
        if (Config2.flag != 0) {
            counter++;
            Config3.counter = counter;
        }
    }

    private void initComponents() {
        // The image is kept in backgroundImage, which the static getBackgroundImage accessor
        // exposes to other classes.
        this.backgroundImage = ImageResources.getImage(ImageResources.keypadBackground);
        (this.contentPanel = new BackgroundPanel5(this, null)).setOpaque(false);
        // The 19 by 13 close button sits at x 202 in the 226-wide content panel, so its right edge
        // lands at 221.
        final Dimension dimension = new Dimension(19, 13);
        (this.closeButton = new JButton()).setPreferredSize(dimension);
        this.closeButton.setSize(dimension);
        this.closeButton.setLocation(202, 0);
        this.closeButton.addActionListener(new ActionTargetListener2(this));
        this.closeButton.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadCloseButton)));
        (this.historyCombo = new ItemComboBox(null)).setBackground(Color.white);
        ((ColorComboBoxUI)this.historyCombo.getUI()).setValueColor(Color.black);
        this.historyCombo.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        // Two KeypadComboListener instances are registered, one for action events and one for item
        // events, so one selection change can reach that code more than once.
        this.historyCombo.addActionListener(new KeypadComboListener(this));
        this.historyCombo.addItemListener(new KeypadComboListener(this));
        // The combo and the label below use identical bounds of 22,26 at 182 by 22, stacking in
        // one slot that ends 6 pixels above the input field at y 54.
        this.historyCombo.setBounds(22, 26, 182, 22);
        (this.historyLabel = new JLabel()).setFont(Theme.defaultFont);
        this.historyLabel.setBackground(Color.white);
        this.historyLabel.setForeground(Color.black);
        this.historyLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        this.historyLabel.setBounds(22, 26, 182, 22);
        // The label starts hidden, so the empty combo occupies the slot until refreshEntries
        // decides which of the two to show.
        this.historyLabel.setVisible(false);
        this.historyLabel.setOpaque(true);
        this.inputField = new LocalizedTextField("");
        // The document is swapped before any text is set, so every later setText, including the
        // one in appendKey, goes through FilteredDocument.
        this.inputField.setDocument(new FilteredDocument(this));
        this.inputField.setFont(Theme.defaultFont);
        this.inputField.setForeground(Color.black);
        this.inputField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        this.inputField.setBounds(22, 54, 182, 22);
        this.inputField.setOpaque(false);
        // KeyPressListener is attached to the field only, so it gets key events while the field
        // has focus, which the constructor and setVisible both request.
        this.inputField.addKeyListener(new KeyPressListener(this));
        this.contentPanel.add(this.inputField);
        this.contentPanel.add(this.closeButton);
        this.contentPanel.add(this.historyCombo);
        this.contentPanel.add(this.historyLabel);
        // initKeypad must run before keypadPanel is added below and before layoutKeypad runs,
        // because both use the panel and buttons it creates.
        this.initKeypad();
        // The outer panel has a null layout, so every child's position comes from explicit
        // setBounds calls.
        final JPanel panel = new JPanel(null);
        panel.setBorder(BorderFactory.createLineBorder(ActionTarget2.borderColor, 3));
        panel.setBackground(ActionTarget2.backgroundColor);
        panel.add(this.contentPanel);
        panel.add(this.keypadPanel);
        this.add(panel);
        // Placement runs last, after both panels are in the window, because layoutKeypad reads the
        // button sizes assigned in initKeypad.
        this.layoutKeypad();
    }

    private void initKeypad() {
        (this.keypadPanel = new FocusOnShowPanel(this, null)).setOpaque(false);
        // The 234 by 116 size matches the bounds that layoutKeypad gives this panel, and the four
        // 28-high rows fill 112 of its 116 pixels.
        this.keypadPanel.setSize(234, 116);
        // Every key shares one 50 by 28 size, which layoutKeypad relies on when it spaces columns
        // 53 apart and rows 28 apart.
        final Dimension dimension = new Dimension(50, 28);
        (this.bottomCenterKey = new JButton()).setPreferredSize(dimension);
        this.bottomCenterKey.setSize(dimension);
        this.bottomCenterKey.addActionListener(new ResetActionListener4(this));
        this.bottomCenterKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadBottomCenter)));
        this.keypadPanel.add(this.bottomCenterKey);
        (this.topLeftKey = new JButton()).setPreferredSize(dimension);
        this.topLeftKey.setSize(dimension);
        this.topLeftKey.addActionListener(new ShortcutActionListener(this));
        this.topLeftKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadTopLeft)));
        this.keypadPanel.add(this.topLeftKey);
        (this.topMiddleKey = new JButton()).setPreferredSize(dimension);
        this.topMiddleKey.setSize(dimension);
        this.topMiddleKey.addActionListener(new DispatchActionListener2(this));
        this.topMiddleKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadTopMiddle)));
        this.keypadPanel.add(this.topMiddleKey);
        (this.topRightKey = new JButton()).setPreferredSize(dimension);
        this.topRightKey.setSize(dimension);
        // 99 is the value of numpad3Code, which playKeyTone maps to notification 23.
        this.topRightKey.addActionListener(new KeypadDigitListener(this, 99));
        this.topRightKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadTopRight)));
        this.keypadPanel.add(this.topRightKey);
        (this.middleLeftKey = new JButton()).setPreferredSize(dimension);
        this.middleLeftKey.setSize(dimension);
        // 100 is numpad4Code; it plays notification 24 and is one of the codes that appendKey
        // accepts.
        this.middleLeftKey.addActionListener(new KeypadDigitListener(this, 100));
        this.middleLeftKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadMiddleLeft)));
        this.keypadPanel.add(this.middleLeftKey);
        (this.middleCenterKey = new JButton()).setPreferredSize(dimension);
        this.middleCenterKey.setSize(dimension);
        this.middleCenterKey.addActionListener(new ActionForwarder5(this));
        this.middleCenterKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadMiddleCenter)));
        this.keypadPanel.add(this.middleCenterKey);
        (this.middleRightKey = new JButton()).setPreferredSize(dimension);
        this.middleRightKey.setSize(dimension);
        this.middleRightKey.addActionListener(new KeypadKeyListener(this));
        this.middleRightKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadMiddleRight)));
        this.keypadPanel.add(this.middleRightKey);
        (this.lowerLeftKey = new JButton()).setPreferredSize(dimension);
        this.lowerLeftKey.setSize(dimension);
        this.lowerLeftKey.addActionListener(new CommandActionListener4(this));
        this.lowerLeftKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadLowerLeft)));
        this.keypadPanel.add(this.lowerLeftKey);
        (this.lowerCenterKey = new JButton()).setPreferredSize(dimension);
        this.lowerCenterKey.setSize(dimension);
        this.lowerCenterKey.addActionListener(new SliderActionListener(this));
        this.lowerCenterKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadLowerCenter)));
        this.keypadPanel.add(this.lowerCenterKey);
        (this.lowerRightKey = new JButton()).setPreferredSize(dimension);
        this.lowerRightKey.setSize(dimension);
        this.lowerRightKey.addActionListener(new OwnerClickListener(this));
        this.lowerRightKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadLowerRight)));
        this.keypadPanel.add(this.lowerRightKey);
        (this.bottomLeftKey = new JButton()).setPreferredSize(dimension);
        this.bottomLeftKey.setSize(dimension);
        // 156 equals starCode, for which playKeyTone sends notification 30.
        this.bottomLeftKey.addActionListener(new KeypadDigitListener(this, 156));
        this.bottomLeftKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadBottomLeft)));
        this.keypadPanel.add(this.bottomLeftKey);
        (this.bottomRightKey = new JButton()).setPreferredSize(dimension);
        this.bottomRightKey.setSize(dimension);
        // 151 equals poundCode, for which playKeyTone sends notification 31.
        this.bottomRightKey.addActionListener(new KeypadDigitListener(this, 151));
        this.bottomRightKey.setUI(new ImageButtonUI(ImageResources.getButtonImages(ImageResources.keypadBottomRight)));
        this.keypadPanel.add(this.bottomRightKey);
    }

    @Override
    public void setVisible(final boolean visible) {
        // Each show clears the input, recenters on the owner and requests focus before the window
        // appears. Hiding skips all three and leaves the text as it was.
        if (visible) {
            this.inputField.setText("");
            this.setLocationRelativeTo(this.getOwner());
            this.inputField.requestFocus();
        }
        super.setVisible(visible);
    }

    private void layoutKeypad() {
        // The content panel is inset 3 pixels inside the outer panel's 3-pixel border. The keypad
        // starts at y 114, which is 7 pixels below the content panel's bottom edge at 3 plus 104.
        this.contentPanel.setBounds(3, 3, 226, 104);
        this.keypadPanel.setBounds(0, 114, 234, 116);
        // Columns start at x 40 and step by 53, giving x 40, 93 and 146. With 50-wide keys this
        // leaves 3-pixel gaps, and the right column ends at 196.
        final int n = 40;
        final int n2 = 0;
        this.topLeftKey.setBounds(n + 0, n2 + 0, this.topLeftKey.getWidth(), this.topLeftKey.getHeight());
        this.topMiddleKey.setBounds(n + 53, n2 + 0, this.topMiddleKey.getWidth(), this.topMiddleKey.getHeight());
        this.topRightKey.setBounds(n + 106, n2 + 0, this.topRightKey.getWidth(), this.topRightKey.getHeight());
        // Rows advance by the key height of 28, so they start at 0, 28, 56 and 84 with no vertical
        // gap.
        final int n3 = n2 + 28;
        // This line sizes the key from topLeftKey; both keys were given the same 50 by 28
        // dimension, so the result is the same.
        this.middleLeftKey.setBounds(n + 0, n3 + 0, this.topLeftKey.getWidth(), this.topLeftKey.getHeight());
        this.middleCenterKey.setBounds(n + 53, n3 + 0, this.middleCenterKey.getWidth(), this.middleCenterKey.getHeight());
        this.middleRightKey.setBounds(n + 106, n3 + 0, this.middleRightKey.getWidth(), this.middleRightKey.getHeight());
        final int n4 = n3 + 28;
        this.lowerLeftKey.setBounds(n + 0, n4 + 0, this.lowerLeftKey.getWidth(), this.lowerLeftKey.getHeight());
        this.lowerCenterKey.setBounds(n + 53, n4 + 0, this.lowerCenterKey.getWidth(), this.lowerCenterKey.getHeight());
        this.lowerRightKey.setBounds(n + 106, n4 + 0, this.lowerRightKey.getWidth(), this.lowerRightKey.getHeight());
        final int n5 = n4 + 28;
        this.bottomLeftKey.setBounds(n + 0, n5 + 0, this.bottomLeftKey.getWidth(), this.bottomLeftKey.getHeight());
        this.bottomCenterKey.setBounds(n + 53, n5 + 0, this.bottomCenterKey.getWidth(), this.bottomCenterKey.getHeight());
        this.bottomRightKey.setBounds(n + 106, n5 + 0, this.bottomRightKey.getWidth(), this.bottomRightKey.getHeight());
    }

    public int getSelectedKey() {
        String s = "";
        try {
            // While the single-entry label shows, the combo is hidden and not current, so lastKey
            // is the answer.
            if (this.historyLabel.isVisible()) {
                return this.lastKey;
            }
            return ((ChoiceItem)this.historyCombo.getSelectedItem()).index;
        }
        catch (Exception ex) {
            // With no selected item, reading index throws, so an empty combo yields 0, which
            // callers cannot tell apart from an entry whose key is 0.
            return 0;
        }
    }

    public void addEntry(final int n, final String s) {
        try {
            // Putting an existing key replaces its text instead of adding a row. Hashtable rejects
            // a null string by throwing, the empty catch swallows it, and entries stays unchanged.
            this.entries.put(new Integer(n), s);
            // refreshEntries overwrites this value right away, with the sole key when one entry
            // remains or with 0 otherwise.
            this.lastKey = n;
            // Passing the new key makes the rebuilt combo select that key's row wherever the
            // enumeration places it. Example: with keys 3 and 5 present, adding 7 selects the row
            // for 7.
            this.refreshEntries(n);
        }
        catch (Exception ex) {}
    }

    public void removeEntry(final int n) {
        try {
            // n is boxed to an Integer to match the keys that addEntry stores. Removing an absent
            // key changes nothing, but the view is still refreshed.
            this.entries.remove(n);
            // The removed key is no longer in entries, so refreshEntries finds no match and the
            // selection falls to index 0.
            this.refreshEntries(n);
        }
        catch (Exception ex) {}
    }

    private void refreshEntries(final int n) {
        // Snapshot of the shared Config3 counter; a non-zero value steers the method away from the
        // normal rebuild paths below.
        final int counter = Config3.counter;
        try {
            // With exactly one entry, the method shows its text in the label, hides the combo and
            // remembers its key for getSelectedKey.
            if (this.entries.size() == 1) {
                final Enumeration<?> elements = this.entries.elements();
                final String s = (String)elements.nextElement();
                this.lastKey = (Integer)this.entries.keys().nextElement();
                this.historyLabel.setText(s);
                this.historyLabel.setVisible(true);
                this.historyCombo.setVisible(false);
                if (counter == 0) {
                    return;
                }
            }
            // From here the combo is rebuilt from scratch. lastKey is cleared because
            // getSelectedKey reads the combo while the combo is visible.
            this.lastKey = 0;
            this.historyCombo.removeAllItems();
            int n2 = 0;
            int n3 = 0;
            // Hashtable enumeration order is unspecified, so the row order need not follow
            // insertion order, and n2 records where key n ends up. Example: if the keys come out
            // as 5 then 3 and n is 3, n2 becomes 1.
            final Enumeration<?> keys = this.entries.keys();
            populate: {
                while (keys.hasMoreElements()) {
                    final Integer n4 = (Integer)keys.nextElement();
                    final String s2 = (String)this.entries.get(n4);
                    if (counter != 0) {
                        // A non-zero counter leaves the labeled block before any item is added.
                        // This skips the selection and label changes and goes straight to showing
                        // the combo.
                        break populate;
                    }
                    if (n4 == n) {
                        n2 = n3;
                    }
                    this.historyCombo.addIconItem(n4, (short)0, SettingsSource.getInstance().getIcon66(), s2);
                    ++n3;
                    if (counter != 0) {
                        break;
                    }
                }
                // Selects the requested key's row, or the first row when n is absent, and hides
                // any label left visible by an earlier single-entry state.
                this.historyCombo.setSelectedIndex(n2);
                this.historyLabel.setVisible(false);
            }
            // Both the finished loop and the early break reach this line, so the combo is shown
            // either way.
            this.historyCombo.setVisible(true);
        }
        catch (Exception ex) {}
    }

    private void appendKey(final int n) {
        try {
            String s = "";
            String s2 = null;
            // Starts from the current text, or from an empty string when the field is empty.
            if (this.inputField.getText().length() > 0) {
                s = this.inputField.getText();
            }
            // The cases handle only numpad codes 96 to 105 and the symbol codes 151 and 156, each
            // playing its tone before the text is updated. The digit-row codes 48 to 57 that
            // playKeyTone accepts are not listed here.
            switch (n) {
                case 96: {
                    this.playKeyTone(96);
                    s2 = "";
                    break;
                }
                case 97: {
                    this.playKeyTone(97);
                    s2 = "";
                    break;
                }
                case 98: {
                    this.playKeyTone(98);
                    s2 = "";
                    break;
                }
                case 99: {
                    this.playKeyTone(99);
                    s2 = "";
                    break;
                }
                case 100: {
                    this.playKeyTone(100);
                    s2 = "";
                    break;
                }
                case 101: {
                    this.playKeyTone(101);
                    s2 = "";
                    break;
                }
                case 102: {
                    this.playKeyTone(102);
                    s2 = "";
                    break;
                }
                case 103: {
                    this.playKeyTone(103);
                    s2 = "";
                    break;
                }
                case 104: {
                    this.playKeyTone(104);
                    s2 = "";
                    break;
                }
                case 105: {
                    this.playKeyTone(105);
                    s2 = "";
                    break;
                }
                case 151: {
                    this.playKeyTone(151);
                    s2 = "";
                    break;
                }
                case 156: {
                    this.playKeyTone(156);
                    s2 = "";
                    break;
                }
            }
            // setText replaces the whole content, and the new text passes through the
            // FilteredDocument installed in initComponents.
            this.inputField.setText(s + s2);
        }
        catch (Exception ex) {}
    }

    private void playKeyTone(final int n) {
        try {
            String s = null;
            // Each digit has two codes, one from the digit row and one from the numpad, and both
            // map to notification id 20 plus the digit. Example: 51 and 99 both play id 23, while
            // 156 plays 30 and 151 plays 31.
            switch (n) {
                case 48:
                case 96: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)20, AppConfig3.getInstance().getNotificationSetting((byte)20), true);
                    break;
                }
                case 49:
                case 97: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)21, AppConfig3.getInstance().getNotificationSetting((byte)21), true);
                    break;
                }
                case 50:
                case 98: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)22, AppConfig3.getInstance().getNotificationSetting((byte)22), true);
                    break;
                }
                case 51:
                case 99: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)23, AppConfig3.getInstance().getNotificationSetting((byte)23), true);
                    break;
                }
                case 52:
                case 100: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)24, AppConfig3.getInstance().getNotificationSetting((byte)24), true);
                    break;
                }
                case 53:
                case 101: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)25, AppConfig3.getInstance().getNotificationSetting((byte)25), true);
                    break;
                }
                case 54:
                case 102: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)26, AppConfig3.getInstance().getNotificationSetting((byte)26), true);
                    break;
                }
                case 55:
                case 103: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)27, AppConfig3.getInstance().getNotificationSetting((byte)27), true);
                    break;
                }
                case 56:
                case 104: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)28, AppConfig3.getInstance().getNotificationSetting((byte)28), true);
                    break;
                }
                case 57:
                case 105: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)29, AppConfig3.getInstance().getNotificationSetting((byte)29), true);
                    break;
                }
                case 151: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)31, AppConfig3.getInstance().getNotificationSetting((byte)31), true);
                    break;
                }
                case 156: {
                    s = "";
                    this.notificationEngine.playPhoneKeyNotification((byte)30, AppConfig3.getInstance().getNotificationSetting((byte)30), true);
                    break;
                }
            }
            // s stays null for any code not listed, so an unknown code neither plays a tone nor
            // reaches AppController.report.
            if (s != null) {
                AppController.report(s);
            }
        }
        catch (Exception ex) {
            // A failure in the engine or in the settings lookup is printed and otherwise ignored,
            // so a key press never fails because of sound.
            ex.printStackTrace();
        }
    }

    public void dismiss() {
        // Goes through the overridden setVisible, which does nothing extra when hiding.
        this.setVisible(false);
    }

    /**
     * Final teardown: it clears and drops entries, nulls the component and engine references, then
     * disposes the window. Afterwards addEntry, removeEntry and getSelectedKey swallow the
     * resulting null errors, but setVisible(true) would throw on the null inputField.
     */
    public void release() {
        try {
            if (this.entries != null) {
                this.entries.clear();
                this.entries = null;
            }
            this.inputField = null;
            this.keypadPanel = null;
            this.owner = null;
            this.backgroundImage = null;
            this.closeButton = null;
            this.contentPanel = null;
            this.notificationEngine = null;
            this.historyCombo = null;
            this.historyLabel = null;
        }
        catch (Exception ex) {}
        // dispose sits outside the try, so the window is disposed even if clearing throws.
        this.dispose();
    }

    @Override
    public String getLabel() {
        return ActionTarget2.label;
    }

    @Override
    public void onClosed() {
    }

    /**
     * Package-level static accessors give other classes read and write access to private state
     * through an instance. The setters return the stored value, so they can be used inside
     * expressions.
     */
    static int getPendingCount(final ActionTarget2 target) {
        return target.pendingCount;
    }

    static int getActiveCount(final ActionTarget2 target) {
        return target.activeCount;
    }

    static int setPendingCount(final ActionTarget2 target, final int pendingCount) {
        return target.pendingCount = pendingCount;
    }

    static int setActiveCount(final ActionTarget2 target, final int activeCount) {
        return target.activeCount = activeCount;
    }

    static LocalizedTextField getInputField(final ActionTarget2 target) {
        return target.inputField;
    }

    static Image getBackgroundImage(final ActionTarget2 target) {
        return target.backgroundImage;
    }

    static void playKeyToneOf(final ActionTarget2 target, final int n) {
        target.playKeyTone(n);
    }

    /**
     * appendKeyOf also plays the tone through appendKey, so calling it together with playKeyToneOf
     * for one press plays the tone twice.
     */
    static void appendKeyOf(final ActionTarget2 target, final int n) {
        target.appendKey(n);
    }

    static {
        // XOR-decodes the label text
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 88;
                    break;
                case 1:
                    key = 102;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 49;
                    break;
                default:
                    key = 84;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        label = new String(chars).intern();
        // The colors are assigned in the static initializer, so they exist before the first
        // constructor reads them in initComponents.
        backgroundColor = new Color(53, 53, 53);
        borderColor = new Color(95, 95, 95);
        instance = null;
    }
}
