/*
 * Checks typing in the phone field of an MPBPhoneEntry and keeps its submit button in step.
 * keyTyped rejects two characters and any key once the text reaches 50 characters, and records
 * whether the prefix is valid and that the user is typing. keyReleased resets that state when the
 * field is blank, otherwise refreshes the office region code and re-checks the prefix. It then
 * enables the submit button only when a region is pending and a country, area or number is set,
 * and disables it otherwise. Exceptions are swallowed in both methods.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PhoneEntryKeyListener extends KeyAdapter {

	final MPBPhoneEntry phoneEntry;

	PhoneEntryKeyListener(MPBPhoneEntry entry) {
		this.phoneEntry = entry;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		boolean bypass = MPBPhoneEntry.bypassChecks;

		try {
			char keyChar = event.getKeyChar();
			if(bypass) {
				return;
			}

			// the section sign and plus-minus sign are not accepted
			if(keyChar == 167 || keyChar == 177) {
				event.consume();
				return;
			}

			String text = MPBPhoneEntry.getPhoneField(this.phoneEntry).getText();
			String value = text;
			if(!bypass) {
				if(value != null) {
					value = text;
					if(!bypass) {
						// The limit counts the untrimmed text, so at 50 characters, spaces
						// included, every further key is consumed.
						if(value.length() >= 50) {
							event.consume();
							return;
						}

						value = text;
					}
				} else {
					value = text;
				}
			}

			checkPrefix: {
				if(!bypass) {
					if(value == null) {
						break checkPrefix;
					}

					value = text.trim();
				}

				int length = value.length();
				if(!bypass) {
					// On a blank field a '+' (char 43) marks the prefix invalid and any other
					// first character marks it valid; a non-blank field is always marked valid.
					// Example: an empty field and '+' give false, while "12" and '+' give true.
					if(length == 0) {
						if(!bypass) {
							if(keyChar == 43) {
								MPBPhoneEntry.setPrefixValid(this.phoneEntry, false);
								if(!bypass) {
									break checkPrefix;
								}
							}

							MPBPhoneEntry.setPrefixValid(this.phoneEntry, true);
						}

						if(bypass) {
							MPBPhoneEntry.setPrefixValid(this.phoneEntry, true);
						}
					} else {
						MPBPhoneEntry.setPrefixValid(this.phoneEntry, true);
					}
				}
			}

			// Reached for every key not rejected above, including when the field text is null.
			MPBPhoneEntry.setTyping(this.phoneEntry, true);
		} catch (Exception e) {
		}
	}

	@Override
	public void keyReleased(KeyEvent event) {
		boolean bypass = MPBPhoneEntry.bypassChecks;

		try {
			String text = MPBPhoneEntry.getPhoneField(this.phoneEntry).getText();
			updateRegion: {
				if(!bypass) {
					// Null or blank text sets typing and prefix validity to false; any other text
					// has the office region code recomputed from it.
					if(text != null) {
						int length = text.trim().length();
						if(!bypass) {
							if(length != 0) {
								this.phoneEntry.updateOfficeRegionCode();
								break updateRegion;
							}

							MPBPhoneEntry.setTyping(this.phoneEntry, false);
							MPBPhoneEntry.setPrefixValid(this.phoneEntry, false);
						}
					} else {
						MPBPhoneEntry.setTyping(this.phoneEntry, false);
						MPBPhoneEntry.setPrefixValid(this.phoneEntry, false);
					}
				}

				if(bypass) {
					this.phoneEntry.updateOfficeRegionCode();
				}
			}

			boolean state = MPBPhoneEntry.isTyping(this.phoneEntry);
			MPBPhoneEntry entry;
			disable: {
				if(!bypass) {
					checkPrefix: {
						if(state) {
							// While typing, a trimmed text of exactly "+" marks the prefix invalid
							// and any other text marks it valid, which repeats the keyTyped rule
							// on the text as it is after the key.
							int length = text.trim().length();
							if(!bypass) {
								if(length == 1) {
									int compare = text.trim().compareTo("+");
									if(!bypass) {
										if(compare == 0) {
											MPBPhoneEntry.setPrefixValid(this.phoneEntry, false);
											if(!bypass) {
												break checkPrefix;
											}
										}

										MPBPhoneEntry.setPrefixValid(this.phoneEntry, true);
									}

									if(bypass) {
										MPBPhoneEntry.setPrefixValid(this.phoneEntry, true);
									}
								} else {
									MPBPhoneEntry.setPrefixValid(this.phoneEntry, true);
								}
							}
						}
					}

					entry = this.phoneEntry;
					if(bypass) {
						break disable;
					}

					// From here the typing state no longer counts: state now holds whether a
					// region is pending, and only then can the button be enabled.
					state = MPBPhoneEntry.isRegionPending(entry);
				}

				enable: {
					if(state) {
						MPBPhoneEntry target = this.phoneEntry;
						if(!bypass) {
							// Example: a pending region with only the number set fails the country
							// and area checks, passes the number check and reaches
							// setEnabled(true).
							if(!MPBPhoneEntry.isCountrySet(target)) {
								target = this.phoneEntry;
								if(!bypass) {
									if(!MPBPhoneEntry.isAreaSet(target)) {
										entry = this.phoneEntry;
										if(bypass) {
											break disable;
										}

										if(!MPBPhoneEntry.isNumberSet(entry)) {
											break enable;
										}
									}

									target = this.phoneEntry;
								}
							} else {
								target = this.phoneEntry;
							}
						}

						MPBPhoneEntry.getSubmitButton(target).setEnabled(true);
						if(!bypass) {
							return;
						}
					}
				}

				entry = this.phoneEntry;
			}

			// Every path that does not enable the button ends here, including when no region is
			// pending.
			MPBPhoneEntry.getSubmitButton(entry).setEnabled(false);
		} catch (Exception e) {
		}
	}
}
