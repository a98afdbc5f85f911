package arel;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Stands in for the missing timer that StopPlayerListener acts for: written from that caller only. A Swing timer
 * that holds the target it runs for.
 */
class TargetTimer extends Timer {

	Object target = null;

	TargetTimer(int delay, ActionListener listener) {
		super(delay, listener);
	}
}
