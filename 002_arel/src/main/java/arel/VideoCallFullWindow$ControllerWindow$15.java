package arel;

import arel.ui.MessengerSlider;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallFullWindow$ControllerWindow$15 extends MessengerSlider
{
	
	final VideoCallFullWindow videoCallFullWindow;
	final VideoCallFullWindow$ControllerWindow controllerWindow;
	
	VideoCallFullWindow$ControllerWindow$15(VideoCallFullWindow$ControllerWindow controllerWindow, VideoCallFullWindow videoCallFullWindow)
	{
		super();
		this.controllerWindow = controllerWindow;
		this.videoCallFullWindow = videoCallFullWindow;
		return;
	}
	
	@Override
	public JToolTip createToolTip()
	{
		(ToolTipManager.sharedInstance()).setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
