/*
 * A non-editable Swing combo box with three fixed entries whose codes 0, 1 and 2 drive start, stop
 * and update on an attached ViewLifecycle listener. The constructor puts the entries in a
 * DesktopComboModel, installs the renderer and a kept CustomComboBoxUI, selects index 1 and
 * registers a DesktopComboBoxListener built around this box. Selection changes pass through
 * setSelectedItem, selectedItemChanged and the ListDataListener callbacks. These record the last
 * selection in selectedItemReminder and fire item and action events. The static
 * DesktopNotifyWindow.skipChecks flag, when true, turns most guarded branches to their permissive
 * side.
 */
package arel;

import arel.ui.JRFrame;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.ListDataEvent;
import javax.swing.plaf.ComboBoxUI;

public class DesktopComboBox extends JComboBox implements MarkerInterface3 {

    private FontMetrics fm = null;
    /**
     * Pixels added to a measured item text width when updatePopupWidth widens the popup.
     */
    private int cellGap = 20;
    /**
     * Popup size kept by updatePopupWidth: width starts at 60 and height at 0, and each added item
     * may grow them.
     */
    private Dimension comboPopupSize = new Dimension(60, 0);
    /**
     * Ceiling for the popup height: a step of 24 is applied only while the result stays below 120,
     * so from the 6-pixel start the height goes 6, 30, 54, 78, 102 and then stays at 102 because
     * 126 is not below 120.
     */
    private int maxHeight = 120;
    /**
     * When true, updatePopupWidth copies the component's current width instead of measuring item
     * text.
     */
    private boolean isFixedPopupWidth = false;
    /**
     * One UI delegate is kept, so getUI returns this same instance and updateUI reinstalls it.
     */
    private CustomComboBoxUI mDesktopComboBoxUI = new CustomComboBoxUI();
    /**
     * Raised only while setSelectedItem writes into the model, so contentsChanged fires no second
     * action event for that same change.
     */
    private boolean selectingItem = false;
    /**
     * Receives the start, stop and update calls from onItemStateChanged; set through
     * setDesktopViewListener.
     */
    private ViewLifecycle mDesktopViewListener = null;

    /**
     * Label strings for the three entries, each built by xorToChars and then xorToString; indexes
     * 1, 5 and 4 are the first string argument and 3, 0 and 2 the second for codes 0, 1 and 2.
     */
    private static final String[] lookupStrings = new String[] {
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
        xorToString(xorToChars("")),
    };

    /**
     * Returned by getUIClassID; built the same way as lookupStrings.
     */
    private static String uiClassID = xorToString(xorToChars(""));

    /**
     * Any failure of initComboBox that reaches here is printed, not thrown.
     */
    public DesktopComboBox() {
        try {
            initComboBox();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Order matters: the model must be set before setSelectedIndex(1) looks up element 1. The
     * action listener is added last, so the action event from that first selection reaches no
     * listener. An exception at any step leaves the box partly set up, with no report.
     */
    private void initComboBox() {
        try {

            ArrayList values = new ArrayList();
            values.add(new NamedCodeEntry((short) 0, lookupStrings[1], lookupStrings[3]));
            values.add(new NamedCodeEntry((short) 1, lookupStrings[5], lookupStrings[0]));
            values.add(new NamedCodeEntry((short) 2, lookupStrings[4], lookupStrings[2]));

            // JComboBox.setModel also registers this box as the model's ListDataListener, which is
            // how contentsChanged and the interval callbacks get called.
            super.setModel(new DesktopComboModel(values));

            setFont(Theme.MENU_FONT);
            setEditable(false);

            setRenderer(new DesktopBoxRenderer());
            setUI(mDesktopComboBoxUI);

            setSelectedIndex(1);

            addActionListener(new DesktopComboBoxListener(this));

        } catch (Exception _ex) { }

    }

    /**
     * Maps the selected entry's code to one listener call: 0 starts, 1 stops and 2 updates, and
     * other codes do nothing. Unless skipChecks is set, it returns early when no listener is
     * attached, nothing is selected or the selection is not a NamedCodeEntry. Exceptions thrown by
     * the listener calls are swallowed.
     */
    public void onItemStateChanged(ActionEvent actionEvent) {
        try {
            if ((mDesktopViewListener == null && !DesktopNotifyWindow.skipChecks) || (getSelectedItem() == null && !DesktopNotifyWindow.skipChecks)) {
                return;
            }

            if (!((getSelectedItem() instanceof NamedCodeEntry) || DesktopNotifyWindow.skipChecks)) {
                return;
            }

            NamedCodeEntry _value = (NamedCodeEntry) getSelectedItem();

            switch (_value.code) {
                case 0: {
                    mDesktopViewListener.start();
                    break;
                }
                case 1: {
                    mDesktopViewListener.stop();
                    break;
                }
                case 2: {
                    mDesktopViewListener.update();
                    break;
                }
            }

        } catch (Exception _ex) {
        }

    }

    /**
     * Replaces any previous listener; passing null makes onItemStateChanged return early unless
     * skipChecks is set.
     */
    public void setDesktopViewListener(ViewLifecycle _listener) {
        mDesktopViewListener = _listener;

    }

    public String getUIClassID() {
        return uiClassID;

    }

    public ComboBoxUI getUI() {
        return mDesktopComboBoxUI;

    }

    /**
     * Look-and-feel changes call updateUI, so reinstalling the kept delegate stops a default UI
     * from replacing it.
     */
    public void updateUI() {
        setUI(mDesktopComboBoxUI);

    }

    /**
     * Before the tooltip is built, sets the shared ToolTipManager's lightweight-popup mode by
     * window type. It is off inside a FavoritesBar, or always when skipChecks is set, and on
     * inside a JRFrame or any other JFrame. It is left unchanged otherwise, including when the box
     * has no window. The setting is global, so it also affects other components' tooltips.
     */
    public JToolTip createToolTip() {
        try {
            Window _window = SwingUtilities.windowForComponent(this);
            boolean canDisableLightWeightToolTips = (_window != null || DesktopNotifyWindow.skipChecks)
                && (_window instanceof FavoritesBar || DesktopNotifyWindow.skipChecks);

            if (canDisableLightWeightToolTips) {
                ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);

            } else {
                boolean canEnableLightWeightToolTips = _window instanceof JRFrame;

                if (canEnableLightWeightToolTips) {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);

                } else if (_window instanceof JFrame) {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
                }
            }
        } catch (Exception ex) {
        }

        return super.createToolTip();
    }

    // ################ javax.swing.JComboBox ###################################
    public void setSelectedItem(Object anObject) {
        // An item equal to the recorded selection is not reselected but still fires an action
        // event. A non-null item on a non-editable box must equal some model element, or the call
        // returns without any event. With skipChecks set the model is never updated here.
        try {
            boolean isNewItem = (selectedItemReminder == null && !DesktopNotifyWindow.skipChecks || !selectedItemReminder.equals(anObject) && !DesktopNotifyWindow.skipChecks);

            if (isNewItem) {
                // Null is accepted, and so is any item on an editable box; otherwise the loop
                // below must find an equal element.
                boolean canContinue = anObject == null || DesktopNotifyWindow.skipChecks || isEditable() && !DesktopNotifyWindow.skipChecks;

                if (!canContinue) {
                    // a non-editable box only accepts items that are in its model
                    for (int i = 0; i < dataModel.getSize(); i++) {
                        if (anObject.equals(dataModel.getElementAt(i)) && !DesktopNotifyWindow.skipChecks) {
                            canContinue = true;
                            break;

                        }
                    }

                    if (canContinue == false) {
                        return;
                    }
                }

                // The flag brackets the model update so that a contentsChanged callback fired
                // during it knows the change came from here.
                selectingItem = true;
                dataModel.setSelectedItem(anObject);
                selectingItem = false;
                // Compared by identity with the reminder, so selectedItemChanged and its item
                // events run only when the model now holds a different object.
                if ((selectedItemReminder != dataModel.getSelectedItem() && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks
                ) {
                    selectedItemChanged();

                }
            }
            fireActionEvent();

        } catch (Exception _ex) {
        }

    }

    /**
     * Fires DESELECTED for the previous item if there was one, then records the model's current
     * selection and fires SELECTED for it if non-null. Later comparisons in setSelectedItem,
     * contentsChanged and intervalAdded use the recorded value.
     */
    protected void selectedItemChanged() {
        try {

            if (selectedItemReminder != null && !DesktopNotifyWindow.skipChecks) {
                fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, selectedItemReminder, ItemEvent.DESELECTED));
            }

            selectedItemReminder = dataModel.getSelectedItem();

            if (selectedItemReminder != null || DesktopNotifyWindow.skipChecks) {
                fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, selectedItemReminder, ItemEvent.SELECTED));
            }

        } catch (Exception ex) {
        }

    }

    /**
     * Does nothing if the model's selection equals the recorded one. Otherwise it records the new
     * one, fires item events and, unless selectingItem shows the change came from setSelectedItem,
     * an action event. With skipChecks set it returns at once.
     */
    public void contentsChanged(ListDataEvent e) {
        try {

            Object oldSelection = selectedItemReminder;
            Object newSelection = dataModel.getSelectedItem();

            boolean canStop = oldSelection != null && !DesktopNotifyWindow.skipChecks && oldSelection.equals(newSelection) || DesktopNotifyWindow.skipChecks;
            if (canStop) {
                return;
            }
            if (((oldSelection == null || !oldSelection.equals(newSelection)) && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                selectedItemChanged();

                if ((!selectingItem && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                    fireActionEvent();

                }
            }

        } catch (Exception ex) {
        }

    }

    /**
     * After an insertion, records the selection and fires item events only if the model's selected
     * object differs by identity; with skipChecks set it always does.
     */
    public void intervalAdded(ListDataEvent e) {
        try {

            if ((selectedItemReminder != dataModel.getSelectedItem() && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                selectedItemChanged();

            }

        } catch (Exception ex) {
        }

    }

    /**
     * A removal is handled like a contents change, so one that alters the model's selection
     * updates the recorded item and fires events.
     */
    public void intervalRemoved(ListDataEvent e) {
        contentsChanged(e);

    }

    /**
     * Tab and Enter (10) only hide the popup and are not passed on; with skipChecks set, every key
     * does just that. On a key press (401), Down (40) or Up (38) first opens a closed popup and
     * returns. Otherwise it moves the selection one step, consumes the event and repaints the
     * shown value. A key typed (400) opens a closed popup. Example: index 2 of 3 and Down gives i
     * = 3, which fails i < 3, so the event falls through to super.processKeyEvent.
     */
    public void processKeyEvent(KeyEvent e) {
        try {
            int _keyCode = e.getKeyCode();
            if ((_keyCode != KeyEvent.VK_TAB && !DesktopNotifyWindow.skipChecks)
                    && (_keyCode != 10 && !DesktopNotifyWindow.skipChecks)) {

                if ((e.getID() == 401 && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                    if ((_keyCode == 40 && !DesktopNotifyWindow.skipChecks)
                            || (_keyCode == 38 && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                        if ((isPopupVisible() == false && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                            showPopup();
                            return;
                        }

                        int i = getSelectedIndex();
                        if ((_keyCode == 40 && !DesktopNotifyWindow.skipChecks)) {
                            i++;
                            if (((i >= 0)
                                    && (i < getItemCount()) && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                                setSelectedIndex(i);
                                e.consume();
                                mDesktopComboBoxUI.repaintCurrentValue();
                                return;
                            }
                        }
                        if ((_keyCode == 38 && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                            i--;
                            if (((i >= 0)
                                    && (i < getItemCount()) && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                                setSelectedIndex(i);
                                e.consume();
                                mDesktopComboBoxUI.repaintCurrentValue();
                                return;
                            }

                        }

                    }

                } else if ((e.getID() == 400 && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                    if ((!isPopupVisible() && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                        showPopup();

                    }
                }

                super.processKeyEvent(e);

            } else {
                hidePopup();

            }

        } catch (Exception ex) {
        }
    }

    /**
     * Index -1, or any index outside 0..size-1, clears the selection through
     * setSelectedItem(null); with skipChecks set, every index does. Example: size 3 and index 3
     * clears, while index 2 selects the third element.
     */
    public void setSelectedIndex(int anIndex) {
        try {

            int size = dataModel.getSize();

            if ((anIndex == -1 && !DesktopNotifyWindow.skipChecks)
                    || (anIndex < -1 || anIndex >= size) || DesktopNotifyWindow.skipChecks) {
                setSelectedItem(null);
                return;

            }

            setSelectedItem(dataModel.getElementAt(anIndex));

        } catch (Exception ex) {
        }

    }

    /**
     * Returns an empty string instead of throwing if the model access fails, for example after
     * close has set dataModel to null.
     */
    public Object getSelectedItem() {
        try {

            return dataModel.getSelectedItem();

        } catch (Exception ex) {
        }

        return "";
    }

    /**
     * After the inherited add, grows the popup size to fit the new item.
     */
    public void addItem(Object item) {
        try {

            super.addItem(item);
            updatePopupWidth(item);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Height starts at 6 on first use and grows by 24 per item while staying below maxHeight.
     * Unless the width is fixed, it becomes the widest text measured in Theme.DEFAULT_FONT plus
     * cellGap, never below 60. Example: a 70-pixel label makes the width 90, and a later 30-pixel
     * label leaves it at 90.
     */
    private void updatePopupWidth(Object item) {
        try {
            if (comboPopupSize.height == 0 && !DesktopNotifyWindow.skipChecks) {
                comboPopupSize.height = 6;
            }

            if (comboPopupSize.height + 24 < maxHeight && !DesktopNotifyWindow.skipChecks) {
                comboPopupSize.height = comboPopupSize.height + 24;
            }

            if ((isFixedPopupWidth == false && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                if ((fm == null && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                    // Metrics are cached on first use; close resets the cache to null.
                    fm = getFontMetrics(Theme.DEFAULT_FONT);
                }

                int stringWidth = fm.stringWidth(item.toString());
                if (stringWidth + cellGap > comboPopupSize.width) {
                    comboPopupSize.width = stringWidth + cellGap;
                }

            } else {
                comboPopupSize.width = getWidth();

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    // ################# CLEANUP ####################################################
    protected void finalize() throws Throwable {
        // Runs close when the box is finalized, and the finally block makes sure super.finalize
        // still runs if close throws.
        try {
            close();
        } finally {
            super.finalize();

        }
    }

    /**
     * Drops the metrics, popup size, model and UI delegate. Afterwards getSelectedItem returns an
     * empty string, and other calls that use dataModel end in their catch blocks.
     */
    protected void close() {
        try {

            fm = null;
            comboPopupSize = null;
            dataModel = null;
            mDesktopComboBoxUI = null;

        } catch (Exception ex) {
        }

    }

    //############ LOOK&FEEL ###########################################
    public void setFont(Font f) {
        // Any exception from the inherited font change is discarded.
        try {
            super.setFont(f);

        } catch (Exception _ex) { }
    }

    public void setForeground(Color fg) {
        try {
            super.setForeground(fg);
            getEditor();
        } catch (Exception ex) { }
    }

    // first step of decoding an obfuscated string constant
    private static char[] xorToChars(String str) {
        char[] chars = str.toCharArray();
        // Only a one-character input changes here; longer input passes to xorToString as is.
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 52);
        }
        return chars;
    }

    // second step: xor every char with a repeating five-value key
    private static String xorToString(char[] chars) {
        for (int i = 0, size = chars.length; i < size; i++) {
            int mixin;
            switch (i % 5) {
                case 0: {
                    mixin = 80;
                    break;
                }
                case 1: {
                    mixin = 4;
                    break;
                }
                case 2: {
                    mixin = 57;
                    break;
                }
                case 3: {
                    mixin = 96;
                    break;
                }
                default: {
                    mixin = 52;
                    break;
                }
            }
            chars[i] ^= mixin;
        }
        // Interned, so equal results share one String instance.
        return new String(chars).intern();
    }
}
