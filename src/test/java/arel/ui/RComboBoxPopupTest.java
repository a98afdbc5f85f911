package arel.ui;

import static org.junit.Assert.assertEquals;

import arel.Contact;
import arel.Contact2;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * The list of an RComboBox pops up with no size while the box holds no items; the chosen item shows
 * in the editor, and typing a contact's whole name keeps that contact in the list.
 */
public class RComboBoxPopupTest {

	@Test
	public void popupHasNoSizeUntilTheBoxHoldsItems() {
		assertEquals(new Rectangle(0, 0, 0, 0), popupOf(new RComboBox(new ArrayList())).computePopupBounds(0, 20, 120, 60));
		assertEquals(new Rectangle(0, 20, 120, 60),
				popupOf(new RComboBox(new ArrayList(Arrays.asList("one")))).computePopupBounds(0, 20, 120, 60));
	}

	@Test
	public void theChosenItemShowsInTheEditor() {
		RComboBox box = new RComboBox(new ArrayList(Arrays.asList("one", "two")));
		box.setEditable(true);
		box.setSelectedIndex(1);
		assertEquals("two", ((JTextField) box.getEditor().getEditorComponent()).getText());
	}

	@Test
	public void typingAWholeNameKeepsThatContact() {
		RContactComboBox box = new RContactComboBox();
		box.updateModel(new ArrayList(Arrays.asList(new Contact(new Contact2("Ann", "ann@host", "", "ann")),
				new Contact(new Contact2("Anna", "anna@host", "", "anna")), new Contact(new Contact2("Bob", "bob@host", "", "bob")))));
		box.processKeyEvent(new KeyEvent(box, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_N, 'n'), "ann");
		assertEquals(2, box.getItemCount());
	}

	private static ContactComboBoxUI$RComboPopup popupOf(RComboBox box) {
		return (ContactComboBoxUI$RComboPopup) box.getUI().getAccessibleChild(box, 0);
	}
}
