/*
 * A combo box model that keeps its entries in a caller-supplied ArrayList and its selection in its
 * own field, instead of in DefaultComboBoxModel's storage. getSize and getElementAt read that list
 * and give 0 or an empty string for missing or out-of-range data. setSelectedItem only stores the
 * value and notifies no listener. The fire methods hand one shared event to every
 * ListDataListener. close, also run from finalize, clears the list and selection unless
 * DesktopNotifyWindow.skipChecks is set.
 */
package arel;

import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class DesktopComboModel extends DefaultComboBoxModel {

    private ArrayList mValues = null;
    private Object selectedItem = null;
    private Object mCurrentOveredValue = null;

    /**
     * Keeps the caller's list itself, so later changes to that list show in the model, and
     * clearing it here clears it for the caller too.
     */
    public DesktopComboModel(ArrayList values) {
        try {

            if (!DesktopNotifyWindow.skipChecks) {
                if (mValues != null) {
                    mValues.clear();
                }
                mValues = null;

            }
            mValues = values;

        } catch (Exception ex) {
        }

    }

    /**
     * Fires no contentsChanged, so a selection change made here never reaches the box's
     * contentsChanged; DesktopComboBox.setSelectedItem calls selectedItemChanged itself after
     * this.
     */
    public void setSelectedItem(Object anObject) {
        try {

            selectedItem = anObject;

        } catch (Exception ex) {
        }

    }

    public Object getSelectedItem() {
        return selectedItem;

    }

    public int getSize() {
        // With skipChecks set, the size is always read from the list.
        return (mValues == null && !DesktopNotifyWindow.skipChecks) ? 0 : mValues.size();

    }

    public Object getElementAt(int index) {
        try {

            // Negative or too-large indexes yield an empty string instead of an exception; with
            // three values, index 3 and index -1 both return it. Any exception thrown here is
            // caught and also yields an empty string.
            return (mValues != null || DesktopNotifyWindow.skipChecks) ? ((index < 0 && !DesktopNotifyWindow.skipChecks) ? "" : (index >= mValues.size()) ? "" : mValues.get(index)) : "";

        } catch (Exception ex) {
        }

        return "";
    }

    protected void fireContentsChanged(Object source, int index0, int index1) {
        try {
            Object[] listeners = listenerList.getListenerList();
            ListDataEvent e = null;
            // Walks the (class, listener) pairs from the end, so listeners are told in reverse
            // order of registration; the event is created once and shared by all of them.
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                if (listeners[i] == ListDataListener.class) {
                    if ((e == null && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                        e = new ListDataEvent(source, ListDataEvent.CONTENTS_CHANGED, index0, index1);

                    }
                    ((ListDataListener) listeners[i + 1]).contentsChanged(e);
                }

            }

        } catch (Exception ex) {
        }

    }

    protected void fireIntervalAdded(Object source, int index0, int index1) {
        try {
            Object[] listeners = listenerList.getListenerList();
            ListDataEvent e = null;
            // Same reverse walk and shared event as fireContentsChanged, for insertions.
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                if (listeners[i] == ListDataListener.class) {
                    if ((e == null && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                        e = new ListDataEvent(source, ListDataEvent.INTERVAL_ADDED, index0, index1);

                    }
                    ((ListDataListener) listeners[i + 1]).intervalAdded(e);
                }

            }
        } catch (Exception ex) {
        }
    }

    protected void fireIntervalRemoved(Object source, int index0, int index1) {
        try {
            Object[] listeners = listenerList.getListenerList();
            ListDataEvent e = null;
            // Same reverse walk and shared event, for removals.
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                if (listeners[i] == ListDataListener.class) {
                    if ((e == null && !DesktopNotifyWindow.skipChecks) || DesktopNotifyWindow.skipChecks) {
                        e = new ListDataEvent(source, ListDataEvent.INTERVAL_REMOVED, index0, index1);

                    }
                    ((ListDataListener) listeners[i + 1]).intervalRemoved(e);
                }

            }

        } catch (Exception ex) {
        }

    }

    // ################# CLEANUP ###############################
    protected void finalize() throws Throwable {
        close();

    }

    /**
     * The list from the constructor is cleared in place, so its owner sees it empty too; with
     * skipChecks set, only mCurrentOveredValue is dropped.
     */
    protected void close() {
        try {

            if (!DesktopNotifyWindow.skipChecks) {
                if (mValues != null) {
                    mValues.clear();
                }
                mValues = null;
                selectedItem = null;

            }
            mCurrentOveredValue = null;

        } catch (Exception ex) {
        }

    }

}
