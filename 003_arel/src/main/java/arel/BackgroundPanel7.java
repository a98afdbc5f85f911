/*
 * Component that paints nothing but a solid fill in Theme.backgroundColor over its whole current
 * size. Any exception while painting is swallowed, so a paint pass never throws.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

import javax.swing.JComponent;

class BackgroundPanel7 extends JComponent
{
  final LanguageListenerPanel owner;
  
  BackgroundPanel7(LanguageListenerPanel owner)
  {
    this.owner=owner;
  }
  
  @Override
  public void paintComponent(Graphics graphics)
  {
      try
        {
          graphics.setColor(Theme.backgroundColor);
          graphics.fillRect(0,0,this.getWidth(),this.getHeight());
        }
    catch(Exception exception)
      {
        /* empty */
      }
  }
}
