package arel;

class CallStateThread extends ManagedThread {
   final Flags target;
   final TaskRunner outer;

   CallStateThread(TaskRunner runner, Flags target) {
      this.outer = runner;
      this.target = target;
   }

   @Override
   public void run() {
      Response response = TaskRunner.getInstance();
      this.target.value = response.read();
      response = null;
      this.target.ready = true;
   }
}
