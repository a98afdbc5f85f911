/*
 * Captures video frames for display in a Swing component. beginCapture shows a wait cursor and a
 * loading image, opens a video session from the shared AudioClient and installs a
 * FrameGrabberListener. grabFrame then copies the current image source into a reused frame buffer,
 * at most once every 150 ms. The static accessors let other package classes read or set the
 * private source, session, canvas and icon. release closes the client and drops all frame state.
 */
package arel;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import unnamed.AudioClient;
import unnamed.CaptureDevice;
import unnamed.FrameData;
import unnamed.VideoConfig;

public class VideoFrameGrabber
{
  private JComponent canvas = null;
  private ImageIcon icon = null;
  private AudioClient connection = null;
  private FrameData session = null;
  private MemoryImageSource source = null;
  private Cursor cursor = null;
  /**
   * Set on entering beginCapture and left true unless the opened session's device is a
   * CaptureDevice.
   */
  private boolean busy = false;
  private BufferedImage frame = null;
  private Image image = null;
  private long lastGrab = 0L;

  public VideoFrameGrabber()
  {
    this.connection = AudioClient.getInstance();
  }

  public void release()
  {
    try
    {
      if (this.connection != null)
        this.connection.close();
      this.frame = null;
      this.image = null;
      this.source = null;
      this.session = null;
      this.connection = null;
      System.gc();
    }
    catch (Exception localException)
    {
    }
  }

  public boolean isBusy()
  {
    return this.busy;
  }

  public boolean beginCapture(JComponent paramJComponent, ImageIcon paramImageIcon)
  {
    try
    {
      this.busy = true;
      this.cursor = paramJComponent.getCursor();
      // Cursor type 3 is the standard wait cursor; it is put back only when the session opens.
      paramJComponent.setCursor(new Cursor(3));
      paramImageIcon.setImage(ImageResources.getImage(ImageResources.LOADING_IMAGE));
      paramJComponent.repaint();
      this.canvas = paramJComponent;
      this.icon = paramImageIcon;
      // With video unavailable, the method returns false here with the wait cursor and loading
      // image still showing.
      if (!SeeUApplication.getInstance().isVideoAvailable())
        return false;
      // The requested size matches the 352 by 288 buffer that grabFrame draws into.
      this.session = this.connection.openVideo(new VideoConfig(352, 288, 15F));
      if (this.session.isOpened())
      {
        paramJComponent.setCursor(this.cursor);
        this.connection.setCaptureListener(new FrameGrabberListener(this));
      }
      this.busy = ((this.session.getDevice() == null) || (!(this.session.getDevice() instanceof CaptureDevice)));
    }
    catch (Exception localException)
    {
      // On failure, the no-video image is shown at half the capture size, 176 by 144.
      this.icon.setImage(ImageResources.getImage(ImageResources.NO_VIDEO_IMAGE).getScaledInstance(176, 144, 2));
      this.canvas.repaint();
    }
    return this.session != null ? this.session.isOpened() : false;
  }

  public synchronized Image grabFrame()
  {
    try
    {
      // the first grab is not throttled
      boolean throttle = true;
      // The first call only records the time, and throttling starts from the second call.
      if (this.lastGrab == 0L)
      {
        this.lastGrab = System.currentTimeMillis();
        throttle = ControlFlags.guard != 0;
      }
      if (throttle)
      {
        // Example: with the last grab at 1000 ms, a call at 1100 returns null because 100 is under
        // 150; a call at 1160 draws a frame and moves lastGrab to 1160.
        if (System.currentTimeMillis() - this.lastGrab < 150L)
          return null;
        this.lastGrab = System.currentTimeMillis();
      }
      if (this.frame == null)
        this.frame = new BufferedImage(352, 288, 1);
      try
      {
        if (this.image == null)
          this.image = Toolkit.getDefaultToolkit().createImage(this.source);
        this.frame.getGraphics().drawImage(this.image, 0, 0, null);
        System.gc();
      }
      catch (Exception localException)
      {
      }
      // Drawing errors are swallowed, so the notification still plays and the buffer is returned
      // with its previous contents.
      NotificationEngine.getNotificationEngine().playNotification((byte) 1, false);
      return this.frame;
    }
    catch (Exception localException)
    {
    }
    return null;
  }

  static MemoryImageSource getSource(VideoFrameGrabber paramVideoFrameGrabber)
  {
    return paramVideoFrameGrabber.source;
  }

  /**
   * Returns the value just stored.
   */
  static MemoryImageSource setSource(VideoFrameGrabber paramVideoFrameGrabber, MemoryImageSource paramMemoryImageSource)
  {
    paramVideoFrameGrabber.source = paramMemoryImageSource;
    return paramVideoFrameGrabber.source;
  }

  static FrameData getSession(VideoFrameGrabber paramVideoFrameGrabber)
  {
    return paramVideoFrameGrabber.session;
  }

  static JComponent getCanvas(VideoFrameGrabber paramVideoFrameGrabber)
  {
    return paramVideoFrameGrabber.canvas;
  }

  static ImageIcon getIcon(VideoFrameGrabber paramVideoFrameGrabber)
  {
    return paramVideoFrameGrabber.icon;
  }
}
