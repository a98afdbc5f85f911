package arel;

public class ManagedThread extends Thread {
   private ContactsPanelListener owner = null;
   public static boolean isActive;

   public ManagedThread() {
      this.init();
   }

   public ManagedThread(String name) {
      super(name);
      this.init();
   }

   public ManagedThread(String name, ContactsPanelListener owner) {
      super(name);
      this.owner = owner;
      this.init();
   }

   public ContactsPanelListener getOwner() {
      return this.owner;
   }

   private void init() {
   }
}
