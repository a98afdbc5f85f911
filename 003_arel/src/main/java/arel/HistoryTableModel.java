/*
 * Table model over a private list of HistoryPhoneEntryInfo rows, ordered by the shared
 * PhoneEntrySorter. setEntries, which the constructor also calls, copies the non-null entries from
 * the caller's list, sorts them and notifies listeners, and clearRows empties the list. Both
 * columns return a row's whole entry object, so rendering decides what each column shows.
 * releaseRows, also run from finalize, drops the list and the comparator, after which the model
 * reports zero rows.
 */
package arel;

import arel.registry.HistoryPhoneEntryInfo;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

class HistoryTableModel extends AbstractTableModel {
    private short sortColumn;
    private boolean sorted;
    public boolean changed;
    private ArrayList rows;
    private PhoneEntrySorter comparator;
    final ClickController owner;

    public HistoryTableModel(final ClickController owner, final ArrayList list) {
        super();
        this.sortColumn = 1;
        this.sorted = false;
        this.changed = false;
        this.rows = new ArrayList();
        // One sorter instance from PhoneEntrySorter.getInstance decides the row order for every
        // sort.
        this.comparator = PhoneEntrySorter.getInstance();
        this.owner = owner;
        this.setEntries(list);
    }

    private void sortRows() {
        try {
            if (this.rows != null) {
                // The list is sorted in place and a full data change is then fired, so attached
                // tables redraw every row; a comparator failure is only printed.
                Collections.sort(this.rows, this.comparator);
                this.fireTableDataChanged();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public int getRowCount() {
        try {
            if (this.rows != null) {
                return this.rows.size();
            }
            return 0;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public int getColumnCount() {
        return 2;
    }

    /**
     * The column argument is ignored, so every column of a row returns that row's entry. A
     * negative or too-large index returns null instead of throwing.
     */
    public Object getValueAt(final int index, final int n) {
        try {
            if (index >= 0 && this.rows != null) {
                if (this.rows.size() > index) {
                    final HistoryPhoneEntryInfo historyPhoneEntryInfo = (HistoryPhoneEntryInfo) this.rows.get(index);
                    if (historyPhoneEntryInfo != null) {
                        return historyPhoneEntryInfo;
                    }
                    return null;
                }
                else {
                    return null;
                }
            }
            else {
                return null;
            }
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Same bounds checks as getValueAt, but typed for callers. Example: with 3 rows, an index of 3
     * or -1 gives null.
     */
    public HistoryPhoneEntryInfo getEntry(final int index) {
        try {
            if (index >= 0 && this.rows != null) {
                if (this.rows.size() > index) {
                    final HistoryPhoneEntryInfo historyPhoneEntryInfo = (HistoryPhoneEntryInfo) this.rows.get(index);
                    if (historyPhoneEntryInfo != null) {
                        return historyPhoneEntryInfo;
                    }
                    return null;
                }
                else {
                    return null;
                }
            }
            else {
                return null;
            }
        }
        catch (Exception ex) {
            return null;
        }
    }

    public void clearRows() {
        try {
            if (this.rows != null) {
                this.rows.clear();
            }
            // Fires even when rows is null, so listeners refresh after every clear.
            this.fireTableDataChanged();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setEntries(final ArrayList list) {
        final boolean b = Config3.counter != 0;
        try {
            // The old list is discarded and a fresh one is built, so the model never shares the
            // caller's list and later changes to that list do not reach the table.
            if (this.rows != null) {
                this.rows.clear();
                this.rows = null;
            }
            this.rows = new ArrayList();
            if (list != null) {
                int i = 0;
                copy: {
                    while (i < list.size()) {
                        final HistoryPhoneEntryInfo historyPhoneEntryInfo = (HistoryPhoneEntryInfo) list.get(i);
                        // When Config3.counter is non-zero, the copy stops before the first
                        // element, nothing is sorted, and the empty model is announced below.
                        if (b) {
                            break copy;
                        }
                        // Null elements are skipped. Example: a list of entry, null, entry yields
                        // two rows.
                        if (historyPhoneEntryInfo != null) {
                            this.rows.add(historyPhoneEntryInfo);
                        }
                        ++i;
                        if (b) {
                            break;
                        }
                    }
                    // sortRows already fires the change event, so the normal path returns here
                    // instead of firing a second time below.
                    this.sortRows();
                    if (!b) {
                        return;
                    }
                }
            }
            // Reached for a null list or after the early stop, and announces the empty row list.
            this.fireTableDataChanged();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            this.releaseRows();
        }
        finally {
            // The superclass finalizer runs even if releasing the rows throws.
            super.finalize();
        }
    }

    /**
     * After this the row list is null, so getRowCount returns 0 and lookups return null.
     */
    protected void releaseRows() {
        try {
            if (this.rows != null) {
                this.rows.clear();
            }
            this.rows = null;
            this.comparator = null;
        }
        catch (Exception ex) {}
    }
}
