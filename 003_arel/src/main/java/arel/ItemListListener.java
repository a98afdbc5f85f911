package arel;

import java.util.ArrayList;

/**
 * Event listener for item list modifications.
 *
 */
public interface ItemListListener {
   
   /**
     * Handles the event when items are added to the list.
     * @param addedItems list of added items
     */
   void onItemsAdded(ArrayList addedItems);
   
   /**
     * Handles the event when items are changed.
     * @param updatedItems list of updated items
     */
   void onItemsUpdated(ArrayList updatedItems);
   
   /**
     * Handles the event when items are removed from the list.
     * @param removedItems list of removed items
     */
   void onItemsRemoved(ArrayList removedItems);
}
