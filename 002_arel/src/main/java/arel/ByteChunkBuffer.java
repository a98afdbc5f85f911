package arel;

class ByteChunkBuffer {
   private ByteChunk head;
   private ByteChunk tail;
   private int size;
   final ZipCodec owner;

   private ByteChunkBuffer(ZipCodec codec) {
      this.owner = codec;
      this.head = null;
      this.tail = null;
      this.size = 0;
   }

   public void write(byte[] bytes, int length) {
      int mode = ZlibStream.modeFlag;
      if (bytes != null) {
         this.size += length;
         ByteChunk last = this.head;
         if (mode == 0) {
            if (last == null) {
               this.head = new ByteChunk(this.owner, (EmptyPlaceholder)null);
               this.head.data = new byte[length];
               System.arraycopy(bytes, 0, this.head.data, 0, length);
               this.head.length = length;
               this.tail = this.head;
               if (mode == 0) {
                  return;
               }
            }

            last = this.tail;
         }

         this.tail = new ByteChunk(this.owner, (EmptyPlaceholder)null);
         this.tail.data = new byte[length];
         System.arraycopy(bytes, 0, this.tail.data, 0, length);
         this.tail.length = length;
         last.next = this.tail;
      }
   }

   public void reset() {
      int mode = ZlibStream.modeFlag;
      ByteChunk node;
      ByteChunk following;
      ByteChunk previous = following = null;

      for(node = this.head; node != null; node = following) {
         following = previous;
         if (mode == 0) {
            if (previous != null) {
               previous.next = null;
               previous.data = null;
               previous.length = 0;
               following = null;
            }

            previous = node;
            following = node.next;
         }

         if (mode != 0) {
            break;
         }
      }

      this.size = 0;
      this.head = this.tail = null;
   }

   public byte[] toByteArray() {
      int mode = ZlibStream.modeFlag;
      byte[] result = new byte[this.size];
      int offset = 0;
      ByteChunk node = this.head;

      while(node != null) {
         System.arraycopy(node.data, 0, result, offset, node.length);
         offset += node.length;
         node = node.next;
         if (mode != 0) {
            return result;
         }

         if (mode != 0) {
            break;
         }
      }

      this.size = 0;
      return result;
   }

   ByteChunkBuffer(ZipCodec codec, EmptyPlaceholder placeholder) {
      this(codec);
   }
}
