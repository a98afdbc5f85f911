/*
 * Builds a compound radio option from a radio button, an optional image label and a translatable
 * text pane, placed by hand with a null layout. init creates the children and wires mouse
 * listeners: hovering the button switches the parent's cursor, and clicking the image or the text
 * selects the button. resize then works out the panel size from the text metrics and places each
 * child. The shared size Dimension is both what resize produces and a record of the last size set
 * from outside, so setSize and setBounds feed their height into the next resize. changeLanguage
 * translates the text again and redoes the layout.
 */
package arel.ui;

import arel.LanguageListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class MessengerRadioPanel extends JPanel implements LanguageListener {
	
	/**
	 * Vertical placement of the radio button within the panel height; resize treats TOP and any
	 * value it does not recognise the same way.
	 */
	private int rdButtonAlignment = SwingConstants.TOP;
	/**
	 * Extra horizontal pixels between the image and the text, added only when an image is present.
	 */
	private int mIconTextGap = 0;
	private MessengerTextPane txtArea = null;
	private MessengerRadioButton rdButton = null;
	private MessengerImageLabel lblImage = null;
	/**
	 * Current panel size; resize rebuilds its width from 20 but uses its existing height as a
	 * floor.
	 */
	private Dimension size = new Dimension(20, 20);
	
	/**
	 * Component whose cursor changes on hover; when it is null, the cursor is never changed.
	 */
	private Component parent = null;

	public MessengerRadioPanel(final Component parent, final String[] texts, final String[] keys, final String[] defaults, final String language, final ImageIcon icon) {
		
		this.parent = parent;
		init(texts, keys, defaults, language, icon, null);
	}

	public MessengerRadioPanel(final Component parent, final String[] texts, final String[] keys, final String[] defaults, final String language, final ImageIcon icon, final ImageIcon disabledIcon) {
		
		this.parent = parent;
		init(texts, keys, defaults, language, icon, disabledIcon);
	}

	/**
	 * Listeners are attached and resize is called only after all children exist, because resize
	 * reads the sizes of lblImage and txtArea.
	 */
	private void init(final String[] texts, final String[] keys, final String[] defaults, final String language, final ImageIcon icon, final ImageIcon disabledIcon) {
		
		try {
			// Set Layout
			
			this.setLayout(null);
			// Not opaque, so the container behind shows through the gaps between children.
			this.setOpaque(false);
			// Add the radio button
			
			rdButton = new MessengerRadioButton();
			this.add(rdButton);

			if(icon != null) {
				// Add the icon
				
				lblImage = new MessengerImageLabel(icon);
				if(disabledIcon != null) {
					lblImage.setDisabledIcon(disabledIcon);
				}
				// The label takes the icon's natural pixel size, so resize can read it back
				// through getWidth and getHeight.
				final Dimension dime = new Dimension(icon.getIconWidth(), icon.getIconHeight());
				lblImage.setImageSize(dime);
				lblImage.setPreferredSize(dime);
				lblImage.setSize(dime);
				this.add(lblImage);
				// /Add the icon
			}
			// Add text area
			
			txtArea = new MessengerTextPane(texts, keys, defaults, language);
			txtArea.setOpaque(false);
			// The text cannot take focus or be edited, so clicking it only serves to select the
			// button.
			txtArea.setFocusable(false);
			txtArea.setEditable(false);
			this.add(txtArea);
			// Add mouse listener
			
			rdButton.addMouseListener(new MouseListener() {

				/* (non-Javadoc)
				 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
				 */
				public void mouseClicked(final MouseEvent e) {
					return;
				}

				/* (non-Javadoc)
				 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
				 */
				public void mouseEntered(final MouseEvent e) {
					onMouseEntered();
				}

				/* (non-Javadoc)
				 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
				 */
				public void mouseExited(final MouseEvent e) {
					onMouseExited();
				}

				/* (non-Javadoc)
				 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
				 */
				public void mousePressed(final MouseEvent e) {
					return;
				}

				/* (non-Javadoc)
				 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
				 */
				public void mouseReleased(final MouseEvent arg0) {
					// The point is relative to rdButton, so a release inside the button is
					// ignored, while pressing on the button and dragging off before release
					// selects it.
					onMouseReleased(arg0.getPoint());
				}
			});
			if(lblImage != null) {
				lblImage.addMouseListener(new MouseAdapter() {
					public void mouseClicked(final MouseEvent arg0) {
						// The point is converted into rdButton coordinates so the same contains
						// test applies; a click at the image's left edge maps to about x=22
						// relative to the button, beyond its width of 20, so the button is
						// selected.
						onMouseReleased(SwingUtilities.convertPoint(lblImage, arg0.getPoint(), rdButton));
					}
				});
			}
			txtArea.addMouseListener(new MouseAdapter() {
				public void mouseClicked(final MouseEvent arg0) {
					// Same conversion as for the image; the text always lies to the right of the
					// button, so its clicks select it.
					onMouseReleased(SwingUtilities.convertPoint(txtArea, arg0.getPoint(), rdButton));
				}
			});
			// Resize
			
			resize();
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * The hover cursor is shown only while the button is enabled, but the exit handler resets it
	 * unconditionally, so the cursor is restored even if the button was disabled while hovered.
	 */
	private void onMouseEntered() {
		try {
			if(!rdButton.isEnabled()) return;
			if(parent == null) return;
			parent.setCursor(Theme.HOVER_CURSOR);
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}

	private void onMouseExited() {
		try {
			if(parent == null) return;
			parent.setCursor(Theme.DEFAULT_CURSOR);
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * Selects the radio button unless the release happened on the button itself,
	 * which handles its own selection.
	 */
	private void onMouseReleased(final Point point) {
		
		try {
			// contains expects coordinates relative to rdButton, which is why the image and text
			// listeners convert their points first.
			if(!rdButton.isEnabled() || rdButton.contains(point))	return;
			// An already selected button is left alone, so clicking never deselects it.
			if(!rdButton.isSelected()) {
				rdButton.setSelected(true);
			}
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}

	// Called by MessengerRadioMouseAdapter, MessengerRadioMouseListener and MessengerRadioPanelMouseAdapter.
	void mouseClicked(final Point point) { onMouseReleased(point); }

	void mouseOver() { onMouseEntered(); }

	void mouseOut() { onMouseExited(); }

	/**
	 * Static counterparts of the package-private hover and click methods above, taking the panel
	 * as an argument.
	 */
	static void accessFinishSeek(MessengerRadioPanel panel, Point point) { panel.onMouseReleased(point); }

	static void accessShowHover(MessengerRadioPanel panel) { panel.onMouseEntered(); }

	static void accessHideHover(MessengerRadioPanel panel) { panel.onMouseExited(); }

	/**
	 * Change the size
	 */
	private void resize() {
		
		try {
			// Evaluate the size based on it's text area and image

			size.width = 20;
			if(lblImage != null) {
				// An image adds a flat 30 pixels of width whatever its real width, and raises the
				// height to the image height if it is taller.
				size.width += 30;
				if(lblImage.getHeight() > size.height) {
					size.height = lblImage.getHeight();
				}
			}
			final String txt = txtArea.getText();
			if(txt != null) {
				final FontMetrics metrics = txtArea.getFontMetrics(txtArea.getFont());

				// Get the width
				
				final int width = metrics.stringWidth(txt);

				// Extract the number of rows/lines.
				
				final int rows = Math.max(txtArea.getText().split("\n").length, 1);
				// One line uses the font's line height; several lines use 16 pixels each, so three
				// lines give 48.
				final int height = (rows == 1) ? metrics.getHeight() : 16 * rows;

				// Change accordingly
				
				txtArea.setSize(width, height);
				// Width adds the text width plus 10. E.g. with an icon and 100 px of text:
				// 20 + 30 + 100 + 10 = 160.
				size.width += width + 10;
				if(height > size.height) {
					// The 2-pixel margin is added only when the text is taller than the current
					// height; with height 20 and two lines (32), the panel becomes 34 high.
					size.height = height + 2;
				}
			}
			// size starts at 20x20 and is overwritten by setSize and setBounds. The width restarts
			// at 20 on every resize; the height keeps the last size applied to the panel.
			super.setSize(size);
			super.setPreferredSize(size);
			int pointX = 1;

			// Align the radio button
			
			switch(rdButtonAlignment) {
				// The button is 20x16. TOP puts it 5 pixels down, BOTTOM puts its top 18 pixels
				// above the bottom edge, and CENTER centres it, so a 34-high panel gets y=9.
				case SwingConstants.TOP:
				default:
					rdButton.setBounds(pointX, 5, 20, 16); 
					break;

				case SwingConstants.BOTTOM:
					rdButton.setBounds(pointX, size.height - 18, 20, 16); 
					break;

				case SwingConstants.CENTER:
					rdButton.setBounds(pointX, (size.height - 16)/2, 20, 16); 
			}
			// pointX becomes 23, leaving two pixels between the button's right edge at 21 and the
			// next child.
			pointX += 22;
			if(lblImage != null) {
				// The image and the text are each centred vertically on the panel height computed
				// above.
				lblImage.setBounds(pointX, (size.height - lblImage.getHeight())/2, lblImage.getWidth(), lblImage.getHeight());
				pointX += lblImage.getWidth() + mIconTextGap;
			}
			txtArea.setBounds(pointX, (size.height - txtArea.getHeight())/2, txtArea.getWidth(), txtArea.getHeight());
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}

	public MessengerTextPane getTextArea() {
		return txtArea;
	}

	public void setSelected(final boolean status) {
		rdButton.setSelected(status);
	}

	public boolean isSelected() {
		return rdButton.isSelected();
	}

	public MessengerRadioButton getRadioButton() {
		return rdButton;
	}
    /* (non-Javadoc)
     * @see arel.LanguageListener#changeLanguage(java.lang.String)
     */
    public void changeLanguage(String language) {
        try {
			if(txtArea != null) {
				txtArea.changeLanguage(language);
			}
			// resize runs after the translation because the new text width and line count change
			// the panel size.
			resize();
        } catch(Exception exp) {
            exp.printStackTrace();
        }
    }

	/**
	 * Passes the enabled state on to each child; onMouseEntered and onMouseReleased check
	 * rdButton.isEnabled, so a disabled panel neither shows the hover cursor nor selects on click.
	 */
	public void setEnabled(final boolean status) {
		
		try {
			super.setEnabled(status);
			if(lblImage != null) {
				lblImage.setEnabled(status);
			}
			rdButton.setEnabled(status);
			txtArea.setEnabled(status);
		} catch(Exception exp) {
			
		}
	}

	public void setSize(final int width, final int height)  {
		
		super.setSize(width, height);
		try {
			// Records the externally set size, so the next resize keeps this height as its minimum
			// and rebuilds the width.
			size.width = width;
			size.height = height;
		} catch(Exception exp) {
			
		}
	}

	public void setSize(final Dimension size) {
		
		super.setSize(size);
		try {
			this.size.width = size.width;
			this.size.height = size.height;
		} catch(Exception exp) {
			
		}
	}

	public void setBounds(final int x, final int y, final int width, final int height) {
		
		super.setBounds(x, y, width, height);
		try {
			size.width = width;
			size.height = height;
		} catch(Exception exp) {
			
		}
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable {
		
		try {
			close();	
		} finally {
			super.finalize();
		}
	}

	/**
	 * Clears the child references and the size holder; finalize calls it.
	 */
	protected void close() {
		try {
			txtArea = null;
			rdButton = null;
			lblImage = null;
			size = null;
		} catch(Exception exp) {
			
		}
	}
}
