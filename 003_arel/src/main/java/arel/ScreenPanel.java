/*
 * Swing panel that lays out a top bar, a control bar, a status bar and a fixed 352x288 frame
 * label, and shows either incoming video frames or a default picture with state icons and
 * messages. Raw frames come in as RGB bytes or int pixels and are written into a
 * MemoryImageSource, which initPixelBuffer must build first. A FrameData frame is instead taken
 * over by setFrame; pushFrame then renders its source, redraws it into a BufferedImage and passes
 * the pixels to Session.sendFrame. The Session play state and mode drive refreshControls, which
 * picks top-bar state codes and sets the updateScreen and blankImage flags, and paintState, which
 * reads those flags to choose icons and to draw the default picture. Images shared by every panel
 * sit in static fields and are loaded once.
 */
package arel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.DirectColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.WritableRaster;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import unnamed.Callback;
import unnamed.FrameData;

public class ScreenPanel extends Settings2 implements Callback
{
  /**
   * Set to the wall-clock time in milliseconds when pushFrame builds the first image from a new
   * frame source.
   */
  private long lastFrameTime = 0;
  /**
   * Image that fillPixels scales into bimage; it is either the live frame image or the default
   * picture in currentImage3.
   */
  private Image currentImage= null;
  private static Image pausedIcon = null;
  private static Image idleIcon = null;
  private static Image playingIcon  = null;
  private static Image readyIcon = null;
  private static Image warningIcon = null;
  /**
   * Frame source taken from the last ready FrameData; pushFrame calls newPixels on it for every
   * frame, and clearFrame drops it.
   */
  private MemoryImageSource frameSource = null;
  /**
   * Overlay drawn at the top-right of the 352-pixel-wide frame area; static, so it is loaded by
   * the first panel and shared by all later ones.
   */
  private static Image staticImage = null;
  private static int staticWidth = 0; 
  private static int staticHeight = 0; 
  private javax.swing.ImageIcon blankIcon = null;
  public javax.swing.JLabel imageLabel = null;
  /**
   * Output buffer of fillPixels, allocated once from the first data buffer size and reused for
   * every frame after that.
   */
  private int[] pixelData = null;
  /**
   * Current user's picture, loaded only when the shown contact is someone else; paintState draws
   * it while the session is live.
   */
  private Image currentImage2 = null;
  private String title = encodedStrings[7];
  private Font panelFont = new Font(encodedStrings[11], Font.BOLD, 20);
  private int[] tempData = null;
  /**
   * Backing array of pixelSource, one int per pixel in row order; convertBytes and copyPixels
   * write into it before calling newPixels.
   */
  private int[] imageData = null;
  /**
   * Set when a new frame source arrives; while it stays true, pushFrame compares the frame's
   * pixels before showing anything.
   */
  private boolean updateImage = false;
  /**
   * Buffer that matchesLast compares incoming pixels against; its length is kept equal to the last
   * array it was given.
   */
  private int[] compareImage = null;
  private byte[] bytesToConvert = null;
  private TopBar topBar = null;
  private ControlBar controlBar = null;
  private StatusBar statusBar = null;
  private Image currentIcon = null;
  /**
   * Default picture for the frame area: the contact's own picture when one is available, otherwise
   * the bundled image at encodedStrings[0].
   */
  private Image currentImage3 = null;
  /**
   * Raised when the default picture is shown and lowered again once pixel data or a pixel buffer
   * takes over.
   */
  private boolean updatePixels = false;
  private MemoryImageSource pixelSource = null;
  private boolean updatePixels2 = false;
  private boolean bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
  private byte[] bytesToConvert2 = null;
  /**
   * Target of fillPixels, built in setFrame at the frame's width and height with packed int BGR
   * pixels.
   */
  private java.awt.image.BufferedImage bimage = null;
  private byte lastFrameRate = 0;
  private static java.awt.image.BufferedImage logoImage = null;
  private static int logoWidth = 0; 
  private static int logoHeight = 0; 
  /**
   * Fallback text for the waiting message when the resource lookup returns null or only
   * whitespace.
   */
  private static String waitingText = decodeString(decodeChars(""));
  /**
   * Fallback text for the other state message, used under the same rule.
   */
  private static String emptyText = decodeString(decodeChars(""));
  public static final Font messageFont = Fonts.MESSAGE;
  /**
   * Suspends state painting: while true, paintState returns at once; suspendPaint and showBlank
   * set it, and resumePaint, the frame setters and refreshState clear it.
   */
  private boolean updatePixels1 = false;
  /**
   * When true, paintState covers the frame area with black and draws the default picture over it;
   * it starts true so the picture shows before any frame arrives.
   */
  private boolean updateScreen = true;
  private boolean stopUpdatingPanel = false;
  /**
   * Set by refreshControls in some modes; it selects top-bar code 6 over 4, and when true it stops
   * paintState from drawing the static overlay in the ready case.
   */
  private boolean blankImage = false;
  private boolean shouldDisplay = false;
  private byte[] currentByte1 = new byte[4];
  private java.nio.ByteBuffer currentByte = null;
  private javax.swing.JLabel currentLabel = null;
  private java.awt.image.DirectColorModel dc = null;
  /**
   * False until pushFrame has built an image from the current frame source; setFrame and
   * clearFrame reset it so the next frame rebuilds the label icon.
   */
  private boolean updatePixels3 = false;
  /**
   * Volatile so that a thread calling isRunning sees the latest value written by pushFrame or
   * showBlank.
   */
  private volatile boolean running = false;
  /**
   * Resource paths and text keys are read from this table by index; each entry passes through
   * decodeChars and then decodeString when the class is initialized.
   */
  private static final String[] encodedStrings = {
    decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};
  
  /**
   * Builds the screen panel with its bars, the frame label and the shared images.
   * 
   * @param ac AccountInfo object
   */
  public ScreenPanel(AccountInfo ac)
  {
    // Settings2 supplies contact, backgroundColor, resources and the debug flag used throughout
    // this panel.
    super(ac);
    boolean debug = Settings2.debug;
    // With a null layout, every child is positioned only in onResized.
    setBackground(backgroundColor);
    setLayout(null);
    try
    {
      // Picks the default picture: for the current user, their own picture; for another contact,
      // the cached or newly cached picture; the bundled image whenever a step yields nothing. With
      // debug off, each labelled break leaves the block at the first picture found.
      pictureLoaded:
      {
        if (contact != null)
        {
          // For another contact, the current user's picture is kept in currentImage2 for the live
          // view; if it is missing, the bundled image goes into currentImage3 instead.
          if (!contact.getId().equalsIgnoreCase(AppContext.getInstance().getCurrentUser().getId()))
          {
            Contact requestwithOptionsSet = AppContext.getInstance().getCurrentUser();
            currentImage2 = requestwithOptionsSet.getPicture() != null ? requestwithOptionsSet.getPicture().getImage() : null;
            if (currentImage2 == null)
            {
              java.net.URL url = ScreenPanel.class.getResource(encodedStrings[0]);
              currentImage3 = new javax.swing.ImageIcon(url).getImage();
            }
          }
          boolean loadImage = true;
          contactPicture:
          {
            if (contact.getId().equalsIgnoreCase(AppContext.getInstance().getCurrentUser().getId()))
            {
              currentImage3 = contact.getPicture() != null ? contact.getPicture().getImage() : null;
              if (currentImage3 != null) break contactPicture;
              java.net.URL url = ScreenPanel.class.getResource(encodedStrings[0]);
              currentImage3 = new javax.swing.ImageIcon(url).getImage();
              if (!debug) break contactPicture;
            }
            // An uncached picture is cached when the contact has one and loaded otherwise; a false
            // result from either call sends the code on to the bundled fallback at the end of the
            // block.
            if (!AppContext.getInstance().isPictureCached(contact.getId()))
            {
              if (contact.getPicture() != null)
              {
                loadImage = AppContext.getInstance().cachePicture(contact.getId(), contact.getPicture());
                if (debug) loadImage = AppContext.getInstance().loadPicture(contact.getId());
              }
              else loadImage = AppContext.getInstance().loadPicture(contact.getId());
            }
            if (loadImage)
            {
              currentImage3 = contact.getPicture() != null ? contact.getPicture().getImage() : null;
              if (currentImage3 != null) break contactPicture;
              java.net.URL url = ScreenPanel.class.getResource(encodedStrings[0]);
              currentImage3 = new javax.swing.ImageIcon(url).getImage();
              if (!debug) break contactPicture;
            }
            java.net.URL url = ScreenPanel.class.getResource(encodedStrings[0]);
            currentImage3 = new javax.swing.ImageIcon(url).getImage();
          }
          if (!debug) break pictureLoaded;
        }
        // Reached when there is no contact, so the bundled image becomes the default picture.
        java.net.URL url = ScreenPanel.class.getResource(encodedStrings[0]);
        currentImage3 = new javax.swing.ImageIcon(url).getImage();
      }
      // The bars are built before the label so that they exist when refreshControls runs at the
      // end of the constructor.
      topBar = new TopBar(this);
      controlBar = new ControlBar(this);
      statusBar = new StatusBar();
      add(topBar);
      add(controlBar);
      add(statusBar);
      blankIcon = ImageResources.getIcon(ImageResources.BLANK_SCREEN);
      // The label starts with the blank-screen icon until initPixelBuffer or a frame replaces it.
      imageLabel = new ImageLabel(this, blankIcon);
      imageLabel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 1));
      add(imageLabel);
      setLayout(null);
      
      // Each static image is loaded only while its field is still null, so later panels reuse the
      // images the first panel loaded.
      if (staticImage == null)
      {
        java.net.URL url = ContactsWindow.class.getResource(encodedStrings[6]);
        staticImage = new javax.swing.ImageIcon(url).getImage();
        staticWidth = staticImage.getWidth(null);
        staticHeight = staticImage.getHeight(null);
      }
      if (logoImage == null)
      {
        java.net.URL url = ContactsWindow.class.getResource(encodedStrings[5]);
        Image image = new javax.swing.ImageIcon(url).getImage();
        // The logo is copied into an ARGB BufferedImage so paintMessage draws from an in-memory
        // image whose size is stored in logoWidth and logoHeight.
        logoImage = new java.awt.image.BufferedImage(image.getWidth(null), image.getHeight(null), java.awt.image.BufferedImage.TYPE_INT_ARGB);
        logoImage.getGraphics().drawImage(image, 0, 0, null);
        logoWidth = logoImage.getWidth(null);
        logoHeight = logoImage.getHeight(null);
      }
      if (pausedIcon == null)
      {
        java.net.URL url = ContactsWindow.class.getResource(encodedStrings[8]);
        pausedIcon = new javax.swing.ImageIcon(url).getImage();
      }
      if (playingIcon == null)
      {
        java.net.URL url = ContactsWindow.class.getResource(encodedStrings[9]);
        playingIcon = new javax.swing.ImageIcon(url).getImage();
      }
      if (readyIcon == null)
      {
        java.net.URL url = ContactsWindow.class.getResource(encodedStrings[4]);
        readyIcon = new javax.swing.ImageIcon(url).getImage();
      }
      if (idleIcon == null)
      {
        java.net.URL url = ContactsWindow.class.getResource(encodedStrings[3]);
        idleIcon = new javax.swing.ImageIcon(url).getImage();
      }
      if (warningIcon == null)
      {
        java.net.URL url = ContactsWindow.class.getResource(encodedStrings[10]);
        warningIcon = new javax.swing.ImageIcon(url).getImage();
      }
      // Sets the initial top-bar state and the updateScreen and blankImage flags from the current
      // Session state.
      refreshControls();
    }
    catch (Exception e1)
    {
      // Any failure here leaves the panel partly built, and some fields may still be null
      // afterwards.
      e1.printStackTrace();
    }
  }
  
  /**
   * Passes a progress value to the control bar.
   * 
   * @param progressTime 
   */
  public void updateProgress(long progressTime) {
    try {
      // Unlike updateLevel and updateSpeed, this checks for a null control bar and swallows any
      // exception from the bar.
      if (controlBar != null) controlBar.setProgress(progressTime);
    } catch (Exception ex) { }
  }
  
  /**
   * Passes a level value to the control bar.
   * 
   * @param audioLevel 
   */
  public void updateLevel(long audioLevel) {
    controlBar.setLevel(audioLevel);
  }
    
  /**
   * Passes a speed value to the control bar.
   * 
   * @param s the playback speed
   */
  public void updateSpeed(long s)
  {
    controlBar.setSpeed(s);
  }
  
  /**
   * Refreshes the screen panel
   */
  @Override
  public void refresh()
  {
    // The frame label is repainted before the bars are refreshed, and the whole panel is repainted
    // last.
    super.refresh();
    imageLabel.repaint();
    topBar.refresh();
    controlBar.refresh();
    repaint();
  }
  
  /**
   * Reloads the picture of the current contact,
   * falling back to the default image.
   */
  public void onReady()
  {
    try
    {
      // Nothing changes when there is no contact. Otherwise the contact's picture becomes the
      // default, falling back to the bundled image, and the default-picture flag is raised.
      if (contact != null)
      {
        contactPicture:
        {
          if (contact.getPicture() != null)
          {
            currentImage3 = contact.getPicture().getImage();
            if (currentImage3 != null) break contactPicture;
            java.net.URL url = ScreenPanel.class.getResource(encodedStrings[0]);
            currentImage3 = new javax.swing.ImageIcon(url).getImage();
            if (!Settings2.debug) break contactPicture;
          }
          java.net.URL url = ScreenPanel.class.getResource(encodedStrings[0]);
          currentImage3 = new javax.swing.ImageIcon(url).getImage();
        }
        updatePixels = true;
        // The repaint is skipped when the panel is hidden; the new picture appears on its next
        // paint.
        if (isVisible()) repaint();
      }
    }
    catch (Exception e) { }
  }
  
  /**
   * This method is called when a contact
   * panel is resized. It update the size of
   * the various components.
   */
  @Override
  protected void onResized(ComponentEvent arg0)
  {
    try
    {
      // The label is fixed at 352x288 below the 50-pixel top bar, so its bottom edge sits at y =
      // 338.
      imageLabel.setBounds(6, 50, 352, 288);
      topBar.setBounds(0, 0, getWidth(), 50);      
      // h is half of the height left below the label. For a height of 500, h = (500 - 338) / 2 =
      // 81, the control bar gets y = 500 - 162 = 338 and a height of 81, and the status bar gets y
      // = 457.
      int h = (getHeight() - 338) / 2; // spacing between images/controls area
      controlBar.setBounds(1, getHeight() - (2 * h), getWidth() - 1, h);
      statusBar.setBounds(6, getHeight() - 43, getWidth() - 13, 40);
      // The null checks come after the setBounds calls; if a bar is missing, the
      // NullPointerException above ends the method silently inside the catch.
      if (topBar != null) topBar.updateLayout();
      if (controlBar != null) controlBar.updateLayout();
      if (statusBar != null) statusBar.updateLayout();
    } catch (Exception ex) { }
  }
  
  /**
   * Creates the pixel buffer and the animated image
   * source shown in the frame label.
   * 
   * @return false if the buffer could not be created
   */
  public boolean initPixelBuffer()
  {
    // Returns false when any step throws; the label then keeps its previous icon.
    boolean display = true;
    try
    {
      // Any previous wrapper is cleared before a new one is made over the same 4-byte array.
      if (currentByte != null) currentByte.clear();
      currentByte = java.nio.ByteBuffer.wrap(currentByte1);
      updatePixels2 = false;
      int[] masks = {};
      dc = new DirectColorModel(24, masks[2], masks[1], masks[0]);
      Dimension dim = Session.getFrameSize();
      // One int per frame pixel. For a 352x288 frame size that is 101376 entries, with the
      // scanline stride equal to the width.
      imageData = new int[(int) dim.getWidth() * (int) dim.getHeight()];
      pixelSource = new MemoryImageSource((int) dim.getWidth(), (int) dim.getHeight(), dc, imageData, 0, (int) dim.getWidth());
      // Animated with full-buffer updates, so each newPixels call sends the whole imageData array
      // to the image's consumers.
      pixelSource.setAnimated(true);
      pixelSource.setFullBufferUpdates(true);
      currentImage = createImage(pixelSource);
      javax.swing.ImageIcon ii = new javax.swing.ImageIcon(currentImage);
      // The panel observes the icon, so each new frame pushed through pixelSource repaints this
      // component.
      ii.setImageObserver(this);
      imageLabel.setIcon(ii);
      // A live pixel buffer replaces the default picture, so both default-picture flags are
      // cleared.
      if (updatePixels) updatePixels = false;
      if (updateScreen) updateScreen = false;
    }
    catch (Exception e1)
    {
      display = false;
    }
    return display;
  }
  
  /**
   * Converts the given RGB bytes into the frame pixels.
   * 
   * @param data a byte array holding three bytes per pixel
   */
  public void setFrameBytes(byte[] data)
  {
    try
    {
      // A null array is ignored. Otherwise, clearing the three flags first lets state painting
      // resume and stops the default picture from covering the frame that is about to be written.
      if (data != null)
      {
        if (updatePixels1) updatePixels1 = false;
        if (updatePixels) updatePixels = false;
        if (updateScreen) updateScreen = false;
        convertBytes(data);
        data = null;
      }
    }
    catch (Exception e) { e.printStackTrace(); }
  }
  
  /**
   * Copies the given pixels into the frame pixels.
   * 
   * @param data an int array containing the pixels of the frame
   */
  public void setFramePixels(int[] data)
  {
    try
    {
      // Follows the same rules as setFrameBytes, but the ints are copied as they are, with no
      // packing.
      if (data != null)
      {
        if (updatePixels1) updatePixels1 = false;
        if (updatePixels) updatePixels = false;
        if (updateScreen) updateScreen = false;
        copyPixels(data);
        data = null;
      }
    }
    catch (Exception e) { e.printStackTrace();  }
  }
  
  /**
   * Packs three bytes into one 24-bit pixel, the first byte in the lowest bits.
   */
  private int packRgb(byte r, byte g, byte b) throws Exception
  {
     // Shift bytes to pixel
     return (r & 0xFF) | ((g & 0xFF)  << 8) | ((b & 0xFF) << 16); // Make 24-bit
  }
  
  /**
   * Copies the pixels into the image buffer.
   * @param data int[]
   */
  private void copyPixels(int[] data){
      try{
        // System.arraycopy checks bounds before it copies, so an array longer than imageData
        // throws without copying anything; the catch then skips newPixels, and the previous frame
        // stays on screen.
        System.arraycopy(data, 0, imageData, 0, data.length);
        pixelSource.newPixels();

      }catch(Exception e){}
  }

  /**
   * This method stores the pixels to use after converting
   * the byte array to an array of pixels.
   * 
   * @param data the byte array to convert
   */
  private void convertBytes(byte[] data)
  {
	// Pixel s is built from bytes 3s, 3s+1 and 3s+2.
	boolean debug = Settings2.debug;
    try
    {
      // Example: six bytes 0x10 0x20 0x30 0x40 0x50 0x60 become imageData[0] = 0x302010 and
      // imageData[1] = 0x605040.
      int i = 0;
      int s = 0;
      // The loop reads data[i + 2], so the length must be a multiple of three and at most three
      // times imageData.length; otherwise the exception is swallowed, newPixels is not called, and
      // only the pixels written before the failure change.
      int j = data.length;
      while (i < j)
      {
        imageData[s] = packRgb(data[i + 0], data[i + 1], data[i + 2]);
        s++;
        i += 3;
        if (debug) return;
        if (debug) break;
      }
      // Pushes the updated buffer to the animated source so the label image is redrawn.
      pixelSource.newPixels();
    }
    catch (Exception ex) { }
  }
  
  /**
   * Clear the contact panel.
   */
  public void clearFrame()
  {
    try
    {
      // Resets the first-frame and new-source flags and drops the frame data, so the next setFrame
      // starts a fresh cycle in pushFrame.
      updatePixels3 = false;
      updateImage = true;
      tempData = null;
      frameSource = null;
      repaint();
    }
    catch (Exception ex) { }
  }
  
  /**
   * Allows the state painting again.
   */
  public void resumePaint()
  {
    try
    {
      if (updatePixels1) updatePixels1 = false;
    }
    catch (Exception ex) { }
  }
  
  /**
   * This method displays a blank screen.
   */
  public void showBlank()
  {
    try
    {
      // Marks the panel as not running and suspends state painting while the blank icon is shown.
      running = false;
      updatePixels1 = true;
      imageLabel.setIcon(blankIcon);
      // validateTree lays out the label again for the new icon before the repaint.
      validateTree();
      repaint();
    }
    catch (Exception ex) { }
  }
  
  /**
   * Suspends the state painting.
   */
  public void suspendPaint()
  {
    try
    {
      updatePixels1 = true;
    }
    catch (Exception ex) { }
  }
  
  /**
   * Updates the contact panel display.
   */
  public void refreshState() {
    try {
      // State painting resumes only when updateScreen comes out true. With no player, updateScreen
      // is set to true (with debug off); with a player, it follows Session.isIdle.
      if (updatePixels1) {
        if(Session.getPlayer() == null) {
          updateScreen = true;
          if(Settings2.debug)
            updateScreen = Session.isIdle();
        }else {
          updateScreen = Session.isIdle();
        }
        
        if (updateScreen) 
          updatePixels1 = false;
      }
      
      repaint();
    } catch (Exception ex) { }
  }
  
  /**
   * Takes over the source of a new frame, or shows the default image
   * when the frame data is not ready.
   * 
   * @param fb the frame data
   */
  public void setFrame(FrameData fb)
  {
    boolean debug = Settings2.debug;
    try
    {
      // For a ready frame, the pixels and source are stored for pushFrame, the first-frame flag is
      // reset, and a BGR image of the frame size is made for fillPixels. With debug off, the
      // method then returns.
      if (fb.isReady())
      {
        updatePixels = false;
        updateImage = true;
        tempData = fb.getPixels();
        frameSource = fb.getSource();
        updatePixels3 = false;
        bimage = new java.awt.image.BufferedImage(fb.getWidth(), fb.getHeight(), java.awt.image.BufferedImage.TYPE_INT_BGR);
        bimage.getSampleModel();
        if (!debug) return;
      }
      // A frame that is not ready puts the default picture in the label; the status bar mode
      // becomes 0 without recording capability and 1 with it.
      updatePixels1 = false;
      currentImage = currentImage3;
      imageLabel.setIcon(new javax.swing.ImageIcon(currentImage3));
      if (!Capability.recordingEnabled)
      {
        statusBar.setMode((byte) 0);
        if (debug) statusBar.setMode((byte) 1);
      }
      else
      {
        statusBar.setMode((byte) 1);
      }
      // Both flags are raised so paintState draws the default picture over the frame area.
      updatePixels = true;
      updateScreen = true;
      repaint();
    }
    catch (Exception ex) { }
  }
  
  /**
   * Resets the display to the default.
   */
  public void showDefault()
  {
    try
    {
      // Does the same as the not-ready branch of setFrame, but leaves the painting-suspension flag
      // unchanged.
      updateScreen = true;
      currentImage = currentImage3;
      imageLabel.setIcon(new javax.swing.ImageIcon(currentImage3));
      if (!Capability.recordingEnabled)
      {
        statusBar.setMode((byte) 0);
        if (Settings2.debug) statusBar.setMode((byte) 1);
      }
      else
      {
        statusBar.setMode((byte) 1);
      }
      updatePixels = true;
      repaint();
    }
    catch (Exception ex) { }
  }
  
  /**
   * Refreshes the state and switches back to the default image.
   */
  public void resetView()
  {
    try
    {
      // refreshState runs first, so the state is re-evaluated before updateScreen is forced to
      // true here.
      refreshState();
      updateScreen = true;
      currentImage = currentImage3;
      repaint();
    }
    catch (Exception ex) { }
  }
  
  /**
   * Switches to the default image when requested and
   * updates the top bar state.
   * 
   * @param display 
   */
  public void setDisplayed(boolean display)
  {
    try
    {
      // A false argument leaves the image alone and only updates the top bar when recording is
      // enabled.
      if (display)
      {
    	updateScreen = true;
        currentImage = currentImage3;
        repaint();
      }
      // Top-bar code 1 while recording and 0 otherwise, passed together with the session position.
      if (Capability.recordingEnabled) topBar.setState(Session.isRecording() ? (byte) 1 : (byte) 0, Session.getPosition());
    }
    catch (Exception ex) { }
  }
  
  /**
   * This method fills the current view of the contact region
   * with a solid black color.
   */
  private void paintBlack(Graphics g)
  {
    try
    {
      g.setColor(java.awt.Color.BLACK);
      // Covers the label's 352x288 area below the 50-pixel top bar, one pixel left of the label's
      // x of 6.
      g.fillRect(5, 50, 352, 288);
    }
    catch (Exception e) { }
  }
  
  /**
   * This method paints a string over the logo image
   * near the bottom of the frame area.
   * 
   * @param g
   */
  private void paintMessage(Graphics g, String message)
  {
    try
    {
      // A null message paints nothing, not even the logo.
      if (message != null)
      {
        // Centres the logo across the 352-pixel width and places it 4 pixels above the bottom. For
        // a 200x40 logo, x = 151 / 2 + 1 = 76 and y = 288 - 44 = 244.
        int x = (352 - 1 - logoWidth) / 2 + 1;
        int y = 288 - (logoHeight + 4);
        g.drawImage(logoImage, x, y, logoWidth, logoHeight, null);
        final int yOffset = 18;
        Font f = messageFont;
        g.setFont(f);
        g.setColor(java.awt.Color.white);
        FontMetrics fm = g.getFontMetrics(f);
        int width = fm.stringWidth(message);
        // The text is centred in the logo's width minus 20 pixels, with its baseline 9 pixels
        // below the logo's middle. For a 100-pixel string, that gives x = 76 + 40 = 116 and y =
        // 244 + 20 + 9 = 273.
        g.drawString(message, x + (logoWidth - 20 - width) / 2, y + logoHeight / 2 + yOffset / 2);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * This method paints the component.
   */
  @Override
  public void paintComponent(Graphics g)
  {
    try
    {
      super.paintComponent(g);
      // The frame area is blacked out on every paint; frames and state graphics are drawn on top
      // by the label.
      paintBlack(g);
    }
    catch (Exception e) { }
  }
  
  /**
   * Paints the state icon for the current state and mode and,
   * while no frame is shown, the default picture and message.
   */
  public void paintState(Graphics g)
  {
    boolean debug = Settings2.debug;
    // While painting is suspended, no icon, message or default picture is drawn.
    if (updatePixels1) return;
    try
    {
      Color backgroundColorTemp = g.getColor();
      // The drawing is picked from the play state first and the Session mode second. Example with
      // debug off: state 1, mode 1 and not live paints the waiting message, then uses readyIcon,
      // or idleIcon when updateScreen is set.
      byte mode = Session.getMode();
      byte st = getPlayState();
      String message = null;
      currentIcon = null;
      stateSwitch:
      switch (st)
      {
        // States 0 and 4: modes 0 and 4 paint the other message with a paused or idle icon, mode 5
        // shows a warning, mode 6 shows the ready icon, mode 7 depends on mute, and any other mode
        // draws no icon.
        case 0:
        case 4:
          showDefaultMessage:
          {
            switch (mode)
            {
              case 0:
              case 4:
                break showDefaultMessage;
              case 5:
                currentIcon = updateScreen ? idleIcon : warningIcon;
                if (debug) break showDefaultMessage;
                break stateSwitch;
              case 6:
                break;
              case 7:
                // When not muted, the paused icon is used with the static overlay; when muted, the
                // playing icon is used. updateScreen replaces either with idleIcon and skips the
                // overlay.
                if (!Session.isMuted())
                {
                  currentIcon = updateScreen ? idleIcon : pausedIcon;
                  if (updateScreen) break stateSwitch;
                  g.drawImage(staticImage, 352 - staticWidth, 0, staticWidth, staticHeight, null);
                  if (!debug) break stateSwitch;
                }
                currentIcon = updateScreen ? idleIcon : playingIcon;
                if (!updateScreen)
                {
                  g.drawImage(staticImage, 352 - staticWidth, 0, staticWidth, staticHeight, null);
                  if (debug) break;
                }
                break stateSwitch;
              default:
                break stateSwitch;
            }
            currentIcon = readyIcon;
            // Mode 6 draws the overlay only when the default picture is not shown and blankImage
            // is false.
            if (!updateScreen && !blankImage)
            {
              g.drawImage(staticImage, 352 - staticWidth, 0, staticWidth, staticHeight, null);
            }
            break stateSwitch;
          }
          message = resources.getText(encodedStrings[1], getLanguage());
          if (message == null || message.trim().length() == 0) message = emptyText;
          paintMessage(g, message);
          currentIcon = updateScreen ? idleIcon : pausedIcon;
          if (!updateScreen) g.drawImage(staticImage, 352 - staticWidth, 0, staticWidth, staticHeight, null);
          break;
        case 1:
          switch (mode)
          {
            case 1:
              if (!Session.isLive())
              {
                message = resources.getText(encodedStrings[2], getLanguage());
                if (message == null || message.trim().length() == 0) message = waitingText;
                paintMessage(g, message);
                currentIcon = updateScreen ? idleIcon : readyIcon;
                break stateSwitch;
              }
              message = resources.getText(encodedStrings[1], getLanguage());
              if (message == null || message.trim().length() == 0) message = emptyText;
              paintMessage(g, message);
              currentIcon = updateScreen ? idleIcon : pausedIcon;
              break stateSwitch;
            case 5:
              currentIcon = updateScreen ? idleIcon : warningIcon;
              if (debug) break;
              break stateSwitch;
            case 6:
              break;
            default:
              break stateSwitch;
          }
          currentIcon = updateScreen ? idleIcon : readyIcon;
          break;
        case 2:
          showReady:
          {
            switch (mode)
            {
              // State 2, mode 2: shows the waiting message when not live; when live, it paints the
              // empty fallback text with the paused icon.
              case 2:
                if (!Session.isLive())
                {
                  message = resources.getText(encodedStrings[2], getLanguage());
                  if (message == null || message.trim().length() == 0) message = waitingText;
                  paintMessage(g, message);
                  currentIcon = updateScreen ? idleIcon : readyIcon;
                  break stateSwitch;
                }
                message = emptyText;
                paintMessage(g, message);
                currentIcon = updateScreen ? idleIcon : pausedIcon;
                break stateSwitch;
              case 5:
                break;
              case 6:
                break showReady;
              case 7:
                currentIcon = updateScreen ? idleIcon : playingIcon;
                if (debug) break;
                break stateSwitch;
              default:
                break stateSwitch;
            }
            currentIcon = updateScreen ? idleIcon : warningIcon;
            if (!debug) break stateSwitch;
          }
          currentIcon = updateScreen ? idleIcon : readyIcon;
          break;
        case 3:
          showMuteState:
          {
            switch (mode)
            {
              // State 3, mode 3 always shows the waiting message, whether or not the session is
              // live.
              case 3:
                message = resources.getText(encodedStrings[2], getLanguage());
                if (message == null || message.trim().length() == 0) message = waitingText;
                paintMessage(g, message);
                currentIcon = updateScreen ? idleIcon : readyIcon;
                break stateSwitch;
              case 5:
                currentIcon = updateScreen ? idleIcon : warningIcon;
                if (debug) break;
                break stateSwitch;
              case 6:
                break;
              case 7:
                break showMuteState;
              default:
                break stateSwitch;
            }
            currentIcon = updateScreen ? idleIcon : readyIcon;
            if (!debug) break stateSwitch;
          }
          // State 3, mode 7 chooses between the paused and playing icons by the mute state, the
          // same as state 0, mode 7.
          if (!Session.isMuted())
          {
            currentIcon = updateScreen ? idleIcon : pausedIcon;
            if (!debug) break stateSwitch;
          }
          currentIcon = updateScreen ? idleIcon : playingIcon;
          break;
        default:
          break;
      }
      if (currentIcon != null)
      {
        g.drawImage(currentIcon, 6, 2, null);
      }
      // The caller's colour is restored after the icon is drawn; the default-picture drawing below
      // sets black again.
      g.setColor(backgroundColorTemp);
      
      // Only while updateScreen is set is the label area covered: black fill, the picture inset 20
      // pixels on every side, the idle icon, and the same message painted again on top.
      if (!updateScreen) return;
      g.setColor(java.awt.Color.BLACK);
      g.fillRect(1, 1, imageLabel.getWidth(), imageLabel.getHeight());
      // A live session shows the current user's picture in currentImage2; otherwise the contact's
      // default picture in currentImage3 is shown.
      if (Session.isLive())
      {
        g.drawImage(currentImage2, 20, 20, imageLabel.getWidth() - 40, imageLabel.getHeight() - 40, null);
        if (debug) g.drawImage(currentImage3, 20, 20, imageLabel.getWidth() - 40, imageLabel.getHeight() - 40, null);
      }
      else
      {
        g.drawImage(currentImage3, 20, 20, imageLabel.getWidth() - 40, imageLabel.getHeight() - 40, null);
      }
      g.drawImage(idleIcon, 6, 2, null);
      if (message != null)
      {
        paintMessage(g, message);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Compares the given pixel data with the comparison buffer, which is
   * reallocated (zero-filled) whenever its length does not match.
   * 
   * @param newimg the integer array containing new pixel data
   * @return true if every value matches, else false
   */
  public boolean matchesLast(int[] newimg)
  {
    boolean debug = Settings2.debug;
    sized:
    {
      // A null or wrongly sized comparison buffer is replaced by a new array of newimg's length. A
      // null newimg throws a NullPointerException to the caller.
      if (compareImage == null)
      {
        compareImage = new int[newimg.length];
        if (!debug) break sized;
      }
      if (compareImage.length != newimg.length)
      {
        compareImage = new int[newimg.length];
      }
    }
    int i = 0, cc;
    // Stops at the first differing value. An empty array returns true.
    while (i < newimg.length)
    {
      cc = newimg[i];
      if (debug) return (cc & 0x1) != 0;
      if (cc != compareImage[i]) return false;
      i++;
      if (debug) break;
    }
    return true;
  }
  
  /**
   * This method returns the running status of this window.
   * 
   * @return true when running, false otherwise
   */
  public boolean isRunning()
  {
    return running;
  }
  
  /**
   * Renders the current frame and passes its pixels to the session.
   */
  public void pushFrame()
  {
    try
    {
      // While the session is suspended, no frame is rendered or sent, and the pending flags stay
      // as they are.
      if (Session.isSuspended()) { return; }
      if (updateImage)
      {
        // While the new source's pixels all match the comparison buffer, the frame is held back
        // and the method returns. The first frame that differs clears the default-picture and
        // suspension flags and goes on.
        updateImage = matchesLast(tempData);
        if (updateImage) { return; }
        updateScreen = false;
        updatePixels1 = false;
      }
      // Tells the frame source's consumers to fetch its current pixels.
      frameSource.newPixels();
      // Only the first frame from a source builds a new image and icon, tells the session, and
      // records the time; later frames reuse that image.
      if (!updatePixels3)
      {
        javax.swing.ImageIcon iii = new javax.swing.ImageIcon(currentImage = createImage(frameSource));
        imageLabel.setIcon(iii);
        iii.setImageObserver(imageLabel);
        repaint();
        updatePixels3 = true;
        Session.onFirstFrame();
        
        lastFrameTime = System.currentTimeMillis();
      }
      if (!running) running = true;
      // Every frame that gets this far is redrawn into bimage and its pixels are passed to the
      // session.
      int[] pixels = getPixels();
      Session.sendFrame(pixels);
      pixels = null;
    }
    catch (Exception e) { }
  }
  
  /**
   * Returns the shared pixelData array itself, so its contents change on the next call; any
   * failure in fillPixels is swallowed and the previous contents are returned.
   */
  public int[] getPixels() throws Exception
  {
    try
    {
      fillPixels();
    }
    catch (Exception e) { }
    return pixelData;
  }
  
  /**
   * Requires bimage from setFrame. The frame image is scaled to 352x288, the static overlay is
   * drawn at the top-right, and the raster's elements are then copied one by one into pixelData.
   */
  private void fillPixels() throws Exception
  {
    java.awt.image.DataBuffer ourdataBuffer = null;
    boolean debug = Settings2.debug;
    Graphics2D g2d = (Graphics2D) bimage.getGraphics();
    g2d.drawImage(currentImage, 0, 0, 352, 288, null);
    g2d.drawImage(staticImage, 352 - staticWidth, 0, null);
    ourdataBuffer = ((java.awt.image.WritableRaster) bimage.getData()).getDataBuffer();
    // The array size is fixed by the first buffer; a later bimage with more elements is copied
    // only up to that first length.
    if (pixelData == null) pixelData = new int[ourdataBuffer.getSize()];
    int i = 0;
    while (i < pixelData.length)
    {
      pixelData[i] = ourdataBuffer.getElem(i);
      i++;
      if (debug) break;
    }
    ourdataBuffer = null;
  }
  
  /**
   * Prints the stack trace of the given exception; a failure while printing is ignored.
   */
  public void logError(Exception e)
  {
    try
    {
      e.printStackTrace(); 
    }
    catch (Exception e2)
    {
    }
  }
  
  /**
   * Asks the status bar to refresh its status, then repaints; any exception is printed.
   */
  public void updateStatus()
  {
    try
    {
      statusBar.refreshStatus();
      repaint();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * This method refreshes to screen panel controls.
   */
  public void refreshControls()
  {
	boolean debug = Settings2.debug;
    try
    {
      // The top-bar state is chosen from the play state first and the mode second. Example with
      // debug off: state 0, mode 0 and no recording capability sets code 2; state 2, mode 2, live
      // and recording sets updateScreen to true and code 1.
      byte mode = Session.getMode();
      byte st = getPlayState();
      boolean hasLive = Session.isLive();
      boolean hasStream = Session.hasStream();
      Session.isBuffering();
      // While buffering, the default picture follows the session's idle flag.
      if (Session.isBuffering())
      {
        updateScreen = Session.isIdle();
      }
      done:
      {
        stateThree:
        {
          stateTwo:
          {
            switch (st)
            {
              case 0:
              case 4:
                stateZeroDone:
                {
                  modeFive:
                  {
                    modeSix:
                    {
                      switch (mode)
                      {
                        case 0:
                        case 4:
                          // Without recording capability, the top bar shows code 2. With it, and
                          // only while painting is not suspended, it shows 1 or 0 depending on
                          // whether recording is on.
                          if (!Capability.recordingEnabled)
                          {
                            topBar.setState((byte) 2, Session.getPosition());
                            if (!debug) break stateZeroDone;
                          }
                          if (!updatePixels1)
                          {
                            topBar.setState(Session.isRecording() ? (byte) 1 : (byte) 0, Session.getPosition());
                            if (debug) break;
                          }
                          break stateZeroDone;
                        case 5:
                          break modeFive;
                        case 6:
                          break modeSix;
                        case 7:
                          break;
                        default:
                          break stateZeroDone;
                      }
                      // Mode 7 clears blankImage and sets code 3; mode 6 sets 6 or 4 depending on
                      // blankImage; mode 5 sets blankImage and shows code 5 in playback mode or 8
                      // otherwise.
                      blankImage = false;
                      topBar.setState((byte) 3, Session.getPosition());
                      if (!debug) break stateZeroDone;
                    }
                    topBar.setState(blankImage ? (byte) 6 : (byte) 4, Session.getPosition());
                    if (!debug) break stateZeroDone;
                  }
                  blankImage = true;
                  updateScreen = Session.isPlaybackMode() && Session.isIdle();
                  topBar.setState(Session.isPlaybackMode() ? (byte) 5 : (byte) 8, Session.getPosition());
                }
                if (debug) break;
                break done;
              case 1:
                break;
              case 2:
                break stateTwo;
              case 3:
                break stateThree;
              default:
                break done;
            }
            stateOneDone:
            {
              stateOneModeFive:
              {
                stateOneModeOne:
                {
                  switch (mode)
                  {
                    case 1:
                      break stateOneModeOne;
                    case 5:
                      break stateOneModeFive;
                    case 6:
                      break;
                    case 7:
                      // Mode 7 in state 1 sets code 3 only when live; otherwise the top bar keeps
                      // its state.
                      if (hasLive)
                      {
                        topBar.setState((byte) 3, Session.getPosition());
                        if (debug) break;
                      }
                      break stateOneDone;
                    default:
                      break stateOneDone;
                  }
                  // Mode 6 in state 1: when not live, code 7; when live, updateScreen follows the
                  // idle flag, and the code is 6 or 4 depending on blankImage.
                  if (!hasLive)
                  {
                    topBar.setState((byte) 7, Session.getPosition());
                    if (!debug) break stateOneDone;
                  }
                  updateScreen = Session.isIdle();
                  if (blankImage)
                  {
                    topBar.setState((byte) 6, Session.getPosition());
                    if (!debug) break stateOneDone;
                  }
                  topBar.setState((byte) 4, Session.getPosition());
                  if (!debug) break stateOneDone;
                }
                // Mode 1 in state 1 clears blankImage, then sets code 7 when not live, 1 or 0 with
                // recording capability, and 2 otherwise.
                blankImage = false;
                if (!hasLive)
                {
                  topBar.setState((byte) 7, Session.getPosition());
                  if (!debug) break stateOneDone;
                }
                if (Capability.recordingEnabled)
                {
                  topBar.setState(Session.isRecording() ? (byte) 1 : (byte) 0, Session.getPosition());
                  if (!debug) break stateOneDone;
                }
                topBar.setState((byte) 2, Session.getPosition());
                if (!debug) break stateOneDone;
              }
              blankImage = true;
              topBar.setState(Session.isPlaybackMode() ? (byte) 5 : (byte) 8, Session.getPosition());
            }
            if (!debug) break done;
          }
          stateTwoDone:
          {
            stateTwoModeFive:
            {
              stateTwoModeSix:
              {
                switch (mode)
                {
                  case 2:
                    // Mode 2 in state 2 is checked in this order: neither live nor a stream gives
                    // code 7; live gives a recording-based code; a stream alone gives code 8.
                    if (!hasLive && !hasStream)
                    {
                      updateScreen = Session.isIdle();
                      topBar.setState((byte) 7, Session.getPosition());
                      if (!debug) break stateTwoDone;
                    }
                    if (hasLive)
                    {
                      // With recording capability, the default picture shows only while recording;
                      // without it, the picture always shows.
                      updateScreen = Capability.recordingEnabled ? Session.isRecording() : true;
                      topBar.setState(Capability.recordingEnabled ? Session.isRecording() ? (byte) 1 : (byte) 0 : (byte) 2, Session.getPosition());
                      if (!debug) break stateTwoDone;
                    }
                    if (hasStream)
                    {
                      updateScreen = Session.isIdle();
                      topBar.setState((byte) 8, Session.getPosition());
                      if (debug) break;
                    }
                    break stateTwoDone;
                  case 5:
                    break stateTwoModeFive;
                  case 6:
                    break stateTwoModeSix;
                  case 7:
                    break;
                  default:
                    break stateTwoDone;
                }
                if (!hasLive) break stateTwoDone;
                topBar.setState((byte) 3, Session.getPosition());
                if (!debug) break stateTwoDone;
              }
              if (!hasLive && !hasStream)
              {
                updateScreen = Session.isIdle();
                topBar.setState((byte) 7, Session.getPosition());
                if (!debug) break stateTwoDone;
              }
              if (hasStream)
              {
                updateScreen = Session.isIdle();
                topBar.setState((byte) 8, Session.getPosition());
                if (!debug) break stateTwoDone;
              }
              if (!hasLive) break stateTwoDone;
              // A live session in mode 6 switches from code 3 to 4; any other current code becomes
              // 6.
              topBar.setState(topBar.getState() == 3 ? (byte) 4 : (byte) 6, Session.getPosition());
              if (!debug) break stateTwoDone;
            }
            updateScreen = Session.isIdle();
            topBar.setState(Session.isPlaybackMode() ? (byte) 5 : (byte) 8, Session.getPosition());
          }
          if (!debug) break done;
        }
        stateThreeModeSix:
        {
          switch (mode)
          {
            // Mode 3 in state 3 sets code 8 when there is a stream and 7 when there is none.
            case 3:
              updateScreen = Session.isIdle();
              topBar.setState(hasStream ? (byte) 8 : (byte) 7, Session.getPosition());
              if (debug) break;
              break done;
            case 5:
              break;
            case 6:
              break stateThreeModeSix;
            default:
              break done;
          }
          // Mode 5 in state 3 sets blankImage to whether a stream exists.
          blankImage = hasStream;
          updateScreen = Session.isIdle();
          topBar.setState(Session.isPlaybackMode() ? (byte) 5 : (byte) 8, Session.getPosition());
          if (!debug) break done;
        }
        blankImage = false;
        updateScreen = Session.isIdle();
        topBar.setState(hasStream ? (byte) 8 : (byte) 7, Session.getPosition());
      }
      // Every branch ends here, so the control bar is updated and the panel repainted after any
      // state change.
      controlBar.update();
      repaint();
    }
    catch (Exception ex) { ex.printStackTrace(); }
  }
  
  
  /**
   * Sets the status bar mode when requested, otherwise refreshes
   * the status bar if it is flagged.
   */
  public void updateStatusOverlay(boolean showMessage)
  {
    try
    {
      // With a message requested, the status bar switches to mode 8 and, with debug off, the dirty
      // check below is skipped.
      if (showMessage)
      {
        if (statusBar != null)
        {
          statusBar.setMode((byte) 8);
        }
        repaint();
        if (!Settings2.debug) return;
      }
      // The shared dirty flag is cleared before the refresh, so each time it is set it triggers
      // only one refresh.
      if (StatusBar.dirty)
      {
        StatusBar.dirty = false;
        statusBar.refreshStatus();
      }
    }
    catch (Exception e) { }
  }
  
  /**
   * Switches the status bar mode and repaints.
   */
  public void setHoldState()
  {
    try
    {
      // Switches the status bar to mode 6 if the bar exists, then repaints.
      if (statusBar != null) statusBar.setMode((byte) 6);
      repaint();
    }
    catch (Exception e) { }
  }
  
  /**
   * Refreshes the state and switches the
   * status bar mode.
   */
  public void showStopped()
  {
    try
    {
      // The state is re-evaluated before the status bar is switched to mode 7.
      refreshState();
      if (statusBar != null) statusBar.setMode((byte) 7);
      repaint();
    }
    catch (Exception e) { }
  }
  
  /**
   * Loads the picture of the given contact for display,
   * falling back to the default image.
   * 
   * @param c Contact object
   */
  public void setSource(Contact c)
  {
    boolean debug = Settings2.debug;
    try
    {
      // A null contact leaves the current picture unchanged.
      if (c != null)
      {
        if (c.getPicture() != null)
        {
          // For the current user, their own picture is taken directly, with the bundled image as
          // the fallback, and no cache is used.
          if (c.getId().equalsIgnoreCase(AppContext.getInstance().getCurrentUser().getId()))
          {
            currentImage3 = c.getPicture() != null ? c.getPicture().getImage() : null;
            if (currentImage3 == null)
            {
              java.net.URL url = ScreenPanel.class.getResource(encodedStrings[0]);
              currentImage3 = new javax.swing.ImageIcon(url).getImage();
            }
            return;
          }
          boolean loadImage = true;
          // Same caching rule as the constructor: an uncached picture is cached, and a failed
          // cache or load call falls back to the bundled image.
          if (!AppContext.getInstance().isPictureCached(c.getId()))
          {
            if (c.getPicture() != null)
            {
              loadImage = AppContext.getInstance().cachePicture(c.getId(), c.getPicture());
              if (debug) loadImage = AppContext.getInstance().loadPicture(c.getId());
            }
            else loadImage = AppContext.getInstance().loadPicture(c.getId());
          }
          pictureSet:
          {
            if (loadImage)
            {
              currentImage3 = c.getPicture().getImage();
              if (!debug) break pictureSet;
            }
            java.net.URL url = ScreenPanel.class.getResource(encodedStrings[0]);
            currentImage3 = new javax.swing.ImageIcon(url).getImage();
          }
          // An entry that loads but holds no image still ends with the bundled picture.
          if (currentImage3 == null)
          {
            java.net.URL url = ScreenPanel.class.getResource(encodedStrings[0]);
            currentImage3 = new javax.swing.ImageIcon(url).getImage();
          }
          
          if (!debug) return;
        }
        // Reached when the contact has no picture, so the bundled image is used.
        java.net.URL url = ScreenPanel.class.getResource(encodedStrings[0]);
        currentImage3 = new javax.swing.ImageIcon(url).getImage();
      }
    }
    catch (Exception ex) { }
  }
  
  /**
   * Returns the current mode of the session.
   */
  public byte getMode() { return Session.getMode(); }
  
  /**
   * Returns whether or not LIVE video is available.
   * 
   * @return true when live video is available
   */
  public boolean isLive() { return Session.isLive(); }
  
  /**
   * Returns whether or not the session is in playback mode.
   */
  public boolean isPlaybackMode() { return Session.isPlaybackMode(); }
  
  /**
   * Returns whether or not audio is muted.
   */
  public boolean isMuted() { return Session.isMuted(); }
  
  /**
   * Returns whether or not the session is currently buffering.
   */
  public boolean isBuffering() { return Session.isBuffering(); }
  
  /**
   * Asks the session player to seek to the given time.
   * 
   * @param time long
   */
  public void seekTo(long time)
  {
    try
    {
    	// Any exception, including one from a missing player, is swallowed, so the seek simply
    	// does nothing.
    	Session.getPlayer().seek(time);
    }
    catch (Exception e) { }
  }
  
  /**
   * Resets the session.
   */
  public void resetSession()
  {
	  Session.reset();
  }
  
  /**
   * Releases the child components and the buffers
   * held by this panel.
   */
  @Override
  public void destroy()
  {
    try
    {
      // Children are removed from the panel before each bar releases its own resources.
      removeAll();
      if (topBar != null)
      {
        topBar.destroy();
      }
      if (controlBar != null)
      {
        controlBar.destroy();
      }
      if (statusBar != null)
      {
        statusBar.destroy();
      }
      // The buffers and images are dropped so the frame data can be collected; the static images
      // stay for other panels.
      currentImage = null;
      frameSource = null;
      blankIcon = null;
      imageLabel = null;
      pixelData = null;
      title = null;
      panelFont = null;
      tempData = null;
      imageData = null;
      updateImage = false;
      compareImage = null;
      bytesToConvert = null;
      currentIcon = null;
      currentImage3 = null;
      updatePixels = false;
      pixelSource = null;
      updatePixels2 = false;
      bytesToConvert2 = null;
      bimage = null;
      currentByte1 = null;
      currentByte = null;
      currentLabel = null;
      dc = null;
      updatePixels3 = false;
      running = false;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Runs after the try block, so the parent's teardown happens even if releasing the children
    // threw.
    super.destroy();
  }
  
  // A single-character string gets its first character XORed with 0x3f.
  private static char[] decodeChars(String encoded) {
    // Only an array of exactly one character is changed; any other length, including zero, is
    // returned as it is. The loop body runs only once.
    char[] ec = encoded.toCharArray();
    int length;
    do {
      length = ec.length;
      if (length != 1)
        return ec;
    } while (length == 0);
    ec[0] ^= 0x3f;
    return ec;
  }

  // XORs every character with a key repeating every five positions.
  private static String decodeString(char[] dc) {
    // The array is changed in place. Example: the character at offset 7 uses key position 7 % 5 =
    // 2.
    char[] text = dc;
    int length = text.length;
    int offset = 0; 
    do {
      int charCode;
      switch (offset % 5) {
        case 0:
          charCode = 102;
          break;
        case 1:
          charCode = 120;
          break;
        case 2:
          charCode = 26;
          break;
        case 3:
          charCode = 64;
          break;
        default:
          charCode = 63;
          break;
      }
      text[offset] = (char)(text[offset] ^ charCode);
      offset++;
    } while (offset < length);
    // Interning makes equal decoded strings share one instance.
    return new String(text).intern();
  }
  
}
