/*
 * Collects chunks keyed by their id, turned into a decimal string, and joins them in id order once
 * all of them have arrived. setTotalChunks must be called before isComplete can return true;
 * assembleData then writes ids 0 up to the expected count in order.
 */
package arel;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

public class ChunkedByteBuffer
{
  private int capacity = 0;
  private long offset = 0L;
  /**
   * -1 means the length is unknown; reset restores this value.
   */
  private long length = -1L;
  private byte[] pending = null;
  private int position = 0;
  private Hashtable chunks = null;
  private int chunkCount = 0;
  private boolean complete = false;
  private boolean finished = false;
  private boolean flagged = false;
  
  public ChunkedByteBuffer(int capacity)
  {
    this.chunks = new Hashtable();
    this.capacity = capacity;
  }
  
  public void setTotalChunks(int count)
  {
    // Ids run from 0 to count inclusive, so count 3 expects four chunks (0, 1, 2, 3).
    this.chunkCount = (count + 1);
    this.complete = true;
  }
  
  public void setOffset(int offset)
  {
    this.offset = offset;
  }
  
  public long getLength()
  {
    return this.length;
  }
  
  public void setLength(long length)
  {
    this.length = length;
  }
  
  public void markFinished()
  {
    this.finished = true;
  }
  
  public void setPosition(int position)
  {
    this.position = position;
  }
  
  public int getPosition()
  {
    return this.position;
  }
  
  public boolean isFinished()
  {
    return this.finished;
  }
  
  /**
   * Leaves the chunk table null, so putChunk, isComplete and assembleData can be used only before
   * reset.
   */
  public void reset()
  {
    try
    {
      this.length = -1L;
      this.pending = null;
      if ((Defs.branchMode == 0) && (this.chunks != null)) {
        this.chunks.clear();
      }
      this.chunks = null;
    }
    catch (Exception e) {}
  }
  
  /**
   * Null data is ignored. Storing under an id already present replaces the earlier chunk, so each
   * id is counted once.
   */
  public void putChunk(int dataLength, int chunkId, byte[] data)
  {
    if (Defs.branchMode == 0) {
      if (data != null) {
        this.chunks.put("" + chunkId, data);
      }
    }
  }
  
  public boolean isComplete()
  {
    if (Defs.branchMode == 0)
    {
      if (this.complete) {
        // Counts distinct stored ids, so extra ids outside the expected range would also count
        // toward completion.
        return this.chunkCount == this.chunks.keySet().size();
      }
      return false;
    }
    return this.complete;
  }
  
  /**
   * Each chunk is removed from the table as it is written, and ids with no chunk are skipped. A
   * second call therefore returns only chunks added in between.
   */
  public byte[] assembleData()
    throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    for (int i = 0; i < this.chunkCount; i++)
    {
      byte[] chunk = (byte[])this.chunks.remove("" + i);
      if (Defs.branchMode != 0) {
        break;
      }
      if (chunk != null) {
        bytes.write(chunk, 0, chunk.length);
      }
    }
    return bytes.toByteArray();
  }
  
  public void setFlagged(boolean flagged)
  {
    this.flagged = flagged;
  }
  
  public boolean isFlagged()
  {
    return this.flagged;
  }
}
