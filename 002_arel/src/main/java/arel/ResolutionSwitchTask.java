/*
 * When run, passes 0 and VideoRenderMode.currentResolution() to the controller's view, sets its
 * resolution menu to 0, then applies them through applyResolution with false; exceptions are
 * printed and swallowed.
 */
package arel;

class ResolutionSwitchTask implements Runnable
{
	final VideoCallController controller;
    
    ResolutionSwitchTask(VideoCallController controller1)
    {
    	controller = controller1;
    }
    
	public void run()
	{
		try
		{

			VideoCallController.getView(controller).switchCurrentUserResolution(0, VideoRenderMode.currentResolution());
			VideoCallController.getView(controller).changeResolutionMenuTo(0);
			VideoCallController.applyResolution(controller, 0, VideoRenderMode.currentResolution(), false);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
