package arel;

import javax.swing.JButton;

/**
 * The owner of a start button and a run/stop toggle; the texture holders ConnectionState2 and ResourceReleaser
 * only keep it.
 * Only the members those callers use.
 */
class Owner
{
	/** What is told the run state whenever the toggle switches it. */
	interface Control
	{
		void setState(boolean running);
	}

	Control control;
	private final JButton startButton = new JButton();
	private final JButton toggleButton = new JButton();
	private boolean running;

	static JButton getStartButton(Owner owner) { return owner.startButton; }
	static JButton getToggleButton(Owner owner) { return owner.toggleButton; }
	static boolean isRunning(Owner owner) { return owner.running; }

	static boolean setRunning(Owner owner, boolean running)
	{
		owner.running = running;
		return running;
	}
}
