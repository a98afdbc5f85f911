package arel;

import arel.ui.LineMessage;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The personal page of the user's own card ({@link UserCardInfo}): the personal card (names,
 * birthday, gender, language, see {@link CardPersonal}) over the address card ({@link CardAddress}),
 * the note on the required fields and, when a required field is missing on Save, the message
 * that says so.
 */
public class TabPersonalDetails extends JPanel {

	private static final long serialVersionUID = 1L;

	private UserCardContent mUserCardContent = null;
	private CardPersonal personalCard = null;
	private CardAddress addressCard = null;
	private MessengerLabel lblAsterisk = null;
	private MessengerLabel lblRequiredFields = null;
	private LineMessage lineErrorMessage = null;

	public TabPersonalDetails(UserCardContent cardContent) {
		super();
		mUserCardContent = cardContent;
		init();
	}

	private void init() {
		try {
			setLayout(null);
			setBackground(Theme.BACKGROUND);
			lblAsterisk = UserCardContent.getAsteriskLabel();
			add(lblAsterisk);
			lblRequiredFields = new MessengerLabel("");
			lblRequiredFields.setForeground(Color.BLACK);
			lblRequiredFields.setFont(Theme.LABEL_FONT);
			lblRequiredFields.setHorizontalAlignment(SwingConstants.LEFT);
			add(lblRequiredFields);
			VCard vCard = mUserCardContent.getCurrentUser().getVCard();
			personalCard = new CardPersonal(this, vCard);
			add(personalCard);
			addressCard = new CardAddress(vCard);
			add(addressCard);
			lineErrorMessage = new LineMessage();
			lineErrorMessage.setFont(Theme.DEFAULT_FONT);
			lineErrorMessage.setForeground(Theme.ERROR_COLOR);
			lineErrorMessage.setVisible(false);
			add(lineErrorMessage);
			resize();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void resize() {
		try {
			personalCard.resize();
			addressCard.resize();
			personalCard.setBounds(4, 1, personalCard.getWidth(), personalCard.getHeight());
			addressCard.setBounds(4, 1 + personalCard.getHeight(), addressCard.getWidth(), addressCard.getHeight());
			int yPos = mUserCardContent.getSize().height - 75;
			lineErrorMessage.setBounds(6, yPos - 24, 480, 22);
			lblAsterisk.setBounds(6, yPos, 5, 16);
			lblRequiredFields.setBounds(14, yPos, 200, 16);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void applyLanguage() {
		try {
			for (int i = 0; i < getComponentCount(); i++) {
				Component cmp = getComponent(i);
				if (cmp instanceof LanguageListener) {
					((LanguageListener) cmp).changeLanguage(getApplicationKey());
				}
			}
			personalCard.applyLanguage();
			addressCard.applyLanguage();
			resize();
			repaint();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private String getApplicationKey() {
		return personalCard == null ? null : personalCard.getApplicationKey();
	}

	public void updateData(VCard vCard) {
		try {
			personalCard.updateDataCard(vCard);
			addressCard.updateDataCard(vCard);
		} catch (Exception ex) {
		}
	}

	public void updateData(boolean checkChanged) {
		try {
			personalCard.updateDataCard(checkChanged);
			addressCard.updateDataCard(checkChanged);
		} catch (Exception ex) {
		}
	}

	public void updateData() {
		try {
			personalCard.updateDataCard();
			addressCard.updateDataCard();
		} catch (Exception ex) {
		}
	}

	/** The names, birthday and gender are required; the first one missing is told. */
	public boolean checkData() {
		try {
			if (!personalCard.checkNameData()) {
				showErrorMessage("");
				return false;
			}
			if (!personalCard.checkBirthData()) {
				showErrorMessage("");
				return false;
			}
			if (!personalCard.checkGenderData()) {
				showErrorMessage("");
				return false;
			}
			hideErrorMessage();
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	private void showErrorMessage(String text) {
		lineErrorMessage.showMessage(text, ImageResources.getIcon(ImageResources.ERROR_ICON));
		lineErrorMessage.setVisible(true);
	}

	public void hideErrorMessage() {
		try {
			if (lineErrorMessage.isVisible()) {
				lineErrorMessage.setVisible(false);
			}
		} catch (Exception ex) {
		}
	}

	public void saveData() {
		try {
			personalCard.saveData();
			addressCard.saveData();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void clearScreen() {
		try {
			personalCard.clearScreen();
			addressCard.clearScreen();
		} catch (Exception ex) {
		}
	}

	public boolean isDataChanged() {
		return personalCard.isDataChanged() || addressCard.isDataChanged();
	}
}
