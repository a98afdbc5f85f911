/*
 * Forwards check box toggles in the mail application panel to
 * SelectMailApplicationPanel.selectServer. The box's user object is cast to EmailRequestItem2 and
 * passed on with the raw state change, so both select and deselect events arrive; a box carrying
 * any other user object type raises a ClassCastException here.
 */
package arel;

import arel.ui.MessengerCheckBox;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MailAppSelectionListener
    implements ItemListener
{

    final SelectMailApplicationPanel panel;

    MailAppSelectionListener(SelectMailApplicationPanel selectmailapplicationpanel)
    {
        panel = selectmailapplicationpanel;
    }

    public void itemStateChanged(ItemEvent itemevent)
    {
        int i = itemevent.getStateChange();
        EmailRequestItem2 emailrequestitem2 = (EmailRequestItem2)((MessengerCheckBox)itemevent.getItem()).getUserObject();
        SelectMailApplicationPanel.selectServer(panel, emailrequestitem2, i);
    }
}
