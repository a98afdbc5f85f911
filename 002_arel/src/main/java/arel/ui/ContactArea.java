package arel.ui;

import arel.ActionHandler;
import arel.CardSendEvent;
import arel.Contact;
import arel.ContactRegistry;
import arel.ViewContacts;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Stands in for the missing contact area that ContactAreaModeSwitchButton, ContactAreaSortButton and the ContactArea*Listener/Handler
 * classes call back into: written from those callers only. The contacts tab of the main frame: a search field
 * over the roster's list, its sort button ({@code ContactAreaSortButton}, as the add-participants window's sort button) that opens the
 * list's menu of views, sort orders and options, and the mode switch ({@code ContactAreaModeSwitchButton}) that puts the favorites bar in the
 * frame's place. A typed text searches the list as the add-participants window's search field does; the focus
 * handler ends the search when the field is left empty. The events it is told of, resizes and window changes
 * repaint it.
 */
public class ContactArea extends JPanel {

	private final SeeUMainFrame frame;
	private final MessengerTextField searchField = new MessengerTextField();
	private final ViewContacts contactsView;
	private final MessengerButton firstButton;
	private final MessengerButton secondButton;
	private boolean searchHintShown = false;
	private boolean searchStarted = false;

	public ContactArea(SeeUMainFrame frame, ViewContacts contactsView) {
		super(new BorderLayout());
		setOpaque(false);
		this.frame = frame;
		this.contactsView = contactsView;
		firstButton = new ContactAreaModeSwitchButton(this);
		firstButton.addActionListener(new ContactAreaModeSwitchListener(this));
		secondButton = new ContactAreaSortButton(this, "", "", "");
		secondButton.addActionListener(new ContactAreaActionListener(this));
		searchField.addKeyListener(new ContactAreaKeyListener(this));
		searchField.addFocusListener(new ContactAreaFocusHandler(this));
		addMouseListener(new ContactAreaClickHandler(this));
		addComponentListener(new ContactAreaComponentListener(this));
		addComponentListener(new ContactAreaResizeListener(this));
		frame.addWindowListener(new ContactAreaWindowListener(this));
		ContactRegistry.getInstance().addListener(new ContactAreaEventListener(this));
		JPanel top = new JPanel(new BorderLayout());
		top.setOpaque(false);
		top.add(firstButton, BorderLayout.WEST);
		top.add(searchField, BorderLayout.CENTER);
		top.add(secondButton, BorderLayout.EAST);
		add(top, BorderLayout.NORTH);
		add(contactsView, BorderLayout.CENTER);
	}

	// ContactAreaActionListener: the sort button shows the list's menu under it
	void onAction() {
		ActionHandler.getInstance().createListPopupMenu(contactsView.getJabberContactsList()).show(secondButton, 0,
				secondButton.getHeight());
	}

	// ContactAreaModeSwitchListener
	void switchMessengerMode() {
		frame.switchToFavoritesBar();
	}

	// ContactAreaComponentListener, ContactAreaWindowListener
	void setDefaultFull() {
		revalidate();
	}

	void onWindowHidden() {
		repaint();
	}

	// ContactAreaResizeListener
	static void handleResize(ContactArea area) {
		area.revalidate();
	}

	// ContactAreaClickHandler
	static Component getJabberContactsList(ContactArea area) {
		return area.contactsView.getJabberContactsList();
	}

	// ContactAreaFocusHandler
	static MessengerTextField getSearchField(ContactArea area) {
		return area.searchField;
	}

	static ViewContacts getContactsView(ContactArea area) {
		return area.contactsView;
	}

	static boolean getSearchHintShown(ContactArea area) {
		return area.searchHintShown;
	}

	static boolean setSearchHintShown(ContactArea area, boolean shown) {
		return area.searchHintShown = shown;
	}

	// ContactAreaKeyListener: the typed text narrows the list, an emptied field shows it whole again
	static void onSearchKey(ContactArea area, KeyEvent event) {
		String text = area.searchField.getText().trim();
		if (!area.searchStarted) {
			if (text.length() <= 0) {
				return;
			}
			area.searchStarted = true;
			area.contactsView.searchStarted();
			area.contactsView.search(text);
		} else if (text.length() > 0) {
			area.contactsView.search(text);
		} else {
			area.contactsView.searchEnded();
			area.contactsView.repaint();
			area.searchStarted = false;
		}
	}

	// ContactAreaEventListener
	static void repaint(ContactArea area, Contact contact) {
		area.repaint();
	}

	static void repaint(ContactArea area, String name) {
		area.repaint();
	}

	static void repaint(ContactArea area, ArrayList data) {
		area.repaint();
	}

	static void repaint(ContactArea area) {
		area.repaint();
	}

	static void repaint(ContactArea area, CardSendEvent event) {
		area.repaint();
	}

	static void repaint(ContactArea area, String with, ArrayList all) {
		area.repaint();
	}

	static void repaint(ContactArea area, String erId, String sender) {
		area.repaint();
	}

	static void repaint(ContactArea area, String groupId, String displayName, ArrayList members) {
		area.repaint();
	}
}
