package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The menu button of the personal area opens the user's own menu. */
class PersonalAreaActionListener implements ActionListener {

	final PersonalArea area;

	PersonalAreaActionListener(PersonalArea area) {
		this.area = area;
	}

	public void actionPerformed(ActionEvent event) {
		PersonalArea.handleExtensionClicked(area);
	}
}
