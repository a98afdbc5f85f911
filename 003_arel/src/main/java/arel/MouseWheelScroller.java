/*
 * Mouse wheel listener that moves the model's vertical scroll bar by the wheel's unit-scroll
 * amount. Block scrolls, and a model without a scroll pane, are ignored.
 */
package arel;

import java.awt.Adjustable;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MouseWheelScroller implements MouseWheelListener
{

	final ContentModel model;

	MouseWheelScroller( ContentModel model)
	{
		this.model = model;
	}

	public void mouseWheelMoved( MouseWheelEvent event)
	{
		try
		{
			if( ContentModel.getScrollPane( this.model) != null)
			{
				Adjustable verticalScrollBar = ContentModel.getScrollPane( this.model).getVerticalScrollBar();
				if( event.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL)
				{
					int unitIncrement = verticalScrollBar.getUnitIncrement();
					int unitsToScroll = event.getUnitsToScroll();
					// For example, a unit increment of 16 and 3 units gives 48 pixels down.
					// Turning the wheel upward gives negative units and a negative delta.
					int delta = unitIncrement * unitsToScroll;
					verticalScrollBar.setValue( verticalScrollBar.getValue() + delta);
				}
			}
		}
		catch( Exception E)
		{
		}
	}
}
