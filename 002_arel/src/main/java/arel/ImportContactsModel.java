/*
 * Backs a read-only Swing table of ImportContactsItem rows. Rows are shown in pages of
 * MAX_ROW_COUNT, can be narrowed to a prefix-filtered list, and are sorted through a
 * ContactComparator. Two lists are held: results, which starts as the list given to the
 * constructor, and mFoundResults, which showSearchResults fills and finishSearch drops. The
 * isSearchResultsShown flag decides which list row counts, cell values, tooltips and paging read.
 * Each list has its own zero-based page offset, and each table row index is shifted by that offset
 * before lookup. Paging methods report the shown interval to a SearchResultListener when one is
 * set, then fire a table data change; the list type (0, 1 or 2) picks tooltip columns, sort keys
 * and whether selection uses the checked or highlighted flag.
 */
package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

/**
 * Table Model for table of search results of contact searcher.
 */
public class ImportContactsModel extends AbstractTableModel {
      /**
       * Page size: no page reports more than this many rows, and paging moves the offsets by this
       * step. Because it is static and not final, a change here applies to every instance at once.
       */
      public static int MAX_ROW_COUNT = 50;
      /**
       * Full list of ImportContactsItem rows. It holds the very list passed to the constructor,
       * not a copy, so sorting, removal, add and clear here change the caller's list too. Many
       * methods check it for null and then give an empty answer.
       */
      private ArrayList results = new ArrayList();
      /**
       * Filtered list built by showSearchResults and set to null by finishSearch, so it is
       * non-null only after a search has been started.
       */
      private ArrayList mFoundResults = null;
      /**
       * Chooses the list that row counts, cell values, tooltips, paging and select-all work on. It
       * is true between showSearchResults and finishSearch.
       */
      private boolean isSearchResultsShown = false;
      /**
       * Column last passed to sortResults, or the start column chosen by the constructor or
       * initSorting; getCompareColumn returns it.
       */
      private short mCurCompColumn = 0;
      /**
       * Starts true and is replaced with the comparator's isDescending result after each sort done
       * by this model.
       */
      private boolean mIsAscendSort = true;
      /**
       * Comparator obtained from ContactComparator.getInstance. This model changes its sort key,
       * direction and filter in place before each Collections.sort.
       */
      private ContactComparator resComparator = ContactComparator.getInstance();
      /**
       * Column count reported to the table; for list type 2 it also decides the start sort column.
       */
      private int numColumns = 3;
      /**
       * List type, set by the constructor. Types 0, 1 and 2 each have their own tooltip columns
       * and sort-key mapping. Types 0 and 2 also report paging on search and refresh, and type 0
       * selects with the checked flag while the others use highlighted.
       */
      private short mListType = -1;

      /**
       * Zero-based start of the shown page in results. showNexResults and showBackResults move it
       * in steps of MAX_ROW_COUNT, and refreshView resets it to 0.
       */
      private int mSearchListIndex = 0;
      /**
       * Zero-based start of the shown page in mFoundResults; each showSearchResults resets it to
       * 0.
       */
      private int mSearchFoundedListIndex = 0;
      /**
       * Receives interval reports and search-controller visibility. While it is null, paging still
       * moves the offsets but nothing is reported.
       */
      private SearchResultListener mICModelListener = null;

      /**
       * Image loader that getValueAt builds on first need, passing this model; stopImageLoader
       * works on its queue.
       */
      private ContactImageLoader ooVooImager = null;

      /**
       * Uses apData itself as the result list. For list type 2 with more than 3 columns the start
       * sort column is 3, otherwise 0: type 2 with 4 columns starts on column 3, and with 3
       * columns on column 0. The comparator is set to that column, ascending, right away, so it is
       * configured before any sort runs.
       */
      public ImportContactsModel(ArrayList apData, short listType, int nColumns) {
            results = apData;
            mListType = listType;

            if (listType == 2) {
                  mCurCompColumn = (short) (nColumns > 3 ? 3 : 0);
            } else {
                  mCurCompColumn = 0;
            }
            mIsAscendSort = true;
            resComparator.setSort(mCurCompColumn, mIsAscendSort);

            numColumns = nColumns;
      }

      /**
       * Set this before searching or paging if interval reports are wanted; passing null turns the
       * reports off.
       */
      public void setICModelListener(SearchResultListener listener) {
            mICModelListener = listener;
      }

      @Override
      public boolean isCellEditable(int rowIndex, int columnIndex) {
            return (false);
      }

      @Override
      public int getRowCount() {
            try {
                  if (isSearchResultsShown)
                        return mFoundResults == null ? 0 : Math.min(MAX_ROW_COUNT,
                                    mFoundResults.size() - mSearchFoundedListIndex);
                  return results == null ? 0 : ((results.size() <= MAX_ROW_COUNT) ? results
                              .size() : (Math.min(MAX_ROW_COUNT, results.size()
                              - mSearchListIndex)));
            } catch (Exception ex) {
                  ex.printStackTrace();
                  return 0;
            }
      }

      /**
       * Size of whichever list is active: the found list in search mode, the full list otherwise.
       * A null list or an exception gives 0.
       */
      public int getCountAllResults() {
            try {
                  if (isSearchResultsShown)
                        return mFoundResults == null ? 0 : mFoundResults.size();
                  return results == null ? 0 : results.size();
            } catch (Exception e) {
                  return 0;
            }
      }

      /**
       * Size of the full list, whether or not a search is shown, unlike getCountAllResults.
       */
      public int getTotalCountFoundedResults() {
            try {
                  return results == null ? 0 : results.size();
            } catch (Exception e) {
                  return 0;
            }
      }

      @Override
      public int getColumnCount() {
            return numColumns;
      }

      /**
       * Enters search mode on the first found page and refills mFoundResults with the items whose
       * name or email starts with str. For types 0 and 2 with more than MAX_ROW_COUNT results, the
       * listener is first told to hide the search controller. displayFoundedIntervalResults then
       * reports the interval and shows the controller again when a listener is set. An exception
       * is swallowed, and the model stays in search mode because the flag is set first.
       */
      public void showSearchResults(String str) {
            try {
                  isSearchResultsShown = true;
                  mSearchFoundedListIndex = 0;
                  // Reusing the list when one exists keeps a single instance across repeated
                  // searches; it starts empty either way.
                  if (mFoundResults != null)
                        mFoundResults.clear();
                  else
                        mFoundResults = new ArrayList();

                  switch (mListType) {
                  case 0:
                  case 2:
                        if (results != null
                                    && results.size() > MAX_ROW_COUNT) {
                              if (mICModelListener != null)
                                    mICModelListener.setSearchControllerVisible(false);
                        }
                        // Both branches filter the same full list; the type only decides whether
                        // the controller is hidden first.
                        confirmFoundedListFromResults(results, str);
                        break;
                  default:
                        confirmFoundedListFromResults(results, str);
                        break;
                  }
                  displayFoundedIntervalResults();
                  
                  fireTableDataChanged();
            } catch (Exception ex) {
            }
      }

      /**
       * True when a non-user item of the given mType has an inviteUser whose email equals email,
       * ignoring case. User items and items without an inviteUser or its email are skipped. A null
       * email, an empty or null list, or any exception gives false. Only the full list is
       * searched, never the found list.
       */
      public boolean isExistEmailContact(String email, byte mType) {
            try {
                  if (email == null)
                        return false;
                  if (results == null || results.isEmpty())
                        return false;
                  for (int i = 0; i < results.size(); i++) {
                        ImportContactsItem item = (ImportContactsItem) results
                                    .get(i);
                        if (item.isUser)
                              continue;
                        if (item.inviteUser == null
                                    || item.inviteUser.email() == null)
                              continue;
                        if (item.mType != mType)
                              continue;
                        if (item.inviteUser.email().compareToIgnoreCase(email) == 0)
                              return true;
                  }
                  return false;
            } catch (Exception e) {
                  return false;
            }
      }

      /**
       * Works like isExistEmailContact but matches the item's own email field and does not skip
       * user items. Items with a null email are passed over before the type is checked.
       */
      public boolean isExistEmailItem(String email, byte mType) {
            try {
                  if (email == null)
                        return false;
                  if (results == null || results.isEmpty())
                        return false;
                  for (int i = 0; i < results.size(); i++) {
                        ImportContactsItem item = (ImportContactsItem) results
                                    .get(i);
                        if (item.email != null) {
                              if (item.mType != mType)
                                    continue;

                              if (item.email.compareToIgnoreCase(email) == 0)
                                    return true;
                        }
                  }
                  return false;
            } catch (Exception e) {
                  return false;
            }
      }

      /**
       * Membership test through the list's contains, so the answer depends on how
       * ImportContactsItem defines equality. A null item or an empty list gives false.
       */
      public boolean isExistImportContactsItem(ImportContactsItem contactItem) {
            try {
                  if (contactItem == null)
                        return false;
                  if (results == null || results.isEmpty())
                        return false;
                  return results.contains(contactItem);
            } catch (Exception e) {
                  return false;
            }
      }

      /**
       * Checks user items only, comparing the contact's display name with userId and ignoring
       * case. Items without a contact or a display name are skipped.
       */
      public boolean isExistUser(String userId) {
            try {
                  if (userId == null)
                        return false;
                  if (results == null || results.isEmpty())
                        return false;
                  for (int i = 0; i < results.size(); i++) {
                        ImportContactsItem item = (ImportContactsItem) results
                                    .get(i);
                        if (item.isUser) {
                              if (item.contact == null
                                          || item.contact.getDisplayName() == null)
                                    continue;
                              if (item.contact.getDisplayName()
                                          .compareToIgnoreCase(userId) == 0)
                                    return true;
                        }
                  }
                  return false;
            } catch (Exception e) {
                  return false;
            }
      }

      /**
       * The contact argument is not read; each call makes the table redraw all rows.
       */
      public void updateImportContactItem(Contact contact) {
            fireTableDataChanged();
      }

      /**
       * Appends each matching item to mFoundResults in addressList order. An item matches when its
       * name starts with filterStr or, failing that, its email does. The test is case-sensitive,
       * and an item is added at most once because the email is tried only when the name test
       * fails. An empty filterStr matches every item with a non-null name or email. mFoundResults
       * must already be non-null, which showSearchResults ensures. An exception ends the scan
       * quietly and keeps the items added so far.
       */
      private void confirmFoundedListFromResults(ArrayList addressList,
                  String filterStr) {
            try {
                  if (addressList == null)
                        return;
                  for (int i = 0; i < addressList.size(); i++) {
                        ImportContactsItem item = (ImportContactsItem) addressList
                                    .get(i);
                        if (item.name != null && item.name.startsWith(filterStr)) {
                              mFoundResults.add(item);
                        } else if (item.email != null && item.email
                                    .startsWith(filterStr)) {
                              mFoundResults.add(item);
                        }
                  }
            } catch (Exception ex) {
            }
      }

      /**
       * Leaves search mode and drops the found list. Searching never moves mSearchListIndex, so
       * the table returns to the page shown before the search, and displayIntervalResults reports
       * it again.
       */
      public void finishSearch() {
            try {
                  isSearchResultsShown = false;
                  if (mFoundResults != null)
                        mFoundResults.clear();
                  mFoundResults = null;
                  displayIntervalResults();
            } catch (Exception e) {
            }
      }

      /**
       * For types 0 and 2 with a listener, reports the found-list page: first shown position
       * counted from 1, last shown position, total and row count. With 73 found items at offset
       * 50, row count is min(23, 50) = 23 and the end is min(100, 73) = 73, so the report is (51,
       * 73, 73, 23) and the controller is shown. Other types only redraw.
       */
      private void displayFoundedIntervalResults() {
            try {
                  switch (mListType) {
                  case 0:
                  case 2:
                        if (mICModelListener != null) {
                              int foundedRowCount = mFoundResults != null ? Math
                                          .min(mFoundResults.size()
                                                      - mSearchFoundedListIndex,
                                                      MAX_ROW_COUNT)
                                          : mFoundResults.size();
                              int indexEndResult = (mFoundResults != null) ? Math
                                          .min((mSearchFoundedListIndex + MAX_ROW_COUNT),
                                                      mFoundResults.size())
                                          : mFoundResults.size();
                              mICModelListener.showIntervalResults(
                                          (mSearchFoundedListIndex + 1),
                                          indexEndResult,
                                          mFoundResults.size(), foundedRowCount);
                              mICModelListener.setSearchControllerVisible(true);
                        }
                        break;
                  default:
                        break;
                  }
                  fireTableDataChanged();
            } catch (Exception e) {
            }
      }

      /**
       * Makes the same report for the full list at mSearchListIndex. It is skipped when there is
       * no listener or the list is null or empty, but the table is still redrawn in those cases.
       */
      private void displayIntervalResults() {
            try {
                  switch (mListType) {
                  case 0:
                  case 2:
                        if (mICModelListener == null || results == null
                                    || results.isEmpty())
                              break;
                        {
                              int foundedRowCount = results != null ? Math.min(
                                          (results.size() - mSearchListIndex),
                                          MAX_ROW_COUNT) : results.size();
                              int indexEndResult = (results != null) ? Math.min(
                                          (mSearchListIndex + MAX_ROW_COUNT),
                                          results.size()) : results.size();
                              mICModelListener.showIntervalResults(
                                          (mSearchListIndex + 1),
                                          indexEndResult, results.size(),
                                          foundedRowCount);
                              mICModelListener.setSearchControllerVisible(true);
                        }
                        break;
                  default:
                        break;
                  }
                  fireTableDataChanged();
            } catch (Exception e) {
            }
      }

      /**
       * Keeps only the full-list items found in emailItems or phoneItems and removes the rest.
       * With results [A, B, C], emailItems [A] and phoneItems null, C and B are removed and A
       * stays. With both arguments null nothing is removed. No table event is fired and page
       * offsets are not adjusted, so the table shows the change only after a later event.
       */
      public void updateImportContactsItem(ArrayList emailItems,
                  ArrayList phoneItems) {
            try {
                  if (results == null)
                        return;
                  // Walking from the end means a removal never shifts an index the loop has yet to
                  // visit.
                  for (int i = results.size() - 1; i >= 0; i--) {
                        ImportContactsItem item = (ImportContactsItem) results
                                    .get(i);
                        if (emailItems != null && emailItems.contains(item)) {
                              continue;
                        } else if (phoneItems != null
                                    && phoneItems.contains(item)) {
                              continue;
                        } else if ((emailItems != null || phoneItems != null)) {
                              results.remove(i);
                              continue;
                        }
                  }
            } catch (Exception e) {
            }
      }

      /**
       * Maps the table column to a comparator key by list type and calls toggleSort with that key,
       * then sorts the full list in place. Type 0 maps only column 0 to key 0. Type 1 maps column
       * 0 to key 1 and column 1 to key 2. Type 2 maps columns 0 to 3 to keys 0 to 3. An unmapped
       * column is still recorded in mCurCompColumn and re-sorts with the comparator's current
       * setting. The found list is not re-sorted.
       */
      public void sortResults(short columnType) {
            try {
                  mCurCompColumn = columnType;
                  if (results == null)
                        return;
                  switch (mListType) {
                  case 0:
                        switch (mCurCompColumn) {
                        case 0:
                              resComparator.toggleSort((short) 0);
                              break;
                        default:
                              break;
                        }
                        break;
                  case 1:
                        switch (mCurCompColumn) {
                        case 0:
                              resComparator.toggleSort((short) 1);
                              break;
                        case 1:
                              resComparator.toggleSort((short) 2);
                              break;
                        default:
                              break;
                        }
                        break;
                  case 2:
                        switch (mCurCompColumn) {
                        case 0:
                              resComparator.toggleSort((short) 0);
                              break;
                        case 1:
                              resComparator.toggleSort((short) 1);
                              break;
                        case 2:
                              resComparator.toggleSort((short) 2);
                              break;
                        case 3:
                              resComparator.toggleSort((short) 3);
                              break;
                        default:
                              break;
                        }
                        break;
                  default:
                        break;
                  }
                  Collections.sort(results, resComparator);
                  mIsAscendSort = resComparator.isDescending();
                  fireTableDataChanged();
            } catch (Exception ex) {
                  ex.printStackTrace();
            }
      }

      @Override
      public Object getValueAt(int row, int col) {
            try {
                  if (row < 0)
                        return null;

                  if (results == null)
                        return null;
                  
                  if (isSearchResultsShown) {
                        row = row + mSearchFoundedListIndex; 
                  	if (mFoundResults == null)
                  		return null;
                  	
                  	if(mFoundResults.size()<= row) {
                  		return null;
                  	}
                  	ImportContactsItem item = (ImportContactsItem) mFoundResults
                  				.get(row);
                  	return(item);
                  } else {
                        // Only normal mode starts image loading. Reading a user item whose contact
                        // has a display name hands it to the loader, which is built on first use;
                        // search mode returns items without that.
                        row = row + mSearchListIndex;
                        
                        if(results.size() <=row)
                              return null; 
                  
                        ImportContactsItem item = (ImportContactsItem) results.get(row);
                        if(item!=null) {
                              if(item.isUser && item.contact != null ) {
                                    if(item.contact.getDisplayName() !=null) {
                                          if(ooVooImager == null) {
                                                ooVooImager = new ContactImageLoader(this);
                                          }
                                          ooVooImager.loadImage(item);
                                    }
                              }
                        }
                        return item;
                  }
            } catch (Exception ex) {
            }
            return null;
      }
      
      /**
       * Does nothing if no loader was ever built. Otherwise it empties the loader's queue and then
       * offers a blank ImportContactsItem to it. In that order, the blank item is the only entry
       * left.
       */
      public void stopImageLoader() {
            try {
                  if (ooVooImager == null)
                        return;
                  ContactImageLoader.getQueue(ooVooImager).clear();
                  ContactImageLoader.getQueue(ooVooImager).offer(new ImportContactsItem());
            } catch (Exception ex) {
                  ex.printStackTrace();
            }
      }
      
      /**
       * Maps rows the same way as getValueAt, then picks the text by list type and column. Type 0
       * shows name in column 0. Type 1 shows name, then email. Type 2 shows status, name, email
       * and phone in columns 0 to 3. Other columns or types, negative or out-of-range rows, and a
       * null full list give null.
       */
      public String getToolTipAt(int row, int col) {
            try {
                  if (row < 0 || col < 0 || results == null)
                        return null;
                  ImportContactsItem item = null;
                  
                  if (isSearchResultsShown) {
                        row = row + mSearchFoundedListIndex;
                        if(mFoundResults == null)
                              return null;
                        
                        if(mFoundResults.size()<= row) {
                              return null;
                        }
                        item = (ImportContactsItem) mFoundResults.get(row);
                  } else {
                        row = row + mSearchListIndex;
                        if(results.size() > row)
                              item = (ImportContactsItem) results.get(row);
                  }
                  if (item == null)
                        return null;

                  switch (mListType) {
                  case 0:
                        switch (col) {
                        case 0:
                              return item.name;
                        }
                        break;
                  case 1:
                        switch (col) {
                        case 0:
                              return item.name;
                        case 1:
                              return item.email;
                        }
                        break;
                  case 2:
                        switch (col) {
                        case 0:
                              return item.status;
                        case 1:
                              return item.name;
                        case 2:
                              return item.email;
                        case 3:
                              return item.phone;
                        }
                        break;
                  default:
                        break;
                  }
            } catch (Exception ex) {
            }
            return null;
      }

      /**
       * Marks each enabled item in the active list: checked for type 0, highlighted for other
       * types. Disabled items keep their state. In search mode only found items are touched, not
       * the rest of the full list.
       */
      public void selectAllRows() {
            try {
                  if (results == null)
                        return;
                  if (isSearchResultsShown && mFoundResults != null) {
                        for (int index = 0; index < mFoundResults.size(); index++) {
                              ImportContactsItem item = (ImportContactsItem) mFoundResults
                                          .get(index);
                              if (!item.enabled)
                                    continue;
                              if (mListType == 0) {
                                    item.checked = true;
                              } else
                                    item.highlighted = true;
                        }
                        fireTableDataChanged();
                        return;
                  }

                  for (int index = 0; index < results.size(); index++) {
                        ImportContactsItem item = (ImportContactsItem) results
                                    .get(index);
                        if (!item.enabled)
                              continue;
                        if (mListType == 0) {
                              item.checked = true;
                        } else
                              item.highlighted = true;
                  }
                  fireTableDataChanged();
            } catch (Exception ex) {
            }
      }

      /**
       * Clears the same flag that selectAllRows sets. In search mode disabled found items are
       * skipped, but on the full list every item is cleared, disabled ones included.
       */
      public void deselectAllRows() {
            try {
                  if (results == null)
                        return;
                  if (isSearchResultsShown && mFoundResults != null) {
                        for (int index = 0; index < mFoundResults.size(); index++) {
                              ImportContactsItem item = (ImportContactsItem) mFoundResults
                                          .get(index);
                              if (!item.enabled)
                                    continue;
                              if (mListType == 0) {
                                    item.checked = false;
                              } else
                                    item.highlighted = false;
                        }
                        fireTableDataChanged();
                        return;
                  }

                  for (int index = 0; index < results.size(); index++) {
                        ImportContactsItem item = (ImportContactsItem) results
                                    .get(index);
                        if (mListType == 0)
                              item.checked = false;
                        else
                              item.highlighted = false;
                  }

                  fireTableDataChanged();
            } catch (Exception e) {
            }
      }

      /**
       * True when any enabled item in the full list has the type's selection flag set. In search
       * mode, items outside the found list count as well.
       */
      public boolean hasContactChecked() {
            try {
                  if (results == null)
                        return false;
                  int startIndex = 0;
                  for (int index = startIndex; index < results.size(); index++) {
                        ImportContactsItem item = (ImportContactsItem) results
                                    .get(index);
                        if (item.enabled
                                    && (mListType == 0 ? item.checked
                                                : item.highlighted))
                              return true;
                  }
                  return false;
            } catch (Exception e) {
            }
            return false;
      }

      /**
       * True when at least one item in the full list is enabled; a null or empty list gives false.
       */
      public boolean hasContactEnabled() {
            try {
                  if (results == null)
                        return false;
                  int startIndex = 0;
                  for (int index = startIndex; index < results.size(); index++) {
                        ImportContactsItem item = (ImportContactsItem) results
                                    .get(index);
                        if (item.enabled)
                              return true;
                  }
                  return false;
            } catch (Exception e) {
            }
            return false;
      }

      /**
       * True when the full list holds at least one user item.
       */
      public boolean isExistUsers() {
            try {
                  if (results == null)
                        return false;

                  for (int index = 0; index < results.size(); index++) {
                        ImportContactsItem item = (ImportContactsItem) results
                                    .get(index);
                        if (item.isUser)
                              return true;
                  }
                  return false;
            } catch (Exception e) {
            }
            return false;
      }

      /**
       * Collects, in list order, the full-list items whose checked flag (type 0) or highlighted
       * flag (other types) is set, whatever their enabled state or the search mode. A null full
       * list gives null rather than an empty list.
       */
      public ArrayList getSelectedEmailRequestItems() {
            try {
                  if (results == null)
                        return null;
                  ArrayList rets = new ArrayList();
                  if (mListType == 0) {
                        for (int index = 0; index < results.size(); index++) {
                              ImportContactsItem item = (ImportContactsItem) results
                                          .get(index);
                              if (item.checked)
                                    rets.add(item);
                        }
                        return rets;
                  }
                  for (int index = 0; index < results.size(); index++) {
                        ImportContactsItem item = (ImportContactsItem) results
                                    .get(index);
                        if (item.highlighted)
                              rets.add(item);
                  }
                  return rets;
            } catch (Exception e) {
            }
            return null;
      }

      /**
       * Maps rows the same way as getValueAt but never starts image loading.
       */
      public ImportContactsItem getItemAt(int row) {
            try {
                  if (row < 0)
                        return null;
                  
                  if (results == null)
                        return null;
                  
                  if (isSearchResultsShown) {
                        row = row + mSearchFoundedListIndex; 
                        if (mFoundResults == null)
                              return null;
                        
                        if(mFoundResults.size()<= row) {
                              return null;
                        }
                        return (ImportContactsItem) mFoundResults.get(row); 
                  }
                  row = row + mSearchListIndex; 
                  
                  if(results.size() <=row)
                        return null;
                  
                  return (ImportContactsItem) results.get(row);
            } catch (Exception ex) {
            }
            return null;
      }

      /**
       * Appends to the full list, creating it if null; null items are ignored. No table event is
       * fired and paging is not reported again, so the new item appears only after a later event
       * such as refreshView.
       */
      public void add(ImportContactsItem item) {
            try {
                  if (item == null)
                        return;
                  if (results == null)
                        results = new ArrayList();
                  results.add(item);
            } catch (Exception e) {
            }
      }

      /**
       * Rebuilds the full-list view from the first page, setting the comparator filter to the list
       * type first. For types 0 and 2 the search controller is shown only when the list is longer
       * than MAX_ROW_COUNT, the interval is reported, and the list is sorted with the comparator's
       * current key. With 120 items the report is (1, 50, 120, 50). Type 1 instead sets sort key 1
       * and sorts. The search flag and found list are left as they are.
       */
      public void refreshView() {
            try {
                  resComparator.setFilter(mListType);
                  switch (mListType) {
                  case 0:
                  case 2:
                        if (mICModelListener != null) {
                              if (results == null) {
                                    mICModelListener
                                                .setSearchControllerVisible(false);
                              } else if (results.size() > MAX_ROW_COUNT) {
                                    mICModelListener
                                                .setSearchControllerVisible(true);
                              } else {
                                    mICModelListener
                                                .setSearchControllerVisible(false);
                              }
                        }
                        mSearchListIndex = 0;
                        {
                              int foundedRowCount = results != null ? Math.min(
                                          (results.size() - mSearchListIndex),
                                          MAX_ROW_COUNT) : results.size();
                              int indexEndResult = (results != null) ? Math.min(
                                          (mSearchListIndex + MAX_ROW_COUNT),
                                          results.size()) : results.size();

                              if (mICModelListener != null)
                                    mICModelListener.showIntervalResults(
                                                (mSearchListIndex + 1),
                                                indexEndResult,
                                                results.size(), foundedRowCount);
                              // Sorting after the report does not change the reported numbers,
                              // since they depend only on the list size and offset.
                              Collections.sort(results, resComparator);
                              mIsAscendSort = resComparator.isDescending();
                        }
                        break;
                  case 1:
                        resComparator.setSortKey((short) 1);
                        Collections.sort(results, resComparator);
                        break;
                  default:
                        break;
                  }
                  
                  fireTableDataChanged();
            } catch (Exception ex) {
            }
      }

      /**
       * Empties the full list in place, which is the caller's list if it came from the
       * constructor. Page offsets and the found list are left as they are.
       */
      public void clear() {
            try {
                  if (results != null)
                        results.clear();

                  fireTableDataChanged();
            } catch (Exception ex) {
                  ex.printStackTrace();
            }
      }

      /**
       * Moves the active list's page back by MAX_ROW_COUNT, reports the new interval and redraws.
       * From offset 100 of 120 items it goes to 50 and reports (51, 100, 120, 50).
       */
      public void showBackResults() {
            try {
                  // Without a found list, paging falls back to the full result list
                  if (isSearchResultsShown && mFoundResults != null) {
                        // A move before the first item is refused with no report or redraw, so
                        // from offset 0 nothing changes.
                        if ((mSearchFoundedListIndex - MAX_ROW_COUNT) < 0)
                              return;

                        mSearchFoundedListIndex = mSearchFoundedListIndex
                                    - MAX_ROW_COUNT;
                        {
                              int indexEndResult = (mFoundResults != null) ? Math
                                          .min((mSearchFoundedListIndex + MAX_ROW_COUNT),
                                                      mFoundResults.size())
                                          : mFoundResults.size();

                              int foundedRowCount = indexEndResult
                                          - mSearchFoundedListIndex;
                              if (mICModelListener != null)
                                    mICModelListener.showIntervalResults(
                                                (mSearchFoundedListIndex + 1),
                                                indexEndResult,
                                                mFoundResults.size(),
                                                foundedRowCount);
                        }
                        fireTableDataChanged();
                        return;
                  }

                  if ((mSearchListIndex - MAX_ROW_COUNT) < 0)
                        return;
                  mSearchListIndex = mSearchListIndex - MAX_ROW_COUNT;
                  {
                        int indexEndResult = (results != null) ? Math.min(
                                    (mSearchListIndex + MAX_ROW_COUNT),
                                    results.size()) : results.size();

                        int foundedRowCount = indexEndResult - mSearchListIndex;
                        if (mICModelListener != null)
                              mICModelListener.showIntervalResults(
                                          (mSearchListIndex + 1),
                                          indexEndResult, results.size(),
                                          foundedRowCount);
                  }
                  fireTableDataChanged();
            } catch (Exception e) {
            }
      }

      /**
       * Advances the active list's page by MAX_ROW_COUNT only when items remain beyond the current
       * page. With 120 items, offset 0 moves to 50 and reports (51, 100, 120, 50), and offset 50
       * moves to 100 and reports (101, 120, 120, 20). At offset 100 the check 150 >= 120 returns
       * with no change.
       */
      public void showNexResults() {
            try {
                  // Without a found list, paging falls back to the full result list
                  if (isSearchResultsShown && mFoundResults != null) {
                        if ((mSearchFoundedListIndex + MAX_ROW_COUNT) >= mFoundResults
                                    .size())
                              return;

                        mSearchFoundedListIndex = mSearchFoundedListIndex
                                    + MAX_ROW_COUNT;
                        {
                              // Clamping the end to the list size makes the last page's row count
                              // the remainder rather than a full page.
                              int indexEndResult = Math.min(
                                          (mSearchFoundedListIndex + MAX_ROW_COUNT),
                                          mFoundResults.size());
                              int foundedRowCount = indexEndResult
                                          - mSearchFoundedListIndex;
                              if (mICModelListener != null)
                                    mICModelListener.showIntervalResults(
                                                (mSearchFoundedListIndex + 1),
                                                indexEndResult,
                                                mFoundResults.size(),
                                                foundedRowCount);
                        }
                        fireTableDataChanged();
                        return;
                  }

                  if ((mSearchListIndex + MAX_ROW_COUNT) >= results.size())
                        return;

                  mSearchListIndex = mSearchListIndex + MAX_ROW_COUNT;
                  {
                        int indexEndResult = Math.min(
                                    (mSearchListIndex + MAX_ROW_COUNT),
                                    results.size());
                        int foundedRowCount = indexEndResult - mSearchListIndex;
                        if (mICModelListener != null)
                              mICModelListener.showIntervalResults(
                                          (mSearchListIndex + 1),
                                          indexEndResult, results.size(),
                                          foundedRowCount);
                  }
                  fireTableDataChanged();
            } catch (Exception ex) {
            }
      }

      /**
       * Resets mCurCompColumn to the constructor's start column (3 for type 2 with more than 3
       * columns, otherwise 0) and the direction to ascending. The comparator receives column -1
       * with ascending set, while mCurCompColumn keeps the start column for getCompareColumn.
       * Nothing is re-sorted here.
       */
      public void initSorting() {
            try {
                  switch (mListType) {
                  case 2:
                        mCurCompColumn = (short) (numColumns > 3 ? 3
                                    : 0);
                        break;
                  default:
                        mCurCompColumn = 0;
                        break;
                  }
                  mIsAscendSort = true;
                  resComparator.setSort((short) -1, mIsAscendSort);
            } catch (Exception e) {
            }
      }
      
      /**
       * Last sort column as recorded by the constructor, sortResults or initSorting.
       */
      public short getCompareColumn() {
            return mCurCompColumn;
      }
      
      /**
       * True after the constructor and initSorting. After sortResults, or refreshView for types 0
       * and 2, it holds the comparator's isDescending result.
       */
      public boolean isAscendSort() {
            return mIsAscendSort;
      }
}
