/*
 * Table cell renderer that shows a MessageRow subject in a JTextArea and splits it onto two lines
 * when it is wider than column 3's preferred width. Rows alternate colours by row parity unless
 * selected, unread rows get the emphasis font, and rows not marked selected are grey.
 * RenderFlags.alternate changes several of these choices. The split breaks at the last space
 * before the width is reached, and truncate shortens the rest if it still does not fit.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

public class WrappingCellRenderer extends JTextArea implements TableCellRenderer 
{
	
	private FontMetrics metrics=null;
	
	public WrappingCellRenderer() 
	{
		try {
			
			setOpaque(true);
			
			setForeground(Color.BLACK);
			
			// Widths are always measured with the regular font, even for rows that are then drawn
			// in the emphasis font.
			metrics=getFontMetrics(Theme.REGULAR_FONT);
			
			setBorder(Theme.cellBorder);
			
		} catch(Exception x) { x.printStackTrace();	}
	}
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,	boolean isSelected, boolean hasFocus, int row, int column) 
	{
		// Read once per call; when set it changes several colour, font and wrapping choices below.
		boolean flag=RenderFlags.alternate;
		try {
			
			if(isSelected) {
				
				setBackground(Theme.SELECTED_ROW_BACKGROUND);	
			
			}
			
			// Selected rows keep the selection colour; unselected rows get the odd or even colour
			// by row index.
			if(!isSelected||flag) {
				
				if(row%2!=0) {

					setBackground(Theme.ODD_ROW_BACKGROUND);	
					
					if(flag) {	
						setBackground(Theme.EVEN_ROW_BACKGROUND);
					}
					
				} else {
					
					setBackground(Theme.EVEN_ROW_BACKGROUND);	
					
				}
			
			}
			
			if(value instanceof MessageRow) {

				
				String text=((MessageRow) value).getSubject();
					
					if(((MessageRow) value).isMessageRead()) {
						setFont(Theme.REGULAR_FONT);
						
						if(flag) {	
							setFont(Theme.emphasisFont); 
						}
						
					} else { 
						setFont(Theme.emphasisFont); 
						
					}
				
				if(((MessageRow) value).selected) {
					
					setForeground(Color.BLACK);
					
					if(flag) {	
						setForeground(Color.GRAY);
					}
					
				} else {
					
					setForeground(Color.GRAY);
					
				}
				
				if(text!=null) {

					// Uses column 3's preferred width, less 4 pixels, whichever column is being
					// rendered.
					int w=table.getColumnModel().getColumn(3).getPreferredWidth();
					int width=w-4;
					if(metrics.stringWidth(text)>width) {
						
						// Break the text into a first line and a (possibly shortened) rest
						String display="";
						int index=0;
						for(int a=0; a<text.length(); a++) {
							char c=text.charAt(a);
							
							if(Character.isSpaceChar(c)) {
								index=a;
							}
							
							display+=c;
							
							// The +2 leaves a small margin. Once it is reached, the line breaks at
							// the last space seen, or at the current character if none was seen.
							// Example: a space at 12 and the limit reached at character 20 gives a
							// first line of text[0..12), with the rest starting at 13.
							if(metrics.stringWidth(display)+2>=width) {
								if(index==0) {
									index=a;
								}
								display=text.substring(0, index)+"\n";
								// Moves past the break character so the second line does not begin
								// with it.
								index++;
								
								if(!flag) {
									break;	
								}
								
							}
							
							if(!flag) {
								continue;
							}
							
							break;
							
						}
						
						text=text.substring(index, text.length());
						
						if(metrics.stringWidth(text)>width) {
							display+=truncate(text, width, metrics);
						} else {
							display+=text;
						}
						
						setText(display);
						// Returns early so the plain setText(text) below does not replace the
						// split display.
						return this;
						
					}
					
					setText(text);
				}
				
			}
			
		} catch(Exception x) { x.printStackTrace();	}
		
		return this;
	}
	
	private static final String suffix="".intern();
	
	/**
	 * Repeatedly drops the last four characters and appends suffix until the line fits or has at
	 * most four characters; with RenderFlags.alternate set, only one pass is made.
	 */
	private String truncate(String line, int width, FontMetrics fm) {
		
		try {
			for(;;) {
				
				if(line.length()<=4) {
					break;
				}
				
				if(fm.stringWidth(line)<=width) {
					break;
				}
				
				line=line.substring(0, line.length()-4);
				line+=suffix;
				
				if(!RenderFlags.alternate) {
					continue;
				}
				
				break;
			}
			
		} catch(Exception x) {	}
		
		return line;
	}
	
}
