/*
 * Action listener that passes the fixed code 104 to the phone area's handleKey on every action,
 * ignoring the event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaActionListener
    implements ActionListener
{

    PhoneAreaActionListener(PhoneArea phonearea)
    {
        area = phonearea;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        area.handleKey(104);
    }

    final PhoneArea area;
}
