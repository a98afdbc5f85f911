/*
 * Forwards each action event to CommandComponent.runCommand, passing the component given at
 * construction and the fixed code 102.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener3 implements ActionListener {
	final CommandComponent backgroundEffect0;

	ButtonActionListener3(final CommandComponent effect) {
		super();
		backgroundEffect0 = effect;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		CommandComponent.runCommand(this.backgroundEffect0, 102);
	}

}
