/*
 * On mouse press, opens the PersonalArea's personal menu. When the flag is zero, this happens only
 * if m_updateInfoForControl() returns false.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PersonalAreaPressListener extends MouseAdapter {

    final PersonalArea area;

    PersonalAreaPressListener(PersonalArea area)
    {
        this.area = area;
    }

	public void mousePressed(MouseEvent e) {

        if(RDialog.sStateFlag != 0 || !area.m_updateInfoForControl())
            area.onShowPersonalMenu(true);
	}
}
