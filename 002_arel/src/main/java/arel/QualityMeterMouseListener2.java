/*
 * Tracks whether the pointer is over a video call quality meter area. Entering sets mouseOver
 * before calling onMouseOver, so that call already sees it true; leaving only clears the flag.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class QualityMeterMouseListener2 extends MouseAdapter
{
	final VideoCallWindow window;
	final VideoCallWindow$QualityMeterArea area;
	
	QualityMeterMouseListener2(VideoCallWindow$QualityMeterArea qualityMeterArea1, VideoCallWindow videoCallWindowPointer0)
	{
		super();
		area = qualityMeterArea1;
		window = videoCallWindowPointer0;
	}

	@Override
	public void mouseEntered(MouseEvent mouseevent1)
	{
		area.mouseOver = true;
		VideoCallWindow$QualityMeterArea.onMouseOver(area);
	}

	@Override
	public void mouseExited(MouseEvent mouseevent1)
	{
		area.mouseOver = false;
	}
}
