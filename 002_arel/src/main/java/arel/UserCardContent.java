package arel;

import arel.ui.DisplayRectangle;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The right side of the user's own card ({@link UserCardInfo}): one page for each item of the
 * card's list ({@link UserCardItemsList}), shown when its item is chosen: the account details
 * ({@link TabAccountDetails}), the personal details ({@link TabPersonalDetails}), the phone numbers
 * ({@link CardPhoneNumbers}) and the interests ({@link TabInterests}). Loading, checking and saving
 * the card goes to every page.
 */
public class UserCardContent extends JPanel implements ItemFocusListener {

	private static final long serialVersionUID = 1L;

	private static final Dimension CONTENT_SIZE = new Dimension(496, 441);

	private static final short ACCOUNT_PAGE = 0;
	private static final short PERSONAL_PAGE = 1;
	private static final short PHONES_PAGE = 2;
	private static final short INTERESTS_PAGE = 3;

	private final UserCardInfo mUserCardInfo;
	private TabAccountDetails tabAccount = null;
	private TabPersonalDetails tabPersonal = null;
	private JPanel tabPhones = null;
	private CardPhoneNumbers phoneNumbersCard = null;
	private TabInterests tabInterests = null;
	private JPanel[] pages = null;
	private short mCurrentPage = ACCOUNT_PAGE;

	public UserCardContent(UserCardInfo info) {
		super();
		mUserCardInfo = info;
		init();
	}

	private void init() {
		try {
			setLayout(null);
			setBackground(Theme.BACKGROUND);
			setPreferredSize(CONTENT_SIZE);
			setSize(CONTENT_SIZE);
			tabAccount = new TabAccountDetails(this);
			tabPersonal = new TabPersonalDetails(this);
			tabPhones = new JPanel(null);
			tabPhones.setBackground(Theme.BACKGROUND);
			phoneNumbersCard = new CardPhoneNumbers(getCurrentUser().getVCard());
			tabPhones.add(phoneNumbersCard);
			tabInterests = new TabInterests(this);
			pages = new JPanel[] { tabAccount, tabPersonal, tabPhones, tabInterests };
			for (int i = 0; i < pages.length; i++) {
				add(pages[i]);
				pages[i].setVisible(i == mCurrentPage);
			}
			addComponentListener(new UserCardResizeListener(this));
			resize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void resize() {
		try {
			for (int i = 0; i < pages.length; i++) {
				pages[i].setBounds(0, 0, getWidth(), getHeight());
			}
			phoneNumbersCard.resize();
			phoneNumbersCard.setBounds(4, 1, phoneNumbersCard.getWidth(), phoneNumbersCard.getHeight());
			tabAccount.resize();
			tabPersonal.resize();
			tabInterests.resize();
		} catch (Exception e) {
		}
	}

	/** The small red star beside a required field. */
	public static MessengerLabel getAsteriskLabel() {
		MessengerLabel label = new MessengerLabel("*");
		label.setFont(Theme.DEFAULT_FONT);
		label.setForeground(Theme.ERROR_FOREGROUND);
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setFocusable(false);
		return label;
	}

	/** The user whose card this is. */
	public Contact2 getCurrentUser() {
		Contact user = mUserCardInfo.getCurrentUser();
		return user == null ? null : user.getContact();
	}

	public UserCardInfo getUserCardInfo() {
		return mUserCardInfo;
	}

	/** Where the card's window stands on the screen. */
	public DisplayRectangle getDisplayRectangle() {
		return mUserCardInfo.getDisplayRectangle();
	}

	// ------------------------------------------------------------------ ItemFocusListener

	/** An item of the card's list was chosen: its page is shown. */
	public void fireItemChanged(short previousItem, short currentItem) {
		if (currentItem < 0 || currentItem >= pages.length) {
			return;
		}
		mCurrentPage = currentItem;
		for (int i = 0; i < pages.length; i++) {
			pages[i].setVisible(i == currentItem);
		}
		repaint();
	}

	public void fireRequestFocuse() {
		pages[mCurrentPage].requestFocus();
	}

	// ------------------------------------------------------------------ the card's data

	public void applyLanguage() {
		try {
			tabAccount.applyLanguage();
			tabPersonal.applyLanguage();
			phoneNumbersCard.applyLanguage();
			tabInterests.applyLanguage();
			resize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The pages show the card the service sent. */
	public void updateData(VCard vCard) {
		tabAccount.updateData(vCard);
		tabPersonal.updateData(vCard);
		phoneNumbersCard.updateDataCard(vCard);
		tabInterests.updateData(vCard);
	}

	/** The pages are made editable (true, with the card's data) or locked while it loads (false). */
	public void updateData(boolean enabled) {
		tabAccount.updateData(enabled);
		tabPersonal.updateData(enabled);
		phoneNumbersCard.updateDataCard(enabled);
		tabInterests.updateData(enabled);
	}

	/** The pages show the card the program holds. */
	public void updateData() {
		updateData(true);
	}

	public boolean isDataChanged() {
		return tabAccount.isDataChanged() || tabPersonal.isDataChanged() || phoneNumbersCard.isDataChanged()
				|| tabInterests.isDataChanged();
	}

	/** Every page's data must be right; the first page that is not is shown. */
	public boolean checkData() {
		if (!tabAccount.checkData()) {
			fireItemChanged(mCurrentPage, ACCOUNT_PAGE);
			return false;
		}
		if (!tabPersonal.checkData()) {
			fireItemChanged(mCurrentPage, PERSONAL_PAGE);
			return false;
		}
		if (!tabInterests.checkData()) {
			fireItemChanged(mCurrentPage, INTERESTS_PAGE);
			return false;
		}
		return true;
	}

	/** Every page writes its data into the card. */
	public void saveData() {
		tabAccount.saveData();
		tabPersonal.saveData();
		phoneNumbersCard.saveData();
		tabInterests.saveData();
	}

	/** The picture the user chose in place of his own, or null. */
	public Image getAccountReplacedImage() {
		return tabAccount.getAccountReplacedImage();
	}

	/** The card could not be saved: the user is told. */
	public void showNetworkErrorMessage() {
		try {
			MessageBox.showMessageBox(mUserCardInfo, mUserCardInfo.getTitle(),
					"",
					mUserCardInfo.getIconImage(), ImageRegistry.getInstance().getIconCell54(), (short) 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The card closes: the picture window it opened closes with it. */
	public void onCloseEditCard() {
		tabAccount.onCloseEditCard();
	}

	public void clearScreen() {
		tabAccount.clearScreen();
		tabPersonal.clearScreen();
		phoneNumbersCard.clearScreen();
		tabInterests.clearScreen();
	}

	static void resize(UserCardContent content) {
		content.resize();
	}
}
