/*
 * Paints a thin vertical separator for header captions: a gray line one pixel wide beside a dark
 * gray band two pixels wide, inset 2 pixels at top and bottom.
 */
package arel;

import java.awt.Graphics;

class FriendsListPanel$ICTableHeaderDivider extends javax.swing.JComponent
{
	private boolean isSelected;

	final FriendsListPanel owner;

	public FriendsListPanel$ICTableHeaderDivider(final FriendsListPanel owner) { 
		this.isSelected = false;
		this.owner = owner;
	}
	
	public void paintComponent(Graphics g) { 
		try {
				getWidth();
				int lh = getHeight(); 
				g.setColor(java.awt.Color.GRAY);
				// With the caption's 19-pixel height the lines run from y 2 to 17, 15 pixels long.
				g.fillRect(0,2,1,lh-4);
				g.setColor(java.awt.Color.DARK_GRAY);
				g.fillRect(1,2,2,lh-4);
			}
		catch(Exception ex) { 
			ex.printStackTrace(); 
		}
	}
	
	public void setSelected(boolean value) { 
		try { 
			isSelected = value; 
			repaint();
		}
		catch(Exception ex) { 
         
		}
	}
    
    protected void finalize() throws Throwable {
		try {
			close();
		}
		finally {
			super.finalize();
		}
	}

	protected void close() { 
		
	}
}
