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
        AddParticipantCard._access$300(card);
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        AddParticipantCard._access$400(card);
    }

    final AddParticipantCard card;
}
