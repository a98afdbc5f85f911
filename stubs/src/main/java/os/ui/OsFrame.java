package os.ui;

import java.awt.Color;
import java.awt.GraphicsDevice;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Stand-in for the platform's native window class: the host's top-level frame that the
 * program's windows extend. Here a plain Swing frame; setClearBackground makes the frame
 * see-through where the screen allows it.
 */
public class OsFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	public OsFrame() {
		super();
	}

	public OsFrame(String title) {
		super(title);
	}

	public void setClearBackground() {
		((JPanel) getContentPane()).setOpaque(false);
		getRootPane().setOpaque(false);
		if (isUndecorated() && getGraphicsConfiguration().getDevice().isWindowTranslucencySupported(
				GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT)) {
			setBackground(new Color(0, 0, 0, 0));
		}
	}
}
