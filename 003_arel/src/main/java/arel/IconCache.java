/*
 * Lazy singleton that hands out ImageIcons by size code, building each icon on its first
 * successful request and then reusing it. Two sprite sheets are read once, in the static
 * initializer: a small one cut into 12-pixel cells and a large one cut into 20-pixel cells. Icons
 * cut from the sheets live in static fields. Shadow, frame and default icons are instance fields
 * created on demand. Size codes 1 and 3 select large variants, and 0 or 2 select small ones. A
 * failed load or slice prints its stack trace, and the method returns null or the still-null cache
 * field, so a later call tries again.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class IconCache
{
  /**
   * Created on the first getInstance call; the constructor is private, so this is the only
   * instance.
   */
  private static IconCache instance = null;
  /**
   * Each sheet is a row of square cells, 12 pixels on the small sheet and 20 on the large. A sheet
   * stays null if reading it failed.
   */
  private static BufferedImage smallSheet = null;
  private static BufferedImage largeSheet = null;
  /**
   * Cache fields for sheet cells. Go by the methods rather than the names: for example, largeIcon
   * holds small-sheet cell 4 and smallIcon2 holds large-sheet cell 2.
   */
  private static ImageIcon smallShadowIcon = null;
  private static ImageIcon smallIcon = null;
  private static ImageIcon mediumIcon = null;
  private static ImageIcon largeIcon = null;
  private static ImageIcon smallDefaultIcon = null;
  private static ImageIcon smallDefaultIcon2 = null;
  private static ImageIcon smallIcon2 = null;
  private static ImageIcon largeIcon2 = null;
  private static ImageIcon largeIcon3 = null;
  private static ImageIcon largeIcon4 = null;
  private static ImageIcon largeDefaultIcon = null;
  private static ImageIcon largeIcon5 = null;
  private ImageIcon shadowIcon = null;
  private ImageIcon shadowBackground = null;
  private ImageIcon defaultIcon = null;
  private ImageIcon defaultSmall = null;
  private ImageIcon defaultMedium = null;
  private ImageIcon defaultIcon2 = null;
  private ImageIcon smallFrame = null;
  private ImageIcon mediumFrame = null;

  /**
   * Both reads share one try block, so a failure on the small sheet also leaves the large sheet
   * unread. Errors are dropped without a trace.
   */
  static
  {
    try
    {
      smallSheet = ImageIO.read(ResourceLoader.open(ResourceLoader.SMALL_ICON_SHEET));
      largeSheet = ImageIO.read(ResourceLoader.open(ResourceLoader.LARGE_ICON_SHEET));
    } catch (Exception e) {
    }
  }

  public static IconCache getInstance() {
    if (instance == null) {
      instance = new IconCache();
    }
    return instance;
  }

  private IconCache() {
  }

  /**
   * Returns a near-black, mostly opaque rectangle. Sizes 1 and 3 get 87x71, cached in
   * shadowBackground, and every other size gets 33x27, cached in shadowIcon; for example, size 2
   * yields the 33x27 one. The transparency argument 3 is Transparency.TRANSLUCENT, which lets the
   * alpha of 220 take effect.
   */
  public ImageIcon getShadowIcon(short size) {
    try {
      int width = 33;
      int height = 27;
      switch (size)
      {
      case 1:
      case 3:
        width = 87;
        height = 71;
        if (this.shadowBackground == null)
          try {
            BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(width, height, 3);

            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(30, 30, 30, 220));

            graphics.fillRect(0, 0, width, height);
            this.shadowBackground = new ImageIcon(image);
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        return this.shadowBackground;
      }
      if (this.shadowIcon == null) {
        try
        {
          BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(width, height, 3);

          Graphics2D graphics = image.createGraphics();
          graphics.setColor(new Color(30, 30, 30, 220));

          graphics.fillRect(0, 0, width, height);
          this.shadowIcon = new ImageIcon(image);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
      return this.shadowIcon;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Sizes 1 and 3 draw the medium default icon onto an 87x71 dark translucent canvas. Size 0 does
   * the same with the small default icon at 33x27. Any other size returns the default frame icon
   * loaded from resources. The default icons loaded here go into the same defaultMedium and
   * defaultSmall fields that getDefaultIcon fills, so whichever method runs first loads them for
   * both.
   */
  public ImageIcon getFrameIcon(short size) {
    try {
      int width = 33;
      int height = 27;
      switch (size)
      {
      case 3:
      case 1:
        width = 87;
        height = 71;
        if (this.mediumFrame == null)
          try {
            BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(width, height, 3);

            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(30, 30, 30, 220));

            graphics.fillRect(0, 0, width, height);
            if (this.defaultMedium == null)
            {
              this.defaultMedium = ResourceLoader.loadIcon(ResourceLoader.MEDIUM_DEFAULT_ICON);
            }
            // Passing a width and height scales the icon across the whole canvas, so the dark fill
            // shows only through the icon's transparent pixels.
            graphics.drawImage(this.defaultMedium.getImage(), 0, 0, width, height, null);
            this.mediumFrame = new ImageIcon(image);
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        return this.mediumFrame;
      case 0:
        if (this.smallFrame == null)
          try {
            BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(width, height, 3);

            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(30, 30, 30, 220));

            graphics.fillRect(0, 0, width, height);
            if (this.defaultSmall == null)
            {
              this.defaultSmall = ResourceLoader.loadIcon(ResourceLoader.SMALL_DEFAULT_ICON);
            }
            graphics.drawImage(this.defaultSmall.getImage(), 0, 0, width, height, null);
            this.smallFrame = new ImageIcon(image);
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        return this.smallFrame;
      }
      if (this.defaultIcon2 == null) {
        try {
          this.defaultIcon2 = ResourceLoader.loadIcon(ResourceLoader.DEFAULT_FRAME_ICON);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
      return this.defaultIcon2;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }return null;
  }

  /**
   * Loads each default icon once: the medium one for sizes 1 and 3, the small one for size 0, and
   * the general default for any other size. A failed load is printed and leaves the field null, so
   * the next call retries.
   */
  public ImageIcon getDefaultIcon(short size)
  {
    try
    {
      switch (size)
      {
      case 3:
      case 1:
        if (defaultMedium == null) {
          try {
            defaultMedium = ResourceLoader.loadIcon(ResourceLoader.MEDIUM_DEFAULT_ICON);
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
        return defaultMedium;
      case 0:
        if (this.defaultSmall == null) {
          try {
            this.defaultSmall = ResourceLoader.loadIcon(ResourceLoader.SMALL_DEFAULT_ICON);
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
        return this.defaultSmall;
      }
      if (this.defaultIcon == null) {
        try {
          this.defaultIcon = ResourceLoader.loadIcon(ResourceLoader.DEFAULT_ICON);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
      return this.defaultIcon;
    }
    catch (Exception e)
    {
      e.printStackTrace(); 
      } 
  return null;
  }

  /**
   * Returns cell 3 of the sheet for the size. That is x = 3 * 20 = 60 on the large sheet for size
   * 1 or 3, and x = 3 * 12 = 36 on the small sheet for size 0 or 2. For any other size no sheet is
   * chosen and the small branch runs: it returns smallDefaultIcon if that is already cached,
   * otherwise it prints an exception and returns null.
   */
  public ImageIcon getSheetIcon(short size)
  {
    try
    {
      BufferedImage sheet = null;
      int width = 0; int step = 0; int height = 0; int large = 0;
      ImageIcon icon = null;
      switch (size)
      {
      case 1:
      case 3:
        sheet = largeSheet;
        width = step = height = 20;
        large = 1;
        break;
      case 0:
      case 2:
        sheet = smallSheet;
        width = step = height = 12;
        large = 0;
      }

      if (large != 0) {
        if (largeDefaultIcon == null) {
          largeDefaultIcon = new ImageIcon(sheet.getSubimage(step * 3, 0, width, height));
        }
        icon = largeDefaultIcon;
      }
      else
      {
        if (smallDefaultIcon == null) {
          smallDefaultIcon = new ImageIcon(sheet.getSubimage(step * 3, 0, width, height));
        }
        icon = smallDefaultIcon;
      }
      return icon;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Cuts cell index 0, 1, 2, 4 or 5 from the sheet for the size, at x = step * index. For example,
   * index 4 gives x = 80 on the large sheet and x = 48 on the small one. Each index and sheet pair
   * has the same cache field that getButtonIcon uses for that cell, so the two methods share the
   * cut icons. Index 3 or any unlisted index returns null.
   */
  public ImageIcon getSheetButtonIcon(int index, short size) {
    try {
      BufferedImage sheet = null;
      int width = 0; int step = 0; int height = 0; int large = 0;
      ImageIcon icon = null;
      switch (size)
      {
      case 1:
      case 3:
        sheet = largeSheet;
        width = step = height = 20;
        large = 1;
        break;
      case 0:
      case 2:
        sheet = smallSheet;
        width = step = height = 12;
        large = 0;
      }

      switch (index) {
      case 4:
        if (large != 0) {
          if (largeIcon4 == null) {
            largeIcon4 = new ImageIcon(sheet.getSubimage(step * 4, 0, width, height));
          }
          icon = largeIcon4;
        }
        else {
          if (largeIcon == null) {
            largeIcon = new ImageIcon(sheet.getSubimage(step * 4, 0, width, height));
          }
          icon = largeIcon;
        }
        break;
      case 1:
        if (large != 0) {
          if (largeIcon3 == null) {
            largeIcon3 = new ImageIcon(sheet.getSubimage(step, 0, width, height));
          }
          icon = largeIcon3;
        }
        else {
          if (mediumIcon == null) {
            mediumIcon = new ImageIcon(sheet.getSubimage(step, 0, width, height));
          }
          icon = mediumIcon;
        }
        break;
      case 0:
        if (large != 0) {
          if (largeIcon2 == null) {
            largeIcon2 = new ImageIcon(sheet.getSubimage(step * 0, 0, width, height));
          }
          icon = largeIcon2;
        }
        else {
          if (smallIcon == null) {
            smallIcon = new ImageIcon(sheet.getSubimage(step * 0, 0, width, height));
          }
          icon = smallIcon;
        }
        break;
      case 2:
        if (large != 0) {
          if (smallIcon2 == null) {
            smallIcon2 = new ImageIcon(sheet.getSubimage(step * 2, 0, width, height));
          }
          icon = smallIcon2;
        }
        else {
          if (smallShadowIcon == null) {
            smallShadowIcon = new ImageIcon(sheet.getSubimage(step * 2, 0, width, height));
          }
          icon = smallShadowIcon;
        }
        break;
      case 5:
        if (large != 0) {
          if (largeIcon5 == null) {
            largeIcon5 = new ImageIcon(sheet.getSubimage(step * 5, 0, width, height));
          }
          icon = largeIcon5;
        }
        else {
          if (smallDefaultIcon2 == null) {
            smallDefaultIcon2 = new ImageIcon(sheet.getSubimage(step * 5, 0, width, height));
          }
          icon = smallDefaultIcon2;
        }
        break;
      }

      return icon;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Uses the same cells and cache fields as getSheetButtonIcon, at fixed offsets, but returns null
   * when the needed sheet failed to load. Any index other than 0, 1, 2 or 4 falls through to cell
   * 5; for example, index 3 at size 0 yields the small-sheet cell at x = 60. Sizes other than 1
   * and 3 all use the small sheet.
   */
  public ImageIcon getButtonIcon(short index, short size)
  {
    try {
      switch (size)
      {
      case 1:
      case 3:
        if (largeSheet == null) {
          return null;
        }
        switch (index) {
        case 0:
          if (largeIcon2 == null) {
            largeIcon2 = new ImageIcon(largeSheet.getSubimage(0, 0, 20, 20));
          }
          return largeIcon2;
        case 1:
          if (largeIcon3 == null) {
            largeIcon3 = new ImageIcon(largeSheet.getSubimage(20, 0, 20, 20));
          }
          return largeIcon3;
        case 2:
          if (smallIcon2 == null) {
            smallIcon2 = new ImageIcon(largeSheet.getSubimage(40, 0, 20, 20));
          }
          return smallIcon2;
        case 4:
          if (largeIcon4 == null) {
            largeIcon4 = new ImageIcon(largeSheet.getSubimage(80, 0, 20, 20));
          }
          return largeIcon4;
        }
        if (largeIcon5 == null) {
          largeIcon5 = new ImageIcon(largeSheet.getSubimage(100, 0, 20, 20));
        }
        return largeIcon5;
      }

      if (smallSheet == null) {
        return null;
      }
      switch (index) {
      case 0:
        if (smallIcon == null) {
          smallIcon = new ImageIcon(smallSheet.getSubimage(0, 0, 12, 12));
        }
        return smallIcon;
      case 1:
        if (mediumIcon == null) {
          mediumIcon = new ImageIcon(smallSheet.getSubimage(12, 0, 12, 12));
        }
        return mediumIcon;
      case 2:
        if (smallShadowIcon == null) {
          smallShadowIcon = new ImageIcon(smallSheet.getSubimage(24, 0, 12, 12));
        }
        return smallShadowIcon;
      case 4:
        if (largeIcon == null) {
          largeIcon = new ImageIcon(smallSheet.getSubimage(48, 0, 12, 12));
        }
        return largeIcon;
      }
      if (smallDefaultIcon2 == null) {
        smallDefaultIcon2 = new ImageIcon(smallSheet.getSubimage(60, 0, 12, 12));
      }
      return smallDefaultIcon2;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }return null;
  }

  /**
   * Returns cell 0, the same cached icon as getButtonIcon index 0, from the large sheet for size 1
   * or 3 and from the small sheet for every other size.
   */
  public ImageIcon getPanelIcon(short size)
  {
    try {
      switch (size)
      {
      case 1:
      case 3:
        if (largeSheet == null) {
          return null;
        }

        if (largeIcon2 == null) {
          largeIcon2 = new ImageIcon(largeSheet.getSubimage(0, 0, 20, 20));
        }
        return largeIcon2;
      }
      if (smallSheet == null) {
        return null;
      }

      if (smallIcon == null) {
        smallIcon = new ImageIcon(smallSheet.getSubimage(0, 0, 12, 12));
      }
      return smallIcon;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }return null;
  }
}
