/*
 * Puts a PhoneArea's placeholder text back when its text field loses focus while empty, and clears
 * it when focus returns outside editing mode. The two handlers share the area's editing flag.
 * focusLost turns the flag off and disables the save, cancel and delete buttons, and focusGained
 * turns it back on.
 */
package arel.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PhoneAreaFocusHandler extends FocusAdapter {
	/**
	 * Entry 1 is the placeholder text set on the field. Entry 0 is the text key, passed together
	 * with the area's application key.
	 */
	final static private String[] textKeys;

	static {
		final String[] keys = new String[2];
		keys[0] = decode("");
		keys[1] = decode("");
		textKeys = keys;
	}

	/**
	 * Decodes a text key by XOR-ing each character with a repeating five-value mask.
	 *
	 * @param encoded the encoded text
	 * @return the decoded, interned text
	 */
	private static String decode(
			final String encoded) {
		// Each character is XORed with a mask chosen by its position modulo 5; for example, index
		// 7 gives 7 % 5 = 2 and uses mask 77. XOR with the same mask is its own inverse, so
		// running the output through again returns the input.
		final char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int mask;
			switch (i % 5) {
			case 0:
				mask = 24;
				break;
			case 1:
				mask = 126;
				break;
			case 2:
				mask = 77;
				break;
			case 3:
				mask = 121;
				break;
			default:
				mask = 22;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}

	/**
	 * Instantiates a new phone area focus handler.
	 */
	PhoneAreaFocusHandler(
			final PhoneArea area) {
		this.area = area;
	}
	
	/**
	 * On focus loss.
	 *
	 * @param e the event
	 */
	public void focusLost(
			final FocusEvent e) {
		try {
			MessengerTextField tf = PhoneArea.getTextField(this.area);
	        // Null is handled in its own branch because the trim in the next branch would throw on
	        // it.
	        if (tf.getText() == null) {
	        	PhoneArea.getTextField(this.area).setText(textKeys[1]);
	        	PhoneArea.getTextField(this.area).setTextKey(
	        			textKeys[0], 
	        			this.area.getApplicationKey()
	        	);
	            PhoneArea.setEditing(this.area, false);
		        PhoneArea.getSaveButton(this.area).setEnabled(false);
		        PhoneArea.getCancelButton(this.area).setEnabled(false);
		        PhoneArea.getDeleteButton(this.area).setEnabled(false);
	        } else if (PhoneArea.getTextField(this.area).getText().trim().length() == 0) {
	        	PhoneArea.getTextField(this.area).setText(textKeys[1]);
	        	PhoneArea.getTextField(this.area).setTextKey(
	        			textKeys[0], 
	        			this.area.getApplicationKey()
	        	);
	            PhoneArea.setEditing(this.area, false);
		        PhoneArea.getSaveButton(this.area).setEnabled(false);
		        PhoneArea.getCancelButton(this.area).setEnabled(false);
		        PhoneArea.getDeleteButton(this.area).setEnabled(false);
	        }
		} catch (Exception exc) {
		}
	}

	/**
	 * On focus gain.
	 *
	 * @param e the event
	 */
	public void focusGained(
			final FocusEvent e) {
		try {
	        boolean editing = PhoneArea.isEditing(this.area);
	        // Skipping the reset while editing keeps any text the user has already typed when
	        // focus comes back.
	        if (! editing) {
	        	PhoneArea.getTextField(this.area).setText("");
	        	PhoneArea.getTextField(this.area).setTextKey(null, null);
	        	PhoneArea.setEditing(this.area, true);
	        }
		} catch (Exception exc) { 
		}
	}
	final PhoneArea area;

}
