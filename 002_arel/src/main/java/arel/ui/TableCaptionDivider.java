/*
 * Paints a two-pixel vertical divider, a shadow line at x 0 beside a highlight line at x 1, both
 * colored by the shared PhoneBook.
 */
package arel.ui;

import java.awt.Graphics;

import javax.swing.JComponent;

@SuppressWarnings("serial")
class TableCaptionDivider extends JComponent {

	final PhoneBook phoneBook;
	
	public TableCaptionDivider(PhoneBook phoneBook) {
		this.phoneBook = phoneBook;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		
		try {
			int width = getWidth();
			// Subtracting 4 makes both lines start at y 2 and stop 2 pixels above the bottom edge.
			int height = getHeight()-4;
			
			g.setColor(phoneBook.getShadowColor());
			g.fillRect(0, 2, 1, height);								//绘制外侧阴影线
			g.setColor(phoneBook.getHighlightColor());
			g.fillRect(1, 2, 1, height);								//绘制内侧高光线
			
		} catch (final Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
