/*
 * Loads four 16x16 icons into static ByteBuffers that all instances share. The first construction
 * cuts the icons from a sprite sheet and converts them. release empties and forgets the buffers,
 * so the next construction loads them again.
 */
package arel;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

class IconBuffers extends Flags {

  static public boolean loaded = false;
  static public ByteBuffer icon1 = null;
  static public ByteBuffer icon2 = null;
  static public ByteBuffer icon3 = null;
  static public ByteBuffer icon4 = null;

  public IconBuffers() {

    try {

      if (!IconBuffers.loaded) {

        // The flag is set before reading. If loading then fails, it stays true and later
        // constructions do not retry until release runs.
        IconBuffers.loaded = true;

        BufferedImage image = ImageIO.read(ImageResources.openStream(ImageResources.ICON_SHEET));

        // Each icon is a 20x20 cell taken left to right along the top row (x = 0, 20, 40, 60) and
        // scaled down to 16x16.
        Image icon1 = image.getSubimage(0, 0, 20, 20).getScaledInstance(16, 16, Image.SCALE_DEFAULT);
        Image icon2 = image.getSubimage(20, 0, 20, 20).getScaledInstance(16, 16, Image.SCALE_DEFAULT);
        Image icon3 = image.getSubimage(40, 0, 20, 20).getScaledInstance(16, 16, Image.SCALE_DEFAULT);
        Image icon4 = image.getSubimage(60, 0, 20, 20).getScaledInstance(16, 16, Image.SCALE_DEFAULT);

        IconBuffers.icon1 = ImageConverter.convert(icon1);
        IconBuffers.icon2 = ImageConverter.convert(icon2);
        IconBuffers.icon3 = ImageConverter.convert(icon3);
        IconBuffers.icon4 = ImageConverter.convert(icon4);
      }

    } catch (Exception e) {

      e.printStackTrace();
    }
  }


  public static void release() {

    try {

      IconBuffers.loaded = false;

      if (icon1 != null) {

        icon1.clear();
        icon1 = null;
      }

      if (icon2 != null) {

        icon2.clear();
        icon2 = null;
      }

      if (icon3 != null) {

        icon3.clear();
        icon3 = null;
      }

      if (icon4 != null) {

        icon4.clear();
        icon4 = null;
      }


    } catch (Exception e) {
    }
  }
}
