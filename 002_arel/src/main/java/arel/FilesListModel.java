/*
 * A Swing list model for a list of files, backed by its own ArrayList instead of
 * DefaultListModel's storage. Reads return null, false, -1 or zero for a missing list, bad indexes
 * or caught exceptions, rather than throwing. Writes create the list on first use. Clearing
 * methods drop it back to null, so later reads see an empty model until something is added again.
 * Behaviour depends on the shared static SendFilesPanel.controlFlag: most guard checks described
 * below apply only while that flag is false.
 */
package arel;

import java.io.File;
import java.util.ArrayList;

import javax.swing.DefaultListModel;

/**
 * The overrides here work on arFileData and do not call the superclass storage methods, so
 * DefaultListModel's internal vector stays empty.
 */
class FilesListModel extends DefaultListModel {
    /**
     * Backing list of entries, typically FileEntry2 objects. It is null until the first add,
     * insert or set, and null again after clear, removeAllElements or close.
     */
    private ArrayList arFileData;

    /**
     * Reports zero while the list is null, so a JList can query a fresh or cleared model without a
     * null check.
     */
    public int getSize() {
        ArrayList arraylist = arFileData;
        if(!SendFilesPanel.controlFlag)
        {
            if(arraylist == null)
                return 0;
            arraylist = arFileData;
        }
        return arraylist.size();
    }

    public int getFilesCount()
    {
        return getSize();
    }

    /**
     * Hands back the backing list itself, not a copy, so a caller's changes alter this model
     * directly.
     */
    public ArrayList getAllFilesList()
    {
        return arFileData;
    }

    /**
     * With controlFlag clear, an index outside 0..size-1 gives null rather than an exception; for
     * example, size 2 and index 2 returns null.
     */
    public Object getElementAt(int i)
    {
        try
        {
            if(arFileData == null)
                return null;
            if(i >= arFileData.size() && !SendFilesPanel.controlFlag)
                return null;
            if(i < 0)
                return null;
            Object obj = arFileData.get(i);
            return obj;
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * Linear scan using the stored element's equals. While controlFlag is set, the loop breaks
     * before the first comparison and the method reports false.
     */
    public boolean contains(Object obj)
    {
        boolean flag = SendFilesPanel.controlFlag;
        try
        {
            if(arFileData != null)
            {
                for(int i = 0; i < arFileData.size(); i++)
                {
                    Object obj1 = arFileData.get(i);
                    if(flag)
                        break;
                    if(obj1.equals(obj))
                        return true;
                }
            }
        }
        catch(Exception _ex) { }
        return false;
    }

    /**
     * Matches only FileEntry2 entries whose file field equals the given File. Other element types
     * are skipped. java.io.File.equals compares abstract pathnames, so two File objects naming the
     * same path match.
     */
    public boolean containsFile(File file)
    {
        boolean flag = SendFilesPanel.controlFlag;
        try
        {
            if(arFileData != null)
            {
                for(int i = 0; i < arFileData.size(); i++)
                {
                    Object obj = arFileData.get(i);
                    if(flag)
                        break;
                    if(obj instanceof FileEntry2 && ((FileEntry2)obj).file.equals(file))
                        return true;
                }
            }
        }
        catch(Exception _ex) { }
        return false;
    }

    /**
     * Returns the position of the first equal element, or -1 when nothing matches, the list is
     * null or an exception is caught.
     */
    public int indexOf(Object obj)
    {
        boolean flag = SendFilesPanel.controlFlag;
        try
        {
            if(arFileData != null)
            {
                for(int i = 0; i < arFileData.size(); i++)
                {
                    Object obj1 = arFileData.get(i);
                    if(flag)
                        break;
                    if(obj1.equals(obj))
                        return i;
                }
            }
        }
        catch(Exception _ex) { }
        return -1;
    }

    /**
     * Same bounds handling as getElementAt and get, kept separate because DefaultListModel exposes
     * all three names.
     */
    public Object elementAt(int i)
    {
        try
        {
            if(arFileData == null)
                return null;
            if(i >= arFileData.size() && !SendFilesPanel.controlFlag)
                return null;
            if(i < 0)
                return null;
            Object obj = arFileData.get(i);
            return obj;
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * With controlFlag clear, returns index 0's element, or null for a null or empty list instead
     * of throwing NoSuchElementException.
     */
    public Object firstElement()
    {
        boolean flag = SendFilesPanel.controlFlag;
        try
        {
            Object obj = arFileData;
            if(!flag)
            {
                if(arFileData == null)
                    return null;
                if(arFileData.size() <= 0)
                    return null;
                obj = arFileData.get(0);
            }
            return obj;
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * The last element is at size - 1; for a three-item list that is index 2.
     */
    public Object lastElement()
    {
        boolean flag = SendFilesPanel.controlFlag;
        try
        {
            Object obj = arFileData;
            if(!flag)
            {
                if(arFileData == null)
                    return null;
                if(arFileData.size() <= 0)
                    return null;
                obj = arFileData.get(arFileData.size() - 1);
            }
            return obj;
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * Replaces an existing slot only; it never grows the list. Null values are ignored.
     */
    public void setElementAt(Object obj, int i)
    {
        boolean flag = SendFilesPanel.controlFlag;
        try
        {
            if(obj == null)
                return;
            if(flag || arFileData == null)
                arFileData = new ArrayList();
            if(!flag)
            {
                if(i < 0)
                    return;
            }
            // An index at or past the end is dropped silently. For example, size 3 and index 3
            // changes nothing.
            if(i < arFileData.size())
                arFileData.set(i, obj);
        }
        catch(Exception _ex) { }
    }

    /**
     * Indexes at or past size are ignored; a removal shifts later elements down by one.
     */
    public void removeElementAt(int i)
    {
        try
        {
            if(arFileData == null)
                return;
            if(i < 0 && !SendFilesPanel.controlFlag)
                return;
            if(i < arFileData.size())
                arFileData.remove(i);
        }
        catch(Exception _ex) { }
    }

    /**
     * With controlFlag clear, an index inside 0..size-1 inserts before that position, and any
     * other index appends. For example, size 3 with index 3 or -1 appends as the fourth element.
     */
    public void insertElementAt(Object obj, int i)
    {
        boolean flag = SendFilesPanel.controlFlag;
        try
        {
            if(obj == null)
                return;
            if(flag || arFileData == null)
                arFileData = new ArrayList();
            if(!flag)
            {
                if(i >= 0 && i < arFileData.size())
                {
                    arFileData.add(i, obj);
                    return;
                }
                arFileData.add(obj);
            }
        }
        catch(Exception _ex) { }
    }

    /**
     * Lazily creates the list on the first add while controlFlag is clear. Null elements are never
     * stored.
     */
    public void addElement(Object obj)
    {
        try
        {
            if(obj == null)
                return;
            if(!SendFilesPanel.controlFlag)
            {
                if(arFileData == null)
                    arFileData = new ArrayList();
            }
            arFileData.add(obj);
        }
        catch(Exception _ex) { }
    }

    /**
     * Delegates to ArrayList.remove(Object), which drops only the first equal element and reports
     * whether one was found.
     */
    public boolean removeElement(Object obj)
    {
        try
        {
            if(!SendFilesPanel.controlFlag)
            {
                if(arFileData == null)
                    return false;
            }
            return arFileData.remove(obj);
        }
        catch(Exception exception)
        {
            return false;
        }
    }

    /**
     * Empties and then discards the list, so getSize reports zero until the next add creates a new
     * list.
     */
    public void removeAllElements()
    {
        try
        {
            if(!SendFilesPanel.controlFlag)
            {
                if(arFileData == null)
                    return;
            }
            arFileData.clear();
            arFileData = null;
        }
        catch(Exception _ex) { }
    }

    /**
     * Returns null rather than an empty array when the list is null with controlFlag clear.
     */
    public Object[] toArray()
    {
        try
        {
            if(!SendFilesPanel.controlFlag)
            {
                if(arFileData == null)
                    return null;
            }
            return arFileData.toArray();
        }
        catch(Exception _ex)
        {
            return null;
        }
    }

    public Object get(int i)
    {
        try
        {
            if(arFileData == null)
                return null;
            if(i >= arFileData.size() && !SendFilesPanel.controlFlag)
                return null;
            if(i < 0)
                return null;
            Object obj = arFileData.get(i);
            return obj;
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * Returns the element previously at index i. It returns null when the slot does not exist or
     * the new value is null.
     */
    public Object set(int i, Object obj)
    {
        boolean flag = SendFilesPanel.controlFlag;
        try
        {
            if(obj == null)
                return null;
            if(flag || arFileData == null)
                arFileData = new ArrayList();
            if(!flag)
            {
                if(i < 0)
                    return null;
            }
            if(i >= arFileData.size())
                return null;
            Object obj1 = arFileData.set(i, obj);
            return obj1;
        }
        catch(Exception _ex)
        {
            return null;
        }
    }

    public void add(int i, Object obj)
    {
    }

    /**
     * Returns the removed element. A null result means either nothing was removed or the removed
     * element itself was null.
     */
    public Object remove(int i)
    {
        try
        {
            if(arFileData == null)
                return null;
            if(i < 0 && !SendFilesPanel.controlFlag)
                return null;
            if(i >= arFileData.size())
                return null;
            Object obj = arFileData.remove(i);
            return obj;
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * Behaves like removeAllElements: it clears and then nulls the backing list.
     */
    public void clear()
    {
        try
        {
            if(!SendFilesPanel.controlFlag)
            {
                if(arFileData == null)
                    return;
            }
            arFileData.clear();
            arFileData = null;
        }
        catch(Exception _ex) { }
    }

    /**
     * With controlFlag clear, both bounds must lie inside the list and i must not exceed j.
     */
    public void removeRange(int i, int j)
    {
        boolean flag = SendFilesPanel.controlFlag;
        try
        {
            if(arFileData == null)
                return;
            if(!flag)
            {
                if(i < 0)
                    return;
                if(j < 0)
                    return;
                if(i > j)
                    return;
                if(i >= arFileData.size())
                    return;
                if(j >= arFileData.size())
                    return;
            } else
            if(i >= j)
                return;
            // The range is inclusive; every removal shifts the next element down to index i
            for(int k = i; k <= j; k++)
            {
                // Example: [a,b,c,d,e] with i=1, j=3 loops three times removing index 1, taking
                // out b, c, then d and leaving [a,e].
                arFileData.remove(i);
                if(flag)
                    return;
            }

        }
        catch(Exception _ex) { }
    }

    /**
     * Calls close before the superclass finalizer, and the finally block ensures super.finalize
     * runs even if close throws.
     */
    protected void finalize()
        throws Throwable
    {
        try
        {
            close();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * Empties the list before dropping the reference, so a holder of getAllFilesList's result also
     * sees it emptied.
     */
    protected void close()
    {
        try
        {
            if(!SendFilesPanel.controlFlag)
            {
                if(arFileData != null)
                    arFileData.clear();
            }
            arFileData = null;
        }
        catch(Exception _ex) { }
    }
}
