package arel;

import javax.swing.JPanel;

/**
 * Panel that its labels, buttons and mouse listener dismiss, invoke and hover through the static
 * hooks below. state is the shared branch counter its message rows read.
 */
class Config4 extends JPanel
{
	static int state;

	private boolean hover = false;

	Config4()
	{
		super();
	}

	static void dismiss(Config4 config)
	{
		config.setVisible(false);
	}

	static void invoke(Config4 config)
	{
		config.repaint();
	}

	static void handleEnter(Config4 config)
	{
		config.hover = true;
		config.repaint();
	}

	static void handleExit(Config4 config)
	{
		config.hover = false;
		config.repaint();
	}

	static void handleRelease(Config4 config)
	{
		invoke(config);
	}
}
