package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallFullWindow$ControllerWindowSpeakersButton extends JButton
{
	
	final VideoCallFullWindow videoCallFullWindow;
	final VideoCallFullWindow$ControllerWindow controllerWindow;
	
	VideoCallFullWindow$ControllerWindowSpeakersButton(VideoCallFullWindow$ControllerWindow controllerWindow, VideoCallFullWindow videoCallFullWindow)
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
