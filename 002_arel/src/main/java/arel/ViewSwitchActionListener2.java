/*
 * Handles an action by calling setView with the fixed value 2 on the ContactViewListener passed at
 * construction, without looking at the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewSwitchActionListener2 implements ActionListener {

	final ContactViewListener view;
	final ActionHandler controller;

	ViewSwitchActionListener2(final ActionHandler controller, final ContactViewListener view){
		this.controller = controller;
		this.view = view;
	}


	@Override
	public void actionPerformed(final ActionEvent evt) {
		this.view.setView((short) 2);
	}
}
