/*
 * Holds the data behind a Swing combo box, keeping its own list (mValues) and selection
 * (selectedItem) in place of DefaultComboBoxModel's storage, so getSize, getElementAt and
 * getSelectedItem read these fields. The constructor, setValues, addItem and filterComboList
 * replace or grow the list. The first three re-sort it through doSortValues when needToSort is
 * set, using the comparator built once in the constructor. A contact model keeps only Contact
 * entries, and doSortValues hands it off to doSortContacts. Of the methods here, only
 * setSelectedItem fires an event, sent through the inherited listener list. close releases every
 * field and is also run from finalize.
 */
package arel.ui;

import arel.Contact;
import arel.Contact2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class RComboModel extends DefaultComboBoxModel
{
    /**
     * Created in the constructor only when needToSort is true. Each sort path is reached only
     * after a needToSort check, so this stays null only where no sort runs.
     */
    private ContactNameComparator mAlphabeticComparator = null;
    /**
     * The live list shown by the combo box. getValues returns it without copying, and in a
     * non-contact model it can be the very list the caller passed to the constructor or setValues.
     */
    private ArrayList<Object> mValues = null;
    private Object selectedItem = null;
    /**
     * Mirrors the listeners also registered with the superclass. Events go out through the
     * inherited listenerList, so this copy is only added to, removed from and cleared in close.
     */
    private ArrayList<ListDataListener> listDataListeners = null;
    private ArrayList<Object> mDefaultValues = null;
    private boolean mHasDefaultValues = false;
    /**
     * Written by filterComboList and setCurrentOveredValue; no method here reads it back.
     */
    private Object mCurrentOveredValue = null;
    private boolean mIsContactModel = false;
    private boolean needToSort = true;

    /**
     * In a contact model, Contact entries are kept as they are, Contact entries are wrapped in
     * a new Contact, and any other entry is dropped. Otherwise the caller's list itself
     * becomes the model's list, so later changes on either side are shared. Any exception is
     * swallowed, which can leave the model partly set up.
     */
    public RComboModel(ArrayList<?> mValues, boolean isContactModel, boolean needToSort)
    {
        super();

        try
        {
            mIsContactModel = isContactModel;
            this.needToSort = needToSort;

            Object val;

            if(mValues != null)
            {
                if (isContactModel == true)
                {
                    this.mValues = new ArrayList<Object>();

                    for (int i = 0, ni = mValues.size(); i < ni; ++i)
                    {
                        val = (Object)mValues.get(i);
                        boolean isContactItem = val instanceof Contact;

                        if (isContactItem)
                        {
                            this.mValues.add((Contact) val);
                        }
                        else if (val instanceof Contact2)
                            this.mValues.add(new Contact((Contact2) val));
                    }
                }
                else
                    this.mValues = (ArrayList<Object>)mValues;
            }

            // Returning here skips creating the comparator, which is why every sort path checks
            // needToSort before sorting.
            if (this.needToSort == false)
                return;

            mAlphabeticComparator = new ContactNameComparator(this);

            // Contact models sort directly; other models go through doSortValues, which also moves
            // default values out of the way.
            if (isContactModel == true)
            {
                doSortContacts();
                return;
            }

            doSortValues();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * The old list is cleared in place before it is replaced, unless it is passed back in, so a
     * caller still holding that list sees it emptied only when another list replaces it. Default
     * values are inserted at indexes 0..n-1 in their own order, ahead of the new values.
     */
    public void setValues(ArrayList values)
    {
        try
        {
            // The identity check keeps the method from emptying the very list it is about to
            // install when the caller passes the current list back in.
            if (mValues != null && mValues != values)
                mValues.clear();

            mValues = null;
            this.mValues = values;

            if (mHasDefaultValues == true)
            {
                if (mDefaultValues != null)
                {
                    if (mValues == null)
                        mValues = new ArrayList<Object>();

                    for (int i = 0, l = mDefaultValues.size(); i < l; ++i)
                    {
                        Object val = (Object)mDefaultValues.get(i);
                        mValues.add(i, val);
                    }
                }
            }

            // Sorting runs after the defaults are inserted; doSortValues strips them from the
            // head, sorts the rest and puts them back.
            if (needToSort == true)
                doSortValues();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Appends at the end and, when sorting is on, re-sorts the whole list, so the new item's final
     * index depends on the comparator. No ListDataEvent is fired, so listeners learn of the change
     * only through a later event.
     */
    public void addItem(Object anObject)
    {
        try
        {
            if (mValues == null)
                mValues = new ArrayList<Object>();

            mValues.add(anObject);

            if (needToSort == false)
                return;

            doSortValues();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Precondition: itemsColl must not be the list returned by getValues, because that list is
     * cleared in place before the copy and the model would end up empty. A null filterText returns
     * right after the copy, leaving the full list and the old selection. Blank text keeps every
     * item and selects the first. The contactItem argument is not read.
     */
    public void filterComboList(String filterText, ArrayList itemsColl, Object contactItem)
    {
        try
        {
            if (mValues != null)
                mValues.clear();

            mValues = null;
            // The model gets its own copy of itemsColl, so removing filtered-out items never
            // changes the caller's collection.
            mValues = new ArrayList<Object>(itemsColl);

            if (filterText == null)
                return;

            int filterTextLength = 0;
            filterTextLength = filterText.trim().length();

            if (filterTextLength != 0)
            {
                String filterTextLowered = filterText.toLowerCase();

                // Walking from the end lets remove(i) run without shifting entries that are still
                // to be checked. A null entry throws on toString, and the catch below leaves the
                // list only partly filtered.
                for (int i = mValues.size() - 1; i >= 0; --i)
                {
                    Object val = (Object)mValues.get(i);
                    String valText = val.toString().trim().toLowerCase();
                    int valTextLength = valText.length();

                    // An item is kept only if its trimmed text is at least as long as the trimmed
                    // filter and starts with the lowered filter. For example, filter "an" keeps
                    // "Anna" and "an" but drops "Dan".
                    if (valTextLength >= filterTextLength)
                    {
                        if (valText.startsWith(filterTextLowered))
                            continue;
                    }

                    mValues.remove(i);
                }
            }

            // The mValues == null test cannot be true here, because a new list was assigned above;
            // only the empty case clears the selection.
            if ((mValues == null) || (mValues.size() <= 0))
            {
                selectedItem = null;	
            }
            else	
            {
                // The first remaining item becomes both the selection and the hovered value. It
                // must be a Contact; otherwise the cast throws and both fields keep their old
                // values.
                selectedItem = (Contact)mValues.get(0);
            }		
            mCurrentOveredValue = selectedItem;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public ArrayList getValues()
    {
        return this.mValues;
    }

    /**
     * Entry point for every non-constructor sort. When the model has default values, they are
     * expected to occupy the first n slots, where n is the size of mDefaultValues.
     */
    private void doSortValues()
    {
        try
        {
            if (needToSort == false)
                return;

            if (mIsContactModel == true)
            {
                doSortContacts();
                return;
            }

            if (mValues == null)
                return;

            // Default values sit at the head of the list: take them out before sorting and put them back afterwards.
            if (mHasDefaultValues == true)
            {
                if (mDefaultValues != null)
                {
                    // Removes indexes n-1 down to 0, which is the first n entries. For n = 2 it
                    // removes index 1, then index 0.
                    for (int i = mDefaultValues.size() - 1; i >= 0; --i)
                        mValues.remove(i);
                }
            }

            Collections.sort((List)mValues, mAlphabeticComparator);
            if (!mHasDefaultValues)
                return;

            int startIndex = 0;

            if (mDefaultValues == null)
                return;

            if (mValues == null)
                mValues = new ArrayList<Object>();

            // Defaults go back at indexes 0..n-1 in their own order. For example, defaults [A, B]
            // and sorted values [c, d] give [A, B, c, d].
            for (int i = startIndex , l = mDefaultValues.size(); i < l; ++i)
            {
                Object val = mDefaultValues.get(i);
                mValues.add(i, val);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the whole list with no special handling of default values. Callers have already
     * checked needToSort, so the comparator is set.
     */
    private void doSortContacts()
    {
        try
        {
            if (mValues == null)
                return;

            Collections.sort((List)mValues, 
                    mAlphabeticComparator);	
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * In a contact model, anything that is not a Contact, including null, is ignored, so the
     * selection cannot be cleared this way.
     */
    @Override
    public void setSelectedItem(Object anObject)
    {
        try
        {
            if (mIsContactModel == true)
            {
                if (!(anObject instanceof Contact))
                    return;

                selectedItem = (Contact)anObject;
                // The index pair -1, -1 is the Swing convention for a selection change rather than
                // an edit to the list contents.
                fireContentsChanged(this, -1, -1);
                return;
            }

            selectedItem = anObject;
            fireContentsChanged(this, -1, -1);
        }
        catch(Exception e)
        {      
        }
    }

    @Override
    public Object getSelectedItem()
    {
        return selectedItem;
    }

    @Override
    public int getSize()
    {
        if (mValues == null)
            return 0;

        return mValues.size();
    }

    @Override
    public Object getElementAt(int index)
    {
        try
        {
            // Out-of-range indexes and an absent list yield an empty string rather than null or an
            // exception, so renderers always receive an object.
            if ((mValues == null) || (index < 0) || (index >= mValues.size()))
                return "";

            return mValues.get(index);
        }
        catch(Exception e)
        {
            return "";
        }
    }

    @Override
    public void addListDataListener(ListDataListener listener)
    {
        try
        {
            if (listDataListeners == null)
                listDataListeners = new ArrayList<ListDataListener>();
            listDataListeners.add(listener);
            // Registration with the superclass is what actually delivers events, since the fire
            // methods read the inherited listenerList.
            super.addListDataListener(listener);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void removeListDataListener(ListDataListener listener)
    {
        try
        {
            super.removeListDataListener(listener);

            if (listDataListeners == null)
                return;

            listDataListeners.remove(listener);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void fireContentsChanged(Object source, int index0, int index1)
    {
        try
        {
            Object[] listeners = listenerList.getListenerList();
            ListDataEvent e = null;

            // EventListenerList stores pairs of (listener class, listener), so stepping back by
            // two visits each pair from the newest registration to the oldest. A listener that
            // throws ends the loop, and the remaining listeners are silently skipped.
            for (int i = listeners.length - 2; i >= 0; i -= 2)
            {
                if (listeners[i] == ListDataListener.class)
                {  
                    // The event is built lazily and shared, so it is never created when no
                    // ListDataListener is registered.
                    if (e == null)
                        e = new ListDataEvent(source, ListDataEvent.CONTENTS_CHANGED, index0, index1);

                    ((ListDataListener)listeners[i+1]).contentsChanged(e);
                }
            }
        }
        catch(Exception e)
        {
        }
    }

    @Override
    protected void fireIntervalAdded(Object source, int index0, int index1)
    {
        try
        {
            Object[] listeners = listenerList.getListenerList();
            ListDataEvent e = null;

            for (int i = listeners.length - 2; i >= 0; i -= 2)
            {
                if (listeners[i] == ListDataListener.class)
                {  
                    // Same pairwise walk as fireContentsChanged, sending INTERVAL_ADDED with the
                    // given index range.
                    if (e == null)
                        e = new ListDataEvent(source, ListDataEvent.INTERVAL_ADDED, index0, index1);

                    ((ListDataListener)listeners[i+1]).intervalAdded(e);
                }
            }
        }
        catch(Exception e)
        {
        }
    }

    @Override
    protected void fireIntervalRemoved(Object source, int index0, int index1)
    {
        try
        {
            Object[] listeners = listenerList.getListenerList();
            ListDataEvent e = null;

            for (int i = listeners.length - 2; i >= 0; i -= 2)
            {
                if (listeners[i] == ListDataListener.class)
                {  
                    // Same pairwise walk, sending INTERVAL_REMOVED; exceptions from listeners are
                    // swallowed.
                    if (e == null)
                        e = new ListDataEvent(source, ListDataEvent.INTERVAL_REMOVED, index0, index1);

                    ((ListDataListener)listeners[i+1]).intervalRemoved(e);
                }
            }
        }
        catch(Exception e)
        {
        }
    }

    public void setCurrentOveredValue(Object currentOveredValue)
    {
        mCurrentOveredValue = currentOveredValue;
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Dropping the reference before close means close does not clear a list that may still
        // belong to the caller. A direct call to close does clear it in place.
        mValues = null;
        close();
    }

    /**
     * Empties each owned list in place before dropping it, so anyone else holding those lists sees
     * them emptied. After this, getSize returns 0 and getSelectedItem returns null.
     */
    protected void close()
    {
        try
        {
            mAlphabeticComparator = null;

            if (mValues != null)
                mValues.clear();
            mValues = null;

            if (listDataListeners != null)
                listDataListeners.clear();
            listDataListeners = null;

            if (mDefaultValues != null)
                mDefaultValues.clear();
            mDefaultValues = null;

            selectedItem = null;    
            mCurrentOveredValue = null;
        }
        catch(Exception e)
        {
        }
    }

}
