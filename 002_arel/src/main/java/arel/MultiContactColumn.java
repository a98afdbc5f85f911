/*
 * Draws a contact as a transparent panel holding a name label, a small status image label and a
 * framed picture that paintComponent draws. A single instance serves every cell.
 * getTableCellRendererComponent rewrites the shared name and picture fields before each paint, and
 * close releases them when finalization runs.
 */
package arel;

import arel.ui.MessengerImageLabel;
import arel.ui.Theme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class MultiContactColumn extends JPanel implements TableCellRenderer, ColumnRenderer {
    private JLabel lblName = null;
    private MessengerImageLabel lblStatus = null;
    private Image contactImage = null;

    public MultiContactColumn() {
        // With a null layout manager, each child keeps the fixed bounds set below. The name starts
        // at x 44, to the right of the picture drawn from x 3 to 39. The status icon (x 30 to 42)
        // overlaps the picture's top right corner.
        super(null);
        try {
            setOpaque( false );

            lblName = new JLabel();
            this.add( lblName );
            lblName.setBounds( 44, 4, 124, 26 );
            lblName.setFont( Theme.DEFAULT_FONT );
            lblName.setVerticalAlignment( SwingConstants.CENTER );

            lblStatus = new MessengerImageLabel();
            Dimension d = new Dimension( 12,12 );
            lblStatus.setImageSize( d );
            lblStatus.setPreferredSize( d );
            this.add( lblStatus );
            lblStatus.setBounds( 30,2,12,12 );
        }
        catch( Exception e ) {
            e.printStackTrace();
        }
	}
	
	public Component getTableCellRendererComponent(
			JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column) {
		// The flag is read once, so every check in this call agrees. When it is false, a value
		// that is not a Contact leaves the panel as the previous call set it. When it is true, the
		// cast is unchecked and contactImage keeps its earlier picture.
		boolean bypassGuard = TypeColumn.bypassGuard;
		try {
			if( bypassGuard == false ) {
				if( !( value instanceof Contact ) ) {
					return this;
				}
			}
			Contact mc = ( Contact )value;
			lblName.setText( mc.getName() );
			Contact2 c = mc.getContact();
			// A Contact with no inner contact gets the default picture and returns early.
			// Otherwise the inner contact's image is used, and a null image falls back to the
			// default just below.
			if( bypassGuard == false ) {
				if( c == null ) {
                    contactImage = ImageResources.load( ImageResources.DEFAULT_CONTACT_IMAGE );
                    if( bypassGuard == false ) {
				        return this;
                    }
				}
                contactImage = c.getImage();
			}
			if( bypassGuard == false ) {
                if( contactImage == null ) {
                    contactImage = ImageResources.load( ImageResources.DEFAULT_CONTACT_IMAGE );
                }
			}
		}
		catch( Exception e ) {
            e.printStackTrace();
		}
		return this;
	}


	@Override
	public void paintComponent( Graphics g ) {
		super.paintComponent( g );
		try {
			// The picture is scaled into a 36 by 30 box at (3,5) and framed by a rectangle of the
			// same size. When the flag is set, neither is drawn.
			if( TypeColumn.bypassGuard == false ) {
                if( contactImage != null ) {
				    g.drawImage( contactImage, 3, 5, 36, 30, null );
                }
				g.drawRect( 3, 5, 36, 30 );
			}
		}
		catch( Exception e ) {
            e.printStackTrace();
		}
	}
	
	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}
	
	/**
	 * Detaches both labels and drops the cached picture, so the panel no longer refers to them.
	 */
	protected void close() {
		try {
			this.removeAll();
            lblName = null;
            lblStatus = null;
            contactImage = null;
		}
		catch( Exception ignore ) {}
	}
}
