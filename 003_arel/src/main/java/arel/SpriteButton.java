/*
 * Swing button whose look comes from a sprite strip cut into equal tiles, one tile per button
 * state. The constructor records a state code and calls buildIcons once, which picks a sprite from
 * ImageResources by that code and slices it. With ComboState.flowFlag at 0, states 0, 2 and 3 get
 * their icons set directly on the button. State 1 instead loads a second, alternate sprite and
 * keeps both sliced sets in fields, and setStyle later swaps between those two sets.
 */
package arel;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

 class SpriteButton extends JButton {
   /**
    * Selects which sprite buildIcons loads (0 to 3); the constructor overwrites the -1 default
    * before buildIcons reads it.
    */
   private byte state = -1;
   private Image image = null;
   /**
    * Loaded only in case 1 and sliced with the main sprite's tile size, so it must share that
    * sprite's layout.
    */
   private Image altImage = null;
   /**
    * Stored normal-style icons, filled only by the second slicing pass and read by setStyle.
    */
   private ImageIcon normalIcon = null;
   private ImageIcon rolloverIcon = null;
   private ImageIcon rolloverSelectedIcon = null;
   private ImageIcon disabledIcon = null;

   /**
    * Stored icons for style 6, cut from altImage the same way.
    */
   private ImageIcon altNormalIcon = null;
   private ImageIcon altRolloverIcon = null;
   private ImageIcon altRolloverSelectedIcon = null;
   private ImageIcon altDisabledIcon = null;
   private int tileWidth = 0;
   private int tileHeight = 0;
   final WindowTitleBar titleBar;

   public SpriteButton(WindowTitleBar titleBar, byte state) {
    this.titleBar = titleBar;
     this.state = state;
     buildIcons();
   }

   private void buildIcons() {
    // Read once, so the whole build follows one value of the flag; at 0 each switch case loads
    // only its own sprite.
    int flag = ComboState.flowFlag;
     try {
       // Rollover icons show only when rollover is enabled, and the empty border leaves the tile
       // image as the button's whole face.
       this.setRolloverEnabled(true);
       this.setBorder(BorderFactory.createEmptyBorder());
       switch (state) {
         case 0:
           image = ImageResources.loadImage(ImageResources.firstButtonSprite);
           if (flag == 0)
              break;
         case 1:

           image = ImageResources.loadImage(ImageResources.secondButtonSprite);
           altImage = ImageResources.loadImage(ImageResources.secondButtonAltSprite);
           if (flag == 0)
              break;
         case 2:
           image = ImageResources.loadImage(ImageResources.thirdButtonSprite);
           if (flag == 0)
             break;
         case 3:
           image = ImageResources.loadImage(ImageResources.fourthButtonSprite);
           break;

       }

       // States other than 1 put their tiles straight onto the button; state 1 skips this block
       // and builds the stored sets below.
       if (image != null && state != 1) {
         // Example: a 100 by 20 sprite gives 20 by 20 tiles, tile n copied from x = 20n to
         // 20(n+1); x 80 to 100 is never copied.
         tileWidth = image.getWidth(null) / 5; // the sprite is five tiles
         // wide; the first four are used as icon states
         // each tile spans the full sprite height
         tileHeight = image.getHeight(null);
         // TYPE_INT_RGB has no alpha channel, so any transparent sprite pixels show the buffer's
         // initial black.
         BufferedImage buffer = new BufferedImage(tileWidth, tileHeight,
             BufferedImage.TYPE_INT_RGB);
         buffer.getGraphics().drawImage(image, 0, 0, tileWidth, tileHeight, 0,
                                        0, tileWidth, tileHeight,
                                        null);
         this.setIcon(new ImageIcon(buffer));

         buffer = new BufferedImage(tileWidth, tileHeight,
                                    BufferedImage.TYPE_INT_RGB);
         buffer.getGraphics().drawImage(image, 0, 0, tileWidth, tileHeight,
                                        tileWidth, 0,
                                        (tileWidth * 2), tileHeight, null);
         this.setRolloverIcon(new ImageIcon(buffer));

         buffer = new BufferedImage(tileWidth, tileHeight,
                                    BufferedImage.TYPE_INT_RGB);
         buffer.getGraphics().drawImage(image, 0, 0, tileWidth, tileHeight,
                                        (tileWidth * 2), 0,
                                        (tileWidth * 3), tileHeight, null);
         // The third tile serves as both the rollover-selected and the plain selected icon, and
         // the fourth below serves both disabled forms.
         this.setRolloverSelectedIcon(new ImageIcon(buffer));
         this.setSelectedIcon(new ImageIcon(buffer));

         buffer = new BufferedImage(tileWidth, tileHeight,
                                    BufferedImage.TYPE_INT_RGB);
         buffer.getGraphics().drawImage(image, 0, 0, tileWidth, tileHeight,
                                        (tileWidth * 3), 0,
                                        (tileWidth * 4), tileHeight, null);
         this.setDisabledIcon(new ImageIcon(buffer));
         this.setDisabledSelectedIcon(new ImageIcon(buffer));

         // Drops the sprite once its tiles are copied; with flag 0 the method ends here for states
         // 0, 2 and 3.
         image = null;
         if (flag == 0)
           return;
       }
       if (image == null) {
       }

       // Second pass, reached for state 1 with flag 0: the same four tiles go into fields instead
       // of onto the button, so setStyle can choose a set later.
       tileWidth = image.getWidth(null) / 5; // the sprite is five tiles
     // wide; the first four are used as icon states
     // each tile spans the full sprite height
     tileHeight = image.getHeight(null);
     BufferedImage buffer = new BufferedImage(tileWidth, tileHeight,
                                              BufferedImage.TYPE_INT_RGB);
     buffer.getGraphics().drawImage(image, 0, 0, tileWidth, tileHeight, 0,
                                    0, tileWidth, tileHeight, null);
     normalIcon = new ImageIcon(buffer);
     buffer = new BufferedImage(tileWidth, tileHeight,
                                BufferedImage.TYPE_INT_RGB);
     buffer.getGraphics().drawImage(image, 0, 0, tileWidth, tileHeight,
                                    tileWidth, 0,
                                    (tileWidth * 2), tileHeight, null);
     rolloverIcon = new ImageIcon(buffer);
     buffer = new BufferedImage(tileWidth, tileHeight,
                                BufferedImage.TYPE_INT_RGB);
     buffer.getGraphics().drawImage(image, 0, 0, tileWidth, tileHeight,
                                    (tileWidth * 2), 0,
                                    (tileWidth * 3), tileHeight, null);
     rolloverSelectedIcon = new ImageIcon(buffer);
     buffer = new BufferedImage(tileWidth, tileHeight,
                                BufferedImage.TYPE_INT_RGB);
     buffer.getGraphics().drawImage(image, 0, 0, tileWidth, tileHeight,
                                    (tileWidth * 3), 0,
                                    (tileWidth * 4), tileHeight, null);
     disabledIcon = new ImageIcon(buffer);
     image = null;
     // Same four-tile cut of altImage, giving the icons setStyle uses for style 6.
     BufferedImage altbuffer = new BufferedImage(tileWidth, tileHeight,
         BufferedImage.TYPE_INT_RGB);
     altbuffer.getGraphics().drawImage(altImage, 0, 0, tileWidth, tileHeight,
                                     0, 0, tileWidth, tileHeight,
                                     null);
     altNormalIcon = new ImageIcon(altbuffer);

     altbuffer = new BufferedImage(tileWidth, tileHeight,
                                BufferedImage.TYPE_INT_RGB);
     altbuffer.getGraphics().drawImage(altImage, 0, 0, tileWidth, tileHeight,
                                    tileWidth, 0,
                                    (tileWidth * 2), tileHeight, null);
     altRolloverIcon = new ImageIcon(altbuffer);

     altbuffer = new BufferedImage(tileWidth, tileHeight,
                                BufferedImage.TYPE_INT_RGB);
     altbuffer.getGraphics().drawImage(altImage, 0, 0, tileWidth, tileHeight,
                                    (tileWidth * 2), 0,
                                    (tileWidth * 3), tileHeight, null);
     altRolloverSelectedIcon = new ImageIcon(altbuffer);

     altbuffer = new BufferedImage(tileWidth, tileHeight,
                                BufferedImage.TYPE_INT_RGB);
     altbuffer.getGraphics().drawImage(altImage, 0, 0, tileWidth, tileHeight,
                                       (tileWidth * 3), 0,
                                       (tileWidth * 4), tileHeight, null);
     altDisabledIcon = new ImageIcon(altbuffer);



     altImage = null;

    } catch (Exception e) {
      // Any failure while loading or slicing is printed and swallowed, leaving whatever icons were
      // already set.
      e.printStackTrace();
    }


   }

   /**
    * Style 6 selects the alternate set and every other value selects the normal set; both sets are
    * filled only by the second pass of buildIcons.
    */
   public void setStyle(int nStyle) {
    try {
      this.setIcon(nStyle == 6 ? altNormalIcon : normalIcon);
      this.setRolloverIcon((nStyle == 6 ? altRolloverIcon : rolloverIcon));
      this.setRolloverSelectedIcon((nStyle == 6 ? altRolloverSelectedIcon : rolloverSelectedIcon));
      // Selected reuses the rollover-selected tile, matching what the first pass sets for the
      // other states.
      this.setSelectedIcon((nStyle == 6 ? altRolloverSelectedIcon : rolloverSelectedIcon));
      this.setDisabledIcon((nStyle == 6 ? altDisabledIcon:disabledIcon));
      this.setDisabledSelectedIcon((nStyle == 6 ? altDisabledIcon:disabledIcon));
      this.repaint();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
