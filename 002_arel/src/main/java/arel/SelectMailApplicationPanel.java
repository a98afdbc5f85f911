package arel;

import arel.ui.MessengerCheckBox;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A page of the import wizard where the user checks the services to search his contacts in: here
 * the mail services; the pages of social networks and messengers are the same with their own
 * services. Each check tells the wizard whether its Next button may be used.
 */
public class SelectMailApplicationPanel extends JPanel {

	protected final ImportContacts mWizard;
	private final FramedPanel mFrame;
	private EmailRequestItem2[] mServers = new EmailRequestItem2[0];

	public SelectMailApplicationPanel(ImportContacts wizard) {
		this(wizard, "");
	}

	protected SelectMailApplicationPanel(ImportContacts wizard, String title) {
		super(new BorderLayout());
		mWizard = wizard;
		setBackground(Theme.BACKGROUND_COLOR);
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		mFrame = new FramedPanel(title, null, wizard == null ? "" : wizard.getApplicationKey(), true, 2);
		add(mFrame, BorderLayout.CENTER);
	}

	public void setEMailServerList(EmailRequestItem2[] servers) {
		mServers = servers == null ? new EmailRequestItem2[0] : servers;
	}

	/** Shows a check box for each service, checked as the service is chosen. */
	public void updateViewPanel() {
		mFrame.removeAllServerItems();
		for (int i = 0; i < mServers.length; i++) {
			MessengerCheckBox check = new MessengerCheckBox(mServers[i].getLabel());
			check.setOpaque(false);
			check.setFont(Theme.DEFAULT_FONT);
			check.setUserObject(mServers[i]);
			check.setSelected(mServers[i].isSelected());
			check.addItemListener(new MailAppSelectionListener(this));
			mFrame.addChbItemService(check);
		}
		mFrame.revalidate();
		mFrame.repaint();
	}

	/** The services checked ({@link EmailRequestItem2}). */
	public ArrayList getSelectedEMailServerList() {
		ArrayList selected = new ArrayList();
		for (int i = 0; i < mServers.length; i++) {
			if (mServers[i].isSelected()) {
				selected.add(mServers[i]);
			}
		}
		return selected;
	}

	public boolean isCheckSelectedServers() {
		return !getSelectedEMailServerList().isEmpty();
	}

	public void applyLanguage() {
		mFrame.changeLanguage(mWizard == null ? "" : mWizard.getApplicationKey());
	}

	/** A service's check box changed. */
	static void selectServer(SelectMailApplicationPanel panel, EmailRequestItem2 server, int stateChange) {
		server.setSelected(stateChange == ItemEvent.SELECTED);
		if (panel.mWizard != null) {
			panel.mWizard.setNextButtonStatus();
		}
	}
}
