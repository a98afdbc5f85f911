/*
 * Paints a change-picture label for CardAccountDetails as the owner's file icon followed by the
 * label text, underlined in the theme's underline colour, instead of the inherited label painting.
 * The icon is fetched from the owner on every paint, and the text starts 4 pixels past the icon's
 * width, so a 16-pixel icon puts the text at x 20.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;

class ChangeFromFileLabel extends MessengerLabel
{
	private static final long serialVersionUID = -5810814570464627188L;
	final CardAccountDetails owner;
	ChangeFromFileLabel(CardAccountDetails details, String text, String helpText, String stID)
	{
		super(text, helpText, stID);
		owner = details;
	}
	
    /**
     * Paint the Label with Image Icon
     * @param g The object of Graphics.
     */
    @Override
    public void paintComponent(Graphics g) {    	

        try
        {
                if(getText() == null)
                    return;
        		int imagew =CardAccountDetails.getImageFromFile(owner).getWidth(null); 
        		g.setFont(Theme.DEFAULT_FONT);
                g.setColor(Theme.UNDERLINE_COLOR);
                FontMetrics fm = getFontMetrics(Theme.DEFAULT_FONT);
                g.drawImage(CardAccountDetails.getImageFromFile(owner),2,2,null);
                g.drawString(getText(), 4+imagew, 18);
                // The underline at y 20 sits two pixels below the text baseline and is as wide as
                // the text measured in the same font.
                g.drawLine(imagew+4,20,imagew+4+fm.stringWidth(getText()),20);
        }
        catch(Exception ex)
        {
                ex.printStackTrace();
        }
}   
}
