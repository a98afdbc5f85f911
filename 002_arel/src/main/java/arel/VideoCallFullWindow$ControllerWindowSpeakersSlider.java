package arel;

import arel.ui.MessengerSlider;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallFullWindow$ControllerWindowSpeakersSlider extends MessengerSlider
{
	
	final VideoCallFullWindow videoCallFullWindow;
	final VideoCallFullWindow$ControllerWindow controllerWindow;
	
	VideoCallFullWindow$ControllerWindowSpeakersSlider(VideoCallFullWindow$ControllerWindow controllerWindow, VideoCallFullWindow videoCallFullWindow)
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
