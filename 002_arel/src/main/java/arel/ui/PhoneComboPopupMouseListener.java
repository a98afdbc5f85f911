/*
 * Handles mouse presses and releases for the country-code combo box and its popup list, reaching
 * both through the popup's static accessors. A left press on an enabled combo moves focus to the
 * editor or the combo, then toggles the popup. A release on the list copies the list's selection
 * to the combo and closes the popup. Any other release that ends outside its source component
 * closes the popup, and commits the selection too if it lands over the visible list. Every release
 * that is not on the list ends by clearing the popup's entered flag and stopping auto-scroll.
 */
package arel.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Слушатель мыши для списка выбора кода страны
 *
 */
class PhoneComboPopupMouseListener extends MouseAdapter {
	final CountriesPhoneComboBoxUI$PhoneComboPopup popup;
	PhoneComboPopupMouseListener(CountriesPhoneComboBoxUI$PhoneComboPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void mousePressed(MouseEvent anEvent) {
		try {
			// Presses on the list itself are left to mouseReleased, which does the selecting.
			if(anEvent.getSource() == CountriesPhoneComboBoxUI$PhoneComboPopup.getList(popup)) {
				return;
			}

			// Only left-button presses on an enabled combo go further.
			if(((!(SwingUtilities.isLeftMouseButton(anEvent))))) {
				return;
			}

			if (!(CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).isEnabled())) {
				return;
			}

			// A press inside the rectangle that RCountriesPhoneComboBox reports for its current
			// value does not toggle the popup.
			if(CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup) instanceof RCountriesPhoneComboBox) {
				Rectangle r = ((RCountriesPhoneComboBox) CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup)).getCurrentValueRectangle();

				if (r != null && r.contains(anEvent.getPoint())) { 
					return;
				} 
			} 

			// In an editable combo, focus goes to the editor component, honouring
			// isRequestFocusEnabled when it is a JComponent. Otherwise the combo itself takes
			// focus, if it allows it.
			if (CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).isEditable()) {
				Component c =	CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).getEditor().getEditorComponent();

				if(c instanceof JComponent) {
					JComponent component = (JComponent)c;

					if (component.isRequestFocusEnabled()) { 
						c.requestFocus();
					}
				} else {
					c.requestFocus();
				}
			} else {
				if(CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).isRequestFocusEnabled()) {				
					CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).requestFocus();				
				}
			}

			// The toggle comes after the focus request, so the popup opens or closes with focus
			// already in the combo.
			CountriesPhoneComboBoxUI$PhoneComboPopup.togglePopup(popup);        

		} catch (Exception ex) {

		}
	}
	@Override
	public void mouseReleased(MouseEvent anEvent) {
		try {
			Component c = null;
			if (anEvent.getSource() == CountriesPhoneComboBoxUI$PhoneComboPopup.getList(popup)) {
				CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).setSelectedIndex(CountriesPhoneComboBoxUI$PhoneComboPopup.getList(popup).getSelectedIndex());
				CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).setPopupVisible(false);

				// For an editable combo, the editor is reconfigured with the newly selected item
				// so it shows the chosen value.
				if (CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).isEditable()) {
					if (CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).getEditor() != null) {
						CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).configureEditor(
								CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).getEditor(), CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).getSelectedItem());
					}
				}
				return;
			} else {
				c = (Component) anEvent.getSource();
			}

			Dimension size = c.getSize();
			// The rectangle is one pixel smaller than the component in each direction, so a point
			// on the right or bottom edge counts as outside.
			Rectangle bounds = new Rectangle(0,0, size.width -1, size.height -1);
			if(! bounds.contains(anEvent.getPoint())) {
				// The event is passed through the popup's convertMouseEvent, and the resulting
				// point is tested against the list's visible rectangle. The combo takes the list's
				// selection only on a hit, but the popup closes either way.
				MouseEvent newEvent = CountriesPhoneComboBoxUI$PhoneComboPopup.convertMouseEvent(popup, anEvent);
				Point p = newEvent.getPoint();

				Rectangle r = new Rectangle();
				CountriesPhoneComboBoxUI$PhoneComboPopup.getList(popup).computeVisibleRect(r);
				if (r.contains(p)) {
					CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).setSelectedIndex(CountriesPhoneComboBoxUI$PhoneComboPopup.getList(popup).getSelectedIndex());
				}
				CountriesPhoneComboBoxUI$PhoneComboPopup.getComboBox(popup).setPopupVisible(false);
			}
			// Reached on every release whose source is not the list, whether it ended inside or
			// outside the source.
			CountriesPhoneComboBoxUI$PhoneComboPopup.setHasEntered(popup, false);
			CountriesPhoneComboBoxUI$PhoneComboPopup.stopAutoScrolling(popup);
		} catch (Exception ex) {
		}
	}
}
