/*
 * Notifications for items added or removed under a key, or for the whole list being reset.
 */
package arel;

import java.util.ArrayList;

public interface ItemsCallback {
  void onItemsAdded(String key, ArrayList items) ;
  void onItemsRemoved(String key, ArrayList items) ;
  void onItemsReset(ArrayList items) ;
}
