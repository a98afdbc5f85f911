/*
 * Passes each listener callback on to the matching static method of ButtonPanel2 for the owner
 * panel, with the same arguments, and adds no logic of its own.
 */
package arel;

import java.util.ArrayList;

class ManagerListener extends NoOpListener2 {
   final ButtonPanel2 owner;

   ManagerListener(ButtonPanel2 owner) {
      this.owner = owner;
   }

   @Override
   public void addListener(Contact contact) {
      ButtonPanel2.addListener(this.owner, contact);
   }

   @Override
   public void removeListener(Contact contact) {
      // Only the contact's key is passed on, not the contact itself.
      ButtonPanel2.removeListener(this.owner, contact.getKey());
   }

   @Override
   public void stop() {
      ButtonPanel2.stop(this.owner);
   }

   @Override
   public void addHandler(Event event) {
      ButtonPanel2.addHandler(this.owner, event);
   }

   @Override
   public void loadItems(String name, ArrayList items) {
      ButtonPanel2.loadItems(this.owner, name, items);
   }

   @Override
   public void removeItem(String name) {
      ButtonPanel2.removeItem(this.owner, name);
   }

   @Override
   public void setProperty(String name, String value) {
      // A property update is forwarded as putProperty.
      ButtonPanel2.putProperty(this.owner, name, value);
   }

   @Override
   public void replaceItems(String first, String second, ArrayList items) {
      ButtonPanel2.replaceItems(this.owner, first, second, items);
   }
}
