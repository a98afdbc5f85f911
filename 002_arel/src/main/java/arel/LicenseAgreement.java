package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The licence agreement, opened from the link under the registration form
 * ({@link RegistrationDetails}): the text of the agreement over the window's background, the logo
 * above it and a Close button. The text is the resource LicenseAgreement.txt beside this class;
 * without it the text area stays empty.
 */
public class LicenseAgreement extends RDialog {

	private static final long serialVersionUID = 1L;

	private static final Dimension WINDOW_SIZE = new Dimension(520, 460);

	private Image mBackgroundImage = null;
	private Image mOverlayImage = null;
	private RButtonPanel buttonPanel = null;
	private MessengerButton btnClose = null;
	private JTextArea txtAgreement = null;

	private LicenseAgreement(JRFrame owner) {
		super(owner, "", null);
		init();
	}

	/** Shows the agreement over the window that asked for it, until the user closes it. */
	public static void showLicenseAgreement(JRFrame owner) {
		LicenseAgreement agreement = new LicenseAgreement(owner);
		agreement.setVisibleAtCenter(true);
	}

	private void init() {
		try {
			setResizable(false);
			setPreferredSize(WINDOW_SIZE);
			setSize(WINDOW_SIZE);
			mBackgroundImage = ImageResources.getImage(ImageResources.BACKGROUND_IMAGE);
			mOverlayImage = ImageResources.getImage(ImageResources.LOGO_IMAGE);
			JPanel content = (JPanel) getContentPane();
			content.setLayout(new BorderLayout());
			setContainerBorder();

			JPanel background = new LicenseAgreementBackgroundPanel(this);
			background.setLayout(new BorderLayout());
			background.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
			content.add(background, BorderLayout.CENTER);

			JPanel logo = new LicenseAgreementLogoPanel(this);
			logo.setOpaque(false);
			logo.setPreferredSize(new Dimension(WINDOW_SIZE.width - 16, 58));
			background.add(logo, BorderLayout.NORTH);

			txtAgreement = new JTextArea(readText());
			txtAgreement.setEditable(false);
			txtAgreement.setLineWrap(true);
			txtAgreement.setWrapStyleWord(true);
			txtAgreement.setFont(Theme.DEFAULT_FONT);
			txtAgreement.setCaretPosition(0);
			background.add(new JScrollPane(txtAgreement), BorderLayout.CENTER);

			buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(WINDOW_SIZE.width, 26));
			btnClose = new MessengerButton("", null, getApplicationKey());
			btnClose.setPreferredSize(new Dimension(73, 21));
			btnClose.setSize(73, 21);
			btnClose.addActionListener(new LicenseAgreementActionListener(this));
			buttonPanel.addButton(btnClose);
			content.add(buttonPanel, BorderLayout.SOUTH);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The agreement's text, "" when it is not shipped. */
	private static String readText() {
		try (InputStream in = LicenseAgreement.class.getResourceAsStream("LicenseAgreement.txt")) {
			if (in == null) {
				return "";
			}
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	static Image getBackgroundImage(LicenseAgreement agreement) {
		return agreement.mBackgroundImage;
	}

	static Image getOverlayImage(LicenseAgreement agreement) {
		return agreement.mOverlayImage;
	}

	@Override
	public void onCloseClick() {
		setVisible(false);
		dispose();
	}
}
