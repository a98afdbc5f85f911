/*
 * Replaces BasicComboPopup's bounds calculation, so a combo box with no items gets a 0x0 popup
 * while any other request keeps the computed x, y, width and height. A single Rectangle,
 * mPopupBounds, is reset and returned on every call, and finalize clears it through close.
 */
package arel.ui;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

class ContactComboBoxUI$RComboPopup extends BasicComboPopup
{
    public Rectangle mPopupBounds;

    public ContactComboBoxUI$RComboPopup(RComboBoxUI comboUI, JComboBox comboBox)
    {
        super(comboBox);
        mPopupBounds = new Rectangle(0, 0, 0, 0);
    }

    @Override
    protected Rectangle computePopupBounds(int x, int y, int width, int height)
    {
        try
        {
            if (comboBox != null)
            {
                if (comboBox.getItemCount() == 0)
                {
                    mPopupBounds.setBounds(0, 0, 0, 0);
                }
                else
                {
                    mPopupBounds.setBounds(x, y, width, height);
                }
            }
            else
            {
                mPopupBounds.setBounds(0, 0, 0, 0);
            }

            return mPopupBounds;
        }
        catch (Exception exception)
        {
        }

        // Reached when setBounds throws, as it does after close has set mPopupBounds to null; a
        // fresh empty rectangle is returned in that case.
        return new Rectangle(0, 0, 0, 0);
    }

    @Override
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

    protected void close()
    {
        try
        {
            mPopupBounds = null;
        }
        catch (Exception exception)
        {
        }
    }
}
