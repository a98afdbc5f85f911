/*
 * Runs one background WorkerThread that shares this object's logging connection and two
 * single-slot ConnectionState queues for requests and responses. The private constructor starts
 * the thread and polls the ready flag, which setReady exposes to other classes. shutdown clears
 * the request queue and posts a kind-2 ConnectionState there. It then polls ready again, logs the
 * wait and drops the static instance. Log lines include the current thread's name.
 */
package arel;

import java.util.concurrent.ArrayBlockingQueue;

public class SessionWorker {
   private static final String[] STRINGS = new String[]{decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
   private Thread thread = null;
   private ConnectionLog connection = null;
   private boolean stopping = false;
   private boolean ready = false;
   private ArrayBlockingQueue<ConnectionState> requests = null;
   private ArrayBlockingQueue<ConnectionState> responses = null;
   private static SessionWorker instance = null;


   private SessionWorker() {
      boolean isActive = Config.isActive;

      try {
         this.connection = ConnectionFactory.getInstance().get(STRINGS[4]);
         // Capacity 1 each, so at most one request and one response can be pending at a time.
         this.requests = new ArrayBlockingQueue<>(1);
         this.responses = new ArrayBlockingQueue<>(1);
         this.thread = new WorkerThread(this, STRINGS[3]);
         this.thread.start();

         // wait up to about a second for the worker thread to report ready
         int waited = 0;
         // When Config.isActive is set, the loop exits after a single 1 ms sleep, so waited ends
         // at 1. Otherwise it stops once ready is set or after 1000 ticks.
         while(!this.ready && waited < 1000) {
            Thread.sleep(1L);
            ++waited;
            if(isActive) {
               break;
            }
         }

         this.logMessage(STRINGS[5] + waited + STRINGS[1]);
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Both static setters store the flag and return the value just stored, so a call can be used as
    * an expression.
    */
   static boolean setReady(SessionWorker worker, boolean ready) {
      worker.ready = ready;
      return ready;
   }

   static boolean setStopping(SessionWorker worker, boolean stopping) {
      worker.stopping = stopping;
      return stopping;
   }

   private void cleanup() {}

   private void logMessage(String message) {
      try {
         this.connection.register(message + STRINGS[0] + Thread.currentThread().getName() + "");
      } catch (Exception e) {
         ;
      }

   }

   private void resetRequests() {
      try {
         // Clearing first leaves the single slot free, so the following offer has room for the
         // kind-2 state.
         this.requests.clear();
         this.requests.offer(new ConnectionState(this, (byte)2));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   static void cleanupInstance(SessionWorker worker) {
      worker.cleanup();
   }

   public static void shutdown() {
      boolean isActive = Config.isActive;

      try {
         // Without isActive, shutdown does nothing when no instance exists.
         if(isActive || instance != null) {
            instance.resetRequests();

            int waited = 0;
            // Uses the same 1 ms polling as the constructor and waits for ready after the kind-2
            // request is queued.
            while(!instance.ready && waited < 1000) {
               Thread.sleep(1L);
               ++waited;
               if(isActive) {
                  break;
               }
            }

            instance.logMessage(STRINGS[2] + waited + STRINGS[1]);
            instance = null;
         }
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Same position-cycled XOR as in RenameCardFocusListener, but with this class's own five keys;
    * the result is interned.
    */
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();

      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 5) {
            case 0:
               key = 87;
               break;
            case 1:
               key = 66;
               break;
            case 2:
               key = 38;
               break;
            case 3:
               key = 60;
               break;
            default:
               key = 12;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
