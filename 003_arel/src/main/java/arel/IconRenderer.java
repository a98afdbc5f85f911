/*
 * Draws the program's small images with Java2D on translucent canvases and turns each into a
 * ByteSlice or ByteBuffer through ImageConverter. The images are icons copied from bundled
 * pictures, text labels, item cards, title banners and empty fillers. One lazily built instance,
 * from getInstance, stores the shared GraphicsConfiguration and a blank 512x512 buffer in static
 * fields. Most static creators draw on that configuration and return null until the constructor
 * has set it; the title banners and 32-pixel graphics fetch their own. The start methods pass this
 * renderer and a texture, some with a table string, to loader threads, and the copy methods give a
 * texture a view of the blank buffer.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

public class IconRenderer implements Renderable {
  /**
   * Twelve strings built once when the class loads, each by running a literal through decryptChars
   * and then decryptString. Entry 0 is the suffix wrapText appends after cutting text. Entries 1
   * and 8 are keys passed to LanguageManager.translate, with entry 2 as the second argument. Entry
   * 3 is the font family of every title font, and entries 4 to 7 and 9 to 11 go to loader threads.
   * It must stay above titleFont, because static initializers run top to bottom and titleFont
   * reads entry 3.
   */
  private static final String[] encodedStrings = { 
      decryptString(decryptChars("")), decryptString(decryptChars("")),
      decryptString(decryptChars("")), decryptString(decryptChars("")),
      decryptString(decryptChars("")), decryptString(decryptChars("")),
      decryptString(decryptChars("")), decryptString(decryptChars("")),
      decryptString(decryptChars("")), decryptString(decryptChars("")),
      decryptString(decryptChars("")), decryptString(decryptChars(""))
  };
  
  /**
   * Fallback text used when the translation of entry 1 is null or only whitespace.
   */
  private static String defaultLabel = decryptString(decryptChars("")); 
  /**
   * Fallback text used when the translation of entry 8 is null or only whitespace.
   */
  private static String defaultTitle = decryptString(decryptChars("")); 

  /**
   * Set by the first getInstance call and returned by every later one.
   */
  private static IconRenderer instance = null;
  /**
   * Filled by the constructor from the default screen device; creators that read it while it is
   * still null throw a NullPointerException, which their catch turns into a null result.
   */
  private static GraphicsConfiguration graphicsConfig = null; 
  /**
   * White with alpha 77 of 255, roughly 30 percent opaque.
   */
  private static Color overlayColor = new Color(255, 255, 255, 77); 
  /**
   * Bold (style 1 is Font.BOLD) 22-point font; the title banner shrink loops replace it with
   * smaller sizes, and the shrunk size stays in this static field for later calls.
   */
  private static Font titleFont = new Font(encodedStrings[3], 1, 22); 
  /**
   * Pixels of the blank 512x512 backdrop made once in the constructor; the copy methods hand out
   * duplicates, so each texture gets its own position and limit over the same content.
   */
  private static ByteBuffer cachedBuffer = null;

  /**
   * Copies the bundled left picture onto a 128x64 canvas (transparency 3 is TRANSLUCENT) at x 14,
   * y 0, at its own size, so anything wider than 114 or taller than 64 pixels is clipped at the
   * edge. Any failure, including a null graphicsConfig or an unreadable resource, prints the stack
   * trace and returns null.
   */
  private static ByteSlice createLeftIcon() {
    try {
      BufferedImage iconImage = IconRenderer.graphicsConfig.createCompatibleImage(128, 64, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      BufferedImage sourceImg = ImageIO.read((ImageResources.getResource(ImageResources.leftIcon))); 
      g2d.drawImage(sourceImg, 14, 0, sourceImg.getWidth(null), sourceImg.getHeight(null), null); 
      sourceImg = null; 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Draws the alternate banner picture at x 9 with its own width but its height forced to 64,
   * stretching or squashing it vertically to fill the canvas.
   */
  private static ByteSlice createBannerIconAlt() {
    try {
      BufferedImage iconImage = IconRenderer.graphicsConfig.createCompatibleImage(128, 64, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      BufferedImage sourceImg = ImageIO.read((ImageResources.getResource(ImageResources.bannerIconAlt))); 
      g2d.drawImage(sourceImg, 9, 0, sourceImg.getWidth(null), 64, null); 
      sourceImg = null; 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  private static ByteSlice createCenteredIcon() {
    try {
      BufferedImage iconImage = IconRenderer.graphicsConfig.createCompatibleImage(128, 64, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      BufferedImage sourceImg = ImageIO.read((ImageResources.getResource(ImageResources.centeredIcon))); 
      // Centres on the source's own size, so a 100x40 picture gives x 14 and y 12; the draw below
      // still forces the height to 64, so y comes from the native height while the drawn height is
      // fixed.
      int x = (128 - sourceImg.getWidth()) / 2; 
      int y = (64 - sourceImg.getHeight()) / 2; 
      g2d.drawImage(sourceImg, x, y, sourceImg.getWidth(null), 64, null); 
      sourceImg = null; 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Draws the wide picture at x 24 with its own width and a forced height of 64, which leaves 104
   * pixels before the right edge.
   */
  private static ByteSlice createWideIcon() {
    try {
      BufferedImage iconImage = IconRenderer.graphicsConfig.createCompatibleImage(128, 64, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      BufferedImage sourceImg = ImageIO.read((ImageResources.getResource(ImageResources.wideIcon))); 
      g2d.drawImage(sourceImg, 24, 0, sourceImg.getWidth(null), 64, null); 
      sourceImg = null; 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Fills a 64x64 canvas with the small picture, scaled first with hint 16
   * (Image.SCALE_AREA_AVERAGING) and then drawn at exactly 64x64, so any aspect ratio becomes
   * square.
   */
  private static ByteSlice createSmallIcon() {
    try {
      BufferedImage iconImage = IconRenderer.graphicsConfig.createCompatibleImage(64, 64, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      BufferedImage sourceImg = ImageIO.read((ImageResources.getResource(ImageResources.smallIcon))); 
      Image scaledImg = sourceImg.getScaledInstance(64, 64, 16); 
      g2d.drawImage(scaledImg, 0, 0, 64, 64, null); 
      sourceImg = null; 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Draws one line of text, cut by wrapText to fit, into a 128x16 strip and returns its pixel
   * buffer. A heading uses boldLabelFont and a 77-pixel inset instead of labelFont and 55, split
   * evenly between both sides. Unlike renderLabel, a null text is not replaced with an empty one
   * here.
   */
  public ByteBuffer renderShortLabel(String text, boolean isHeading) {
    try {
      BufferedImage labelImage = IconRenderer.graphicsConfig.createCompatibleImage(128, 16, 3); 
      Graphics2D g2d = labelImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, 
                           RenderingHints.VALUE_TEXT_ANTIALIAS_ON); 
      g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, 
                           RenderingHints.VALUE_STROKE_NORMALIZE); 
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, 128, 16); 
      
      Font font = labelFont; 
      if (isHeading) {
        font = boldLabelFont; 
      }
      g2d.setFont(font); 
      g2d.setColor(textColor); 
      
      int offset = 55; 
      if (isHeading) {
        offset = 77; 
      }
      
      FontMetrics fm = g2d.getFontMetrics(font); 
      String wrappedText = wrapText(text, labelBounds.width - offset, fm); 
      int textWidth = fm.stringWidth(wrappedText); 
      // Centres inside the inset box: with labelBounds at x 0 and width 128, a 40-pixel
      // non-heading label gets x = 0 + 27 + (73 - 40) / 2 = 43.
      int x = labelBounds.x + offset / 2 + (labelBounds.width - offset - textWidth) / 2; 
      
      // With labelBounds.y at 0 the baseline is 3 pixels above the bottom of the 16-pixel strip.
      g2d.drawString(wrappedText, x, labelBounds.y + 13); 
      
      ByteSlice result = ImageConverter.toByteSlice(labelImage, true); 
      labelImage = null; 
      return result.getBuffer();
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Renders banner text into a 512x64 strip using bannerFont and bannerBounds; a null text becomes
   * empty, and wrapText returns an empty text unchanged with no suffix.
   */
  public ByteBuffer renderLabel(String text) {
    try {
      BufferedImage labelImage = IconRenderer.graphicsConfig.createCompatibleImage(512, 64, 3); 
      Graphics2D g2d = labelImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, 
                           RenderingHints.VALUE_TEXT_ANTIALIAS_ON); 
      g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, 
                           RenderingHints.VALUE_STROKE_NORMALIZE); 
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, 512, 64); 
      g2d.setFont(bannerFont); 
      
      if (text == null) {
        text = ""; 
      }
      
      FontMetrics fm = g2d.getFontMetrics(bannerFont); 
      String wrappedText = wrapText(text, bannerBounds.width - 120, fm); 
      int textWidth = fm.stringWidth(wrappedText); 
      // Text is cut to bannerBounds.width - 120 but centred in a box 60 narrower than the bounds
      // and starting 30 in: for x 0, width 512 and 200 pixels of text, x = 30 + (452 - 200) / 2 =
      // 156.
      int x = bannerBounds.x + 30 + (bannerBounds.width - 60 - textWidth) / 2; 
      
      g2d.setColor(textColor); 
      g2d.drawString(wrappedText, x, bannerBounds.y + 28); 
      
      ByteSlice result = ImageConverter.toByteSlice(labelImage, true); 
      labelImage = null; 
      return result.getBuffer();
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Works like renderShortLabel but always uses labelFont in white. It lays out against
   * subtitleBounds with a 24-pixel left inset, a 12-pixel right inset and a baseline 14 below the
   * top of the bounds.
   */
  public ByteBuffer renderLabelAlt(String text, boolean isHeading) {
    try {
      BufferedImage labelImage = IconRenderer.graphicsConfig.createCompatibleImage(128, 16, 3); 
      Graphics2D g2d = labelImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, 
                           RenderingHints.VALUE_TEXT_ANTIALIAS_ON); 
      g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, 
                           RenderingHints.VALUE_STROKE_NORMALIZE); 
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, 128, 16); 
      
      Font font = labelFont; 
      g2d.setFont(font); 
      g2d.setColor(Color.WHITE); 
      
      int offset = 24; 
      FontMetrics fm = g2d.getFontMetrics(font); 
      String wrappedText = wrapText(text, subtitleBounds.width - offset - 12, fm); 
      int textWidth = fm.stringWidth(wrappedText); 
      // For subtitleBounds at x 0 and width 128 the usable width is 92, so 50 pixels of text gives
      // x = 0 + 24 + (92 - 50) / 2 = 45.
      int x = subtitleBounds.x + offset + 
              (subtitleBounds.width - offset - 12 - textWidth) / 2; 
      
      g2d.drawString(wrappedText, x, subtitleBounds.y + 14); 
      
      ByteSlice result = ImageConverter.toByteSlice(labelImage, true); 
      labelImage = null; 
      return result.getBuffer();
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Composes a 128x64 item card from an optional 20x20 type icon and the item name, then either a
   * translated hint when selected or a framed item picture. When GlTexture.created is 0, a
   * selected card is returned right after the hint and never gets the picture. Otherwise it is
   * returned after the first hint line, if there is one. The type-icon sheet is read from the
   * bundled resource on every call.
   */
  public ByteBuffer renderItemCard(String text, Image itemImage, byte itemType, boolean isSelected) {
    // Copied once; every branch below tests this copy.
    int debugFlag = GlTexture.created; 
    try {
      BufferedImage cardImage = IconRenderer.graphicsConfig.createCompatibleImage(128, 64, 3); 
      Graphics2D g2d = cardImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, 
                           RenderingHints.VALUE_TEXT_ANTIALIAS_ON); 
      g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, 
                           RenderingHints.VALUE_STROKE_NORMALIZE); 
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, 128, 64); 
      
      Font font = itemFont; 
      g2d.setFont(font); 
      g2d.setColor(accentColor); 
      
      // textY is the x position of the type icon and, after the shift below, of the name; textX is
      // the width taken off labelBounds.width before the name is wrapped.
      int textX = 34; 
      int textY = 16; 
      int y = 8; 
      
      FontMetrics fm = g2d.getFontMetrics(font); 
      if (text == null) {
        text = ""; 
      }
      
      BufferedImage sheet = null; 
      BufferedImage iconImg = ImageIO.read((ImageResources.getResource(ImageResources.itemTypeIcons))); 
      
      // Types 0, 1 and 2 pick the 20x20 cells at x 20, 40 and 0 of the sheet's top row; any other
      // type leaves sheet null and no icon is drawn.
      switch (itemType) {
        case 0: 
          sheet = iconImg.getSubimage(20, 0, 20, 20); 
          break;
        case 1: 
          sheet = iconImg.getSubimage(40, 0, 20, 20); 
          break;
        case 2: 
          sheet = iconImg.getSubimage(0, 0, 20, 20); 
          break;
      }
      iconImg = null; 
      
      // The icon sits at (16, 8), and the name then moves 22 pixels right to x 38 and loses 22
      // more pixels of width, 56 in all.
      if (sheet != null) {
        g2d.drawImage(sheet, textY, y, 20, 20, null); 
        textY += 22; 
        textX += 22; 
      }
      
      sheet = null; 
      String wrappedText = wrapText(text, labelBounds.width - textX, fm); 
      // Name baseline at y 22, beside the icon that spans y 8 to 28.
      g2d.drawString(wrappedText, textY, y + 14); 
      
      if (isSelected) {
        g2d.setFont(glyphFont); 
        g2d.setColor(accentColor); 
        String hintText = LanguageManager.getInstance()
            .translate(encodedStrings[1], encodedStrings[2]); 
        if (hintText == null || hintText.trim().length() == 0) {
          hintText = defaultLabel; 
        }
        
        TextWrapper wrapper = TextWrapper.getInstance(); 
        String[] lines = wrapper.wrap(hintText, labelBounds.width, font)
            .split("\n"); 
        // Keeps at most two lines; the first baseline is y 40 and the second y 52.
        int lineCount = Math.min(Math.max(lines.length, 0), 2); 
        int lineY = y + 20; 
        
        for (int i = 0; i < lineCount; ++i) {
          // Centring measures each line with fm, which holds the metrics of itemFont.
          g2d.drawString(lines[i], labelBounds.x + (labelBounds.width - fm.stringWidth(lines[i])) / 2, lineY + 12); 
          lineY += 12; 
          if (debugFlag != 0) {
            ByteSlice result = ImageConverter.toByteSlice(cardImage, true); 
            cardImage = null; 
            return result.getBuffer();
          }
        }
        
        if (debugFlag == 0) {
          ByteSlice result = ImageConverter.toByteSlice(cardImage, true); 
          cardImage = null; 
          return result.getBuffer();
        }
      }
      
      // A missing picture falls back to the default item image, and its frame is drawn only when
      // GlTexture.created is nonzero; a supplied picture is always framed.
      if (itemImage == null) {
        itemImage = ImageResources.getImage(ImageResources.defaultItemImage); 
        if (debugFlag != 0) {
          g2d.setColor(Theme.borderColor); 
          g2d.drawRect(16, 30, 34, 28); 
        }
      } else {
        g2d.setColor(Theme.borderColor); 
        g2d.drawRect(16, 30, 34, 28); 
      }
      if (itemImage != null) {
        // The 33x27 picture starts one pixel inside the frame's top-left corner at (16, 30) and
        // ends on the frame's right and bottom lines.
        g2d.drawImage(itemImage, 17, 31, 33, 27, null); 
      }
      
      itemImage = null; 
      ByteSlice result = ImageConverter.toByteSlice(cardImage, true); 
      cardImage = null; 
      return result.getBuffer();
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Follows the same steps as renderItemCard with the layout shifted right. The type icon sits at
   * (28, 8), and the name sits at x 28, or at x 50 after an icon. The name width is
   * labelBounds.width - 54, or - 76 after an icon. Hint lines are inset 16 pixels on each side,
   * and the picture frame sits at (27, 29).
   */
  public ByteBuffer renderItemCardAlt(String text, Image itemImage, byte itemType, boolean isSelected) {
    int debugFlag = GlTexture.created; 
    try {
      BufferedImage cardImage = IconRenderer.graphicsConfig.createCompatibleImage(128, 64, 3); 
      Graphics2D g2d = cardImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, 
                           RenderingHints.VALUE_TEXT_ANTIALIAS_ON); 
      g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, 
                           RenderingHints.VALUE_STROKE_NORMALIZE); 
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, 128, 64); 
      
      Font font = itemFont; 
      g2d.setFont(font); 
      g2d.setColor(accentColor); 
      
      int textX = 54; 
      int textY = 28; 
      int y = 8; 
      
      FontMetrics fm = g2d.getFontMetrics(font); 
      if (text == null) {
        text = ""; 
      }
      
      BufferedImage sheet = null; 
      BufferedImage iconImg = ImageIO.read((ImageResources.getResource(ImageResources.itemTypeIcons))); 
      
      switch (itemType) {
        case 0: 
          sheet = iconImg.getSubimage(20, 0, 20, 20); 
          break;
        case 1: 
          sheet = iconImg.getSubimage(40, 0, 20, 20); 
          break;
        case 2: 
          sheet = iconImg.getSubimage(0, 0, 20, 20); 
          break;
      }
      iconImg = null; 
      
      if (sheet != null) {
        g2d.drawImage(sheet, textY, y, 20, 20, null); 
        textY += 22; 
        textX += 22; 
      }
      
      sheet = null; 
      String wrappedText = wrapText(text, labelBounds.width - textX, fm); 
      g2d.drawString(wrappedText, textY, y + 14); 
      
      if (isSelected) {
        g2d.setFont(glyphFont); 
        g2d.setColor(accentColor); 
        String hintText = LanguageManager.getInstance()
            .translate(encodedStrings[1], encodedStrings[2]); 
        if (hintText == null || hintText.trim().length() == 0) {
          hintText = defaultLabel; 
        }
        
        TextWrapper wrapper = TextWrapper.getInstance(); 
        // The hint is wrapped to 32 pixels less than labelBounds, so the centred lines below stay
        // within the 16-pixel margins.
        String[] lines = wrapper.wrap(hintText, labelBounds.width - 32, 
                                      font).split("\n"); 
        int lineCount = Math.min(Math.max(lines.length, 0), 2); 
        int lineY = y + 20; 
        
        for (int i = 0; i < lineCount; ++i) {
          g2d.drawString(lines[i], labelBounds.x + 16 + 
                         (labelBounds.width - 32 - fm.stringWidth(lines[i])) / 2, 
                         lineY + 12); 
          lineY += 12; 
          if (debugFlag != 0) {
            ByteSlice result = ImageConverter.toByteSlice(cardImage, true); 
            cardImage = null; 
            return result.getBuffer();
          }
        }
        
        if (debugFlag == 0) {
          ByteSlice result = ImageConverter.toByteSlice(cardImage, true); 
          cardImage = null; 
          return result.getBuffer();
        }
      }
      
      if (itemImage == null) {
        itemImage = ImageResources.getImage(ImageResources.defaultItemImage); 
        if (debugFlag != 0) {
          g2d.setColor(Theme.borderColor); 
          g2d.drawRect(27, 29, 34, 28); 
        }
      } else {
        g2d.setColor(Theme.borderColor); 
        g2d.drawRect(27, 29, 34, 28); 
      }
      if (itemImage != null) {
        g2d.drawImage(itemImage, 28, 30, 33, 27, null); 
      }
      
      itemImage = null; 
      ByteSlice result = ImageConverter.toByteSlice(cardImage, true); 
      cardImage = null; 
      return result.getBuffer();
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Returns the pixels of a fully transparent 64x16 image.
   */
  public ByteBuffer renderEmptyBuffer() {
    try {
      BufferedImage emptyImage = IconRenderer.graphicsConfig.createCompatibleImage(64, 16, 3); 
      Graphics2D g2d = emptyImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, 
                           RenderingHints.VALUE_TEXT_ANTIALIAS_ON); 
      g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, 
                           RenderingHints.VALUE_STROKE_NORMALIZE); 
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, 64, 16); 
      
      ByteSlice result = ImageConverter.toByteSlice(emptyImage, true); 
      emptyImage = null; 
      return result.getBuffer();
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Builds a prefix of text one character at a time and stops after the first character that
   * brings its width to maxWidth or more, so the result can be slightly wider than maxWidth. If
   * any text was dropped, table entry 0 is appended. Empty text comes back unchanged, and a null
   * text makes text.length() throw, so the catch returns null. When GlTexture.created is nonzero
   * the loop ends after the first character and adds the suffix if that character has any width.
   */
  private String wrapText(String text, int maxWidth, FontMetrics fm) {
    int debugFlag = GlTexture.created; 
    String currentLine = ""; 
    try {
      for (int i = 0; i < text.length(); ++i) {
        currentLine += text.charAt(i); 
        int lineWidth = fm.stringWidth(currentLine); 
        if (debugFlag != 0) {
          if (lineWidth != 0) {
            currentLine += encodedStrings[0]; 
          }
          return currentLine;
        }
        // With maxWidth 30 and 8-pixel characters, three characters measure 24 and the fourth
        // brings the width to 32, so four are kept before the suffix.
        if (lineWidth >= maxWidth) {
          break;
        }
      }
      
      // Text was cut short: append the truncation suffix
      if (currentLine.compareTo(text) != 0) {
        currentLine += encodedStrings[0]; 
      }
      return currentLine;
    } catch (Exception ex) {
      // Any other failure while measuring also returns the original text uncut.
      return text; 
    }
  }

  /**
   * Sets the antialiasing, rendering-speed and bicubic interpolation hints that every canvas here
   * starts with; the label and card methods add text hints on top.
   */
  private static void enableRenderHints(Graphics2D g2d) {
    try {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
                           RenderingHints.VALUE_ANTIALIAS_ON); 
      g2d.setRenderingHint(RenderingHints.KEY_RENDERING, 
                           RenderingHints.VALUE_RENDER_SPEED); 
      g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, 
                           RenderingHints.VALUE_INTERPOLATION_BICUBIC); 
    } catch (Exception ex) {
      ex.printStackTrace(); 
    }
  }

  /**
   * Package-level entry points, each forwarding to one private creator; bannerImage goes to
   * createBannerIcon and iconImage goes to createBannerIconAlt. Each call returns a freshly drawn
   * ByteSlice, or null on failure.
   */
  static ByteSlice stripeImage() {
    return createStripeImage(); 
  }
  
  static ByteSlice footerImage() {
    return createFooterImage(); 
  }
  
  static ByteSlice backdropImage() {
    return createBackdropImage(); 
  }
  
  static ByteSlice bannerImage() {
    return createBannerIcon(); 
  }
  
  static ByteSlice iconImage() {
    return createBannerIconAlt(); 
  }
  
  static ByteSlice centeredImage() {
    return createCenteredIcon(); 
  }
  
  static ByteSlice wideImage() {
    return createWideIcon(); 
  }
  
  static ByteSlice smallImage() {
    return createSmallIcon(); 
  }
  
  static ByteSlice titleImage() {
    return createTitleBanner(); 
  }
  
  static ByteSlice smallBannerImage() {
    return createSmallBanner(); 
  }
  
  static ByteSlice titleImageAlt() {
    return createTitleBannerAlt(); 
  }
  
  static ByteSlice iconGraphicAlt() {
    return createIconGraphicAlt(); 
  }
  
  static ByteSlice iconGraphic() {
    return createIconGraphic(); 
  }

  static ByteSlice squareImage() {
    return createSquareIcon(); 
  }

  static ByteSlice leftImage() {
    return createLeftIcon(); 
  }

  /**
   * Builds a 32x32 icon from its own default-screen configuration, so it does not depend on
   * getInstance. The picture is scaled to 32x32 by area averaging, then drawn at 30x30 from (1,
   * 1), which leaves a transparent one-pixel border.
   */
  private static ByteSlice createIconGraphic() {
    try {
      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment(); 
      GraphicsConfiguration gc = ge.getDefaultScreenDevice().getDefaultConfiguration(); 
      BufferedImage iconImage = gc.createCompatibleImage(32, 32, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      BufferedImage sourceImg = ImageIO.read((ImageResources.getResource(ImageResources.iconGraphic))); 
      Image scaledImg = sourceImg.getScaledInstance(32, 32, 16); 
      g2d.drawImage(scaledImg, 1, 1, 30, 30, null); 
      sourceImg = null; 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Does the same as createIconGraphic, using the alternate picture.
   */
  private static ByteSlice createIconGraphicAlt() {
    try {
      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment(); 
      GraphicsConfiguration gc = ge.getDefaultScreenDevice().getDefaultConfiguration(); 
      BufferedImage iconImage = gc.createCompatibleImage(32, 32, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      BufferedImage sourceImg = ImageIO.read((ImageResources.getResource(ImageResources.iconGraphicAlt))); 
      Image scaledImg = sourceImg.getScaledInstance(32, 32, 16); 
      g2d.drawImage(scaledImg, 1, 1, 30, 30, null); 
      sourceImg = null; 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Draws a 512x128 banner with the title background at (82, 32) at its own size, then the
   * translated title centred in a 350-pixel box. The text is first measured at bold 20 point.
   * While it is wider than 350, the size drops by one and titleFont is replaced, so the last
   * shrunk font persists. When GlTexture.created is nonzero and shrinking is needed, the block is
   * left after one shrink without drawing text.
   */
  private static ByteSlice createTitleBanner() {
    int debugFlag = GlTexture.created; 
    try {
      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment(); 
      GraphicsConfiguration gc = ge.getDefaultScreenDevice().getDefaultConfiguration(); 
      BufferedImage bannerImage = gc.createCompatibleImage(512, 128, 3); 
      Graphics2D g2d = bannerImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, bannerImage.getWidth(), bannerImage.getHeight()); 
      
      int x = 82; 
      int y = 32; 
      int width = 350; 
      int height = 64; 
      
      Image img = ImageResources.getImage(ImageResources.titleBackground); 
      if (img != null) {
        g2d.drawImage(img, x, y, img.getWidth(null), img.getHeight(null), null); 
      }
      img = null; 
      
      g2d.getFont(); 
      int fontSize = 20; 
      Font testFont = new Font(encodedStrings[3], 1, fontSize); 
      FontMetrics fm = g2d.getFontMetrics(testFont); 
      
      // The text is drawn in titleFont, which may be smaller than the 20-point font just measured
      // if an earlier call shrank it.
      g2d.setFont(titleFont); 
      g2d.setColor(Color.white); 
      
      String text = LanguageManager.getInstance()
          .translate(encodedStrings[1], encodedStrings[2]); 
      if (text == null || text.trim().length() == 0) {
        text = defaultLabel; 
      }
      
      int textWidth = fm.stringWidth(text); 
      drawText: {
        while (textWidth > 350) {
          --fontSize; 
          titleFont = new Font(encodedStrings[3], 1, fontSize); 
          g2d.setFont(titleFont); 
          fm = g2d.getFontMetrics(titleFont); 
          textWidth = fm.stringWidth(text); 
          if (debugFlag != 0) break drawText; 
        }
        
        // For 300 pixels of text, textX = 82 + (350 - 300) / 2 = 107, and the baseline is 36 below
        // the box top, at y 68.
        int textX = textWidth <= 350 ? x + (350 - textWidth) / 2 : x; 
        int textY = y + 36; 
        g2d.drawString(text, textX, textY); 
      }
      
      ByteSlice result = ImageConverter.toByteSlice(bannerImage, true); 
      bannerImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Does the same as createTitleBanner but translates entry 8 and falls back to defaultTitle.
   */
  private static ByteSlice createTitleBannerAlt() {
    int debugFlag = GlTexture.created; 
    try {
      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment(); 
      GraphicsConfiguration gc = ge.getDefaultScreenDevice().getDefaultConfiguration(); 
      BufferedImage bannerImage = gc.createCompatibleImage(512, 128, 3); 
      Graphics2D g2d = bannerImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, bannerImage.getWidth(), bannerImage.getHeight()); 
      
      int x = 82; 
      int y = 32; 
      int width = 350; 
      int height = 64; 
      
      Image img = ImageResources.getImage(ImageResources.titleBackground); 
      if (img != null) {
        g2d.drawImage(img, x, y, img.getWidth(null), img.getHeight(null), null); 
      }
      img = null; 
      
      g2d.getFont(); 
      int fontSize = 20; 
      Font testFont = new Font(encodedStrings[3], 1, fontSize); 
      FontMetrics fm = g2d.getFontMetrics(testFont); 
      
      g2d.setFont(titleFont); 
      g2d.setColor(Color.white); 
      
      String text = LanguageManager.getInstance()
          .translate(encodedStrings[8], encodedStrings[2]); 
      if (text == null || text.trim().length() == 0) {
        text = defaultTitle; 
      }
      
      int textWidth = fm.stringWidth(text); 
      drawText: {
        while (textWidth > 350) {
          --fontSize; 
          titleFont = new Font(encodedStrings[3], 1, fontSize); 
          g2d.setFont(titleFont); 
          fm = g2d.getFontMetrics(titleFont); 
          textWidth = fm.stringWidth(text); 
          if (debugFlag != 0) break drawText; 
        }
        
        int textX = textWidth <= 350 ? x + (350 - textWidth) / 2 : x; 
        int textY = y + 36; 
        g2d.drawString(text, textX, textY); 
      }
      
      ByteSlice result = ImageConverter.toByteSlice(bannerImage, true); 
      bannerImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Fits the translated label into a 90-pixel box starting at x 16 on a 128x32 canvas, with the
   * baseline at y 20. It starts at bold 12 point and shrinks one point at a time through local
   * fonts, so titleFont is left untouched.
   */
  private static ByteSlice createSmallBanner() {
    int debugFlag = GlTexture.created; 
    try {
      BufferedImage bannerImage = IconRenderer.graphicsConfig.createCompatibleImage(128, 32, 3); 
      Graphics2D g2d = bannerImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, bannerImage.getWidth(), bannerImage.getHeight()); 
      
      int x = 16; 
      int y = 0; 
      int width = 90; 
      int height = 32; 
      
      String text = LanguageManager.getInstance()
          .translate(encodedStrings[1], encodedStrings[2]); 
      if (text == null || text.trim().length() == 0) {
        text = defaultLabel; 
      }
      
      int fontSize = 12; 
      Font testFont = new Font(encodedStrings[3], 1, fontSize); 
      FontMetrics fm = g2d.getFontMetrics(testFont); 
      g2d.setFont(testFont); 
      g2d.setColor(Color.white); 
      
      int textWidth = fm.stringWidth(text); 
      drawText: {
        while (textWidth > width) {
          --fontSize; 
          Font smallerFont = new Font(encodedStrings[3], 1, fontSize); 
          g2d.setFont(smallerFont); 
          fm = g2d.getFontMetrics(smallerFont); 
          textWidth = fm.stringWidth(text); 
          if (debugFlag != 0) break drawText; 
        }
        
        // For 80 pixels of text, textX = 16 + (90 - 80) / 2 = 21.
        int textX = textWidth <= width ? x + (width - textWidth) / 2 : x; 
        int textY = y + 20; 
        g2d.drawString(text, textX, textY); 
      }
      
      ByteSlice result = ImageConverter.toByteSlice(bannerImage, true); 
      bannerImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Copies the square picture at its own size onto a 128x128 canvas at (14, 18).
   */
  private static ByteSlice createSquareIcon() {
    try {
      BufferedImage iconImage = IconRenderer.graphicsConfig.createCompatibleImage(128, 128, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      BufferedImage sourceImg = ImageIO.read((ImageResources.getResource(ImageResources.squareIcon))); 
      g2d.drawImage(sourceImg, 14, 18, sourceImg.getWidth(null), sourceImg.getHeight(null), null); 
      sourceImg = null; 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Draws the banner picture at x 9 with its own width and its height forced to 64.
   */
  private static ByteSlice createBannerIcon() {
    try {
      BufferedImage iconImage = IconRenderer.graphicsConfig.createCompatibleImage(128, 64, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      BufferedImage sourceImg = ImageIO.read((ImageResources.getResource(ImageResources.bannerIcon))); 
      g2d.drawImage(sourceImg, 9, 0, sourceImg.getWidth(null), 64, null); 
      sourceImg = null; 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Reads the backdrop picture first, then stretches it into backdropBounds on a 512x512 canvas,
   * drawn one pixel narrower than the width of the bounds.
   */
  private static ByteSlice createBackdropImage() {
    try {
      BufferedImage sourceImg = ImageIO.read((ImageResources.getResource(ImageResources.backdrop))); 
      BufferedImage iconImage = IconRenderer.graphicsConfig.createCompatibleImage(512, 512, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      g2d.drawImage(sourceImg, backdropBounds.x, backdropBounds.y, backdropBounds.width - 1, backdropBounds.height, null); 
      sourceImg = null; 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Bottom-aligns the footer picture on a 256x128 canvas, so a 40-pixel-tall picture lands at y
   * 88. A null from getImage makes getHeight throw, and the method returns null.
   */
  private static ByteSlice createFooterImage() {
    try {
      BufferedImage iconImage = IconRenderer.graphicsConfig.createCompatibleImage(256, 128, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      Image sourceImg = ImageResources.getImage(ImageResources.footer); 
      g2d.drawImage(sourceImg, 0, 128 - sourceImg.getHeight(null), 
                    sourceImg.getWidth(null), sourceImg.getHeight(null), null); 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      sourceImg = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Fully transparent 512x512 image; its buffer is what the constructor stores in cachedBuffer.
   */
  private static ByteSlice createBlankBackdrop() {
    try {
      BufferedImage iconImage = IconRenderer.graphicsConfig.createCompatibleImage(512, 512, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, 512, 512); 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  /**
   * Fully transparent 2048x64 image, reached through stripeImage.
   */
  private static ByteSlice createStripeImage() {
    try {
      BufferedImage iconImage = IconRenderer.graphicsConfig.createCompatibleImage(2048, 64, 3); 
      Graphics2D g2d = iconImage.createGraphics(); 
      enableRenderHints(g2d);
      g2d.setColor(new Color(0, 0, 0, 0)); 
      g2d.fillRect(0, 0, iconImage.getWidth(), iconImage.getHeight()); 
      
      ByteSlice result = ImageConverter.toByteSlice(iconImage, true); 
      iconImage = null; 
      return result;
    } catch (Exception ex) {
      ex.printStackTrace(); 
      return null; 
    }
  }

  // Single-character strings get an extra XOR on their only character
  private static char[] decryptChars(String s) {
    // toCharArray gives a new array, which decryptString then overwrites in place.
    char[] chars = s.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x4f;
    }
    return chars;
  }

  /**
   * XORs each character in place with one of five constants chosen by its index modulo 5, then
   * returns the interned result.
   */
  private static String decryptString(char[] chars) {
    for (int i = 0; i < chars.length; ++i) {
      char c = chars[i];
      switch (i % 5) {
      case 0:
        chars[i] = (char) (c ^ 69);
        break;
      case 1:
        chars[i] = (char) (c ^ 62);
        break;
      case 2:
        chars[i] = (char) (c ^ 62);
        break;
      case 3:
        chars[i] = (char) (c ^ 113);
        break;
      default:
        chars[i] = (char) (c ^ 79);
        break;
      }
    }
    return new String(chars).intern();
  }

  /**
   * Runs through getInstance. It first takes the default screen configuration if none is set, then
   * builds the blank backdrop, which needs that configuration, so the two steps must keep this
   * order. Failures are swallowed: if createBlankBackdrop returns null, getBuffer throws and
   * cachedBuffer stays null.
   */
  private IconRenderer() {
    try {
      if (IconRenderer.graphicsConfig == null) {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice gd = ge.getDefaultScreenDevice();
        IconRenderer.graphicsConfig = gd.getDefaultConfiguration();
      }
      if (cachedBuffer == null) {
        ByteSlice slice = createBlankBackdrop();
        cachedBuffer = slice.getBuffer();
        slice = null;
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Creates the single instance on the first call.
   */
  public static IconRenderer getInstance() {
    if (IconRenderer.instance == null) {
      IconRenderer.instance = new IconRenderer();
    }
    return IconRenderer.instance;
  }

  /**
   * Each start method builds a loader around this renderer and the texture, some with a table
   * string, and starts it; any exception while doing so is dropped, so the caller gets no sign of
   * failure.
   */
  public void startStripeRender(GlTexture tex) {
    try {
      ModelLoader loader = new ModelLoader(this, encodedStrings[6], tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startTitleBannerRender(GlTexture tex) {
    try {
      LoaderTask loader = new LoaderTask(this, encodedStrings[5], tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startBannerRender(GlTexture tex) {
    try {
      BannerImageLoader loader = new BannerImageLoader(this, encodedStrings[10], tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  /**
   * Gives tex a duplicate of the cached blank buffer and marks it ready; with no cached buffer it
   * instead clears tex.dirty and sets no pixels.
   */
  public void copyBufferOrDisable(GlTexture tex) {
    try {
      if (cachedBuffer == null) {
        tex.dirty = false;
      } else {
        tex.pixels = cachedBuffer.duplicate();
        tex.ready = true;
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Does the same as copyBufferOrDisable.
   */
  public void copyBufferOrDisableAlt(GlTexture tex) {
    try {
      if (cachedBuffer == null) {
        tex.dirty = false;
      } else {
        tex.pixels = cachedBuffer.duplicate();
        tex.ready = true;
      }
    } catch (Exception ex) {
    }
  }

  public void startSmallBannerRender(GlTexture tex) {
    try {
      SmallBannerLoader loader = new SmallBannerLoader(this, encodedStrings[4], tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startIconPanelRender(GlTexture tex) {
    try {
      ResultLoader loader = new ResultLoader(this, tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startCardRender(GlTexture tex) {
    try {
      LoadWorker loader = new LoadWorker(this, tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startSmallIconRender(GlTexture tex) {
    try {
      DeviceLoadThread loader = new DeviceLoadThread(this, encodedStrings[11], tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startWideIconRender(GlTexture tex) {
    try {
      LoadThread loader = new LoadThread(this, encodedStrings[9], tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startFooterRender(GlTexture tex) {
    try {
      TokenFetchTask loader = new TokenFetchTask(this, encodedStrings[7], tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startCardAltRender(GlTexture tex) {
    try {
      IconTextureLoadTask loader = new IconTextureLoadTask(this, tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startBackdropRender(GlTexture tex) {
    try {
      // Passes entry 7, the same string that startFooterRender passes.
      ResultLoadThread loader = new ResultLoadThread(this, encodedStrings[7], tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startStatusRender(GlTexture tex) {
    try {
      LoadSettingsTask2 loader = new LoadSettingsTask2(this, tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startSquareIconRender(GlTexture tex) {
    try {
      SquareIconLoader loader = new SquareIconLoader(this, tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startLeftIconRender(GlTexture tex) {
    try {
      LoaderTask2 loader = new LoaderTask2(this, tex);
      loader.start();
    } catch (Exception ex) {
    }
  }

  public void startTitleAltRender(GlTexture tex) {
    try {
      TitleAltLoader loader = new TitleAltLoader(this, tex);
      loader.start();
    } catch (Exception ex) {
    }
  }
}
