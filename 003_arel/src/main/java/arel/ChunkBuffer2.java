/*
 * Collects numbered byte chunks in a hash table keyed by the index as a decimal string, and joins
 * them in index order. Callers add chunks with putChunk, declare the last index with
 * setTotalChunks, poll isComplete and then call assemble, which empties the table. start, end and
 * the closed flag are plain state kept alongside.
 */
package arel;

import java.util.Collection;
import java.util.Hashtable;

public class ChunkBuffer2 {
   private int capacity;
   private long start;
   private long end;
   private Hashtable chunks;
   private int total;
   private boolean complete;
   private boolean closed;
   private byte[] result;

   public ChunkBuffer2(int size) {
      int counter = StateKind.count;
      capacity = 0;
      start = 0L;
      end = -1L;
      chunks = null;
      total = 0;
      complete = false;
      closed = false;
      result = null;
      chunks = new Hashtable();
      capacity = size;
      if (Config2.controlFlag != 0) {
         ++counter;
         StateKind.count = counter;
      }

   }

   public void setTotalChunks(int total) {
      // The argument is the highest index, so the count is one more: setTotalChunks(4) expects
      // indexes 0 to 4, which is five chunks.
      this.total = total + 1;
      complete = true;
   }

   public void setStart(int start) {
      this.start = (long)start;
   }

   public long getStart() {
      return start;
   }

   public long getEnd() {
      return end;
   }

   public void setEnd(long end) {
      this.end = end;
   }

   public void close() {
      closed = true;
   }

   public boolean isClosed() {
      return closed;
   }

   public void reset() {
      int counter = StateKind.count;

      try {
         end = -1L;
         result = null;
         if (chunks != null) {
            for (byte[] chunk : (Collection<byte[]>) chunks.values()) {
               if (counter != 0) {
                  return;
               }

               if (counter != 0) {
                  break;
               }
            }

            chunks.clear();
         }

         // The table is set to null, not replaced, so putChunk and isComplete would throw
         // afterwards.
         chunks = null;
      } catch (Exception exception) {
      }

   }

   public void putChunk(int start, int index, byte[] content) {
      // The start argument is not stored, and a repeated index replaces the earlier chunk.
      chunks.put("" + index, content);
   }

   public boolean isComplete() {
      if (complete) {
         // Counts distinct keys, whatever their values, so with total 5 the buffer is complete
         // once five different indexes are present.
         return total == chunks.keySet().size();
      } else {
         return false;
      }
   }

   // Joins the chunks in index order, removing them from the table.
   public byte[] assemble() throws Exception {
      int counter = StateKind.count;
      ByteQueueOutputStream buffer = new ByteQueueOutputStream();

      byte[] assembled;
      int i = 0;
      while (true) {
         if (i < total) {
            // Indexes run from 0 to total - 1, and a missing chunk is skipped, so the result comes
            // out shorter instead of failing.
            byte[] currentData = (byte[])chunks.remove("" + i);
            assembled = currentData;
            if (counter != 0) {
               break;
            }

            if (currentData != null) {
               buffer.write(currentData, 0, currentData.length);
            }

            ++i;
            if (counter == 0) {
               continue;
            }
         }

         assembled = buffer.toByteArray();
         break;
      }

      buffer.clear();
      return assembled;
   }
}
