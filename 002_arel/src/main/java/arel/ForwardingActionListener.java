/*
 * Turns each action event into a keepalive run on the StreamConnection given at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener implements ActionListener {
	
	final StreamConnection target;
	
	ForwardingActionListener(StreamConnection target) {
		this.target = target;
	}
	
	public void actionPerformed(ActionEvent arg0) {
		StreamConnection.runKeepalive(this.target);
	}
	
}
