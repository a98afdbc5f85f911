/*
 * Text field that, after the normal paste, cuts the owner's field to its first 31 characters. When
 * any text remains, it marks the owner as edited and refreshes its state.
 */
package arel;

class TrimmedPasteField2 extends LocalizedTextField {

	final PromptTextField owner;

	TrimmedPasteField2(PromptTextField tf, String t, String f, String l) {

		super(t, f, l);
		owner = tf;

	}

	/**
	 * 粘贴后把内容截断到 31 个字符
	 */
	@Override
	public void paste() {

		try {

			super.paste();

			String str = PromptTextField.textFieldOf(owner).getText();

			// The length check uses trimmed text but the cut does not. For example, 33 characters
			// with 3 trailing spaces trim to 30 and are left uncut.
			if (str != null && str.trim().length() > 31 ) {

				str = str.substring(0, 31);
				PromptTextField.textFieldOf(owner).setText(str);
			}
			// Runs even when nothing was cut, so any non-empty paste marks the owner as edited.
			if (str.length() > 0) {
				PromptTextField.setEdited(owner, true);
				owner.refreshState();
			}

		} catch (Exception ex) {
		}
	}
}
