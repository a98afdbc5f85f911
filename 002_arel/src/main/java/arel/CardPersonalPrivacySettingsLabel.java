package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

			class CardPersonalPrivacySettingsLabel extends MessengerLabel {
				private static final long serialVersionUID = 8198193291081264307L;
				final CardPersonal personal;

				CardPersonalPrivacySettingsLabel(CardPersonal personal, String textKey, String defaultText,
						String applicationKey) {
					super(textKey, defaultText, applicationKey);
					this.personal = personal;
				}

				// draws the icon followed by the underlined label text
				@Override
				public void paintComponent(Graphics g) {
					try {
						if (!DataCard.sAltFlow && this.getText() == null) {
							return;
						}

						int imageWidth = CardPersonal.getImagePrivacy(
								personal).getWidth(
								null);
						g.setFont(Theme.DEFAULT_FONT);
						g.setColor(Theme.accentColor);
						FontMetrics fm = this.getFontMetrics(Theme.DEFAULT_FONT);
						g.drawImage(
								CardPersonal.getImagePrivacy(
										personal), 2, 2,
								null);
						g.drawString(this.getText(), imageWidth + 4, 18);
						g.drawLine(imageWidth + 4, 20, imageWidth + 4 + fm.stringWidth(
								this.getText()), 20);
					} catch (Exception e) {
						;
					}

				}

				@Override
				public JToolTip createToolTip() {
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(
							true);
					return super.createToolTip();
				}
			}
