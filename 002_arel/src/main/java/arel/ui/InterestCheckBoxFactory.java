package arel.ui;

import arel.InterestsInfo;
import arel.SearchContactContent;

import java.util.Vector;

/**
 * The interests a user can tick on his card ({@code CardInterests}) and search for
 * ({@link JInterestsList}): their names, and one check box for each, whose user object is the
 * interest ({@link InterestsInfo}, its id the interest's index).
 */
public class InterestCheckBoxFactory {

	/** The interests, in the order of their ids (their names are the program's hidden strings: they stay empty). */
	private static final String[] INTEREST_NAMES = { "", "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "" };

	private static InterestCheckBoxFactory sInstance = null;

	/** The search whose button the boxes made by {@link #createCheckBoxesFor} update. */
	private SearchContactContent mSearchContent = null;

	private InterestCheckBoxFactory() {
	}

	public static synchronized InterestCheckBoxFactory getInstance() {
		if (sInstance == null) {
			sInstance = new InterestCheckBoxFactory();
		}
		return sInstance;
	}

	public static String[] getInterestNames() {
		return INTEREST_NAMES.clone();
	}

	/** A box for each interest. */
	public static Vector<MessengerCheckBox> createCheckBoxes() {
		Vector<MessengerCheckBox> boxes = new Vector<MessengerCheckBox>();
		for (int i = 0; i < INTEREST_NAMES.length; i++) {
			InterestsInfo info = new InterestsInfo(INTEREST_NAMES[i], i);
			MessengerCheckBox box = new MessengerCheckBox(info.mDisplayName);
			box.setUserObject(info);
			box.setOpaque(false);
			boxes.add(box);
		}
		return boxes;
	}

	/** A box for each interest, for a search: ticking one updates the search's button. */
	public static Vector<MessengerCheckBox> createCheckBoxesFor(SearchContactContent content) {
		getInstance().mSearchContent = content;
		Vector<MessengerCheckBox> boxes = createCheckBoxes();
		for (MessengerCheckBox box : boxes) {
			box.addItemListener(new SearchButtonItemListener());
		}
		return boxes;
	}

	public void updateSearchButton() {
		mSearchContent.updateSearchButton();
	}
}
