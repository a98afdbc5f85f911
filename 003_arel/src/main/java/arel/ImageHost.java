package arel;

import java.awt.Image;
import java.awt.Point;
import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * The window with a background image and a text field whose panels, buttons, mouse and window listeners call
 * back into it (BackgroundPanel10, BackgroundPanel11, ImagePaintPanel, ClickListener5, DelegateClickListener,
 * MouseMoveHandler, WindowOpenHandler). Only the members those callers use.
 */
class ImageHost extends JDialog
{
	Image backgroundImage;
	Image image;

	private final JTextField textField = new JTextField();
	private Point mousePoint;

	ImageHost()
	{
		super();
		getContentPane().setLayout(null);
		getContentPane().add(textField);
	}

	/** The pointer moved over the title: it is kept. */
	static void updateMousePoint(ImageHost host, Point point)
	{
		host.mousePoint = point;
	}

	/** The window was opened: the text field takes the focus. */
	static void handleWindowOpened(ImageHost host)
	{
		host.textField.requestFocus();
	}

	/** The window's button was pressed (ClickListener5). */
	static void handleClick(ImageHost host)
	{
		host.activate();
	}

	/** Brings the window to the front (DelegateClickListener). */
	void activate()
	{
		toFront();
	}
}
