/*
 * Receiver of typed values written one call at a time, from booleans and numbers to byte arrays
 * and VideoPacket objects, with isReady and an onError callback.
 */
package arel;

public interface ValueSink {

   public void onError(Exception e);

   public void writeBoolean(boolean b);

   public void writeFlag(boolean b);

   public boolean isReady();

   public void writeByte(byte b);

   public void writeInt(int i);

   public void writeShort(int i);

   public void writeChar(int i);

   public void writeDouble(double d);

   public void writeLong(long l);

   public void writeTriple(long last, long min, long max);

   public void writeBytes(byte[] b);

   public void writeObject(VideoPacket packet);

   public void writeChunk(byte[] b);
}
