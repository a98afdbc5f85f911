package arel;

import java.awt.Dimension;

/**
 * The size of the send-files window, which its parts lay themselves out by.
 */
public interface ChangeLanguageListener
{
	Dimension pageSize = new Dimension(650, 570);
}
