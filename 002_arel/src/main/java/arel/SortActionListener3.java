/*
 * On each action, asks its ContactViewListener to sort by calling sortedBy(2), whatever the event
 * holds.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortActionListener3 implements ActionListener {

	final ContactViewListener sorter;
	final ActionHandler owner;

	SortActionListener3(ActionHandler owner, ContactViewListener sorter) {
		this.owner = owner;
		this.sorter = sorter;
	}

	public void actionPerformed(ActionEvent event) {
		this.sorter.sortedBy(2);
	}
}
