/*
 * Calls LabelSearchViewController.onNextPressed on the stored controller for every action event,
 * without reading the event's source or command.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LabelSearchActionListener2 implements ActionListener {
		final LabelSearchViewController controller;

		LabelSearchActionListener2(LabelSearchViewController labelsearchviewcontroller) {
			controller = labelsearchviewcontroller;
		}

		public void actionPerformed(ActionEvent actionevent) {
			LabelSearchViewController.onNextPressed(controller);
		}
	}
