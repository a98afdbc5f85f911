/*
 * On any action, asks the MRFResultPanel to remove the RF history items that are currently
 * selected.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveRfHistoryListener implements ActionListener
{

    RemoveRfHistoryListener(MRFResultPanel mrfresultpanel)
    {
        panel = mrfresultpanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        panel.removeSelectedRFHistoryItems();
    }

    final MRFResultPanel panel;
}
