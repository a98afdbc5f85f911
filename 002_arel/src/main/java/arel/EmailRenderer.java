/*
 * Renders a table cell as an icon, an email label and a name label, reusing this one component for
 * every cell. getTableCellRendererComponent picks a background from the row value's enabled,
 * selected and rollover flags or from row parity, then fills the labels from an EMailInfo,
 * preferring its linked item's email and name. A value that is not an EmailRowValue is returned as
 * last drawn unless the static forceDefaultStyle is set.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class EmailRenderer extends JLabel implements TableCellRenderer
{
	
	private boolean isSelected = false;
	private boolean isRollover = false;
	

	private JLabel lblImage = null;
	private JLabel lblName = null;
	private JLabel lblEmail = null;
	
	//-- table cell renderer 클래스 임.
	
	
	public static boolean forceDefaultStyle = false;
	
	private static final String labels[] = {
		"", "", ""
	};
	
	public EmailRenderer()
	{
		try{
				
				this.setLayout(new BorderLayout());
				
				this.setOpaque(true);
				
				
				
				this.setFont(Theme.DEFAULT_FONT);
				
				this.setForeground(Color.BLACK);
				
				
				// The icon is cut from the top-left 36×32 pixels of the resource image and scaled
				// to 26×22; hint 16 is Image.SCALE_AREA_AVERAGING.
				final BufferedImage image = ImageIO.read(arel.ImageResources.getResource(arel.ImageResources.EMAIL_ROW_ICON));
		        final BufferedImage subImage = image.getSubimage(0, 0, 36, 32);
		        ImageIcon icon = new ImageIcon(subImage.getScaledInstance(26, 22, 16));
				
				
				
				lblImage = new JLabel(icon);
			
				// The width of 34 is the 26-pixel icon plus the 4-pixel left and right border.
				lblImage.setPreferredSize(new Dimension(34,22));
				lblImage.setBorder(BorderFactory.createEmptyBorder(3,4,0,4));
	        
				this.add(lblImage, labels[2]);
				
				
				Box lblBox = null;
				
				
	         		
					lblEmail = new JLabel();
					lblEmail.setFont(Theme.DEFAULT_FONT);
					lblEmail.setForeground(Color.BLACK);
					lblEmail.setPreferredSize(new Dimension(200, 22));
					lblEmail.setHorizontalAlignment(SwingConstants.LEFT);
					lblEmail.setHorizontalTextPosition(SwingConstants.LEFT);
					this.add(lblEmail, labels[1]);
	           
		        
		        lblName = new JLabel();
		        
		        lblName.setFont(Theme.DEFAULT_FONT);
		        lblName.setForeground(Color.BLACK);
		        lblName.setPreferredSize(new Dimension(150, 22));
				lblName.setHorizontalAlignment(SwingConstants.LEFT);
		        lblName.setHorizontalTextPosition(SwingConstants.LEFT);
		        this.add(lblName, labels[0]);
			
	           
	           
				
			}catch(Exception e)
			{}
	    }
		
	/**
	 * The isSelected parameter hides the field of the same name, so only the table's selection
	 * flag is read here.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,  boolean isActive, int row, int column)
		{
		
			try
			{
					//- 유효성검증.
		        if(forceDefaultStyle == false && !(value instanceof EmailRowValue)){
		      	
		        	return this;
		        }
					
		        EmailRowValue rowValue = (EmailRowValue)value;
		        
		        
		        //- 선택, 롤오버, 홀짝 행에 따라 배경색을 정한다.
		        if(rowValue.isEnabled() && forceDefaultStyle==false){
		        	// With forceDefaultStyle false, as the outer test requires, this reduces to:
		        	// value selected or table-selected, or else rollover, gives the selected
		        	// colour; otherwise parity decides. Row 3 unselected gives ODD_ROW_BACKGROUND.
		        	if(forceDefaultStyle==false && rowValue.isSelected() || (forceDefaultStyle==true || isSelected)){
		        		this.setBackground(Theme.SELECTED_ROW_BACKGROUND);
		        	}else if(forceDefaultStyle==false && rowValue.isRollOver() || (forceDefaultStyle==true)){
			        	this.setBackground(Theme.SELECTED_ROW_BACKGROUND);
		        	}else{
		        		if(forceDefaultStyle == false && row % 2 != 0 || (forceDefaultStyle == true))
		        			this.setBackground(Theme.ODD_ROW_BACKGROUND);
		        		else 
		        			this.setBackground(Theme.EVEN_ROW_BACKGROUND);
		        	}		
		        }else{
		        	// Disabled rows use parity. With forceDefaultStyle on, the first test always
		        	// fails, so the background is always EVEN_ROW_BACKGROUND.
		        	if(forceDefaultStyle == false && row % 2 != 0)
	        			this.setBackground(Theme.ODD_ROW_BACKGROUND);
	        		else 
	        			this.setBackground(Theme.EVEN_ROW_BACKGROUND);
		        }
		       
		        
		        // An EmailRowValue that is not an EMailInfo shows its toString in both labels.
		        if(forceDefaultStyle == false && (!(value instanceof EMailInfo))) 
		        {
		        	 lblEmail.setText(value.toString());
		        	 lblName.setText(value.toString());
		        	return this;
		        }
		        
		        
		       
		      
		        EMailInfo eMailInfo = (EMailInfo)value;
		        
		        if(forceDefaultStyle == false)
		        {
		        	
		        	// The linked item's email and name win; without one, the raw address is shown
		        	// with an empty name.
		        	if(eMailInfo.mEmailItem != null)
		        	{
		        				lblEmail.setText(eMailInfo.mEmailItem.mEmail );
								lblName.setText(eMailInfo.mEmailItem.mName);
		        		
		        	}else{
			        	lblEmail.setText(eMailInfo.mEMail);
		        		lblName.setText("");
		        		
		        	}
			       }else{
		        		lblName.setText("");
		       }
		        
				// forceDefaultStyle replaces whatever was set above with value.toString in both
				// labels.
				if(forceDefaultStyle)
				{
					lblEmail.setText(value.toString());
					lblName.setText(value.toString());
				}
		    
				return this;
			
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			return this;
		
		}	
}
