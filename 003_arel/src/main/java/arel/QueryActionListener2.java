/*
 * Calls runQuery on the LabelOwner it was built with, on every action event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryActionListener2 implements ActionListener
{

    final LabelOwner panel;

    QueryActionListener2(LabelOwner labelOwner)
    {
        panel = labelOwner;
    }

    public void actionPerformed(ActionEvent evt)
    {
        panel.runQuery();
    }
}
