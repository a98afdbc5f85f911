package arel.ui;

import arel.Contact;
import arel.Contact2;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Combo box model holding contacts sorted in alphabetical order.
 */
class ContactComboModel extends DefaultComboBoxModel {
	/**
	 * Receives this model in the constructor, so it may read this model's state while sorting.
	 */
	private ContactComparator mAlphabeticComparator = null;
	private ArrayList mValues = null;
	private Contact selectedItem = null;
	private ArrayList listDataListeners = null;
	private ArrayList mDefaultValues = null;
	private boolean mHasDefaultValues = false;
	private Object mCurrentOveredValue = null;
	private boolean mIsContactModel = false;

	/**
	 * Constructor.
	 */
	public ContactComboModel(ArrayList values) {
		super();
		try {
			mValues = new ArrayList();
			mIsContactModel = true;
			if(values != null) {
				for (int d = 0; d < values.size(); d++) {
					Object obj = values.get(d);
					if (obj instanceof Contact) {
						mValues.add((Contact)obj);
					} else if (obj instanceof Contact2) {
						mValues.add(new Contact((Contact2)obj));
					}
				}
			}
			mAlphabeticComparator = new ContactComparator(this);
			// The contact flag is set, so later sorts go through doSortContacts and skip
			// default-value handling.
			doSortContacts();
		} catch(Exception ex) {}
	}

	/**
	 * Sets values.
	 */
	public void setValues(ArrayList values) {
		try {
			// The previous list is cleared unless it is passed back in, so a list obtained earlier
			// from getValues is emptied only when another list replaces it.
			if (mValues != null && mValues != values) {
				mValues.clear();
			}
			mValues = null;
			// Stores the caller's list itself, not a copy; default values are inserted into that
			// list.
			mValues = values;
			if (mHasDefaultValues && mDefaultValues != null) {
				if(mValues == null) {
					mValues = new ArrayList();
				}
				for (int d = 0; d < mDefaultValues.size(); d++) {
					Object obj = mDefaultValues.get(d);
					mValues.add(d, obj);
				}
			}
			doSortValues();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Adds item.
	 */
	public void addItem(Object anObject) {
		try {
			if(mValues == null) {
				mValues = new ArrayList();
			}
			mValues.add(anObject);
			doSortValues();
		} catch(Exception ex) { 
			ex.printStackTrace();
		}
	}

	/**
	 * Filters the values from <code>values</code> that start with <code>sOveredValue</code>.
	 */
	public void filterComboList(String sOveredValue, ArrayList values, Object oPrevOveredValue) {
		try {
			if(mValues != null) {
				mValues.clear();
			}
			mValues = null;
			// Works on a copy, so removals never touch the caller's list.
			mValues = new ArrayList(values); // copy all values
			ContactComboModel oThisCBModel = this;
			if (sOveredValue == null) {
				return;
			}
			// Length is measured after trimming, so spaces alone leave every value unfiltered.
			int iOrigTrimLen = sOveredValue.trim().length();
			if (iOrigTrimLen != 0) {
				sOveredValue = sOveredValue.toLowerCase();
				// Walks from the end so removing an entry never shifts the entries still to be
				// visited.
				for(int i = mValues.size(); i-1 >= 0; i--) {
					Object item = mValues.get(i-1);
					// Get item val
					String sVal = item.toString();
					sVal = sVal.trim();
					sVal = sVal.toLowerCase();
					// Check val length
					int iValLen = sVal.length();
					// Remove item if shorter than entered value length
					if (iValLen < iOrigTrimLen) {				
						mValues.remove(i-1);
					} else {					
						// No start-with matches -> remove
						boolean bMatch = sVal.startsWith(sOveredValue);
						if(!bMatch) {
							mValues.remove(i-1);
						}
					}
				}
			}
			// Select the first match, or restore all values if nothing matches
			if(oThisCBModel.mValues != null && oThisCBModel.mValues.size() > 0) {
				oThisCBModel.selectedItem = (Contact)mValues.get(0);
				oThisCBModel.mCurrentOveredValue = oThisCBModel.selectedItem;
			} else {
				// An empty result falls back to the full list and clears the selection.
				mValues = null;
				mValues = new ArrayList(values); // copy all values
				oThisCBModel.selectedItem = null;
				oThisCBModel.mCurrentOveredValue = null;
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 
	 * @return The values.
	 */
	public ArrayList getValues() {
		return mValues;
	}

	/**
	 * Performs the sorting of values by alphabetical order.
	 */
	private void doSortValues() {
		try {
			// Contact models sort the whole list and never separate default values.
			if(mIsContactModel) {
				doSortContacts();
				return;
			}
			if(mValues == null) {
				return;
			}
			if(mHasDefaultValues) {
				if(mDefaultValues != null) {
					for(int d = mDefaultValues.size()-1; d >= 0; d--) {
						mValues.remove(d);
					}
				}
			}
			Collections.sort(mValues, mAlphabeticComparator);
			if(!mHasDefaultValues) {
				return;
			}
			if(mDefaultValues == null) {
				return;
			}
			// Add all default values to current values
			if(mValues == null) {
				mValues = new ArrayList();
			}
			for (int d = 0; d < mDefaultValues.size(); d++) {
				Object obj = mDefaultValues.get(d);
				mValues.add(d, obj);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	private void doSortContacts() {
		try {
			if(mValues == null) {
				return;
			}
			Collections.sort(mValues, mAlphabeticComparator);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sets the selected item.
	 * @param selectedObject
	 */
	@Override
	public void setSelectedItem(Object selectedObject) {
		// Only Contact values are taken; null and other types leave the selection unchanged,
		// so it cannot be cleared here.
		try {
			if (selectedObject instanceof Contact) {
				selectedItem = (Contact)selectedObject;
				fireContentsChanged(this, -1, -1);
			}
		} catch(Exception ex) {}
	}

	/**
	 * 
	 * @return The selected item.
	 */
	@Override
	public Object getSelectedItem()  {
		return selectedItem;
	}

	/**
	 * @return The number of values.
	 */
	@Override
	public int getSize() {
		if(mValues == null) {
			return 0;
		}
		return mValues.size();
	}

	/**
	 * 
	 * @param index (int)
	 * @return The value at the index, or an empty string if there is none.
	 */
	@Override
	public Object getElementAt(int index) {
		// Returns an empty string, never null, for a missing list, an index out of range or a
		// failure.
		try {
			if (mValues == null) {
				return "";
			}
			if (index < 0) {
				return "";
			}
			if (index >= mValues.size()) {
				return "";
			}
			Object obj = mValues.get(index);
			return obj;
		} catch (Exception ex) {}
		return "";
	}

	/**
	 * Keeps the listener in this model's own listener list and registers it for notification.
	 * @param l (ListDataListener)
	 */
	@Override
	public void addListDataListener(ListDataListener l) {
		try {
			super.addListDataListener(l);
			if(listDataListeners == null) {
				listDataListeners = new ArrayList();
			}
			listDataListeners.add(l);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Removes the listener from this model's own listener list and from notification.
	 * @param l (ListDataListener)
	 */
	@Override
	public void removeListDataListener(ListDataListener l) {
		try {
			super.removeListDataListener(l);
			if (listDataListeners == null) {
				return;
			}
			listDataListeners.remove(l);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Notifies the registered listeners that the contents changed.
	 * @param source source (Object)
	 * @param index0 index0 (int)
	 * @param index1 index1 (int)
	 */
	@Override
	protected void fireContentsChanged(Object source, int index0, int index1) {
		try {
			Object[] listeners = listenerList.getListenerList();
			ListDataEvent e = null;

			// listenerList holds class and listener in alternating slots, hence the step of 2.
			// Walking from the end notifies the most recently added listener first. The event is
			// built once and shared by all listeners.
			for (int i = listeners.length - 2; i >= 0; i -= 2) {
				if (listeners[i] == ListDataListener.class) {
					if (e == null) {
						e = new ListDataEvent(source, ListDataEvent.CONTENTS_CHANGED, index0, index1);
					}
					((ListDataListener)listeners[i + 1]).contentsChanged(e);
				}
			}
		} catch(Exception ex) {}
	}

	/**
	 * Notifies the registered listeners that an interval was added.
	 */
	@Override
	protected void fireIntervalAdded(Object source, int index0, int index1) {
		try {
			Object[] listeners = listenerList.getListenerList();
			ListDataEvent e = null;

			for (int i = listeners.length - 2; i >= 0; i -= 2) {
				if (listeners[i] == ListDataListener.class) {
					if (e == null) {
						e = new ListDataEvent(source, ListDataEvent.INTERVAL_ADDED, index0, index1);
					}
					((ListDataListener)listeners[i + 1]).intervalAdded(e);
				}
			}
		} catch(Exception ex) {}
	}

	/**
	 * Notifies the registered listeners that an interval was removed.
	 */
	@Override
	protected void fireIntervalRemoved(Object source, int index0, int index1)  {
		try {
			Object[] listeners = listenerList.getListenerList();
			ListDataEvent e = null;

			for (int i = listeners.length - 2; i >= 0; i -= 2) {
				if (listeners[i] == ListDataListener.class) {
					if (e == null) {
						e = new ListDataEvent(source, ListDataEvent.INTERVAL_REMOVED, index0, index1);
					}
					((ListDataListener)listeners[i + 1]).intervalRemoved(e);
				}
			}
		} catch(Exception ex) {}
	}

	/**
	 * Sets the current over value (last mouse over).
	 * @param oValue value (Object)
	 */
	public void setCurrentOveredValue(Object oValue) {
		mCurrentOveredValue = oValue;
	}

	/**
	 * Deconstructor -> destroy data.
	 */
	@Override
	protected void finalize() throws Throwable {
		mValues = null;
		close();
	}

	protected void close() {
		try {
			mAlphabeticComparator = null;
			if (mValues != null) {
				mValues.clear();
			}
			mValues = null;
			if (listDataListeners != null) {
				listDataListeners.clear();
			}
			listDataListeners = null;
			if (mDefaultValues != null) {
				mDefaultValues.clear();
			}
			mDefaultValues = null;
			selectedItem = null;
			mCurrentOveredValue = null;
		} catch (Exception ex) {}
	}
}
