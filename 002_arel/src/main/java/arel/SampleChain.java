package arel;

public class SampleChain {
   private TimeRange chainHead = null;
   private TimeRange chainTail = null;
   private long lastStartingOffset = -1;
   private long lastPhaseOffset = 0;
   private long position = -1;

   public boolean append(long startingOffset, long phaseOffset) {
      boolean guarded = RandomAccessStreamHandler.callCount != 0;

      try {
         long duration = this.lastStartingOffset;
         if (!guarded) {
            if (duration > startingOffset) {
               return false;
            }

            duration = RandomAccessStreamHandler.durationOf(phaseOffset);
         }

         TimeRange previous = this.chainHead;
         link: {
            if (!guarded) {
               if (previous == null) {
                  previous = this.chainTail;
                  if (!guarded) {
                     if (previous == null) {
                        // first sample: head and tail are created as two linked nodes
                        this.chainHead = new TimeRange(startingOffset, duration, phaseOffset);
                        this.chainTail = new TimeRange(startingOffset, duration, phaseOffset);
                        this.chainHead.next = this.chainTail;
                        this.chainTail.previous = this.chainHead;
                        this.chainHead.setPosition(this.position);
                        this.chainTail.setPosition(this.position);
                        if (!guarded) {
                           break link;
                        }
                     }

                     previous = this.chainTail;
                  }
               } else {
                  previous = this.chainTail;
               }
            }

            TimeRange last = previous;
            this.chainTail = new TimeRange(startingOffset, duration, phaseOffset);
            this.chainTail.previous = last;
            last.next = this.chainTail;
            this.chainTail.setPosition(this.position);
         }

         this.lastPhaseOffset = phaseOffset;
         this.lastStartingOffset = startingOffset;
      } catch (Exception e) {
      }

      return true;
   }

   public TimeRange getTail() {
      return this.chainTail;
   }

   public boolean hasTimestamp() {
      long current = this.position;
      int comparison = current < -1L ? -1 : (current == -1L ? 0 : 1);
      boolean guarded = RandomAccessStreamHandler.callCount != 0;
      if (!guarded) {
         comparison = comparison > 0 ? 1 : 0;
      }

      return (comparison & 1) != 0;
   }

   public void setTimestamp(long timestamp) {
      this.position = timestamp;
   }

   public void propagateTimestamp(long timestamp) {
      TimeRange tail = this.chainTail;
      boolean guarded = RandomAccessStreamHandler.callCount != 0;
      if (!guarded) {
         if (tail == null) {
            return;
         }

         tail = this.chainTail;
      }

      this.position = timestamp;
      tail.setPosition(this.position);
   }
}
