package arel;

public interface ApplicationViewSwitcher {

	/**
	 * Switch to application view.
	 */
	public void switchToApplicationView();

	/**
	 * Close application.
	 */
	public void closeApplication();
}
