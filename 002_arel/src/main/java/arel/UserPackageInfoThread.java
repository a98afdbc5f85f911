/*
 * Named thread that checks the video-call user count. In mode 0, a count equal to
 * MAX_ALLOWED_USERS_VC shows the limit message, and any other count is replaced with 7 before the
 * package info is shown. In other modes the info is shown with the actual count.
 */
package arel;

class UserPackageInfoThread extends Thread
{
	final VideoCallController	controller;
		
	UserPackageInfoThread(final VideoCallController ininvcc, final String ins)
	{
		super(ins);
		controller = ininvcc;
	}
	
	public void run()
	{
		int flag1 = VideoCallController.mode;
		try
		{
			int l = UserPackage.getPackage().getVCInformation().getUserCount();
			if (flag1 == 0)
			{
				if(l == UserPackage.MAX_ALLOWED_USERS_VC)
				{
					SeeUApplication.getMainFrame().showLimitUsersInCallMessageBox();
					if(flag1 == 0)
					return;
				}
				else
					l = 7;
			}
			UserPackage.showUserPackageInfo(l);
		}
		catch(Exception exception)
		{
		}
	}
}
