package arel;

class IntValueListener extends NoopLevelListener {
      final Logger owner;

      IntValueListener(Logger logger) {
         super();
         this.owner = logger;
      }

      @Override
      public void apply(int level) {
         // Stores the level first so that the refresh shows the new value.
         Logger.setLevel(this.owner, level);
         this.owner.refreshDisplay();
      }
   }
