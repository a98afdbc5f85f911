/*
 * A label that acts as a button by swapping icons cut from horizontal image strips and painting
 * its own text over the icon. Mouse input reaches it through ButtonMouseHandler, which gets this
 * instance and uses the static accessors at the end to set the pressed and rollover flags and
 * refresh the icon. setAnimatedState switches between the plain and animated icon sets. updateIcon
 * applies the rule that picks one icon from the enabled, pressed, rollover and animated states.
 */
package arel.ui;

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

/**
 * This class LABEL implements a button with animated's image. Change the
 * <code>setAnimatedState</code> state, and the button change their icon, giving
 * an animated effect Extends JLABEL
 *
 */
public class RAnimatedButton extends JLabel {

	/**
	 * Idle icon for the animated state. It is supplied by the caller and not cut from a strip.
	 */
	private ImageIcon mAnimatedImage = null;
	/**
	 * Extra vertical offset added to the text baseline in paint.
	 */
	private int textOffset = 4;
	private ActionListener mActionListener = null;
	private boolean mIsAnimated = false;
	/**
	 * Frames cut from the strips in the constructor. Any that stay null leave the label with no
	 * icon in that state.
	 */
	private ImageIcon mAnimatedOverImage = null, mAnimatedPressedImage = null, mPlainImage = null, mPlainOverImage = null, mPlainPressedImage = null, mPlainDisabledImage = null;
	private boolean isRollover = false;
	private boolean isPressed = false;
	/**
	 * Holds the button text apart from JLabel's own text, so the label itself draws only the icon
	 * and paint draws this string.
	 */
	private String text = null;


	public RAnimatedButton(URL _plainImageSource, URL _animatedImageSource, ImageIcon _animatedImageSplashingSource, ActionListener actionListener) {
		super();
		try {
			setOpaque(false);
			setBorder(null);
			setFont(Theme.DEFAULT_FONT);

			this.mActionListener = actionListener;

			// Each strip is read as five frames of equal width. Integer division drops the
			// remainder, so a 503-pixel strip gives 100-pixel frames. The animated strip supplies
			// frames 1 and 2 (over and pressed).
			BufferedImage tempAnimatedImage = ImageIO.read(_animatedImageSource);
			if (tempAnimatedImage != null) {
				int h = tempAnimatedImage.getHeight();
				int w = (int) (tempAnimatedImage.getWidth() / 5);
				mAnimatedOverImage = new ImageIcon(tempAnimatedImage.getSubimage(w, 0, w, h));
				mAnimatedPressedImage = new ImageIcon(tempAnimatedImage.getSubimage(w * 2, 0, w, h));
				tempAnimatedImage = null;
			}

			// The plain strip supplies frames 0 to 3: normal, over, pressed and disabled.
			BufferedImage tempPlainImage = ImageIO.read(_plainImageSource);
			if (tempPlainImage != null) {
				int h = tempPlainImage.getHeight();
				int w = (int) (tempPlainImage.getWidth() / 5);
				mPlainImage = new ImageIcon(tempPlainImage.getSubimage(0, 0, w, h));
				mPlainOverImage = new ImageIcon(tempPlainImage.getSubimage(w, 0, w, h));
				mPlainPressedImage = new ImageIcon(tempPlainImage.getSubimage(w * 2, 0, w, h));
				mPlainDisabledImage = new ImageIcon(tempPlainImage.getSubimage(w * 3, 0, w, h));
				tempPlainImage = null;
			}

			mAnimatedImage = _animatedImageSplashingSource;
			setIcon(mPlainImage);

			addMouseListener(new ButtonMouseHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Enables lightweight popups before creating the tooltip.
	 */
	public JToolTip createToolTip() {
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}

	/**
	 * Change the state, insert, or out,setting a correspondig icon
	 *
	 * @param _state whether the button shows its animated images
	 */
	public void setAnimatedState(boolean _state) {
		try {
			mIsAnimated = _state;
			updateIcon();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the text without calling the JLabel version, so layout and preferred size never see
	 * it; paint draws it instead.
	 */
	@Override
	public void setText(String text) {
		this.text = text;
	}

	// Update imagem of the Button, according state.
	private void updateIcon() {
		try {
			if (mIsAnimated) {
				if (isEnabled()) {
					if (isPressed) {
						setIcon(mAnimatedPressedImage);
					} else if (isRollover) {
						setIcon(mAnimatedOverImage);
					} else {
						setIcon(mAnimatedImage);
					}
				} else {
					setIcon(mPlainDisabledImage);
				}
			} else {
				if (isEnabled()) {
					if (isPressed) {
						setIcon(mPlainPressedImage);
					} else if (isRollover) {
						setIcon(mPlainOverImage);
					} else {
						setIcon(mPlainImage);
					}
				} else {
					setIcon(mPlainDisabledImage);
				}
			}

			repaint();
		} catch (Exception e) {
		}
	}

	// Overriden for paint the text on the Button
	public void paint(Graphics g) {
		try {
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
			g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);

			super.paint(g);
			FontMetrics fm = g.getFontMetrics();
			if (text != null) {
				int w = fm.stringWidth(text);
				// Centres the text within the width after a 20-pixel left margin and 2 on the
				// right. Example: width 120 and text 60 give 20 + (120 - 22 - 60) / 2 = 39.
				int x = 20 + (getWidth() - 22 - w) / 2;

				//-- Desenha o nome do botão.
				if (isEnabled()) {
					g.setColor(Color.lightGray);
					g.drawString(text, x, textOffset + 11 + fm.getAscent());
					g.setColor(Color.WHITE);
					// White drawn one pixel left of the gray copy, so the gray shows as a shadow
					// on the right.
					g.drawString(text, x - 1, textOffset + 11 + fm.getAscent());
				} else {
					g.setColor(Theme.DISABLED_TEXT_COLOR);
					g.drawString(text, x, textOffset + 11 + fm.getAscent());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Drops the icon references. The current icon stays set on the label until updateIcon runs
	 * again.
	 */
	protected void close() {
		try {
			mAnimatedOverImage = null;
			mAnimatedPressedImage = null;
			mPlainImage = null;
			mPlainOverImage = null;
			mPlainPressedImage = null;
			mPlainDisabledImage = null;
			mAnimatedImage = null;
		} catch (Exception e) {
		}
	}

	// Accessors used by ButtonMouseHandler.
	static boolean setPressed(RAnimatedButton button, boolean isPressed) {
		// Only changes the flag. refreshIcon must follow for the new state to show. Returns the
		// value passed in.
		button.isPressed = isPressed;
		return isPressed;
	}

	static void refreshIcon(RAnimatedButton button) {
		button.updateIcon();
	}

	static ActionListener getActionListener(RAnimatedButton button) {
		return button.mActionListener;
	}

	static boolean isRollover(RAnimatedButton button) {
		return button.isRollover;
	}

	/**
	 * Same contract as setPressed, for the rollover flag.
	 */
	static boolean setRollover(RAnimatedButton button, boolean isRollover) {
		button.isRollover = isRollover;
		return isRollover;
	}

}
