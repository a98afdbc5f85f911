/*
 * Routes mouse enter, exit and release on a personal area to PersonalArea's static hoverEntered,
 * hoverExited and released handlers; presses and clicks keep MouseAdapter's empty defaults.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PersonalAreaHoverAdapter extends MouseAdapter {
	final PersonalArea area;

	PersonalAreaHoverAdapter(PersonalArea area) {
		this.area = area;
	}

	@Override
	public void mouseEntered(MouseEvent mouseevent) {
		PersonalArea.hoverEntered(area);
	}

	@Override
	public void mouseExited(MouseEvent mouseevent) {
		PersonalArea.hoverExited(area);
	}

	@Override
	public void mouseReleased(MouseEvent mouseevent) {
		PersonalArea.released(area);
	}
}
