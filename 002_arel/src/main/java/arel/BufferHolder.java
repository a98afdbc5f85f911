/*
 * Holds one ByteBuffer per instance plus two static buffers, and releases them by clearing each
 * one and dropping its reference. When the instance is garbage collected, finalize calls
 * releaseBuffer; the static buffers are released only through releaseBuffers.
 */
package arel;

import java.nio.ByteBuffer;

class BufferHolder {

  ByteBuffer buffer = null;
  int offset = 0;
  int length = 0;
  boolean closed = false;
  boolean dirty = false;
  boolean ready = false;
  static ByteBuffer pooledBuffer = null;
  boolean active = false;
  static ByteBuffer sharedBuffer = null;
  
   public BufferHolder() {
  }
  
  /**
   * Releases the shared buffer first and then the pooled one, leaving both null; any exception is
   * swallowed.
   */
  public static void releaseBuffers()
  {
      try
    {
      if (!Flags.flowFlag) { if (sharedBuffer != null) sharedBuffer.clear();
        sharedBuffer = null;
        if (Flags.flowFlag) {
          return;
        }
      }
      if (pooledBuffer != null)
        pooledBuffer.clear();
      pooledBuffer = null;
    }
    catch (Exception ex) {}
  }
  
  
  protected void finalize()
    throws Throwable
  {
    try
    {
      releaseBuffer();
    }
    finally {
      super.finalize();
    }
  }
  
  protected void releaseBuffer() {
      try
    {
      if (!Flags.flowFlag) { if (this.buffer != null) { this.buffer.clear();
        }
      }
      this.buffer = null;
    }
    catch (Exception ex) {}
  }
}
