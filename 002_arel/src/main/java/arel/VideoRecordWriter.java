/*
 * Writes video frames to one file per user on a background thread that starts as soon as the
 * writer is constructed. Callers pass frames to enqueue, which wraps each one in an AVRVideo
 * record on a bounded queue. run takes the records in order and opens one ObjectOutputStream per
 * user id, inside the given folder, the first time that id appears. Each record is then serialized
 * and flushed. stopWriting queues a record with no user id, which makes run close every stream and
 * finish. Only the writer thread touches the stream map.
 */
package arel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.concurrent.ArrayBlockingQueue;

public class VideoRecordWriter extends Thread {
   /**
    * Open stream for each user id; run fills it as new ids appear, and only closeAllStreams
    * empties it.
    */
   private Hashtable<String, ObjectOutputStream> streams = null;
   /**
    * Holds at most 10000 pending frames between the callers and the writer thread.
    */
   private ArrayBlockingQueue<AVRVideo> queue = null;
   private String folder = null;
   private static final String[] decodedStrings;

   public VideoRecordWriter(String folder) throws Exception {
      // The thread name comes from the string table, which the static block fills before any
      // constructor runs.
      super(decodedStrings[0]);
      this.folder = folder;
      this.streams = new Hashtable<>();
      this.queue = new ArrayBlockingQueue<>(10000);
      // start is called last, so the writer thread already sees the folder, the map and the queue
      // set.
      this.start();
   }

   /**
    * Queues one frame without blocking. offer returns false once 10000 entries are waiting, and
    * that result is ignored, so such a frame is dropped. The video array is stored as passed, not
    * copied.
    */
   public void enqueue(String userId, boolean isEncoded, byte[] video, int length, boolean keyFrame, byte codec, long time, int w, int h, boolean mirror, int rotation) throws Exception {
      String id = userId;
      if (!Settings.controlFlag) {
         if (id.indexOf("") != -1) {
            id = userId.substring(0, userId.indexOf(""));
            userId = id;
         }
      } else {
         userId = id;
      }

      AVRVideo entry = new AVRVideo();
      entry.userId = userId;
      entry.isEncoded = isEncoded;
      entry.video = video;
      entry.length = length;
      entry.keyFrame = keyFrame;
      entry.codec = codec;
      entry.time = time;
      entry.w = w;
      entry.h = h;
      entry.mirror = mirror;
      entry.rotation = rotation;
      this.queue.offer(entry);
   }

   /**
    * The path joins the folder, the user id and a fixed suffix from the string table.
    * FileOutputStream replaces any existing file with that name, and the ObjectOutputStream writes
    * its header at once.
    */
   private ObjectOutputStream createFile(String userId) throws Exception {
      File file = new File(this.folder + "" + userId + decodedStrings[2]);
      return new ObjectOutputStream(new FileOutputStream(file));
   }

   /**
    * Flushes and closes each stream, then clears the map. An exception on one stream ends the
    * loop, skips the clear and is only printed.
    */
   private void closeAllStreams() {
      boolean flag = Settings.controlFlag;

      try {
         for (ObjectOutputStream stream : this.streams.values()) {
            stream.flush();
            stream.close();
            if (flag) {
               return;
            }

            if (flag) {
               break;
            }
         }

         this.streams.clear();
         return;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void run() {
      boolean flag = Settings.controlFlag;

      try {
         // take blocks until a record arrives; the loop is left through the end marker or an
         // exception.
         while (this.queue != null) {
            AVRVideo video = this.queue.take();
            if (flag) {
               return;
            }

            if (flag) {
               return;
            }

            if (video != null) {
               Object userId = video.userId;
               if (!flag) {
                  // an entry without a user id marks the end of the recording
                  if (userId == null) {
                     this.closeAllStreams();
                     System.err.println(decodedStrings[1]);
                     return;
                  }

                  userId = this.streams.get(video.userId);
               }

               ObjectOutputStream stream = (ObjectOutputStream)userId;
               ObjectOutputStream current = stream;
               if (!flag) {
                  if (current == null) {
                     // The first frame for a user opens that user's file and registers its stream,
                     // so later frames with the same id go to the same file.
                     stream = this.createFile(video.userId);
                     this.streams.put(video.userId, stream);
                  }

                  // Each record is serialized whole and flushed straight away, so written frames
                  // reach the file even if a later write fails.
                  stream.writeObject(video);
                  current = stream;
               }

               current.flush();
               if (!flag) {
                  if (flag) {
                     return;
                  }
                  continue;
               }
            }

            this.closeAllStreams();
            return;
         }

         return;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Uses put rather than offer, so the end marker waits for room in a full queue instead of being
    * dropped. Its null user id is what run checks for.
    */
   public void stopWriting() {
      try {
         this.queue.put(new AVRVideo());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   static {
      // Builds the three entries of the string table by XORing each character with a key picked by
      // its position modulo 5. The table is set once, when the class is initialized.
      String[] strings = new String[3];
      char[] chars = "".toCharArray();
      int length = chars.length;

      for (int i = 0; length > i; i++) {
         char c = chars[i];
         int key;
         switch (i % 5) {
            case 0:
               key = 87;
               break;
            case 1:
               key = 112;
               break;
            case 2:
               key = 71;
               break;
            case 3:
               key = 64;
               break;
            default:
               key = 68;
         }

         chars[i] = (char)(c ^ key);
      }

      strings[0] = (new String(chars)).intern();
      chars = "".toCharArray();
      length = chars.length;

      for (int i = 0; length > i; i++) {
         char c = chars[i];
         int key;
         switch (i % 5) {
            case 0:
               key = 87;
               break;
            case 1:
               key = 112;
               break;
            case 2:
               key = 71;
               break;
            case 3:
               key = 64;
               break;
            default:
               key = 68;
         }

         chars[i] = (char)(c ^ key);
      }

      strings[1] = (new String(chars)).intern();
      chars = "".toCharArray();
      length = chars.length;

      for (int i = 0; length > i; i++) {
         char c = chars[i];
         int key;
         switch (i % 5) {
            case 0:
               key = 87;
               break;
            case 1:
               key = 112;
               break;
            case 2:
               key = 71;
               break;
            case 3:
               key = 64;
               break;
            default:
               key = 68;
         }

         chars[i] = (char)(c ^ key);
      }

      strings[2] = (new String(chars)).intern();
      decodedStrings = strings;
   }
}
