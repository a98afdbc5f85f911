package arel;

/**
 * Receives ErrorMessage items to add or remove, and a request to clear all items.
 */
public interface ItemCallback {
   void addItem(ErrorMessage message);

   void removeItem(ErrorMessage message);

   void clearItems();
}
