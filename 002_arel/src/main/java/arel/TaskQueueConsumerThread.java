/*
 * Takes tasks from the queue and runs them in order until the queue is null or something throws,
 * then sets the queue to null.
 */
package arel;

class TaskQueueConsumerThread extends Thread {
    final TaskQueue queue;
    TaskQueueConsumerThread(TaskQueue b, String n) {
        super(n);
        queue = b;
    }
    public void run() { 
       boolean e = TaskQueue.disabled;
       try { 
          while(true) { Task t; 
          if(TaskQueue.getQueue(queue)==null) break;
          t=(Task)TaskQueue.getQueue(queue).take();
          t.run();
          // With TaskQueue.disabled set, one task runs and the thread returns without clearing the
          // queue.
          if(e) return;
          }
       }
       catch(Exception v) { }
       TaskQueue.setQueue(queue, null);
    }
}
