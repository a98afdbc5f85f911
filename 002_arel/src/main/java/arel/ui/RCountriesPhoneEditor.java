/*
 * A combo box editor shown as a non-focusable, transparent white label that only displays the
 * selected item. For a ContactEntry it shows the display name, or the key when the name is missing
 * or blank. Editing hooks do nothing, since the label cannot be edited.
 */
package arel.ui;

import arel.ContactEntry;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JLabel;

class RCountriesPhoneEditor extends JLabel implements ComboBoxEditor
{
    private Object mSelectedItem = null;

    public RCountriesPhoneEditor()
    {
        try
        {
            setOpaque(false);
            setForeground(Color.WHITE);
            setFont(Theme.DEFAULT_FONT);
            setFocusable(false);
        }
        catch(Exception e)
        {
        }
    }

    public Component getEditorComponent()
    {
        return this;
    }

    /**
     * Action listeners are ignored, because the label never produces edit actions.
     */
    public void addActionListener(ActionListener l)
    {
    }

    public void removeActionListener(ActionListener l)
    {
    }

    public void selectAll()
    {
    }

    /**
     * Stores any object for getItem but updates the text only for a ContactEntry. A null or other
     * object leaves the previous text showing while getItem returns the new value.
     */
    public void setItem(Object anObject)
    {
        try
        {
            mSelectedItem = anObject;

            if (mSelectedItem == null)
                return;

            if (!(mSelectedItem instanceof ContactEntry))
                return;

            ContactEntry contactItem = (ContactEntry)mSelectedItem;
            String txtToDisplay = contactItem.key;

            // Blank names fall back to the key. A displayName of "Home" shows "Home", while a null
            // name or one of only spaces shows the key.
            if (contactItem.displayName == null)
            {
                txtToDisplay = contactItem.key;
            }
            else    
            {
                if (contactItem.displayName.trim().length() == 0)
                    txtToDisplay = contactItem.key;
                else
                {
                    txtToDisplay = contactItem.displayName;
                }
            }

            setText(txtToDisplay);
        }
        catch (Exception e)
        {
        }
    }

    public Object getItem()
    {
        return mSelectedItem;
    }

    @Override
    protected void finalize() throws Throwable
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
     * Clears only the stored item; the label's text stays as last set.
     */
    protected void close()
    {
        try
        {
            mSelectedItem = null;
        }
        catch (Exception e)
        {
        }
    }

}
