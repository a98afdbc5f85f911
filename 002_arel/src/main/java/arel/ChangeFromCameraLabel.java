/*
 * Paints a change-picture label for CardAccountDetails as the owner's camera icon followed by the
 * label text, underlined in the theme's underline colour, instead of the inherited label painting.
 * The icon is fetched from the owner on every paint, and the text starts 4 pixels past the icon's
 * width, so a 16-pixel icon puts the text at x 20.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;

class ChangeFromCameraLabel extends MessengerLabel
{
	private static final long serialVersionUID = 300426756074106827L;
	final CardAccountDetails owner;
	ChangeFromCameraLabel(CardAccountDetails details, String text, String helpText, String stID)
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
                int imagew =CardAccountDetails.getImageFromCamera(owner).getWidth(null); 
                g.setFont(Theme.DEFAULT_FONT);
                g.setColor(Theme.UNDERLINE_COLOR);
                FontMetrics fm = getFontMetrics(Theme.DEFAULT_FONT);
                g.drawImage(CardAccountDetails.getImageFromCamera(owner),2,2,null);
                g.drawString(getText(), 4+imagew, 18);
                // The underline at y 20, two pixels below the text baseline at 18, spans the text
                // width measured in the same font.
                g.drawLine(imagew+4,20,imagew+4+fm.stringWidth(getText()),20);
        }
        catch(Exception ex)
        {
                ex.printStackTrace();
        }
    }
}
