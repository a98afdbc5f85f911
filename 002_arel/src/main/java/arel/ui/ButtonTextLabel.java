/*
 * A label that paints its icon and then draws the text of the button returned by
 * AnimatedButtonUI2.buttonOf over it, roughly centred across the button width. The text is drawn
 * twice: once in light gray one pixel to the right, then in the button's foreground colour, which
 * gives a shadow. Font, text and width all come from that button on each paint, not from this
 * label.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;

class ButtonTextLabel extends JLabel {

	private static final long serialVersionUID = -7031078041552213555L;
	
	final AnimatedButtonUI2 outer;
	
	ButtonTextLabel( AnimatedButtonUI2 outer, Icon icon ) {
		super( icon );
		
		this.outer = outer;
	}
	
	public void paint( Graphics g ) {
		
		try {
			super.paint( g );
			
			if( AnimatedButtonUI2.buttonOf(this.outer) == null ) return;
			if( AnimatedButtonUI2.buttonOf(this.outer).getText() == null ) return;
			
			g.setFont( AnimatedButtonUI2.buttonOf(this.outer).getFont() );
			g.setColor( Color.lightGray );
			
			// Adds the shift offset to the int that getHorizontalTextPosition returns, which is a
			// SwingConstants position code.
			int offset = AnimatedButtonUI2.textShiftOffsetOf(this.outer) + AnimatedButtonUI2.buttonOf(this.outer).getHorizontalTextPosition();
			
			// Centres the text in the space right of offset, less 3 pixels. Example: width 100,
			// offset 10, text 40 gives 10 + (100 - 10 - 3 - 40) / 2 = 10 + 23 = 33.
			int x = /*-- Calcula a posição (x) para centralizar o texto no botão. */ 
				offset + 
				(
					(
						AnimatedButtonUI2.buttonOf(this.outer).getWidth() - 
						offset - 3 - 
						( 
							(
								AnimatedButtonUI2.buttonOf(this.outer).getFontMetrics( AnimatedButtonUI2.buttonOf(this.outer).getFont() ).stringWidth( AnimatedButtonUI2.buttonOf(this.outer).getText() ) 
							)
						)
					) / 2
				);
			
			//-- Desenha o nome do botão.
			g.drawString( AnimatedButtonUI2.buttonOf(this.outer).getText(), x + 1, 19 );
			g.setColor( AnimatedButtonUI2.buttonOf(this.outer).getForeground() );
			// The baseline is fixed at 19 pixels, whatever the font size or label height.
			g.drawString( AnimatedButtonUI2.buttonOf(this.outer).getText(), x, 19 );
		} catch( Exception e ) {
		}
	}
}
