package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.PanelVisibilityListener;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The in-call keypad tells the call window when it shows and hides, and dials the number it shows;
 * its phone type box's look sizes the box to the items it holds (needs a display).
 */
public class PhoneReducedDialerTest {

	@Test
	public void theKeypadTellsItsListener() throws Exception {
		ArrayList<String> told = new ArrayList<String>();
		SwingUtilities.invokeAndWait(() -> {
			JFrame owner = new JFrame();
			PhoneReducedDialer dialer = new PhoneReducedDialer(owner);
			dialer.setPhoneDialerListener(new PanelVisibilityListener() {
				public void onShow() {
					told.add("show");
				}

				public void onHide() {
					told.add("hide");
				}
			});
			dialer.setVisible(true);
			dialer.onCloseClick();
			owner.dispose();
		});
		assertEquals("[show, hide]", told.toString());
	}

	@Test
	public void thePhoneTypeBoxGrowsToAWiderItemAddedAfterItWasMeasured() throws Exception {
		int[] widths = new int[2];
		SwingUtilities.invokeAndWait(() -> {
			JComboBox box = new JComboBox(new Object[] { "Home" });
			box.setUI(new DialerPhoneTypeComboBoxUI());
			widths[0] = box.getPreferredSize().width;
			box.addItem("The office across the river");
			widths[1] = box.getPreferredSize().width;
		});
		assertTrue(widths[0] + " -> " + widths[1], widths[1] > widths[0]);
	}

	@Test
	public void removingOneOfTwoNumbersSelectsTheOneLeft() throws Exception {
		int[] selected = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			JFrame owner = new JFrame();
			PhoneReducedDialer.initPhoneNumbersList();
			PhoneReducedDialer dialer = new PhoneReducedDialer(owner);
			dialer.addNumber(11, "+1 555 0101");
			dialer.addNumber(22, "+1 555 0202");
			dialer.removeNumber(22);
			selected[0] = dialer.getSelectedNumberRemoteId();
			PhoneReducedDialer.clearPhoneNumbersList();
			owner.dispose();
		});
		assertEquals(11, selected[0]);
	}
}
