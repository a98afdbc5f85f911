package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import org.junit.Test;

/**
 * The optional message field: its hint goes when the field gets the focus and comes back when it
 * loses it empty; a message the user wrote stays and counts as entered.
 */
public class ROptionalTextAreaTest {

	private static void focus(ROptionalTextArea area, boolean gained) {
		FocusListener[] listeners = area.getFocusListeners();
		for (int i = 0; i < listeners.length; i++) {
			if (gained) {
				listeners[i].focusGained(new FocusEvent(area, FocusEvent.FOCUS_GAINED));
			} else {
				listeners[i].focusLost(new FocusEvent(area, FocusEvent.FOCUS_LOST));
			}
		}
	}

	@Test
	public void hintGivesWayToTheMessage() {
		ROptionalTextArea area = new ROptionalTextArea("Add a message", null, null);
		assertEquals("Add a message", area.getText());

		focus(area, true);
		assertEquals("", area.getText());
		focus(area, false);
		assertEquals("Add a message", area.getText());
		assertFalse(area.wasEnteredMessage());

		focus(area, true);
		area.setText("see you at 8");
		focus(area, false);
		assertTrue(area.wasEnteredMessage());
		assertEquals("see you at 8", area.getText());
		focus(area, true);
		assertEquals("see you at 8", area.getText());
	}
}
