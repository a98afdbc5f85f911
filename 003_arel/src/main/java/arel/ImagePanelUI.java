/*
 * Paints a panel as layered images: a background stretched to fill the component, a base image
 * copied into an RGB buffer and centred, an overlay pinned near the top-right corner, and an
 * optional watermark at the bottom-right. The constructors load the images and record the base
 * size used for centring. paint reads them on every repaint, and clearImages or finalization drops
 * them.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

public class ImagePanelUI extends BasicPanelUI {


  private Image               background  =null;
  private Image               overlay  =null;
  private Image               watermark =null;

  private BufferedImage       bufferImage = null;

  private int                 backOffsetX = 0;
  private int                 backOffsetY = 0;

  private int                 offsetX = -1;
  private int                 offsetY = -1;

  private boolean             watermarkVisible = true;

  /**
   * The factory builds a DefaultPanelUI, not an instance of this class.
   */
  public static ComponentUI createUI(JComponent x) {

    return new DefaultPanelUI(x);
  }


  /**
   * n selects the overlay: 1 is narrow, 2 is wide, and any other value is the default. Any loading
   * failure is swallowed, which leaves later fields null and the base size at 0.
   */
  public ImagePanelUI(JComponent x, short n) {

    super();

    try {

      background = ImageResources.loadImage(ImageResources.BACKGROUND);
      Image baseImage = ImageResources.loadImage(ImageResources.BASE);

      switch(n) {

        case 1:
        overlay = ImageResources.loadImage(ImageResources.OVERLAY_NARROW);
        break;

        case 2:
        overlay = ImageResources.loadImage(ImageResources.OVERLAY_WIDE);
        break;

        default:
        overlay = ImageResources.loadImage(ImageResources.OVERLAY_DEFAULT);
      }

      // The base image is drawn once into this buffer so each paint copies one ready image. Its
      // width and height are kept below for centring.
      bufferImage = new BufferedImage(baseImage.getWidth(null), baseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
      bufferImage.getGraphics().drawImage(baseImage, 0, 0, null);

      watermark = ImageResources.loadImage(ImageResources.WATERMARK);

      backOffsetX = baseImage.getWidth(null);
      backOffsetY = baseImage.getHeight(null);


    } catch (Exception e) {
    }
  }


  /**
   * Same setup as the other constructor, except the caller supplies the overlay image directly.
   */
  public ImagePanelUI(JComponent x, Image im) {

    try {

      background = ImageResources.loadImage(ImageResources.BACKGROUND);
      Image baseImage = ImageResources.loadImage(ImageResources.BASE);

      overlay = im;

      bufferImage = new BufferedImage(baseImage.getWidth(null), baseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
      bufferImage.getGraphics().drawImage(baseImage, 0, 0, null);

      watermark = ImageResources.loadImage(ImageResources.WATERMARK);

      backOffsetX = baseImage.getWidth(null);
      backOffsetY = baseImage.getHeight(null);


    } catch (Exception e) {
    }
  }


  /**
   * Drops every image reference, including the buffer, so the images can be garbage collected.
   */
  public void clearImages() {

    try {

      background = null;
      overlay = null;
      watermark = null;
      bufferImage = null;


    } catch (Exception e) {
    }
  }


  /**
   * Non-opaque so the parent shows through any gaps, with no border, and with a null layout so
   * children need explicit bounds.
   */
  protected void installDefaults(JPanel x) {

    super.installDefaults(x);

    try {

      x.setOpaque(false);
      x.setBorder(null);
      x.setLayout(null);


    } catch (Exception e) {

      e.printStackTrace();
    }
  }


  /**
   * Takes effect on the next repaint; nothing is repainted here.
   */
  public void setWatermarkVisible(boolean flag) {

    this.watermarkVisible = flag;
  }


  public void paint(Graphics g, JComponent c) {

    try {

      Graphics2D g2d = (Graphics2D) g;

      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
      g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

      Color oldColor = g2d.getColor();

      int width = c.getWidth();
      int height = c.getHeight();

      g2d.drawImage(background, 0, 0, width, height, null);

      // Centres the base buffer with integer division. For a 400x300 component and a 200x100 base,
      // the offsets are (100, 100). A component smaller than the base gives negative offsets,
      // which crop both sides.
      offsetX = (width - backOffsetX) /2;
      offsetY = (height - backOffsetY) /2;

      g2d.drawImage(bufferImage, offsetX, offsetY, null);
      // The overlay keeps its natural size, sits flush with the top and is drawn 4 pixels in from
      // the right edge.
      g2d.drawImage(overlay, width - overlay.getWidth(null) - 4, 0, overlay.getWidth(null), overlay.getHeight(null), null);

      // *** draw watermark *************************************************

      if (watermarkVisible && SeeUApplication.level < 1) {

        // Reached only when the watermark is enabled and SeeUApplication.level is below 1. A
        // failed load leaves watermark null, and it is then skipped.
        if (watermark != null) {

          // Places the watermark 2 pixels in from the bottom-right corner. For example, a 50x20
          // mark on a 400x300 panel lands at (348, 278).
          int wx = width - (watermark.getWidth(null) + 2);
          int wy = height - (watermark.getHeight(null) + 2);

          g2d.drawImage(watermark, wx, wy, null);
        }
      }

      // Restores the caller's colour; the rendering hints set above stay in place.
      g2d.setColor(oldColor);

    } catch (Exception e) {
    }
  }


  /**
   * Releases the images when this UI object is collected, then always runs the superclass
   * finalizer.
   */
  @Override
  protected void finalize() throws Throwable {

    try {

      clearImages();

    } finally {

      super.finalize();
    }
  }
}
