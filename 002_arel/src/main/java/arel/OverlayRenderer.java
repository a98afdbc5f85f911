/*
 * Draws a translucent message banner at the top of the screen through one shared 2048x64 OpenGL
 * texture. While VideoCallWindow.MY_RECORD is set, it also draws an icon and hour, minute and
 * second counters near the banner's right edge. draw() creates the texture lazily and asks the
 * TextureFactory to load it until it is ready. It then re-renders the banner with buildMessage
 * when dirty and patches small sub-images for the icon and digits when their values change. The
 * texture and the timer state are static, so all instances share them. Uploading the banner
 * overwrites the icon and digit areas, so it resets their drawn flags.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

public class OverlayRenderer implements Renderable {
   /**
    * Shared by every instance; built on the first draw, and cleared by clearCache so the next draw
    * builds a new one.
    */
   private static GlTexture overlayTexture = null;
   private static DigitGlyphCache timer = null;
   /**
    * Running totals: elapsedSeconds accumulates wall-clock deltas, and the minute and hour totals
    * are recomputed from it on each update.
    */
   private static double elapsedSeconds = 0.0;
   private static double elapsedMinutes = 0.0;
   private static double elapsedHours = 0.0;
   /**
    * Zero means the clock is not running; the next updateTimers then only records the current
    * time.
    */
   private static long lastUpdateMillis = 0L;
   /**
    * Displayed counters: seconds and minutes drop to 0 once they exceed 59, while hours keep
    * growing.
    */
   private static int seconds = 0;
   private static int minutes = 0;
   private static int hours = 0;
   public TextureFactory cache = TextureFactory.getInstance();
   /**
    * When set, the next draw rebuilds and re-uploads the whole banner.
    */
   private boolean dirty = true;
   private boolean forceDirty = true;
   /**
    * Rendered pixel buffers for the banner, icon and each counter; a null buffer forces that piece
    * to be rendered again.
    */
   private ByteBuffer messagePixels = null;
   private ByteBuffer iconPixels = null;
   private ByteBuffer hoursPixels = null;
   private ByteBuffer minutesPixels = null;
   private ByteBuffer secondsPixels = null;
   /**
    * The drawn flags record whether a piece's current pixels are already in the texture since the
    * last banner upload.
    */
   private boolean iconDrawn = false;
   /**
    * Banner size in pixels, set by buildMessage: the width follows the screen, and the height is
    * 20 plus 12 per text line.
    */
   private int width = 0;
   private int height = 0;
   /**
    * Matches the 21x18 image made by buildIcon.
    */
   private int iconWidth = 21;
   private int iconHeight = 18;
   private boolean visible = false;
   private boolean hoursDrawn = false;
   private boolean minutesDrawn = false;
   private boolean secondsDrawn = false;
   /**
    * Each counter occupies one 21x16 cell, and the cells are laid side by side to the left of the
    * banner's right margin.
    */
   private int digitWidth = 21;
   private int digitHeight = 16;
   /**
    * Values last rendered, compared on each draw so that digit images are rebuilt only when a
    * counter changes.
    */
   private static int lastSeconds = 0;
   private static int lastMinutes = 0;
   private static int lastHours = 0;
   /**
    * Index 0 names the overlay texture, indexes 1 and 3 are passed to the translation lookup, and
    * index 2 is the fallback when the translation is blank.
    */
   private static final String[] labels = new String[]{"".intern(), "".intern(), "".intern(), "".intern()};

   /**
    * Marks the texture as not uploaded so the next draw re-uploads it, and empties the digit glyph
    * cache; exceptions are swallowed.
    */
   public static void releaseResources() {
       boolean bypass = GlTexture.bypassFlag;

       try {
           if (bypass || overlayTexture != null) {
               overlayTexture.uploaded = false;
           }

           if (bypass || timer != null) {
               DigitGlyphCache.clearGlyphs();
           }
      } catch (Exception e) {
      }

   }

   /**
    * Drops the shared references only; no GL calls are made, and the next draw allocates a fresh
    * texture.
    */
   public static void clearCache() {
       try {
           overlayTexture = null;
           timer = null;
      } catch (Exception e) {
      }

   }

   public void markDirty() {
       this.dirty = true;
   }

   /**
    * Also sets forceDirty.
    */
   public void markAllDirty() {
       try {
           this.dirty = true;
           this.forceDirty = true;
      } catch (Exception e) {
      }

   }

   public boolean isDirty() {
       return this.dirty;
   }

   public void invalidate() {
       try {
           this.dirty = true;
      } catch (Exception e) {
      }

   }

   /**
    * Zeroing lastUpdateMillis makes the next updateTimers restart the clock instead of counting
    * the time since the last run; the last-rendered values are left unchanged.
    */
   public static void resetTimers() {
       elapsedSeconds = 0.0;
       elapsedMinutes = 0.0;
       elapsedHours = 0.0;
       lastUpdateMillis = 0L;
       seconds = 0;
       minutes = 0;
       hours = 0;
   }

   /**
    * With a start time recorded, the first updateTimers call counts from here instead of only
    * starting the clock.
    */
   public void startTimer() {
       lastUpdateMillis = System.currentTimeMillis();
   }

   // Advances the elapsed time and the seconds/minutes/hours counters shown in the overlay
   private void updateTimers() {
       boolean bypass = GlTexture.bypassFlag;

       try {
           long now = lastUpdateMillis;
           if (!bypass) {
               // The first call after a reset only stamps the time, so no elapsed time is counted
               // for it.
               if (now == 0L) {
                   lastUpdateMillis = System.currentTimeMillis();
                   return;
               }

               now = System.currentTimeMillis();
           }

           double prevSeconds = elapsedSeconds;
           double prevMinutes = elapsedMinutes;
           double prevHours = elapsedHours;
           // Adds the time since the last call: 1500 ms adds 1.5 seconds.
           elapsedSeconds += (double)(now - lastUpdateMillis) / 1000.0;
           double minutesValue;
           if (!bypass) {
               minutesValue = elapsedSeconds > 0.0 ? elapsedSeconds / 60.0 : 0.0;
           } else {
               minutesValue = elapsedSeconds / 0.0;
           }

           elapsedMinutes = minutesValue;
           double hoursValue;
           if (!bypass) {
               hoursValue = elapsedMinutes > 0.0 ? elapsedMinutes / 60.0 : 0.0;
           } else {
               hoursValue = elapsedMinutes / 0.0;
           }

           elapsedHours = hoursValue;
           // Counts whole-second boundaries crossed: a total going from 1.8 to 2.3 gives 2 - 1 =
           // 1, so the seconds counter advances even though less than a second has passed since
           // the last call.
           int secDiff = (int)elapsedSeconds - (int)prevSeconds;
           int minDiff;
           if (!bypass) {
               if (secDiff >= 1) {
                   seconds += secDiff;
                   // Any value above 59 becomes 0: 59 plus 1 gives 0.
                   if (seconds > 59) {
                       seconds = 0;
                   }
               }

               // Minutes advance from whole-minute boundaries of the total elapsed time,
               // independently of the seconds counter.
               minDiff = (int)elapsedMinutes - (int)prevMinutes;
           } else {
               minDiff = secDiff - 1;
           }

           int hourDiff;
           if (!bypass) {
               if (minDiff >= 1) {
                   minutes += minDiff;
                   if (minutes > 59) {
                       minutes = 0;
                   }
               }

               hourDiff = (int)elapsedHours - (int)prevHours;
               if (hourDiff >= 1) {
                   hours += hourDiff;
               }
           } else {
               hourDiff = minDiff - 1;
               hours = hourDiff + 1;
           }

           // Stores now, so the next delta starts from this call.
           lastUpdateMillis = now;
      } catch (Exception e) {
      }

   }

   /**
    * Draws the text in white, left-aligned with its baseline at y 15, into a translucent
    * digit-size image. It returns the converted pixel buffer, or null if anything throws.
    */
   private ByteBuffer renderText(String text) {
       try {
           GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
           BufferedImage clearImg = gc.createCompatibleImage(this.digitWidth, this.digitHeight, 3);
           Graphics2D g = clearImg.createGraphics();
           g.setFont(font);
           g.setColor(java.awt.Color.WHITE);
           g.drawString(text, 0, 15);
           BufferWindow buffer = ImageBufferConverter.convert(clearImg, true);
           return buffer.getBuffer();
      } catch (Exception e) {
           return null;
      }
   }

   /**
    * Like renderText but right-aligned one pixel from the cell's right edge: text 14 px wide
    * starts at 21 - 14 - 1 = 6.
    */
   private ByteBuffer renderRightText(String text) {
       try {
           GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
           BufferedImage clearImg = gc.createCompatibleImage(this.digitWidth, this.digitHeight, 3);
           Graphics2D g = clearImg.createGraphics();
           g.setFont(font);
           g.setColor(java.awt.Color.WHITE);
           int textWidth = g.getFontMetrics().stringWidth(text);
           g.drawString(text, this.digitWidth - textWidth - 1, 15);
           BufferWindow buffer = ImageBufferConverter.convert(clearImg, true);
           return buffer.getBuffer();
      } catch (Exception e) {
           return null;
      }
   }

   public void draw(GL gl, GLU glu, int screenWidth, int screenHeight) {
       boolean bypass = GlTexture.bypassFlag;

       try {
           if (!bypass) {
               // Created lazily and kept in a static field, so all instances share it.
               if (overlayTexture == null) {
                   overlayTexture = new GlTexture(2048, 64, labels[0]);
               }
           }

           boolean valid = overlayTexture.ready;
           boolean refresh;
           if (!bypass) {
               // Until the texture reports ready, each draw only requests the load and returns
               // without drawing.
               if (!valid) {
                   this.cache.startHeaderLoad(overlayTexture);
                   return;
               }

               // A 2048x64 viewport centered horizontally in the top strip: on a 1920-wide screen
               // it starts at x -64, so it overhangs both edges.
               gl.glViewport((screenWidth - 2048) / 2, screenHeight - 64, 2048, 64);
               gl.glMatrixMode(5889);
               gl.glLoadIdentity();
               // The aspect ratio of 32 equals 2048/64. At depth 0.2 with a 25-degree field of
               // view, the visible half-height is about 0.044 and the half-width about 1.42, which
               // is the quad's half-width.
               glu.gluPerspective(25.0, 32.0, 0.10000000149011612, 100.0);
               gl.glTranslatef(0.0F, 0.0F, -0.2F);
               // Upload happens once, until releaseResources clears the uploaded flag.
               if (!overlayTexture.uploaded) {
                   overlayTexture.upload(gl);
               }

               gl.glBindTexture(3553, overlayTexture.textureId);
               // The counters advance only while recording.
               if (VideoCallWindow.MY_RECORD) {
                   this.updateTimers();
                   // the hours field appears for the first time, so the banner must be redrawn
                   if (hours > 0 && lastHours == 0) {
                       this.dirty = true;
                   }
               }

               // Also rebuilds when the banner has never been rendered.
               refresh = this.dirty || this.messagePixels == null;
               if (refresh) {
                   this.buildMessage(screenWidth, 64);
               }
           } else {
               if (valid) {
                   this.buildMessage(screenWidth, 64);
                   this.hoursDrawn = false;
               }

               refresh = !valid;
           }

           if (refresh && this.messagePixels != null) {
               // Centers the banner horizontally in the texture and aligns it to the bottom row: a
               // 1280x32 banner lands at x 384, y 32.
               gl.glTexSubImage2D(3553, 0, (2048 - this.width) / 2, 64 - this.height, this.width, this.height, 6408, 5121, this.messagePixels);
               // The banner image covers the icon and digit areas, so all of them are drawn again
               // later in this same call.
               this.iconDrawn = false;
               this.dirty = false;
               this.secondsDrawn = false;
               this.minutesDrawn = false;
               this.hoursDrawn = false;
           }

           boolean recording = VideoCallWindow.MY_RECORD;
           if (!bypass) {
               if (recording) {
                   if (!this.iconDrawn) {
                       if (this.iconPixels == null) {
                           this.iconPixels = this.buildIcon();
                       }

                       // The icon sits 80 px left of the banner's right edge, or 100 px when an
                       // hours cell is shown.
                       int iconX = hours > 0 ? (2048 - this.width) / 2 + this.width - 100 : (2048 - this.width) / 2 + this.width - 80;
                       // Vertically centered in the banner, then raised 3 px.
                       gl.glTexSubImage2D(3553, 0, iconX, 64 - this.height + (this.height - this.iconHeight) / 2 - 3, this.iconWidth, this.iconHeight, 6408, 5121, this.iconPixels);
                       this.iconDrawn = true;
                   }

                   // Anchor 10 px inside the banner's right edge: the cells start at x minus 3, 2
                   // and 1 digit widths, so the seconds cell begins 31 px from the edge.
                   int x = (2048 - this.width) / 2 + this.width - 10;
                   // Centers the 16 px cell vertically: for a 32 px banner, 64 - 32 + 8 gives 40.
                   int textY = 64 - this.height + (this.height - this.digitHeight) / 2;
                   if (hours > 0) {
                       // The hours image is rebuilt only when the value changes or has never been
                       // rendered.
                       if (lastHours != hours || this.hoursPixels == null) {
                           this.hoursPixels = this.renderRightText(hours + "");
                           this.hoursDrawn = false;
                       }

                       if (!this.hoursDrawn) {
                           gl.glTexSubImage2D(3553, 0, x - this.digitWidth * 3, textY, this.digitWidth, this.digitHeight, 6408, 5121, this.hoursPixels);
                           this.hoursDrawn = true;
                           // Setting dirty after drawing a counter makes the next draw rebuild and
                           // re-upload the banner, which clears the drawn flags again. So while
                           // recording, the banner and counters are uploaded on every frame.
                           this.dirty = true;
                       }

                       lastHours = hours;
                   }

                   if (minutes != lastMinutes || this.minutesPixels == null) {
                       String tm = minutes > 9 ? "" + minutes : "" + minutes;
                       this.minutesPixels = this.renderText(tm + "");
                       this.minutesDrawn = false;
                       lastMinutes = minutes;
                   }

                   if (!this.minutesDrawn) {
                       gl.glTexSubImage2D(3553, 0, x - this.digitWidth * 2, textY, this.digitWidth, this.digitHeight, 6408, 5121, this.minutesPixels);
                       this.minutesDrawn = true;
                       this.dirty = true;
                   }

                   if (seconds != lastSeconds || this.secondsPixels == null) {
                       this.secondsPixels = this.renderText(seconds > 9 ? "" + seconds : "" + seconds);
                       this.secondsDrawn = false;
                       lastSeconds = seconds;
                   }

                   if (!this.secondsDrawn) {
                       gl.glTexSubImage2D(3553, 0, x - this.digitWidth, textY, this.digitWidth, this.digitHeight, 6408, 5121, this.secondsPixels);
                       this.secondsDrawn = true;
                       this.dirty = true;
                   }
               } else {
                   // When not recording, the counters and the clock are zeroed, so a new recording
                   // starts from 0.
                   elapsedSeconds = elapsedMinutes = elapsedHours = 0.0;
                   seconds = minutes = 0;
                   hours = 0;
                   lastUpdateMillis = 0L;
               }
           } else {
               hours = recording ? 1 : 0;
               lastUpdateMillis = 0L;
           }

           // A single quad that maps the whole texture onto the area the projection makes visible.
           gl.glBegin(7);
           gl.glTexCoord2f(0.0F, 0.0F);
           gl.glVertex3f(-1.42F, -0.039F, 0.0F);
           gl.glTexCoord2f(1.0F, 0.0F);
           gl.glVertex3f(1.42F, -0.039F, 0.0F);
           gl.glTexCoord2f(1.0F, 1.0F);
           gl.glVertex3f(1.42F, 0.039F, 0.0F);
           gl.glTexCoord2f(0.0F, 1.0F);
           gl.glVertex3f(-1.42F, 0.039F, 0.0F);
           gl.glEnd();
      } catch (Exception e) {
           // An exception is printed and the rest of this frame's drawing is skipped.
           e.printStackTrace();
      }

   }

   public void requestRedraw() {
       this.dirty = true;
   }

   /**
    * The width follows the container, and the height starts at 20 and grows by 12 per line.
    */
   private void buildMessage(int containerWidth, int containerHeight) {
       boolean bypass = GlTexture.bypassFlag;

       try {
           this.width = containerWidth;
           this.height = 20;
           String message = LanguageManager.getInstance().translate(labels[1], labels[3]);
           String displayText;
           if (!bypass) {
               // A null or blank translation falls back to the label at index 2.
               if (message == null || message.trim().length() == 0) {
                   message = labels[2];
               }

               // Wraps to 12 px less than the banner width, leaving room for the 8 px left text
               // inset and the borders.
               displayText = TextWrapper.getInstance().wrap(message, this.width - 12, font);
           } else {
               displayText = TextWrapper.getInstance().wrap(message, this.width - 12, font);
           }

           String[] lines = displayText.split("\n");
           // At most three lines are drawn, and any further wrapped lines are dropped: two lines
           // give a height of 20 + 24 = 44.
           int numLines = Math.min(Math.max(lines.length, 0), 3);
           this.height += numLines * 12;
           GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
           BufferedImage clearImg = gc.createCompatibleImage(this.width, this.height, 3);
           Graphics2D g2d = clearImg.createGraphics();
           // A black background at alpha 150, then a light outer frame and a gray inner frame,
           // both translucent.
           g2d.setColor(new java.awt.Color(0, 0, 0, 150));
           g2d.fillRect(0, 0, this.width, this.height);
           g2d.setColor(new java.awt.Color(200, 200, 255, 100));
           g2d.drawRect(2, 0, this.width - 5, this.height - 1);
           g2d.setColor(new java.awt.Color(100, 100, 100, 100));
           g2d.drawRect(5, 3, this.width - 11, this.height - 6);
           g2d.setFont(font);
           g2d.setColor(textColor);
           int y = 9;

           // Baselines are at 21, 30 and 39, advancing by 9 per line.
           for(int i = 0; i < numLines; ++i) {
               g2d.drawString(lines[i], 8, y + 12);
               y += 9;
               if (bypass) {
                   return;
              }
          }

           // Stored as the banner pixels; draw uploads them when a refresh is due.
           BufferWindow buffer = ImageBufferConverter.convert(clearImg, true);
           this.messagePixels = buffer.getBuffer();
      } catch (Exception e) {
           e.printStackTrace();
      }

   }

   /**
    * Builds a 21x18 translucent image with a one-pixel dark gray vertical line at x 0 and the plus
    * icon scaled to 16x16 at (4, 1). It returns null on any failure.
    */
   private ByteBuffer buildIcon() {
       try {
           GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
           BufferedImage clearImg = gc.createCompatibleImage(this.iconWidth, this.iconHeight, 3);
           Graphics2D g = clearImg.createGraphics();
           g.setColor(java.awt.Color.DARK_GRAY);
           g.fillRect(0, 1, 1, 16);
           g.drawImage(ImageResources.loadImage(ImageResources.plusIcon), 4, 1, 16, 16, null);
           BufferWindow buffer = ImageBufferConverter.convert(clearImg, true);
           return buffer.getBuffer();
      } catch (Exception e) {
           return null;
      }
   }

   /**
    * Marks the banner dirty only when the visibility actually changes.
    */
   public void setVisible(boolean visible) {
       try {
           if (!GlTexture.bypassFlag) {
               if (this.visible == visible) {
                   return;
               }

               this.visible = visible;
           }

           this.dirty = true;
      } catch (Exception e) {
      }

   }

   /**
    * Drops the pixel buffers when the renderer is collected.
    */
   @Override
   protected void finalize() throws Throwable {
       try {
           this.clearPixels();
      } finally {
           super.finalize();
      }

   }

   /**
    * With every buffer null, the next draw renders the banner, icon and counters again.
    */
   public void clearPixels() {
       try {
           this.messagePixels = this.iconPixels = this.hoursPixels = this.minutesPixels = this.secondsPixels = null;
      } catch (Exception e) {
      }

   }
}
