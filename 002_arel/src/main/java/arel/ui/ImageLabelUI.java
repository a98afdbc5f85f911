/*
 * Label UI that first paints a panel's background image stretched over the whole label, then a
 * slider icon at a fixed offset. The icon position is taken once, in installDefaults, from the
 * bounds of the panel's icon component plus one pixel. If that component is null at install time,
 * no icon is loaded and only the background is drawn. The label's own text and icon are not
 * painted, because paint does not call the superclass.
 */
package arel.ui;

import arel.ImageResources;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

class ImageLabelUI extends BasicLabelUI
  implements Theme
{
  /**
   * Slider icon; it stays null until installDefaults finds the icon component, and clearImage
   * resets it.
   */
  private Image image = null;
  private int imageX = 0;
  private int imageY = 0;
  final MessengerSliderPanel panel;

  public ImageLabelUI(MessengerSliderPanel paramMessengerSliderPanel)
  {
    this.panel = paramMessengerSliderPanel;
  }

  @Override
  protected void installDefaults(JLabel paramJLabel)
  {
    try
    {
      super.installDefaults(paramJLabel);
      if (RDialog.sStateFlag == 0)
      {
        if (MessengerSliderPanel.accessIconComponent(this.panel) == null)
          return;
        this.image = ImageResources.getImage(ImageResources.SLIDER_ICON);
        // Offset by one pixel: bounds at (10, 4) place the icon at (11, 5).
        this.imageX = (MessengerSliderPanel.accessIconComponent(this.panel).getBounds().x + 1);
      }
      this.imageY = (MessengerSliderPanel.accessIconComponent(this.panel).getBounds().y + 1);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  @Override
  public void paint(Graphics paramGraphics, JComponent paramJComponent)
  {
    try
    {
      Graphics2D localGraphics2D = (Graphics2D)paramGraphics;
      localGraphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      localGraphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
      localGraphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
      int i = paramJComponent.getWidth();
      int j = paramJComponent.getHeight();
      Image localImage = MessengerSliderPanel.accessBackgroundImage(this.panel);
      if (RDialog.sStateFlag == 0)
      {
        if (localImage != null)
          localGraphics2D.drawImage(MessengerSliderPanel.accessBackgroundImage(this.panel), 0, 0, i, j, null);
        localImage = this.image;
      }
      if (localImage != null)
        localGraphics2D.drawImage(this.image, this.imageX, this.imageY, null);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  @Override
  protected void finalize()
    throws Throwable
  {
    try
    {
      // The superclass finalizer still runs if clearing throws.
      clearImage();
    }
    finally
    {
      super.finalize();
    }
  }

  protected void clearImage()
  {
    try
    {
      this.image = null;
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
