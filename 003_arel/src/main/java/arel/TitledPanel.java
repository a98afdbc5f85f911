/*
 * A transparent panel with a header, laid out by hand: an icon, a title from a LabeledButton, and
 * a small image button. Each is placed at fixed bounds by layoutComponents. The header images are
 * loaded lazily into static CommandComponent fields, so all instances share one copy.
 * paintComponent draws left, right and middle header images, then the body and its borders below
 * the header height. The button's tool tip is translated from a key plus getTitle, and it is
 * recomputed whenever setLabelText changes the text. Subclasses supply initialize.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

abstract class TitledPanel extends JPanel implements TitledComponent {

	protected LabeledButton textField = null;

	protected JLabel iconLabel = null;

	protected JButton button = null;

	final CommandComponent owner;

	/**
	 * Three masked constants: the fallback tool tip, the translation key and the title. They are
	 * unmasked once, when the class loads.
	 */
	private static final String[] strings = new String[] { decode(""), decode(""), decode("") };

	// strings are stored XOR-masked with a five-value key
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 13;
				break;
			case 1:
				key = 37;
				break;
			case 2:
				key = 30;
				break;
			case 3:
				key = 106;
				break;
			default:
				key = 56;
				break;
			}
			// XORing with the same cycling key undoes the masking.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public TitledPanel(CommandComponent owner, String lookupText,
			String defaultText, ImageIcon fontIcon) {
		// A null layout means the children only appear where layoutComponents sets their bounds.
		super(null);
		this.owner = owner;
		// An exception at any step abandons the rest of the setup silently, and fields assigned
		// after that step stay null.
		try {
			setOpaque(false);
			iconLabel = new JLabel(fontIcon);
			add(iconLabel);
			// getTitle is called during superclass construction, so an override in a subclass runs
			// before that subclass's own fields are initialized.
			textField = new LabeledButton(lookupText, defaultText, getTitle());
			textField.setFont(Theme.titleFont);
			textField.setForeground(Theme.TITLE_FOREGROUND);
			add(textField);
			button = new GuardedToolTipButton(this, owner);
			button.setPreferredSize(new Dimension(17, 11));
			button.setUI(new ImageButtonUI(button, ImageResources.getSprite(ImageResources.TITLE_BUTTON),
					17, 11, 0, 17, 34, 51, 34));
			button.addActionListener(new ActionRunner(this));
			add(button);
			// A translation that is null or blank falls back to the first masked string.
			String buttonTootTip = LanguageManager.getInstance().translate(
					strings[1], getTitle());
			if (buttonTootTip == null || buttonTootTip.trim().length() == 0) {
				buttonTootTip = strings[0];
			}
			button.setToolTipText(buttonTootTip);
			// Each header image loads only while its shared field is null, so only the first panel
			// constructed pays for the loading.
			if (CommandComponent.headerRight == null) {
				CommandComponent.headerRight = ImageResources.getImage(ImageResources.HEADER_RIGHT);
			}
			if (CommandComponent.headerLeft == null) {
				CommandComponent.headerLeft = ImageResources.getImage(ImageResources.HEADER_LEFT);
			}
			if (CommandComponent.headerMiddle == null) {
				CommandComponent.headerMiddle = ImageResources.getImage(ImageResources.HEADER_MIDDLE);
			}
			addComponentListener(new BoundsAdapter(this));
		} catch (Exception ex) {

		}
	}

	protected abstract void initialize();

	/**
	 * The positions are absolute pixels. For example, the button sits at x 190, so titles wider
	 * than 150 pixels are clipped by the label bounds.
	 */
	protected void layoutComponents() {
		try {
			iconLabel.setBounds(12, 2, 22, 20);
			textField.setBounds(36, 5, 150, 14);
			button.setBounds(190, 2, 17, 11);
		} catch (Exception ex) {

		}
	}

	@Override
	public void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
			// offsetX starts at the full width and loses each end cap's width, leaving the width
			// the middle image is stretched to. For example, width 200 with 10-pixel caps draws
			// the middle from x 10 at width 180.
			int width = getWidth();
			int height = getHeight();
			int offsetX = width;
			int offsetY = 0;
			int leftOffset = 0;
			// The left image's height sets where the body begins. Without a left image, offsetY
			// stays 0 and the body fills the whole panel.
			if (CommandComponent.headerLeft != null) {
				g.drawImage(CommandComponent.headerLeft, 0, 0, CommandComponent.headerLeft
						.getWidth(null), CommandComponent.headerLeft.getHeight(null),
						null);
				offsetX -= CommandComponent.headerLeft.getWidth(null);
				leftOffset = CommandComponent.headerLeft.getWidth(null);
				offsetY = CommandComponent.headerLeft.getHeight(null);
			}
			if (CommandComponent.headerRight != null) {
				g.drawImage(CommandComponent.headerRight, width
						- CommandComponent.headerRight.getWidth(null), 0,
						CommandComponent.headerRight.getWidth(null), CommandComponent.headerRight
								.getHeight(null), null);
				offsetX -= CommandComponent.headerRight.getWidth(null);
			}
			if (CommandComponent.headerMiddle != null) {
				g.drawImage(CommandComponent.headerMiddle, leftOffset, 0, offsetX,
						CommandComponent.headerRight.getHeight(null), null);
			}
			// Example: height 100 and offsetY 20 fill the body from y 20 for 80 pixels. The black
			// sides are 79 pixels tall, and the bottom line sits at y 99.
			g.setColor(Theme.panelBackground);
			g.fillRect(0, offsetY, width, height - offsetY);
			g.setColor(Color.BLACK);
			g.fillRect(0, offsetY, 2, height - offsetY - 1);
			g.fillRect(width - 2, offsetY, 2, height - offsetY - 1);
			g.fillRect(0, height - 1, width, 1);
			g.setColor(CommandComponent.borderColor);
			// The inner rectangle is inset 2 pixels from the left and reaches 3 pixels short of
			// the right edge. For example, with height 100 and offsetY 20, it spans y 20 to 98.
			width = width - 5;
			height = height - (2 * 1) - offsetY;
			g.drawRect(2, offsetY, width, height);
		} catch (Exception ex) {

		}
	}

	/** TitledComponent: the texts of the given section. */
	public void setTitle(String section) {
		// Delegating here keeps the button tool tip in step with the new label text.
		setLabelText(section);
	}

	public void setLabelText(String text) {
		try {
			textField.refreshText(text);
			// This uses the same key, title and fallback rule as the constructor, so a changed
			// language is picked up on each call.
			String buttonTootTip = LanguageManager.getInstance().translate(
					strings[1], getTitle());
			if (buttonTootTip == null || buttonTootTip.trim().length() == 0) {
				buttonTootTip = strings[0];
			}
			button.setToolTipText(buttonTootTip);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The title is a fixed masked constant and does not change with setLabelText.
	 */
	public String getTitle() {
		return strings[2];
	}

	@Override
	protected void finalize() throws Throwable {
		// The superclass finalizer runs even if releasing the resources throws.
		try {
			releaseResources();
		} finally {
			super.finalize();
		}
	}

	protected void releaseResources() {
		try {
			// After this, the fields are null, so later layout or text updates throw and are
			// caught inside those methods.
			this.removeAll();
			textField = null;
			iconLabel = null;
			button = null;
		} catch (Exception e) {
			;
		}
	}

}
