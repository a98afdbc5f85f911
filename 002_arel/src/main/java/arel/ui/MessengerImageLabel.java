/*
 * Paints an image over a transparent JLabel, using its own image, disabled-image and image-size
 * fields instead of the label's standard icon. The setters store those fields and repaint. paint
 * lets JLabel draw first, then draws on top of it. When enabled it draws the enabled image; when
 * disabled it draws the disabled image, or the enabled one if none is set. The image is either
 * stretched over the preferred-size area or centred at imageSize. With no image to draw, an
 * optional white-to-grey vertical gradient fills the area.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class MessengerImageLabel extends JLabel
{
	private ImageIcon image = null;

	private ImageIcon disImage = null;

	/**
	 * Target draw size; null means the image is stretched over the whole area inside the insets.
	 */
	private Dimension imageSize = null;

	/**
	 * Built on the first fill and then reused, so it keeps the coordinates of that first paint
	 * even if the size changes later.
	 */
	private GradientPaint emptyBackground = null;

	private boolean useFillBackground = false;

	public MessengerImageLabel( ImageIcon image )
	{
		try
		{
			this.image = image;
			setOpaque( false );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	public MessengerImageLabel()
	{
		try
		{
			setOpaque( false );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void setUseFillBackground( boolean useFillBackground )
	{
		this.useFillBackground = useFillBackground;
	}

	public void setImageSize( Dimension imageSize )
	{
		try
		{
			this.imageSize = imageSize;
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Overloads JLabel.setIcon(Icon) rather than overriding it: the image goes into this class's
	 * own field, which only this paint method draws.
	 */
	public void setIcon( ImageIcon image )
	{
		try
		{
			this.image = image;
			this.repaint();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void setDisabledIcon( ImageIcon disImage )
	{
		try
		{
			this.disImage = disImage;
			this.repaint();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	@Override
	public void paint( Graphics g )
	{
		super.paint( g );
		try
		{
			Insets insets = getInsets();

			int startX = insets.left;

			int startY = insets.top;

			// The width and height come from the preferred size, not the current size, so a label
			// stretched by its layout still draws in its preferred area. endX and endY hold a
			// width and a height, which is how drawImage reads them.
			int endX = this.getPreferredSize().width - insets.left
					- insets.right;

			int endY = this.getPreferredSize().height - insets.top
					- insets.bottom;

			if ( this.isEnabled() )
			{
				if ( ( this.image != null ) )
				{
					// Stretch only when there is no size or the size overflows on both axes. For
					// example, an area of 100x40 with an imageSize of 120x60 draws the image at
					// 100x40.
					if ( ( this.imageSize == null
							|| this.imageSize.width > endX )
							&& ( this.imageSize == null
									|| this.imageSize.height > endY ) )
					{

						g.drawImage( image.getImage(), startX, startY, endX,
								endY, null );

						return;
					}
					else
					{
						// Center the image along each axis it fits into
						if ( this.imageSize.width <= endX )
						{
							// An area width of 100 and an image width of 60 give startX 20 and a
							// width of 60. An axis that does not fit keeps the full span of the
							// area.
							startX = ( endX - this.imageSize.width ) / 2;

							endX = this.imageSize.width;
						}
						if ( this.imageSize.height <= endY )
						{
							startY = ( endY - this.imageSize.height ) / 2;

							endY = this.imageSize.height;
						}

						g.drawImage( image.getImage(), startX, startY, endX,
								endY, null );

						return;
					}

				}

				// Reached only when there is no enabled image. The gradient runs from top to
				// bottom because both of its endpoints share startX.
				if ( useFillBackground )
				{
					if ( this.emptyBackground == null )
					{
						this.emptyBackground = new GradientPaint( startX,
								startY, Color.WHITE, startX, endY, new Color(
										205, 205, 205 ), false );
					}
					( ( Graphics2D ) g ).setPaint( this.emptyBackground );
					( ( Graphics2D ) g )
							.fillRect( startX, startY, endX, endY );
				}
			}
			else
			{
				ImageIcon disImage = this.disImage;
				if ( disImage == null )
				{
					// Falls back to the current image without storing it, so a later setIcon is shown.
					disImage = this.image;
				}
				if ( disImage != null )
				{
					if ( this.imageSize == null )
					{
						g.drawImage( disImage.getImage(), startX, startY, endX,
								endY, null );
					}
					else
					{
						// Unlike the enabled path, this centres on both axes whether or not the
						// size fits. An oversized image therefore gets a negative offset: an area
						// of 50 and a width of 70 give startX -10.
						startX = ( endX - ( this.imageSize.width ) ) / 2;

						startY = ( endY - ( this.imageSize.height ) ) / 2;

						endX = this.imageSize.width;

						endY = this.imageSize.height;
						g.drawImage( disImage.getImage(), startX, startY, endX,
								endY, null );
					}

					return;
				}

				if ( useFillBackground )
				{
					if ( this.emptyBackground == null )
					{
						this.emptyBackground = new GradientPaint( startX,
								startY, Color.WHITE, startX, endY, new Color(
										205, 205, 205 ), false );
					}

					( ( Graphics2D ) g ).setPaint( this.emptyBackground );

					( ( Graphics2D ) g )
							.fillRect( startX, startY, endX, endY );
				}
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Unlike setIcon, this does not repaint, so the new image appears only on the next paint.
	 */
	public void setImage( ImageIcon image )
	{
		this.image = image;
	}

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			close();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Drops every reference, so any later paint draws no image over what JLabel paints.
	 */
	protected void close()
	{
		try
		{
			image = null;
			disImage = null;
			imageSize = null;
			emptyBackground = null;
		}
		catch ( Exception ex )
		{}
	}
}
