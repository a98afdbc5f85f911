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
		if(!DataCard.disabled)
		{
			if(image == null)
				return;
			
			CardAccountDetails._access$1102(details, true);
			CardAccountDetails._access$1202(details, image);
		}
		CardAccountDetails._access$1300(details).setIcon(new ImageIcon(image));		
	}
}
