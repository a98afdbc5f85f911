/*
 * Orders TableRow objects case-insensitively by one chosen column, keeping pinned rows together at
 * one end. A single lazily created instance is handed out, and the column is static, so every user
 * shares one sort state. setSort sets that state outright, while sortBy toggles it like a
 * clickable column header.
 */
package arel;

import java.util.Comparator;

public class SortComparator implements Comparator {
    private static SortComparator instance = null;
    private static short sortColumn = 0;
    private boolean descending = false;

    private boolean nullsFirst = false;

    public static SortComparator getInstance() {
        if (instance == null) {
            instance = new SortComparator();
        }
        return instance;
    }

    private SortComparator() {
        instance = this;
    }

    public boolean isDescending() {
        return descending;
    }

    public void setSort(short column, boolean desc, boolean nullIsFirst) {

        descending = desc;
        sortColumn = column;
        nullsFirst = nullIsFirst;
    }

    public void sortBy(short column, boolean nullIsFirst) {
        // With TitledPanel2.flag false, choosing the current column again flips the direction. A
        // new column, or any call made while the flag is true, ends with that column sorted
        // descending.
        boolean flag_b = TitledPanel2.flag;
        try {
            nullsFirst = nullIsFirst;
            if (sortColumn == column) {
                if (descending) {
                    descending = false;
                    if (!flag_b) {
                        return;
                    }
                }
                descending = true;
                if (!flag_b) {
                    return;
                }
            }
            descending = true;
            sortColumn = column;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int compare(Object o1, Object o2) {
        try {
            int compareResult = 0;

            TableRow entry1_nullable = null;
            TableRow entry2_nullable = null;

            // Determine sort order
            if (descending) {
                entry1_nullable = (TableRow) o2;  // Swap order
                entry2_nullable = (TableRow) o1;
            } else {
                entry1_nullable = (TableRow) o1;
                entry2_nullable = (TableRow) o2;
            }

            // Pinned rows are ordered apart from the others
            if (entry1_nullable.pinned && !entry2_nullable.pinned) {
                if (nullsFirst) {
                    return -1;
                } else {
                    return 1;
                }
            } else if (!entry1_nullable.pinned && entry2_nullable.pinned) {
                if (nullsFirst) {
                    return 1;
                } else {
                    return -1;
                }
            }

            // Compare by the selected column
            switch (sortColumn) {
                case 1:
                    // Each case compares the second entry to the first. So unswapped rows "a" and
                    // "b" give a positive result and "b" sorts ahead; descending swaps them, and
                    // "a" leads.
                    compareResult = entry2_nullable.column1.compareToIgnoreCase(entry1_nullable.column1);
                    break;
                case 2:
                    compareResult = entry2_nullable.column2.compareToIgnoreCase(entry1_nullable.column2);
                    break;
                case 3:
                    compareResult = entry2_nullable.column3.compareToIgnoreCase(entry1_nullable.column3);
                    break;
                case 4:
                    compareResult = entry2_nullable.column4.compareToIgnoreCase(entry1_nullable.column4);
                    break;
                case 5:
                    compareResult = entry2_nullable.column5.compareToIgnoreCase(entry1_nullable.column5);
                    break;
                case 6:
                    compareResult = entry2_nullable.column2.compareToIgnoreCase(entry1_nullable.column2);
                    break;
                default:
                    // Column 0, and any number not listed, falls back to column0.
                    compareResult = entry2_nullable.column0.compareToIgnoreCase(entry1_nullable.column0);
            }

            return compareResult;
        } catch (Exception e) {
            // A null column value, or an argument that is not a TableRow, makes the pair compare
            // as equal.
            return 0;
        }

    }
}
