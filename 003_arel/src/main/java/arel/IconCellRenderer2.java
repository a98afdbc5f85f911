/*
 * Renders a table cell as a centered, opaque icon picked from six tiles cut from one image strip,
 * which is loaded once when the class loads. Each call first sets the row's background and border
 * from its selection state and row parity. For MessageRow values it then chooses an icon by
 * audio-only, flagged and read state, and the same label instance is returned for every cell.
 */
package arel;

import arel.ui.Theme;
import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class IconCellRenderer2 extends JLabel implements TableCellRenderer ,arel.Marker9 {

    /**
     * These stay null when the strip cannot be read or cut, and a null icon makes the renderer
     * return without setting an icon for that case.
     */
    private static ImageIcon iconThird = null;
    private static ImageIcon iconFourth = null;
    private static ImageIcon iconFirst = null;
    private static ImageIcon iconSecond = null;
    private static ImageIcon iconFifth = null;
    private static ImageIcon iconSixth = null;
    
    static {
    	// The strip holds 36×32 tiles side by side, with tile n starting at x = 36·n; for example,
    	// the fourth starts at 108, so the strip must be at least 216 pixels wide. If getSubimage
    	// throws partway, the tiles cut before it stay set and the rest remain null.
    	try {
	        BufferedImage icons = ImageIO.read(arel.ImageResources.getResource(arel.ImageResources.ICON_STRIP));
	        if (null != icons) {
	            IconCellRenderer2.iconFirst  = new ImageIcon(icons.getSubimage(0,0,36, 32));
	            IconCellRenderer2.iconSecond = new ImageIcon(icons.getSubimage(36,0,36, 32));
	            IconCellRenderer2.iconThird  = new ImageIcon(icons.getSubimage(72,0,36, 32));       
	            IconCellRenderer2.iconFourth = new ImageIcon(icons.getSubimage(108,0,36, 32));       
	            IconCellRenderer2.iconFifth  = new ImageIcon(icons.getSubimage(144,0,36, 32)); 
	            IconCellRenderer2.iconSixth  = new ImageIcon(icons.getSubimage(180,0,36, 32)); 
	        }
	        icons = null;
    	}
		catch (Exception ex) {			
			ex.printStackTrace();
		}        
    }    
    
    public IconCellRenderer2() {

    	try {
            this.setOpaque(true);
            this.setHorizontalAlignment(JLabel.CENTER);
    	} catch (Exception ex) {
    		ex.printStackTrace();
		}
    }
    
    
    public Component getTableCellRendererComponent(JTable  table, Object  value, boolean  isSelected, boolean  hasFocus, int  row, int  column){

    	// When DebugFlags2.enabled is set, row striping overwrites the selection background, and
    	// each icon branch falls through to later ones instead of returning, so the last icon set
    	// wins.
    	boolean dud = DebugFlags2.enabled;
    	
    	try {

            // Selected rows get the selection color and a matching line border. Other rows lose
            // their border and alternate colors: odd rows get ODD_ROW_BACKGROUND, and even rows,
            // row 0 included, get EVEN_ROW_BACKGROUND.
            if (isSelected) {
                this.setBackground(Theme.selectedColor);
                this.setBorder(BorderFactory.createLineBorder(Theme.selectedColor));
            }
            if (!isSelected || dud) {
                this.setBorder(null);   
                if (row % 2 != 0)   {               
                    this.setBackground(Theme.ODD_ROW_BACKGROUND);
                    if(dud) this.setBackground(Theme.EVEN_ROW_BACKGROUND);
                } else this.setBackground(Theme.EVEN_ROW_BACKGROUND);    
            }
            
            // Audio-only messages use sixth if flagged, second if read, and fourth otherwise;
            // other messages use fifth, first or third in the same order. Flagged beats read, so a
            // flagged, read audio-only message shows iconSixth.
            if (value instanceof MessageRow) {     
            	MessageRow v = (MessageRow)value;
            	if (v.isAudioOnly()) {
                	if (v.flagged) {
                    	if (iconSixth == null) return this;
                        setIcon(iconSixth);
                        if(!dud) return this;            		
                	}
                	if (v.isMessageRead()) { 
                		if (iconSecond == null) return this;
                		setIcon(iconSecond);
                		if(!dud) return this;
                	}
            		if (iconFourth == null) return this;
            		setIcon(iconFourth);
            		if(!dud) return this;
            	}
            	if (v.flagged) {
                	if (iconFifth == null) return this;
                    setIcon(iconFifth);
                    if(!dud) return this;
            	}
            	if (v.isMessageRead()) { 
            		if (iconFirst == null) return this;
            		setIcon(iconFirst);
            		if(!dud) return this;
            	}     
            	if (iconThird != null) setIcon(iconThird);          	            	
            }
    	} catch (Exception ex) {
			// An exception is only printed, and the label is still returned as the renderer
			// component.
			ex.printStackTrace();
		}
        return this;
    }    

}
