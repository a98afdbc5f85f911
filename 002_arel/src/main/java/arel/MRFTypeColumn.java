/*
 * Renders the status-icon cell of a results table as a centred opaque label. Its background
 * follows selection and row parity, and its icon is picked from MRFInfo fields. Six 36×32 icons
 * are cut once at class load from a single strip image, at x offsets 0, 36, 72, 108, 144 and 180.
 * If the strip cannot be read, the icons stay null and setIcon receives null. Under
 * MRFDateColumn.altLayout the background is fixed and a fixed sequence of setIcon calls runs
 * instead.
 */
package arel;

import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class MRFTypeColumn extends JLabel implements TableCellRenderer, Marker
{
	private static ImageIcon
		imgRecordedFile = null,
		imgInProcessFile = null,
		imgErrorFile = null,
		imgInUploadedFile = null,
		imgInUploadingProcessFile = null,
		imgInUploadingPauseProcessFile = null;

	static
	{
		try
		{
			// The strip must be at least 216 pixels wide. A narrower one makes getSubimage throw,
			// and the icons after that point stay null.
			BufferedImage image = ImageIO.read(ImageResources.openResource(ImageResources.FILE_STATUS_IMAGE));
			
			if (image != null)
			{
				imgRecordedFile = new ImageIcon(image.getSubimage(0, 0, 36, 32));
				imgInProcessFile = new ImageIcon(image.getSubimage(36, 0, 36, 32));
				imgErrorFile = new ImageIcon(image.getSubimage(72, 0, 36, 32));
				imgInUploadedFile = new ImageIcon(image.getSubimage(108, 0, 36, 32));
				imgInUploadingProcessFile = new ImageIcon(image.getSubimage(144, 0, 36, 32));
				imgInUploadingPauseProcessFile = new ImageIcon(image.getSubimage(180, 0, 36, 32));
			}
		}
		catch (Exception ex) {ex.printStackTrace();}
	}

	public MRFTypeColumn()
	{
		try
		{
			setOpaque(true);
			setHorizontalAlignment(SwingConstants.CENTER);
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		boolean altLayout = MRFDateColumn.altLayout;
		try
		{
			if (altLayout)
			{
				setBackground(Theme.EVEN_ROW_BACKGROUND);
			}
			else if (isSelected)
			{
				setBackground(Theme.SELECTED_ROW_BACKGROUND);
			
				// The border uses the same colour as the background.
				setBorder(BorderFactory.createLineBorder(Theme.SELECTED_ROW_BACKGROUND));
			}
			else
			{
				// The label is reused across cells, so a border left by a selected row must be
				// cleared.
				setBorder(null);
				
				// Example: row 3 gives 3 % 2 = 1 and the odd background; row 0 gives the even one.
				if (row % 2 != 0)
				{
					setBackground(Theme.ODD_ROW_BACKGROUND);
				}
				else setBackground(Theme.EVEN_ROW_BACKGROUND);
			}
			
			// A non-MRFInfo value keeps the icon from the previously rendered cell. Under
			// altLayout the cast below is attempted anyway, and any exception it throws is caught
			// and printed.
			if ((!(value instanceof MRFInfo)) && (!altLayout)) return this;
			
			MRFInfo info = (MRFInfo) value;
			
			if (!altLayout)
			{
				// vcType 2 and values above 4 leave the icon unchanged. For type 0, mIsInUploading
				// is checked before mIsUploaded, so a record with both flags set shows the
				// uploading icon.
				switch (info.vcType)
				{
					case 0:
					{
						if (info.mIsInUploading) setIcon(imgInUploadingProcessFile);
						else if (info.mIsUploaded) setIcon(imgInUploadedFile);
						else setIcon(imgRecordedFile);
						
						break;
					}
					case 1:
					{
						if (info.mErrorState) setIcon(imgErrorFile);
						else setIcon(imgInProcessFile);
						
						break;
					}
					case 3:
					{
						// Asks UploadRecordFileWindow whether the upload for this mNativeID is
						// paused.
						setIcon(UploadRecordFileWindow.isUploadingPaused(info.mNativeID) ? imgInUploadingPauseProcessFile : imgInUploadingProcessFile);
						
						break;
					}
					case 4:
					{
						setIcon(imgInUploadedFile);
						
						break;
					}
				}
			}
			else
			{
				// Every icon is set in turn; the last one stays shown
				if (info.vcType != 0) setIcon(info.mIsInUploading ? imgInUploadingProcessFile : imgInUploadedFile);
				setIcon(imgRecordedFile);
				if (info.mErrorState) setIcon(imgErrorFile);
				setIcon(imgInProcessFile);
				setIcon(UploadRecordFileWindow.isUploadingPaused(info.mNativeID) ? imgInUploadingPauseProcessFile : imgInUploadingProcessFile);
				setIcon(imgInUploadedFile);
			}
		}
		catch (Exception ex) { ex.printStackTrace(); }
	
		// The same label is returned on every call, including after a caught exception.
		return this;
	}
}
