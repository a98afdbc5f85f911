/*
 * Buffers a stream of tagged frames in a file and replays it through a worker thread. The
 * constructor recreates the file and opens a writer on it. resume opens a reading channel on the
 * same file, moves it to getLength() and calls start. start launches a RecordingPlaybackThread,
 * which reaches readLoop through runReadLoop and reports through setRunning. readLoop reads a
 * header and a body for each frame: type 8 bodies become audio items in a bounded queue, and type
 * 9 bodies become video items in a list. A one-slot packet queue carries control packets; a
 * state-0 packet from stop ends the loop.
 */
package arel;

import arel.vod.VodAudioStreamItem;
import arel.vod.VodVideoStreamItem;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

public class VodStreamBuffer extends RandomAccessStreamHandler {

   private ByteHandler listener = null;

   private Thread worker = null;

   private boolean running = false;

   private boolean stopping = false;

   private FileInputStream inputStream = null;

   private FileOutputStream outputStream = null;

   private FileChannel channel = null;

   /**
    * Capacity 1, so at most one control packet is waiting; stop clears it before it puts its
    * state-0 packet, so that put does not block.
    */
   private ArrayBlockingQueue<CallStatus> packetQueue = null;

   private ArrayBlockingQueue<VodAudioStreamItem> audioQueue = null;

   private ArrayList<VodVideoStreamItem> videoItems = null;

   /**
    * Capacity of audioQueue and also the back-pressure level: readAudioFrame waits once 76 items
    * are queued.
    */
   private int audioQueueLimit = 77;

   private SampleChain clock = null;

   private long audioPosition = 0;

   private long videoIndex = 0;

   private File file = null;

   private boolean ready = false;

   /**
    * Channel position just after the last frame readLoop finished; returned by getStartOffset.
    */
   private long lastPosition = 0;

   /**
    * -1 until it is set through setPendingSeek.
    */
   private long pendingSeek = -1;

   private static CallStatus EMPTY_PACKET = new CallStatus((byte) 2);

   private boolean flushing = false;

   private long bytesRead = 0;

   private long bytesWritten2 = 0;

   private long startTime = 0;

   private long endTime = 0;

   long duration = 0;

   /**
    * Decoded once at class load; entries 0 to 2 are exception messages for rejected frames, and
    * entry 3 is the worker thread's name.
    */
   private static final String[] messages = new String[]{
      decode(""),
      decode(""),
      decode(""),
      decode("")
   };

   /**
    * XORs each char with a key chosen by its index modulo 5, then interns the result.
    */
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 88;
               break;
            case 1:
               key = 100;
               break;
            case 2:
               key = 42;
               break;
            case 3:
               key = 57;
               break;
            default:
               key = 51;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   /**
    * Deletes an existing non-directory file and creates an empty one, so each buffer starts with
    * an empty file. Failures are swallowed and leave outputStream null.
    */
   public VodStreamBuffer(String path, ByteHandler listener) {
      super();
      boolean bypass = callCount != 0;
      this.listener = listener;

      try {
         this.file = new File(path);
         boolean exists = this.file.exists();
         if (!bypass) {
            if (exists) {
               boolean directory = this.file.isDirectory();
               if (!bypass) {
                  if (!directory) {
                     this.file.delete();
                  }

                  this.file.createNewFile();
               }
            } else {
               this.file.createNewFile();
            }
         }

         this.outputStream = new FileOutputStream(this.file);
         this.ready = false;
      } catch (Exception e) {
      }
   }

   public void clearListener() {
      try {
         this.listener = null;
      } catch (Exception e) {
      }
   }

   public boolean isReady() {
      return this.ready;
   }

   /**
    * Always calls stop first, so a running worker is asked to end before a new one starts. Audio
    * and video buffers are rebuilt, while the clock survives restarts. The call returns early if
    * the worker never set running within about 100 ms. Otherwise it waits up to about 1000 ms for
    * the first audio item before returning.
    */
   public void start() {
      boolean bypass = callCount != 0;

      try {
         this.stop();
         if (!bypass) {
            if (this.running) {
               return;
            }
         }

         ArrayBlockingQueue<VodAudioStreamItem> queue = this.audioQueue;
         if (!bypass) {
            if (queue != null) {
               this.audioQueue.clear();
            }

            this.audioQueue = null;
            queue = this.audioQueue;
         }

         if (queue == null) {
            // Recreated at audioQueueLimit capacity on every start, so no item from an earlier run
            // is left behind.
            this.audioQueue = new ArrayBlockingQueue<>(this.audioQueueLimit);
         }

         ArrayList<VodVideoStreamItem> items = this.videoItems;
         if (!bypass) {
            if (items != null) {
               this.videoItems.clear();
            }

            this.videoItems = null;
            items = this.videoItems;
         }

         if (items == null) {
            this.videoItems = new ArrayList<>();
         }

         if (!bypass) {
            if (this.clock == null) {
               this.clock = new SampleChain();
            }
         }

         if (!bypass) {
            if (this.packetQueue == null) {
               this.packetQueue = new ArrayBlockingQueue<>(1);
            }

            this.worker = new RecordingPlaybackThread(this, messages[3]);
         }

         this.worker.start();

         // wait up to 100 ms for the worker to run, then up to 1000 ms for the first audio
         int waited = 0;
         if (!bypass) {
            while (!this.running && waited < 100) {
               Thread.sleep(1L);
               waited++;
            }

            if (!this.running) {
               return;
            }

            waited = 0;
         } else {
            waited = this.running ? 1 : 0;
         }

         while (this.audioQueue.isEmpty() && waited < 1000) {
            Thread.sleep(1L);
            waited++;
            if (bypass) {
               return;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Empties the packet queue and puts one blocking state-0 packet, which readLoop or
    * readAudioFrame sees and returns on. It sets stopping, calls close, then polls every
    * millisecond, up to about 1000 times, for the worker to clear running. Packets still queued
    * are cleared afterwards.
    */
   public void stop() {
      boolean bypass = callCount != 0;

      try {
         if (!bypass) {
            if (this.running) {
               this.clearPackets();
               this.addPacket(new CallStatus((byte) 0), true);
               this.stopping = true;
               this.close();

               for (int waited = 0; this.running && waited < 1000; waited++) {
                  Thread.sleep(1L);
                  if (bypass) {
                     break;
                  }
               }
            }
         }

         this.clearPackets();
      } catch (Exception e) {
      }
   }

   /**
    * Reads one frame per pass. It notes the channel position, passes 4 bytes through transfer,
    * peeks at the control queue, reads the header and header.count body bytes, then dispatches on
    * header.state. It sleeps 1 ms between frames and returns once no bytes are available. Any
    * exception ends the loop after printing its trace.
    */
   private void readLoop() throws Exception {
      boolean bypass = callCount != 0;

      try {
         frames:
         while (true) {
            long position = this.channel.position();
            this.transfer(this.inputStream, 4);
            if (this.available(this.inputStream)) {
               CallStatus packet = this.pollPacket(false);
               if (!bypass) {
                  if (packet != null) {
                     // A non-stop packet is also consumed here, so it cannot block the one-slot
                     // queue.
                     this.removePacket(packet);
                     if (packet.state == 0) {
                        return;
                     }
                  }
               } else if (packet.state == 0) {
                  return;
               }

               PhoneNumberState header = this.readHeader(this.inputStream);
               SampleChain clock = this.clock;
               if (!bypass) {
                  // Only the first frame's position becomes the clock timestamp; later frames
                  // leave it alone.
                  if (!clock.hasTimestamp()) {
                     clock.setTimestamp(position);
                  }
               } else {
                  clock.setTimestamp(position);
               }

               ByteArrayInputStream frame = new ByteArrayInputStream(this.readBytes(this.inputStream, header.count));
               if (!bypass) {
                  switch (header.state) {
                     case 8: {
                        CallStatus result = this.readAudioFrame(header, frame, position);
                        if (result != null && result.state == 0) {
                           return;
                        }

                        // Updated only after a frame has been fully handled, so getStartOffset
                        // never points inside a frame.
                        this.lastPosition = this.channel.position();
                        frame.close();
                        break;
                     }
                     case 9:
                        this.readVideoFrame(header, frame, position);
                        this.lastPosition = this.channel.position();
                        frame.close();
                        break;
                     default:
                        this.lastPosition = this.channel.position();
                        frame.close();
                        break;
                  }
               }
            }

            Thread.sleep(1L);
            do {
               if (this.available(this.inputStream)) {
                  continue frames;
               }
            } while (bypass);

            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * The first body byte holds the frame type in its high nibble, where 1 means key frame, 2 or 3
    * non-key, and any other value throws. Its low nibble must be 4, or the method throws. A key
    * frame pushes its file position into the clock. The rest of the body becomes a video item
    * tagged with the current videoIndex, and the list is locked while the item is added.
    */
   private void readVideoFrame(PhoneNumberState frameHeader, ByteArrayInputStream stream, long position) throws Exception {
      boolean bypass = callCount != 0;
      byte header = this.readByte(stream);
      boolean keyFrame = false;
      int frameType = header >> 4;
      if (!bypass) {
         switch (frameType) {
            case 1:
               keyFrame = true;
               break;
            case 2:
            case 3:
               break;
            default:
               throw new Exception(messages[0]);
         }
      } else {
         throw new Exception(messages[0]);
      }

      switch (header & 15) {
         case 4:
            this.listener.handle((byte) 4);
            if (bypass) {
               throw new Exception(messages[1]);
            }

            if (keyFrame) {
               this.clock.propagateTimestamp(position);
            }

            this.transfer(stream, 1);
            int length = stream.available();
            byte[] data = this.readBytes(stream, length);
            VodVideoStreamItem item = new VodVideoStreamItem(frameHeader.total, data.length, data, keyFrame);
            item.mItemIndex = (int) this.videoIndex;
            synchronized (this.videoItems) {
               this.videoItems.add(item);
            }

            SampleChain clock = this.clock;
            if (clock == null) {
               return;
            }

            TimeRange tail = clock.getTail();
            if (tail == null) {
               return;
            }

            tail = this.clock.getTail();
            // videoIndex moves on only when the clock's last range starts before the current
            // channel position.
            if (tail.getMinValue() < this.channel.position()) {
               this.videoIndex += 1L;
            }

            return;
         default:
            throw new Exception(messages[1]);
      }
   }

   /**
    * The first body byte is checked: high nibble 2, rate shift in bits 3 to 2, a 16-bit flag in
    * bit 1, a stereo flag in bit 0. Example: 0x2A gives format 2 and shift 2, so the rate is
    * 55<<2=220, with 16-bit samples and mono, and is accepted. 0x2E would be stereo and throws.
    * audioPosition advances only when clock.append returned true.
    */
   private CallStatus readAudioFrame(PhoneNumberState frameHeader, ByteArrayInputStream stream, long position) throws Exception {
      boolean bypass = callCount != 0;
      CallStatus packet = null;
      boolean advance = this.clock.append(position, this.audioPosition);
      byte header = this.readByte(stream);
      int format = header >> 4;
      int rateShift = 2;
      if (!bypass) {
         if (format != 2) {
            throw new Exception(messages[2]);
         }

         format = 55;
         rateShift = 3 & header >> 2;
      }

      int rate = format << rateShift;
      int sampleSize = 2 & header;
      if (!bypass) {
         sampleSize = sampleSize != 0 ? 16 : 8;
      }

      int stereo = 0;
      if (!bypass) {
         stereo = (1 & header) != 0 ? 1 : 0;
      }

      int length = 220;
      // only 16-bit mono audio at rate 220 is accepted
      if (!bypass) {
         if (rate != 220 || stereo != 0 || sampleSize != 16) {
            throw new Exception(messages[2]);
         }

         length = stream.available();
      }

      byte[] audio = this.readBytes(stream, length);
      int offset = 0;
      // chunkSize equals the whole remaining length, so each frame produces exactly one audio
      // item, and an empty body produces none.
      while (offset < length) {
         int chunkSize = length - offset;
         byte[] chunk = new byte[chunkSize];
         System.arraycopy(audio, 0, chunk, 0, chunkSize);
         byte[] rest = new byte[audio.length - chunkSize];
         System.arraycopy(audio, chunkSize, rest, 0, rest.length);
         audio = rest;
         offset += chunkSize;
         VodAudioStreamItem item = new VodAudioStreamItem(frameHeader.total, chunkSize, chunk);
         item.mItemIndex = (int) this.audioPosition;
         this.audioQueue.put(item);

         // wait for room in the queue; a stop packet ends the frame
         while (this.audioQueue.size() + 1 >= this.audioQueueLimit) {
            // Peeks without removing, so a stop packet stays queued and readLoop sees it as well.
            packet = this.pollPacket(false);
            if (bypass) {
               return packet;
            }

            if (packet != null) {
               if (packet.state == 0) {
                  return packet;
               }
            } else {
               Thread.sleep(1L);
            }
         }

         if (advance) {
            this.audioPosition += 1L;
         }

         if (bypass) {
            break;
         }
      }

      return packet;
   }

   /**
    * With wait the call blocks and removes the head packet; without it the call only peeks, so
    * callers must then call removePacket. It returns null when no queue exists.
    */
   private CallStatus pollPacket(boolean wait) throws Exception {
      return this.packetQueue != null ? (wait ? this.packetQueue.take() : this.packetQueue.peek()) : null;
   }

   private void removePacket(CallStatus packet) throws Exception {
      ArrayBlockingQueue<CallStatus> queue = this.packetQueue;
      boolean bypass = callCount != 0;
      if (!bypass) {
         if (queue == null) {
            return;
         }

         queue = this.packetQueue;
      }

      queue.remove(packet);
   }

   private void clearPackets() throws Exception {
      ArrayBlockingQueue<CallStatus> queue = this.packetQueue;
      boolean bypass = callCount != 0;
      if (!bypass) {
         if (queue == null) {
            return;
         }

         queue = this.packetQueue;
      }

      queue.clear();
   }

   /**
    * With wait, put blocks until the one slot is free. Otherwise offer drops the packet if the
    * slot is taken. Nothing happens while the queue is null.
    */
   private void addPacket(CallStatus packet, boolean wait) throws Exception {
      boolean bypass = callCount != 0;
      if (this.packetQueue != null && !bypass) {
         if (wait) {
            this.packetQueue.put(packet);
            if (!bypass) {
               return;
            }
         }

         this.packetQueue.offer(packet);
      }
   }

   /**
    * The position is derived from the count of audio items produced, not from a byte offset.
    */
   public long getPosition() {
      return this.durationOf(this.audioPosition);
   }

   public void stopSafely() {
      try {
         this.stop();
      } catch (Exception e) {
      }
   }

   /**
    * Stops the worker and opens the reader lazily. It moves the channel to getLength() before
    * restarting, so the new worker reads from that offset. All errors are swallowed.
    */
   public void resume() {
      boolean bypass = callCount != 0;

      try {
         this.stop();
         if (!bypass) {
            if (this.channel == null || this.inputStream == null) {
               this.inputStream = new FileInputStream(this.file);
               this.channel = this.inputStream.getChannel();
            }
         } else {
            this.channel = this.inputStream.getChannel();
         }

         if (!bypass) {
            if (this.getLength() != this.channel.position()) {
               this.channel.position(this.getLength());
            }
         }

         this.start();
      } catch (Exception e) {
      }
   }

   /**
    * Stops the worker, drops both media buffers and closes the writer. The reading stream stays
    * open.
    */
   public void closeStreams() {
      boolean bypass = callCount != 0;

      try {
         this.stop();
         if (!bypass) {
            if (this.audioQueue != null) {
               this.audioQueue.clear();
            }

            this.audioQueue = null;
         }

         if (!bypass) {
            if (this.videoItems != null) {
               this.videoItems.clear();
            }

            this.videoItems = null;
         }

         FileOutputStream output = this.outputStream;
         if (!bypass) {
            if (output == null) {
               return;
            }

            output = this.outputStream;
         }

         output.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void openChannel() {
      try {
         if (!(callCount != 0)) {
            if (this.inputStream != null) {
               return;
            }

            this.inputStream = new FileInputStream(this.file);
         }

         this.channel = this.inputStream.getChannel();
      } catch (Exception e) {
      }
   }

   /**
    * Copies the whole file into out in blocks of up to 1024 bytes, flushes, then closes its own
    * input stream.
    */
   public void writeTo(OutputStream out) throws Exception {
      boolean bypass = callCount != 0;
      if (this.file != null) {
         FileInputStream input = new FileInputStream(this.file);
         while (input.available() > 0) {
            byte[] buffer = new byte[1024];
            out.write(buffer, 0, input.read(buffer, 0, 1024));
            if (bypass) {
               return;
            }
         }

         out.flush();
         input.close();
      }
   }

   /**
    * Closes and drops both streams and zeroes both counters. The channel field is left as it was.
    */
   private void resetStreams() {
      boolean bypass = callCount != 0;

      try {
         if (!bypass) {
            if (this.inputStream != null) {
               this.inputStream.close();
            }

            this.inputStream = null;
         }

         if (!bypass) {
            if (this.outputStream != null) {
               this.outputStream.close();
            }

            this.outputStream = null;
            this.audioPosition = 0L;
         }

         this.videoIndex = 0L;
      } catch (Exception e) {
      }
   }

   /**
    * Full teardown: stops the worker, closes the streams, drops every queue and list, and zeroes
    * the counters. It deletes the file only when deleteFile is true. The packet queue becomes
    * null, so stop has nothing to signal until start rebuilds it.
    */
   public void reset(boolean deleteFile) {
      boolean bypass = callCount != 0;

      try {
         this.stop();
         this.resetStreams();
         if (!bypass) {
            if (this.packetQueue != null) {
               this.packetQueue.clear();
            }

            this.packetQueue = null;
         }

         if (!bypass) {
            if (this.videoItems != null) {
               this.videoItems.clear();
            }

            this.videoItems = null;
         }

         if (!bypass) {
            if (this.audioQueue != null) {
               this.audioQueue.clear();
            }
         }

         this.audioQueue = null;
         if (!bypass) {
            if (deleteFile) {
               if (this.file != null) {
                  this.file.delete();
               }
            }

            this.audioPosition = 0L;
            this.videoIndex = 0L;
         }
      } catch (Exception e) {
      }
   }

   /**
    * Accessors for the worker thread, which receives this buffer in start. Each setter returns the
    * value it stored.
    */
   static boolean setRunning(VodStreamBuffer buffer, boolean running) {
      buffer.running = running;
      return running;
   }

   static boolean setStopping(VodStreamBuffer buffer, boolean stopping) {
      buffer.stopping = stopping;
      return stopping;
   }

   static long getPendingSeek(VodStreamBuffer buffer) {
      return buffer.pendingSeek;
   }

   static FileChannel getChannel(VodStreamBuffer buffer) {
      return buffer.channel;
   }

   static long setPendingSeek(VodStreamBuffer buffer, long position) {
      buffer.pendingSeek = position;
      return position;
   }

   /** Where a restarted worker resumes: the position after the last frame read. */
   long getStartOffset() {
      return this.lastPosition;
   }

   static void runReadLoop(VodStreamBuffer buffer) throws Exception {
      buffer.readLoop();
   }

   static boolean isStopping(VodStreamBuffer buffer) {
      return buffer.stopping;
   }
}
