/*
 * Backs a read-only Swing table with a list of EmailRequestItem rows. The mOOVOOUsersModel flag
 * picks the column layout, and for the import-contacts case mListType picks it. Row lookups in
 * getValueAt, getToolTipAt and getEmailRequestItemAt read mFoundResults while isSearchResultsShown
 * is set and results otherwise; they check the row against the list size and return null instead
 * of throwing. setValues refills results from a caller's list, filtering or marking items against
 * ContactRegistry, then sorts through the shared EmailRequestComparator and fires a data-changed
 * event. Selection flags live on the items themselves, so the select methods change them in place
 * and then refresh the table.
 */
package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

public class ResultViewModel extends AbstractTableModel {

    /**
     * The constructor replaces this list with the caller's list, so Collections.sort and clear act
     * on that caller-owned list.
     */
    private ArrayList results = new ArrayList();
    /**
     * Rows read instead of results while isSearchResultsShown is true; a null value counts as zero
     * rows.
     */
    private ArrayList mFoundResults = null;
    private boolean isSearchResultsShown = false;
    /**
     * Column index last passed to sortResults, reported by getCompareColumn.
     */
    private short mCurCompColumn = 0;
    /**
     * After each sort this takes the comparator's isReversed value; it is set back to true before
     * each refill in setValues.
     */
    private boolean mIsAscendSort = true;
    /**
     * Sort key and direction are stored in this comparator, not here, and are changed by
     * setSortOptions, toggleSort and setSortKey before each Collections.sort call.
     */
    private EmailRequestComparator resComparator = EmailRequestComparator.getInstance();
    /**
     * When true the model has five columns, sorts by raw column index and, in setValues, disables
     * items already in ContactRegistry; when false it has three columns and drops items whose
     * ooVooUser flag is set.
     */
    private boolean mOOVOOUsersModel = true;
    /**
     * When true, setValues and getToolTipAt use the mListType layouts instead of the
     * mOOVOOUsersModel ones.
     */
    private boolean mIsImportContactsPanel = false;
    private int numColumns = 3;
    /**
     * Import-contacts layout used by getToolTipAt: 0 gives one column, 1 gives two and 2 gives
     * four; -1 matches no layout, so tooltips come back null.
     */
    private short mListType = -1;

    /**
     * Keeps the given list itself, not a copy, and primes the comparator with column 0 ascending
     * for the chosen layout, without sorting yet.
     */
    public ResultViewModel(ArrayList results, boolean ooo) {
        this.results = results;
        mOOVOOUsersModel = ooo;
        mCurCompColumn = 0;
        mIsAscendSort = true;
        resComparator.setSortOptions(mCurCompColumn, mIsAscendSort, mOOVOOUsersModel);
        if (mOOVOOUsersModel) {
            numColumns = 5;
        } else {
            numColumns = 3;
        }
    }

    @Override
  public boolean isCellEditable(int row, int col) {
    return false;
  }

    @Override
    public int getRowCount() {
        int result = 0;
        try {
            if (isSearchResultsShown) {
                result = (mFoundResults == null) ? 0 : mFoundResults.size();
            } else {
                result = (results == null) ? 0 : results.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getColumnCount() {
        return numColumns;
    }

    @Override
    public Object getValueAt(int row, int col) {
        EmailRequestItem res = null;
        try {
            if (row < 0) {
                return null;
            }
            // A null results list returns null even while the search list is shown.
            if (results == null) {
                return null;
            }
            int size = isSearchResultsShown ? (mFoundResults == null ? 0 : mFoundResults.size()) : results.size();
            if (size <= row) {
                return null;
            }
            res = isSearchResultsShown ? (EmailRequestItem) mFoundResults.get(row) : (EmailRequestItem) results.get(row);
        } catch (Exception e) {
            return null;
        }
        return res;
    }

    /**
     * Stores the column, calls toggleSort on the comparator, sorts results in place and fires a
     * refresh. In the five-column layout the column index goes to the comparator as is; in the
     * three-column layout columns 0, 1 and 2 map to comparator keys 5, 6 and 7, so column 1 sorts
     * by key 6. Any other column makes no toggleSort call, and results is re-sorted with the
     * comparator's current key.
     */
    public void sortResults(short column) {
        try {
            mCurCompColumn = column;
            if (mOOVOOUsersModel) {
                if (results == null) {
                    return;
                }
                resComparator.toggleSort(column, mOOVOOUsersModel);
                Collections.sort(results, resComparator);
                // The direction reported by isAscendSort is read back from the comparator after
                // sorting.
                mIsAscendSort = resComparator.isReversed();
                fireTableDataChanged();
                return;
            }
            if (results == null) {
                return;
            }
            switch (mCurCompColumn) {
                case 0:
                    {
                        resComparator.toggleSort((short) 5, mOOVOOUsersModel);
                        break;
                    }
                case 1:
                    {
                        resComparator.toggleSort((short) 6, mOOVOOUsersModel);
                        break;
                    }
                case 2:
                    {
                        resComparator.toggleSort((short) 7, mOOVOOUsersModel);
                        break;
                    }
            }
            Collections.sort(results, resComparator);
            mIsAscendSort = resComparator.isReversed();
            fireTableDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
   * Gives a column's text for the shown row, or null for a bad row, an unknown column or any
   * exception. The layout is checked in this order: five-column, then three-column, then the
   * mListType layouts when mIsImportContactsPanel is set.
   */
  public String getToolTipAt(int row, int col) {
    try {
      if ((row < 0) || (col < 0) || (results == null)) return null;
      EmailRequestItem emailRequestItem = null;
        int size = isSearchResultsShown ? ((mFoundResults == null) ? 0 : mFoundResults.size()) : results.size();
        emailRequestItem = (size <= row) ? null : (isSearchResultsShown ? (EmailRequestItem)mFoundResults.get(row) : (EmailRequestItem)results.get(row));
        if (emailRequestItem == null) {
          return null;
        }
        if (!mIsImportContactsPanel && mOOVOOUsersModel) {
          switch (col) {
            case 0:
              return emailRequestItem.mUid;
            case 1:
              return emailRequestItem.mDisplayName;
            case 2:
              return emailRequestItem.mEmail;
            case 3:
              // Maps the stored country value to a display name through ResultViewPane's country
              // list, falling back to the raw mCountry when the lookup gives null.
              String item = ResultViewPane.mCountriesList.getDisplayName(emailRequestItem.mCountry);
              return (item == null) ? emailRequestItem.mCountry : item;
            case 4:
              return emailRequestItem.mLanguage;
            default:
              return null;
          }
        } else if (!mIsImportContactsPanel) {
          switch (col) {
            case 0:
              return emailRequestItem.mName;
            case 1:
              return emailRequestItem.mEmail;
            case 2:
              return ServeTypeFormatter.format(emailRequestItem.mServeType);
            default:
              return null;
          }
        } else if (mListType == 0) {
          switch (col) {
            case 0:
              return emailRequestItem.mName;
            default:
              return null;
          }
        } else if (mListType == 1) {
          switch (col) {
            case 0:
              return emailRequestItem.mName;
            case 1:
              return emailRequestItem.mEmail;
            default:
              return null;
          }
        } else if (mListType == 2) {
          switch (col) {
            case 0:
              return ServeTypeFormatter.format((byte) emailRequestItem.mServeType);
            case 1:
              return emailRequestItem.mName;
            case 2:
              return emailRequestItem.mEmail;
            case 3:
              return emailRequestItem.mUid;
            default:
              return null;
          }
        } else {
          return null;
        }
    }
    catch (Exception e) { return null; }
  }

    /**
     * Selects only enabled items, so contacts that setValues disabled stay unselected. Exceptions
     * are swallowed, and a failure partway leaves the earlier items selected with no refresh
     * fired.
     */
    public void selectAllRows() {
        try {
            if (results == null) {
                return;
            }
            for (int i = 0; i < results.size(); ++i) {
                EmailRequestItem item = (EmailRequestItem) results.get(i);
                if (item.isEnabled) {
                    item.isSelected = true;
                }
            }
            fireTableDataChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Clears the flag on every item in results, whether enabled or not.
     */
    public void deselectAllRows() {
        try {
            if (results == null) {
                return;
            }
            for (int i = 0; i < results.size(); ++i) {
                EmailRequestItem item = (EmailRequestItem) results.get(i);
                item.isSelected = false;
            }
            fireTableDataChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Collects selected items from the shown list into a new list. It returns null when results is
     * null or on an exception, and an empty list when the search list is shown but null.
     */
    public ArrayList getSelectedEmailRequestItems() {
        try {
            if (results == null) {
                return null;
            }
            ArrayList selected = new ArrayList();
            if (isSearchResultsShown) {
                if (mFoundResults == null) {
                    return selected;
                }
                for (int i = 0; i < mFoundResults.size(); ++i) {
                    EmailRequestItem item = (EmailRequestItem) mFoundResults.get(i);
                    if (!item.isSelected) {
                        continue;
                    }
                    selected.add(item);
                }
                return (selected);
            }
            for (int i = 0; i < results.size(); ++i) {
                EmailRequestItem item = (EmailRequestItem) results.get(i);
                if (!item.isSelected) {
                    continue;
                }
                selected.add(item);
            }
            return (selected);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same row checks as getValueAt; it also writes logPrefix and the row index to standard error
     * when the item's ooVooUser flag is set.
     */
    public EmailRequestItem getEmailRequestItemAt(int row) {
        EmailRequestItem res = null;
        try {
            if (row < 0) {
                return null;
            }
            if (results == null) {
                return null;
            }
            int size = isSearchResultsShown ? (mFoundResults == null ? 0 : mFoundResults.size()) : results.size();
            if (size <= row) {
                return null;
            }
            res = isSearchResultsShown ? (EmailRequestItem) mFoundResults.get(row) : (EmailRequestItem) results.get(row);
            if (res.ooVooUser) {
                System.err.println(logPrefix + row);
            }
            return res;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Refills results in place from values on one of three paths (import-contacts, three-column,
     * five-column), sorts, and fires a table refresh; exceptions are printed and the list may be
     * left partly filled.
     */
    public void setValues(ArrayList values) {
        boolean filterOOVOO = false;
        try {
            // Import-contacts path: copies every item, first replacing mDisplayName with the
            // ContactRegistry nickname when an ooVooUser item has a contact with a non-null
            // nickname.
            if (mIsImportContactsPanel) {
                if (results == null) {
                    results = new ArrayList();
                } else {
                    results.clear();
                }
                if (values != null) {
                    ContactRegistry cr = ContactRegistry.getInstance();
                    for (int i = 0; i < values.size(); ++i) {
                        EmailRequestItem item = (EmailRequestItem) values.get(i);
                        if (item.ooVooUser) {
                            Contact c = cr.findContact(item.mUid);
                            if (c != null) {
                                String dName = c.getNickname();
                                if (dName != null) {
                                    item.mDisplayName = dName;
                                }
                            }
                        }
                        results.add(item);
                    }
                }
                // List type 1 sorts by comparator key 8 without toggling; types 0 and 2 go through
                // sortResults on column 0; other types keep the input order.
                switch (mListType) {
                    case 1:
                        {
                            resComparator.setSortKey((short) 8);
                            Collections.sort(results, resComparator);
                            break;
                        }
                    case 0:
                    case 2:
                        {
                            mCurCompColumn = 0;
                            mIsAscendSort = true;
                            sortResults(mCurCompColumn);
                            break;
                        }
                }
                fireTableDataChanged();
                return;
            }
            if (mOOVOOUsersModel) {
                filterOOVOO = true;
            }
            // Three-column path keeps only items whose ooVooUser flag is false; with four values
            // of which two are flagged, two rows remain. A null values list leaves results empty
            // but still sorted and refreshed.
            if (!filterOOVOO) {
                if (results == null) {
                    results = new ArrayList();
                } else {
                    results.clear();
                }
                if (values == null) {
                    mCurCompColumn = 0;
                    mIsAscendSort = true;
                    sortResults(mCurCompColumn);
                    fireTableDataChanged();
                    return;
                }
                for (int i = 0; i < values.size(); ++i) {
                    EmailRequestItem item = (EmailRequestItem) values.get(i);
                    if (item.ooVooUser) {
                        continue;
                    }
                    results.add(item);
                }
                mCurCompColumn = 0;
                mIsAscendSort = true;
                sortResults(mCurCompColumn);
                fireTableDataChanged();
                return;
            }
            // Five-column path keeps every item and enables only those whose mUid has no
            // ContactRegistry entry, which is what selectAllRows checks.
            if (results == null) {
                results = new ArrayList();
            } else {
                results.clear();
            }
            if (values != null) {
                ContactRegistry cr = ContactRegistry.getInstance();
                for (int i = 0; i < values.size(); ++i) {
                    EmailRequestItem item = (EmailRequestItem) values.get(i);
                    results.add(item);
                    if (cr.findContact(item.mUid) == null) {
                        item.isEnabled = true;
                        continue;
                    }
                    item.isEnabled = false;
                }
            }
            // Each path resets the column to 0 and the direction to ascending before sortResults,
            // which then overwrites mIsAscendSort from the comparator.
            mCurCompColumn = 0;
            mIsAscendSort = true;
            sortResults(mCurCompColumn);
            fireTableDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the reported sort state and passes column -1 to setSortOptions; it does not re-sort
     * the rows or fire a table event.
     */
    public void initSorting() {
        try {
            mCurCompColumn = 0;
            mIsAscendSort = true;
            resComparator.setSortOptions((short) -1, mIsAscendSort, mOOVOOUsersModel);
        } catch (Exception e) {
        }
    }

    public short getCompareColumn() {
        return mCurCompColumn;
    }

    public boolean isAscendSort() {
        return mIsAscendSort;
    }

    /**
     * Printed before the row index in getEmailRequestItemAt's standard-error line.
     */
    private static final String logPrefix = "".intern();
}
