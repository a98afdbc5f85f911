package arel;

import arel.registry.Registry;
import arel.ui.JTextFieldExt;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;

/**
 * The pages of the import wizard for the invitations: first the contacts found who may be invited
 * (checked for an invitation), then the subject and text of the invitation.
 */
public class InvitingContactsPanel extends JPanel {

	private static final String RESULTS = "results";
	private static final String DATA = "data";
	private static Image sBackgroundImage = null;

	private final ImportContacts mWizard;
	private final CardLayout mPages = new CardLayout();
	private final MessengerLabel lblResultsCaption;
	private final MessengerCheckBox chbSelectAll;
	private final ResultViewPane mContactsList;
	private final MessengerLabel lblDataCaption;
	private final JTextFieldExt txtSubject;
	private final JTextPane txtMessage;

	public InvitingContactsPanel(ImportContacts wizard) {
		mWizard = wizard;
		setLayout(mPages);
		setBackground(Theme.BACKGROUND_COLOR);
		String key = wizard == null ? "" : wizard.getApplicationKey();

		JPanel results = new JPanel(new BorderLayout(0, 4));
		results.setOpaque(false);
		results.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		lblResultsCaption = new InvitingContactsPanelResultsCaptionLabel(this, "", null, key);
		results.add(lblResultsCaption, BorderLayout.NORTH);
		mContactsList = new ResultViewPane(false);
		results.add(mContactsList, BorderLayout.CENTER);
		chbSelectAll = new MessengerCheckBox("", null, key);
		chbSelectAll.setOpaque(false);
		chbSelectAll.setFont(Theme.DEFAULT_FONT);
		chbSelectAll.addActionListener(new InvitingContactsActionListener(this));
		results.add(chbSelectAll, BorderLayout.SOUTH);
		add(results, RESULTS);

		JPanel data = new JPanel(new BorderLayout(0, 4));
		data.setOpaque(false);
		data.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		lblDataCaption = new InvitingContactsPanelDataCaptionLabel(this, "", null, key);
		data.add(lblDataCaption, BorderLayout.NORTH);
		JPanel fields = new JPanel(new BorderLayout(0, 4));
		fields.setOpaque(false);
		txtSubject = new InvitingContactsPanelSubjectField(this);
		txtSubject.setFont(Theme.DEFAULT_FONT);
		txtSubject.addKeyListener(new InvitingContactsKeyListener(this));
		txtSubject.addKeyListener(new InvitingContactsKeyFilter(this));
		fields.add(txtSubject, BorderLayout.NORTH);
		txtMessage = new InvitingContactsPanelMessagePane(this, new DefaultStyledDocument());
		txtMessage.setFont(Theme.DEFAULT_FONT);
		fields.add(new JScrollPane(txtMessage), BorderLayout.CENTER);
		data.add(fields, BorderLayout.CENTER);
		add(data, DATA);
	}

	/** The background of the pages' captions. */
	static Image getBackgroundImage() {
		if (sBackgroundImage == null) {
			sBackgroundImage = ResourceLoader.loadImage(ResourceLoader.IMG_CAPTION_BACKGROUND);
		}
		return sBackgroundImage;
	}

	/** The pages are shown anew: no text, the list of contacts first. */
	public void initView() {
		txtSubject.setText("");
		txtMessage.setText("");
		mPages.show(this, RESULTS);
	}

	/** Shows the contacts found ({@link EmailRequestItem}) who may be invited. */
	public void showFinalEmailServersResults(ArrayList items) {
		mContactsList.showResults(items);
		mPages.show(this, RESULTS);
	}

	/**
	 * Shows the invitation's subject and text, from the user of that name; a subject only goes with
	 * e-mail invitations.
	 */
	public void showInvitingDataPanel(String userName, boolean isEmailParticipant, boolean isOnlyIM, short inviteType) {
		lblDataCaption.setText("" + (userName == null ? "" : userName) + "");
		txtSubject.setEnabled(isEmailParticipant);
		txtMessage.setEnabled(true);
		mPages.show(this, DATA);
	}

	/** The contacts checked for an invitation ({@link EmailRequestItem}). */
	public ArrayList getSelectedItems() {
		return mContactsList.getSelectedItems();
	}

	/** Checks all contacts, or none. */
	public void updateSelectedAllContact(boolean selected) {
		chbSelectAll.setSelected(selected);
		if (selected) {
			mContactsList.selectAllRows();
		} else {
			mContactsList.deselectAllRows();
		}
	}

	public String getEMailSubject() {
		return txtSubject.getText();
	}

	public String getEMailText() {
		return txtMessage.getText();
	}

	/** The language of the invitation: the program's. */
	public String getInvitationLanguage() {
		try {
			return Registry.getRegistry().getLanguage();
		} catch (Exception e) {
			return null;
		}
	}

	public void applyLanguage() {
		String key = mWizard == null ? "" : mWizard.getApplicationKey();
		mContactsList.applyLanguage();
		lblResultsCaption.changeLanguage(key);
		chbSelectAll.changeLanguage(key);
	}

	// accessors of the pages' own parts and listeners

	static JTextFieldExt getTextInput(InvitingContactsPanel panel) {
		return panel.txtSubject;
	}

	static JTextFieldExt getTxtSubject(InvitingContactsPanel panel) {
		return panel.txtSubject;
	}

	static JTextPane getMessageInput(InvitingContactsPanel panel) {
		return panel.txtMessage;
	}

	/** The "select all" box changed. */
	static void updateSelectedAllContact(InvitingContactsPanel panel) {
		panel.updateSelectedAllContact(panel.chbSelectAll.isSelected());
	}
}
