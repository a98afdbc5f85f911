package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Asks whether a contact is to be removed from the contact list; Yes removes him (the main frame's
 * {@code onPopupMenuEvent_RemoveContact} hands the removal in). The buttons show the hand cursor
 * ({@link RemoveContactMouseListener}, {@link RemoveContactMessageBoxMouseAdapter}); the window
 * lays itself out when resized or shown ({@link RemoveContactResizeListener}).
 */
public class RemoveContactMessageBox extends JRFrame {

	private static final String[] strings = new String[] { "", "", "", "", "" };

	private final Dimension size = new Dimension(305, 130);
	private final Runnable mRemove;
	private final MessengerLabel lblText;
	private JPanel content = null;

	/** @param name the contact's name; @param remove what Yes does */
	public RemoveContactMessageBox(String name, Runnable remove) {
		super(strings[0], strings[1], new Insets(0, 0, 0, 0), false);
		mRemove = remove;
		lblText = new MessengerLabel();
		lblText.setText(name);
		try {
			setResizable(false);
			setPreferredSize(size);
			setSize(size);
			setBackground(Theme.FRAME_BACKGROUND);
			content = (JPanel) getContentPane();
			setContainerBorder();
			content.setLayout(new BorderLayout());
			lblText.setBorder(BorderFactory.createEmptyBorder(12, 11, 12, 11));
			content.add(lblText, BorderLayout.CENTER);
			RButtonPanel buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(size.width, 26));
			MessengerButton btnYes = new MessengerButton(strings[2], strings[2], getApplicationKey());
			btnYes.setPreferredSize(new Dimension(73, 21));
			btnYes.addActionListener(event -> onYes());
			btnYes.addMouseListener(new RemoveContactMouseListener(this));
			MessengerButton btnNo = new MessengerButton(strings[3], strings[3], getApplicationKey());
			btnNo.setPreferredSize(new Dimension(73, 21));
			btnNo.addActionListener(event -> onCloseClick());
			btnNo.addMouseListener(new RemoveContactMessageBoxMouseAdapter(this));
			buttonPanel.addButton(btnYes);
			buttonPanel.addButton(btnNo);
			content.add(buttonPanel, BorderLayout.SOUTH);
			addComponentListener(new RemoveContactResizeListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onYes() {
		try {
			mRemove.run();
		} catch (Exception e) {
			e.printStackTrace();
		}
		onCloseClick();
	}

	void resize() {
		try {
			lblText.setPreferredSize(new Dimension(getWidth() - 22, lblText.getPreferredSize().height));
			content.revalidate();
		} catch (Exception e) {
		}
	}

	void updateView() {
		try {
			content.repaint();
		} catch (Exception e) {
		}
	}

	public void onCloseClick() {
		setVisible(false);
	}

	public String getApplicationKey() {
		return strings[4];
	}
}
