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
		LabelSearchViewController._access$100(this.controller);
		// _access$002 gets true on enter and false on exit, and the _access$200 component is
		// repainted afterwards so the change shows.
		LabelSearchViewController._access$002(this.controller, true);
		LabelSearchViewController._access$200(this.controller).repaint();
	}

	@Override
	public void mouseExited(MouseEvent evt) {
		LabelSearchViewController._access$300(this.controller);
		LabelSearchViewController._access$002(this.controller, false);
		LabelSearchViewController._access$200(this.controller).repaint();
	}


	@Override
	public void mouseReleased(MouseEvent evt) {
		LabelSearchViewController._access$400(this.controller);
	}
}
