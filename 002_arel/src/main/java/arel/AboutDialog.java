package arel;

import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * The about window of the Help menu: the program's logo and its version (UpdateManager's base
 * version), with a Close button. Its texts are the program's hidden strings.
 */
public class AboutDialog extends RDialog implements Theme {

	private static final Dimension SIZE = new Dimension(320, 200);

	private final JPanel content;
	private final MessengerLabel lblLogo;
	private final MessengerLabel lblVersion;
	private final MessengerButton btnClose;

	public AboutDialog() {
		super("", "");
		setSize(SIZE);
		setPreferredSize(SIZE);
		setContainerBorder();
		getContentPane().setLayout(new BorderLayout());

		content = new JPanel(null);
		content.setBackground(DIALOG_BACKGROUND);
		getContentPane().add(content, BorderLayout.CENTER);

		lblLogo = new MessengerLabel(ImageResources.getIcon(ImageResources.LOGO));
		content.add(lblLogo);
		lblVersion = new MessengerLabel(UpdateManager.getBaseVersion());
		lblVersion.setFont(DEFAULT_FONT);
		content.add(lblVersion);

		RButtonPanel buttonPanel = new RButtonPanel();
		buttonPanel.setPreferredSize(new Dimension(SIZE.width, 26));
		btnClose = new MessengerButton("", "", getApplicationKey());
		btnClose.setPreferredSize(new Dimension(90, 21));
		btnClose.setSize(90, 21);
		btnClose.addActionListener(new AboutDialogCloseListener(this));
		buttonPanel.addButton(btnClose);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		addComponentListener(new AboutDialogListener(this));
	}

	@Override
	public void onCloseClick() {
		setVisible(false);
		dispose();
	}

	/** The window was resized: the logo above, the version below it. */
	static void layoutContent(AboutDialog dialog) {
		int width = dialog.content.getWidth();
		dialog.lblLogo.setBounds(10, 10, width - 20, 80);
		dialog.lblVersion.setBounds(10, 100, width - 20, 16);
	}

	static void repaintContent(AboutDialog dialog) {
		dialog.content.repaint();
	}
}
