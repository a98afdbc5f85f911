package arel;

/**
 * The run state the login page sets as it shows and hides (LoginPageVisibilityListener): resumed,
 * in mode 7, when the page shows again after it was hidden; suspended, in mode 0, when it hides.
 */
public class AppStateController {

	private int mode = 0;
	private boolean suspended = false;

	public boolean canSuspend() {
		return !suspended;
	}

	public boolean canResume() {
		return suspended;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void suspend() {
		suspended = true;
	}

	public void resume() {
		suspended = false;
	}
}
