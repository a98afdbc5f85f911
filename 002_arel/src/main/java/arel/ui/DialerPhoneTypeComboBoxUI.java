/*
 * Combo box look that draws the selected item as a label on a dark panel with a grey frame, beside
 * a 14×20 arrow button painted by AnimatedButtonUI. installUI swaps in ComboBoxLayout2 and styles
 * the label. paint draws the background and then the current value inside
 * rectangleForCurrentValue, which reserves the arrow button's width. Several steps branch on
 * RDialog.sStateFlag, and getDisplaySize measures items through the shared currentValuePane and
 * caches the result. Most methods swallow exceptions, so a failure leaves the previous look or an
 * empty area rather than propagating.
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

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

class DialerPhoneTypeComboBoxUI extends BasicComboBoxUI {
    private static final String debugPrefix;

    static {
        char[] _d = "".toCharArray();
        for (int temp = _d.length, temp2 = 0; temp2 < temp; temp2++) {
            char a = _d[temp2];
            _d[temp2] = (char) (a ^ (char) (temp2 % 5 == 0 ? '#' : (temp2 % 5 == 1 ? '"' : (temp2 % 5 == 2 ? '6' : (temp2 % 5 == 3 ? '$' : 'D')))));
        }
        String _d2 = new String(_d).intern();
        debugPrefix = _d2;
    }

    /**
     * Last measured display size; getDisplaySize returns copies of it until isMinimumSizeDirty is
     * set again.
     */
    private Dimension cachedSize = new Dimension(0, 0);
    /**
     * One label reused to render the current value; it is styled in installUI and refilled on each
     * paint.
     */
    private JLabel valueLabel = new JLabel();
    /**
     * The fill and frame colours are class-wide and assigned in the static block further down, so
     * class loading sets them before any instance can use them.
     */
    private static Color valueBackground;
    private static Color borderColor;

    /**
     * Package-level accessors expose the protected arrowButton and editor fields and the shared
     * fill colour to other classes in this package.
     */
    JButton getArrowButton() {
        return arrowButton;
    }

    Component getEditor() {
        return editor;
    }

    Color getValueBackground() {
        return valueBackground;
    }

    /**
     * Swing factory hook; it returns a new instance per combo box, because each instance holds its
     * own cached size and label.
     */
    public static ComponentUI createUI(JComponent c) {
        return new DialerPhoneTypeComboBoxUI();
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);

        try {
            // Forces the next size query to measure again rather than reuse cachedSize.
            isMinimumSizeDirty = true;
            // Replaces the layout installed by the superclass with ComboBoxLayout2, which is bound
            // to this UI.
            comboBox.setLayout(createLayoutManager());
            valueLabel.setForeground(Color.WHITE);
            valueLabel.setFont(Theme.DEFAULT_FONT);
            valueLabel.setOpaque(true);
            valueLabel.setBackground(valueBackground);
            valueLabel.setIconTextGap(0);
            // The combo itself is left non-opaque; paintCurrentValueBackground draws the dark fill
            // instead.
            comboBox.setOpaque(false);
            comboBox.setBackground(valueBackground);
            comboBox.setForeground(Color.WHITE);
        } // end installUI(1)
        catch (Exception ex) {
        }
    }

    @Override
    protected LayoutManager createLayoutManager() {
        return new ComboBoxLayout2(this);
    }

    @Override
    protected void installComponents() {
        boolean inIf0 = RDialog.sStateFlag == 0;

        try {
            // The arrow button is always created and added. Only with flag 0 is it also
            // configured, the editor added when the combo is editable, and the value pane added;
            // in other modes those steps are skipped.
            arrowButton = createArrowButton();
            comboBox.add(arrowButton);
            if (inIf0 &&
                    arrowButton != null) {
                configureArrowButton();
            }
            if (inIf0) {
                if (comboBox.isEditable()) {
                    addEditor();
                } // end if ()
                comboBox.add(currentValuePane);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected JButton createArrowButton() {
        JButton btn = new JButton() {
            // The button reports itself focusable at all times.
            public boolean isFocusable() {
                return true;
            }
        };
        // Fixed 14×20 size; rectangleForCurrentValue subtracts this width from the value area.
        btn.setPreferredSize(new Dimension(14, 20));
        btn.setSize(14, 20);
        btn.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.COMBO_ARROW)));
        return btn;
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        try {
            // Records focus for the painting helpers. The current value is painted whenever the
            // flag is non-zero, but with flag 0 only for non-editable combos, since editable ones
            // show the editor there.
            hasFocus = comboBox.hasFocus();
            if (RDialog.sStateFlag != 0 || !comboBox.isEditable()) {
                Rectangle r = rectangleForCurrentValue();
                paintCurrentValueBackground(g, r, hasFocus);
                paintCurrentValue(g, r, hasFocus);
            }  // if ()
        } catch (Exception ex) {
        }
    }

    @Override
    protected Rectangle rectangleForCurrentValue() {
        try {
            // Insets one pixel at the top, left and bottom and stops one pixel before the arrow
            // button, e.g. a 120×24 combo with a 14-wide arrow gives (1, 1, 105, 22).
            int width = comboBox.getWidth();
            int height = comboBox.getHeight() - 2;
            return new Rectangle(1, 1, width - arrowButton.getWidth() - 1, height);
        } catch (Exception e) {
            // An empty rectangle is returned if arrowButton is still null or anything else fails,
            // so later painting covers no area.
            return new Rectangle(0, 0, 0, 0);
        }
    }

    /**
     * Returns the insets of the JComboBox this UI works for.
     *
     * @return the combo box insets
     */
    @Override
    protected Insets getInsets() {
        return this.comboBox.getInsets();
    }

    /**
     * Painting the current value of the ComboBox: the text and icon of the
     * selected item.
     *
     * @param g            Graphics object
     * @param bounds       Rectangle to paint in
     * @param hasFocus     whether the combo box has the focus
     */
    @Override
    public void paintCurrentValue(Graphics g, Rectangle bounds,
                                  boolean hasFocus) {
        boolean inIf0 = RDialog.sStateFlag == 0;
        try {
            Object selectedItem = this.comboBox.getSelectedItem();
            // With flag 0, a RosterItem shows its display text and icon, while any other item, or
            // none, clears the text and the arrow icon. Otherwise only the arrow icon is cleared
            // and the label keeps its last content.
            if (inIf0) {
                if (selectedItem != null) {
                    Object current = selectedItem;
                    if (!(current instanceof RosterItem)) {
                        valueLabel.setText("");
                        arrowButton.setIcon(null);
                    } // end if ()
                    else {
                        RosterItem rosterItem = (RosterItem) current;
                        valueLabel.setText(rosterItem.displayText);
                        valueLabel.setIcon(rosterItem.icon);

                        if (!inIf0) {
                            valueLabel.setText("");
                            arrowButton.setIcon(null);
                        }
                    } //  else if ()
                } // end if
                else {
                    valueLabel.setText("");
                    arrowButton.setIcon(null);
                } // end if
            } else {
                arrowButton.setIcon(null);
            }
            // The pane gets the same dark fill as the frame interior.
            currentValuePane.setBackground(valueBackground);
            System.err.println(debugPrefix+currentValuePane);
            // Stamps the label into the bounds through the shared renderer pane; the final true
            // asks the pane to validate the label first.
            currentValuePane.paintComponent(g,valueLabel,comboBox,bounds.x,bounds.y,bounds.width,bounds.height,true);

        } catch (Exception ex) {
        }

    }

    @Override
    public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus){
     try {
          // Draws a one-pixel frame around the whole combo and then fills the interior. The saved
          // colour is restored so later painting with g is unaffected.
          Color old = g.getColor();

          g.setColor(borderColor);
          g.drawRect(0,0,comboBox.getWidth()-1, comboBox.getHeight() - 1);
          g.setColor(valueBackground);

          // For example, a 120×24 combo is framed over x 0–119 and y 0–23 and filled over x 1–117
          // and y 1–21.
          g.fillRect(1,1,comboBox.getWidth()-3, comboBox.getHeight() - 3);
          g.setColor(old);

      }
      catch (Exception e)  {
      }

    }



    static {
        // A near-black fill and a mid-grey frame, shared by every instance.
        valueBackground = new Color(31,31,31);
        borderColor = new Color(78,78,78);
    }





    /**
     * Asks the combo to repaint just the current-value rectangle, leaving the arrow button alone;
     * failures are ignored.
     */
    void repaintCurrentValue() {
        try {

            Rectangle r = this.rectangleForCurrentValue();
            comboBox.repaint(r.x, r.y, r.width, r.height);
        } catch (Exception ex) {

        }
    }

    /**
     * Starts true, so the first getDisplaySize call measures. Each measurement sets it false, and
     * after that cached copies are returned while isMinimumSizeDirty stays false.
     */
    private boolean sizeValid = true;

    @Override
    protected Dimension getDisplaySize() {
        boolean inIf0 = RDialog.sStateFlag == 0;

        if (!this.sizeValid && !isMinimumSizeDirty) {
            return new Dimension(cachedSize); // copy of the cached size
        } // end if ()

        Dimension d = new Dimension();
        // Set the renderer value then get the size
        try {
            ListCellRenderer renderer = comboBox.getRenderer();
            boolean useEditorSize;
            // With flag 0 the size is one of three: the prototype's rendered size if a prototype
            // is set; otherwise the widest width and tallest height over all model items;
            // otherwise the default size, widened to 100 when editable. For example, items
            // measuring 60×18 and 80×16 give 80×18.
            if (inIf0) {
                if (renderer == null) {
                    // A plain renderer is used when none is set, so the prototype and items can
                    // still be measured.
                    renderer = new DefaultListCellRenderer(); // To handle
                    // prototypeDisplayValue
                }
                Object prototypeDisplayValue = comboBox.getPrototypeDisplayValue();
                if (prototypeDisplayValue != null) {
                    Component c = renderer.getListCellRendererComponent(listBox,
                            prototypeDisplayValue, -1, false, false);
                    d = measureComponent(c);
                } // end if ()
                else {
                    ComboBoxModel model = comboBox.getModel();
                    int modelSize = model.getSize();
                    if (modelSize > 0) {
                        for (int i = 0; i < modelSize; i++) {
                            Object value = model.getElementAt(i);
                            Component c = renderer.getListCellRendererComponent(
                                    listBox, value, -1, false, false);
                            Dimension d2 = measureComponent(c);
                            d.width = Math.max(d.width, d2.width);
                            d.height = Math.max(d.height, d2.height);
                        } // end for ()
                    } // end if ()
                    else {
                        d = getDefaultSize(); // Default size
                        if (comboBox.isEditable()) {
                            d.width = 100;
                        } // end if ()
                    } // end if
                }
                useEditorSize = comboBox.isEditable();
            } else {
                // In the other mode d is still 0×0, so whenever the model has items the result
                // becomes the editor's preferred size.
                useEditorSize = comboBox.getModel().getSize() != 0;
            }
            // The editor's preferred size widens or heightens the result where either dimension is
            // larger.
            if (useEditorSize) {
                Dimension d3 = editor.getPreferredSize();
                d.width = Math.max(d.width, d3.width);
                d.height = Math.max(d.height, d3.height);
            } // end if ()
            // Stores the result and flips sizeValid so later calls reuse it. An exception skips
            // this step and returns whatever was measured so far.
            this.cachedSize.setSize(d.width, d.height);
            sizeValid = false;
        } catch (Exception ex) {
        }
        return d;
    }

    /**
     * Temporarily parents the component in currentValuePane and gives it the combo's font, so its
     * preferred size reflects how it will be painted, then detaches it again.
     */
    private Dimension measureComponent(Component component) {
        currentValuePane.add(component);
        component.setFont(this.comboBox.getFont());
        Dimension d = component.getPreferredSize();
        currentValuePane.remove(component);
        return d;
    }

    /**
     * @exception Throwable if an error occurs
     */
    @Override
    protected void finalize() throws Throwable {
        // Drops the cached size and label; the finally block makes sure the superclass finalizer
        // still runs.
        try {
            clearReferences();
        } finally {
            super.finalize();
        }
    }

    protected void clearReferences() {
        try {
            cachedSize = null;
            valueLabel = null;
        } catch (Exception ex) {
        }
    }
}
