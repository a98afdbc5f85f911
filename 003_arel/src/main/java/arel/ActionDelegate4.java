/*
 * Action listener that ignores the event and calls ClickHandler.handleClick with the handler given
 * at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate4 implements ActionListener {
    final ClickHandler target;
    ActionDelegate4(ClickHandler h) {
    	target = h;
    }
    public void actionPerformed(ActionEvent e) {
    	ClickHandler.handleClick(target);
    }
}
