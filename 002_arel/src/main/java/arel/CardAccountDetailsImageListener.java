/*
 * Receives a loaded image and shows it as the contact image of a CardAccountDetails.
 */
package arel;

import java.awt.Image;

import javax.swing.ImageIcon;

class CardAccountDetailsImageListener implements ImageReadyListener
{
	final CardAccountDetails details;
	
	CardAccountDetailsImageListener(final CardAccountDetails details)
	{
		super();
		
		this.details = details;
	}
	
	public void onImageReady(final Image image)
	{
		// While DataCard.disabled is false, a null image is ignored and a non-null one is stored
		// in details as the replaced user image first. While it is set, the image only goes to the
		// label.
		if(!DataCard.disabled)
		{
			if(image == null)
				return;
			
			CardAccountDetails.setReplacedImage(details, true);
			CardAccountDetails.setUserImage(details, image);
		}
		CardAccountDetails.getContactImageLabel(details).setIcon(new ImageIcon(image));		
	}
}
