/*
 * Swing panel look that paints a stack of bitmaps. A shared background is stretched to the panel
 * size. A per-instance overlay is centered on top of it. A top-edge decoration is chosen by the
 * AppConfig2 flags, and an optional image is drawn in the bottom-right corner. The shared images
 * are loaded once by the static block and the overlay by each constructor. Errors from loading and
 * painting are caught and ignored.
 */
package arel.ui;

import arel.AppConfig2;
import arel.ImageResources;
import arel.SeeUApplication;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

public class ImageBackgroundPanelUI extends BasicPanelUI {
	/**
	 * Shared by every instance and loaded in the static block; it is stretched over the whole
	 * component on every paint.
	 */
	private static Image backgroundImage = null;
	private static Image rightImage = null;
	private static Image topRightImage = null;
	private static Image rightHoverImage = null;
	private static Image cornerHoverImage = null;
	private static Image leftImage = null;
	private static Image cornerImage = null;
	/**
	 * Per-instance copy of the overlay resource, drawn centered; it is null if loading failed or
	 * after clearOverlay.
	 */
	private BufferedImage overlayImage;
	/**
	 * Overlay width and height in pixels; they stay 0 when loading fails.
	 */
	private int imageWidth;
	private int imageHeight;
	/**
	 * Top-left corner of the centered overlay; it is -1 until the first paint recomputes it.
	 */
	private int imageX;
	private int imageY;
	/**
	 * Gates the bottom-right corner image; true by default and read on each paint.
	 */
	private boolean cornerVisible;

	/**
	 * Swing's factory hook hands back a RoundRectPanelUI for the component, not an instance of
	 * this class.
	 */
	public static ComponentUI createUI(JComponent component) {
		return new RoundRectPanelUI(component);
	}

	/**
	 * Builds the same state as the one-argument constructor.
	 */
	public ImageBackgroundPanelUI(JComponent component, short s) {
		overlayImage = null;
		imageWidth = 0;
		imageHeight = 0;
		imageX = -1;
		imageY = -1;
		cornerVisible = true;
		try {
			// Fields are given defaults first, so a failed load leaves a null overlay and a size
			// of 0 rather than partial values.
			Image image = ImageResources.loadImage(ImageResources.overlayImageResource);
			// Copies the image into an RGB BufferedImage (type 1) of the same size; a width or
			// height of 0 or less makes the BufferedImage constructor throw, and the catch absorbs
			// it.
			overlayImage = new BufferedImage(image.getWidth(null), image.getHeight(null), 1);
			overlayImage.getGraphics().drawImage(image, 0, 0, null);
			imageWidth = image.getWidth(null);
			imageHeight = image.getHeight(null);
			Object obj = null;
		} catch (Exception exception1) {
		}
	}

	public ImageBackgroundPanelUI(JComponent component) {
		overlayImage = null;
		imageWidth = 0;
		imageHeight = 0;
		imageX = -1;
		imageY = -1;
		cornerVisible = true;
		try {
			Image image = ImageResources.loadImage(ImageResources.overlayImageResource);
			overlayImage = new BufferedImage(image.getWidth(null), image.getHeight(null), 1);
			overlayImage.getGraphics().drawImage(image, 0, 0, null);
			imageWidth = image.getWidth(null);
			imageHeight = image.getHeight(null);
			Object obj = null;
		} catch (Exception exception1) {
		}
	}

	public void clearOverlay() {
		try {
			overlayImage = null;
		} catch (Exception exception) {
		}
	}

	@Override
	protected void installDefaults(JPanel jpanel) {
		super.installDefaults(jpanel);
		try {
			// Non-opaque, so Swing does not fill the area behind the painted images.
			jpanel.setOpaque(false);
			jpanel.setBorder(null);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * The new value takes effect on the next paint; nothing is repainted here.
	 */
	public void setCornerVisible(boolean flag) {
		cornerVisible = flag;
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		int stateFlag = RDialog.sStateFlag;
		try {
			Graphics2D g2 = (Graphics2D) g;
			// The hints stay set on the passed Graphics after painting; only the color is
			// restored.
			g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_RENDERING, java.awt.RenderingHints.VALUE_RENDER_QUALITY);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION,
					java.awt.RenderingHints.VALUE_INTERPOLATION_BICUBIC);
			Color oldColor = g2.getColor();
			int w = c.getWidth();
			int h = c.getHeight();
			g2.drawImage(ImageBackgroundPanelUI.backgroundImage, 0, 0, w, h, null);
			// Centers the overlay: a 400 by 300 panel with a 100 by 60 overlay gives imageX 150
			// and imageY 120.
			imageX = (w - imageWidth) / 2;
			imageY = (h - imageHeight) / 2;
			g2.drawImage(overlayImage, imageX, imageY, null);
			boolean upwardImageCheck = AppConfig2.useTopRightImage;
			topRight: {
				// With RDialog.sStateFlag at 0, useTopRightImage draws the top-right image 2 px
				// from the right edge plus the left image at x 2 and skips the other cases.
				// Otherwise useRightHoverImage draws the hover image with the same offsets.
				// Failing both, the plain right image is drawn 4 px from the right edge.
				if (stateFlag == 0) {
					if (upwardImageCheck) {
						g2.drawImage(ImageBackgroundPanelUI.topRightImage,
								w - ImageBackgroundPanelUI.topRightImage.getWidth(null) - 2, 0,
								ImageBackgroundPanelUI.topRightImage.getWidth(null),
								ImageBackgroundPanelUI.topRightImage.getHeight(null), null);
						g2.drawImage(ImageBackgroundPanelUI.leftImage, 2, 0,
								ImageBackgroundPanelUI.leftImage.getWidth(null),
								ImageBackgroundPanelUI.leftImage.getHeight(null), null);
						if (stateFlag == 0) {
							break topRight;
						}
					}
					upwardImageCheck = AppConfig2.useRightHoverImage;
				}
				if (stateFlag == 0) {
					if (upwardImageCheck) {
						g2.drawImage(ImageBackgroundPanelUI.rightHoverImage,
								w - ImageBackgroundPanelUI.rightHoverImage.getWidth(null) - 2, 0,
								ImageBackgroundPanelUI.rightHoverImage.getWidth(null),
								ImageBackgroundPanelUI.rightHoverImage.getHeight(null), null);
						g2.drawImage(ImageBackgroundPanelUI.leftImage, 2, 0,
								ImageBackgroundPanelUI.leftImage.getWidth(null),
								ImageBackgroundPanelUI.leftImage.getHeight(null), null);
						if (stateFlag != 0) {
							g2.drawImage(ImageBackgroundPanelUI.rightImage,
									w - ImageBackgroundPanelUI.rightImage.getWidth(null) - 4, 0,
									ImageBackgroundPanelUI.rightImage.getWidth(null),
									ImageBackgroundPanelUI.rightImage.getHeight(null), null);
						}
					} else {
						g2.drawImage(ImageBackgroundPanelUI.rightImage,
								w - ImageBackgroundPanelUI.rightImage.getWidth(null) - 4, 0,
								ImageBackgroundPanelUI.rightImage.getWidth(null),
								ImageBackgroundPanelUI.rightImage.getHeight(null), null);
					}
				}
			}
			// the corner image is drawn only while the application flag is below 1
			int cornerCheck = (cornerVisible ? 1 : 0);
			corner: {
				// When cornerVisible is false the corner is skipped; otherwise cornerCheck takes
				// the value of SeeUApplication.sStateFlag.
				if (stateFlag == 0) {
					if (cornerCheck == 0) {
						break corner;
					}
					cornerCheck = SeeUApplication.sStateFlag;
				}
				if (cornerCheck < 1 && ImageBackgroundPanelUI.cornerImage != null) {
					// Places the corner 2 px in from the bottom-right: a 400 by 300 panel and a 20
					// by 20 image give 378, 278.
					int cornerX = w - (ImageBackgroundPanelUI.cornerImage.getWidth(null) + 2);
					int cornerY = h - (ImageBackgroundPanelUI.cornerImage.getHeight(null) + 2);
					g2.drawImage(ImageBackgroundPanelUI.cornerImage, cornerX, cornerY, null);
				}
			}
			g2.setColor(oldColor);
		} catch (Exception exception1) {
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Drops the overlay reference before the superclass finalizer runs.
			clearOverlay();
		} finally {
			super.finalize();
		}
	}

	static {
		// Images load in a fixed order; an exception stops the sequence, so every image after the
		// failing one stays null.
		backgroundImage = null;
		rightImage = null;
		topRightImage = null;
		rightHoverImage = null;
		cornerHoverImage = null;
		leftImage = null;
		cornerImage = null;
		try {
			rightImage = ImageResources.loadImage(ImageResources.rightImageResource);
			topRightImage = ImageResources.loadImage(ImageResources.topRightImageResource);
			rightHoverImage = ImageResources.loadImage(ImageResources.rightHoverImageResource);
			leftImage = ImageResources.loadImage(ImageResources.leftImageResource);
			backgroundImage = ImageResources.loadImage(ImageResources.backgroundImageResource);
			cornerImage = ImageResources.loadImage(ImageResources.cornerImageResource);
		} catch (Exception exception) {
		}
	}
}
