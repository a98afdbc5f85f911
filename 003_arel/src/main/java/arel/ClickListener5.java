/*
 * Relays each action event to ImageHost.handleClick for the host it was built with, ignoring the
 * event details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickListener5 implements ActionListener {
	final ImageHost host;
	ClickListener5(ImageHost host) {
		this.host=host;
	}
	@Override
	public void actionPerformed(ActionEvent arg0) {
		ImageHost.handleClick(host);
	}
}
