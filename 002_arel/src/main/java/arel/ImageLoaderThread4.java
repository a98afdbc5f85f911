/*
 * Fetches a contact image for an AddContactCard on a background thread. The URL is
 * Settings.IMAGE_BASE_URL, then the image name, then a decoded suffix. A fetched image is saved in
 * LocalStorage under the image name and set on the card's contact label, then the card is
 * repainted.
 */
package arel;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Helper thread to load contact icon. 
 */
class ImageLoaderThread4 extends Thread
{	
	final AddContactCard card;
	final String imageName;
	
	ImageLoaderThread4(final AddContactCard card, final String imageName)
	{
		super();
		
		this.card = card;
		this.imageName = imageName;
	}
	
	/**
	 * Loads contact's icon. 
	 */
	public void run()
	{
		try
		{
			Image image = VCard.getImageFromUrl(Settings.IMAGE_BASE_URL + "" + imageName + suffix);
			
			// If AddContactCard.flag is set once the download finishes, the result is dropped:
			// nothing is saved, shown or repainted.
			if(AddContactCard.flag)
				return;
			
			if(image != null)
			{				
				LocalStorage.getInstance().saveObject(1, imageName, 0, image);
				
				AddContactCard.getContactImageLabel(card).setIcon(new ImageIcon(image));							
			}
			
			// The card is repainted even when no image came back.
			card.repaint();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
	}
	
	/**
	 * Restores an encoded string constant
	 */
	private static String decode(final String encoded)
	{
		// Each character is XORed with one of five masks picked by its index modulo 5. Applying
		// the routine twice gives back the input.
		final char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++)
		{
			int mask;
			switch(i % 5)
			{
				case 0:
					mask = 113;
					break;
				case 1:
					mask = 23;
					break;
				case 2:
					mask = 33;
					break;
				case 3:
					mask = 122;
					break;
				default:
					mask = 29;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	private static final String suffix = decode("");
}
