/*
 * Reports pointer entry and exit to the owning HoverPanel; entry passes the event along with its
 * position, while clicks do nothing.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverMouseListener extends MouseAdapter {
    final HoverPanel owner;
	HoverMouseListener(HoverPanel owner) {
        this.owner = owner;
    }

    public void mouseClicked(MouseEvent e){

	}

    public void mouseExited(MouseEvent e){
		HoverPanel.onExit(owner);
	}

    public void mouseEntered(MouseEvent e){
		HoverPanel.onEnter(owner,e);
	}

}
