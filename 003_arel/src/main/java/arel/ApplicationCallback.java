/*
 * Reports the outcome of a text request through the application's status dialog. An exception
 * shows its message, and a successful request hides the dialog and hands the resulting ListItem to
 * showItem. Every path marks the dialog finished.
 */
package arel;

class ApplicationCallback extends TextRequest
{
	final SeeUApplication application;
	ApplicationCallback(SeeUApplication app, String text)
	{
		super(text);
		application = app;
	}

	@Override
	public void onError(Exception exception)
	{
		SeeUApplication.getStatusDialog(application).showMessage(exception.getMessage());
		SeeUApplication.getStatusDialog(application).setFinished(true);
	}

	@Override
	public void onComplete(BaseRequest request)
	{
		if(((TextRequest)request).isSuccess())
		{
			SeeUApplication.getStatusDialog(application).setVisible(false);
			SeeUApplication.getStatusDialog(application).setFinished(true);
			ListItem item = (ListItem)request.getResult();
			application.showItem(item);
			if(ControlFlags2.mode == 0)
				return;
		}
		// Reached when the request failed, and also after a success when ControlFlags2.mode is
		// non-zero; in both cases the request's error message is shown.
		SeeUApplication.getStatusDialog(application).setFinished(true);
		SeeUApplication.getStatusDialog(application).showMessage(((TextRequest)request).getErrorMessage());
	}
}
