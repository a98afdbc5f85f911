/*
 * Keeps the scroll bar UI's hover flag in step with whether the pointer is over the thumb. The
 * thumb area is repainted only when that flag changes. Drag events are ignored, so hover is not
 * updated while dragging.
 */
package arel.ui;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class HoverTrackerMouseMotionListener
	implements MouseMotionListener
{
	final MessengerScrollBarUI target;

	HoverTrackerMouseMotionListener( MessengerScrollBarUI scrollBarUI )
	{
		target = scrollBarUI;
	}

	public void mouseDragged( MouseEvent event ) {
	}

	/**
	 * The thumb bounds are inclusive on every side: for a thumb at x 100 with width 12, x 112
	 * still counts as inside. Entering sets the flag and repaints; a move that leaves the state as
	 * it was returns without repainting.
	 */
	public void mouseMoved( MouseEvent event )
	{
		int _statecheck = RDialog.sStateFlag;
		Point point = event.getPoint();

			boolean z = point.x >= MessengerScrollBarUI.readThumbRect5( target ).x;

			if ( _statecheck == 0 )
			{
				if ( z )
				{
					z = point.x <= ( MessengerScrollBarUI.readThumbRect6( target ).x + MessengerScrollBarUI.readThumbRect7( target ).width );

					if ( _statecheck == 0 )
					{
						if ( z )
						{
							z = point.y >= MessengerScrollBarUI.readThumbRect8( target ).y;

							if ( _statecheck == 0 )
							{
								if ( z )
								{
									z = point.y <= ( MessengerScrollBarUI.readThumbRect9( target ).y + MessengerScrollBarUI.readThumbRect10( target ).height );

									if ( _statecheck == 0 )
									{
										if ( z )
										{
											z = MessengerScrollBarUI.isHovered( target );

											if ( _statecheck == 0 )
											{
												if ( z )
													return;

												MessengerScrollBarUI.setHovered( target, true );
											}

											MessengerScrollBarUI.readScrollBar4( target ).repaint( MessengerScrollBarUI.readThumbRect11( target ) );

											if ( _statecheck == 0 )
												return;
										}

										z = MessengerScrollBarUI.isHovered( target );
									}
								}
								else
								{
									z = MessengerScrollBarUI.isHovered( target );
								}
							}
						}
						else
						{
							z = MessengerScrollBarUI.isHovered( target );
						}
					}
				}
				else
				{
					z = MessengerScrollBarUI.isHovered( target );
				}
			}

			// Reached for points outside the thumb; nothing happens unless the flag was set, in
			// which case it is cleared and the thumb repainted.
			if ( _statecheck == 0 )
			{
				if ( !z )
					return;

				MessengerScrollBarUI.setHovered( target, false );
			}

			MessengerScrollBarUI.readScrollBar5( target ).repaint( MessengerScrollBarUI.readThumbRect12( target ) );
		}
}
