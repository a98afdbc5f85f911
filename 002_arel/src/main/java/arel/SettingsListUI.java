/*
 * Panel UI that paints an outer rounded border in Theme.panelBorderColor, a white rounded outline
 * just inside it, and a background image stretched over the rest. Only the constructor that takes
 * a component loads the image, so a panel built with the no-argument constructor gets outlines but
 * no image. createUI is the Swing factory hook and builds a separate instance for each component.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

class SettingsListUI extends BasicPanelUI
{
  private Image background = null;
  private Color borderColor;
  private Color innerColor;

  public static ComponentUI createUI(JComponent paramJComponent)
  {
    return new SettingsListUI(paramJComponent);
  }

  public SettingsListUI(JComponent paramJComponent)
  {
    this.borderColor = arel.ui.Theme.panelBorderColor;
    this.innerColor = Color.WHITE;
    try {
      // A failed load is printed and leaves background null, which skips the image while guardFlag
      // is 0.
      this.background = ImageResources.getImage(ImageResources.listBackground);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  public SettingsListUI() {
    this.borderColor = arel.ui.Theme.panelBorderColor;
    this.innerColor = Color.WHITE;
  }

  public void paint(Graphics paramGraphics, JComponent paramJComponent)
  {
    try {
      int i = paramJComponent.getWidth();
      int j = paramJComponent.getHeight();
      paramGraphics.setColor(this.borderColor);
      // Each shape starts one pixel further in; for a 100x40 panel the outer outline spans 0 to
      // 99, the inner 1 to 98, and the image covers x 2 to 97 (96 wide). The arc size of 8 rounds
      // the corners.
      paramGraphics.drawRoundRect(0, 0, i - 1, j - 1, 8, 8);
      paramGraphics.setColor(this.innerColor);
      if (SettingsPanel.guardFlag == 0)
        paramGraphics.drawRoundRect(1, 1, i - 3, j - 3, 8, 8);
      // With a nonzero guardFlag, the inner outline is skipped and drawImage is called even if no
      // image was loaded.
      if ((this.background != null) || (SettingsPanel.guardFlag != 0))
      {
        paramGraphics.drawImage(this.background, 2, 2, i - 4, j - 4, null);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
