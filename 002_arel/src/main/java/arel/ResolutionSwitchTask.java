package arel;

class ResolutionSwitchTask implements Runnable
{
	final CallController controller;
    
    ResolutionSwitchTask(CallController controller1)
    {
    	controller = controller1;
    }
    
	/**
	 * Order matters: the view switches first, then the menu, then the resolution is applied. A
	 * failure skips the remaining steps.
	 */
	public void run()
	{
		try
		{

			CallController.getView(controller).switchCurrentUserResolution(0, VideoRenderMode.currentResolution());
			CallController.getView(controller).changeResolutionMenuTo(0);
			CallController.applyResolution(controller, 0, VideoRenderMode.currentResolution(), false);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
