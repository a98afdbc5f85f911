package arel;

/**
 * Stands in for the missing callback that the main window's connection-choice handlers (ui/DisablingCallback,
 * ui/MainFrameEventHandler) extend: it is made with the connection choice it carries, and each handler overrides the
 * method its work is done in. (003's arel/ActionCallback.java, a ButtonController callback, is another class under
 * this name and stays out of the build.)
 */
public abstract class ActionCallback {

	protected final ConnectionInfo connectionInfo;

	public ActionCallback(ConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	// ui/DisablingCallback
	public void perform(ConnectionInfo connectionInfo) {
	}

	// ui/MainFrameEventHandler
	public void handle(ConnectionInfo connectionInfo) {
	}
}
