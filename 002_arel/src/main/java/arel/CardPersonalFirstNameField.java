package arel;

import arel.ui.JTextFieldExt;

			class CardPersonalFirstNameField extends JTextFieldExt {
				private static final long serialVersionUID = 7990550823844672196L;
				final CardPersonal personal;

				CardPersonalFirstNameField(CardPersonal personal) {
					super();
					this.personal = personal;
				}

				@Override
				public void paste() {
					boolean altFlow = DataCard.sAltFlow;
					try {
						super.paste();
						String text = this.getText();
						String trimmed = text;
						if (!altFlow) {
							if (trimmed == null) {
								return;
							}
							trimmed = text.trim();
						}

						int textLength = trimmed.length();
						if (!altFlow && textLength >= 50) {
							this.setText(text.substring(0, 50));
							CardPersonal.setDataChanged(personal, true);
							CardPersonal.setFNameChanged(personal, true);
						}
					} catch (Exception e) {
						;
					}

				}
			}
