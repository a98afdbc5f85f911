package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The last page of the import wizard: how many friends Finish adds to the contact list and how
 * many invitations it sends, by e-mail, to social networks and to messengers.
 */
public class SummaryPanel extends JPanel {

	private final MessengerLabel lblAdded;
	private final MessengerLabel lblEmailInvitations;
	private final MessengerLabel lblSocialInvitations;
	private final MessengerLabel lblMessengerInvitations;
	private final MessengerLabel lblFailure;

	public SummaryPanel() {
		super(new GridLayout(0, 1, 0, 6));
		setBackground(Theme.BACKGROUND_COLOR);
		setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		lblAdded = label();
		lblEmailInvitations = label();
		lblSocialInvitations = label();
		lblMessengerInvitations = label();
		lblFailure = label();
		lblFailure.setForeground(Theme2.errorColor);
	}

	private MessengerLabel label() {
		MessengerLabel label = new MessengerLabel("");
		label.setFont(Theme.DEFAULT_FONT);
		add(label);
		return label;
	}

	/**
	 * Counts what Finish does: the users to add (their ids) and the contacts to invite
	 * ({@link EmailRequestItem}), by the kind of the service each was found in.
	 */
	public void showImportContactsSummary(ArrayList usersToAdd, ArrayList contactsToInvite, short inviteType) {
		int added = usersToAdd == null ? 0 : usersToAdd.size();
		int emails = 0;
		int socials = 0;
		int messengers = 0;
		for (int i = 0; contactsToInvite != null && i < contactsToInvite.size(); i++) {
			switch (ServeTypeFormatter.classify(((EmailRequestItem) contactsToInvite.get(i)).mServeType)) {
			case 2:
				socials++;
				break;
			case 3:
				messengers++;
				break;
			default:
				emails++;
				break;
			}
		}
		lblFailure.setText("");
		if (added + emails + socials + messengers == 0) {
			lblAdded.setText("");
			lblEmailInvitations.setText("");
			lblSocialInvitations.setText("");
			lblMessengerInvitations.setText("");
			return;
		}
		lblAdded.setText(added + "");
		lblEmailInvitations.setText(emails + "");
		lblSocialInvitations.setText(socials + "");
		lblMessengerInvitations.setText(messengers + "");
	}

	public void showFailedSendInvitationsMessage() {
		lblFailure.setText("");
	}

	public void applyLanguage() {
		repaint();
	}
}
