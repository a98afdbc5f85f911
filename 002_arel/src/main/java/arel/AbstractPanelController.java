package arel;

/**
 * The base of a desktop-sharing session (Session): the call's model and the screens it shares,
 * whether it runs, shows the whole desktop or stopped; a session runs in start() and stops in
 * reset(); the call bar's moves come to onEvent.
 */
public abstract class AbstractPanelController {
	/** A guard the sharing's helpers test on their alternative branches; never set. */
	public static int count = 0;

	protected Model model;
	protected ScreenDeviceManager view;
	protected volatile boolean running = false;
	protected volatile boolean suspended = false;
	protected volatile boolean finished = false;

	protected AbstractPanelController(Model model) {
		this.model = model;
		this.view = new ScreenDeviceManager();
	}

	/** Runs the session until it is reset. */
	void start() {
		running = true;
	}

	/** Stops the session. */
	void reset() {
		running = false;
		finished = true;
	}

	/** The call bar moved (its new side). */
	public void onEvent(byte alignment) {
	}
}
