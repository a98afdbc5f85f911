/*
 * Keeps the country selection in step with the number field: each insertion or removal passes the
 * field's full current text to setCountryCombo, while attribute-only changes are ignored.
 */
package arel.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PhoneAreaDocumentListener implements DocumentListener {
	final PhoneArea area;

	PhoneAreaDocumentListener(PhoneArea area) {
		this.area = area;
	}

	public void removeUpdate(DocumentEvent documentevent) {
		area.setCountryCombo(PhoneArea.getNumberField(area).getText());
	}

	public void insertUpdate(DocumentEvent documentevent) {
		area.setCountryCombo(PhoneArea.getNumberField(area).getText());
	}

	public void changedUpdate(DocumentEvent documentevent) {
	}
}
