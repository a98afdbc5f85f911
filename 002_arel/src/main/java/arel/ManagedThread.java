package arel;

public class ManagedThread extends Thread {
   private CheckDialog owner = null;
   public static boolean isActive;

   public ManagedThread() {
      this.init();
   }

   public ManagedThread(String name) {
      super(name);
      this.init();
   }

   public ManagedThread(String name, CheckDialog owner) {
      super(name);
      this.owner = owner;
      this.init();
   }

   public CheckDialog getOwner() {
      return this.owner;
   }

   private void init() {
   }
}
