/*
 * Forwards the card's component events to static handlers on AddParticipantCard: showing calls
 * handleShown and resizing calls handleResized, each with the card given at construction.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class AddParticipantCardListener extends ComponentAdapter
{
  final AddParticipantCard owner;

  AddParticipantCardListener(AddParticipantCard card)
  {
    this.owner = card;
  }

  @Override
  public void componentShown(ComponentEvent event)
  {
    AddParticipantCard.handleShown(this.owner);
  }

  @Override
  public void componentResized(ComponentEvent event)
  {
    AddParticipantCard.handleResized(this.owner);
  }
}
