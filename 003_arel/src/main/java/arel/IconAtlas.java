/*
 * Loads one icon sheet once and cuts it into four 36x36 frames, which ImageConverter turns into
 * shared static ByteBuffers. unloadIcons clears them and lets the next construction load again.
 */
package arel;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

class IconAtlas extends DisplayOptions {

   public static boolean iconsLoaded = false;

   public static ByteBuffer
       iconFrame1 = null,
       iconFrame2 = null,
       iconFrame3 = null,
       iconFrame4 = null;

   public IconAtlas(){

      try {

         if(!iconsLoaded){

            // The flag is raised before reading, so later constructions skip loading whether or
            // not this attempt succeeds.
            iconsLoaded = true;

            BufferedImage fullImage = ImageIO.read(ImageResources.openStream(ImageResources.ICON_SHEET));
            BufferedImage frame1 = null,
                          frame2 = null,
                          frame3 = null,
                          frame4 = null;

            // Frames sit side by side in the top row at x = 0, 36, 72 and 108, so the sheet must
            // be at least 144 by 36 pixels; a smaller sheet makes getSubimage throw before any
            // frame is converted, and the exception is printed.
            frame1 = fullImage.getSubimage(0, 0, 36, 36);
            frame2 = fullImage.getSubimage(36, 0, 36, 36);
            frame3 = fullImage.getSubimage(72, 0, 36, 36);
            frame4 = fullImage.getSubimage(108, 0, 36, 36);

            iconFrame1 = ImageConverter.convert(frame1);
            iconFrame2 = ImageConverter.convert(frame2);
            iconFrame3 = ImageConverter.convert(frame3);
            iconFrame4 = ImageConverter.convert(frame4);

            fullImage = null;
            frame1 = null;
            frame2 = null;
            frame3 = null;
            frame4 = null;
         }
      }
      catch(Exception e){

         e.printStackTrace();
      }
   }

   public static void unloadIcons(){

      try {

         iconsLoaded = false;

         if(iconFrame1 != null){

            iconFrame1.clear();
            iconFrame1 = null;
         }

         if(iconFrame2 != null){

            iconFrame2.clear();
            iconFrame2 = null;
         }

         if(iconFrame3 != null){

            iconFrame3.clear();
            iconFrame3 = null;
         }

         if(iconFrame4 != null){

            iconFrame4.clear();
            iconFrame4 = null;
         }
      }
      catch(Exception e){}
   }
}
