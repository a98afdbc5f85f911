/*
 * Table cell renderer that draws an icon for a message's media: audio or video, email-only, and
 * opened or not. The static block slices one image strip into six 36 by 32 tiles at x offsets 0,
 * 36, 72, 108, 144 and 180. Each call first sets the background from the selection state and row
 * parity, then picks a tile for an MVMInfo value. The same label instance is returned for every
 * cell.
 */
package arel;

import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class MVMMediaTypeColumn extends JLabel
																	  implements TableCellRenderer,
																	  						  MessengerView
{
	/**
	 * Left null when the image strip cannot be read; in that case the renderer keeps whatever icon
	 * the label already shows.
	 */
	private static ImageIcon imgVideoNotOpenedType = null;
	
	private static ImageIcon imgAudioNotOpenedType = null;
	
	private static ImageIcon imgVideoType = null;
	
	private static ImageIcon imgAudioType = null;
	
	private static ImageIcon imgEmailVideoType = null;
	
	private static ImageIcon imgEmailAudioType = null;
					
	
	static{
	
		try{						
			BufferedImage imgTmp = ImageIO.read(ImageResources.getResource(ImageResources.MEDIA_TYPE_IMAGES));
			if (imgTmp != null){								
				imgVideoType = new ImageIcon(imgTmp.getSubimage(0,0,36,32));
				imgAudioType = new ImageIcon(imgTmp.getSubimage(36,0,36,32));
				imgVideoNotOpenedType = new ImageIcon(imgTmp.getSubimage(72,0,36,32));
				imgAudioNotOpenedType = new ImageIcon(imgTmp.getSubimage(108,0,36,32));
				imgEmailVideoType = new ImageIcon(imgTmp.getSubimage(144,0,36,32));
				imgEmailAudioType = new ImageIcon(imgTmp.getSubimage(180,0,36,32));
			}
			imgTmp = null;
		}catch(Exception ex){
			ex.printStackTrace();
		}				
	}
	
	public MVMMediaTypeColumn()
	{
		try{			
			// Opaque so that the background set for each cell is actually painted.
			this.setOpaque(true);								
			this.setHorizontalAlignment(JLabel.CENTER);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
		try{
			// Select a row on the Table
			if (isSelected){
				setBackground(Theme.SELECTED_ROW_BACKGROUND);
				setBorder(BorderFactory.createLineBorder(Theme.SELECTED_ROW_BACKGROUND));
			}else{
				setBorder(null);
				// Alternates stripes: row 3 gets the odd colour, and rows 0 and 2 get the even
				// one.
				if (row%2 != 0){
					setBackground(Theme.ODD_ROW_BACKGROUND);					
				}else
					setBackground(Theme.EVEN_ROW_BACKGROUND);					
			}
			
			// Non-MVMInfo values get only the background; the icon from the previously rendered
			// cell is not cleared.
			if (!(value instanceof MVMInfo))
				return this;
			
			MVMInfo mvmInf = (MVMInfo) value;
			
			//Set audio-video icon
			if (mvmInf.isAudioOnly()){
				// Email-only is tested before the opened state, so an email-only message shows its
				// email icon whether or not it was opened.
				if (mvmInf.mEmailOnly){
					if (imgEmailAudioType == null)
						return this;
					setIcon(imgEmailAudioType);	
					return this;
				}					
				if (mvmInf.isOpenedMessage()){
					if (imgAudioType == null)
						return this;
					setIcon(imgAudioType);
					return this;
				}else{
					if (imgAudioNotOpenedType == null)
						return this;
					setIcon(imgAudioNotOpenedType);
					return this;
				}
			}else{//video
				if (mvmInf.mEmailOnly){
					if (imgEmailVideoType == null)
						return this;
					setIcon(imgEmailVideoType);	
					return this;
				}					
				if (mvmInf.isOpenedMessage()){
					if (imgVideoType == null)
						return this;
					setIcon(imgVideoType);
					return this;
				}else{
					if (imgVideoNotOpenedType == null)
						return this;
					setIcon(imgVideoNotOpenedType);
					return this;
				}
			}			
		}catch(Exception ex){
			ex.printStackTrace();
		}		
		return this;
	}	
}
