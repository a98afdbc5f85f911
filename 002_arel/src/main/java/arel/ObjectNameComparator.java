/*
 * Orders items for a SortedComboBoxModel. With ConfigFlags.flag false, a null on either side
 * compares as equal. Two ContactEntry objects compare by displayName, ignoring case; when the
 * ascending field is false, entries with selected set come before unselected ones, and names break
 * ties. Any other pair compares by toString, ignoring case. An exception during comparison yields
 * 0.
 */
package arel;

import java.util.Comparator;

class ObjectNameComparator implements Comparator {
    private boolean ascending;
    final SortedComboBoxModel model;

    /**
     * The isLeft argument becomes the ascending field, overwriting the true assigned just before.
     */
    public ObjectNameComparator(SortedComboBoxModel sortedComboBoxModel, boolean isLeft) {
        this.model = sortedComboBoxModel;
        this.ascending = true;
        this.ascending = isLeft;
    }

    @Override // java.util.Comparator
    public int compare(Object left, Object right) {
        boolean zm = ConfigFlags.flag;
        try {
            Object current = left;
            if (!zm) {
                if (current == null) {
                    return 0;
                }
                current = right;
            }
            if (!zm) {
                if (current == null) {
                    return 0;
                }
                current = left;
            }
            if (!zm) {
                if (current instanceof ContactEntry) {
                    current = right;
                    if (!zm) {
                        if (current instanceof ContactEntry) {
                            boolean check = this.ascending;
                            ContactEntry leftEntry;
                            if (!zm) {
                                if (check) {
                                    return ((ContactEntry) left).displayName.compareToIgnoreCase(((ContactEntry) right).displayName);
                                }
                                leftEntry = (ContactEntry) left;
                                if (zm) {
                                    return leftEntry.displayName.compareToIgnoreCase(((ContactEntry) right).displayName);
                                }
                                check = leftEntry.selected;
                            }
                            // For example, if left is selected and right is not, i starts at 1 and
                            // becomes -1, so left sorts first; the reverse case gives 1.
                            if (check != ((ContactEntry) right).selected) {
                                int i = ((ContactEntry) left).selected ? 1 : 0;
                                if (!zm) {
                                    i = i != 0 ? -1 : 1;
                                }
                                return i;
                            }
                            leftEntry = (ContactEntry) left;
                            return leftEntry.displayName.compareToIgnoreCase(((ContactEntry) right).displayName);
                        }
                        current = left;
                    }
                } else {
                    current = left;
                }
            }
            String leftText;
            if (!zm) {
                if (current == null) {
                    // A null side would compare as empty text, but the null checks above have
                    // already returned 0 on the flag-false path.
                    leftText = "";
                } else {
                    current = left;
                    leftText = current.toString();
                }
            } else {
                leftText = current.toString();
            }
            Object other = right;
            String rightText;
            if (!zm) {
                if (other == null) {
                    rightText = "";
                } else {
                    other = right;
                    rightText = other.toString();
                }
            } else {
                rightText = other.toString();
            }
            // For example, "bob" and "Bob" compare as 0, so their relative order is left to the
            // sorting algorithm.
            return leftText.compareToIgnoreCase(rightText);
        } catch (Exception e) {
            // A thrown exception, such as from a null displayName, makes the pair compare as
            // equal.
            return 0;
        }
    }
}
