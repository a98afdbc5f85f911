package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that calls onMouseEntered and onMouseExited on its RegistrationUsageData when the
 * pointer enters or leaves the component.
 */
class RegistrationUsageMouseListener extends MouseAdapter
{

	RegistrationUsageMouseListener(RegistrationUsageData registrationusagedata)
	{
		this.mData=registrationusagedata;
    }

	@Override
	public void mouseEntered(MouseEvent mouseevent)
	{
		mData.onMouseEntered();
    }

	@Override
	public void mouseExited(MouseEvent mouseevent)
	{
		mData.onMouseExited();
    }

	final RegistrationUsageData mData;
}
