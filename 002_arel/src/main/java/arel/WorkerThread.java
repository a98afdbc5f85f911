package arel;

class WorkerThread extends Thread {
   final Config config;

   WorkerThread(Config config, String name) {
      super(name);
      this.config = config;
   }

   @Override
   public void run() {
      Config.setRunning(this.config, true);
      Config.stop(this.config);
   }
}
