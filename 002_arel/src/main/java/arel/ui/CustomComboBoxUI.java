/*
 * Draws a dark-themed combo box whose closed state shows the selected RosterItem's text and icon
 * through one reusable label. installUI styles the box and swaps in a ComboBoxLayout,
 * installComponents builds an image-based arrow button, and paint stamps the label into the area
 * given by rectangleForCurrentValue. getDisplaySize measures either the prototype value or every
 * model element with the renderer, and keeps the result in cachedSize until sizeDirty or
 * isMinimumSizeDirty is set again. Several methods branch on the static RDialog.sStateFlag, and
 * the standard Basic setup runs only when it is 0. Every method discards exceptions, so a failure
 * leaves partial work and no trace.
 */
package arel.ui;

import arel.ImageResources;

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
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

//----------------------------------------------------------
public class CustomComboBoxUI extends BasicComboBoxUI
{
    //----------------------------------------------------------
    private boolean sizeDirty;
    /**
     * Last size computed by getDisplaySize, handed out as a copy while both dirty flags are false.
     */
    private Dimension cachedSize;
    /**
     * One label reused as the rendering stamp for the selected item, so painting creates no
     * components.
     */
    private JLabel currentValueLabel;


    //----------------------------------------------------------
    public CustomComboBoxUI() {this.sizeDirty = true; this.cachedSize = new Dimension(0, 0); this.currentValueLabel = new JLabel();}

    //----------------------------------------------------------
    public static ComponentUI createUI(final JComponent c) {return new CustomComboBoxUI();}

    //----------------------------------------------------------

    /** @see ComponentUI#installUI(JComponent) */
    public void installUI(final JComponent c)
    {
        // The superclass call comes first because it sets comboBox and runs installComponents; the
        // styling below needs both.
        super.installUI(c);
        try
        {
            // Forces the first getDisplaySize call to measure instead of returning the empty
            // cached size.
            this.isMinimumSizeDirty = true;
            // ComboBoxLayout receives this UI so it can place the arrow button and editor that
            // this class builds.
            this.comboBox.setLayout(this.createLayoutManager());
            this.currentValueLabel.setForeground(Color.WHITE);
            this.currentValueLabel.setFont(Theme.DEFAULT_FONT);
            // Gray border, dark gray background and near-white text; the value label gets white
            // text separately.
            this.comboBox.setBorder(BorderFactory.createLineBorder(new Color(121, 121, 121)));
            this.comboBox.setBackground(new Color(63, 63, 63));
            this.comboBox.setForeground(new Color(235, 255, 255));
        }
        catch (final Exception e) {}
    }

    //----------------------------------------------------------
    // Creates the layout manager
    protected LayoutManager createLayoutManager()
    { return new ComboBoxLayout(this); }

    //----------------------------------------------------------
    protected void installComponents()
    {
        // The flag is read once, so every branch in this call sees the same value.
        int bRDialog = RDialog.sStateFlag;
        try
        {
            this.arrowButton = new JButton();
            arrowButton.setPreferredSize(new Dimension(15, 17));
            arrowButton.setSize(15, 17);
            // The arrow is drawn by AnimatedButtonUI from the COMBO_ARROW image, with a fixed size
            // of 15 by 17.
            arrowButton.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.COMBO_ARROW)));
            this.comboBox.add(this.arrowButton);

            // Only when the flag is 0 does the button get the standard listeners, the editor get
            // added for editable boxes, and currentValuePane join the box; measureComponent and
            // paintCurrentValue rely on that pane.
            if (bRDialog == 0)
            {
                if (this.arrowButton != null)
                { this.configureArrowButton(); }
                if (this.comboBox.isEditable())
                { this.addEditor(); }
                this.comboBox.add(this.currentValuePane);
            }
        }
        catch (final Exception e) {}
    }

    //----------------------------------------------------------
    public void paint(final Graphics g, final JComponent c)
    {
        try
        {
            // Refreshed on each paint so the focus state passed to paintCurrentValue is current.
            this.hasFocus = this.comboBox.hasFocus();
            do
            {
                // With the flag at 0 an editable box paints nothing here, because its editor shows
                // the value; the do-while(false) exists only so break can skip the painting.
                if (RDialog.sStateFlag == 0)
                { if (this.comboBox.isEditable()) {break;} }

                final Rectangle r = this.rectangleForCurrentValue();
                this.paintCurrentValue(g, r, this.hasFocus);
            }
            while (false);
        }
        catch (final Exception e) {}
    }

    //----------------------------------------------------------
    /**
     * Returns the area that is reserved for drawing the currently selected item.
     * The rectangle returned is in the combo box's coordinate system.
     */
    @Override
    protected Rectangle rectangleForCurrentValue()
    {
        try
        {
            // Example: width 120, height 20, insets of 1 on every side and an arrow 15 wide give x
            // 3, y 1, width 120 - (1 + 1 + 15) - 2 = 101 and height 18.
            final int width = this.comboBox.getWidth();
            final int height = this.comboBox.getHeight();

            final Insets insets = getInsets();
            // The inner height is the fallback for the arrow's width, used when the flag is 0 and
            // there is no button.
            int buttonSize = height - (insets.top + insets.bottom);

            final JButton b = this.arrowButton;
            if (RDialog.sStateFlag == 0)
            {
                if (b != null)
                { buttonSize = this.arrowButton.getWidth(); }
            }
            else { buttonSize = b.getWidth(); }

            return new Rectangle(insets.left + 2,
                    insets.top,
                    width - (insets.left + insets.right + buttonSize) - 2,
                    height - (insets.top + insets.bottom));
        }
        catch (final Exception e) {}
        // Any exception above ends here, giving a 0 by 0 rectangle at the origin.
        return new Rectangle(0, 0, 0, 0);
    }

    //----------------------------------------------------------
    @Override
    protected Insets getInsets()
    { return this.comboBox.getInsets(); }

    //----------------------------------------------------------
    public void paintCurrentValue(final Graphics g, Rectangle bounds, final boolean hasFocus)
    {
        // Snapshot of the flag, so the checks below agree with each other.
        int bRDialog = RDialog.sStateFlag;
        try
        {
            final Object value = this.comboBox.getSelectedItem();
            do
            {
                if (bRDialog == 0)
                {
                    // A null selection clears the label text and the arrow icon, then an empty
                    // label is still stamped.
                    if (value == null) {this.currentValueLabel.setText(""); this.arrowButton.setIcon(null); break;}
                    // Items other than RosterItem are handled like a null selection; only
                    // RosterItem supplies display text and an icon.
                    if (!(value instanceof RosterItem)) {this.currentValueLabel.setText(""); this.arrowButton.setIcon(null); break;}
                    final RosterItem item = (RosterItem) value;
                    this.currentValueLabel.setText(item.displayText);
                    this.currentValueLabel.setIcon(item.icon);
                    if (bRDialog != 0)
                    {
                        this.currentValueLabel.setText("");
                        this.arrowButton.setIcon(null);
                    }
                }
                else {this.arrowButton.setIcon(null);}
            }
            while (false);
            // The label is painted through currentValuePane into the given bounds; true asks the
            // pane to validate the label before painting it.
            this.currentValuePane.paintComponent(g, this.currentValueLabel, this.comboBox,
                    bounds.x, bounds.y, bounds.width, bounds.height, true);
        }
        catch (final Exception e) {}
    }

    //----------------------------------------------------------
    void repaintCurrentValue()
    {
        try
        {
            // Repaints only the value area, so the arrow button is not redrawn.
            final Rectangle bounds = this.rectangleForCurrentValue();
            this.comboBox.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
        }
        catch (final Exception e) {}
    }

    //----------------------------------------------------------
    protected Dimension getDisplaySize()
    {
        int bRDialog = RDialog.sStateFlag;
        // The cache is valid only when neither flag is set, and a copy is returned so callers
        // cannot change cachedSize.
        if (!this.sizeDirty && !this.isMinimumSizeDirty) {return new Dimension(this.cachedSize);}
        Dimension result = new Dimension();
        try
        {
            ListCellRenderer renderer = this.comboBox.getRenderer();
            // prototypeValue first holds the renderer, so the null test below checks the renderer
            // before the variable is reused for the prototype.
            Object prototypeValue = renderer;
            boolean checkEditor;
            if (bRDialog == 0)
            {
                if (prototypeValue == null) {renderer = new DefaultListCellRenderer();}
                prototypeValue = this.comboBox.getPrototypeDisplayValue();
                if (prototypeValue != null)
                {
                    // A prototype value, when set, alone decides the size, and the model is not
                    // scanned.
                    result = this.measureComponent(renderer.getListCellRendererComponent(this.listBox, prototypeValue, -1, false, false));
                }
                else
                {
                    final ComboBoxModel dataModel = this.comboBox.getModel();
                    final int dataModelSize = dataModel.getSize();

                    if ((dataModelSize > 0))
                    {
                        // Width and height are maximized separately; elements of 40 by 16 and 70
                        // by 14 give 70 by 16.
                        for (int i = 0; dataModelSize > i; ++i)
                        {
                            final Dimension d = this.measureComponent(renderer.getListCellRendererComponent(this.listBox,
                                    dataModel.getElementAt(i), -1, false, false));
                            result.width = Math.max(result.width, d.width);
                            result.height = Math.max(result.height, d.height);
                        }
                    }
                    else
                    {
                        // An empty model uses the default size, widened to 100 pixels when the box
                        // is editable.
                        result = this.getDefaultSize();
                        if (this.comboBox.isEditable())
                            { result.width = 100; }
                    }
                }
                checkEditor = this.comboBox.isEditable();
            }
            else
            {
                // with the state flag set only a non-empty model brings in the editor's size
                checkEditor = this.comboBox.getModel().getSize() != 0;
            }
            // The editor's preferred size is merged with the same per-axis maximum, so the box
            // never ends up narrower than its editor.
            if (checkEditor)
            {
                final Dimension d = this.editor.getPreferredSize();
                result.width = Math.max(result.width, d.width);
                result.height = Math.max(result.height, d.height);
            }
            // Only sizeDirty is cleared here, so the cache stays unused until isMinimumSizeDirty
            // is also false.
            this.cachedSize.setSize(result.width, result.height);
            this.sizeDirty = false;
        }
        catch (final Exception e) {}
        // After an exception this returns whatever was measured so far, and the cache is left as
        // it was.
        return result;
    }

    //----------------------------------------------------------
    private Dimension measureComponent(final Component component)
    {
        // The component is parented to currentValuePane just long enough to take the combo font
        // and report a preferred size, then removed so the pane holds nothing between calls.
        this.currentValuePane.add(component);
        component.setFont(this.comboBox.getFont());
        final Dimension size = component.getPreferredSize();
        this.currentValuePane.remove(component);
        return size;
    }

    //----------------------------------------------------------
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            // Runs before the superclass finalizer, and the finally block makes sure that
            // finalizer still runs.
            this.releaseResources();
        }
        finally
        { super.finalize(); }
    }

    //----------------------------------------------------------
    protected void releaseResources()
    {
        try
        {
            // Drops the cached size and the value label; paint and size calls after this end in
            // the discarded-exception path.
            this.cachedSize = null;
            this.currentValueLabel = null;
        }
        catch (final Exception e) {}
    }

    //----------------------------------------------------------
    static JButton getArrowButton(final CustomComboBoxUI ui) { return ui.arrowButton; }

    //------------------------------------------------------------
    static JButton getArrowButton2(final CustomComboBoxUI ui) { return ui.arrowButton; }

    //------------------------------------------------------------
    static JButton getArrowButton3(final CustomComboBoxUI ui) { return ui.arrowButton; }

    //------------------------------------------------------------
    static JButton getArrowButton4(final CustomComboBoxUI ui) { return ui.arrowButton; }

    //------------------------------------------------------------
    static JButton getArrowButton5(final CustomComboBoxUI ui) { return ui.arrowButton; }

    //------------------------------------------------------------
    static JButton getArrowButton6(final CustomComboBoxUI ui) { return ui.arrowButton; }

    //----------------------------
    static Component getEditor(final CustomComboBoxUI ui) { return ui.editor; }

    //------------------------------------------------------------
    static Component getEditor2(final CustomComboBoxUI ui) { return ui.editor; }
}
