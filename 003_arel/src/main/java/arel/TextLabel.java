/*
 * A MessengerLabel that paints its own text in Theme.textColor with a one-pixel underline, and
 * that bumps Config2.count on creation while CounterHolder.counting is non-zero.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.Graphics;

class TextLabel extends MessengerLabel {
	
	final BorderHost owner;

	TextLabel(BorderHost o, String token,String text, String tooltip) {
		
		super (token,text,tooltip);
		owner=o;
		
    	if (arel.CounterHolder.counting != 0) Config2.count++;
	}

    public void paintComponent(Graphics g) {
        try {
	        String text = this.getText();
	            if(text != null) {
	            g.setColor(Theme.textColor);
	            // The text baseline sits at y=11, and the underline at y=13 runs from x=2 across
	            // the label width.
	            g.drawString(text,2,11);
	            g.fillRect(2,13,this.getWidth(),1);
	        }
        } catch (Exception ex) {
    		ex.printStackTrace();
		}
    }
    
}
