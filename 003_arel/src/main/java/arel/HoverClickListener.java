package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverClickListener extends MouseAdapter {

final HyperlinkText owner;

HoverClickListener(HyperlinkText owner) {
	this.owner = owner;
}

/**
 * Entering and exiting set and clear the owner's pressed flag. Any click, from any button, calls
 * onDetach.
 */
@Override
public void mouseEntered(MouseEvent e) {
	HyperlinkText.setPressedOf(owner, true);
}

@Override
public void mouseExited(MouseEvent e) {
	HyperlinkText.setPressedOf(owner, false);
}

@Override
public void mouseClicked(MouseEvent event) {

	owner.onDetach();
	
}

}
