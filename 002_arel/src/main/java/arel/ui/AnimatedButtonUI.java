package arel.ui;

import arel.ImageResources;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class AnimatedButtonUI extends BasicButtonUI implements Theme {
	/** The normal state. */
	protected final short stateNormal = 0;

	/** The rollover state. */
	protected final short stateRollover = 1;

	/** The pressed state. */
	protected final short statePressed = 2;

	/** The disabled state. */
	protected final short stateDisabled = 3;

	/** The image state. */
	private short imageState = stateRollover;
	
	/**
	 * Sets the text color.
	 *
	 * @param color the new text color
	 */
	public void setTextColor(
			final Color color) {
		try {
			AnimatedButtonUI.this.textColorSet = true;
			AnimatedButtonUI.this.textColor = color;
		} catch (final Exception ignore) { 
		}
	}

	/** The button height. */
	protected int buttonHeight = 21;// default all buttons are 21 pixels high

	/** The button width. */
	protected int buttonWidth = 90; // default width is 90 pixels


	/** The animated button background image. */
	private Image backgroundImage = null;

	/** True if there is a background image. */
	private boolean hasBackground = false;

	/** The text color set. */
	private boolean textColorSet = false;
	
	/** The text color */
	private Color textColor = null;
	
	/** The disabled text color */
	private Color disabledTextColor = defaultTextColor;
	
	/**
	 * Sets the disabled text color.
	 *
	 * @param color the new disabled text color
	 */
	public void setDisabledTextColor(
			final Color color) {
		AnimatedButtonUI.this.disabledTextColor = color;
	}
	
	/**
	 * Instantiates a new animated button ui.
	 *
	 * @param c the component whose preferred width selects the image size
	 */
	public AnimatedButtonUI(final JComponent c) {
		try {
			int width = c.getPreferredSize().width;
			if ( width <= 80) {
				this.imageState = stateNormal;
			} else if (width <= 90) {
				this.imageState = stateRollover;
			} else {
				this.imageState = statePressed;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The normal image. */
	private Image normalImage = null;

	/** The over image. */
	private Image rolloverImage = null;

	/** The pressed image. */
	private Image pressedImage = null;

	/** The disabled image. */
	private Image disabledImage = null;

	/** The selected image. */
	private Image selectedImage = null;
	
	/** The selected rollover image. */
	private Image selectedRolloverImage = null;
	
	/**
	 * Instantiates a new animated button ui from a single image strip.
	 * 
	 * @param backgroundPanel the component (not used)
	 * @param singleImage the image strip
	 * @param width the width
	 * @param height the height
	 * @param normalX the normal x
	 * @param overX the over x
	 * @param pressedX the pressed x
	 * @param disabledX the disabled x
	 * @param selectedX the selected x
	 */
	public AnimatedButtonUI(
			final JComponent backgroundPanel,
			final URL singleImage,
			final int width, 
			final int height, 
			final int normalX, 
			final int overX, 
			final int pressedX, 
			final int disabledX, 
			final int selectedX) {
		try {
			this.imageState = stateDisabled;
			final BufferedImage img = ImageIO.read(singleImage);
			if (img != null) {
				AnimatedButtonUI.this.normalImage = img.getSubimage(normalX, 0, width, height);
				AnimatedButtonUI.this.rolloverImage = img.getSubimage(overX, 0, width, height);
				AnimatedButtonUI.this.pressedImage = img.getSubimage(pressedX, 0, width, height);
				AnimatedButtonUI.this.disabledImage  = img.getSubimage(disabledX, 0, width, height);
				AnimatedButtonUI.this.selectedImage  = img.getSubimage(selectedX, 0, width, height);
			}
			this.buttonHeight = height;
			this.buttonWidth = width;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Instantiates a new animated button ui.
	 *
	 * @param singleImage the single image
	 * @param width the width
	 * @param height the height
	 * @param normalX the normal x
	 * @param overX the over x
	 * @param pressedX the pressed x
	 * @param disabledX the disabled x
	 * @param selectedX the selected x
	 */
	public AnimatedButtonUI(
			final URL singleImage,
			final int width, 
			final int height, 
			final int normalX, 
			final int overX, 
			final int pressedX, 
			final int disabledX, 
			final int selectedX) {
		try {
			this.imageState = stateDisabled;

			final BufferedImage img = ImageIO.read(singleImage);
			if (img != null) {
				AnimatedButtonUI.this.normalImage = img.getSubimage(normalX, 0, width, height);
				AnimatedButtonUI.this.rolloverImage = img.getSubimage(overX, 0, width, height);
				AnimatedButtonUI.this.pressedImage = img.getSubimage(pressedX, 0, width, height);
				AnimatedButtonUI.this.disabledImage  = img.getSubimage(disabledX, 0, width, height);
				AnimatedButtonUI.this.selectedImage  = img.getSubimage(selectedX, 0, width, height);
			}
			this.buttonHeight = height;
			this.buttonWidth = width;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Instantiates a new animated button ui with a selected rollover image.
	 *
	 * @param singleImage the image strip
	 * @param width the width
	 * @param height the height
	 * @param normalX the normal x
	 * @param overX the over x
	 * @param selectedX the selected x
	 * @param selectedOverX the selected rollover x
	 * @param pressedX the pressed x
	 * @param disabledX the disabled x
	 */
	public AnimatedButtonUI(
			final URL singleImage, 
			final int width, 
			final int height, 
			final int normalX, 
			final int overX, 
			final int selectedX,
			final int selectedOverX,
			final int pressedX, 
			final int disabledX) {
		try {
			this.imageState = stateDisabled;

			final BufferedImage img = ImageIO.read(singleImage);
			if (img != null) {
				AnimatedButtonUI.this.normalImage = img.getSubimage(normalX, 0, width, height);
				AnimatedButtonUI.this.rolloverImage = img.getSubimage(overX, 0, width, height);
				AnimatedButtonUI.this.pressedImage = img.getSubimage(pressedX, 0, width, height);
				AnimatedButtonUI.this.disabledImage  = img.getSubimage(disabledX, 0, width, height);
				AnimatedButtonUI.this.selectedImage  = img.getSubimage(selectedX, 0, width, height);
				AnimatedButtonUI.this.selectedRolloverImage  = img.getSubimage(selectedOverX, 0, width, height);
			}
			this.buttonHeight = height;
			this.buttonWidth = width;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Instantiates a new animated button ui from an image strip of five equal frames.
	 *
	 * @param singleImage the image strip
	 */
	public AnimatedButtonUI(
			final URL singleImage) {
		try {
			this.imageState = stateDisabled;
			final BufferedImage img = ImageIO.read(singleImage);
			if (img != null) {
				AnimatedButtonUI.this.buttonWidth = img.getWidth()/5;
				AnimatedButtonUI.this.buttonHeight = img.getHeight();
				AnimatedButtonUI.this.normalImage = img.getSubimage(0, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.rolloverImage = img.getSubimage(this.buttonWidth, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.pressedImage = img.getSubimage(this.buttonWidth*2, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.disabledImage  = img.getSubimage(this.buttonWidth*3, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.selectedImage  = img.getSubimage(this.buttonWidth*4, 0, this.buttonWidth, this.buttonHeight);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The text shift offset. */
	private int textShiftOffset = 0;

	/**
	 * Create ui.
	 *
	 * @param c the component
	 * @return the UI
	 */
	public static ComponentUI createUI(
			final JComponent c) {
		return new AnimatedButtonUI(c);
	}

	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicButtonUI#installDefaults(javax.swing.AbstractButton)
	 */
	protected void installDefaults(final AbstractButton b) {
		try {
			b.setRolloverEnabled(true);
			b.setFont(buttonFont);
			b.setBorder(null);
			b.setBorderPainted(false);
			b.setIconTextGap(6);
			b.setOpaque(false);
			startImageLoad();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Start image load.
	 */
	protected void startImageLoad() {
		try {
			java.awt.EventQueue.invokeLater(
					new ImageLoadTask(this)
			);
		} catch (Exception exc) {
		}
	}
	protected void onImagesLoaded() { }
	
	/**
	 * Load small images.
	 */
	protected void loadSmallImages() {
		try {
			this.buttonHeight = 21;// default all buttons are 21 pixels high
			this.buttonWidth = 80; // small buttons are 80
            BufferedImage img = ImageIO.read(
					ImageResources.getUrl(
							ImageResources.SMALL_BUTTON_ICONS
					)
			);
			if (img != null) {
				AnimatedButtonUI.this.normalImage = img.getSubimage(0, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.rolloverImage = img.getSubimage(80, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.pressedImage = img.getSubimage(80*2, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.disabledImage  = img.getSubimage(80*3, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.selectedImage  = img.getSubimage(80*4, 0, this.buttonWidth, this.buttonHeight);
			}
			img = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Load medium images.
	 */
	protected void loadMediumImages() {
		try {
			this.buttonHeight = 21;// default all buttons are 21 pixels high
			this.buttonWidth = 90; // medium buttons are 90
			BufferedImage img = ImageIO.read(
					ImageResources.getUrl(
							ImageResources.MEDIUM_BUTTON_ICONS
					)
			);
			if ( img != null) {
				AnimatedButtonUI.this.normalImage = img.getSubimage(0, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.rolloverImage = img.getSubimage(90, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.pressedImage = img.getSubimage(90*2, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.disabledImage  = img.getSubimage(90*3, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.selectedImage  = img.getSubimage(90*4, 0, this.buttonWidth, this.buttonHeight);
			}
			img = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Load large images.
	 */
	protected void loadLargeImages() {
		try {
			this.buttonHeight = 21;// default all buttons are 21 pixels high
			this.buttonWidth = 135; // large buttons are 135
			BufferedImage	img = ImageIO.read(
					ImageResources.getUrl(
							ImageResources.LARGE_BUTTON_ICONS
					)
			);
			if ( img != null) {
				AnimatedButtonUI.this.normalImage = img.getSubimage(0, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.rolloverImage = img.getSubimage(135, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.pressedImage = img.getSubimage(135*2, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.disabledImage  = img.getSubimage(135*3, 0, this.buttonWidth, this.buttonHeight);
				AnimatedButtonUI.this.selectedImage  = img.getSubimage(135*4, 0, this.buttonWidth, this.buttonHeight);
			}
			img = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Uninstall defaults.
	 *
	 * @param b the button
	 */
	protected void uninstallDefaults(final AbstractButton b) {
		super.uninstallDefaults(b);
	}
    
    protected int getTextShiftOffset() {
        return textShiftOffset;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.plaf.basic.BasicButtonUI#paintText(
     * java.awt.Graphics, javax.swing.AbstractButton, 
     * java.awt.Rectangle, java.lang.String)
     */
    protected void paintText(
            final Graphics g, final AbstractButton b, 
            final Rectangle textRect, final String text) {
        try {
            final ButtonModel model = b.getModel();
            final FontMetrics fm = g.getFontMetrics();
            final int index = b.getDisplayedMnemonicIndex();
            final int offset = getTextShiftOffset();
            if ( model.isEnabled()) {
                if ((textColorSet)&&(textColor != null)) {
                	g.setColor(this.textColor);
                    BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, index,
                            textRect.x + offset, textRect.y + fm.getAscent());
                }
                g.setColor(b.getForeground());
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, index,
                        textRect.x + offset - 1, textRect.y + fm.getAscent());
            } else {
            	g.setColor(this.disabledTextColor);
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, index,
                        textRect.x + offset - 1, textRect.y + fm.getAscent());
            } 
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicButtonUI#getDefaultTextIconGap(javax.swing.AbstractButton)
	 */
	public int getDefaultTextIconGap(AbstractButton b) {
		return 8;
	}

	/* (non-Javadoc)
	 * @see javax.swing.plaf.ComponentUI#paint(java.awt.Graphics, javax.swing.JComponent)
	 */
	public void paint(
			Graphics g,
			JComponent c) {
		try {
			final Graphics2D g2 = (Graphics2D) g;
			ButtonModel model = null;
			if (c instanceof JToggleButton) {
				model = ((JToggleButton)c).getModel();
			} else {
				model = ((JButton)c).getModel();
			}
			if (this.hasBackground) {
				if (this.backgroundImage != null) {
					g2.drawImage(this.backgroundImage, 0, 0, c.getWidth(), c.getHeight(), null);
				}
			} else {
				if (model != null) {
					if (!model.isEnabled()) {
						if (this.disabledImage != null) {
							g2.drawImage(this.disabledImage, 0, 0, c.getWidth(), c.getHeight(), null);
						}
					} else if (model.isPressed() ) {
						if (this.pressedImage != null) {
							g2.drawImage(this.pressedImage, 0, 0, c.getWidth(), c.getHeight(), null);
						}
					} else if (model.isArmed() || (model.isRollover())) {
						if (model.isSelected() && this.selectedRolloverImage != null) {
							g2.drawImage(this.selectedRolloverImage, 0, 0, c.getWidth(), c.getHeight(), null);
						} else {
							if (this.rolloverImage != null) {
								g2.drawImage(this.rolloverImage, 0, 0, c.getWidth(), c.getHeight(), null);
							}
						}
					} else if (model.isSelected()) {
						if (this.selectedImage != null) {
							g2.drawImage(this.selectedImage, 0, 0, c.getWidth(), c.getHeight(), null);
						}
					} else {
						if (this.normalImage != null) {
							g2.drawImage(this.normalImage, 0, 0, c.getWidth(), c.getHeight(), null);
						}
					}
				}
			}
			super.paint(g, c);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Releases the images before the UI is collected.
	 * 
	 * @see java.lang.Object#finalize()
	 */
    protected void finalize() throws Throwable {
		try {
			this.releaseImages();
		} finally {
	        super.finalize();
		}
    }
    
    /**
     * Release images.
     */
    protected void releaseImages() {
    	try {
	    	this.normalImage = null;
			this.rolloverImage = null;
			this.pressedImage = null;
			this.disabledImage = null;
			this.selectedImage = null;
			this.backgroundImage = null;
			this.textColor = null;
    	} catch (Exception exc) { 
    	}
    }

	static short getImageState(AnimatedButtonUI ui) {
		return ui.imageState;
	}
}
