/*
 * Forwards show and resize events of the add-participant card to AddParticipantCard's static
 * handlers, passing along the card it was built with.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class AddParticipantListener extends ComponentAdapter
{

    AddParticipantListener(AddParticipantCard addParticipantCard)
    {
        super();
        card = addParticipantCard;
    }

    @Override
    public void componentShown(ComponentEvent e)
    {
        // Each time the card becomes visible its view is rebuilt, so the contents reflect the
        // state at that moment.
        AddParticipantCard.updateView(card);
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        AddParticipantCard.resize(card);
    }

    final AddParticipantCard card;
}
