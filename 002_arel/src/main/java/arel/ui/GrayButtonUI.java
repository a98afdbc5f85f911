/*
 * Paints buttons as non-opaque rounded shapes in theme colors, with one delegate shared across
 * buttons. The colors are read from Theme once, when the class loads. paint first draws a
 * background chosen from the button model, then BasicButtonUI's paint draws the icon and text
 * through the overrides below. Each step catches and prints its own exceptions, so a failure in
 * one still lets the next run.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

public class GrayButtonUI
extends BasicButtonUI
{
	private static GrayButtonUI instance;
	private static Rectangle tempBounds;
	/**
	 * fillColor holds the theme's rollover fill and is used by paintRolloverBackground;
	 * rolloverFillColor holds the plain button background and is used by fillBackground.
	 */
	private static Color fillColor;
	private static Color pressedFillColor;
	private static Color rolloverFillColor;
	private static Color altFillColor;
	private static Color pressedBorderColor;
	private static Color borderColor;
	/**
	 * Both fonts are Theme.DEFAULT_FONT, so the font chosen in paintText is the same face in every
	 * state.
	 */
	private Font normalFont;
	private Font disabledFont;

	/**
	 * When RDialog.sStateFlag is zero, the first call builds the instance and every later call
	 * returns that same object for any component; the constructor ignores the component it is
	 * given.
	 */
	public static ComponentUI createUI( JComponent c )
	{
		ComponentUI result = instance;

		if ( RDialog.sStateFlag == 0 )
		{
			if ( instance == null )
			{
				instance = new GrayButtonUI( c );
			}

			result = instance;
		}
		
		return result;
	}

	static
	{
		instance = null;
		tempBounds = new Rectangle();
		fillColor = Theme.BUTTON_ROLLOVER_FILL;
		pressedFillColor = Theme.BUTTON_SELECTED_FILL;
		rolloverFillColor = Theme.BUTTON_BACKGROUND;
		altFillColor = Theme.BUTTON_BACKGROUND;
		pressedBorderColor = Theme.BUTTON_SELECTED_BORDER;
		borderColor = Theme.BUTTON_ROLLOVER_BORDER;
	}

	public GrayButtonUI( JComponent jc )
	{
		normalFont = Theme.DEFAULT_FONT;
		disabledFont = Theme.DEFAULT_FONT;
	}

	/**
	 * The button is made non-opaque so only the rounded shapes painted here show. Rollover is
	 * enabled so the model's rollover flag changes on hover, which paintStateBackground relies on.
	 */
	protected void installDefaults( AbstractButton b )
	{
		try
		{
			b.setOpaque( false );
			b.setRolloverEnabled( true );
			b.setFont( Theme.DEFAULT_FONT );
			b.setBorder(Theme.BUTTON_BORDER);
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	protected void uninstallDefaults( AbstractButton b )
	{
		super.uninstallDefaults( b );
	}

	/**
	 * The text is drawn at the fixed point (36, 20) whatever textRect holds, with a copy one pixel
	 * to the right: white under gray when disabled, gray under black otherwise. The font is
	 * normalFont when the button is pressed, armed, rolled over or selected, and disabledFont
	 * otherwise.
	 */
	protected void paintText( Graphics g, AbstractButton b, Rectangle textRect, String text )
	{
		int _statecheck = RDialog.sStateFlag;
		
		try
		{
			ButtonModel model = b.getModel();
			boolean testForEnabled = model.isEnabled();
			
			if ( _statecheck == 0 )
			{
				if ( !testForEnabled )
				{
					g.setFont( disabledFont );
					g.setColor( Color.white );
					g.drawString( text, 37, 20 );
					g.setColor( Color.gray );
					g.drawString( text, 36, 20 );
					
					if ( _statecheck == 0 )
						return;
				}

				testForEnabled = model.isPressed();
			}

			if ( _statecheck == 0 )
			{
				if ( !testForEnabled )
				{
					testForEnabled = model.isArmed();
				}
			}

			if ( _statecheck == 0 )
			{
				if ( !testForEnabled )
				{
					testForEnabled = model.isRollover();
				}
			}

			if ( _statecheck == 0 )
			{
				if ( !testForEnabled )
				{
					testForEnabled = model.isSelected();
				}
			}

			if ( testForEnabled )
			{
				g.setFont( normalFont );

				if ( _statecheck != 0 )
				{
					g.setFont( disabledFont );
				}
			}
			else
			{
				g.setFont( disabledFont );
			}

			g.setColor( Color.gray );
			g.drawString( text, 37, 20 );
			g.setColor( Color.black );
			g.drawString( text, 36, 20 );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void paint( Graphics g, JComponent c )
	{
		try
		{
			paintStateBackground( g, c );
			super.paint( g, c );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * The icon is scaled into a 22 by 22 box at (5, 3); an icon that isn't an ImageIcon throws,
	 * and the stack trace is printed with nothing drawn.
	 */
	protected void paintIcon( Graphics g, JComponent c, Rectangle iconRect )
	{
		try
		{
			g.drawImage( ( ( ImageIcon )( ( AbstractButton )( c ) ).getIcon() ).getImage(), 5, 3, 22, 22, null );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * The checks run in order: disabled paints nothing, selected gets the pressed look even while
	 * rolled over, rollover gets the rollover look, and anything else gets the plain fill. The
	 * caller's color is saved first and restored on every path that draws.
	 */
	static void paintStateBackground( Graphics g, JComponent c )
	{
		int _statecheck = RDialog.sStateFlag;


		try
		{
			ButtonModel model = ( ( AbstractButton )( c ) ).getModel();
			Color color = g.getColor();
			Dimension d = c.getSize();
			int xo = 0;
			int yo = 0;
			int w = d.width;
			int h = d.height;
			boolean testForEnabled = model.isEnabled();

			if ( _statecheck == 0 )
			{
				if ( !testForEnabled )
					return;

				testForEnabled = model.isSelected();
			}
			
			if ( _statecheck == 0 )
			{
				if ( testForEnabled )
				{
					paintPressedBackground( g, xo, yo, w, h );

					if ( _statecheck == 0 )
					{
						g.setColor( color );
						return;
					}
				}

				testForEnabled = model.isRollover();
			}

			if ( testForEnabled )
			{
				paintRolloverBackground( g, xo, yo, w, h );

				if ( _statecheck != 0 )
				{
					fillBackground( g, xo, yo, w, h );
				}
			}
			else
			{
				fillBackground( g, xo, yo, w, h );
			}

			g.setColor( color );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Uses smaller arcs (4) than the pressed and rollover shapes (10).
	 */
	private static void fillBackground( Graphics g, int x, int y, int w, int h )
	{
		try
		{
			Graphics2D g2 = ( Graphics2D )g;
			g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
			g2.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );
			g2.setRenderingHint( RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC );
			Color originalColor = g2.getColor();
			g2.setColor( rolloverFillColor );
			g2.fillRoundRect( x, y, w - 1, h - 1, 4, 4 );
			g2.setColor( originalColor );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Fill and outline share a rectangle of w - 1 by h - 1; an outline that size spans pixels 0 to
	 * w - 1, so on an 80-pixel-wide button it ends at x 79, the last column.
	 */
	private static void paintPressedBackground( Graphics g, int x, int y, int w, int h )
	{
		try
		{
			Graphics2D g2 = ( Graphics2D )g;
			g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
			g2.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );
			g2.setRenderingHint( RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC );
			Color originalColor = g2.getColor();
			g2.setColor( pressedFillColor );
			g2.fillRoundRect( x, y, w - 1, h - 1, 10, 10 );
			g2.setColor( pressedBorderColor );
			g2.drawRoundRect( x, y, w - 1, h - 1, 10, 10 );
			g2.setColor( originalColor );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * The fill starts one pixel in, at (1, 1), while the outline starts at (0, 0); both are w - 1
	 * by h - 1 with arcs of 10.
	 */
	private static void paintRolloverBackground( Graphics g, int x, int y, int w, int h )
	{
		try
		{
			Graphics2D g2 = ( Graphics2D )g;
			g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
			g2.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );
			g2.setRenderingHint( RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC );
			Color originalColor = g2.getColor();
			g2.setColor( fillColor );
			g2.fillRoundRect( x + 1, y + 1, w - 1, h - 1, 10, 10 );
			g2.setColor( borderColor );
			g2.drawRoundRect( x, y, w - 1, h - 1, 10, 10 );
			g2.setColor( originalColor );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
}
