/*
 * Calls onCloseClick on the stored favorites bar for every action event, so its control closes
 * that bar.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FavoritesBarCloseListener implements ActionListener {

	final FavoritesBar bar;
	FavoritesBarCloseListener( FavoritesBar _b) {
		super();
		bar = _b;
	}

	// **********************************************************************************
	public void actionPerformed(ActionEvent e) { bar.onCloseClick(); }
	
}
