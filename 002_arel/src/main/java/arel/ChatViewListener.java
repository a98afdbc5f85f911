/*
 * Forwards selections in the chat view combo box to ChatHistory. Only a change to the selected
 * state (state change 1, ItemEvent.SELECTED) updates the history period, to the chosen index;
 * deselect events are ignored.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ChatViewListener
    implements ItemListener
{

    final ChatHistory history;

    ChatViewListener(ChatHistory chathistory)
    {
        history = chathistory;
    }

    public void itemStateChanged(ItemEvent itemevent)
    {
        if(itemevent.getStateChange() == 1)
            ChatHistory._updateHistoryPeriod(history, history.cmbView.getSelectedIndex());
    }
}
