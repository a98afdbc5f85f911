/*
 * Panel UI that paints a rounded outer border in the theme color, a white inner border and a
 * scaled image filling the rest. The image is loaded once by the one-argument constructor that
 * createUI uses; the no-argument constructor leaves it null.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

import arel.ui.Theme;

class RoundedImagePanelUI
  extends BasicPanelUI
{
  private Image image = null;
  
  private Color borderColor = Theme.BORDER_COLOR;
  
  private Color innerBorderColor = Color.WHITE;
  
  public static ComponentUI createUI(JComponent comp)
  {
    return new RoundedImagePanelUI(comp);
  }
  
  public RoundedImagePanelUI(JComponent panel)
  {
    try {
      this.image = ImageResources.getImage(ImageResources.ROUNDED_PANEL_IMAGE);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  public RoundedImagePanelUI()
  {
  }
  
  @Override
  public void paint(Graphics g, JComponent c)
  {
    try {
      int width = c.getWidth();
      int height = c.getHeight();
      
      g.setColor(this.borderColor);
      // The outer ring spans width-1 by height-1 so its stroke stays inside the component; the
      // inner ring and the image each sit one pixel further in per side, so a 100x40 panel draws
      // the image as 96x36 at (2,2).
      g.drawRoundRect(0, 0, width - 1, height - 1, 8, 8);
      
      g.setColor(this.innerBorderColor);
      // With MRFResultPanel.flag at 0, a null image ends painting after the inner ring.
      if (MRFResultPanel.flag == 0) {
        g.drawRoundRect(1, 1, width - 3, height - 3, 8, 8);
        
        if (this.image == null) { return;
        }
      }
      g.drawImage(this.image, 2, 2, width - 4, height - 4, null);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
