/*
 * Fixed 121x124 contact tile that draws the contact's photo in a framed 86x70 box with a name
 * label, a 22x22 status icon and a small menu button, all placed by absolute bounds. The
 * constructor builds the children and reads the name, photo and status from the ContactEntry.
 * Listener classes reach the private state through the static accessors at the end. When the
 * status is 0, the status icon is flagged hidden and a blank overlay image is painted over the
 * photo. The menu button opens the main window's contact menu through positionPopup.
 */
package arel;

import arel.registry.Registry;
import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;

class ThumbnailLabel extends JLabel implements Marker3 {

final BackgroundHost owner;

private ImageLabel3 overlayPanel = new ImageLabel3();
private JButton actionButton = null;
private Image photo = null;
private Image overlayImage = null;
private JLabel titleLabel = null;
private IconCache iconLoader = IconCache.getInstance();
private Point buttonSize = null;
private boolean overlayVisible = true;

public ThumbnailLabel(BackgroundHost owner, ContactEntry contact) {
	super();

	this.owner = owner;

	try {

		// With a null layout, children keep only the bounds that layoutComponents computes from
		// this width.
		setSize(121, 124);
		setLayout(null);
		setBackground(Color.BLACK);

		titleLabel = new JLabel();
		titleLabel.setFont(Theme.LABEL_FONT);
		titleLabel.setForeground(Color.WHITE);

		String name = null;

		if (contact != null) {
			name = contact.getDisplayName();
			if (name == null || name.trim().length() == 0) {
				name = contact.getUser().getLogin();
			}
			// Strip the "@domain" suffix from the shown name
			String tokenKey = "@" + Registry.getRegistry().getDomainName();
			if (name.toLowerCase().indexOf(tokenKey) != -1) {
				int position = name.toLowerCase().indexOf(tokenKey);
				if (position > 0 && position < name.trim().length()) {
					name = name.substring(0, position);
				}
			}

		}

		if (name != null) {
			titleLabel.setText(name);
		}

		add(titleLabel);

		this.addComponentListener(new ResizeListener6(this));

		this.setBorder(BorderFactory.createEmptyBorder(28, 20, 10, 10));

		// Falls back to the default photo when the contact, its profile or its photo is missing.
		if (contact != null
				&& contact.getUser().getProfile() != null
				&& contact.getUser().getProfile().getPhoto() != null) {
			photo = contact.getUser().getProfile().getPhoto();
		}
		
	    if (photo == null) {
	        photo = ImageResources.getImage(ImageResources.DEFAULT_PHOTO);
	    }
		
		
		// The blank overlay is painted only while overlayVisible is false; see paintComponent.
		if (overlayImage == null) {
			overlayImage = iconLoader.getBlankIcon((short) 1)
					.getImage();
		}

		if (contact != null) {
			// Chooses the status icon and sets overlayVisible, which decides whether the blank
			// overlay covers the photo.
			setOverlay(contact.getUser().getStatus());
		}
		overlayPanel.setOpaque(false);

		Dimension iconSize = new Dimension(22, 22);
		overlayPanel.setDrawSize(iconSize);
		overlayPanel.setPreferredSize(iconSize);
		add(overlayPanel);

		actionButton = new JButton();
		actionButton.setPreferredSize(new Dimension(15, 17));
		actionButton.setUI(new ImageButtonUI(actionButton,
				ImageResources.getResource(ImageResources.MENU_BUTTON),
				15, 17, 0, 15, 30, 45, 30));

		actionButton.addMouseListener(new CursorMouseAdapter(
				this));
		actionButton.addActionListener(new ThumbnailMenuListener(this));
		add(actionButton);

		layoutComponents();

	} catch (Exception e) {
		e.printStackTrace();
	}

}

/**
 * Status 0 shows the sub-image icon and clears overlayVisible, then returns unless
 * BackgroundHost.debugEnabled is set. When it is set, control falls into default, which shows the
 * sprite for 0 and sets the flag back to true. Any other status shows its sprite. Exceptions are
 * swallowed and leave the previous image.
 */
private void setOverlay(int overlay) {

	
		try {
			switch (overlay) {
			case 0:
				this.overlayPanel.setImage(IconCache.getInstance()
				.getSubImageIcon((short) 1));
				overlayVisible = false;
				if (!BackgroundHost.debugEnabled) {
					return;
				}
			default:
				this.overlayPanel.setImage(IconCache.getInstance()
					.getSpriteIcon(overlay, (short) 1));
				overlayVisible = true;
				break;
			}
		} catch (Exception e) {

		}

}

/**
 * The button size is cached on the first call, so later resizes of the button are not picked up.
 * If no contact is selected but a current user exists, an entry for that user is selected before
 * the main window shows the contact menu at the button.
 */
private void positionPopup() {
	try {
	    if (buttonSize == null) {
	        buttonSize = new Point(actionButton.getWidth(), actionButton
	                .getHeight());
	    }

	    if (BackgroundHost.getSelectedContact() == null
	            && BackgroundHost.getCurrentUser() != null) {
	        BackgroundHost.setSelectedContact(new ContactEntry(BackgroundHost
	                .getCurrentUser()));
	    }

	    MainWindow.getInstance().showContactMenu(actionButton,
	            BackgroundHost.getSelectedContact(), buttonSize);

	} catch (Exception e) {
		e.printStackTrace();
	}
}

/**
 * Offsets are taken from the tile width: at width 121 the status icon starts at x 89 and the menu
 * button at x 91.
 */
private void layoutComponents() {
	try {
		int w = getSize().width;

		titleLabel.setBounds(20, 100, 73, 18);
		overlayPanel.setBounds(w - 32, 22, 22, 22);
		actionButton.setBounds(w - 30, 100, 15, 17);
	} catch (Exception e) {
		e.printStackTrace();
	}
}

@Override
public void paintComponent(Graphics g) {

	try {

		super.paintComponent(g);

		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_SPEED);
		g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
				RenderingHints.VALUE_COLOR_RENDER_QUALITY);

		Paint prevPaint = g2.getPaint();

		Insets insets = getInsets();

		// With insets of 28 at the top and 20 at the left, the image sits at (21,29), inside a
		// 1-pixel frame that runs from (20,28) to (107,99).
		if (photo != null) {

			
			int drawStartX = insets.left;
			int drawStartY = insets.top;
			int drawWidth = 86;
			int drawHeight = 70;

			g2.setColor(Theme.BORDER_COLOR);

			g2.drawRect(drawStartX, drawStartY, drawWidth + 1, drawHeight + 1);
			g2.drawImage(photo, drawStartX + 1, drawStartY + 1, drawWidth,
					drawHeight, null);
			
			if (!overlayVisible && this.overlayImage != null) {
			g2.drawImage(overlayImage, drawStartX + 1, drawStartY + 1, drawWidth,
					drawHeight, null);
			}

			

		}

		// Restores the paint that setColor replaced above.
		g2.setPaint(prevPaint);
	} catch (Exception e) {
		e.printStackTrace();
	}

}

@Override
protected void finalize() throws Throwable {
	try {
		clearResources();
	} finally {
		super.finalize();
	}
}

/**
 * Nulls the children and images during finalization; the child components stay added to the label.
 */
protected void clearResources() {
	try {
		overlayPanel = null;
		actionButton = null;
		photo = null;
		overlayImage = null;
		titleLabel = null;
		buttonSize = null;
	} catch (Exception e) {

	}
}

// Accessors used by the listener classes
static void setOverlayOf(ThumbnailLabel label, int overlay) {
	label.setOverlay(overlay);
}

static ImageLabel3 getOverlayPanel(ThumbnailLabel label) {
	return label.overlayPanel;
}

/**
 * Returns the stored photo, so a caller can assign it and use it in one expression.
 */
static Image setPhoto(ThumbnailLabel label, Image photo) {
	label.photo = photo;
	return photo;
}

static Image getPhoto(ThumbnailLabel label) {
	return label.photo;
}

static void layoutComponentsOf(ThumbnailLabel label) {
	label.layoutComponents();
}

static void positionPopupOf(ThumbnailLabel label) {
	label.positionPopup();
}
}
