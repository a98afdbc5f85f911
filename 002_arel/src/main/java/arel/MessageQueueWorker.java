/*
 * Hands the owning ContactRegistry's contacts to handler objects and keeps busy and paused flags
 * that the stop methods reset. Both dispatch methods call the handler directly on the caller's
 * thread and drop any exception it throws.
 */
package arel;

import java.util.concurrent.ArrayBlockingQueue;

class MessageQueueWorker {
  public static final Byte ZERO_BYTE = (byte) 0;
  private ContactRegistry owner = null;
  private ArrayBlockingQueue queue = null;
  private Thread worker = null;
  /**
   * Volatile, so a flag change made on one thread is seen by the others.
   */
  private volatile boolean busy = false;
  private volatile boolean paused = false;

  public MessageQueueWorker(ContactRegistry controller)
  {
    this.owner = controller;
  }

  public void dispatch(ListHandler item) {
    try {
      item.handle(owner.contacts);
    }
    catch (Exception ignored) {
    }
  }

  public void dispatchOther(ListHandler item) {
    try {
      item.handle(owner.contacts);
    }
    catch (Exception ignored) {
    }
  }

  public void clearQueue() {
    try {
      // Dropping the owner first means later dispatch calls fail on owner.contacts inside their
      // try blocks, so their handlers are not run.
      owner = null;
      if (queue == null)
        return;
      queue.clear();
    }
    catch (Exception ignored) {
    }
  }

  public void clearPaused() {
    try {
      if (busy)
        stopWorker();
      busy = false;
      paused = false;
    }
    catch (Exception ignored) {
    }
  }

  public void stopWorker() {
    try {
      if (!busy) {
        return;
      }
      paused = false;
      busy = false;
    }
    catch (Exception ignored) {
    }
  }
  /**
   * Unlike dispatch and dispatchOther, this method lets handler exceptions reach the caller.
   */
  void dispatchTo(ListDispatcher old) { old.handle(owner.contacts);
  }
}
