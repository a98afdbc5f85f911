package arel;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/**
 * The right button of a scene element (BoardRenderer) while it is dragged, drawn at 395,8 of its banner.
 * Its four 36x36 states, read once from the icon sheet: iconSlot1 normal, iconSlot2 hovered
 * (sending), iconSlot3 connected, iconSlot4 pressed (recording). The instance flags say which to draw.
 */
class CursorSetAlt extends Flags {

  public static boolean loaded = false;
  public static ByteBuffer iconSlot1 = null;
  public static ByteBuffer iconSlot2 = null;
  public static ByteBuffer iconSlot3 = null;
  public static ByteBuffer iconSlot4 = null;

  public CursorSetAlt() {
    try {
      if (!loaded) {
        loaded = true;
        BufferedImage image = ImageIO.read(ImageResources.openStream(ImageResources.ICON_SHEET));
        iconSlot1 = ImageConverter.convert(image.getSubimage(0, 0, 36, 36));
        iconSlot2 = ImageConverter.convert(image.getSubimage(36, 0, 36, 36));
        iconSlot3 = ImageConverter.convert(image.getSubimage(2 * 36, 0, 36, 36));
        iconSlot4 = ImageConverter.convert(image.getSubimage(3 * 36, 0, 36, 36));
        image = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void releaseIcons() {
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
