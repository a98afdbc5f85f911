package arel;

class SanitizedPasteField extends LocalizedTextField {
	final ControlPanel field;

	SanitizedPasteField(final ControlPanel controlPanel) {
		this.field = controlPanel;
	}

	@Override
	public void paste() {
		super.paste();
		ControlPanel.getInputField(this.field).setText(
				EmailStringUtils.stripSymbols(ControlPanel.getInputField(
						this.field).getText()));
	}
}
