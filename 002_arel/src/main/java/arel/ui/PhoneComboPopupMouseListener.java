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
			if(anEvent.getSource() == CountriesPhoneComboBoxUI$PhoneComboPopup._access$1700(popup)) {
				return;
			}

			if(((!(SwingUtilities.isLeftMouseButton(anEvent))))) {
				return;
			}

			if (!(CountriesPhoneComboBoxUI$PhoneComboPopup._access$1800(popup).isEnabled())) {
				return;
			}

			if(CountriesPhoneComboBoxUI$PhoneComboPopup._access$1900(popup) instanceof RCountriesPhoneComboBox) {
				Rectangle r = ((RCountriesPhoneComboBox) CountriesPhoneComboBoxUI$PhoneComboPopup._access$2000(popup)).getCurrentValueRectangle();

				if (r != null && r.contains(anEvent.getPoint())) { 
					return;
				} 
			} 

			if (CountriesPhoneComboBoxUI$PhoneComboPopup._access$2100(popup).isEditable()) {
				Component c =	CountriesPhoneComboBoxUI$PhoneComboPopup._access$2200(popup).getEditor().getEditorComponent();

				if(c instanceof JComponent) {
					JComponent component = (JComponent)c;

					if (component.isRequestFocusEnabled()) { 
						c.requestFocus();
					}
				} else {
					c.requestFocus();
				}
			} else {
				if(CountriesPhoneComboBoxUI$PhoneComboPopup._access$2300(popup).isRequestFocusEnabled()) {				
					CountriesPhoneComboBoxUI$PhoneComboPopup._access$2400(popup).requestFocus();				
				}
			}

			CountriesPhoneComboBoxUI$PhoneComboPopup._access$2500(popup);        

		} catch (Exception ex) {

		}
	}
	@Override
	public void mouseReleased(MouseEvent anEvent) {
		try {
			Component c = null;
			if (anEvent.getSource() == CountriesPhoneComboBoxUI$PhoneComboPopup._access$2600(popup)) {
				CountriesPhoneComboBoxUI$PhoneComboPopup._access$2800(popup).setSelectedIndex(CountriesPhoneComboBoxUI$PhoneComboPopup._access$2700(popup).getSelectedIndex());
				CountriesPhoneComboBoxUI$PhoneComboPopup._access$2900(popup).setPopupVisible(false);

				if (CountriesPhoneComboBoxUI$PhoneComboPopup._access$3000(popup).isEditable()) {
					if (CountriesPhoneComboBoxUI$PhoneComboPopup._access$3100(popup).getEditor() != null) {
						CountriesPhoneComboBoxUI$PhoneComboPopup._access$3400(popup).configureEditor(
								CountriesPhoneComboBoxUI$PhoneComboPopup._access$3200(popup).getEditor(), CountriesPhoneComboBoxUI$PhoneComboPopup._access$3300(popup).getSelectedItem());
					}
				}
				return;
			} else {
				c = (Component) anEvent.getSource();
			}

			Dimension size = c.getSize();
			Rectangle bounds = new Rectangle(0,0, size.width -1, size.height -1);
			if(! bounds.contains(anEvent.getPoint())) {
				MouseEvent newEvent = CountriesPhoneComboBoxUI$PhoneComboPopup._access$3500(popup, anEvent);
				Point p = newEvent.getPoint();

				Rectangle r = new Rectangle();
				CountriesPhoneComboBoxUI$PhoneComboPopup._access$3600(popup).computeVisibleRect(r);
				if (r.contains(p)) {
					CountriesPhoneComboBoxUI$PhoneComboPopup._access$3800(popup).setSelectedIndex(CountriesPhoneComboBoxUI$PhoneComboPopup._access$3700(popup).getSelectedIndex());
				}
				CountriesPhoneComboBoxUI$PhoneComboPopup._access$3900(popup).setPopupVisible(false);
			}
			CountriesPhoneComboBoxUI$PhoneComboPopup._access$4002(popup, false);
			CountriesPhoneComboBoxUI$PhoneComboPopup._access$4100(popup);
		} catch (Exception ex) {
		}
	}
}
