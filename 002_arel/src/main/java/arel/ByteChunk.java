/*
 * Node of a singly linked chain of byte buffers tied to a ZipCodec: next links to the following
 * chunk, data carries the bytes, and length is a count kept beside them.
 */
package arel;

import arel.ZipCodec;

class ByteChunk
  {
    public ByteChunk next;
    public int length;
    public byte[] data;
    final ZipCodec codec;
    
    private ByteChunk(ZipCodec zipCodec)
    {
      // A new chunk starts detached and empty, with no successor, a length of zero and no buffer.
      codec = zipCodec;
      next = null;
      length = 0;
      data = null;
    }
    
    /**
     * The placeholder argument is never read; it only gives this constructor a distinct signature,
     * and the constructor delegates to the private one.
     */
    ByteChunk(ZipCodec zipCodec, EmptyPlaceholder placeholder) {
      this(zipCodec);
    }
  }
