/*
 * A Swing combo box delegate that paints the selected entry with one reused JLabel in the theme
 * font and colour. Its icon is picked from the entry's numeric code, and a fixed 17x21 animated
 * arrow button sits at the right edge. Several methods branch on the static
 * DesktopNotifyWindow.flowSwitch. When it is false they follow the usual BasicComboBoxUI wiring of
 * editor, arrow listeners and focus; when it is true they skip most of that. The display size is
 * measured from a prototype, from every model item or from the editor, and it is cached once
 * measured. Many methods catch and drop exceptions, so a failure leaves earlier state in place.
 */
package arel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

import arel.ui.AnimatedButtonUI;
import arel.ui.Theme;

import sun.swing.DefaultLookup;

class CustomComboBoxUI extends BasicComboBoxUI implements StyledComboBoxUI {

    // Instance Variables
    private boolean tableCellEditor;
    /**
     * Starts true. getDisplaySize clears it after a successful measurement, and while this flag
     * and isMinimumSizeDirty are both false that method returns a copy of cachedDisplaySize.
     */
    private boolean displaySizeDirty;
    /**
     * Holds the last measured display size. It is handed out as a new Dimension, so callers cannot
     * change the cache.
     */
    private Dimension cachedDisplaySize;
    /**
     * Built once in the static initializer from decodedStrings[2], then attached to the arrow
     * button as a client property value by configureArrowButton.
     */
    final static StringBuffer clientTag;
    /**
     * Created by the first call to rectangleForCurrentValue and reused afterwards. Every caller
     * gets the same Rectangle, and it changes on each later call.
     */
    private Rectangle currentValueBounds;
    /**
     * The same label is restyled and stamped through currentValuePane each time the value is
     * painted; it is not added to the combo box.
     */
    private JLabel valueLabel;
    private long timeoutMillis;
    private long startTime;
    private long elapsedTime;


    // Static Variables
    private static final String[] decodedStrings = new String[] {
            decode(""),
            decode(""),
            decode("")
    };

    static {
        // Static initializers run in textual order, so decodedStrings is already filled here;
        // moving this block above the array would read null.
        clientTag = new StringBuffer(decodedStrings[2]);
    }


    // Instance Initializer
    {
        tableCellEditor = false;
        displaySizeDirty = true;
        cachedDisplaySize = new Dimension(0, 0);
        currentValueBounds = null;
        valueLabel = new JLabel();
        timeoutMillis = 1000L;
        startTime = 0L;
        elapsedTime = 0L;
    }


    // Unmasks a string constant with the repeating five-value XOR key
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k;
            switch (i % 5) {
                case 0: k = 24; break;
                case 1: k = 2; break;
                case 2: k = 31; break;
                case 3: k = 85; break;
                default: k = 17; break;
            }
            chars[i] = (char) (chars[i] ^ k);
        }
        // Interning returns the canonical String instance, so keys equal in content are also the
        // same object.
        return new String(chars).intern();
    }


    // Public Static Methods
    public static ComponentUI createUI(JComponent c) {
        // Each combo box gets its own delegate because the label, bounds and size cache are
        // per-instance state.
        return new CustomComboBoxUI();
    }


    // Overriden BasicComboBoxUI Methods
    @Override
    public void installUI(JComponent c) {
        // The superclass runs first so comboBox, listBox and the popup exist before they are
        // styled. An exception partway through is dropped and leaves the rest of the styling
        // unapplied.
        super.installUI(c);
        try {
            // Forces getDisplaySize to measure again instead of returning its cached size.
            isMinimumSizeDirty = true;
            // Layout Manager
            comboBox.setLayout(createLayoutManager());
            // Border
            comboBox.setBorder(BorderFactory.createLineBorder(Theme.borderColor));
            // Background
            comboBox.setOpaque(true);
            comboBox.setBackground(Theme.backgroundColor);
            // Label Properties
            valueLabel.setForeground(Color.WHITE);
            valueLabel.setFont(Theme.DEFAULT_FONT);
            valueLabel.setOpaque(false);
            valueLabel.setFocusable(false);
            // 3 pixels of left padding inside the value area, and a 7-pixel gap between the icon
            // and the text.
            valueLabel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));
            valueLabel.setIconTextGap(7);
            // List Attributes
            listBox.setFixedCellHeight(24);
            listBox.setVisibleRowCount(3);
        } catch (Exception e) {}
    }

    @Override
    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
    }


    @Override
    public void addEditor() {
        // The switch is read once. When it is false, the old editor is removed, the new editor
        // component is configured and added, and it takes focus only if the combo box held focus.
        boolean guard = DesktopNotifyWindow.flowSwitch;
        removeEditor();
        editor = comboBox.getEditor().getEditorComponent();
        if (! guard) {
            if (editor == null) return;
            configureEditor();
            comboBox.add(editor);
        }
        if (comboBox.isFocusOwner() && ! guard) editor.requestFocusInWindow();
    }

    @Override
    public void removeEditor() {
        // With the switch false and no editor, this returns early; every other path ends with
        // editor set to null.
        if (! DesktopNotifyWindow.flowSwitch) {
            if (editor == null) return;
            unconfigureEditor();
            comboBox.remove(editor);
        }
        editor = null;
    }


    @Override
    public void configureArrowButton() {
        // Routes clicks and drags on the arrow to the popup's listeners, stops the arrow from
        // taking focus when clicked, and clears its key bindings.
        if (! DesktopNotifyWindow.flowSwitch) {
            if (arrowButton == null) return;
            arrowButton.setEnabled(comboBox.isEnabled());
            arrowButton.setRequestFocusEnabled(false);
            arrowButton.addMouseListener(popup.getMouseListener());
            arrowButton.addMouseMotionListener(popup.getMouseMotionListener());
            arrowButton.resetKeyboardActions();
            arrowButton.putClientProperty(decodedStrings[0], clientTag);
        }
        arrowButton.setInheritsPopupMenu(true);
    }

    @Override
    public void unconfigureArrowButton() {
        if (! DesktopNotifyWindow.flowSwitch) {
            if (arrowButton == null) return;
            arrowButton.removeMouseListener(popup.getMouseListener());
        }
        arrowButton.removeMouseMotionListener(popup.getMouseMotionListener());
    }


    @Override
    protected JButton createArrowButton() {
        // A plain 17x21 button painted by AnimatedButtonUI with the combo arrow image.
        // installComponents builds a matching button of its own.
        JButton button = new JButton() {
        };
        button.setPreferredSize(new Dimension(17, 21));
        button.setSize(17, 21);
        button.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.comboArrow)));
        return button;
    }


    @Override
    public boolean isPopupVisible(JComboBox c) {
        // The argument is ignored; the answer comes from this delegate's popup.
        return popup.isVisible();
    }

    @Override
    public void setPopupVisible(JComboBox c, boolean v) {
        // Showing with the switch false returns right after popup.show(); a false v hides the
        // popup.
        try { if (v) { popup.show(); if (! DesktopNotifyWindow.flowSwitch) return; } popup.hide(); } catch (Exception e) {}
    }


    @Override
    public boolean isFocusTraversable(JComboBox c) {
        // With the switch false, a non-editable combo box is focus-traversable and an editable one
        // is not, because its editor takes the focus.
        boolean editable = comboBox.isEditable();
        if (! DesktopNotifyWindow.flowSwitch) editable = ! editable;
        return editable;
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        try {
            hasFocus = comboBox.hasFocus();
            // An editable combo box draws its value through the editor, so the value is painted
            // here only when it is not editable.
            if (DesktopNotifyWindow.flowSwitch || ! comboBox.isEditable()) {
                Rectangle r = rectangleForCurrentValue();
                paintCurrentValueBackground(g, r, hasFocus);
                paintCurrentValue(g, r, hasFocus);
            }
        } catch (Exception e) {}
    }


    @Override
    protected Rectangle rectangleForCurrentValue() {
        boolean guard = DesktopNotifyWindow.flowSwitch;
        try {
            int w = comboBox.getWidth();
            int h = comboBox.getHeight();
            Insets insets = getInsets();
            // The arrow width defaults to the inner height, giving a square, and is replaced by
            // the real arrow width when an arrow exists. Example: a 120x25 box with 1-pixel insets
            // and a 17-pixel arrow gives a value rectangle of (1, 1, 99, 23), where 99 is 120
            // minus 1, 1 and 17, minus 3.
            int arrowWidth = h - (insets.top + insets.bottom);
            if (! guard && arrowButton != null) arrowWidth = arrowButton.getWidth();
            if (! guard && currentValueBounds == null) { currentValueBounds = new Rectangle(insets.left, insets.top, w - (insets.left + insets.right + arrowWidth) - 3, h - (insets.top + insets.bottom)); }
            else { currentValueBounds.setBounds(insets.left, insets.top, w - (insets.left + insets.right + arrowWidth) - 3, h - (insets.top + insets.bottom)); }
            if (! guard && arrowButton != null) {
                // The arrow sits flush against the right inset and is centred in the inner height.
                // With the numbers above it lands at x 102 and y 1, since (23 - 21) / 2 is 1.
                arrowButton.setBounds(w - (insets.right + arrowButton.getWidth()), (h - (insets.top + insets.bottom) - arrowButton.getHeight()) / 2, arrowButton.getWidth(), arrowButton.getHeight());
            }
            return currentValueBounds;
        } catch (Exception e) { return null; }
    }


    @Override
    protected void installComponents() {
        boolean guard = DesktopNotifyWindow.flowSwitch;
        try {
            // This arrow reports itself as not focus-traversable, so Tab skips it.
            arrowButton = new JButton() {
                @Override
                public boolean isFocusTraversable() {
                    return false;
                }
            };
            arrowButton.setPreferredSize(new Dimension(17, 21));
            arrowButton.setSize(17, 21);
            arrowButton.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.comboArrow)));
            comboBox.add(arrowButton);
            if (! guard) {
                if (arrowButton != null) { configureArrowButton(); }
                if (comboBox.isEditable()) { addEditor(); }
                // currentValuePane must be a child of the combo box because values are painted and
                // measured through it.
                comboBox.add(currentValuePane);
            }
        } catch (Exception e) {}
    }


    @Override
    protected Insets getInsets() {
        // The insets come straight from the combo box, which means the line border set in
        // installUI.
        return comboBox.getInsets();
    }


    @Override
    public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus) {
        boolean guard = DesktopNotifyWindow.flowSwitch;
        try {
            Object obj = comboBox.getSelectedItem();
            // The arrow's rollover state follows the focus, so the arrow is highlighted while the
            // combo box has focus.
            arrowButton.getModel().setRollover(hasFocus);
            if (! guard) {
                if (obj == null) return;
                // With the switch false, only NamedCodeEntry values are painted; null or other
                // types leave the value area empty.
                if (! (obj instanceof NamedCodeEntry)) return;
            }
            NamedCodeEntry param = (NamedCodeEntry) obj;
            if (! guard && param.title != null) valueLabel.setText(param.title);
            // Set the Image of the Currently Active Item
            switch (param.code) {
                // cases fall through to the next one only while the guard is set
                case 0: if (DesktopBoxRenderer.mActualSizeImage == null) break;
                        valueLabel.setIcon(DesktopBoxRenderer.mActualSizeImage);
                        if (! guard) break;
                case 1: if (DesktopBoxRenderer.mFitToSizeImage == null) break;
                        valueLabel.setIcon(DesktopBoxRenderer.mFitToSizeImage);
                        if (! guard) break;
                case 2: if (DesktopBoxRenderer.mFullSizeImage != null) { valueLabel.setIcon(DesktopBoxRenderer.mFullSizeImage); }
                        break;
                default: break;
            }
            // Passing true makes the pane validate the label at these bounds before it paints it.
            currentValuePane.paintComponent(g, valueLabel, comboBox, bounds.x, bounds.y, bounds.width, bounds.height, true);
        } catch (Exception e) {}
    }


    /**
     * Left empty so that the themed background set in installUI shows through.
     */
    @Override
    public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {

    }


    void repaintCurrentValue() {
        // Repaints only the value rectangle instead of the whole combo box.
        try { Rectangle r = rectangleForCurrentValue(); comboBox.repaint(r.x, r.y, r.width, r.height); } catch (Exception e) {}
    }

    @Override
    protected LayoutManager createLayoutManager() { return new CustomComboBoxLayoutManager(this); }

    @Override
    protected Dimension getDisplaySize() {
        boolean guard = DesktopNotifyWindow.flowSwitch;
        // This is the cached path; a copy is returned so the cache stays private.
        if (! displaySizeDirty && ! isMinimumSizeDirty) { return new Dimension(cachedDisplaySize); }
        Dimension size = new Dimension();
        try {
            ListCellRenderer renderer = comboBox.getRenderer();
            if (guard) {
                // Only the editor size is taken into account while the guard is set
                if (comboBox.getModel().getSize() != 0) { Dimension d = editor.getPreferredSize();
                    size.width = Math.max(size.width, d.width);
                    size.height = Math.max(size.height, d.height);
                }
            } else {
                if (renderer == null) { renderer = new DefaultListCellRenderer(); }
                Object prototype = comboBox.getPrototypeDisplayValue();
                // A prototype value needs one measurement, not one for each model item.
                if (prototype != null) { size = measureComponent(renderer.getListCellRendererComponent(listBox, prototype, -1, false, false)); }
                else { ComboBoxModel model = comboBox.getModel(); int cnt = model.getSize();
                    // Keeps the widest and tallest size over all items. For example, items
                    // measuring 80x18 and 60x22 give 80x22.
                    if (cnt > 0) { for (int i = 0; i < cnt; ++i) {
                        Dimension d = measureComponent(renderer.getListCellRendererComponent(listBox, model.getElementAt(i), -1, false, false));
                        size.width = Math.max(size.width, d.width);
                        size.height = Math.max(size.height, d.height);
                    } } else { size = getDefaultSize();
                        if (comboBox.isEditable()) { size.width = 100; }
                    }
                }
                // An editable combo box must also fit its editor's preferred size.
                if (comboBox.isEditable()) { Dimension d = editor.getPreferredSize();
                    size.width = Math.max(size.width, d.width);
                    size.height = Math.max(size.height, d.height);
                }
            }
            // The cache is updated and the dirty flag cleared only when measuring completes; after
            // an exception, the size measured so far is returned without being cached.
            cachedDisplaySize.setSize(size.width, size.height);
            displaySizeDirty = false;
        } catch (Exception e) {}
        return size;
    }


    /**
     * Temporarily parents the renderer component in currentValuePane and gives it the combo box
     * font, so its preferred size matches how it is painted, then detaches it.
     */
    private Dimension measureComponent(Component component) {
        try {
            currentValuePane.add(component);
            component.setFont(comboBox.getFont());
            Dimension d = component.getPreferredSize();
            currentValuePane.remove(component);
            return d;
        } catch (Exception e) { return null; }
    }


    // Getters
    InputMap getInputMap(int condition) {
        // Only the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT condition is looked up in the UI defaults
        // for this component; every other condition gets null.
        if (condition == JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT) return (InputMap)DefaultLookup.get(comboBox, this, decodedStrings[1]);
        else return null;
    }


    // Package-Private Methods
    boolean isTableCellEditor() { return tableCellEditor; }

}
