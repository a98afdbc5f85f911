/*
 * Holds the state of one named video stream (size, format, pixel buffer) and owns the decoder
 * created for it in the constructor. Decoded frames reach a subclass through a chain: code in the
 * package calls the static callFrame, which calls the private dispatchFrame, which calls the
 * abstract onFrame with this frame as the first argument. convertPixels turns raw 4-byte-per-pixel
 * data into packed ARGB ints in the pixels field, which is reused from one frame to the next.
 */
package arel;

import os.media.video.VideoDecoder;

import java.awt.Dimension;

@SuppressWarnings("all")
abstract class AbstractVideoFrame
{
  public int index;
  public VideoDecoder decoder;
  public String name;
  public int width;
  public int height;
  public int format;
  public int[] pixels;
  public byte[] rawData;
  public boolean ready;
  final CallEventDispatcher session;
  
  public AbstractVideoFrame(CallEventDispatcher $session, byte format, String name, int width, int height)
    throws Exception
  {
    this.session = $session;
    this.index = 0;
    this.decoder = null;
    this.name = null;
    this.width = 0;
    this.height = 0;
    this.format = -1;
    this.pixels = null;
    this.rawData = null;
    this.ready = false;
    this.name = name;
    // format arrives as a byte and is sign-extended when stored, so byte values above 127 become
    // negative ints.
    this.format = format;
    this.width = width;
    this.height = height;
    this.decoder = new FrameDecoder(this, format, 2, new Dimension(width, height), $session);
  }
  
  /**
   * Each group of 4 bytes is read as blue, green, red and an ignored fourth byte, and alpha is
   * forced to opaque; for example {0x10, 0x20, 0x30, 0x00} gives 0xFF302010. The array is
   * reallocated only when its length differs from data.length / 4, and any trailing bytes short of
   * a full group are ignored.
   */
  public void convertPixels(byte[] data)
  {
    if ((Settings.branchFlag) || (this.pixels == null) || (this.pixels.length != data.length / 4)) {
      this.pixels = new int[data.length / 4];
    }
    int row = 0;
    for (int pixel = 0; pixel < this.pixels.length; pixel++)
    {
      int r = data[(row + 2)] & 0xFF;
      int g = data[(row + 1)] & 0xFF;
      int b = data[(row + 0)] & 0xFF;
      this.pixels[pixel] = (0xFF000000 | r << 16 | g << 8 | b << 0);
      row += 4;
      if (Settings.branchFlag) {
        break;
      }
    }
  }
  
  /**
   * If the FrameDecoder2 constructor throws, the stack trace is printed and the previous decoder
   * stays in place. Unlike the constructor, this call does not pass the session.
   */
  public void recreateDecoder()
  {
    try
    {
      this.decoder = new FrameDecoder2(this, this.format, 2, new Dimension(this.width, this.height));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  private void dispatchFrame(String stream, int width, int height, int format, int[] pixels, byte[] rgb, byte[] r, byte[] g, byte[] b, int pitchR, int pitchG, int pitchB, boolean useRgb, boolean freeze, float delay)
  {
    onFrame(this, stream, width, height, format, pixels, rgb, r, g, b, pitchR, pitchG, pitchB, useRgb, freeze, delay);
  }
  
  protected abstract void onFrame(AbstractVideoFrame frame, String stream, int width, int height, int format, int[] pixels, byte[] rgb, byte[] r, byte[] g, byte[] b, int pitchR, int pitchG, int pitchB, boolean useRgb, boolean freeze, float delay);
  
  static void callFrame(AbstractVideoFrame instance, String stream, int width, int height, int format, int[] pixels, byte[] rgb, byte[] r, byte[] g, byte[] b, int pitchR, int pitchG, int pitchB, boolean useRgb, boolean freeze, float delay)
  {
    instance.dispatchFrame(stream, width, height, format, pixels, rgb, r, g, b, pitchR, pitchG, pitchB, useRgb, freeze, delay);
  }
}
