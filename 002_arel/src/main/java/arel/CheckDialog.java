package arel;

/**
 * Who waits for the answer of a request to the web service (a window, a callback): success()
 * when the request went through, showError() when it failed; isCheck() tells whether it still
 * waits for the answer (a request whose waiter no longer checks drops the answer).
 */
public interface CheckDialog {

	public abstract boolean isCheck();

	public abstract void showError();

	public abstract void success();

}
