package arel.ui;

import static org.junit.Assert.assertEquals;

import arel.PanelVisibilityListener;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The in-call keypad tells the call window when it shows and hides (needs a display). */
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
}
