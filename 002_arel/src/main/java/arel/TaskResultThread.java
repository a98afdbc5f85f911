package arel;

class TaskResultThread extends ManagedThread {
   final Flags target;
   final TaskRunner owner12;
   TaskResultThread(TaskRunner v,Flags f) { owner12=v; target=f; }
   public void run() {
     BufferWindow b = TaskRunner.getBufferWindow();
     target.result = b.getBuffer();
     b = null;
     target.done = true;
   }
}
