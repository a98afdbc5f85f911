/*
 * Handles popup-trigger presses that land inside the area's hit region by passing the press point
 * to PersonalArea.handlePress.
 */
package arel.ui;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PersonalAreaMouseAdapter extends MouseAdapter {
	final PersonalArea area;

	PersonalAreaMouseAdapter(PersonalArea area) {
		this.area = area;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		int stateFlag = RDialog.sStateFlag;
		MouseEvent mouseEvent = event;
		// When RDialog.sStateFlag is nonzero, both the trigger and the hit-region checks are
		// bypassed, and every press reaches handlePress.
		if (stateFlag != 0 || mouseEvent.isPopupTrigger()) {
			mouseEvent = event;
			Point point = mouseEvent.getPoint();
			PersonalArea personalArea = area;
			if (stateFlag != 0 || PersonalArea.getHitArea(personalArea).contains(point)) {
				personalArea = area;
				PersonalArea.handlePress(personalArea, point);
			}
		}
	}
}
