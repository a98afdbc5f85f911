/*
 * A JPanel that moves keyboard focus to the owning PhoneArea's phone number field whenever it is
 * shown while RDialog.sStateFlag is 0.
 */
package arel.ui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

class FocusablePanel
    extends JPanel
{
    final PhoneArea phoneArea;

    FocusablePanel(PhoneArea phonearea, LayoutManager layoutmanager)
    {
        super(layoutmanager);
        phoneArea = phonearea;
    }

    @Override
    public void setVisible(boolean flag)
    {
        super.setVisible(flag);
        if(RDialog.sStateFlag == 0 && flag)
            PhoneArea.getPhoneNumberField(phoneArea).requestFocus(false);
    }
}
