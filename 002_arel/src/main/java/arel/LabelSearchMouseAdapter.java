package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LabelSearchMouseAdapter extends MouseAdapter {

	final LabelSearchViewController controller;

	LabelSearchMouseAdapter(final LabelSearchViewController controller) {
		this.controller = controller;
	}

	@Override
	public void mouseEntered(MouseEvent evt) {
		LabelSearchViewController.onLinkEntered(this.controller);
		// setBackButtonOver gets true on enter and false on exit, and the getLblBack component is
		// repainted afterwards so the change shows.
		LabelSearchViewController.setBackButtonOver(this.controller, true);
		LabelSearchViewController.getLblBack(this.controller).repaint();
	}

	@Override
	public void mouseExited(MouseEvent evt) {
		LabelSearchViewController.onLinkExited(this.controller);
		LabelSearchViewController.setBackButtonOver(this.controller, false);
		LabelSearchViewController.getLblBack(this.controller).repaint();
	}


	@Override
	public void mouseReleased(MouseEvent evt) {
		LabelSearchViewController.onBackPressed(this.controller);
	}
}
