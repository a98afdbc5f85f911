/*
 * Pre-renders single characters into small white glyph images and keeps each one as a ByteBuffer
 * in static fields shared across the program. Constructing an instance fills the cache and sets
 * initialized; clearGlyphs resets the flag and drops the named buffers. Each glyph is drawn in
 * Renderable.glyphFont into its own 8x8 translucent image compatible with the default screen, then
 * converted by ImageBufferConverter. Digits 1 to 9 go into digitGlyphs, and zero, seven, eight and
 * nine also get named fields.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

class DigitGlyphCache
{
  /**
   * Set to true before any rendering, so it stays true even if rendering fails part way and leaves
   * some glyphs null.
   */
  public static boolean initialized = false;
  public static ByteBuffer emptyGlyph = null;
  public static ByteBuffer zeroGlyphA = null;
  public static ByteBuffer zeroGlyphB = null;
  public static ByteBuffer zeroGlyphC = null;
  public static ByteBuffer zeroGlyphD = null;
  public static ByteBuffer sevenGlyphA = null;
  public static ByteBuffer eightGlyphA = null;
  public static ByteBuffer sevenGlyphB = null;
  public static ByteBuffer eightGlyphB = null;
  public static ByteBuffer nineGlyph = null;
  public static ByteBuffer colonGlyph = null;
  /**
   * Indexed by digit, but only entries 1 to 9 are filled, so entry 0 stays null and the zero glyph
   * must be read from the zeroGlyph fields.
   */
  public static ByteBuffer[] digitGlyphs = null;
  public static BufferedImage scratchImage = null;

  public DigitGlyphCache()
  {
    boolean nedok = GlTexture.bypassFlag;
    try
    {
      initialized = true;
      try
      {
        digitGlyphs = new ByteBuffer[10];

        // Every image matches the default screen's pixel format. Without a display, AWT throws
        // HeadlessException here, the inner catch swallows it, and all glyphs stay null.
        GraphicsConfiguration qqqqq = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
        /**
         * Create a minimal image with room for 8x8 digit
         */
        {
          // With the image at 8x8 and the baseline at y 5, any part of a glyph past row 7 or
          // column 7 is clipped, and translucency keeps unpainted pixels transparent.
          BufferedImage testImg2 = qqqqq.createCompatibleImage(8, 8, Transparency.TRANSLUCENT);
          testImg2.createGraphics();
          Graphics2D testImgGDI2 = (Graphics2D)testImg2.createGraphics();
          testImgGDI2.setFont(Renderable.glyphFont);

          testImgGDI2.setColor(Color.WHITE);
          testImgGDI2.drawString(":", 0, 5);

          colonGlyph = ImageBufferConverter.toByteBuffer(testImg2);
          testImg2 = null;
        }

        // The loop starts at 1, so each digit lands at the index equal to its value; for example,
        // "4" goes to digitGlyphs[4].
        for (int idx = 1; idx < 10; idx++)
        {
          BufferedImage testImg2 = qqqqq.createCompatibleImage(8, 8, Transparency.TRANSLUCENT);
          Graphics2D testImgGDI2 = (Graphics2D)testImg2.createGraphics();
          testImgGDI2.setFont(Renderable.glyphFont);

          testImgGDI2.setColor(Color.WHITE);
          testImgGDI2.drawString(Integer.toString(idx), 0, 5);

          digitGlyphs[idx] = ImageBufferConverter.toByteBuffer(testImg2);
          testImg2 = null;
          // When GlTexture.bypassFlag is set, the constructor returns here after digit 1, with
          // only the colon and digitGlyphs[1] filled.
          if (nedok) {
            return;
          }
        }

        {
          // Zero is rendered four times, each time into a fresh image, and stored in four separate
          // fields.
          BufferedImage testImg2 = qqqqq.createCompatibleImage(8, 8, Transparency.TRANSLUCENT);
          Graphics2D testImgGDI2 = (Graphics2D)testImg2.createGraphics();
          testImgGDI2.setFont(Renderable.glyphFont);

          testImgGDI2.setColor(Color.WHITE);
          testImgGDI2.drawString("0", 0, 5);

          zeroGlyphA = ImageBufferConverter.toByteBuffer(testImg2);
          testImg2 = null;
        }

        {
          BufferedImage testImg2 = qqqqq.createCompatibleImage(8, 8, Transparency.TRANSLUCENT);
          Graphics2D testImgGDI2 = (Graphics2D)testImg2.createGraphics();
          testImgGDI2.setFont(Renderable.glyphFont);

          testImgGDI2.setColor(Color.WHITE);
          testImgGDI2.drawString("0", 0, 5);

          zeroGlyphB = ImageBufferConverter.toByteBuffer(testImg2);
          testImg2 = null;
        }

        {
          BufferedImage testImg2 = qqqqq.createCompatibleImage(8, 8, Transparency.TRANSLUCENT);
          Graphics2D testImgGDI2 = (Graphics2D)testImg2.createGraphics();
          testImgGDI2.setFont(Renderable.glyphFont);

          testImgGDI2.setColor(Color.WHITE);
          testImgGDI2.drawString("0", 0, 5);

          zeroGlyphC = ImageBufferConverter.toByteBuffer(testImg2);
          testImg2 = null;
        }

        {
          BufferedImage testImg2 = qqqqq.createCompatibleImage(8, 8, Transparency.TRANSLUCENT);
          Graphics2D testImgGDI2 = (Graphics2D)testImg2.createGraphics();
          testImgGDI2.setFont(Renderable.glyphFont);

          testImgGDI2.setColor(Color.WHITE);
          testImgGDI2.drawString("0", 0, 5);

          zeroGlyphD = ImageBufferConverter.toByteBuffer(testImg2);
          testImg2 = null;
        }

        {
          // Seven and eight are each rendered twice, alternating A then B, and each render uses
          // its own image.
          BufferedImage testImg2 = qqqqq.createCompatibleImage(8, 8, Transparency.TRANSLUCENT);
          Graphics2D testImgGDI2 = (Graphics2D)testImg2.createGraphics();
          testImgGDI2.setFont(Renderable.glyphFont);

          testImgGDI2.setColor(Color.WHITE);
          testImgGDI2.drawString("7", 0, 5);

          sevenGlyphA = ImageBufferConverter.toByteBuffer(testImg2);
          testImg2 = null;
        }

        {
          BufferedImage testImg2 = qqqqq.createCompatibleImage(8, 8, Transparency.TRANSLUCENT);
          Graphics2D testImgGDI2 = (Graphics2D)testImg2.createGraphics();
          testImgGDI2.setFont(Renderable.glyphFont);

          testImgGDI2.setColor(Color.WHITE);
          testImgGDI2.drawString("8", 0, 5);

          eightGlyphA = ImageBufferConverter.toByteBuffer(testImg2);
          testImg2 = null;
        }

        {
          BufferedImage testImg2 = qqqqq.createCompatibleImage(8, 8, Transparency.TRANSLUCENT);
          Graphics2D testImgGDI2 = (Graphics2D)testImg2.createGraphics();
          testImgGDI2.setFont(Renderable.glyphFont);

          testImgGDI2.setColor(Color.WHITE);
          testImgGDI2.drawString("7", 0, 5);

          sevenGlyphB = ImageBufferConverter.toByteBuffer(testImg2);
          testImg2 = null;
        }

        {
          BufferedImage testImg2 = qqqqq.createCompatibleImage(8, 8, Transparency.TRANSLUCENT);
          Graphics2D testImgGDI2 = (Graphics2D)testImg2.createGraphics();
          testImgGDI2.setFont(Renderable.glyphFont);

          testImgGDI2.setColor(Color.WHITE);
          testImgGDI2.drawString("8", 0, 5);

          eightGlyphB = ImageBufferConverter.toByteBuffer(testImg2);
          testImg2 = null;
        }

        {
          // Nine gets its own image here, in addition to the one in digitGlyphs[9].
          BufferedImage testImg2 = qqqqq.createCompatibleImage(8, 8, Transparency.TRANSLUCENT);
          Graphics2D testImgGDI2 = (Graphics2D)testImg2.createGraphics();
          testImgGDI2.setFont(Renderable.glyphFont);

          testImgGDI2.setColor(Color.WHITE);
          testImgGDI2.drawString("9", 0, 5);

          nineGlyph = ImageBufferConverter.toByteBuffer(testImg2);
          testImg2 = null;
        }
      }
      catch (Exception ex) {
      }
    }
    catch (Exception e)
    {
      // Only exceptions raised outside the rendering block reach this point, because rendering
      // failures are swallowed by the inner catch.
      e.printStackTrace();
    }
  }

  /**
   * Sets initialized to false, then releases each named glyph buffer that is not null; a second
   * call finds the fields null and does nothing more. digitGlyphs keeps its buffers.
   */
  public static void clearGlyphs()
  {
    boolean nedok = GlTexture.bypassFlag;
    try
    {
      initialized = false;

      if (!nedok)
      {
        if (emptyGlyph != null)
        {
          // ByteBuffer.clear only resets position and limit and leaves the bytes in place; nulling
          // the field is what lets the buffer be collected once nothing else refers to it.
          emptyGlyph.clear();
          emptyGlyph = null;
        }
        if (zeroGlyphA != null)
        {
          zeroGlyphA.clear();
          zeroGlyphA = null;
        }
        if (zeroGlyphB != null)
        {
          zeroGlyphB.clear();
          zeroGlyphB = null;
        }
        if (zeroGlyphC != null)
        {
          zeroGlyphC.clear();
          zeroGlyphC = null;
        }
        if (zeroGlyphD != null)
        {
          zeroGlyphD.clear();
          zeroGlyphD = null;
        }
        if (sevenGlyphA != null)
        {
          sevenGlyphA.clear();
          sevenGlyphA = null;
        }
        if (eightGlyphA != null)
        {
          eightGlyphA.clear();
          eightGlyphA = null;
        }
        if (sevenGlyphB != null)
        {
          sevenGlyphB.clear();
          sevenGlyphB = null;
        }
        if (eightGlyphB != null)
        {
          eightGlyphB.clear();
          eightGlyphB = null;
        }
        if (nineGlyph != null)
        {
          nineGlyph.clear();
          nineGlyph = null;
        }
        if (colonGlyph != null)
        {
          colonGlyph.clear();
          colonGlyph = null;
        }
      }
      else
      {
        // With the bypass flag set, only the colon glyph is dropped and the other named buffers
        // stay set.
        colonGlyph = null;
      }
    }
    catch (Exception e)
    {
    }
  }
}
