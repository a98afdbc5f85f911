package arel;

import javax.swing.JButton;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The owner of a start button and a run/stop toggle whose listener switches it (ToggleActionListener5); the
 * texture holders ConnectionState2 and ResourceReleaser only keep it.
 * Only the members those callers use.
 */
class Owner
{
	/** What is told the run state whenever the toggle switches it. */
	interface Control
	{
		void setState(boolean running);
	}

	private static final ButtonUI activeUI = new BasicButtonUI();
	private static final ButtonUI inactiveUI = new BasicButtonUI();

	Control control;
	private final JButton startButton = new JButton();
	private final JButton toggleButton = new JButton();
	private boolean running;

	static ButtonUI getActiveUI() { return activeUI; }
	static ButtonUI getInactiveUI() { return inactiveUI; }
	static JButton getStartButton(Owner owner) { return owner.startButton; }
	static JButton getToggleButton(Owner owner) { return owner.toggleButton; }
	static boolean isRunning(Owner owner) { return owner.running; }

	static boolean setRunning(Owner owner, boolean running)
	{
		owner.running = running;
		return running;
	}
}
