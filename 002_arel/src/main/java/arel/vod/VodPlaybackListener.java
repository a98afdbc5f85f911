/*
 * Host callbacks: supply the stream record and receive the duration, decoded frames, a drawing
 * surface request and errors.
 */
package arel.vod;

public abstract interface VodPlaybackListener {
  public abstract void onEror(Exception error);

  public abstract void onVideo(byte[] data);

  public abstract void onVideo(int[] pixels);

  public abstract void setPlaybackDuration(long duration);

  public abstract boolean createVideoSurface();

  public abstract BaseStream getVodRecordEx();
}
