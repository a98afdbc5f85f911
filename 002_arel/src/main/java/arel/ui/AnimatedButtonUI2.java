/*
 * Swing button UI delegate that paints each button state from a horizontal sprite sheet, picking
 * one frame from the button model's state and drawing the text over it. It holds two sheets: the
 * primary one, scaled to the button, is used while animation is enabled, and the alternate one,
 * drawn at its own size, is used otherwise. An icon label is added as a child in installDefaults
 * and kept visible only while the button is idle, so hovering, pressing, selecting or disabling
 * hides it and reveals the sprite frame. The image constructor is the one that fills in the frame
 * points, images and label that installDefaults and paint read.
 */
package arel.ui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

public class AnimatedButtonUI2 extends BasicButtonUI implements Theme {
	/**
	 * Returns a new delegate for each component, so no paint state is shared between buttons.
	 */
	public static ComponentUI createUI(JComponent component) {
		return new AnimatedButtonUI2(component);
	}

	/**
	 * Top-left corners of frames in the primary sheet; each is a multiple of frameWidth at y 0.
	 */
	protected Point normalPoint;
	protected Point rolloverPoint;
	protected Point pressedPoint;
	protected Point disabledPoint;
	protected Point selectedPoint;
	/**
	 * Same frame corners for the alternate sheet, as multiples of alternateFrameWidth.
	 */
	protected Point alternateNormalPoint;
	protected Point alternateRolloverPoint;
	protected Point alternatePressedPoint;
	protected Point alternateDisabledPoint;
	protected Point alternateSelectedPoint;
	private AbstractButton button = null;
	private BufferedImage image = null;
	private BufferedImage alternateImage = null;
	private ImageIcon icon = null;
	/**
	 * Extra horizontal pixels added to the text's x position in paint.
	 */
	private int textShiftOffset = 0;
	/**
	 * Mirrors whether animationLabel is visible, so paint only calls setVisible when the state
	 * actually changes.
	 */
	private boolean iconShown = false;
	private int frameWidth = 0;
	private int frameHeight = 0;
	private int alternateFrameWidth = 0;
	private int alternateFrameHeight = 0;
	private JLabel animationLabel = null;
	/**
	 * Chooses the sheet: true uses the primary sheet and the icon label, false uses the alternate
	 * sheet.
	 */
	private boolean animationEnabled = true;

	public AnimatedButtonUI2(JComponent component) {
	}

	public AnimatedButtonUI2(URL alternateImageUrl, URL imageUrl, ImageIcon icon) {
		try {
			// Starts on the alternate sheet; setAnimationEnabled(true) switches paint over to the
			// primary one.
			animationEnabled = false;
			// each sprite sheet holds five frames side by side
			this.image = ImageIO.read(imageUrl);
			this.frameHeight = this.image.getHeight();
			// Integer division drops leftover columns: a 503-pixel-wide sheet gives frames 100
			// wide.
			this.frameWidth = (this.image.getWidth() / 5);

			this.normalPoint = new Point(0, 0);
			this.rolloverPoint = new Point(this.frameWidth, 0);
			this.pressedPoint = new Point(2 * this.frameWidth, 0);
			this.disabledPoint = new Point(3 * this.frameWidth, 0);
			// Selected reuses the pressed frame, index 2.
			this.selectedPoint = new Point(2 * this.frameWidth, 0);

			this.alternateImage = ImageIO.read(alternateImageUrl);
			this.alternateFrameHeight = this.alternateImage.getHeight();
			this.alternateFrameWidth = (this.alternateImage.getWidth() / 5);

			this.alternateNormalPoint = new Point(0, 0);
			this.alternateRolloverPoint = new Point(this.alternateFrameWidth, 0);
			this.alternatePressedPoint = new Point(2 * this.alternateFrameWidth, 0);
			this.alternateDisabledPoint = new Point(3 * this.alternateFrameWidth, 0);
			this.alternateSelectedPoint = new Point(2 * this.alternateFrameWidth, 0);

			this.icon = icon;
			this.animationLabel = new ButtonTextLabel(this, this.icon);
			this.animationLabel.setBorder(null);
			this.animationLabel.setOpaque(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void installDefaults(AbstractButton button) {
		try {
			this.button = button;
			button.setRolloverEnabled(true);
			button.setFont(DEFAULT_FONT);
			button.setBorder(null);
			button.setBorderPainted(false);
			button.setBorder(null);
			button.setIconTextGap(0);
			button.setOpaque(false);
			button.setLayout(null);
			// The label's bounds are taken once from the button's size at install time; with a
			// null layout nothing resizes it later.
			button.add(this.animationLabel);
			this.animationLabel.setBounds(0, 0, button.getWidth(), button.getHeight());

			// The label was just added as a child, so the flag starts out as shown.
			this.iconShown = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void uninstallDefaults(AbstractButton button) {
		try {
			// A border is removed only if one is set, and any exception is swallowed.
			if (button.getBorder() != null)
				LookAndFeel.uninstallBorder(button);
		} catch (Exception e) {
		}
	}

	public void setTextShiftOffset(int offset) {
		this.textShiftOffset = offset;
	}

	@Override
	protected int getTextShiftOffset() {
		return this.textShiftOffset;
	}

	@Override
	public int getDefaultTextIconGap(AbstractButton button) {
		return 8;
	}

	public void setAnimationEnabled(boolean enabled) {
		try {
			this.animationEnabled = enabled;
			// Hiding the label here means that, once animation is re-enabled, the next idle paint
			// shows it again.
			if (!this.animationEnabled) {
				this.animationLabel.setVisible(false);
				this.iconShown = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void paint(Graphics graphics, JComponent component) {
		try {
			Graphics2D g2d = (Graphics2D) graphics;
			ButtonModel model = ((JButton) component).getModel();
			// Defaults to the normal frame, which is used when the model is null or the button is
			// idle with the label already shown.
			int x = this.normalPoint.x;
			int y = this.normalPoint.y;
			if (this.animationEnabled) {
				if (model != null) {
					if (model.isEnabled()) {
						if ((model.isPressed()) || (model.isArmed()) || (model.isRollover())
								|| (model.isSelected())) {
							if (this.iconShown) {
								this.animationLabel.setVisible(false);
								this.iconShown = false;
							}
							// Priority is pressed, then armed, then rollover, then selected; armed
							// and rollover share frame 1. With frameWidth 100, a pressed and
							// hovered button gets x 200.
							x = model.isPressed() ? this.pressedPoint.x
									: model.isArmed() ? this.rolloverPoint.x
											: (model.isRollover()) ? this.rolloverPoint.x
													: (model.isSelected()) ? this.selectedPoint.x : this.normalPoint.x;
									y = model.isPressed() ? this.pressedPoint.y
											: model.isArmed() ? this.rolloverPoint.y
													: (model.isRollover()) ? this.rolloverPoint.y
															: (model.isSelected()) ? this.selectedPoint.y : this.normalPoint.y;
						} else if (!this.iconShown) {
							// On returning to idle, the label is shown and this pass returns
							// early, so no frame or text is drawn until the next repaint.
							this.animationLabel.setVisible(true);
							this.iconShown = true;
							return;
						}
					} else {
						// A disabled button hides the label and uses frame 3.
						if (this.iconShown) {
							this.animationLabel.setVisible(false);

							this.iconShown = false;
						}
						x = this.disabledPoint.x;
						y = this.disabledPoint.y;
					}
				}
			} else if (model != null) {
				if (model.isEnabled()) {
					// Uses the same state priority on the alternate sheet; the icon label is never
					// touched in this branch.
					x = model.isPressed() ? this.alternatePressedPoint.x
							: model.isArmed() ? this.alternateRolloverPoint.x
									: (model.isRollover()) ? this.alternateRolloverPoint.x
											: (model.isSelected()) ? this.alternateSelectedPoint.x : this.alternateNormalPoint.x;
											y = model.isPressed() ? this.alternatePressedPoint.y
													: model.isArmed() ? this.alternateRolloverPoint.y
															: (model.isRollover()) ? this.alternateRolloverPoint.y
																	: (model.isSelected()) ? this.alternateSelectedPoint.y
																			: this.alternateNormalPoint.y;
				} else {
					x = this.alternateDisabledPoint.x;
					y = this.alternateDisabledPoint.y;
				}
			}
			if (this.animationEnabled) {
				if (this.image != null) {
					// The primary frame is stretched to fill the component's full bounds.
					BufferedImage frameImage = this.image.getSubimage(x, y, this.frameWidth, this.frameHeight);
					if (frameImage != null)
						g2d.drawImage(frameImage, 0, 0, component.getWidth(), component.getHeight(), null);
				}
			} else if (this.alternateImage != null) {
				// The alternate frame is drawn at its natural size at the origin.
				BufferedImage frameImage = this.alternateImage.getSubimage(x, y, this.alternateFrameWidth, this.alternateFrameHeight);
				if (frameImage != null)
					g2d.drawImage(frameImage, 0, 0, null);
			}
			FontMetrics metrics = graphics.getFontMetrics();
			String text = ((JButton) component).getText();
			if (text != null)
				if ((model != null) && (model.isEnabled())) {
					// Draws a shadow: light gray at x 20 plus the offset, then the foreground one
					// pixel to the left. With offset 0 and ascent 12, gray lands at (20,21) and
					// the foreground at (19,21).
					graphics.setColor(Color.lightGray);
					graphics.drawString(text, (20 + this.textShiftOffset), (9 + metrics.getAscent()));
					graphics.setColor(((JButton) component).getForeground());
					graphics.drawString(text, (20 + this.textShiftOffset - 1), (9 + metrics.getAscent()));
				} else {
					// Disabled text is drawn once, with no shadow.
					graphics.setColor(DISABLED_TEXT_COLOR);
					graphics.drawString(text, (20 + this.textShiftOffset), (9 + metrics.getAscent()));
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// releaseResources still runs if an exception occurs, because super.finalize sits in
			// the finally block.
			releaseResources();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Uninstalls from the button, then drops every reference; a second call skips
	 * uninstallDefaults because button is already null.
	 */
	protected void releaseResources() {
		try {
			if (this.button != null)
				uninstallDefaults(this.button);
			this.button = null;
			this.normalPoint = null;
			this.rolloverPoint = null;
			this.pressedPoint = null;
			this.disabledPoint = null;
			this.selectedPoint = null;
			this.alternateNormalPoint = null;
			this.alternateRolloverPoint = null;
			this.alternatePressedPoint = null;
			this.alternateDisabledPoint = null;
			this.alternateSelectedPoint = null;
			this.image = null;
			this.alternateImage = null;
			this.icon = null;
			this.animationLabel = null;
		} catch (Exception e) {
		}
	}

	/**
	 * Static accessors that let other classes in the package read the private button and offset.
	 */
	static AbstractButton buttonOf(AnimatedButtonUI2 ui) {
		return ui.button;
	}

	static int textShiftOffsetOf(AnimatedButtonUI2 ui) {
		return ui.textShiftOffset;
	}

}
