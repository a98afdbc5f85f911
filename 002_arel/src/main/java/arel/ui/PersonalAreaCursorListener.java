/*
 * Mouse listener that shows Theme's hand cursor while the pointer is over the PersonalArea and
 * restores the default cursor when it leaves.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PersonalAreaCursorListener extends MouseAdapter {

    final PersonalArea area;

    PersonalAreaCursorListener(PersonalArea area)
    {
        this.area = area;
    }

	public void mouseEntered(MouseEvent e) {
        area.setCursor(Theme.HANDYCURSOR);
	}

	public void mouseExited(MouseEvent e) {
        area.setCursor(Theme.DEFAULTCURSOR);
	}
}
