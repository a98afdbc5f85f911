/*
 * Responds to events that belong to the owner's current state, re-syncing the owner's selection
 * and showing a card built from the selected key.
 */
package arel;

class StateEventHandler extends EventHandler 
{
  final ActionTarget3 owner;
  
  // -----------------------------------------------------------------
  StateEventHandler(ActionTarget3 owner)
  {
    super();
    this.owner = owner;
  }
  
  // -----------------------------------------------------------------
  @Override
  public void addHandler(Event e) 
  {
    try {
      // Events for any other state are ignored. Types 0 and 2 select and refresh by the state key,
      // then return when Config3.mode is 0; otherwise they fall into type 1, which shows the card.
      if (e.getState().getId().equals(ActionTarget3.getState(owner).getId())) 
      {
        switch (e.getType()) 
        {
          case 0: 
          case 2:
          {
            // Re-Sync
            ActionTarget3.select(owner, ActionTarget3.getState(owner).getKey());
            ActionTarget3.refresh(owner, ActionTarget3.getState(owner).getKey());
            if (Config3.mode == 0) return;
          }

          case 1:
          {
            owner.showCard(new Card(ActionTarget3.select(owner, ActionTarget3.getSelection(owner).getSelectedKey())));
            break;
          }

          default:
            return;
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
