package arel;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel with a text field, its length indicator and a modified flag; its label, field and mouse
 * and key listeners reach it through the static hooks below.
 */
class LabelHost extends JPanel
{
	/** The indicator beside the text field; update() shows its current state. */
	static class Indicator extends JLabel
	{
		public void update()
		{
			repaint();
		}
	}

	private final JTextField textField = new JTextField();
	private final Indicator indicator = new Indicator();
	private boolean modified = false;

	LabelHost()
	{
		super();
	}

	static JTextField getTextField(LabelHost host)
	{
		return host.textField;
	}

	static Indicator getIndicator(LabelHost host)
	{
		return host.indicator;
	}

	static void setModified(LabelHost host, boolean modified)
	{
		host.modified = modified;
	}

	static void handleEnter(LabelHost host)
	{
		host.repaint();
	}

	static void handleExit(LabelHost host)
	{
		host.repaint();
	}

	static void handleRelease(LabelHost host)
	{
		host.repaint();
	}
}
