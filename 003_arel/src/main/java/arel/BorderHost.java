package arel;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Panel with a background image and a border colour that its bordered panels paint; fire tells its
 * action listeners, close hides it.
 */
class BorderHost extends JPanel
{
	private Image backgroundImage = null;
	private Color borderColor = Color.GRAY;
	private final ArrayList<ActionListener> listeners = new ArrayList<ActionListener>();

	BorderHost()
	{
		super();
	}

	static Image getBackgroundImage(BorderHost host)
	{
		return host.backgroundImage;
	}

	static Color getBorderColor(BorderHost host)
	{
		return host.borderColor;
	}

	void addActionListener(ActionListener listener)
	{
		listeners.add(listener);
	}

	static void fire(BorderHost host)
	{
		ActionEvent e = new ActionEvent(host, ActionEvent.ACTION_PERFORMED, "");
		for (int i = 0; i < host.listeners.size(); i++)
			host.listeners.get(i).actionPerformed(e);
	}

	void close()
	{
		setVisible(false);
	}
}
