package arel;

import arel.registry.Registry;
import arel.ui.MessengerButton;
import arel.ui.MessengerTextField;
import arel.ui.SeeUMainFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;

/**
 * The contact search of {@link SearchContactPanel}: a text (at most 50 characters) and the
 * advanced part ({@link AdvancedSearchPanel}) go to the web service ({@link ContactSearchQuery},
 * sent by {@link SearchContactThread}); the people found are listed by {@link SearchResultsPanel}.
 * Add (or a double click on a result) shows the chosen person's {@link AddContactCard}, whose card
 * details are asked for ({@link SearchContactRequestListener}) and whose Add button adds him through
 * the main frame.
 * <p>
 * Its listeners: {@link SearchContactKeyListener} (the text), {@link SearchContactKeyListener2}
 * (Enter on the Search button), {@link SearchContactActionListener} (Add),
 * {@link SearchContactSelectionListener} (the results' selection).
 */
public class SearchContactContent extends JPanel {

	private static final String[] strings = new String[] { "", "", "", "" };

	private final SearchContactPanel mOwner;
	private MessengerTextField txtSearch = null;
	private MessengerButton btnSearch = null;
	private MessengerButton btnAdd = null;
	private AdvancedSearchPanel mAdvancedSearch = null;
	private SearchResultsPanel mResults = null;
	/** The search under way (null when none). */
	private ContactSearchQuery mSearchRequest = null;

	public SearchContactContent(SearchContactPanel owner) {
		super(new BorderLayout());
		mOwner = owner;
		setOpaque(false);
		try {
			JPanel top = new JPanel(new BorderLayout(6, 4));
			top.setOpaque(false);
			txtSearch = new MessengerTextField();
			txtSearch.addKeyListener(new SearchContactKeyListener(this));
			btnSearch = new MessengerButton(strings[0], strings[0], getApplicationKey());
			btnSearch.setPreferredSize(new Dimension(73, 21));
			btnSearch.addActionListener(event -> submit());
			btnSearch.addKeyListener(new SearchContactKeyListener2(this));
			top.add(txtSearch, BorderLayout.CENTER);
			top.add(btnSearch, BorderLayout.EAST);
			mAdvancedSearch = new AdvancedSearchPanel(this);
			top.add(mAdvancedSearch, BorderLayout.SOUTH);
			add(top, BorderLayout.NORTH);

			mResults = new SearchResultsPanel(this);
			mResults.addResultSelectionListener(new SearchContactSelectionListener(this));
			add(mResults, BorderLayout.CENTER);

			JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			bottom.setOpaque(false);
			btnAdd = new MessengerButton(strings[1], strings[1], getApplicationKey());
			btnAdd.setPreferredSize(new Dimension(100, 21));
			btnAdd.addActionListener(new SearchContactActionListener(this));
			bottom.add(btnAdd);
			add(bottom, BorderLayout.SOUTH);
			clearContent();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getApplicationKey() {
		return mOwner == null ? strings[2] : mOwner.getApplicationKey();
	}

	public void applyLanguage() {
		try {
			btnSearch.changeLanguage(getApplicationKey());
			btnAdd.changeLanguage(getApplicationKey());
			mResults.applyLanguage();
		} catch (Exception e) {
		}
	}

	/** A new search: no text, no results, nothing chosen. */
	public void clearContent() {
		try {
			discardSearch();
			txtSearch.setText("");
			mAdvancedSearch.clear();
			mResults.initResultsView();
			btnAdd.setEnabled(false);
			updateSearchButton();
		} catch (Exception e) {
		}
	}

	/** The search under way is dropped: its answer is no longer shown. */
	public void discardSearch() {
		mSearchRequest = null;
	}

	/** Search is enabled once there is something to search for. */
	public void updateSearchButton() {
		try {
			String text = txtSearch.getText() == null ? "" : txtSearch.getText().trim();
			btnSearch.setEnabled(text.length() > 0 || mAdvancedSearch.getAgeRange().length() > 0);
		} catch (Exception e) {
		}
	}

	public void setAdvancedSearchView(boolean show) {
		mAdvancedSearch.setVisible(show);
		revalidate();
	}

	/** The results panel was expanded (true) or folded: the advanced part makes room for it. */
	public void setSearchResultsView(boolean folded) {
		setAdvancedSearchView(folded);
	}

	public void setFocusToTextField() {
		txtSearch.requestFocus();
	}

	/** Sends the search (Search, or Enter in the text). */
	private void submit() {
		try {
			if (!btnSearch.isEnabled()) {
				return;
			}
			String text = txtSearch.getText() == null ? "" : txtSearch.getText().trim();
			mSearchRequest = new ContactSearchQuery(this, text, mAdvancedSearch.getAgeRange());
			btnAdd.setEnabled(false);
			mResults.showStartSearchMessage();
			new SearchContactThread(this).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The web service answered (results null: the search failed). */
	void onSearchDone(ContactSearchQuery request, ArrayList results) {
		if (request != mSearchRequest) {
			return;
		}
		mSearchRequest = null;
		if (results == null) {
			mResults.showSearchFailedMessageDueNetwork();
		} else if (results.isEmpty()) {
			mResults.showSearchFailedMessage();
		} else {
			mResults.showSearchResults(results);
		}
	}

	/** Add: the chosen person's card, with his details asked for; its Add button adds him. */
	public void onAddContactClicked() {
		try {
			ResultSet chosen = mResults.getSelected();
			if (chosen == null) {
				return;
			}
			AddContactCard card = new AddContactCard(chosen.displayName, chosen.loginName,
					Registry.getRegistry().getDomainName(), "", "", chosen.country, chosen.language, null);
			SeeUMainFrame frame = SeeUApplication.getMainFrame();
			if (frame != null) {
				card.setAddContactCardListener(frame.getContactAdder());
			}
			card.setVisibleAtCenter(true);
			SearchContactRequestListener request = new SearchContactRequestListener(this, chosen.loginName);
			request.setOwner(card);
			DownloadManager.getInstance().download(request, new StopTimerAction(10000, request));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// entry points of the listeners declared outside this class
	static MessengerTextField getTxtSearch(SearchContactContent content) {
		return content.txtSearch;
	}

	static MessengerButton getBtnSearch(SearchContactContent content) {
		return content.btnSearch;
	}

	static void submit(SearchContactContent content) {
		content.submit();
	}

	static MessengerButton getSearchField(SearchContactContent content) {
		return content.btnSearch;
	}

	static void submitSearch(SearchContactContent content) {
		content.submit();
	}

	// TypedKeyHandler, RefreshAction (003)
	static void handleKeyTyped(SearchContactContent content) { content.updateSearchButton(); }

	static void refresh(SearchContactContent content) { content.repaint(); }

	static Response getSearchRequest(SearchContactContent content) {
		return content.mSearchRequest;
	}

	static void onSelectionChanged(SearchContactContent content, ListSelectionEvent e) {
		try {
			content.btnAdd.setEnabled(content.mResults.getSelected() != null);
		} catch (Exception ex) {
		}
	}
}
