package arel;

class WorkerThread extends Thread {
   final SessionWorker worker;

   WorkerThread(SessionWorker worker, String name) {
      super(name);
      this.worker = worker;
   }

   @Override
   public void run() {
      SessionWorker.setReady(this.worker, true);
      SessionWorker.cleanupInstance(this.worker);
   }
}
