/*
 * Swing panel look that paints a rounded border, a white inner outline and a background image
 * scaled to fill the rest. createUI gives each component its own instance, and that instance loads
 * the image in its constructor. paint draws everything on each repaint, and finalize drops the
 * held references.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

import arel.ui.Theme;

class RoundedPanelUI2 extends BasicPanelUI
  {
    private Image image = null;
    
    private Color borderColor = Theme.BORDER_COLOR;
    
    private Color innerColor = Color.WHITE;
    
    /**
     * Swing calls this factory once per component; the no-argument constructor leaves the image
     * null.
     */
    public static ComponentUI createUI(JComponent jComponent)
    {
      return new RoundedPanelUI2(jComponent);
    }
    
    public RoundedPanelUI2(JComponent jComponent)
    {
      try {
        // If loading fails, the error is printed and image stays null.
        image = ImageResources.getImage(ImageResources.PANEL_BACKGROUND);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    
    public RoundedPanelUI2() {}

      @Override
      public void paint(Graphics graphics, JComponent jComponent)
    {
      try
      {
        // Example: for a 100x40 panel, the border spans 99x39 at the origin and the inner outline
        // 97x37 at (1,1), and the image is drawn at (2,2) scaled to 96x36; all corners use an arc
        // of 8.
        int i = jComponent.getWidth();
        int j = jComponent.getHeight();
        
        graphics.setColor(borderColor);
        graphics.drawRoundRect(0, 0, i - 1, j - 1, 8, 8);
        
        graphics.setColor(innerColor);
        Graphics g=graphics;
        // When MVMContent.disabled is false, the inner outline is drawn and a missing image ends
        // the paint; when it is true, both steps are skipped and the image is drawn straight away.
        if(!MVMContent.disabled) {
        	g.drawRoundRect(1, 1, i - 3, j - 3, 8, 8);
            if (image == null) {
          	  return;
            }
            g=graphics;
        }
        g.drawImage(image, 2, 2, i - 4, j - 4, null);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    
   
    @Override
    protected void finalize()
      throws Throwable
    {
      try
      {
        // References are cleared before the superclass finalizer runs, and that finalizer runs
        // even if clearing throws.
        clearImages();
      } finally {
        super.finalize();
      }
    }
    
  
    protected void clearImages()
    {
      try
      {
        image = null;
        borderColor = null;
        innerColor = null;
      } catch (Exception e) {
      }
    }
  }
