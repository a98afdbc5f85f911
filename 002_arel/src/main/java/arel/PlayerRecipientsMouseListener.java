/*
 * Click handler that calls PlayerInformationPanel$RecipientsList.onClick on its recipients list
 * for every click, whatever the button or click count.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PlayerRecipientsMouseListener extends MouseAdapter
{
    final PlayerInformationPanel panel;
    final PlayerInformationPanel$RecipientsList recipientsList;
    
    /**
     * The arguments come in this order: the recipients list first, then the panel.
     */
    PlayerRecipientsMouseListener(PlayerInformationPanel$RecipientsList recipientslist, PlayerInformationPanel playerinformationpanel)
    {
    	recipientsList = recipientslist;
    	panel = playerinformationpanel;
    }
       
    @Override
    public void mouseClicked(MouseEvent mouseevent)
    {
    	PlayerInformationPanel$RecipientsList.onClick(recipientsList);
    }
}
