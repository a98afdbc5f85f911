/*
 * Sends every action event on the attached control to VersionRelease.handleAction for the release
 * given at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VersionReleaseActionListener2 implements ActionListener {

	final VersionRelease release;

	VersionReleaseActionListener2(VersionRelease release) {
		this.release = release;
	}

	public void actionPerformed(ActionEvent event) {
		VersionRelease.handleAction(this.release);
	}
}
