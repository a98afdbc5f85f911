/*
 * Swing look-and-feel delegate for a combo box that paints the selected ContactEntry's text
 * through a transparent, read-only JTextArea and shows the entry's icon on a custom animated arrow
 * button. The base installUI builds the arrow button and value pane through installComponents.
 * This class then adds the layout, mouse and key-selection helpers, each given this delegate.
 * paint gets the value area from rectangleForCurrentValue, which caches it in valueBounds;
 * paintCurrentValue sets the text and currentToolTip, and updateToolTip later tests the pointer
 * against valueBounds to choose between that text and the default tip. Helpers in the package
 * reach the protected base fields and key-timing state through the static accessors at the end;
 * the behaviour described here is the one taken when RDialog.isTestVersion is zero.
 */
package arel.ui;

import arel.ContactEntry;
import arel.ImageResources;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

class CountriesPhoneComboBoxUI extends BasicComboBoxUI {

    /**
     * Used only as a rubber stamp: paintCurrentValue sets its text and currentValuePane paints it
     * into the value rectangle.
     */
    private JTextArea textArea;
    /**
     * Tip for the combo when the pointer is outside the value area; setDefaultToolTip also puts it
     * on the arrow button.
     */
    private String defaultToolTip;
    /**
     * Text last painted as the current value, or null when the selection is not a ContactEntry;
     * shown as the tip over the value area.
     */
    private String currentToolTip;
    /**
     * Value area cached by rectangleForCurrentValue and updated in place on later calls; null
     * until the first paint or repaint, so updateToolTip returns early before then.
     */
    private Rectangle valueBounds;
    /**
     * These three are read and written only through the static accessors at the end, by the
     * package's key-handling helpers.
     */
    private long tipDelay;
    private long lastKeyTime;
    private long lastTypedTime;

    /**
     * Factory the Swing UI manager calls; it ignores the component and returns a fresh delegate,
     * so each combo gets its own state.
     */
    public static ComponentUI createUI(JComponent jcomponent) {
        return new CountriesPhoneComboBoxUI();
    }

    CountriesPhoneComboBoxUI() {
        textArea = new JTextArea();
        defaultToolTip = null;
        currentToolTip = null;
        valueBounds = null;
        tipDelay = 1000L;
        lastKeyTime = 0L;
        lastTypedTime = 0L;
    }

    @Override
    public void installUI(JComponent jcomponent) {
        int testVersion = RDialog.isTestVersion;
        // The base installUI runs this class's installComponents, createKeyListener and
        // createPopup first, so arrowButton, popup and listBox already exist for the lines below.
        super.installUI(jcomponent);
        try {
            // The cached minimum size is marked stale because the layout manager is replaced on
            // the next line.
            isMinimumSizeDirty = true;
            comboBox.setLayout(createLayoutManager());
            // The stamp gets white text, no background, no editing or focus, and 4 pixels of top
            // padding.
            textArea.setForeground(Color.WHITE);
            textArea.setFont(Theme.DEFAULT_FONT);
            textArea.setEditable(false);
            textArea.setOpaque(false);
            textArea.setFocusable(false);
            textArea.setBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0));
            comboBox.addMouseMotionListener(new CountriesPhoneComboBoxMouseMotionListener(this));
            comboBox.addMouseListener(new GoHoverListener(this));
            // Making the editor component and the arrow button unfocusable leaves keyboard focus
            // on the combo itself.
            if (testVersion == 0 && comboBox.getEditor() != null
                    && comboBox.getEditor().getEditorComponent() != null) {
                comboBox.getEditor().getEditorComponent().setFocusable(false);
            }
            if (testVersion != 0 || arrowButton != null) {
                arrowButton.setFocusable(false);
            }
            // Replaces JComboBox's default key selection manager with one built around this
            // delegate.
            ComboKeySelectionManager combokeyselectionmanager = new ComboKeySelectionManager(
                    this);
            comboBox.setKeySelectionManager(combokeyselectionmanager);
        }
        catch (Exception exception) { }
    }

    /**
     * Inside valueBounds the combo's tooltip becomes currentToolTip, anywhere else defaultToolTip;
     * with no cached bounds yet it changes nothing.
     */
    public void updateToolTip(Point point) {
        int testVersion = RDialog.isTestVersion;
        try {
            Rectangle rectangle = valueBounds;
            if (testVersion == 0 && rectangle == null)
                return;
            if (rectangle.contains(point)) {
                comboBox.setToolTipText(currentToolTip);
                if (testVersion == 0)
                    return;
            }
            comboBox.setToolTipText(defaultToolTip);
        }
        catch (Exception exception) { }
    }

    public Rectangle getValueBounds() {
        return valueBounds;
    }

    /**
     * Replaces the base key listener with one bound to this delegate.
     */
    @Override
    protected KeyListener createKeyListener() {
        return new CountriesPhoneComboBoxKeyListener(this);
    }

    /**
     * With the test flag zero, returns false as soon as Alt, Ctrl or Meta is held and true
     * otherwise; Shift is not checked, so a shifted letter still counts as unmodified.
     */
    private boolean hasNoModifiers(KeyEvent keyevent) {
        int testVersion = RDialog.isTestVersion;
        boolean down = keyevent.isAltDown();
        if (testVersion == 0) {
            if (down)
                return false;
            down = keyevent.isControlDown();
        }
        if (testVersion == 0) {
            if (down)
                return false;
            down = keyevent.isMetaDown();
        }
        if (testVersion != 0)
            return down;
        return !down;
    }

    @Override
    protected boolean isNavigationKey(int i) {
        int testVersion = RDialog.isTestVersion;
        if (testVersion != 0)
            return (i & 1) != 0;
        return i == 38 || i == 40
                || i == 224 || i == 225;
    }

    /**
     * Looks up the stroke for key code i with modifiers j in the map used when the combo or a
     * descendant has focus (WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, value 1); true only when a binding
     * exists.
     */
    private boolean hasInputMapping(int i, int j) {
        InputMap inputmap = comboBox.getInputMap(1);
        KeyStroke keystroke = KeyStroke.getKeyStroke(i, j);
        Object obj = inputmap;
        if (RDialog.isTestVersion == 0) {
            if (obj == null)
                return false;
            obj = inputmap.get(keystroke);
        }
        return obj != null;
    }

    public void prepareComponent(JComponent jcomponent) {
    }

    public void resetState() {
    }

    @Override
    protected LayoutManager createLayoutManager() {
        return new CountriesPhoneComboBoxLayoutManager(this);
    }

    /**
     * The colour shows on the next paint of the value; refreshCurrentValue repaints it at once.
     */
    public void setTextColor(Color color) {
        try {
            textArea.setForeground(color);
        }
        catch (Exception exception) { }
    }

    /**
     * Repaints only the value area, not the whole combo.
     */
    public void refreshCurrentValue() {
        try {
            repaintCurrentValue();
        }
        catch (Exception exception) { }
    }

    @Override
    protected void installComponents() {
        int testVersion = RDialog.isTestVersion;
        try {
            // The arrow is built here rather than through createArrowButton: fixed at 38 by 22,
            // drawn by an AnimatedButtonUI with the combo arrow image, and padded with 15 empty
            // pixels on its right.
            arrowButton = new CountriesPhoneComboBoxUIArrowButton(this);
            arrowButton.setPreferredSize(new Dimension(38, 22));
            arrowButton.setSize(38, 22);
            arrowButton.setUI(new AnimatedButtonUI(ImageResources
                    .getUrl(ImageResources.comboArrowImage)));
            arrowButton.setBorder(BorderFactory
                    .createEmptyBorder(0, 0, 0, 15));
            comboBox.add(arrowButton);
            // The remaining steps match the base installComponents: configure the arrow, add the
            // editor only for an editable combo, and add the renderer pane that paintCurrentValue
            // stamps into.
            if (testVersion == 0) {
                if (arrowButton != null)
                    configureArrowButton();
                if (comboBox.isEditable())
                    addEditor();
                comboBox.add(currentValuePane);
            }
        }
        catch (Exception exception) { }
    }

    /**
     * Swaps the arrow's UI for a new AnimatedButtonUI with the given image and sets the 15-pixel
     * right border again; with no arrow button yet it returns without change.
     */
    public void setArrowImage(URL url) {
        try {
            if (RDialog.isTestVersion == 0) {
                if (arrowButton == null)
                    return;
                arrowButton.setUI(new AnimatedButtonUI(url));
            }
            arrowButton
                    .setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 15));
        }
        catch (Exception exception) { }
    }

    /**
     * Stores the tip used outside the value area and puts the same text on the arrow button.
     */
    public void setDefaultToolTip(String s) {
        try {
            if (RDialog.isTestVersion == 0) {
                if (arrowButton != null)
                    arrowButton.setToolTipText(s);
            }
            defaultToolTip = s;
        }
        catch (Exception exception) { }
    }

    @Override
    public void paint(Graphics g, JComponent jcomponent) {
        try {
            hasFocus = comboBox.hasFocus();
            if (RDialog.isTestVersion == 0) {
                if (comboBox.isEditable())
                    return;
            }
            paintCurrentValue(g, rectangleForCurrentValue(), hasFocus);
        }
        catch (Exception exception) { }
    }

    @Override
    protected Rectangle rectangleForCurrentValue() {
        int testVersion = RDialog.isTestVersion;
        try {
            int width = comboBox.getWidth();
            int height = comboBox.getHeight();
            Insets insets = getInsets();
            int offset = height - (insets.top + insets.bottom);
            if (testVersion == 0 && arrowButton != null)
                offset = arrowButton.getWidth();
            Rectangle rectangle = valueBounds;
            if (testVersion == 0) {
                if (rectangle == null) {
                    valueBounds = new Rectangle(insets.left + offset + 2,
                            insets.top, (width - (insets.left
                                    + insets.right + offset)) - 2,
                            height - (insets.top + insets.bottom));
                    return valueBounds;
                }
                rectangle = valueBounds;
            }
            rectangle.setBounds(insets.left + offset + 2, insets.top,
                    (width - (insets.left + insets.right + offset)) - 2,
                    height - (insets.top + insets.bottom));
            return valueBounds;
        }
        catch (Exception exception) {
            return new Rectangle(0, 0, 0, 0);
        }
    }

    @Override
    protected Insets getInsets() {
        return comboBox.getInsets();
    }

    @Override
    public void paintCurrentValue(Graphics g, Rectangle rectangle,
            boolean rollover) {
        int testVersion = RDialog.isTestVersion;
        try {
            Object obj = comboBox.getSelectedItem();
            arrowButton.getModel().setRollover(rollover);
            if (testVersion == 0) {
                if (obj instanceof ContactEntry) {
                    ContactEntry contactentry = (ContactEntry) obj;
                    // Falls back to the key when the display name is missing or blank
                    String text = contactentry.displayName == null ? contactentry.key
                            : contactentry.displayName
                                    .trim().length() != 0 ? contactentry.displayName
                                    : contactentry.key;
                    if (contactentry.extra != null)
                        text = text + " " + contactentry.extra;
                    textArea.setText(text);
                    currentToolTip = text;
                    if (contactentry.icon != null)
                        arrowButton.setIcon(contactentry.icon);
                } else {
                    textArea.setText("");
                    currentToolTip = null;
                    arrowButton.setIcon(null);
                }
            } else {
                arrowButton.setIcon(null);
            }
            // The final true asks currentValuePane to validate the text area before painting it
            // into the rectangle.
            currentValuePane.paintComponent(g, textArea, comboBox, rectangle.x,
                    rectangle.y, rectangle.width, rectangle.height, true);
        } catch (Exception exception) { }
    }

    /**
     * Recomputes the value rectangle first so that a resized combo repaints the right area.
     */
    void repaintCurrentValue() {
        try {
            Rectangle rectangle = rectangleForCurrentValue();
            comboBox.repaint(rectangle.x, rectangle.y, rectangle.width,
                    rectangle.height);
        }
        catch (Exception exception) { }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            releaseResources();
        }
        finally {
            super.finalize();
        }
    }

    /**
     * Clears the stamp, both tips, the cached bounds and the arrow reference.
     */
    protected void releaseResources() {
        try {
            textArea = null;
            defaultToolTip = null;
            currentToolTip = null;
            valueBounds = null;
            arrowButton = null;
        }
        catch (Exception exception) { }
    }

    /**
     * Selects and scrolls to index i in the popup list; an index at or past the model size is
     * ignored.
     */
    protected void selectIndex(int i) {
        try {
            if (i < comboBox.getModel().getSize()) {
                listBox.setSelectedIndex(i);
                listBox.ensureIndexIsVisible(i);
            }
        }
        catch (Exception exception) { }
    }

    /**
     * Passes the width to the popup made by createPopup; returns quietly when there is no popup or
     * it is of another type, and prints any error's stack trace.
     */
    public void setPopupWidth(int i) {
        int testVersion = RDialog.isTestVersion;
        try {
            ComboPopup combopopup = popup;
            if (testVersion == 0) {
                if (combopopup == null)
                    return;
                if (!(combopopup instanceof CountriesPhoneComboBoxUI$PhoneComboPopup))
                    return;
            }
            ((CountriesPhoneComboBoxUI$PhoneComboPopup) combopopup)
                    .updatePopupWidth(i);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected ComboPopup createPopup() {
        // setPopupWidth relies on the popup being this type.
        return new CountriesPhoneComboBoxUI$PhoneComboPopup(this, comboBox);
    }

    // ------------------------------------------------------------------ for the combo's listeners

    static JComboBox getComboBox(CountriesPhoneComboBoxUI ui) { return ui.comboBox; }
    static JComboBox getComboBoxForKeys(CountriesPhoneComboBoxUI ui) { return ui.comboBox; }
    static JComboBox getComboBoxForListener(CountriesPhoneComboBoxUI ui) { return ui.comboBox; }
    static JComboBox getComboBoxForPopup(CountriesPhoneComboBoxUI ui) { return ui.comboBox; }
    static JButton getArrowButton(CountriesPhoneComboBoxUI ui) { return ui.arrowButton; }
    static JButton getArrowButtonForKeys(CountriesPhoneComboBoxUI ui) { return ui.arrowButton; }
    static JButton getArrowButtonForListener(CountriesPhoneComboBoxUI ui) { return ui.arrowButton; }
    static JButton getArrowButtonForPopup(CountriesPhoneComboBoxUI ui) { return ui.arrowButton; }
    static Component getEditor(CountriesPhoneComboBoxUI ui) { return ui.editor; }
    static Component getEditorForPopup(CountriesPhoneComboBoxUI ui) { return ui.editor; }
    static JList getListBox(CountriesPhoneComboBoxUI ui) { return ui.listBox; }
    /**
     * Reads the list from the popup rather than the listBox field; after installUI both refer to
     * the same list.
     */
    static JList getListBoxForPopup(CountriesPhoneComboBoxUI ui) { return ui.popup.getList(); }
    static long getLastKeyTime(CountriesPhoneComboBoxUI ui) { return ui.lastKeyTime; }
    static void setLastKeyTime(CountriesPhoneComboBoxUI ui, long time) { ui.lastKeyTime = time; }
    static long getLastTypedTime(CountriesPhoneComboBoxUI ui) { return ui.lastTypedTime; }
    static void setLastTypedTime(CountriesPhoneComboBoxUI ui, long time) { ui.lastTypedTime = time; }
    static long getTipDelay(CountriesPhoneComboBoxUI ui) { return ui.tipDelay; }
    /**
     * These two expose the private key checks above to the key helpers.
     */
    static boolean hasInputMappingFor(CountriesPhoneComboBoxUI ui, int key, int modifiers) { return ui.hasInputMapping(key, modifiers); }
    static boolean hasNoModifiersFor(CountriesPhoneComboBoxUI ui, KeyEvent event) { return ui.hasNoModifiers(event); }
}
