package arel;

class LoggerLevelListener extends NoopLevelListener {
      final Logger owner;

      LoggerLevelListener(Logger logger) {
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
