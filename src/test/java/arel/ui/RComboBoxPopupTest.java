package arel.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The list of an RComboBox pops up with no size while the box holds no items. */
public class RComboBoxPopupTest {

	@Test
	public void popupHasNoSizeUntilTheBoxHoldsItems() {
		assertEquals(new Rectangle(0, 0, 0, 0), popupOf(new RComboBox(new ArrayList())).computePopupBounds(0, 20, 120, 60));
		assertEquals(new Rectangle(0, 20, 120, 60),
				popupOf(new RComboBox(new ArrayList(Arrays.asList("one")))).computePopupBounds(0, 20, 120, 60));
	}

	private static ContactComboBoxUI$RComboPopup popupOf(RComboBox box) {
		return (ContactComboBoxUI$RComboPopup) box.getUI().getAccessibleChild(box, 0);
	}
}
