package arel;

import java.awt.Dimension;

/** The measures of the new-account window ({@link NewAccount}) its panels lay themselves out by. */
public interface LayoutConstants {

	/** The whole window: the title panel, the registration form and the button row. */
	Dimension WINDOW_SIZE = new Dimension(760, 520);
}
