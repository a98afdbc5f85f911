/*
 * Runs off the event thread to let the user pick an image file, filtered to image types, then
 * reads it and stores it in the owner's image cache under the card's id. Every failure is
 * swallowed silently.
 */
package arel;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;

class ImageChooserThread extends Thread
{
	//{{{ Instance variables
	final Card imageRequest;
	final ButtonController owner;
	//}}}
	
	//{{{ Constructor
	ImageChooserThread(ButtonController owner, Card imageRequest)
	{
		super();
		this.owner = owner;
		this.imageRequest = imageRequest;
	} //}}}
	
	//{{{ run() method
	@Override
	public void run()
	{
		try
		{
			ContentModel.prepareDialog();
			
			JFileChooser fc = new JFileChooser();
			ImageFileFilter iff = new ImageFileFilter();
			fc.addChoosableFileFilter(iff);
			
			// position
			TaggedRectangle pv_r = owner.getScreenBounds();
			// Centres the chooser inside the owner's screen bounds: a width of 800 and a chooser
			// 500 wide give an x offset of 150.
			int iw = (pv_r.width - fc.getWidth()) / 2;
			int ih = (pv_r.height - fc.getHeight()) / 2;
			fc.setLocation(pv_r.x + iw, pv_r.y + ih);
			
			int pv_res;
			if(ButtonController.useApplicationFrame(owner))
			{
				ButtonController.prepareMainFrame(owner);
				pv_res = fc.showOpenDialog(SeeUApplication.getFrame());
				// When ComboState.reshowFlag is nonzero, a second dialog opens over the parent
				// component, and its result replaces the first.
				if(ComboState.reshowFlag != 0) pv_res = fc.showOpenDialog(ButtonController.getParentComponent(owner));
			}
			else
			{
				pv_res = fc.showOpenDialog(ButtonController.getParentComponent(owner));
			}
			
			File pv_f = pv_res == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
			if(pv_f != null)
			{
				// Directories and files the image filter rejects are dropped without reading.
				if(pv_f.isDirectory() || !iff.accept(pv_f)) return;

				BufferedImage pv_bi = ImageIO.read(pv_f);
				// An image stored for the same id is replaced by the new one.
				ButtonController.getImageCache(owner).putImage(imageRequest.getInfo().getId(),pv_bi);
			}
		}
		catch(Exception pv_e) {}
	} //}}}
}
