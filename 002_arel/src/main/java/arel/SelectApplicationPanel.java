package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The first page of the import wizard: what it does, and a link that starts it (as the Next
 * button does).
 */
public class SelectApplicationPanel extends JPanel {

	private final ImportContacts mWizard;
	private final FramedPanel mFrame;
	private final MessengerLabel lblStart;

	public SelectApplicationPanel(ImportContacts wizard) {
		super(new BorderLayout());
		mWizard = wizard;
		setBackground(Theme.BACKGROUND_COLOR);
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		mFrame = new FramedPanel("", null,
				wizard == null ? "" : wizard.getApplicationKey());
		mFrame.setLayout(new BorderLayout());
		add(mFrame, BorderLayout.CENTER);
		lblStart = new MessengerLabel("", null, wizard == null ? "" : wizard.getApplicationKey());
		lblStart.setFont(Theme.DEFAULT_FONT);
		lblStart.setForeground(Theme.LINK_FOREGROUND);
		lblStart.setCursor(Theme.HAND_CURSOR);
		lblStart.setBorder(BorderFactory.createEmptyBorder(30, 20, 10, 10));
		lblStart.addMouseListener(new SetNextPageMouseListener(this));
		mFrame.add(lblStart, BorderLayout.NORTH);
	}

	/** The page is shown anew. */
	public void updateViewPanel() {
		revalidate();
		repaint();
	}

	/** Goes on to the wizard's next page. */
	public void setNextPage() {
		if (mWizard != null) {
			mWizard.onNextClicked();
		}
	}

	public void applyLanguage() {
		mFrame.changeLanguage(mWizard == null ? "" : mWizard.getApplicationKey());
		lblStart.changeLanguage(mWizard == null ? "" : mWizard.getApplicationKey());
	}
}
