package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener bound to the content that takes no action.
 *
 */
class ContentActionListener5 implements ActionListener {

	final MPBContent content;
	
	/**
	 * 
	 * Constructor.
	 * 
	 */
	ContentActionListener5(MPBContent content) {
		this.content = content;
	}
	
	public void actionPerformed(ActionEvent ev) {
	}
}
