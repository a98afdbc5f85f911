package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The "next" link of the page bar of the chat history: underlined under the pointer, a click shows
 * the next page.
 */
class LabelSearchMouseListener2 extends MouseAdapter {

	final LabelSearchViewController controller;

	LabelSearchMouseListener2(LabelSearchViewController controller) {
		this.controller = controller;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		LabelSearchViewController.setHovered(controller, true);
		LabelSearchViewController.onHoverStart(controller);
		LabelSearchViewController.getLabel(controller).repaint();
	}

	@Override
	public void mouseExited(MouseEvent e) {
		LabelSearchViewController.setHovered(controller, false);
		LabelSearchViewController.onHoverEnd(controller);
		LabelSearchViewController.getLabel(controller).repaint();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		LabelSearchViewController.onNextPressed(controller);
	}
}
