/*
 * Shows a label-based button whose picture is cut from two sprite strips, choosing the frame from
 * the selected, enabled, hovered and pressed flags. The static accessors at the bottom let other
 * classes, such as the ButtonMouseListener3 attached in the constructor, set the hovered and
 * pressed flags. Those setters do not repaint, so refreshIcon must follow to show the change. The
 * label text is kept in a field and drawn by paint with a one-pixel shadow.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

// It is a special button, which consist of icon and text.
// It uses Image-Button-Sprites and renders text with a light gray shadow.

class ImageButton extends JLabel {
	private ImageIcon selectedIcon = null;
	/**
	 * Added to a fixed 20 px in paint, so the text starts 28 px from the left edge.
	 */
	private int textOffset = 8;

	private boolean selected = false;
	private ImageIcon selectedPressedIcon = null;
	private ImageIcon selectedHoveredIcon = null;
	private ImageIcon normalIcon = null;
	private ImageIcon pressedIcon = null;
	private ImageIcon hoveredIcon = null;
	private ImageIcon disabledIcon = null;
	private boolean pressed = false;
	private boolean hovered = false;
	private String text = null;
	private ActionListener listener = null;
	
	
	//=====================================================

	public ImageButton(URL normalImage, URL selectedImage, ImageIcon selectedIcon, ActionListener l) {
		// An exception anywhere here is printed and the rest of setup is skipped, so the button
		// may be left without icons or without its mouse listener.
		try {
			setOpaque(false);
			setBorder(null);
			setFont(Theme.buttonFont);
			listener = l;

			// Each strip holds five frames side by side, and integer division drops leftover
			// pixels; for example, a 250x40 strip gives 50x40 frames with frame 2 at x=100.
			BufferedImage image = null;
			image = ImageIO.read(selectedImage);
			if (image != null) {
				int height = image.getHeight();
				int width = image.getWidth() / 5;
				selectedPressedIcon = new ImageIcon(image.getSubimage(1*width, 0, width, height));
				selectedHoveredIcon = new ImageIcon(image.getSubimage(2*width, 0, width, height));
			}
			image = null;

			image = ImageIO.read(normalImage);
			if (image != null) {
				int height = image.getHeight();
				int width = image.getWidth() / 5;
				normalIcon = new ImageIcon(image.getSubimage(0*width, 0, width, height));
				pressedIcon = new ImageIcon(image.getSubimage(1*width, 0, width, height));
				hoveredIcon = new ImageIcon(image.getSubimage(2*width, 0, width, height));
				disabledIcon = new ImageIcon(image.getSubimage(3*width, 0, width, height));
			}
			image = null;

			// The resting selected icon comes from the caller, not from the strip.
			this.selectedIcon = selectedIcon;
			setIcon(normalIcon);

			addMouseListener(new ButtonMouseListener3(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
    //=======================================================

    @Override
    public JToolTip createToolTip() {
       // This switches the shared ToolTipManager, so it affects tool tips for every component, not
       // just this one.
       ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
       return super.createToolTip();
    }

    
	//=========================================
	// Make button selected (checked) or unselect
	
	public void setSelected(boolean value) {
		try {
			selected = value;
			updateIcon();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    
	//====================
	
	@Override
	public void setText(String value) {
		// The text is kept here instead of in JLabel, so JLabel draws no text and paint draws it
		// over the icon.
		text= value;
	}
	

	//==============================
	// Update icon, depending on selection state, hover state and pressed state
	
	private void updateIcon() {
		try {
			// Hovered wins over pressed, and a disabled button shows the same disabled frame from
			// the normal strip whether it is selected or not.
			if (selected) {
				if (isEnabled()) {
					if (hovered) {
						setIcon(selectedHoveredIcon);
					} else if (pressed) {
						setIcon(selectedPressedIcon);
					} else {
						super.setIcon(selectedIcon);
					}
				} else {
					setIcon(disabledIcon);
				}
			} else {
				if (isEnabled()) {
					if (hovered) {
						setIcon(hoveredIcon);
					} else if (pressed) {
						setIcon(pressedIcon);
					} else {
						super.setIcon(normalIcon);
					}
				} else {
					setIcon(disabledIcon);
				}
			}
			repaint();
		} catch (Exception ex) {
		}
	}

	
	//====================
	
	@Override
	public void paint(Graphics g) {
		try {
			Graphics2D g2d = (Graphics2D)g;
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
			g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);

			super.paint(g);
			FontMetrics fm = g.getFontMetrics();

			// The light gray copy is drawn first and the white copy one pixel to its left on top,
			// leaving a gray edge on the right; the baseline sits at 9 px plus the font ascent, so
			// an ascent of 12 gives y=21.
			if (text != null) {
				if (isEnabled()) {
					g.setColor(Color.lightGray);
					g.drawString(text, 20 + textOffset, 9 + fm.getAscent());
					g.setColor(Color.WHITE);
					g.drawString(text, 20 + textOffset - 1, 9 + fm.getAscent());
				} else {
					g.setColor(Theme.DISABLED_TEXT_COLOR);
					g.drawString(text, 20 + textOffset, 9 + fm.getAscent());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
	//====================
	// Release icons to save memory
	
	@Override
	protected void finalize() throws Throwable {
		try {
			releaseIcons();
		} finally {
			super.finalize();
		}
	}

	
	//===============
	
	protected void releaseIcons() {
		try {
			 // Dropping the references lets the images be garbage-collected; after this,
			 // updateIcon would show no icon.
			 selectedPressedIcon = null;
			 selectedHoveredIcon = null;
			 normalIcon = null;
			 pressedIcon = null;
			 hoveredIcon = null;
			 disabledIcon = null;
			 selectedIcon = null;
		} catch (Exception ex) {
		}
	}


	//===============
	// Accessors used by the mouse listener

	static boolean setHovered(ImageButton button, boolean value) {
		button.hovered = value;
		return value;
	}

	static void refreshIcon(ImageButton button) {
		button.updateIcon();
	}

	static ActionListener getListener(ImageButton button) {
		return button.listener;
	}

	static boolean isPressed(ImageButton button) {
		return button.pressed;
	}

	static boolean setPressed(ImageButton button, boolean value) {
		button.pressed = value;
		return value;
	}
}
