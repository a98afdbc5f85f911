package arel;

import arel.registry.Registry;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerTextField;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * The "add a contact" window of the main frame's Contacts menu: the user types the login id of the
 * person to add (first tab) or goes to the contact search (second tab, Search button). OK shows the
 * person's {@link AddContactCard}, whose Add button asks the server through the main frame's
 * {@link ContactAdder}.
 * <p>
 * Its parts and listeners: the tabs {@code AddContactTabs} ({@link AddContactChangeListener}), the
 * Search button {@code AddContactSearchButton} ({@link AddContactActionListener2}), OK {@code AddContactOkButton}
 * ({@link AddContactActionListener}) and Cancel {@code AddContactCancelButton}; the login id field
 * ({@link AddContactKeyListener}, {@link AddContactFocusListener2}); the window
 * ({@link AddContactComponentListener}, {@link AddContactFocusRunnable}).
 */
public class AddContact extends JRFrame {

	/** Control-flow flag read by the listeners; 0 in every run. */
	static int mode = 0;

	private static final String[] strings = new String[] { "", "", "", "", "", "", "" };

	private final Dimension size = new Dimension(330, 190);
	private JTabbedPane tabs = null;
	private MessengerTextField txtLoginId = null;
	private MessengerButton btnSearch = null;
	private MessengerButton btnOK = null;
	private MessengerButton btnCancel = null;
	/** The field shows its hint (nothing typed yet). */
	private boolean isHint = true;
	private ContactAdder mContactAdder = null;

	public AddContact(ContactAdder adder) {
		super(strings[0], strings[1], new Insets(0, 0, 0, 0), false);
		mContactAdder = adder;
		init();
	}

	private void init() {
		try {
			setResizable(false);
			setPreferredSize(size);
			setSize(size);
			setBackground(Theme.FRAME_BACKGROUND);
			JPanel content = (JPanel) getContentPane();
			setContainerBorder();
			content.setLayout(new BorderLayout());

			tabs = new AddContactTabs(this);
			JPanel byId = new JPanel(new BorderLayout());
			byId.setOpaque(false);
			byId.setBorder(BorderFactory.createEmptyBorder(12, 11, 12, 11));
			txtLoginId = new MessengerTextField(strings[2]);
			txtLoginId.setPreferredSize(new Dimension(size.width - 30, 21));
			txtLoginId.addKeyListener(new AddContactKeyListener(this));
			txtLoginId.addFocusListener(new AddContactFocusListener2(this));
			byId.add(txtLoginId, BorderLayout.NORTH);
			tabs.addTab(strings[3], byId);

			JPanel bySearch = new JPanel(new BorderLayout());
			bySearch.setOpaque(false);
			bySearch.setBorder(BorderFactory.createEmptyBorder(12, 11, 12, 11));
			btnSearch = new AddContactSearchButton(this, strings[4], strings[4], getApplicationKey());
			btnSearch.setPreferredSize(new Dimension(120, 21));
			btnSearch.addActionListener(new AddContactActionListener2(this));
			bySearch.add(btnSearch, BorderLayout.NORTH);
			tabs.addTab(strings[5], bySearch);
			tabs.addChangeListener(new AddContactChangeListener(this));
			content.add(tabs, BorderLayout.CENTER);

			RButtonPanel buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(size.width, 26));
			btnOK = new AddContactOkButton(this, strings[6], strings[6], getApplicationKey());
			btnOK.setPreferredSize(new Dimension(73, 21));
			btnOK.addActionListener(new AddContactActionListener(this));
			btnCancel = new AddContactCancelButton(this, strings[6], strings[6], getApplicationKey());
			btnCancel.setPreferredSize(new Dimension(73, 21));
			btnCancel.addActionListener(event -> onCloseClick());
			buttonPanel.addButton(btnOK);
			buttonPanel.addButton(btnCancel);
			content.add(buttonPanel, BorderLayout.SOUTH);

			addComponentListener(new AddContactComponentListener(this));
			controlOK();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** OK is enabled on the login id tab once a login id is typed. */
	void controlOK() {
		try {
			btnOK.setEnabled(tabs.getSelectedIndex() == 0 && !isHint && typedLoginId().length() > 0);
		} catch (Exception e) {
		}
	}

	private String typedLoginId() {
		String text = txtLoginId.getText();
		return text == null ? "" : text.trim();
	}

	void handleKeyReleased(KeyEvent e) {
		controlOK();
		if (e.getKeyCode() == KeyEvent.VK_ENTER && btnOK.isEnabled()) {
			onOK();
		}
	}

	/** The Search button: the contact search window opens. */
	void onAction() {
		try {
			SearchContactPanel.getSearchContactPanel().setVisibleAtCenter(true);
			onCloseClick();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void onShowComponent() {
		SwingUtilities.invokeLater(new AddContactFocusRunnable(this));
	}

	/** OK: the card of the person with the typed login id, whose Add button adds him. */
	private void onOK() {
		try {
			if (typedLoginId().length() == 0) {
				return;
			}
			AddContactCard card = new AddContactCard(typedLoginId(), Registry.getRegistry().getDomainName(), "", "", "", "",
					null);
			card.setAddContactCardListener(mContactAdder);
			card.setVisibleAtCenter(true);
			onCloseClick();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onCloseClick() {
		setVisible(false);
	}

	public String getApplicationKey() {
		return strings[1];
	}

	// entry points of the listeners declared outside this class
	static MessengerTextField getTxtLoginId(AddContact window) {
		return window.txtLoginId;
	}

	static void onOK(AddContact window) {
		window.onOK();
	}

	static MessengerTextField getTextField(AddContact window) {
		return window.txtLoginId;
	}

	static boolean getFlag(AddContact window) {
		return window.isHint;
	}

	static void setFlag(AddContact window, boolean hint) {
		window.isHint = hint;
	}
}
