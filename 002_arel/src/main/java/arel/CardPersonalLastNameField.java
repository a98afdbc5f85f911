package arel;

import arel.ui.JTextFieldExt;

			class CardPersonalLastNameField extends JTextFieldExt {
				private static final long serialVersionUID = 4775008028909977965L;
				final CardPersonal personal;

				CardPersonalLastNameField(CardPersonal personal) {
					super();
					this.personal = personal;
				}

				@Override
				public void paste() {
					boolean altFlow = DataCard.sAltFlow;
					try {
						super.paste();
						String text = this.getText();
						String result = text;
						if (!altFlow) {
							if (result == null) {
								return;
							}
							result = text.trim();
						}

						if (!altFlow) {
							if (result.length() < 50) {
								return;
							}

							result = text.substring(0, 50);
						}

						this.setText(result);
					} catch (Exception e) {
						;
					}

				}
			}
