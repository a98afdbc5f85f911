/*
 * Calls ChoicePanel.handleItemChange with the stored owner on every item event, whether it selects
 * or deselects, without passing the event.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the owner.
 */
class ItemChangeListener implements ItemListener {
    final ChoicePanel owner;

    ItemChangeListener(ChoicePanel owner) { this.owner = owner; }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        ChoicePanel.handleItemChange(owner);
    }
}
