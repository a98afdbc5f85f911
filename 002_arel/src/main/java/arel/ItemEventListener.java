/*
 * Callback pair that reports the index of an added or removed item.
 */
package arel;

public interface ItemEventListener {

   void onItemAdded(int index);

   void onItemRemoved(int index);
}
