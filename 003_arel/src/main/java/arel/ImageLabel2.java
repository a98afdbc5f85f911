/*
 * Paints the owning renderer's image scaled into a fixed 36 by 30 box centered in the label. It
 * then outlines that box in the theme border color, also when there is no image.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

import javax.swing.JLabel;

class ImageLabel2 extends JLabel {
	
  final TitleCellRenderer owner;
  
  ImageLabel2(final TitleCellRenderer owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void paintComponent(final Graphics g) {
		try {
		  final int w = getWidth();
		  final int h = getHeight();
		  // Example: a 50 by 40 label places the box at (7, 5). A label smaller than the box gives
		  // negative offsets.
		  final int x = (w - 36) / 2;
		  final int y = (h - 30) / 2;      
      if(TitleCellRenderer.getImage(owner) != null) {
        g.drawImage(TitleCellRenderer.getImage(owner), x, y, 36, 30, null);
      }                     
      g.setColor(Theme.borderColor); 
      g.drawRect(x, y, 36, 30);       
		} catch(final Exception ignored) {
	  }
	}
	
}
