/*
 * Loads one icon sheet into four static ByteBuffers that all instances share. The first
 * construction reads the sheet and later ones reuse it; releaseImages drops the buffers so the
 * next construction loads the sheet again.
 */
package arel;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

class IconSheet extends DisplayOptions {
  public static boolean loaded = false;
  
  public static ByteBuffer iconNormal = null;
  
  public static ByteBuffer iconHover = null;
  
  public static ByteBuffer iconPressed = null;
  
  public static ByteBuffer iconDisabled = null;
  
  public IconSheet() {
    try {
      if (!loaded) {
        // The flag is set before reading, so if reading or converting fails it stays true: later
        // constructions do not retry, and any buffer not yet converted stays null.
        loaded = true;
        BufferedImage img = ImageIO.read(ImageResources.getResource(ImageResources.ICON_SHEET));
        // Normal 0, 0, 11, 11 | Hover 11, 0, 11, 11 | Pressed 22, 0, 11, 11 | Disabled 33, 0, 11, 11
        BufferedImage iconNormal1 = img.getSubimage(0, 0, 11, 11);
        BufferedImage iconHover1 = img.getSubimage(11, 0, 11, 11);
        BufferedImage iconPressed1 = img.getSubimage(22, 0, 11, 11);
        BufferedImage iconDisabled1 = img.getSubimage(33, 0, 11, 11);
        // Each 11-by-11 tile from the top row becomes its own buffer for the matching button
        // state.
        iconNormal = ImageConverter.convert(iconNormal1);
        iconHover = ImageConverter.convert(iconHover1);
        iconDisabled = ImageConverter.convert(iconDisabled1);
        iconPressed = ImageConverter.convert(iconPressed1);
        img = null;
        iconNormal1 = null;
        iconHover1 = null;
        iconPressed1 = null;
        iconDisabled1 = null;
      } 
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  public static void releaseImages() {
    try {
      // Reset first so that a construction after this call reloads the sheet; clear() resets only
      // each buffer's position and limit, not its contents.
      loaded = false;
      if (iconNormal != null) {
        iconNormal.clear();
        iconNormal = null;
      } 
      if (iconHover != null) {
        iconHover.clear();
        iconHover = null;
      } 
      if (iconDisabled != null) {
        iconDisabled.clear();
        iconDisabled = null;
      } 
      if (iconPressed != null) {
        iconPressed.clear();
        iconPressed = null;
      } 
    } catch (Exception e) {}
  }
}
