package arel;

import java.awt.Dimension;

/**
 * The size of the notification pop-ups, under the names their classes read it by.
 */
public interface Sizeable {

	Dimension POPUP_SIZE = new Dimension(238, 110);

	Dimension popupSize = POPUP_SIZE;

	Dimension size = POPUP_SIZE;
}
