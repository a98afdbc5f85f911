/*
 * Runs on its own thread so the user can pick an image file for their own avatar. It first clears
 * the focus in the contacts hash list, then opens a file chooser that offers an image filter and
 * is placed over the frame's display rectangle. An approved file that is not a directory and
 * passes the filter is read with ImageIO and handed to the contact registry as the user's own
 * image. A cancel, a null selection or any exception ends the thread with nothing changed.
 */
package arel.ui;

import arel.ContactRegistry;
import arel.JabberContactsList;
import arel.SeeUApplication;
import arel.ImageFileFilter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;

/// <summary>Thread used to choose avatar image.</summary>
class AvatarChooserThread
extends Thread
{

	// Fields
	private final SeeUMainFrame frame;
	
	// Constructor
	AvatarChooserThread(
			SeeUMainFrame frame,
			String name)
	{
		super(name);
		this.frame = frame;
	}
	
	// Main
	@Override
	public void run()
	{
		try
		{
			JabberContactsList.resetFocusInHashList();
			JFileChooser fileChooser = new JFileChooser();
			ImageFileFilter filter = new ImageFileFilter();
			fileChooser.addChoosableFileFilter(filter);

			DisplayRectangle parentFrameBounds = this.frame.getDisplayRectangle();
			int screenX = parentFrameBounds.x;
			int screenY = parentFrameBounds.y;
			int screenWidth = parentFrameBounds.width;
			int screenHeight = parentFrameBounds.height;
			// The chooser is centred on the rectangle, e.g. x 100, width 800 and chooser width 500
			// give 100 + 150 = 250. The chooser has not been shown yet, so its size may still be
			// zero.
			int x = screenX + ( ( screenWidth - fileChooser.getWidth() ) / 2 );
			int y = screenY + ( ( screenHeight - fileChooser.getHeight() ) / 2 );
			fileChooser.setLocation( x,y );

			// In application view the dialog's parent is the application main window, otherwise it
			// is this frame; any result other than approve stops the thread here.
			if (frame.mIsApplicationView)
			{
				if (fileChooser.showOpenDialog(SeeUApplication.getMainWindow()) != JFileChooser.APPROVE_OPTION) return;
			}
			else
			{
				if (fileChooser.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION) return;
			}
			
			File f = fileChooser.getSelectedFile();
			if (f == null) return;

			if (f.isDirectory()) return;

			// The filter is checked again because the chooser still offers its all-files choice,
			// so the selected file may not be an image.
			if (filter.accept(f))
			{
				BufferedImage img = ImageIO.read(f);
				ContactRegistry.getInstance().setOwnImage(img);
			}
		}
		catch(Exception ex) {}
	}
}
