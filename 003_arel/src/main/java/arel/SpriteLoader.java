package arel;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/**
 * The status button of a scene element in legacy mode (BoardRenderer), drawn at 78,10 or 66,10.
 * Its four 30x21 states, read once from the icon sheet: iconSlot1 normal, iconSlot2 hovered
 * (sending), iconSlot3 connected, iconSlot4 pressed (recording). The instance flags say which to draw.
 */
class SpriteLoader extends Flags {

  public static boolean loaded = false;
  public static ByteBuffer iconSlot1 = null;
  public static ByteBuffer iconSlot2 = null;
  public static ByteBuffer iconSlot3 = null;
  public static ByteBuffer iconSlot4 = null;

  public SpriteLoader() {
    try {
      if (!loaded) {
        loaded = true;
        BufferedImage image = ImageIO.read(ImageResources.openStream(ImageResources.ICON_SHEET));
        iconSlot1 = ImageConverter.convert(image.getSubimage(0, 0, 30, 21));
        iconSlot2 = ImageConverter.convert(image.getSubimage(30, 0, 30, 21));
        iconSlot3 = ImageConverter.convert(image.getSubimage(2 * 30, 0, 30, 21));
        iconSlot4 = ImageConverter.convert(image.getSubimage(3 * 30, 0, 30, 21));
        image = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void reset() {
    try {
      loaded = false;
      if (iconSlot1 != null) {
        iconSlot1.clear();
        iconSlot1 = null;
      }
      if (iconSlot2 != null) {
        iconSlot2.clear();
        iconSlot2 = null;
      }
      if (iconSlot3 != null) {
        iconSlot3.clear();
        iconSlot3 = null;
      }
      if (iconSlot4 != null) {
        iconSlot4.clear();
        iconSlot4 = null;
      }
    } catch (Exception e) {
    }
  }
}
