/*
 * Renders the textures of a call interface with Java2D and hands them over as pixel ByteBuffers.
 * Most builders create a translucent image from the shared graphicsConfig, paint resource images
 * from ImageResources and text from LanguageManager.translate onto it, and end in
 * ImageBufferConverter.toTexture(image, true). The fill* methods run a builder or read a cached
 * buffer, store the result in a GlTexture's pixels and set ready; the start* methods pass the
 * target, this factory and sometimes a string to a separately started thread object. Static state
 * is shared by all of them: graphicsConfig, set by the constructor or loadCachedTextures, must
 * exist before most builders can create an image, and loadCachedTextures fills the atlas textures
 * that fillSmallTexture and fillLargeTexture read. Failures are caught almost everywhere, so a
 * builder returns null and a fill method that uses it then leaves its target unchanged rather than
 * throwing.
 */
package arel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import arel.ui.Theme;

/**
 * There is one shared instance, obtained through getInstance. Its instance methods and the static
 * builders work on the same static fields, and the start* methods pass this instance to each
 * thread object they create.
 */
public class TextureFactory implements CallView {
   /**
    * Fully transparent black (alpha 0). Each canvas is painted with it over its whole area before
    * anything else is drawn; renderCompactLabel paints it over one band only.
    */
   private static Color clearColor;
   /**
    * Taken from encodedStrings[5] in the static block. It replaces the text returned for key
    * encodedStrings[2] whenever that text is null or blank after trim, as in renderIconLabel,
    * makeBannerWide and makeMessageCard.
    */
   private static String fallbackLabel;
   /**
    * Used by makeBadgeCard and makeMediaTexture when the text for key encodedStrings[28] comes
    * back null or blank.
    */
   private static String fallbackTitle;
   /**
    * Created on the first getInstance call and returned by every later call.
    */
   private static TextureFactory instance;
   /**
    * Configuration of the default screen device. Builders call createCompatibleImage on it, so
    * while it is null each of them throws inside its own try, catches the exception and returns
    * null. Only the constructor and loadCachedTextures assign it.
    */
   private static GraphicsConfiguration graphicsConfig;
   /**
    * Translucent white with alpha 77 of 255.
    */
   private static Color panelBg;
   /**
    * Bold 22-point font (style 1 is Font.BOLD) in the family named by encodedStrings[4]. The
    * builders below use the same family when they construct their own bold fonts.
    */
   private static Font defaultFont;
   /**
    * Blank transparent 512x512 pixel buffer from makeBlankSmall. fillSmallBuffer and
    * fillSizedBuffer pass it through ImageBufferConverter.copy before storing it in a target. The
    * field is public, so code outside this class can reassign it.
    */
   public static ByteBuffer smallBuffer;
   /**
    * Blank transparent 1024x1024 counterpart of smallBuffer, filled by makeBlankLarge.
    * fillLargeBuffer serves it, and so does fillSizedBuffer when the larger side is from 513 to
    * 1024.
    */
   public static ByteBuffer largeBuffer;
   /**
    * The 512x512 canvas that loadCachedTextures draws the small atlas into. It stays referenced
    * after it has been converted into smallTexture.
    */
   private static BufferedImage atlasImage;
   /**
    * Texture of the small atlas, built once by loadCachedTextures. fillSmallTexture gives its
    * buffer to targets.
    */
   private static BufferWindow smallTexture;
   /**
    * Texture of the 1024x1024 large atlas, built once by loadCachedTextures and read by
    * fillLargeTexture.
    */
   private static BufferWindow largeTexture;
   /**
    * BADGE_IMAGE, decoded once by loadCachedTextures and reused on later calls.
    */
   private static BufferedImage baseImage;
   // Strings are stored XOR-encoded and decoded at class load.
   private static final String[] encodedStrings = {fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars(""))};

   static {
      // Java runs static initializers in source order, so encodedStrings is already filled when
      // this block reads entries 4 and 5. Placed above the array, those reads would hit a null
      // array and class loading would fail.
      clearColor = new Color(0, 0, 0, 0);
      fallbackLabel = encodedStrings[5];
      fallbackTitle = fromXorChars(toXorChars(""));
      instance = null;
      graphicsConfig = null;
      panelBg = new Color(255, 255, 255, 77);
      defaultFont = new Font(encodedStrings[4], 1, 22);
      smallBuffer = null;
      largeBuffer = null;
      atlasImage = null;
      smallTexture = null;
      largeTexture = null;
      baseImage = null;
   }

   /**
    * Creates the instance lazily on first use. That first call runs the constructor, which
    * prepares graphicsConfig and the two blank buffers before any caller can reach the fill
    * methods through the instance.
    */
   public static TextureFactory getInstance() {
      if (instance == null) {
         instance = new TextureFactory();
      }

      return instance;
   }

   /**
    * Fills only what is still null, so it works with loadCachedTextures in either order. One try
    * covers all three steps: a failure at any step ends construction silently and leaves the later
    * fields null.
    */
   private TextureFactory() {
      try {
         if (graphicsConfig == null) {
            // In a headless JVM this lookup throws HeadlessException. The catch below swallows it,
            // and every builder that relies on graphicsConfig then returns null.
            graphicsConfig = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                  .getDefaultConfiguration();
         }

         if (smallBuffer == null) {
            // If makeBlankSmall returns null, for example because graphicsConfig could not be
            // obtained, getBuffer throws here. The catch then ends the constructor, and
            // largeBuffer is never attempted.
            smallBuffer = makeBlankSmall().getBuffer();
            Object cleared = null;
         }

         if (largeBuffer == null) {
            largeBuffer = makeBlankLarge().getBuffer();
            Object cleared = null;
         }
      } catch (Exception e) {
      }
   }

   /**
    * Starts a ContactLookupThread with this factory, encodedStrings[26] and the target, and
    * returns without waiting; filling the target is left to that thread. Any exception from
    * creating or starting the thread is swallowed, so the caller gets no sign of failure and the
    * target stays as it was.
    */
   public void startHeaderLoad(GlTexture target) {
      try {
         new ContactLookupThread(this, encodedStrings[26], target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Same hand-off pattern, with an InitStateThread and encodedStrings[1].
    */
   public void startIconLoad(GlTexture target) {
      try {
         new InitStateThread(this, encodedStrings[1], target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Same hand-off pattern, with a LoadDataTask and encodedStrings[25].
    */
   public void startBannerLoad(GlTexture target) {
      try {
         new LoadDataTask(this, encodedStrings[25], target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Builds a new 128x32 outline texture on every call and stores its buffer in target. If
    * makeOutlineTexture returns null, getBuffer throws before the assignment, so neither pixels
    * nor ready change.
    */
   public void fillDefaultTexture(GlTexture target) {
      try {
         target.pixels = makeOutlineTexture().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Prepares the shared cache in a fixed order: graphicsConfig, baseImage, the small atlas, the
    * large atlas, then the two blank buffers. Each step runs only while its field is still null,
    * so a repeated call only redoes steps that failed or never ran. All steps share one try, so an
    * exception such as an unreadable resource stops every later step silently. fillSmallTexture
    * and fillLargeTexture depend on this method having succeeded.
    */
   public static void loadCachedTextures() {
      // The flag is read once into a local, so every test below sees the same value even if the
      // static flag changes during the call.
      boolean bypass = GlTexture.bypassFlag;

      try {
         if (graphicsConfig == null) {
            graphicsConfig = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                  .getDefaultConfiguration();
         }

         // With the flag false, BADGE_IMAGE is decoded only when baseImage is still null.
         BufferedImage cachedBase = baseImage;
         if (!bypass) {
            if (cachedBase == null) {
               // ImageIO.read returns null when no reader can decode the stream. baseImage can
               // then stay null, and this step repeats on the next call.
               cachedBase = ImageIO.read(ImageResources.open(ImageResources.BADGE_IMAGE));
               baseImage = cachedBase;
            }
         } else {
            baseImage = cachedBase;
         }

         // With the flag false, the small atlas is built only when smallTexture is still null. The
         // same local is then reused to test largeTexture.
         BufferWindow cachedTexture = smallTexture;
         if (!bypass) {
            if (cachedTexture == null) {
               // The message at encodedStrings[30] is logged before the build and
               // encodedStrings[32] after it, so a missing second message shows that the build
               // threw.
               VideoCallController.log(encodedStrings[30]);
               BufferedImage source = ImageIO.read(ImageResources.open(ImageResources.SMALL_ATLAS_IMAGE));
               // 512x512 canvas. Transparency value 3 is Transparency.TRANSLUCENT, which gives a
               // per-pixel alpha channel.
               atlasImage = graphicsConfig.createCompatibleImage(512, 512, 3);
               Graphics2D g = atlasImage.createGraphics();
               applyHints(g);
               g.setColor(clearColor);
               g.fillRect(0, 0, atlasImage.getWidth(), atlasImage.getHeight());
               // Scales the source into SMALL_ATLAS_RECT at one pixel less than the rectangle's
               // width; for a width of 256 the image is drawn 255 pixels wide.
               g.drawImage(source, SMALL_ATLAS_RECT.x, SMALL_ATLAS_RECT.y, SMALL_ATLAS_RECT.width - 1, SMALL_ATLAS_RECT.height, null);
               Object cleared = null;
               smallTexture = ImageBufferConverter.toTexture(atlasImage, true);
               Object released = null;
               VideoCallController.log(encodedStrings[32]);
            }

            // Switches the local to largeTexture, so the block below builds the large atlas only
            // when it is still missing.
            cachedTexture = largeTexture;
         }

         if (cachedTexture == null) {
            VideoCallController.log(encodedStrings[31]);
            // 1024x1024 canvas for the large atlas, bracketed by the log messages at
            // encodedStrings[31] and [33].
            BufferedImage canvas = graphicsConfig.createCompatibleImage(1024, 1024, 3);
            Graphics2D g = canvas.createGraphics();
            applyHints(g);
            g.setColor(clearColor);
            g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
            // Unlike the small atlas, this source fills LARGE_ATLAS_RECT at its full width.
            g.drawImage(ImageIO.read(ImageResources.open(ImageResources.LARGE_ATLAS_IMAGE)), LARGE_ATLAS_RECT.x, LARGE_ATLAS_RECT.y, LARGE_ATLAS_RECT.width, LARGE_ATLAS_RECT.height, null);
            Object cleared = null;
            largeTexture = ImageBufferConverter.toTexture(canvas, true);
            VideoCallController.log(encodedStrings[33]);
         }

         // Recreates the blank buffers only if they are still null. This covers a call to this
         // static method before getInstance, or after the constructor failed. The local is reused
         // for largeBuffer the same way as above.
         ByteBuffer cachedBuffer = smallBuffer;
         if (!bypass) {
            if (cachedBuffer == null) {
               smallBuffer = makeBlankSmall().getBuffer();
               Object cleared = null;
            }

            cachedBuffer = largeBuffer;
         }

         if (cachedBuffer == null) {
            largeBuffer = makeBlankLarge().getBuffer();
            Object cleared = null;
         }
      } catch (Exception e) {
      }
   }

   /**
    * Stores smallTexture's buffer straight into target, without the copy call that fillSmallBuffer
    * makes. Before loadCachedTextures has built smallTexture, this throws a NullPointerException
    * that is swallowed, so target stays unready.
    */
   public void fillSmallTexture(GlTexture target, boolean unused) {
      try {
         target.pixels = smallTexture.getBuffer();
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Same as fillSmallTexture, for largeTexture; a missing large atlas leaves target unchanged.
    */
   public void fillLargeTexture(GlTexture target, boolean unused) {
      try {
         target.pixels = largeTexture.getBuffer();
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Starts a NamedOutcomeLoader with encodedStrings[24]; startMenuLoad passes the same entry to a
    * different thread class.
    */
   public void startPanelLoad(GlTexture target) {
      try {
         new NamedOutcomeLoader(this, encodedStrings[24], target).start();
      } catch (Exception e) {
      }
   }

   /**
    * When no small blank buffer exists, clears target.dirty instead of setting ready. Otherwise it
    * stores the result of ImageBufferConverter.copy(smallBuffer) and marks the target ready.
    */
   public void fillSmallBuffer(GlTexture target) {
      try {
         if (smallBuffer == null) {
            target.dirty = false;
         } else {
            target.pixels = ImageBufferConverter.copy(smallBuffer);
            target.ready = true;
         }
      } catch (Exception e) {
      }
   }

   /**
    * Chooses a blank buffer by the larger of width and height. With the flag false, up to 512 gets
    * smallBuffer, 513 to 1024 gets largeBuffer, and anything larger leaves target untouched. For
    * 300x600 the larger side is 600, so the 1024 buffer is used; 2000x10 gets nothing; zero or
    * negative sizes count as up to 512.
    */
   public void fillSizedBuffer(GlTexture target, int width, int height) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         int max = Math.max(width, height);
         int size = max;
         int limit = 512;
         if (!bypass) {
            if (size <= limit) {
               // Returns here so that the larger tier is not filled as well.
               target.pixels = ImageBufferConverter.copy(smallBuffer);
               target.ready = true;
               if (!bypass) {
                  return;
               }
            }

            size = max;
            limit = 1024;
         }

         // With the flag false, this compares the same larger side against 1024.
         if (size <= limit) {
            target.pixels = ImageBufferConverter.copy(largeBuffer);
            target.ready = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Large-buffer counterpart of fillSmallBuffer: clears dirty when largeBuffer is null, and
    * otherwise stores the converter's result and sets ready.
    */
   public void fillLargeBuffer(GlTexture target) {
      try {
         if (largeBuffer == null) {
            target.dirty = false;
         } else {
            target.pixels = ImageBufferConverter.copy(largeBuffer);
            target.ready = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Starts a ListLoader with encodedStrings[7]. Unlike most start* methods, it prints the stack
    * trace when creating or starting the thread fails.
    */
   public void startListLoad(GlTexture target) {
      try {
         new ListLoader(this, encodedStrings[7], target).start();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Passes the same encodedStrings[7] as startListLoad, but to a CreateTask.
    */
   public void startGridLoad(GlTexture target) {
      try {
         new CreateTask(this, encodedStrings[7], target).start();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Passes encodedStrings[24], as startPanelLoad does, to a ConfigLoadThreadAlt.
    */
   public void startMenuLoad(GlTexture target) {
      try {
         new ConfigLoadThreadAlt(this, encodedStrings[24], target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a ResultLoaderTask with only this factory and the target; no string is passed and
    * failures are swallowed.
    */
   public void startSidebarLoad(GlTexture target) {
      try {
         new ResultLoaderTask(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts an OutcomeLoader with this factory and the target only; failures are swallowed.
    */
   public void startFooterLoad(GlTexture target) {
      try {
         new OutcomeLoader(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a LoadTask with this factory and the target only; failures are swallowed.
    */
   public void startTooltipLoad(GlTexture target) {
      try {
         new LoadTask(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a ConfigLoadThread with encodedStrings[0]; startDialogLoad passes the same entry to a
    * LoaderThread.
    */
   public void startWindowLoad(GlTexture target) {
      try {
         new ConfigLoadThread(this, encodedStrings[0], target).start();
      } catch (Exception e) {
      }
   }

   /**
    * The LoaderThread receives encodedStrings[0], the entry that startWindowLoad also uses.
    */
   public void startDialogLoad(GlTexture target) {
      try {
         new LoaderThread(this, encodedStrings[0], target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts an InitThread with encodedStrings[6].
    */
   public void startButtonLoad(GlTexture target) {
      try {
         new InitThread(this, encodedStrings[6], target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a RequestThread with encodedStrings[29].
    */
   public void startToolbarLoad(GlTexture target) {
      try {
         new RequestThread(this, encodedStrings[29], target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Stores a newly built 512x128 banner from makeBannerWide; a null result leaves target
    * unchanged.
    */
   public void fillStatusBuffer(GlTexture target) {
      try {
         target.pixels = makeBannerWide().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores a newly built 1024x128 banner from makeSmallCaptionHolder, whose text area is wider
    * than the one in fillStatusBuffer.
    */
   public void fillProgressBuffer(GlTexture target) {
      try {
         target.pixels = makeSmallCaptionHolder().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Starts a CallStateThread with this factory and the target only; failures are swallowed.
    */
   public void startSliderLoad(GlTexture target) {
      try {
         new CallStateThread(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a ConfigLoadTask with this factory and the target; failures are swallowed.
    */
   public void startScrollLoad(GlTexture target) {
      try {
         new ConfigLoadTask(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a TaskResultThread with this factory and the target; failures are swallowed.
    */
   public void startCheckLoad(GlTexture target) {
      try {
         new TaskResultThread(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a ConfigLoadThread2 with this factory and the target; failures are swallowed.
    */
   public void startRadioLoad(GlTexture target) {
      try {
         new ConfigLoadThread2(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a TabTask with this factory and the target; failures are swallowed.
    */
   public void startTabLoad(GlTexture target) {
      try {
         new TabTask(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a ProfileTask with this factory and the target; failures are swallowed.
    */
   public void startComboLoad(GlTexture target) {
      try {
         new ProfileTask(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a LoginResultTask with this factory and the target; failures are swallowed.
    */
   public void startSpinnerLoad(GlTexture target) {
      try {
         new LoginResultTask(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts an InitializerTask with this factory and the target; failures are swallowed.
    */
   public void startLinkLoad(GlTexture target) {
      try {
         new InitializerTask(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a SessionInitThread with this factory and the target; failures are swallowed.
    */
   public void startMenuItemLoad(GlTexture target) {
      try {
         new SessionInitThread(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Stores makeBadgeCard's 512x128 banner. Its text comes from key encodedStrings[28] and may be
    * split over two lines.
    */
   public void fillTitleBuffer(GlTexture target) {
      try {
         target.pixels = makeBadgeCard().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Same banner layout as fillTitleBuffer, but with text from key encodedStrings[8], built by
    * makeLabelCard.
    */
   public void fillSubtitleBuffer(GlTexture target) {
      try {
         target.pixels = makeLabelCard().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores a 512x128 banner from makeIconCard, with an overlay icon and left-aligned text; flag
    * is forwarded to it.
    */
   public void fillToggleBuffer(GlTexture target, boolean flag) {
      try {
         target.pixels = makeIconCard(flag).getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores the wide 1024x128 variant from makeWideIconCard; flag is forwarded to it.
    */
   public void fillToggleAltBuffer(GlTexture target, boolean flag) {
      try {
         target.pixels = makeWideIconCard(flag).getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores makeMediaTexture's 1024x128 banner with single-line text from key encodedStrings[28].
    */
   public void fillNoticeBuffer(GlTexture target) {
      try {
         target.pixels = makeMediaTexture().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores makeNameCard's 1024x128 banner with text from key encodedStrings[8], split over two
    * lines when the text is long enough.
    */
   public void fillHintBuffer(GlTexture target) {
      try {
         target.pixels = makeNameCard().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores the 32x32 TINY_HOLDER_IMAGE texture from makeTinyIconHolder.
    */
   public void fillCaptionBuffer(GlTexture target) {
      try {
         target.pixels = makeTinyIconHolder().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores the 256x256 icon-and-label texture from makeSquareTextureHolder.
    */
   public void fillHeaderBuffer(GlTexture target) {
      try {
         target.pixels = makeSquareTextureHolder().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores the 128x128 icon-and-label texture from makeAvatarIcon.
    */
   public void fillFooterBuffer(GlTexture target) {
      try {
         target.pixels = makeAvatarIcon().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores makeAvatarBadgeTexture's card, which has a badge and a gold label.
    */
   public void fillMessageBuffer(GlTexture target) {
      try {
         target.pixels = makeAvatarBadgeTexture().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores makeLargeLabelTexture's 256x256 text-only texture.
    */
   public void fillBadgeBuffer(GlTexture target) {
      try {
         target.pixels = makeLargeLabelTexture().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores makeAvatarLabelTexture's 128x128 text-only texture.
    */
   public void fillLabelBuffer(GlTexture target) {
      try {
         target.pixels = makeAvatarLabelTexture().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Stores makeGalleryTexture's card, which has a gallery image and a label.
    */
   public void fillIconBuffer(GlTexture target) {
      try {
         target.pixels = makeGalleryTexture().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Passes a string literal rather than an encodedStrings entry to NamedTaskRunner, and prints
    * the stack trace on failure.
    */
   public void startCardLoad(GlTexture target) {
      try {
         new NamedTaskRunner(this, "", target).start();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Stores the 32x32 SMALL_HOLDER_IMAGE texture from makeSmallIconHolder.
    */
   public void fillAvatarBuffer(GlTexture target) {
      try {
         target.pixels = makeSmallIconHolder().getBuffer();
         Object cleared = null;
         target.ready = true;
      } catch (Exception e) {
      }
   }

   /**
    * Starts a ProfileLoadThread with this factory and the target; failures are swallowed.
    */
   public void startPageLoad(GlTexture target) {
      try {
         new ProfileLoadThread(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a ResultFetchThread with this factory and the target; failures are swallowed.
    */
   public void startFormLoad(GlTexture target) {
      try {
         new ResultFetchThread(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a TaskStateThread with this factory and the target; failures are swallowed.
    */
   public void startTextLoad(GlTexture target) {
      try {
         new TaskStateThread(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a ConfigLoadTask2 with this factory and the target; failures are swallowed.
    */
   public void startChartLoad(GlTexture target) {
      try {
         new ConfigLoadTask2(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a StateInitThread with this factory and the target; failures are swallowed.
    */
   public void startTreeLoad(GlTexture target) {
      try {
         new StateInitThread(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Starts a ResultFetchThread2 with this factory and the target; failures are swallowed.
    */
   public void startGalleryLoad(GlTexture target) {
      try {
         new ResultFetchThread2(this, target).start();
      } catch (Exception e) {
      }
   }

   /**
    * Builds a 128x64 texture with BADGE_IMAGE at x 9, y 0, keeping the image's own width but
    * forcing its height to 64. It reads the image from ImageResources again instead of using
    * baseImage. Like the other builders, it returns null on any exception, including a null result
    * from ImageIO.read.
    */
   private static BufferWindow makeBadgeTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         BufferedImage source = ImageIO.read(ImageResources.open(ImageResources.BADGE_IMAGE));
         g.drawImage(source, 9, 0, source.getWidth(null), 64, null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Builds a 2048x64 texture that stays fully transparent; nothing is drawn after the clear.
    */
   private static BufferWindow makeStripeTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(2048, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Bottom-aligns SPLASH_IMAGE at its own size on a 256x128 canvas. y is 128 minus the image
    * height, so a 100-pixel-high image starts at y 28, and an image taller than 128 starts above
    * the top edge and is clipped.
    */
   private static BufferWindow makeSplashTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(256, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         Image source = ImageResources.load(ImageResources.SPLASH_IMAGE);
         g.drawImage(source, 0, 128 - source.getHeight(null), source.getWidth(null), source.getHeight(null), null);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Centres LOGO_IMAGE on a 128x32 canvas. Unlike most builders, it still returns a transparent
    * texture when the image is null. A 100x20 logo lands at (14, 6).
    */
   private static BufferWindow makeLogoTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 32, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         Image source = ImageResources.load(ImageResources.LOGO_IMAGE);
         if (source != null) {
            g.drawImage(source, (image.getWidth() - source.getWidth(null)) / 2, (image.getHeight() - source.getHeight(null)) / 2, null);
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws a black bar with a Theme.borderColor border. The fill covers x 0..126 and y 3..30,
    * while drawRect outlines one pixel further on the right and bottom, so the border spans x
    * 0..127 and y 3..31 and reaches the canvas's last row.
    */
   private static BufferWindow makeOutlineTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 32, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         g.setColor(Color.BLACK);
         g.fillRect(0, 3, image.getWidth() - 1, 28);
         g.setColor(Theme.borderColor);
         g.drawRect(0, 3, image.getWidth() - 1, 28);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws HERO_IMAGE scaled into HERO_RECT on a 512x512 canvas.
    */
   private static BufferWindow makeHeroTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(512, 512, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         g.drawImage(ImageIO.read(ImageResources.open(ImageResources.HERO_IMAGE)), HERO_RECT.x, HERO_RECT.y, HERO_RECT.width, HERO_RECT.height, null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Source of smallBuffer: a 512x512 texture with nothing drawn after the transparent clear.
    */
   private static BufferWindow makeBlankSmall() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(512, 512, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, 512, 512);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Source of largeBuffer: a 1024x1024 texture, also left transparent.
    */
   private static BufferWindow makeBlankLarge() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(1024, 1024, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, 1024, 1024);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Centres CENTER_ICON_IMAGE at its own size on a 256x256 canvas; a 200x100 image lands at (28,
    * 78). A source larger than 256 gets a negative offset and is clipped about equally on both
    * sides, give or take a pixel from integer division.
    */
   private static BufferWindow makeCenterIcon() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(256, 256, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         BufferedImage source = ImageIO.read(ImageResources.open(ImageResources.CENTER_ICON_IMAGE));
         g.drawImage(source, (256 - source.getWidth()) / 2, (256 - source.getHeight()) / 2, source.getWidth(null), source.getHeight(null), null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * 128x128 version of makeCenterIcon, for CENTER_ICON_SMALL_IMAGE.
    */
   private static BufferWindow makeCenterIcon128() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         BufferedImage source = ImageIO.read(ImageResources.open(ImageResources.CENTER_ICON_SMALL_IMAGE));
         g.drawImage(source, (128 - source.getWidth()) / 2, (128 - source.getHeight()) / 2, source.getWidth(null), source.getHeight(null), null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws two concentric Theme.borderColor outlines. The outer covers x 0..127 and y 10..122, the
    * inner x 3..124 and y 13..119, leaving a two-pixel transparent gap between them.
    */
   private static BufferWindow makeFrameTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         g.setColor(Theme.borderColor);
         g.drawRect(0, 10, image.getWidth() - 1, 112);
         g.setColor(Theme.borderColor);
         g.drawRect(3, 13, image.getWidth() - 7, 106);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws the same two outlines as makeFrameTexture and fills the gap with orange outlines at
    * insets 1 and 2. The edge becomes a solid four-pixel band: border, orange, orange, border.
    */
   private static BufferWindow makeDoubleFrameTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         g.setColor(Theme.borderColor);
         g.drawRect(0, 10, image.getWidth() - 1, 112);
         g.setColor(Color.orange);
         g.drawRect(1, 11, image.getWidth() - 3, 110);
         g.drawRect(2, 12, image.getWidth() - 5, 108);
         g.setColor(Theme.borderColor);
         g.drawRect(3, 13, image.getWidth() - 7, 106);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Centres WIDE_FRAME_IMAGE at its own size on a 256x128 canvas.
    */
   private static BufferWindow makeWideFrameTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(256, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         BufferedImage source = ImageIO.read(ImageResources.open(ImageResources.WIDE_FRAME_IMAGE));
         g.drawImage(source, (256 - source.getWidth()) / 2, (128 - source.getHeight()) / 2, source.getWidth(null), source.getHeight(null), null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Centres SMALL_ICON_IMAGE at its own size on a 128x64 canvas.
    */
   private static BufferWindow makeSmallIconTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         BufferedImage source = ImageIO.read(ImageResources.open(ImageResources.SMALL_ICON_IMAGE));
         g.drawImage(source, (128 - source.getWidth()) / 2, (64 - source.getHeight()) / 2, source.getWidth(null), source.getHeight(null), null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same placement as makeBadgeTexture (x 9, height forced to 64), for BADGE_ICON_IMAGE.
    */
   private static BufferWindow makeBadgeIconTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         BufferedImage source = ImageIO.read(ImageResources.open(ImageResources.BADGE_ICON_IMAGE));
         g.drawImage(source, 9, 0, source.getWidth(null), 64, null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws WIDE_BADGE_IMAGE at its own size at (82, 2) on a 512x64 canvas; any part beyond 430
    * pixels of width is clipped on the right.
    */
   private static BufferWindow makeWideBadgeTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(512, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         BufferedImage source = ImageIO.read(ImageResources.open(ImageResources.WIDE_BADGE_IMAGE));
         g.drawImage(source, 82, 2, source.getWidth(), source.getHeight(), null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Centres SIZED_ICON_IMAGE on a canvas of the caller's size; a source larger than the canvas is
    * clipped. A zero or negative size makes image creation throw, and the catch returns null.
    */
   private static BufferWindow makeSizedIcon(int width, int height) {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(width, height, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         BufferedImage source = ImageIO.read(ImageResources.open(ImageResources.SIZED_ICON_IMAGE));
         g.drawImage(source, (width - source.getWidth()) / 2, (height - source.getHeight()) / 2, source.getWidth(null), source.getHeight(null), null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws SMALL_GLYPH_IMAGE at x 24 on a 128x64 canvas, keeping its own width and forcing its
    * height to 64.
    */
   private static BufferWindow makeSmallIcon() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         BufferedImage source = ImageIO.read(ImageResources.open(ImageResources.SMALL_GLYPH_IMAGE));
         g.drawImage(source, 24, 0, source.getWidth(null), 64, null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws SMALL_GLYPH_IMAGE scaled into ICON_RECT on a 128x128 canvas.
    */
   private static BufferWindow makeTinyIcon() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         g.drawImage(ImageIO.read(ImageResources.open(ImageResources.SMALL_GLYPH_IMAGE)), ICON_RECT.x, ICON_RECT.y, ICON_RECT.width, ICON_RECT.height, null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws SQUARE_ICON_IMAGE scaled into SQUARE_ICON_RECT on a 128x128 canvas.
    */
   private static BufferWindow makeSquareIcon() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         g.drawImage(ImageIO.read(ImageResources.open(ImageResources.SQUARE_ICON_IMAGE)), SQUARE_ICON_RECT.x, SQUARE_ICON_RECT.y, SQUARE_ICON_RECT.width, SQUARE_ICON_RECT.height, null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Pre-scales SQUARE_ICON_IMAGE to 64x64 with getScaledInstance style 16
    * (Image.SCALE_AREA_AVERAGING). The drawImage that follows then copies at one-to-one size
    * instead of resampling under the bicubic hint.
    */
   private static BufferWindow makeSquareTexture() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(64, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         g.drawImage(ImageIO.read(ImageResources.open(ImageResources.SQUARE_ICON_IMAGE)).getScaledInstance(64, 64, 16), 0, 0, 64, 64, null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same pre-scaled 64x64 draw as makeSquareTexture, for SCALED_ICON_IMAGE, with text
    * antialiasing and stroke normalisation also switched on.
    */
   private static BufferWindow makeScaledIcon64() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(64, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, 64, 64);
         g.drawImage(ImageIO.read(ImageResources.open(ImageResources.SCALED_ICON_IMAGE)).getScaledInstance(64, 64, 16), 0, 0, 64, 64, null);
         Object cleared = null;
         return ImageBufferConverter.toTexture(image, true);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Centres TINY_ICON_IMAGE at its own size on a 32x32 canvas; a 20x20 source lands at (6, 6).
    */
   private static BufferWindow makeScaledIcon32() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(32, 32, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, 32, 32);
         Image source = ImageIO.read(ImageResources.open(ImageResources.TINY_ICON_IMAGE));
         g.drawImage(source, (32 - source.getWidth(null)) / 2, (32 - source.getHeight(null)) / 2, source.getWidth(null), source.getHeight(null), null);
         Object cleared = null;
         return ImageBufferConverter.toTexture(image, true);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Renders one line of outlined text on a 512x64 canvas and returns the converted buffer, or
    * null on any failure. wrapText clips the text to 120 pixels less than TITLE_RECT's width, and
    * the result is centred in the rectangle inset by 30 pixels on each side.
    */
   public ByteBuffer renderLongText(String text) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(512, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, 512, 64);
         g.setFont(TITLE_FONT);
         FontMetrics fontMetrics = g.getFontMetrics(TITLE_FONT);
         // With the flag false, null text becomes a single space and skips wrapText, while other
         // text is clipped. An empty string stays empty, and TextLayout rejects zero-length text
         // with IllegalArgumentException, so that input ends in the catch and yields null.
         String current = text;
         if (!bypass) {
            if (current == null) {
               text = " ";
               if (bypass) {
                  current = wrapText(text, TITLE_RECT.width - 120, fontMetrics);
                  text = current;
               }
            } else {
               current = wrapText(text, TITLE_RECT.width - 120, fontMetrics);
               text = current;
            }
         } else {
            text = current;
         }

         int stringWidth = fontMetrics.stringWidth(text);
         // Centres the text within TITLE_RECT minus 30 pixels on each side. With the rectangle at
         // x 0, width 512, and text 200 wide: 0 + 30 + (452 - 200) / 2 = 156. Text wider than the
         // inset area makes the offset term smaller or negative.
         int x = TITLE_RECT.x + 30 + (TITLE_RECT.width - 60 - stringWidth) / 2;
         Stroke stroke = g.getStroke();
         FontRenderContext fontRenderContext = g.getFontRenderContext();
         TextLayout layout = new TextLayout(text, TITLE_FONT, fontRenderContext);
         AffineTransform transform = new AffineTransform();
         // Puts the baseline 28 pixels below TITLE_RECT's top edge.
         transform.translate(x, TITLE_RECT.y + 28);
         // Turning the glyphs into a Shape lets the same outline be both stroked and filled.
         Shape outline = layout.getOutline(transform);
         g.setColor(Color.BLACK);
         // One-pixel stroke; the two constants 1 are BasicStroke.CAP_ROUND and
         // BasicStroke.JOIN_ROUND.
         g.setStroke(new BasicStroke(1.0F, 1, 1));
         g.draw(outline);
         g.setStroke(stroke);
         g.setColor(TEXT_COLOR);
         // Filling after the stroke covers the stroke's inner half, so the black shows only as a
         // rim around each glyph.
         g.fill(outline);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture.getBuffer();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Renders plain text without an outline on a 1024x64 canvas. The text is clipped to
    * WIDE_TITLE_RECT's width minus 120 and centred the same way as in renderLongText.
    */
   public ByteBuffer renderWideText(String text) {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(1024, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, 1024, 64);
         Graphics2D metricsGraphics = g;
         Font font = WIDE_TITLE_FONT;
         if (!GlTexture.bypassFlag) {
            metricsGraphics.setFont(font);
            // Null becomes an empty string so wrapText has something to measure; an empty result
            // simply draws nothing.
            if (text == null) {
               text = "";
            }

            metricsGraphics = g;
            font = WIDE_TITLE_FONT;
         }

         FontMetrics fontMetrics = metricsGraphics.getFontMetrics(font);
         String clipped = wrapText(text, WIDE_TITLE_RECT.width - 120, fontMetrics);
         int stringWidth = fontMetrics.stringWidth(clipped);
         int x = WIDE_TITLE_RECT.x + 30 + (WIDE_TITLE_RECT.width - 60 - stringWidth) / 2;
         // Puts the baseline 55 pixels below WIDE_TITLE_RECT's top, 9 pixels above the bottom of
         // the 64-pixel band.
         int y = WIDE_TITLE_RECT.y + (64 - 9);
         g.setColor(TEXT_COLOR);
         g.drawString(clipped, x, y);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture.getBuffer();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Renders one centred label on a 128x16 canvas, in LABEL_BOLD_FONT when highlighted and
    * LABEL_FONT otherwise. The highlighted case also reserves more width, so bold text is clipped
    * sooner.
    */
   public ByteBuffer renderMediumText(String text, boolean highlighted) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 16, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, 128, 16);
         Font font = LABEL_FONT;
         int flag = highlighted ? 1 : 0;
         // With the flag false, the font and colour are set here and the padding starts at 55.
         if (!bypass) {
            if (flag != 0) {
               font = LABEL_BOLD_FONT;
            }

            g.setFont(font);
            g.setColor(TEXT_COLOR);
            flag = 55;
         }

         int padding = flag;
         int wide = highlighted ? 1 : 0;
         if (!bypass) {
            // Highlighting raises the padding to 77.
            if (wide != 0) {
               wide = 77;
               padding = wide;
            }
         } else {
            padding = wide;
         }

         FontMetrics fontMetrics = g.getFontMetrics(font);
         // Clips the text to LABEL_RECT's width minus the padding.
         String clipped = wrapText(text, LABEL_RECT.width - padding, fontMetrics);
         int stringWidth = fontMetrics.stringWidth(clipped);
         // Centres the text in a band that starts padding/2 pixels into LABEL_RECT and is padding
         // pixels narrower: 27 pixels in for 55 and 38 for 77, with integer division dropping the
         // half pixel. The baseline is 13 pixels below LABEL_RECT's top.
         g.drawString(clipped, LABEL_RECT.x + padding / 2 + (LABEL_RECT.width - padding - stringWidth) / 2, LABEL_RECT.y + 13);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture.getBuffer();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Renders text centred in bounds on a canvas of the given size, using the caller's font and
    * TEXT_COLOR.
    */
   public ByteBuffer renderInRect(Dimension size, Rectangle bounds, Font font, String text, boolean visible) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(size.width, size.height, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, size.width, size.height);
         Graphics2D metricsGraphics;
         Font metricsFont;
         prepare: {
            if (!bypass) {
               // With the flag false, an invisible request returns the transparent canvas of the
               // requested size without drawing any text.
               if (!visible) {
                  BufferWindow texture = ImageBufferConverter.toTexture(image, true);
                  Object cleared = null;
                  return texture.getBuffer();
               }

               metricsGraphics = g;
               metricsFont = font;
               if (bypass) {
                  break prepare;
               }

               metricsGraphics.setFont(metricsFont);
            }

            // Null text becomes empty so that wrapText and stringWidth receive a string.
            if (text == null) {
               text = "";
            }

            metricsGraphics = g;
            metricsFont = font;
         }

         FontMetrics fontMetrics = metricsGraphics.getFontMetrics(metricsFont);
         // Clips to the full width of bounds, with no padding reserved.
         String clipped = wrapText(text, bounds.width, fontMetrics);
         int stringWidth = fontMetrics.stringWidth(clipped);
         int x = bounds.x + (bounds.width - stringWidth) / 2;
         g.setColor(TEXT_COLOR);
         // The baseline y is bounds.height itself, not bounds.y plus an offset.
         g.drawString(clipped, x, bounds.height);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture.getBuffer();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Renders white LABEL_FONT text on a strip 16 pixels high, 128 wide when compact and 256
    * otherwise. It leaves 24 pixels at the left of the text area and reserves 12 at its right.
    */
   public ByteBuffer renderTitleTexture(String text, boolean compact) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         int width = compact ? 1 : 0;
         if (!bypass) {
            // With the flag false, compact selects a width of 128 and the other case 256; the
            // height below is 16 either way.
            width = width != 0 ? 128 : 256;
         }

         int imageWidth = width;
         int height = compact ? 1 : 0;
         if (!bypass) {
            height = height != 0 ? 16 : 16;
         }

         int imageHeight = height;
         BufferedImage image = graphicsConfig.createCompatibleImage(imageWidth, imageHeight, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, imageWidth, imageHeight);
         Font font = LABEL_FONT;
         g.setFont(font);
         g.setColor(Color.WHITE);
         int iconSpace = 24;
         FontMetrics fontMetrics = g.getFontMetrics(font);
         // The compact text area starts at x 3 and is 121 wide; the wide one starts at x 52 and is
         // 152 wide.
         Rectangle bounds = compact ? new Rectangle(3, 0, 121, 16) : new Rectangle(52, 0, 152, 16);
         // Clips to the area width minus 36: 85 pixels when compact, 116 when wide.
         String clipped = wrapText(text, bounds.width - iconSpace - 12, fontMetrics);
         int stringWidth = fontMetrics.stringWidth(clipped);
         // Centres the text in the part after the 24-pixel left space. Compact with a 45-pixel
         // string: 3 + 24 + (85 - 45) / 2 = 47. Wide with a 60-pixel string: 52 + 24 + (116 - 60)
         // / 2 = 104. The baseline is at y 14.
         g.drawString(clipped, bounds.x + iconSpace + (bounds.width - iconSpace - 12 - stringWidth) / 2, bounds.y + 14);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture.getBuffer();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Produces the same image as renderTitleTexture, step for step.
    */
   public ByteBuffer renderTitleTextureAlt(String text, boolean compact) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         int width = compact ? 1 : 0;
         if (!bypass) {
            width = width != 0 ? 128 : 256;
         }

         int imageWidth = width;
         int height = compact ? 1 : 0;
         if (!bypass) {
            height = height != 0 ? 16 : 16;
         }

         int imageHeight = height;
         BufferedImage image = graphicsConfig.createCompatibleImage(imageWidth, imageHeight, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, imageWidth, imageHeight);
         Font font = LABEL_FONT;
         g.setFont(font);
         g.setColor(Color.WHITE);
         int iconSpace = 24;
         FontMetrics fontMetrics = g.getFontMetrics(font);
         Rectangle bounds = compact ? new Rectangle(3, 0, 121, 16) : new Rectangle(52, 0, 152, 16);
         String clipped = wrapText(text, bounds.width - iconSpace - 12, fontMetrics);
         int stringWidth = fontMetrics.stringWidth(clipped);
         g.drawString(clipped, bounds.x + iconSpace + (bounds.width - iconSpace - 12 - stringWidth) / 2, bounds.y + 14);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture.getBuffer();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Renders a 128x64 card with gold text in one of four layouts, tested in this order.
    * showImageText gives the image plus underlined text; showFirstIcon gives the card icon with
    * the text for key encodedStrings[15]; showSecondIcon gives the card icon with the text for key
    * encodedStrings[18]; otherwise the image appears with the text for key encodedStrings[19].
    * compact selects the smaller font, image size and spacing in each layout, and the labelled
    * block card is left as soon as one layout has been drawn.
    */
   public ByteBuffer renderCard(boolean showImageText, boolean showSecondIcon, Image image, boolean compact, boolean showFirstIcon) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         // Gold (234, 189, 58), used for every label on the card; the avatar builders below use
         // the same value.
         Color color = new Color(234, 189, 58);
         // The font is chosen once for all layouts: CARD_SMALL_FONT when compact, CARD_FONT
         // otherwise.
         Font font = compact ? CARD_SMALL_FONT : CARD_FONT;
         BufferedImage canvas = graphicsConfig.createCompatibleImage(128, 64, 3);
         Graphics2D g = canvas.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, 128, 64);
         int mode = showImageText ? 1 : 0;
         card: {
            if (!bypass) {
               if (mode != 0) {
                  int widthFlag = compact ? 1 : 0;
                  if (!bypass) {
                     // The image area is 30x26 when compact and 36x32 otherwise.
                     widthFlag = widthFlag != 0 ? 30 : 36;
                  }

                  int imageWidth = widthFlag;
                  int heightFlag = compact ? 1 : 0;
                  if (!bypass) {
                     heightFlag = heightFlag != 0 ? 26 : 32;
                  }

                  int imageHeight = heightFlag;
                  String label = "";
                  int offset;
                  // Picks the text. Non-compact cards use key encodedStrings[22] with fallback
                  // encodedStrings[17]; compact cards use key encodedStrings[16] with fallback
                  // encodedStrings[21]. A null or blank result is replaced by the fallback.
                  lookup: {
                     if (!bypass) {
                        if (!compact) {
                           label = LanguageManager.getInstance().translate(encodedStrings[22], encodedStrings[3]);
                           String checked = label;
                           if (!bypass) {
                              if (checked != null) {
                                 offset = label.trim().length();
                                 if (bypass) {
                                    break lookup;
                                 }

                                 if (offset != 0) {
                                    offset = compact ? 1 : 0;
                                    break lookup;
                                 }
                              }

                              // Reached when the non-compact text was null or blank, so the
                              // fallback replaces it.
                              checked = encodedStrings[17];
                           }

                           label = checked;
                           if (!bypass) {
                              offset = compact ? 1 : 0;
                              break lookup;
                           }
                        }

                        label = LanguageManager.getInstance().translate(encodedStrings[16], encodedStrings[3]);
                     }

                     String checked = label;
                     if (!bypass) {
                        if (checked != null) {
                           offset = label.trim().length();
                           if (!bypass) {
                              if (offset == 0) {
                                 checked = encodedStrings[21];
                                 label = checked;
                              }

                              offset = compact ? 1 : 0;
                           }
                        } else {
                           checked = encodedStrings[21];
                           label = checked;
                           offset = compact ? 1 : 0;
                        }
                     } else {
                        label = checked;
                        offset = compact ? 1 : 0;
                     }
                  }

                  if (!bypass) {
                     // Sets the left offset: 10 pixels for compact cards, 0 otherwise.
                     offset = offset != 0 ? 10 : 0;
                  }

                  int left = offset;
                  // Centres the image vertically and pushes it down: compact (64 - 26) / 2 + 4 =
                  // 23, non-compact (64 - 32) / 2 + 8 = 24.
                  int top = (64 - imageHeight) / 2;
                  int topFlag = compact ? 1 : 0;
                  if (!bypass) {
                     topFlag = topFlag != 0 ? 4 : 8;
                  }

                  int imageTop = top + topFlag;
                  if (!bypass) {
                     if (image != null) {
                        // The border drawn next with the same width and height lies one pixel
                        // outside the image on the right and bottom, because drawRect covers width
                        // + 1 by height + 1 pixels.
                        g.drawImage(image, left, imageTop, imageWidth, imageHeight, null);
                        g.setColor(Theme.borderColor);
                        g.drawRect(left, imageTop, imageWidth, imageHeight);
                     }

                     g.setFont(font);
                     g.setColor(color);
                  }

                  // The text starts 4 pixels right of the image: 10 + 30 + 4 = 44 when compact, 0
                  // + 36 + 4 = 40 otherwise.
                  int textX = left + imageWidth + 4;
                  int shift = compact ? 1 : 0;
                  if (!bypass) {
                     shift = shift != 0 ? 10 : 18;
                  }

                  // First baseline: 23 + 10 = 33 when compact, 24 + 18 = 42 otherwise.
                  int textY = imageTop + shift;
                  FontMetrics fontMetrics = g.getFontMetrics(font);
                  // String.split drops trailing empty strings, so a label made only of newlines
                  // yields no elements; the code below handles that case.
                  String[] lines = label.split("\n");
                  String[] lineCheck = lines;
                  drawn: {
                     int measured;
                     fallback: {
                        if (!bypass) {
                           if (lineCheck == null) {
                              measured = fontMetrics.stringWidth(label);
                              break fallback;
                           }

                           lineCheck = lines;
                        }

                        measured = lineCheck.length;
                        if (!bypass) {
                           if (measured > 0) {
                              int index = 0;
                              // Each line is drawn and underlined with a one-pixel bar 2 pixels
                              // below its baseline. The next baseline is that underline plus 10
                              // (compact) or 18, so non-compact baselines run 42, 62, 82 and the
                              // third falls off the 64-pixel canvas.
                              while (index < lines.length) {
                                 g.drawString(lines[index], textX, textY);
                                 int lineWidth = fontMetrics.stringWidth(lines[index]);
                                 int underlineY = textY + 2;
                                 g.fillRect(textX, underlineY, lineWidth, 1);
                                 if (bypass) {
                                    break drawn;
                                 }

                                 int step = compact ? 1 : 0;
                                 if (!bypass) {
                                    step = step != 0 ? 10 : 18;
                                 }

                                 textY = underlineY + step;
                                 index++;
                                 if (bypass) {
                                    break;
                                 }
                              }

                              if (!bypass) {
                                 break drawn;
                              }
                           }

                           measured = fontMetrics.stringWidth(label);
                        }
                     }

                     int underlineWidth = measured;
                     // Reached only when the split produced no lines: the whole label is drawn at
                     // baseline 52, with its underline at y 54.
                     g.drawString(label, textX, 52);
                     g.fillRect(textX, 54, underlineWidth, 1);
                  }

                  if (!bypass) {
                     break card;
                  }
               }

               // No image-text layout was chosen: the margin for the remaining layouts becomes 10
               // pixels when compact and 0 otherwise.
               mode = compact ? 1 : 0;
            }

            if (!bypass) {
               mode = mode != 0 ? 10 : 0;
            }

            int margin = mode;
            int iconFlag = showFirstIcon ? 1 : 0;
            if (!bypass) {
               if (iconFlag != 0) {
                  int iconY = 27;
                  // Draws the card icon 30x30 at (margin, 27) if it loads; the label is drawn even
                  // when it does not.
                  Image icon = ImageResources.load(ImageResources.CARD_ICON_IMAGE);
                  if (icon != null) {
                     g.drawImage(icon, margin, iconY, 30, 30, null);
                  }

                  // Text for key encodedStrings[15], replaced by encodedStrings[14] when null or
                  // blank.
                  String label = LanguageManager.getInstance().translate(encodedStrings[15], encodedStrings[3]);
                  String checked = label;
                  int measure;
                  if (!bypass) {
                     if (checked != null) {
                        measure = label.trim().length();
                        if (!bypass) {
                           if (measure == 0) {
                              checked = encodedStrings[14];
                              label = checked;
                           }

                           g.setFont(font);
                           g.setColor(color);
                           // Labels start 36 pixels after the margin: x 46 when compact, 36
                           // otherwise.
                           measure = margin + 36;
                        }
                     } else {
                        checked = encodedStrings[14];
                        label = checked;
                        g.setFont(font);
                        g.setColor(color);
                        measure = margin + 36;
                     }
                  } else {
                     label = checked;
                     g.setFont(font);
                     g.setColor(color);
                     measure = margin + 36;
                  }

                  int labelX = measure;
                  int shiftFlag = compact ? 1 : 0;
                  if (!bypass) {
                     shiftFlag = shiftFlag != 0 ? 2 : 8;
                  }

                  // The first baseline is 29 when compact and 35 otherwise, and each further line
                  // goes 14 pixels lower, so a third non-compact line at 63 sits on the canvas's
                  // last row.
                  int textY = iconY + shiftFlag;
                  String[] lines = label.split("\n");
                  String[] lineCheck = lines;
                  firstIcon: {
                     if (!bypass) {
                        if (lineCheck == null) {
                           g.drawString(label, labelX, 55);
                           break firstIcon;
                        }

                        lineCheck = lines;
                     }

                     int count = lineCheck.length;
                     if (!bypass) {
                        if (count <= 0) {
                           // If the split gave no lines, the whole label is drawn at baseline 55.
                           g.drawString(label, labelX, 55);
                           break firstIcon;
                        }

                        count = 0;
                     }

                     int index = count;
                     while (index < lines.length) {
                        g.drawString(lines[index], labelX, textY);
                        textY += 14;
                        index++;
                        if (bypass) {
                           break firstIcon;
                        }

                        if (bypass) {
                           break;
                        }
                     }

                     if (bypass) {
                        g.drawString(label, labelX, 55);
                     }
                  }

                  if (!bypass) {
                     break card;
                  }
               }

               // Reached only when showFirstIcon is false; the second icon layout is used when
               // showSecondIcon is set.
               iconFlag = showSecondIcon ? 1 : 0;
            }

            if (!bypass) {
               if (iconFlag != 0) {
                  int iconY = 27;
                  Image icon = ImageResources.load(ImageResources.CARD_ICON_IMAGE);
                  if (icon != null) {
                     g.drawImage(icon, margin, iconY, 30, 30, null);
                  }

                  // Same layout as the first icon case, with key encodedStrings[18] and fallback
                  // encodedStrings[23].
                  String label = LanguageManager.getInstance().translate(encodedStrings[18], encodedStrings[3]);
                  String checked = label;
                  int measure;
                  if (!bypass) {
                     if (checked != null) {
                        measure = label.trim().length();
                        if (!bypass) {
                           if (measure == 0) {
                              checked = encodedStrings[23];
                              label = checked;
                           }

                           g.setFont(font);
                           g.setColor(color);
                           measure = margin + 36;
                        }
                     } else {
                        checked = encodedStrings[23];
                        label = checked;
                        g.setFont(font);
                        g.setColor(color);
                        measure = margin + 36;
                     }
                  } else {
                     label = checked;
                     g.setFont(font);
                     g.setColor(color);
                     measure = margin + 36;
                  }

                  int labelX = measure;
                  int shiftFlag = compact ? 1 : 0;
                  if (!bypass) {
                     shiftFlag = shiftFlag != 0 ? 2 : 8;
                  }

                  int textY = iconY + shiftFlag;
                  String[] lines = label.split("\n");
                  String[] lineCheck = lines;
                  secondIcon: {
                     if (!bypass) {
                        if (lineCheck == null) {
                           g.drawString(label, labelX, 55);
                           break secondIcon;
                        }

                        lineCheck = lines;
                     }

                     int count = lineCheck.length;
                     if (!bypass) {
                        if (count <= 0) {
                           g.drawString(label, labelX, 55);
                           break secondIcon;
                        }

                        count = 0;
                     }

                     int index = count;
                     while (index < lines.length) {
                        g.drawString(lines[index], labelX, textY);
                        textY += 14;
                        index++;
                        if (bypass) {
                           break secondIcon;
                        }

                        if (bypass) {
                           break;
                        }
                     }

                     if (bypass) {
                        g.drawString(label, labelX, 55);
                     }
                  }

                  if (!bypass) {
                     break card;
                  }
               }

               // Default layout: the image area is 30x26 when compact and 36x32 otherwise, placed
               // as in the image-text layout.
               iconFlag = compact ? 1 : 0;
            }

            if (!bypass) {
               iconFlag = iconFlag != 0 ? 30 : 36;
            }

            int imageWidth = iconFlag;
            int heightFlag = compact ? 1 : 0;
            if (!bypass) {
               heightFlag = heightFlag != 0 ? 26 : 32;
            }

            int imageHeight = heightFlag;
            int top = (64 - imageHeight) / 2;
            int topFlag = compact ? 1 : 0;
            if (!bypass) {
               topFlag = topFlag != 0 ? 4 : 8;
            }

            int imageTop = top + topFlag;
            if (!bypass) {
               if (image != null) {
                  // Pre-scales the image with getScaledInstance style 1 (Image.SCALE_DEFAULT).
                  // With a null image, no frame is drawn either.
                  g.drawImage(image.getScaledInstance(imageWidth, imageHeight, 1), margin, imageTop, imageWidth, imageHeight, null);
                  g.setColor(Theme.borderColor);
                  g.drawRect(margin, imageTop, imageWidth, imageHeight);
               }
            } else {
               g.drawRect(margin, imageTop, imageWidth, imageHeight);
            }

            // Text for key encodedStrings[19], replaced by encodedStrings[20] when null or blank.
            String label = LanguageManager.getInstance().translate(encodedStrings[19], encodedStrings[3]);
            String checked = label;
            int measure;
            if (!bypass) {
               if (checked != null) {
                  measure = label.trim().length();
                  if (!bypass) {
                     if (measure == 0) {
                        checked = encodedStrings[20];
                        label = checked;
                     }

                     g.setFont(font);
                     g.setColor(color);
                     // The text starts 6 pixels right of the image: 10 + 30 + 6 = 46 when compact,
                     // 0 + 36 + 6 = 42 otherwise.
                     measure = margin + imageWidth + 6;
                  }
               } else {
                  checked = encodedStrings[20];
                  label = checked;
                  g.setFont(font);
                  g.setColor(color);
                  measure = margin + imageWidth + 6;
               }
            } else {
               label = checked;
               g.setFont(font);
               g.setColor(color);
               measure = margin + imageWidth + 6;
            }

            int labelX = measure;
            int shiftFlag = compact ? 1 : 0;
            if (!bypass) {
               shiftFlag = shiftFlag != 0 ? 10 : 14;
            }

            // First baseline 23 + 10 = 33 when compact and 24 + 14 = 38 otherwise; lines then step
            // by the same 10 or 14.
            int textY = imageTop + shiftFlag;
            String[] lines = label.split("\n");
            String[] lineCheck = lines;
            if (!bypass) {
               if (lineCheck == null) {
                  g.drawString(label, labelX, 55);
                  break card;
               }

               lineCheck = lines;
            }

            int count = lineCheck.length;
            if (!bypass) {
               if (count <= 0) {
                  g.drawString(label, labelX, 55);
                  break card;
               }

               count = 0;
            }

            int index = count;
            while (index < lines.length) {
               g.drawString(lines[index], labelX, textY);
               if (bypass) {
                  break card;
               }

               int previousY = textY;
               int step = compact ? 1 : 0;
               if (!bypass) {
                  step = step != 0 ? 10 : 14;
               }

               textY = previousY + step;
               index++;
               if (bypass) {
                  break;
               }
            }

            if (bypass) {
               g.drawString(label, labelX, 55);
            }
         }

         // Every layout ends here, and the converted buffer is returned.
         ByteBuffer buffer = ImageBufferConverter.toTexture(canvas, true).getBuffer();
         Object cleared = null;
         return buffer;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Renders a white caption with a black outline on a 128x16 strip, centred in the area from x 3
    * to 123. The text is clipped to 121 - 56 = 65 pixels, so a 61-pixel result starts at 3 + (121
    * - 61) / 2 = 33, with its baseline at 14. Empty text ends in the catch and returns null,
    * because TextLayout rejects zero-length strings.
    */
   public ByteBuffer renderCaption(String text) {
      try {
         int width = 128;
         int height = 16;
         BufferedImage image = graphicsConfig.createCompatibleImage(width, height, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, width, height);
         Font font = LABEL_FONT;
         g.setFont(font);
         int reserved = 56;
         FontMetrics fontMetrics = g.getFontMetrics(font);
         Rectangle bounds = new Rectangle(3, 0, 121, 16);
         String clipped = wrapText(text, bounds.width - reserved, fontMetrics);
         int stringWidth = fontMetrics.stringWidth(clipped);
         int x = bounds.x + (bounds.width - stringWidth) / 2;
         int y = bounds.y + 14;
         Stroke stroke = g.getStroke();
         FontRenderContext fontRenderContext = g.getFontRenderContext();
         TextLayout layout = new TextLayout(clipped, LABEL_FONT, fontRenderContext);
         AffineTransform transform = new AffineTransform();
         transform.translate(x, y);
         Shape outline = layout.getOutline(transform);
         g.setColor(Color.BLACK);
         g.setStroke(new BasicStroke(1.0F, 1, 1));
         g.draw(outline);
         g.setStroke(stroke);
         g.setColor(Color.WHITE);
         g.fill(outline);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture.getBuffer();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Renders a 128x64 label with an optional status icon and one clipped text line at the top,
    * then either up to two centred prompt lines or a framed picture below. With showPrompt set,
    * the method returns right after the prompt, so the picture is never drawn in that case.
    */
   public ByteBuffer renderIconLabel(String text, Image image, byte status, boolean showPrompt) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage canvas = graphicsConfig.createCompatibleImage(128, 64, 3);
         Graphics2D g = canvas.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, 128, 64);
         Font font = CAPTION_FONT;
         g.setFont(font);
         g.setColor(CAPTION_COLOR);
         // reserved is the width subtracted from LABEL_RECT for the top line, and textX is where
         // that line starts.
         int reserved = 34;
         int textX = 16;
         int textTop = 8;
         FontMetrics fontMetrics = g.getFontMetrics(font);
         String current = text;
         if (!bypass) {
            // Null text becomes empty before wrapText measures it.
            if (current == null) {
               current = "";
               text = current;
            }
         } else {
            text = current;
         }

         BufferedImage statusIcon = null;
         // The status strip is decoded on every call. If ImageIO.read returns null, getSubimage
         // throws for statuses 0 to 2 and the method returns null.
         BufferedImage icons = ImageIO.read(ImageResources.open(ImageResources.STATUS_ICONS_IMAGE));
         // Status 0 takes the 22x22 cell at x 22, status 1 the cell at x 44, and status 2 the cell
         // at x 0; any other value draws no icon.
         switch (status) {
            case 0:
               statusIcon = icons.getSubimage(22, 0, 22, 22);
               break;
            case 1:
               statusIcon = icons.getSubimage(44, 0, 22, 22);
               break;
            case 2:
               statusIcon = icons.getSubimage(0, 0, 22, 22);
               break;
            default:
               break;
         }

         Object cleared = null;
         if (!bypass) {
            if (statusIcon != null) {
               // Draws the icon at 20x20 at (16, 8) instead of its 22x22 source size. The text
               // then moves right to 38 and the reserved width grows to 56.
               g.drawImage(statusIcon, textX, textTop, 20, 20, null);
               textX += 22;
               reserved += 22;
            }
         } else {
            reserved += 22;
         }

         Object released = null;
         // The top line is clipped to LABEL_RECT's width minus reserved and drawn at baseline 22,
         // three pixels right of textX.
         g.drawString(wrapText(text, LABEL_RECT.width - reserved, fontMetrics), textX + 3, textTop + 14);
         prompt: {
            if (!bypass) {
               if (!showPrompt) {
                  break prompt;
               }

               g.setFont(CAPTION_BOLD_FONT);
               g.setColor(CAPTION_COLOR);
            }

            // Prompt text for key encodedStrings[2], replaced by fallbackLabel when null or blank.
            // TextWrapper then breaks it into lines at LABEL_RECT's width, and the lines are drawn
            // in CAPTION_BOLD_FONT.
            String label = LanguageManager.getInstance().translate(encodedStrings[2], encodedStrings[3]);
            String checked = label;
            String wrapped;
            if (!bypass) {
               if (checked != null) {
                  wrapped = label.trim();
                  if (!bypass) {
                     if (wrapped.length() == 0) {
                        checked = fallbackLabel;
                        label = checked;
                     }

                     wrapped = TextWrapper.getInstance().wrap(label, LABEL_RECT.width, font);
                  }
               } else {
                  checked = fallbackLabel;
                  label = checked;
                  wrapped = TextWrapper.getInstance().wrap(label, LABEL_RECT.width, font);
               }
            } else {
               label = checked;
               wrapped = TextWrapper.getInstance().wrap(label, LABEL_RECT.width, font);
            }

            String[] lines = wrapped.split("\n");
            // At most two prompt lines are drawn; any further lines from the wrapper are dropped.
            int lineCount = Math.min(Math.max(lines.length, 0), 2);
            int lineY = textTop + 20;
            int index = 0;
            while (index < lineCount) {
               // Each line is centred in LABEL_RECT. lineY starts at 8 + 20 and each line adds 12,
               // so the baselines are 40 and 52.
               g.drawString(lines[index], LABEL_RECT.x + (LABEL_RECT.width - fontMetrics.stringWidth(lines[index])) / 2, lineY + 12);
               lineY += 12;
               index++;
               if (bypass) {
                  BufferWindow texture = ImageBufferConverter.toTexture(canvas, true);
                  Object dropped = null;
                  return texture.getBuffer();
               }

               if (bypass) {
                  break;
               }
            }

            // Returns here, which skips the picture frame below whenever the prompt is shown.
            if (!bypass) {
               BufferWindow texture = ImageBufferConverter.toTexture(canvas, true);
               Object dropped = null;
               return texture.getBuffer();
            }
         }

         Image picture = image;
         // A supplied picture gets a Theme.borderColor frame covering x 16..50 and y 30..58. A
         // null picture is replaced by PLACEHOLDER_IMAGE, which gets no frame.
         frame: {
            if (!bypass) {
               if (picture != null) {
                  g.setColor(Theme.borderColor);
                  g.drawRect(16, 30, 34, 28);
                  break frame;
               }

               picture = ImageResources.load(ImageResources.PLACEHOLDER_IMAGE);
            }

            image = picture;
            if (bypass) {
               g.setColor(Theme.borderColor);
               g.drawRect(16, 30, 34, 28);
            }
         }

         if (image != null) {
            // The picture fills 33x27 at (17, 31), one pixel inside the frame.
            g.drawImage(image, 17, 31, 33, 27, null);
         }

         Object dropped = null;
         BufferWindow texture = ImageBufferConverter.toTexture(canvas, true);
         Object discarded = null;
         return texture.getBuffer();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Variant of renderIconLabel shifted to the right. The top line starts at x 28 with 54
    * reserved, prompt lines are wrapped and centred in LABEL_RECT narrowed by 16 on each side, and
    * the picture frame sits at (27, 29).
    */
   public ByteBuffer renderIconLabelAlt(String text, Image image, byte status, boolean showPrompt) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage canvas = graphicsConfig.createCompatibleImage(128, 64, 3);
         Graphics2D g = canvas.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, 128, 64);
         Font font = CAPTION_FONT;
         g.setFont(font);
         g.setColor(CAPTION_COLOR);
         int reserved = 54;
         int textX = 28;
         int textTop = 8;
         FontMetrics fontMetrics = g.getFontMetrics(font);
         String current = text;
         if (!bypass) {
            if (current == null) {
               current = "";
               text = current;
            }
         } else {
            text = current;
         }

         BufferedImage statusIcon = null;
         BufferedImage icons = ImageIO.read(ImageResources.open(ImageResources.STATUS_ICONS_IMAGE));
         switch (status) {
            case 0:
               statusIcon = icons.getSubimage(22, 0, 22, 22);
               break;
            case 1:
               statusIcon = icons.getSubimage(44, 0, 22, 22);
               break;
            case 2:
               statusIcon = icons.getSubimage(0, 0, 22, 22);
               break;
            default:
               break;
         }

         Object cleared = null;
         if (!bypass) {
            if (statusIcon != null) {
               // With an icon, the top line moves to x 50 and reserved grows to 76.
               g.drawImage(statusIcon, textX, textTop, 20, 20, null);
               textX += 22;
               reserved += 22;
            }
         } else {
            reserved += 22;
         }

         Object released = null;
         g.drawString(wrapText(text, LABEL_RECT.width - reserved, fontMetrics), textX + 3, textTop + 14);
         prompt: {
            if (!bypass) {
               if (!showPrompt) {
                  break prompt;
               }

               g.setFont(CAPTION_BOLD_FONT);
               g.setColor(CAPTION_COLOR);
            }

            String label = LanguageManager.getInstance().translate(encodedStrings[2], encodedStrings[3]);
            String checked = label;
            String wrapped;
            if (!bypass) {
               if (checked != null) {
                  wrapped = label.trim();
                  if (!bypass) {
                     if (wrapped.length() == 0) {
                        checked = fallbackLabel;
                        label = checked;
                     }

                     // Wraps the prompt text to LABEL_RECT's width minus 32.
                     wrapped = TextWrapper.getInstance().wrap(label, LABEL_RECT.width - 32, font);
                  }
               } else {
                  checked = fallbackLabel;
                  label = checked;
                  wrapped = TextWrapper.getInstance().wrap(label, LABEL_RECT.width - 32, font);
               }
            } else {
               label = checked;
               wrapped = TextWrapper.getInstance().wrap(label, LABEL_RECT.width - 32, font);
            }

            String[] lines = wrapped.split("\n");
            int lineCount = Math.min(Math.max(lines.length, 0), 2);
            int lineY = textTop + 20;
            int index = 0;
            while (index < lineCount) {
               // Centres each line within LABEL_RECT inset by 16 on both sides.
               g.drawString(lines[index], LABEL_RECT.x + 16 + (LABEL_RECT.width - 32 - fontMetrics.stringWidth(lines[index])) / 2, lineY + 12);
               lineY += 12;
               index++;
               if (bypass) {
                  BufferWindow texture = ImageBufferConverter.toTexture(canvas, true);
                  Object dropped = null;
                  return texture.getBuffer();
               }

               if (bypass) {
                  break;
               }
            }

            if (!bypass) {
               BufferWindow texture = ImageBufferConverter.toTexture(canvas, true);
               Object dropped = null;
               return texture.getBuffer();
            }
         }

         Image picture = image;
         frame: {
            if (!bypass) {
               if (picture != null) {
                  g.setColor(Theme.borderColor);
                  // The frame covers x 27..61 and y 29..57; the picture is drawn one pixel inside
                  // it at (28, 30).
                  g.drawRect(27, 29, 34, 28);
                  break frame;
               }

               picture = ImageResources.load(ImageResources.PLACEHOLDER_IMAGE);
            }

            image = picture;
            if (bypass) {
               g.setColor(Theme.borderColor);
               g.drawRect(27, 29, 34, 28);
            }
         }

         if (image != null) {
            g.drawImage(image, 28, 30, 33, 27, null);
         }

         Object dropped = null;
         BufferWindow texture = ImageBufferConverter.toTexture(canvas, true);
         Object discarded = null;
         return texture.getBuffer();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Renders a 256x32 strip with an optional small picture at x 58 and one clipped text line at x
    * 75.
    */
   public ByteBuffer renderCompactLabel(String text, Image image, byte status, boolean hideIcon) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage canvas = graphicsConfig.createCompatibleImage(256, 32, 3);
         Graphics2D g = canvas.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         // Paints clearColor only over the band from x 56 to 198 and y 7 to 24.
         g.fillRect(56, 7, 143, 18);
         Font font = CAPTION_FONT;
         g.setFont(font);
         g.setColor(CAPTION_COLOR);
         int reserved = 54;
         int iconX = 58;
         int baseline = 33;
         FontMetrics fontMetrics = g.getFontMetrics(font);
         String current = text;
         if (!bypass) {
            if (current == null) {
               current = "";
               text = current;
            }
         } else {
            text = current;
         }

         Object cleared = null;
         // Unless hideIcon is set, draws the picture at 18x16 at (58, 9), using PLACEHOLDER_IMAGE
         // when the picture is null. If both are null, only the text is drawn.
         if (!hideIcon) {
            Image picture = image;
            if (!bypass) {
               if (picture == null) {
                  image = ImageResources.load(ImageResources.PLACEHOLDER_IMAGE);
               }

               picture = image;
            }

            if (picture != null) {
               g.drawImage(image, iconX, 9, 18, 16, null);
            }

            Object released = null;
         }

         // Clips the text to COMPACT_RECT's width minus 15 and draws it at baseline 20.
         g.drawString(wrapText(text, COMPACT_RECT.width - 15, fontMetrics), 75, 20);
         BufferWindow texture = ImageBufferConverter.toTexture(canvas, true);
         Object released = null;
         return texture.getBuffer();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Returns the buffer of a transparent 64x16 canvas with nothing drawn on it.
    */
   public ByteBuffer renderBlank() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(64, 16, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, 64, 16);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture.getBuffer();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Clips text to the given width and appends a suffix when it was shortened.
   private String wrapText(String text, int maxWidth, FontMetrics metrics) {
      boolean bypass = GlTexture.bypassFlag;
      // The prefix grows by one character per pass. The loop stops at the first prefix whose width
      // reaches maxWidth and keeps the character that crossed the limit.
      String clipped = "";

      try {
         int index = 0;
         int result;
         while (true) {
            measure: {
               // With a maxWidth of zero or less, the first character already reaches the limit,
               // so any longer text comes back as one character plus the suffix.
               if (index < text.length()) {
                  clipped = clipped + text.charAt(index);
                  if (!bypass) {
                     result = metrics.stringWidth(clipped);
                     if (bypass) {
                        break;
                     }

                     // Stops once the prefix is at least maxWidth wide. With 8-pixel characters
                     // and maxWidth 30, "abcdef" stops at "abcd" (32 pixels), which is already
                     // wider than the limit before the suffix is added.
                     if (result >= maxWidth) {
                        break measure;
                     }

                     index++;
                  }

                  if (!bypass) {
                     continue;
                  }
               }
            }

            String finalText = clipped;
            if (bypass) {
               return finalText;
            }

            // Comparing the prefix with the full text decides the suffix. "abcd" cut from "abcdef"
            // differs and gets encodedStrings[10] appended, while the text "abcd" on its own comes
            // back unchanged even at 32 pixels.
            result = finalText.compareTo(text);
            break;
         }

         if (result != 0) {
            clipped = clipped + encodedStrings[10];
         }

         return clipped;
      } catch (Exception e) {
         // Null text makes text.length() throw, and the null is returned as given.
         return text;
      }
   }

   /**
    * Draws BANNER_IMAGE at its own size at (82, 32) on a 512x128 canvas and centres bold white
    * text for key encodedStrings[2], or fallbackLabel, over it. The font starts at 26 points and
    * shrinks until the text is at most 322 wide and 47 high.
    */
   private static BufferWindow makeBannerWide() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(512, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int x = 82;
         int top = 32;
         int maxWidth = 322;
         int maxHeight = 47;
         Image banner = ImageResources.load(ImageResources.BANNER_IMAGE);
         if (banner != null) {
            g.drawImage(banner, x, top, banner.getWidth(null), banner.getHeight(null), null);
         }

         Object cleared = null;
         g.getFont();
         int fontSize = 26;
         // Bold font in the family named by encodedStrings[4], as in every banner builder.
         Font font = new Font(encodedStrings[4], 1, fontSize);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.white);
         String label = LanguageManager.getInstance().translate(encodedStrings[2], encodedStrings[3]);
         String checked = label;
         int measure;
         if (!bypass) {
            if (checked != null) {
               measure = label.trim().length();
               if (!bypass) {
                  if (measure == 0) {
                     checked = fallbackLabel;
                     label = checked;
                  }

                  measure = fontMetrics.stringWidth(label);
               }
            } else {
               checked = fallbackLabel;
               label = checked;
               measure = fontMetrics.stringWidth(label);
            }
         } else {
            label = checked;
            measure = fontMetrics.stringWidth(label);
         }

         int textWidth = measure;
         int height = fontMetrics.getHeight();
         int metric;
         int limit;
         // Each pass that fails the width or the height test lowers the size by one point and
         // measures again; the first size that passes both tests is kept.
         while (true) {
            fits: {
               shrink: {
                  if (textWidth <= maxWidth) {
                     metric = height;
                     if (bypass) {
                        break shrink;
                     }

                     limit = maxHeight;
                     if (bypass) {
                        break;
                     }

                     if (metric <= limit) {
                        break fits;
                     }
                  }

                  fontSize--;
                  font = new Font(encodedStrings[4], 1, fontSize);
                  g.setFont(font);
                  FontMetrics resized = g.getFontMetrics(font);
                  textWidth = resized.stringWidth(label);
                  metric = resized.getHeight();
               }

               height = metric;
               if (!bypass) {
                  continue;
               }
            }

            g.setFont(font);
            // Centres the text in a 352-pixel area starting 15 pixels into the banner: text 200
            // wide starts at 82 + 15 + (352 - 200) / 2 = 173.
            x = x + 15 + (352 - textWidth) / 2;
            // The baseline centres the text height in a 62-pixel band below top and then lifts it
            // 5 pixels: for height 30, 32 + 30 + (62 - 30) / 2 - 5 = 73.
            metric = top + height + (62 - height) / 2;
            limit = 5;
            break;
         }

         g.drawString(label, x, metric - limit);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * 1024x128 version of makeBannerWide. WIDE_BANNER_IMAGE is drawn at (292, 34), and the text
    * starts at 30 points and shrinks until it is at most 400 wide (440 minus 20 of padding on each
    * side) and 47 high.
    */
   private static BufferWindow makeSmallCaptionHolder() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(1024, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int x = 292;
         int top = 34;
         int padding = 20;
         int maxWidth = 440 - padding * 2;
         int maxHeight = 47;
         Image banner = ImageResources.load(ImageResources.WIDE_BANNER_IMAGE);
         if (banner != null) {
            g.drawImage(banner, x, top, banner.getWidth(null), banner.getHeight(null), null);
         }

         Object cleared = null;
         String label = LanguageManager.getInstance().translate(encodedStrings[2], encodedStrings[3]);
         String checked = label;
         int measure;
         if (!bypass) {
            if (checked != null) {
               measure = label.trim().length();
               if (!bypass) {
                  if (measure == 0) {
                     checked = fallbackLabel;
                     label = checked;
                  }

                  // The starting size is 30 whatever the label's length.
                  measure = 30;
               }
            } else {
               checked = fallbackLabel;
               label = checked;
               measure = 30;
            }
         } else {
            label = checked;
            measure = 30;
         }

         int fontSize = measure;
         Font font = new Font(encodedStrings[4], 1, fontSize);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.white);
         int textWidth = fontMetrics.stringWidth(label);
         int height = fontMetrics.getHeight();
         int metric;
         int limit;
         while (true) {
            fits: {
               shrink: {
                  if (textWidth <= maxWidth) {
                     metric = height;
                     if (bypass) {
                        break shrink;
                     }

                     limit = maxHeight;
                     if (bypass) {
                        break;
                     }

                     if (metric <= limit) {
                        break fits;
                     }
                  }

                  fontSize--;
                  font = new Font(encodedStrings[4], 1, fontSize);
                  g.setFont(font);
                  FontMetrics resized = g.getFontMetrics(font);
                  textWidth = resized.stringWidth(label);
                  metric = resized.getHeight();
               }

               height = metric;
               if (!bypass) {
                  continue;
               }
            }

            g.setFont(font);
            // Centres the text in 440 pixels after the 20-pixel padding: text 300 wide starts at
            // 292 + 20 + 70 = 382.
            x = x + padding + (440 - textWidth) / 2;
            metric = top + height + (62 - height) / 2;
            limit = 5;
            break;
         }

         g.drawString(label, x, metric - limit);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws white text for key encodedStrings[2], or fallbackLabel, on a 128x32 canvas. The font
    * starts at 12 points and shrinks until the text is at most 90 wide, with no height test, and
    * the text is centred in the 90-pixel area from x 16 at baseline 20.
    */
   private static BufferWindow makeSmallCaption() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 32, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int x = 16;
         int y = 0;
         int maxWidth = 90;
         String label = LanguageManager.getInstance().translate(encodedStrings[2], encodedStrings[3]);
         String checked = label;
         int measure;
         if (!bypass) {
            if (checked != null) {
               measure = label.trim().length();
               if (!bypass) {
                  if (measure == 0) {
                     checked = fallbackLabel;
                     label = checked;
                  }

                  measure = 12;
               }
            } else {
               checked = fallbackLabel;
               label = checked;
               measure = 12;
            }
         } else {
            label = checked;
            measure = 12;
         }

         int fontSize = measure;
         Font font = new Font(encodedStrings[4], 1, fontSize);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.white);
         int textWidth = fontMetrics.stringWidth(label);
         while (true) {
            if (textWidth > maxWidth) {
               fontSize--;
               Font smaller = new Font(encodedStrings[4], 1, fontSize);
               g.setFont(smaller);
               textWidth = g.getFontMetrics(smaller).stringWidth(label);
               if (bypass) {
                  break;
               }

               if (!bypass) {
                  continue;
               }
            }

            int span = textWidth;
            int limit = maxWidth;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  // The loop above guarantees the text fits, so this offset is always computed:
                  // text 70 wide gets an offset of 10 and starts at 26.
                  span = maxWidth - textWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            g.drawString(label, x + offset, y + 20);
            break;
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Centres INFO_PANEL_IMAGE on a 256x64 canvas and draws the text for key encodedStrings[12]
    * (fallback encodedStrings[11]) in 11-point bold white. Each newline starts a new line, and
    * each line is centred in a 138-pixel column from x 70.
    */
   private static BufferWindow makeInfoCard() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(256, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         Image panel = ImageIO.read(ImageResources.open(ImageResources.INFO_PANEL_IMAGE));
         int width = panel.getWidth(null);
         int height = panel.getHeight(null);
         int left = (256 - width) / 2;
         int top = (64 - height) / 2;
         g.drawImage(panel, left, top, width, height, null);
         String label = LanguageManager.getInstance().translate(encodedStrings[12], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[11];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[11];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         // Lines come only from explicit newlines; nothing here wraps a long line, so a line wider
         // than 138 starts at x 70 and runs past the column.
         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Font font = new Font(encodedStrings[4], 1, 11);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.WHITE);
         int areaWidth = 138;
         // First baseline: with a 50-pixel-high panel, top is 7 and the baseline is 7 + (50 - 38)
         // / 2 + 16 = 29. Lines are 13 pixels apart.
         int lineY = top + (height - 38) / 2 + 16;
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            int span = stringWidth;
            int limit = areaWidth;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = areaWidth - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            // A 100-pixel line starts at 70 + 19 = 89.
            g.drawString(lines[index], 70 + offset, lineY);
            lineY += 13;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * 128x64 version of makeInfoCard with NOTICE_PANEL_IMAGE and the same text keys. Lines are
    * centred in a 116-pixel column from x 16 and are 12 pixels apart.
    */
   private static BufferWindow makeNoticeCard() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         Image panel = ImageIO.read(ImageResources.open(ImageResources.NOTICE_PANEL_IMAGE));
         int width = panel.getWidth(null);
         int height = panel.getHeight(null);
         int left = (128 - width) / 2;
         int top = (64 - height) / 2;
         g.drawImage(panel, left, top, width, height, null);
         String label = LanguageManager.getInstance().translate(encodedStrings[12], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[11];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[11];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Font font = new Font(encodedStrings[4], 1, 11);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.WHITE);
         int areaWidth = 116;
         int lineY = top + (height - 38) / 2 + 16;
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            int span = stringWidth;
            int limit = areaWidth;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = areaWidth - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            g.drawString(lines[index], 16 + offset, lineY);
            lineY += 12;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws CARD_BACKGROUND_IMAGE centred horizontally at y 32 on a 128x128 canvas, AVATAR_IMAGE at
    * 32x32, and the text for key encodedStrings[12] below it. The text is 12-point bold white, one
    * line per newline, each centred in a 126-pixel column from x 0 and 12 pixels apart.
    */
   private static BufferWindow makeAvatarCard() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         Image background = ImageIO.read(ImageResources.open(ImageResources.CARD_BACKGROUND_IMAGE));
         int width = background.getWidth(null);
         int height = background.getHeight(null);
         int left = (128 - width) / 2;
         int top = 32;
         g.drawImage(background, left, top, width, height, null);
         BufferedImage avatar = ImageIO.read(ImageResources.open(ImageResources.AVATAR_IMAGE));
         // For a background 80 pixels high, the avatar starts at 32 + 9 = 41 and the first text
         // baseline is 41 + 44 = 85.
         int avatarY = top + (height - 62) / 2;
         // The avatar's x is (background width - 32) / 2, measured from the canvas edge; a
         // 128-wide background puts it at 48.
         g.drawImage(avatar, (width - 32) / 2, avatarY, 32, 32, null);
         int lineY = avatarY + 44;
         String label = LanguageManager.getInstance().translate(encodedStrings[12], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[11];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[11];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Font font = new Font(encodedStrings[4], 1, 12);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.WHITE);
         int areaWidth = 126;
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            int span = stringWidth;
            int limit = areaWidth;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = areaWidth - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            int lineX = offset;
            g.drawString(lines[index], lineX, lineY);
            lineY += 12;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same layout as makeInfoCard, with text for key encodedStrings[8] and fallback
    * encodedStrings[9].
    */
   private static BufferWindow makeHintCard() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(256, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         Image panel = ImageIO.read(ImageResources.open(ImageResources.INFO_PANEL_IMAGE));
         int width = panel.getWidth(null);
         int height = panel.getHeight(null);
         int left = (256 - width) / 2;
         int top = (64 - height) / 2;
         g.drawImage(panel, left, top, width, height, null);
         String label = LanguageManager.getInstance().translate(encodedStrings[8], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[9];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[9];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Font font = new Font(encodedStrings[4], 1, 11);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.WHITE);
         int areaWidth = 138;
         int lineY = top + (height - 38) / 2 + 16;
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            int span = stringWidth;
            int limit = areaWidth;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = areaWidth - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            g.drawString(lines[index], 70 + offset, lineY);
            lineY += 13;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same layout as makeNoticeCard, with text for key encodedStrings[8] and fallback
    * encodedStrings[9].
    */
   private static BufferWindow makeCaptionCard() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         Image panel = ImageIO.read(ImageResources.open(ImageResources.NOTICE_PANEL_IMAGE));
         int width = panel.getWidth(null);
         int height = panel.getHeight(null);
         int left = (128 - width) / 2;
         int top = (64 - height) / 2;
         g.drawImage(panel, left, top, width, height, null);
         String label = LanguageManager.getInstance().translate(encodedStrings[8], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[9];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[9];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Font font = new Font(encodedStrings[4], 1, 11);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.WHITE);
         int areaWidth = 116;
         int lineY = top + (height - 38) / 2 + 16;
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            int span = stringWidth;
            int limit = areaWidth;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = areaWidth - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            g.drawString(lines[index], 16 + offset, lineY);
            lineY += 12;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static BufferWindow makeHeaderCard() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         Image background = ImageIO.read(ImageResources.open(ImageResources.CARD_BACKGROUND_IMAGE));
         int width = background.getWidth(null);
         int height = background.getHeight(null);
         int left = (128 - width) / 2;
         int top = 32;
         g.drawImage(background, left, top, width, height, null);
         BufferedImage avatar = ImageIO.read(ImageResources.open(ImageResources.AVATAR_IMAGE));
         int avatarY = top + (height - 62) / 2;
         g.drawImage(avatar, (width - 32) / 2, avatarY, 32, 32, null);
         int lineY = avatarY + 44;
         String label = LanguageManager.getInstance().translate(encodedStrings[8], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[9];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[9];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Font font = new Font(encodedStrings[4], 1, 11);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.WHITE);
         int areaWidth = 126;
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            int span = stringWidth;
            int limit = areaWidth;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = areaWidth - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            int lineX = offset;
            g.drawString(lines[index], lineX, lineY);
            lineY += 13;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws a dark band (20, 20, 20, alpha 230) over the full width from y 10 to 117, then centres
    * COMPACT_ICON_IMAGE at its own size on the 128x128 canvas.
    */
   private static BufferWindow makeCompactCard() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         g.setColor(new Color(20, 20, 20, 230));
         g.fillRect(0, 10, 128, 108);
         Image icon = ImageIO.read(ImageResources.open(ImageResources.COMPACT_ICON_IMAGE));
         int width = icon.getWidth(null);
         int height = icon.getHeight(null);
         g.drawImage(icon, (128 - width) / 2, (128 - height) / 2, width, height, null);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Renders the text for key encodedStrings[2], or fallbackLabel, on a 128x32 canvas with quality
    * hints. splitLines splits the text into two halves, and the font shrinks from 20 points until
    * the layout fits.
    */
   private static BufferWindow makeMessageCard() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 32, 3);
         Graphics2D g = image.createGraphics();
         applyQualityHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int width = MESSAGE_SIZE.width;
         int inset = 3;
         int gap = 1;
         // The text column is MESSAGE_SIZE.width minus 3 on each side, and left centres that width
         // on the 128-pixel canvas.
         int textWidth = width - inset * 2;
         int areaHeight = 32;
         int left = (128 - width) / 2;
         int baseline = 0;
         int fontSize = 20;
         Font font = new Font(encodedStrings[4], 1, 20);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.white);
         String label = LanguageManager.getInstance().translate(encodedStrings[2], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = fallbackLabel;
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = fallbackLabel;
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         // splitLines returns a second half only for text of four or more characters with a space
         // at or before its middle + 1.
         String[] halves = splitLines(content);
         int stringWidth = fontMetrics.stringWidth(halves[0]);
         int height = fontMetrics.getHeight();
         // Shrinks the font one point at a time until the first half fits the column and the line
         // height is at most 32 / 2 - 2 = 14, so that two lines fit in 32 pixels. Only the first
         // half is measured.
         do {
            int measured;
            shrink: {
               if (stringWidth <= textWidth) {
                  measured = height;
                  if (bypass || bypass) {
                     break shrink;
                  }

                  if (measured <= areaHeight / 2 - 2) {
                     break;
                  }
               }

               fontSize--;
               font = new Font(encodedStrings[4], 1, fontSize);
               g.setFont(font);
               fontMetrics = g.getFontMetrics(font);
               stringWidth = fontMetrics.stringWidth(halves[0]);
               measured = fontMetrics.getHeight();
            }

            height = measured;
         } while (!bypass);

         g.setFont(font);
         if (!bypass) {
            // Two lines: the baselines are 15 and 15 + height + 1, so 15 and 30 for height 14, and
            // each line is centred in the column.
            if (halves[1] != null) {
               int secondWidth = fontMetrics.stringWidth(halves[1]);
               int firstX = left + inset + (textWidth - stringWidth) / 2;
               int secondX = left + inset + (textWidth - secondWidth) / 2;
               int firstY = 16 - gap;
               g.drawString(halves[0], firstX, firstY);
               g.drawString(halves[1], secondX, firstY + height + gap);
               if (bypass) {
                  left += (textWidth - stringWidth) / 2;
                  baseline = (32 - height) / 2 + height;
                  g.drawString(label, left, baseline);
               }
            } else {
               // One line: left grows by half the column's spare width without adding the 3-pixel
               // inset, and the baseline is (32 - height) / 2 + height, 23 for height 14.
               left += (textWidth - stringWidth) / 2;
               baseline = (32 - height) / 2 + height;
               g.drawString(label, left, baseline);
            }
         } else {
            g.drawString(label, left, baseline);
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object cleared = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws BADGE_BANNER_IMAGE at (82, 32) on a 512x128 canvas with the text for key
    * encodedStrings[28], or fallbackTitle. The font starts at 40 points and shrinks until the
    * first half fits the column and the line height is at most 21.
    */
   private static BufferWindow makeBadgeCard() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(512, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int x = 82;
         int top = 32;
         int padding = 40;
         // Column width 352 - 40 - 35 = 277.
         int maxWidth = 352 - padding - 35;
         int areaHeight = 62;
         Image banner = ImageResources.load(ImageResources.BADGE_BANNER_IMAGE);
         if (banner != null) {
            g.drawImage(banner, x, top, banner.getWidth(null), banner.getHeight(null), null);
         }

         Object cleared = null;
         int fontSize = 40;
         Font font = new Font(encodedStrings[4], 1, fontSize);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.white);
         String label = LanguageManager.getInstance().translate(encodedStrings[28], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = fallbackTitle;
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = fallbackTitle;
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] halves = splitLines(content);
         int stringWidth = fontMetrics.stringWidth(halves[0]);
         int height = fontMetrics.getHeight();
         do {
            int measured;
            shrink: {
               if (stringWidth <= maxWidth) {
                  measured = height;
                  if (bypass || bypass) {
                     break shrink;
                  }

                  // Height limit 62 / 2 - 10 = 21.
                  if (measured <= areaHeight / 2 - 10) {
                     break;
                  }
               }

               fontSize--;
               font = new Font(encodedStrings[4], 1, fontSize);
               g.setFont(font);
               fontMetrics = g.getFontMetrics(font);
               stringWidth = fontMetrics.stringWidth(halves[0]);
               measured = fontMetrics.getHeight();
            }

            height = measured;
         } while (!bypass);

         g.setFont(font);
         if (!bypass) {
            if (halves[1] != null) {
               int secondWidth = fontMetrics.stringWidth(halves[1]);
               // Two lines are centred in 277 pixels from x 122 at baselines 59 and 82; a first
               // half 177 wide starts at 172.
               int firstX = x + padding + (maxWidth - stringWidth) / 2;
               int secondX = x + padding + (maxWidth - secondWidth) / 2;
               g.drawString(halves[0], firstX, 59);
               g.drawString(halves[1], secondX, 82);
               if (bypass) {
                  x = x + 30 + (maxWidth - stringWidth) / 2;
                  g.drawString(label, x, 68);
               }
            } else {
               // One line is centred from x 112, only 30 pixels into the banner, at baseline 68;
               // text 177 wide starts at 162.
               x = x + 30 + (maxWidth - stringWidth) / 2;
               g.drawString(label, x, 68);
            }
         } else {
            g.drawString(label, x, 68);
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same layout as makeBadgeCard, with text for key encodedStrings[8] and fallback
    * encodedStrings[9].
    */
   private static BufferWindow makeLabelCard() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(512, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int x = 82;
         int top = 32;
         int padding = 40;
         int maxWidth = 352 - padding - 35;
         int areaHeight = 62;
         Image banner = ImageResources.load(ImageResources.BADGE_BANNER_IMAGE);
         if (banner != null) {
            g.drawImage(banner, x, top, banner.getWidth(null), banner.getHeight(null), null);
         }

         Object cleared = null;
         int fontSize = 40;
         Font font = new Font(encodedStrings[4], 1, fontSize);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.white);
         String label = LanguageManager.getInstance().translate(encodedStrings[8], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[9];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[9];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] halves = splitLines(content);
         int stringWidth = fontMetrics.stringWidth(halves[0]);
         int height = fontMetrics.getHeight();
         do {
            int measured;
            shrink: {
               if (stringWidth <= maxWidth) {
                  measured = height;
                  if (bypass || bypass) {
                     break shrink;
                  }

                  if (measured <= areaHeight / 2 - 10) {
                     break;
                  }
               }

               fontSize--;
               font = new Font(encodedStrings[4], 1, fontSize);
               g.setFont(font);
               fontMetrics = g.getFontMetrics(font);
               stringWidth = fontMetrics.stringWidth(halves[0]);
               measured = fontMetrics.getHeight();
            }

            height = measured;
         } while (!bypass);

         g.setFont(font);
         if (!bypass) {
            if (halves[1] != null) {
               int secondWidth = fontMetrics.stringWidth(halves[1]);
               int firstX = x + padding + (maxWidth - stringWidth) / 2;
               int secondX = x + padding + (maxWidth - secondWidth) / 2;
               g.drawString(halves[0], firstX, 59);
               g.drawString(halves[1], secondX, 82);
               if (bypass) {
                  x = x + 30 + (maxWidth - stringWidth) / 2;
                  g.drawString(label, x, 68);
               }
            } else {
               x = x + 30 + (maxWidth - stringWidth) / 2;
               g.drawString(label, x, 68);
            }
         } else {
            g.drawString(label, x, 68);
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws BANNER_IMAGE at (84, 33) on a 512x128 canvas with OVERLAY_ICON_IMAGE at (94, 43), then
    * the text for key encodedStrings[19] (fallback encodedStrings[27]). The font starts at 30
    * points and shrinks until the text is at most 277 wide and 21 high, and the text is drawn
    * left-aligned at x 134, baseline 68.
    */
   private static BufferWindow makeIconCard(boolean unused) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         // Asks GraphicsEnvironment for a configuration on every call instead of using
         // graphicsConfig, so this builder does not depend on the constructor or
         // loadCachedTextures having run.
         BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
               .getDefaultConfiguration().createCompatibleImage(512, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int x = 84;
         int top = 33;
         int maxWidth = 352 - 40 - 35;
         int areaHeight = 62;
         Image banner = ImageResources.load(ImageResources.BANNER_IMAGE);
         if (banner != null) {
            g.drawImage(banner, x, top, banner.getWidth(null), banner.getHeight(null), null);
         }

         Object cleared = null;
         Image overlay = ImageResources.load(ImageResources.OVERLAY_ICON_IMAGE);
         if (overlay != null) {
            g.drawImage(overlay, x + 10, top + 10, overlay.getWidth(null), overlay.getHeight(null), null);
         }

         Object released = null;
         int fontSize = 30;
         Font font = new Font(encodedStrings[4], 1, fontSize);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.white);
         Object discarded = null;
         String label = LanguageManager.getInstance().translate(encodedStrings[19], encodedStrings[3]);
         String checked = label;
         int measure;
         if (!bypass) {
            if (checked != null) {
               measure = label.trim().length();
               if (!bypass) {
                  if (measure == 0) {
                     checked = encodedStrings[27];
                     label = checked;
                  }

                  measure = fontMetrics.stringWidth(label);
               }
            } else {
               checked = encodedStrings[27];
               label = checked;
               measure = fontMetrics.stringWidth(label);
            }
         } else {
            label = checked;
            measure = fontMetrics.stringWidth(label);
         }

         int textWidth = measure;
         int height = fontMetrics.getHeight();
         int metric;
         int limit;
         while (true) {
            fits: {
               shrink: {
                  if (textWidth <= maxWidth) {
                     metric = height;
                     if (bypass) {
                        break shrink;
                     }

                     limit = areaHeight / 2 - 10;
                     if (bypass) {
                        break;
                     }

                     if (metric <= limit) {
                        break fits;
                     }
                  }

                  fontSize--;
                  font = new Font(encodedStrings[4], 1, fontSize);
                  g.setFont(font);
                  FontMetrics resized = g.getFontMetrics(font);
                  textWidth = resized.stringWidth(label);
                  metric = resized.getHeight();
               }

               height = metric;
               if (!bypass) {
                  continue;
               }
            }

            g.setFont(font);
            metric = x;
            limit = 50;
            break;
         }

         g.drawString(label, metric + limit, 68);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object dropped = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws WIDE_BANNER_IMAGE at (292, 34) on a 1024x128 canvas with OVERLAY_ICON_IMAGE at (302,
    * 50), then the same text as makeIconCard. The font starts at 28 points and shrinks on width
    * alone until the text is at most 440 - 40 - 30 = 370 wide.
    */
   private static BufferWindow makeWideIconCard(boolean unused) {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
               .getDefaultConfiguration().createCompatibleImage(1024, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int x = 292;
         int top = 34;
         int padding = 20;
         int maxWidth = 440 - padding * 2 - 30;
         Image banner = ImageResources.load(ImageResources.WIDE_BANNER_IMAGE);
         if (banner != null) {
            g.drawImage(banner, x, top, banner.getWidth(null), banner.getHeight(null), null);
         }

         Object cleared = null;
         Image overlay = ImageResources.load(ImageResources.OVERLAY_ICON_IMAGE);
         if (overlay != null) {
            g.drawImage(overlay, x + 10, top + 16, overlay.getWidth(null), overlay.getHeight(null), null);
         }

         Object released = null;
         int fontSize = 28;
         Font font = new Font(encodedStrings[4], 1, fontSize);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.white);
         String label = LanguageManager.getInstance().translate(encodedStrings[19], encodedStrings[3]);
         String checked = label;
         int measure;
         if (!bypass) {
            if (checked != null) {
               measure = label.trim().length();
               if (!bypass) {
                  if (measure == 0) {
                     checked = encodedStrings[27];
                     label = checked;
                  }

                  measure = fontMetrics.stringWidth(label);
               }
            } else {
               checked = encodedStrings[27];
               label = checked;
               measure = fontMetrics.stringWidth(label);
            }
         } else {
            label = checked;
            measure = fontMetrics.stringWidth(label);
         }

         int textWidth = measure;
         while (true) {
            if (textWidth > maxWidth) {
               fontSize--;
               font = new Font(encodedStrings[4], 1, fontSize);
               g.setFont(font);
               fontMetrics = g.getFontMetrics(font);
               textWidth = fontMetrics.stringWidth(label);
               if (bypass) {
                  break;
               }

               if (!bypass) {
                  continue;
               }
            }

            g.setFont(font);
            break;
         }

         int height = fontMetrics.getHeight();
         // Draws from x 292 + 20 + 30 = 342. The baseline centres the height in a 62-pixel band
         // and lifts it 5 pixels: for height 33, 34 + 33 + 14 - 5 = 76.
         g.drawString(label, x + padding + 30, top + height + (62 - height) / 2 - 5);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object discarded = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Draws MEDIA_BANNER_IMAGE at (292, 34) on a 1024x128 canvas with the text for key
    * encodedStrings[28], or fallbackTitle. The font starts at 32 points and shrinks until the text
    * is at most 365 wide and 47 high, and the text is centred in 365 pixels from x 352 at baseline
    * 74.
    */
   private static BufferWindow makeMediaTexture() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(1024, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int x = 292;
         int top = 34;
         int padding = 60;
         int maxWidth = 440 - padding - 15;
         int areaHeight = 62;
         Image banner = ImageResources.load(ImageResources.MEDIA_BANNER_IMAGE);
         if (banner != null) {
            g.drawImage(banner, x, top, banner.getWidth(null), banner.getHeight(null), null);
         }

         Object cleared = null;
         int fontSize = 32;
         Font font = new Font(encodedStrings[4], 1, fontSize);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.white);
         String label = LanguageManager.getInstance().translate(encodedStrings[28], encodedStrings[3]);
         String checked = label;
         int measure;
         if (!bypass) {
            if (checked != null) {
               measure = label.trim().length();
               if (!bypass) {
                  if (measure == 0) {
                     checked = fallbackTitle;
                     label = checked;
                  }

                  measure = fontMetrics.stringWidth(label);
               }
            } else {
               checked = fallbackTitle;
               label = checked;
               measure = fontMetrics.stringWidth(label);
            }
         } else {
            label = checked;
            measure = fontMetrics.stringWidth(label);
         }

         int textWidth = measure;
         int height = fontMetrics.getHeight();
         int metric;
         int limit;
         while (true) {
            fits: {
               shrink: {
                  if (textWidth <= maxWidth) {
                     metric = height;
                     if (bypass) {
                        break shrink;
                     }

                     limit = areaHeight - 15;
                     if (bypass) {
                        break;
                     }

                     if (metric <= limit) {
                        break fits;
                     }
                  }

                  fontSize--;
                  font = new Font(encodedStrings[4], 1, fontSize);
                  g.setFont(font);
                  FontMetrics resized = g.getFontMetrics(font);
                  textWidth = resized.stringWidth(label);
                  metric = resized.getHeight();
               }

               height = metric;
               if (!bypass) {
                  continue;
               }
            }

            g.setFont(font);
            metric = x + padding;
            // Text 300 wide gets an offset of 32 and starts at 352 + 32 = 384.
            limit = (maxWidth - textWidth) / 2;
            break;
         }

         g.drawString(label, metric + limit, 74);
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * MEDIA_BANNER_IMAGE version of makeBadgeCard's two-line layout, with text for key
    * encodedStrings[8] (fallback encodedStrings[9]) starting at 40 points. The column is 365 wide;
    * two lines start from x 352 at baselines 59 and 82, and a single line starts from x 322 at
    * baseline 68.
    */
   private static BufferWindow makeNameCard() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(1024, 128, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int x = 292;
         int top = 34;
         int padding = 60;
         int maxWidth = 440 - padding - 15;
         int areaHeight = 62;
         Image banner = ImageResources.load(ImageResources.MEDIA_BANNER_IMAGE);
         if (banner != null) {
            g.drawImage(banner, x, top, banner.getWidth(null), banner.getHeight(null), null);
         }

         Object cleared = null;
         int fontSize = 40;
         Font font = new Font(encodedStrings[4], 1, fontSize);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Color.white);
         String label = LanguageManager.getInstance().translate(encodedStrings[8], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[9];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[9];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] halves = splitLines(content);
         int stringWidth = fontMetrics.stringWidth(halves[0]);
         int height = fontMetrics.getHeight();
         do {
            int measured;
            shrink: {
               if (stringWidth <= maxWidth) {
                  measured = height;
                  if (bypass || bypass) {
                     break shrink;
                  }

                  if (measured <= areaHeight / 2 - 10) {
                     break;
                  }
               }

               fontSize--;
               font = new Font(encodedStrings[4], 1, fontSize);
               g.setFont(font);
               fontMetrics = g.getFontMetrics(font);
               stringWidth = fontMetrics.stringWidth(halves[0]);
               measured = fontMetrics.getHeight();
            }

            height = measured;
         } while (!bypass);

         g.setFont(font);
         if (!bypass) {
            if (halves[1] != null) {
               int secondWidth = fontMetrics.stringWidth(halves[1]);
               int firstX = x + padding + (maxWidth - stringWidth) / 2;
               int secondX = x + padding + (maxWidth - secondWidth) / 2;
               g.drawString(halves[0], firstX, 59);
               g.drawString(halves[1], secondX, 82);
               if (bypass) {
                  x = x + 30 + (maxWidth - stringWidth) / 2;
                  g.drawString(label, x, 68);
               }
            } else {
               x = x + 30 + (maxWidth - stringWidth) / 2;
               g.drawString(label, x, 68);
            }
         } else {
            g.drawString(label, x, 68);
         }

         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Splits text into two halves at the space nearest to its middle.
   private static String[] splitLines(String text) {
      boolean bypass = GlTexture.bypassFlag;
      // Both slots start null, and callers treat a null second half as a single line.
      String[] halves = new String[2];
      String current = text;
      if (!bypass) {
         // Null text returns two nulls.
         if (current == null) {
            return halves;
         }

         current = text;
      }

      // Empty text also returns two nulls.
      int value = current.equals("") ? 1 : 0;
      if (!bypass) {
         if (value != 0) {
            return halves;
         }

         value = text.length();
      }

      int divisor = 4;
      if (!bypass) {
         // Text shorter than four characters is returned whole in the first slot.
         if (value < divisor) {
            halves[0] = text;
            halves[1] = null;
            return halves;
         }

         value = text.length();
         divisor = 2;
      }

      // middle is length / 2. after is the first space at or after middle, and before is the last
      // space at or before middle + 1.
      int middle = value / divisor;
      int after = text.indexOf(" ", middle);
      int before = text.lastIndexOf(" ", middle + 1);
      int choice = before;
      if (!bypass) {
         // Without a space at or before middle + 1, the text stays whole even if a later space
         // exists.
         if (choice < 0) {
            halves[0] = text;
            halves[1] = null;
            if (!bypass) {
               return halves;
            }
         }

         choice = after - middle;
      }

      int distance = middle - before;
      if (!bypass) {
         // A before-space that is nearer, or just as near, wins. For "hello big world" (length 15,
         // middle 7) the spaces at 5 and 9 are both 2 away, so the text splits at 5 into "hello"
         // and "big world". When there is no space after middle, after - middle is negative and
         // the code falls through to pick before.
         if (choice >= distance) {
            choice = before;
            int split = choice;
            halves[0] = text.substring(0, split);
            halves[1] = text.substring(split + 1, text.length());
            return halves;
         }

         choice = after;
         if (bypass) {
            int split = choice;
            halves[0] = text.substring(0, split);
            halves[1] = text.substring(split + 1, text.length());
            return halves;
         }

         distance = -1;
      }

      // after wins only when it is strictly nearer: "a bcdefg hijk" (middle 6, spaces at 1 and 8)
      // splits at 8 into "a bcdefg" and "hijk". A missing after-space gives -1, which fails the
      // test, so before is used.
      if (choice > distance) {
         choice = after;
      } else {
         choice = before;
      }

      int split = choice;
      // The space at the split index goes into neither half.
      halves[0] = text.substring(0, split);
      halves[1] = text.substring(split + 1, text.length());
      return halves;
   }

   /**
    * Centres SQUARE_HOLDER_IMAGE on a 64x64 canvas but draws it at 64 minus its offset in each
    * direction, so the image always reaches the right and bottom edges. A 40x40 icon starts at
    * (12, 12) and is drawn 52x52.
    */
   private static BufferWindow makeSquareIconHolder() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(64, 64, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         Image icon = ImageIO.read(ImageResources.open(ImageResources.SQUARE_HOLDER_IMAGE));
         int left = (64 - icon.getWidth(null)) / 2;
         int top = (64 - icon.getHeight(null)) / 2;
         g.drawImage(icon, left, top, 64 - left, 64 - top, null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Area-averages SMALL_HOLDER_IMAGE to 32x32, then draws it into 30x30 at (1, 1), leaving a
    * transparent one-pixel border.
    */
   private static BufferWindow makeSmallIconHolder() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(32, 32, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         g.drawImage(ImageIO.read(ImageResources.open(ImageResources.SMALL_HOLDER_IMAGE)).getScaledInstance(32, 32, 16), 1, 1, 30, 30, null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same one-pixel-bordered 32x32 draw as makeSmallIconHolder, for TINY_HOLDER_IMAGE.
    */
   private static BufferWindow makeTinyIconHolder() {
      try {
         BufferedImage image = graphicsConfig.createCompatibleImage(32, 32, 3);
         Graphics2D g = image.createGraphics();
         applyHints(g);
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         g.drawImage(ImageIO.read(ImageResources.open(ImageResources.TINY_HOLDER_IMAGE)).getScaledInstance(32, 32, 16), 1, 1, 30, 30, null);
         Object cleared = null;
         BufferWindow texture = ImageBufferConverter.toTexture(image, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Builds a 128x128 texture without applyHints, so drawing uses the Graphics2D default hints.
    * AVATAR_ICON_IMAGE is centred in an 80-pixel column from x 24 with its bottom 5 pixels above
    * baseline 83, and the text for key encodedStrings[15] (fallback encodedStrings[14]) follows in
    * 10-point bold gold, one line per newline, 15 pixels apart.
    */
   private static BufferWindow makeAvatarIcon() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         Object cleared = null;
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int areaWidth = 80;
         int left = 24;
         int lineY = 83;
         Image icon = ImageResources.load(ImageResources.AVATAR_ICON_IMAGE);
         if (icon != null) {
            // A 40x30 icon lands at x 24 + 20 = 44 and y 83 - 30 - 5 = 48.
            g.drawImage(icon, left + (areaWidth - icon.getWidth(null)) / 2, lineY - icon.getHeight(null) - 5,
                  icon.getWidth(null), icon.getHeight(null), null);
         }

         String label = LanguageManager.getInstance().translate(encodedStrings[15], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[14];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[14];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Color color = new Color(234, 189, 58);
         // This font uses the family named by encodedStrings[13], not encodedStrings[4] as the
         // other builders do.
         Font font = new Font(encodedStrings[13], 1, 10);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(color);
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            if (bypass) {
               return null;
            }

            int span = stringWidth;
            int limit = areaWidth;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = areaWidth - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            // Each line is centred in the column; a line wider than 80 starts at x 24.
            g.drawString(lines[index], left + offset, lineY);
            lineY += 15;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferedImage result = image;
         if (!bypass) {
            if (result == null) {
               return null;
            }

            result = image;
         }

         BufferWindow texture = ImageBufferConverter.toTexture(result, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * 256x256 version of makeAvatarIcon, also without applyHints. The column is 140 pixels wide
    * from x 58, the first baseline is at 142 with the icon's bottom 10 pixels above it, and the
    * gold CARD_FONT lines are 20 pixels apart.
    */
   private static BufferWindow makeSquareTextureHolder() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         Object cleared = null;
         BufferedImage image = graphicsConfig.createCompatibleImage(256, 256, 3);
         Graphics2D g = image.createGraphics();
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int left = 58;
         int lineY = 142;
         int areaWidth = 140;
         Image icon = ImageResources.load(ImageResources.AVATAR_ICON_IMAGE);
         if (icon != null) {
            g.drawImage(icon, left + (areaWidth - icon.getWidth(null)) / 2, lineY - icon.getHeight(null) - 10,
                  icon.getWidth(null), icon.getHeight(null), null);
         }

         String label = LanguageManager.getInstance().translate(encodedStrings[15], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[14];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[14];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Color color = new Color(234, 189, 58);
         Font cardFont = TextureFactory.CARD_FONT;
         FontMetrics fontMetrics = g.getFontMetrics(cardFont);
         g.setFont(cardFont);
         g.setColor(color);
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            if (bypass) {
               return null;
            }

            int span = stringWidth;
            int limit = areaWidth;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = areaWidth - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            g.drawString(lines[index], left + offset, lineY);
            lineY += 20;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferedImage result = image;
         if (!bypass) {
            if (result == null) {
               return null;
            }

            result = image;
         }

         BufferWindow texture = ImageBufferConverter.toTexture(result, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static BufferWindow makeAvatarBadgeTexture() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         Object cleared = null;
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         Image background = ImageIO.read(ImageResources.open(ImageResources.CARD_BACKGROUND_IMAGE));
         int width = background.getWidth(null);
         int height = background.getHeight(null);
         int left = (128 - width) / 2;
         int top = 32;
         g.drawImage(background, left, top, width, height, null);
         BufferedImage badge = ImageIO.read(ImageResources.open(ImageResources.AVATAR_BADGE_IMAGE));
         int badgeY = top + (height - 74) / 2;
         g.drawImage(badge, (width - 44) / 2, badgeY, 44, 44, null);
         int lineY = badgeY + 52;
         String label = LanguageManager.getInstance().translate(encodedStrings[15], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[14];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[14];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Color color = new Color(234, 189, 58);
         Font font = new Font(encodedStrings[4], 1, 12);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(color);
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            if (bypass) {
               return null;
            }

            int span = stringWidth;
            int limit = width;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = width - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            g.drawString(lines[index], left + offset, lineY);
            lineY += 15;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferedImage result = image;
         if (!bypass) {
            if (result == null) {
               return null;
            }

            result = image;
         }

         BufferWindow texture = ImageBufferConverter.toTexture(result, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static BufferWindow makeLargeLabelTexture() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         Object cleared = null;
         BufferedImage image = graphicsConfig.createCompatibleImage(256, 256, 3);
         Graphics2D g = image.createGraphics();
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int left = 58;
         int lineY = 122;
         int areaWidth = 140;
         String label = LanguageManager.getInstance().translate(encodedStrings[18], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[23];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[23];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Font font = new Font(encodedStrings[4], 1, 15);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Theme.labelColor);
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            if (bypass) {
               return null;
            }

            int span = stringWidth;
            int limit = areaWidth;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = areaWidth - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            g.drawString(lines[index], left + offset, lineY);
            lineY += 20;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferedImage result = image;
         if (!bypass) {
            if (result == null) {
               return null;
            }

            result = image;
         }

         BufferWindow texture = ImageBufferConverter.toTexture(result, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static BufferWindow makeAvatarLabelTexture() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         Object cleared = null;
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         int left = 24;
         int lineY = 58;
         int areaWidth = 80;
         String label = LanguageManager.getInstance().translate(encodedStrings[18], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[23];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[23];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Font font = new Font(encodedStrings[4], 1, 12);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Theme.labelColor);
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            if (bypass) {
               return null;
            }

            int span = stringWidth;
            int limit = areaWidth;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = areaWidth - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            g.drawString(lines[index], left + offset, lineY);
            lineY += 17;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferedImage result = image;
         if (!bypass) {
            if (result == null) {
               return null;
            }

            result = image;
         }

         BufferWindow texture = ImageBufferConverter.toTexture(result, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static BufferWindow makeGalleryTexture() {
      boolean bypass = GlTexture.bypassFlag;

      try {
         Object cleared = null;
         BufferedImage image = graphicsConfig.createCompatibleImage(128, 128, 3);
         Graphics2D g = image.createGraphics();
         g.setColor(clearColor);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
         Image background = ImageIO.read(ImageResources.open(ImageResources.CARD_BACKGROUND_IMAGE));
         int width = background.getWidth(null);
         int height = background.getHeight(null);
         int left = (128 - width) / 2;
         int top = 32;
         g.drawImage(background, left, top, width, height, null);
         // getSubimage throws if GALLERY_IMAGE is smaller than 44x44, and the catch then returns
         // null.
         BufferedImage subimage = ImageIO.read(ImageResources.open(ImageResources.GALLERY_IMAGE)).getSubimage(0, 0, 44, 44);
         int galleryY = top + (height - 64) / 2;
         g.drawImage(subimage, (width - 32) / 2, galleryY, 44, 44, null);
         int lineY = galleryY + 56;
         String label = LanguageManager.getInstance().translate(encodedStrings[2], encodedStrings[3]);
         String checked = label;
         String content;
         if (!bypass) {
            if (checked != null) {
               content = label.trim();
               if (!bypass) {
                  if (content.length() == 0) {
                     checked = encodedStrings[5];
                     label = checked;
                  }

                  content = label;
               }
            } else {
               checked = encodedStrings[5];
               label = checked;
               content = label;
            }
         } else {
            label = checked;
            content = label;
         }

         String[] lines = content.split("\n");
         String[] lineCheck = lines;
         if (!bypass) {
            if (lineCheck == null) {
               lines = new String[0];
               lineCheck = lines;
               lineCheck[0] = label;
            }
         } else {
            lineCheck[0] = label;
         }

         Font font = new Font(encodedStrings[4], 1, 12);
         FontMetrics fontMetrics = g.getFontMetrics(font);
         g.setFont(font);
         g.setColor(Theme.labelColor);
         int index = 0;
         while (index < lines.length) {
            int stringWidth = fontMetrics.stringWidth(lines[index]);
            if (bypass) {
               return null;
            }

            int span = stringWidth;
            int limit = width;
            int offset;
            if (!bypass) {
               if (span > limit) {
                  offset = 0;
               } else {
                  span = width - stringWidth;
                  limit = 2;
                  offset = span / limit;
               }
            } else {
               offset = span / limit;
            }

            g.drawString(lines[index], left + offset, lineY);
            lineY += 17;
            index++;
            if (bypass) {
               break;
            }
         }

         BufferedImage result = image;
         if (!bypass) {
            if (result == null) {
               return null;
            }

            result = image;
         }

         BufferWindow texture = ImageBufferConverter.toTexture(result, true);
         Object released = null;
         return texture;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Turns on antialiasing, speed-oriented rendering and bicubic interpolation. Almost every
    * builder calls it right after creating its Graphics2D.
    */
   private static void applyHints(Graphics2D g) {
      try {
         g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
         g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Same as applyHints but with quality-oriented rendering; only makeMessageCard uses it.
    */
   private static void applyQualityHints(Graphics2D g) {
      try {
         g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
         g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Each package-level accessor below builds a fresh texture on every call and reads its
    * resources again; nothing is cached. This one returns the empty 2048x64 stripe.
    */
   static BufferWindow getStripeTexture() {
      return makeStripeTexture();
   }

   /**
    * Returns a fresh 256x128 bottom-aligned splash texture.
    */
   static BufferWindow getSplashTexture() {
      return makeSplashTexture();
   }

   /**
    * Returns a fresh 128x32 centred logo texture.
    */
   static BufferWindow getLogoTexture() {
      return makeLogoTexture();
   }

   /**
    * Returns a fresh 512x512 texture with HERO_IMAGE in HERO_RECT.
    */
   static BufferWindow getHeroTexture() {
      return makeHeroTexture();
   }

   /**
    * Returns makeScaledIcon64's 64x64 SCALED_ICON_IMAGE texture, not makeOutlineTexture's bar.
    */
   static BufferWindow getOutlineTexture() {
      return makeScaledIcon64();
   }

   /**
    * Returns the 32x32 TINY_ICON_IMAGE texture from makeScaledIcon32.
    */
   static BufferWindow getCenterIcon32() {
      return makeScaledIcon32();
   }

   /**
    * Returns a fresh 128x64 BADGE_IMAGE texture.
    */
   static BufferWindow getBadgeTexture() {
      return makeBadgeTexture();
   }

   /**
    * Returns a fresh 128x64 BADGE_ICON_IMAGE texture.
    */
   static BufferWindow getBadgeIconTexture() {
      return makeBadgeIconTexture();
   }

   /**
    * Returns a fresh 512x64 WIDE_BADGE_IMAGE texture.
    */
   static BufferWindow getWideBadgeTexture() {
      return makeWideBadgeTexture();
   }

   /**
    * Returns null for a zero or negative size, because image creation fails inside makeSizedIcon.
    */
   static BufferWindow getSizedIcon(int width, int height) {
      return makeSizedIcon(width, height);
   }

   /**
    * Returns makeSmallIcon's 128x64 SMALL_GLYPH_IMAGE texture.
    */
   static BufferWindow getSmallIcon() {
      return makeSmallIcon();
   }

   /**
    * Returns makeTinyIcon's 128x128 texture, with SMALL_GLYPH_IMAGE in ICON_RECT.
    */
   static BufferWindow getTitleTexture() {
      return makeTinyIcon();
   }

   /**
    * Returns makeSquareIcon's 128x128 texture, with SQUARE_ICON_IMAGE in SQUARE_ICON_RECT.
    */
   static BufferWindow getMediaTexture() {
      return makeSquareIcon();
   }

   /**
    * Returns makeSquareTexture's 64x64 pre-scaled SQUARE_ICON_IMAGE.
    */
   static BufferWindow getScaledIcon() {
      return makeSquareTexture();
   }

   /**
    * Returns the 128x32 caption texture with text shrunk to at most 90 pixels.
    */
   static BufferWindow getSmallCaption() {
      return makeSmallCaption();
   }

   /**
    * Returns the 256x64 panel card with text for key encodedStrings[12].
    */
   static BufferWindow getInfoCard() {
      return makeInfoCard();
   }

   /**
    * Returns the 128x64 panel card with text for key encodedStrings[12].
    */
   static BufferWindow getNoticeCard() {
      return makeNoticeCard();
   }

   /**
    * Returns the 128x128 avatar card with text for key encodedStrings[12].
    */
   static BufferWindow getAvatarCard() {
      return makeAvatarCard();
   }

   /**
    * Returns the 256x64 panel card with text for key encodedStrings[8].
    */
   static BufferWindow getHintCard() {
      return makeHintCard();
   }

   /**
    * Returns the 128x128 avatar card with text for key encodedStrings[8].
    */
   static BufferWindow getHeaderCard() {
      return makeHeaderCard();
   }

   /**
    * Returns the dark-band card with COMPACT_ICON_IMAGE.
    */
   static BufferWindow getCompactCard() {
      return makeCompactCard();
   }

   /**
    * Returns the 128x64 panel card with text for key encodedStrings[8].
    */
   static BufferWindow getCaptionCard() {
      return makeCaptionCard();
   }

   /**
    * Returns the 128x32 one- or two-line message texture.
    */
   static BufferWindow getMessageCard() {
      return makeMessageCard();
   }

   /**
    * Returns makeSquareIconHolder's 64x64 texture.
    */
   static BufferWindow getIconCard() {
      return makeSquareIconHolder();
   }

   /**
    * Returns makeCenterIcon's 256x256 texture.
    */
   static BufferWindow getSquareCard() {
      return makeCenterIcon();
   }

   /**
    * Returns the 256x128 centred WIDE_FRAME_IMAGE texture.
    */
   static BufferWindow getWideFrame() {
      return makeWideFrameTexture();
   }

   /**
    * Returns makeSmallIconTexture's 128x64 texture.
    */
   static BufferWindow getSmallFrame() {
      return makeSmallIconTexture();
   }

   /**
    * Returns makeCenterIcon128's 128x128 texture.
    */
   static BufferWindow getFrameCard() {
      return makeCenterIcon128();
   }

   /**
    * Returns makeFrameTexture's frame of two outlines.
    */
   static BufferWindow getBannerCard() {
      return makeFrameTexture();
   }

   /**
    * Returns the four-pixel border-and-orange frame.
    */
   static BufferWindow getDoubleFrame() {
      return makeDoubleFrameTexture();
   }

   /**
    * Changes only one-character strings, XORing that character with a fixed constant; a string of
    * any other length comes back as its characters unchanged.
    */
   private static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 24);
      }

      return chars;
   }

   /**
    * XORs each character in place with a key that repeats every five positions, then returns the
    * interned String, so equal decoded texts share one instance.
    */
   private static String fromXorChars(char[] chars) {
      int length = chars.length;
      char[] target = chars;

      for(int index = 0; length > index; ++index) {
         // The key for each position is chosen by index % 5 from five fixed constants.
         int decoded = target[index] ^ (index % 5 == 0 ? 123 : (index % 5 == 1 ? 64 : (index % 5 == 2 ? 68 : (index % 5 == 3 ? 120 : 24))));
         target[index] = (char)decoded;
      }

      return (new String(target)).intern();
   }
}
