/*
 * Paints a Swing scroll bar whose thumb comes either from a sheet of state images or, in flat mode
 * or when the sheet can't be read, from rounded rectangles and gradients built from a palette.
 * installUI repeats the base installation steps, fixes the thickness, loads the images or the
 * palette, sets the bar background and attaches two extra mouse listeners; uninstallUI and
 * releaseResources undo this. paint draws the track, then the thumb. The thumb painters choose
 * normal, hover, pressed or disabled art from the hovered and pressed flags, and both orientations
 * share the same cached gradient fields.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Implementation of BasicScrollBarUI that paints the thumb from images or gradients.
 */
public class ThinScrollBarUI extends BasicScrollBarUI implements LayoutManager, SwingConstants {
	/** thickness of the scrollbar */
	private int thickness = 17;
	/** Minimum length of the thumb */
	private int thumbLength = 35;
	/** Flag to check if cursor is on top of thumb */
	private boolean hovered = false;
	/** Flag to check if mouse was pressed. */
	private boolean pressed = false;
	/** Flag to check whether flat painting is used instead of thumb images */
	private boolean flat = false;
	/** Flag to check whether dark colors are used */
	private boolean dark = false;
	
	public static final Color defaultBackground = Theme.BACKGROUND_COLOR;
	
	/**
	 * Palette read by the flat painters and by the bar background. applyColors fills all of it,
	 * and it stays null when the thumb images load.
	 */
	private Color trackBackground = null;
	private Color defaultBackgroundColor = null;
	private Color thumbOuterBorder = null;
	private Color thumbInnerBorder = null;
	private Color thumbHighlightStart = null;
	private Color thumbHighlightEnd = null;
	private Color thumbShadeStart = null;
	private Color thumbShadeEnd = null;
	private Color gripSeparator = null;
	private Color gripLightStart = null;
	private Color gripLightEnd = null;
	private Color gripMidStart = null;
	private Color gripMidEnd = null;
	private Color gripDarkStart = null;
	private Color gripDarkEnd = null;
	private Color gripShadowStart = null;
	private Color gripShadowEnd = null;
	private Color gripHighlight = null;
	private Color ridgeStart = null;
	private Color ridgeLightStart = null;
	private Color ridgeLightEnd = null;
	private Color ridgeShadowStart = null;
	private Color ridgeShadowEnd = null;
	private Color ridgeDarkStart = null;
	private Color ridgeDarkEnd = null;
	
	/**
	 * Each gradient is created the first time a flat thumb needs it and is reused on later paints.
	 * Vertical and horizontal painting share these fields, and releaseResources clears them.
	 */
	private GradientPaint thumbPaintDefault = null;
	private GradientPaint thumbPaintShade = null;
	private GradientPaint gripPaintLight = null;
	private GradientPaint gripPaintMid = null;
	private GradientPaint gripPaintDark = null;
	private GradientPaint gripPaintShadow = null;
	private GradientPaint thumbPaintHighlight = null;
	private GradientPaint thumbPaintHighlightEnd = null;
	private GradientPaint thumbPaintHover = null;
	private GradientPaint thumbPaintPressed = null;
	/** Image for normal state */
	private Image thumbNormalImage = null;
	/** Image for hover state */
	private Image thumbHoverImage = null;
	/** Image for pressed state */
	private Image thumbPressedImage = null;
	/** Image for disabled state */
	private Image thumbDisabledImage = null;
	/** Image for the top third of the thumb (normal) */
	private Image thumbNormalTop = null;
	/** Image for the bottom third of the thumb (normal) */
	private Image thumbNormalBottom = null;
	/** Image for the middle third of the thumb (normal) */
	private Image thumbNormalBody = null;
	/** Image for the middle fields between the top, body, and bottom images */
	private Image thumbNormalMiddle = null;
	/** Image for the top third of the thumb (hover) */
	private Image thumbHoverTop = null;
	/** Image for the bottom third of the thumb (hover) */
	private Image thumbHoverBottom = null;
	/** Image for the middle third of the thumb (hover) */
	private Image thumbHoverBody = null;
	/** Image for the middle fields between the top, body, and bottom images */
	private Image thumbHoverMiddle = null;
	/** Image for the top third of the thumb (pressed) */
	private Image thumbPressedTop = null;
	/** Image for the bottom third of the thumb (pressed) */
	private Image thumbPressedBottom = null;
	/** Image for the middle third of the thumb (pressed) */
	private Image thumbPressedBody = null;
	/** Image for the middle fields between the top, body, and bottom images */
	private Image thumbPressedMiddle = null;
	/** Image for the top third of the thumb (disabled) */
	private Image thumbDisabledTop = null;
	/** Image for the bottom third of the thumb (disabled) */
	private Image thumbDisabledBottom = null;
	/** Image for the middle third of the thumb (disabled) */
	private Image thumbDisabledBody = null;
	/** Image for the middle fields between the top, body, and bottom images */
	private Image thumbDisabledMiddle = null;
	/** Button created for the decrease direction */
	private ScrollArrowButton decreaseArrow = null;
	/** Button created for the increase direction */
	private ScrollArrowButton increaseArrow = null;
	/** Mouse listener added in installUI */
	private MouseListener thumbMouseListener = null;
	/** Mouse motion listener added in installUI */
	private MouseMotionListener hoverMotionListener = null;

	/**
	 * Constructor
	 */
	public ThinScrollBarUI() {
		flat = false;
		dark = false;
	}
	
	/**
	 * Constructor with thumb length as input
	 * @param scrollbarLength Integer indicating thumb length (overrides default value from constructor)
	 */
	public ThinScrollBarUI(int scrollbarLength)	{
		this.thumbLength = scrollbarLength;
		flat = false;
		dark = false;
		
		// At construction scrollbar is still null, so this call changes nothing. The stored length
		// takes effect when installDefaults calls updateThumbSize again during installUI.
		updateThumbSize();
	}
	
	/**
	 * flat selects gradient painting, so installUI skips loading the thumb images and applies the
	 * palette instead.
	 */
	public ThinScrollBarUI(boolean isFlat) {
		flat = isFlat;
		dark = false;
	}

	/**
	 * Creates UI for component
	 * @param component JComponent to be painted
	 * @return ComponentUI object
	 */
	public static ComponentUI createUI(JComponent component) {
		// Swing's UI factory hook. The component argument is ignored, and each call returns a new
		// non-flat instance with the default thumb length.
		return new ThinScrollBarUI();
	}
	
	/**
	 * Fills every palette field with one of two sets: the grey dark set, which returns early so
	 * the light set is not written over it, or the light set built from Theme constants and fixed
	 * RGB values. installUI calls it only in flat mode or when the thumb image sheet could not be
	 * read.
	 */
	private void applyColors() {
		try {
			if (dark)
			{
				trackBackground = new Color(94, 94, 94);
				defaultBackgroundColor = new Color(94, 94, 94);
				thumbOuterBorder = new Color(42, 42, 42);
				thumbInnerBorder = new Color(80, 80, 80);
				thumbHighlightStart = new Color(165, 165, 165);
				thumbHighlightEnd = new Color(146, 146, 146);
				thumbShadeStart = new Color(103, 103, 103);
				thumbShadeEnd = new Color(96, 96, 96);
				// In the dark set the separator line reuses the highlight end colour.
				gripSeparator = thumbHighlightEnd;
				gripLightStart = Theme.DARK_GRIP_LIGHT;
				gripLightEnd = Theme.DARK_GRIP_LIGHT_END;
				gripMidStart = Theme.RIDGE_DARK_END;
				gripMidEnd = Theme.BACKGROUND;
				gripDarkStart = Theme.RIDGE_SHADOW;
				gripDarkEnd = new Color(171, 171, 171);
				gripShadowStart = new Color(107, 107, 107);
				gripShadowEnd = Theme.DARK_GRIP_SHADOW_END;
				gripHighlight = new Color(211, 211, 211);
				ridgeStart = new Color(191, 191, 191);
				ridgeLightStart = Theme.DARK_RIDGE_LIGHT;
				ridgeLightEnd = Theme.DARK_RIDGE_LIGHT_END;
				ridgeShadowStart = Theme.DARK_RIDGE_SHADOW;
				ridgeShadowEnd = new Color(117, 117, 117);
				ridgeDarkStart = new Color(82, 82, 82);
				ridgeDarkEnd = Theme.DARK_RIDGE_DARK_END;
				return;
			}
			
			trackBackground = Theme.TRACK_BACKGROUND;
			defaultBackgroundColor = Theme.BACKGROUND;

			thumbOuterBorder = new Color(154, 154, 154);
			thumbInnerBorder = new Color(217, 216, 218);
			thumbHighlightStart = Theme.THUMB_HIGHLIGHT;
			thumbHighlightEnd = new Color(233, 232, 234);
			thumbShadeStart = new Color(216, 218, 219);
			thumbShadeEnd = new Color(192, 191, 195);
			gripSeparator = new Color(216, 218, 219);

			gripLightStart = Theme.GRIP_LIGHT;
			gripLightEnd = new Color(241, 240, 242);
			gripMidStart = new Color(231, 230, 232);
			gripMidEnd = new Color(211, 210, 212);
			gripDarkStart = Theme.GRIP_DARK;
			gripDarkEnd = new Color(175, 175, 175);
		
			gripShadowStart = new Color(101, 101, 101);
			gripShadowEnd = new Color(202, 202, 202);
		
			gripHighlight = Color.WHITE;
			
			ridgeStart = Theme.TRACK_BACKGROUND;
			ridgeLightStart = Theme.RIDGE_LIGHT;
			ridgeLightEnd = Theme.RIDGE_LIGHT_END;
			ridgeShadowStart = Theme.RIDGE_LIGHT;
			ridgeShadowEnd = Theme.RIDGE_SHADOW;
			ridgeDarkStart = Theme.RIDGE_DARK;
			ridgeDarkEnd = Theme.RIDGE_DARK_END;
			
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Repeats the steps of the base installUI in the same order, adding the thickness fix after
	 * installDefaults and the image or palette loading after the keyboard actions.
	 */
	@Override
	public void installUI(JComponent c) {		
		BufferedImage thumbMap = null;
		
		try
		{
			// These fields must be set before installDefaults, because updateThumbSize acts only
			// when scrollbar is non-null.
			scrollbar = (JScrollBar) c;
			thumbRect = new Rectangle(0, 0, 0, 0);
			trackRect = new Rectangle(0, 0, 0, 0);
			
			// Resets thickness to 17 and computes the minimum thumb size from thickness and
			// thumbLength.
			installDefaults();
			
			Dimension preferredSize = scrollbar.getPreferredSize();
			// Thickness is at least 17 and grows to the preferred width; for example, a preferred
			// width of 12 gives 17 and one of 20 gives 20. The preferred width and the current
			// size are then forced to that value.
			thickness = Math.max(thickness, preferredSize.width);
			preferredSize.width = thickness;
			scrollbar.setSize(thickness, preferredSize.height);
			scrollbar.setPreferredSize(preferredSize);
			
			// installComponents calls createDecreaseButton and createIncreaseButton, so the arrow
			// button references are set during this call.
			this.installComponents();
			this.installListeners();
			this.installKeyboardActions();
			
			// Image mode reads the sheet through ImageResources. If the read fails or returns
			// null, applyColors runs instead, and because the image fields stay null the painters
			// fall back to the flat style.
			if (!flat) {
				if (scrollbar.getOrientation() == VERTICAL) {
					try {
						// Any read exception is swallowed, which leaves thumbMap null and selects
						// the palette below.
						thumbMap = ImageIO.read(ImageResources.getResource(ImageResources.VERTICAL_SCROLL_THUMB));
					} catch (Exception ex) { };
					
					if (thumbMap != null) {
						// The map holds the normal, hover, pressed and disabled thumbs side by side
						thumbNormalImage = new ImageIcon(thumbMap.getSubimage(0, 0, 15, 58).getScaledInstance(thickness, 58, Image.SCALE_DEFAULT)).getImage();
						// Each state column is 15 pixels wide and 58 tall, at x 0, 15, 30 and 45.
						// The whole-thumb images are stretched to thickness by 58. Wrapping each
						// one in ImageIcon waits for the scaled image to load, so its height can
						// be read while painting.
						thumbHoverImage = new ImageIcon(thumbMap.getSubimage(15, 0, 15, 58).getScaledInstance(thickness, 58, Image.SCALE_DEFAULT)).getImage();
						thumbPressedImage = new ImageIcon(thumbMap.getSubimage(30, 0, 15, 58).getScaledInstance(thickness, 58, Image.SCALE_DEFAULT)).getImage();
						thumbDisabledImage = new ImageIcon(thumbMap.getSubimage(45, 0, 15, 58).getScaledInstance(thickness, 58, Image.SCALE_DEFAULT)).getImage();
						// The unscaled pieces split each 58-row column into top rows 0 to 9, body
						// rows 10 to 47 and bottom rows 48 to 57. The middle piece is the first 10
						// body rows, which paintVerticalThumb stretches to fill extra height.
						thumbNormalTop = new ImageIcon(thumbMap.getSubimage(0, 0, 15, 10)).getImage();
						thumbNormalBody = new ImageIcon(thumbMap.getSubimage(0, 10, 15, 38)).getImage();
						thumbNormalBottom = new ImageIcon(thumbMap.getSubimage(0, 48, 15, 10)).getImage();
						thumbNormalMiddle = new ImageIcon(thumbMap.getSubimage(0, 10, 15, 10)).getImage();
						thumbHoverTop = new ImageIcon(thumbMap.getSubimage(15, 0, 15, 10)).getImage();
						thumbHoverBody = new ImageIcon(thumbMap.getSubimage(15, 10, 15, 38)).getImage();
						thumbHoverBottom = new ImageIcon(thumbMap.getSubimage(15, 48, 15, 10)).getImage();
						thumbHoverMiddle = new ImageIcon(thumbMap.getSubimage(15, 10, 15, 10)).getImage();
						thumbPressedTop = new ImageIcon(thumbMap.getSubimage(30, 0, 15, 10)).getImage();
						thumbPressedBody = new ImageIcon(thumbMap.getSubimage(30, 10, 15, 38)).getImage();
						thumbPressedBottom = new ImageIcon(thumbMap.getSubimage(30, 48, 15, 10)).getImage();
						thumbPressedMiddle = new ImageIcon(thumbMap.getSubimage(30, 10, 15, 10)).getImage();
						thumbDisabledTop = new ImageIcon(thumbMap.getSubimage(45, 0, 15, 10)).getImage();
						thumbDisabledBody = new ImageIcon(thumbMap.getSubimage(45, 10, 15, 38)).getImage();
						thumbDisabledBottom = new ImageIcon(thumbMap.getSubimage(45, 48, 15, 10)).getImage();
						thumbDisabledMiddle = new ImageIcon(thumbMap.getSubimage(45, 10, 15, 10)).getImage();
					} else {
						applyColors();
					}
				} else {
					try {
						thumbMap = ImageIO.read(ImageResources.getResource(ImageResources.HORIZONTAL_SCROLL_THUMB));
					} catch (Exception ex) { };

					if (thumbMap != null) {
						// The horizontal sheet stacks the four states as rows 15 pixels tall and
						// 58 wide, at y 0, 15, 30 and 45, each stretched to 58 by thickness. No
						// pieces are cut, so horizontal thumbs are drawn as one stretched image.
						thumbNormalImage = new ImageIcon(thumbMap.getSubimage(0, 0, 58, 15).getScaledInstance(58, thickness, Image.SCALE_DEFAULT)).getImage();
						thumbHoverImage = new ImageIcon(thumbMap.getSubimage(0, 15, 58, 15).getScaledInstance(58, thickness, Image.SCALE_DEFAULT)).getImage();
						thumbPressedImage = new ImageIcon(thumbMap.getSubimage(0, 30, 58, 15).getScaledInstance(58, thickness, Image.SCALE_DEFAULT)).getImage();
						thumbDisabledImage = new ImageIcon(thumbMap.getSubimage(0, 45, 58, 15).getScaledInstance(58, thickness, Image.SCALE_DEFAULT)).getImage();
					} else {
						applyColors();
					}
				}

				// Drops the sheet; only the images cut from it are kept.
				thumbMap = null;
			} else {
				applyColors();
			}

			// Light flat bars use the track colour, and all other cases use
			// defaultBackgroundColor. In image mode that colour is null, so the bar takes its
			// parent's background.
			if (flat && !dark) {
				scrollbar.setBackground(trackBackground);
			} else {
				scrollbar.setBackground(defaultBackgroundColor);
			}
			
			// The listeners receive this UI object. They are kept in fields so uninstallUI can
			// remove exactly these instances.
			thumbMouseListener = new ThumbMouseListener(this);
			hoverMotionListener = new HoverMotionListener(this);
			scrollbar.addMouseListener(thumbMouseListener);
			scrollbar.addMouseMotionListener(hoverMotionListener);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void uninstallUI(JComponent c)
	{
		// scrollbar is assigned first because uninstallDefaults and uninstallComponents read it.
		// The fields are nulled only after every removal step has run.
		try {
			scrollbar = (JScrollBar) c;
			uninstallDefaults();
			// uninstall components
			uninstallComponents();
			
			// uninstall listeners
			uninstallListeners();
			// The base uninstallListeners removes only its own listeners, so these two are removed
			// here by reference.
			c.removeMouseListener(thumbMouseListener);
			c.removeMouseMotionListener(hoverMotionListener);
			thumbMouseListener = null;
			hoverMotionListener = null;
			
			//uninstall key board actions
			uninstallKeyboardActions();
			
			// These are the same button objects that createIncreaseButton and createDecreaseButton
			// returned. Removing a component that is no longer a child has no effect.
			c.remove(this.incrButton);
			c.remove(this.decrButton);
			c.setLayout(null);
			
			// With scrollbar null, releaseResources will not uninstall a second time.
			thumbRect = null;
			scrollbar = null;
			incrButton = null;
			decrButton = null;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void installDefaults() {
		// Runs after the base defaults, so the minimum thumb size computed here replaces the one
		// the base installed. Thickness returns to 17 on each call, before installUI widens it.
		super.installDefaults();
		try {
			thickness = 17;
			updateThumbSize();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void uninstallComponents() {
		try
		{
			// Removes only the arrow buttons this class created, and does nothing if scrollbar was
			// never set.
			if (scrollbar != null)
			{
				if (decreaseArrow != null)
					scrollbar.remove(decreaseArrow);
				if (increaseArrow != null)
					scrollbar.remove(increaseArrow);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Uninitializes defaults.
	 */
	@Override
	protected void uninstallDefaults() {
		try
		{
			// Takes the border off through LookAndFeel, then detaches the layout only when this UI
			// is the current layout manager, so a layout set by other code stays in place.
			if (scrollbar != null && scrollbar.getBorder() != null)
				LookAndFeel.uninstallBorder(scrollbar);
			
			if ((scrollbar.getLayout() != null) && (scrollbar.getLayout() == this))
				scrollbar.setLayout(null);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sets minimum thumb size according to orientation.
	 */
	public void updateThumbSize() {
		try {
			// Without an installed scroll bar there is no orientation to read, so the minimum
			// thumb size stays unchanged.
			if (scrollbar != null) {	
				// Vertical bars need thickness wide by thumbLength tall, which is 17 by 35 with
				// the defaults. Any other orientation value falls through to the horizontal case,
				// which is thumbLength wide by thickness tall.
				switch (scrollbar.getOrientation()) {
	                case SwingConstants.VERTICAL: 
	                	minimumThumbSize = new Dimension(thickness, thumbLength);
	                	break;
	                default:
	                case SwingConstants.HORIZONTAL:
	                	minimumThumbSize = new Dimension(thumbLength, thickness);
	                	break;
	           }
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void paint(Graphics g, JComponent c) {
		try {			
			// The track is painted first so the thumb lands on top. The arrow buttons are child
			// components, and Swing paints them separately.
			paintTrack(g, c, getTrackBounds());
			paintThumb(g, c, getThumbBounds());
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns minimum dimension of component
	 * @param component Component to be painted
	 * @return Dimension object -which contains size of scrollbar-
	 */
	@Override
	public Dimension getMinimumSize(JComponent component)
	{
		// Reports the preferred size as the minimum, so the bar asks for no less room than its
		// preferred thickness.
		return getPreferredSize(component);
	}
	
	@Override
	public Dimension getMaximumSize(JComponent component) 
	{
        // An unbounded maximum lets layout managers stretch the bar in either direction.
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
    
	@Override
    protected JButton createDecreaseButton(int orientation) {
    	// Stored so uninstallComponents can remove it. The second argument is true only for a
    	// light flat bar.
    	decreaseArrow = new ScrollArrowButton(orientation, flat && !dark);
    	return decreaseArrow;
    }

	@Override
    protected JButton createIncreaseButton(int orientation) {
        increaseArrow = new ScrollArrowButton(orientation, flat && !dark);
        return increaseArrow;
    }
    
	/**
	 * Paints track.
	 * @param g Graphics object used for painting.
	 * @param c JComponent to be painted.
	 * @param r Rectangle indicating track bounds.
	 */
    @Override
	protected void paintTrack(Graphics g, JComponent c, Rectangle r) {
		try {
			// Fills the whole track rectangle with the background set in installUI, then restores
			// the previous colour for later drawing.
			Graphics2D g2d = (Graphics2D) g;
			Color oldColor = g2d.getColor();
			int x = (int) r.getX();
			int y = (int) r.getY();
			int width = (int) r.getWidth();
			int height = (int) r.getHeight();
	
			g2d.setColor(scrollbar.getBackground());
			g2d.fillRect(x, y, width, height);
			g2d.setColor(oldColor);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * Paint thumb
     * @param g Graphics object used for painting
     * @param c JComponent to be painted
     * @param r Rectangle indicating thumb bounds
     */
	@Override
	protected void paintThumb(Graphics g, JComponent c, Rectangle r) {
		try {
			// Nothing is drawn for an empty thumb rectangle or when the bar is disabled.
			if (r.isEmpty() || !scrollbar.isEnabled()) {
				return;
			}
	
			Graphics2D g2d = (Graphics2D) g; 
			// Paint and colour are saved and restored so the gradients set by the painters don't
			// carry into later drawing on the same Graphics.
			Paint oldPaint = g2d.getPaint();
			Color oldColor = g2d.getColor();
	
	        // Any orientation other than vertical is painted as horizontal.
	        int orientation = scrollbar.getOrientation();
	        switch (orientation) {
	          case SwingConstants.VERTICAL:
	        	  paintVerticalThumb(g2d, c, r);
	        	  break;
	          case SwingConstants.HORIZONTAL:
	          default:
	        	  paintHorizontalThumb(g2d, c, r);
	          break;
	        }
	
			g2d.setPaint(oldPaint);
			g2d.setColor(oldColor);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	protected void paintVerticalThumb(Graphics2D g2d, JComponent c, Rectangle r)
	{
		try {
			// height is one less than the thumb rectangle while width is its full size. Image mode
			// is used only when all three enabled-state images exist; otherwise the flat style is
			// drawn.
			int width = r.width;
			int height = r.height - 1;
			int x = r.x;
			int y = r.y;
			
			if (thumbNormalImage != null && thumbHoverImage != null && thumbPressedImage != null) {
				if (c.isEnabled()) {
					// Hover art shows only while the mouse is not pressed, so pressed takes
					// priority over hover.
					if (hovered && !pressed) {
						// Taller than the image: stretch the middle fields around the body
						if (height > thumbHoverImage.getHeight(null)) {
							// threeMiddle is the 10-row top plus half the extra rows, and each
							// middle band is threeMiddle minus 10. For example, height 100 with a
							// 58-row image gives 10 + 21 = 31, so the stack is 10 top, 21 middle,
							// 38 body, 21 middle and 10 bottom rows, 100 in total.
							int threeMiddle = 10 + ((height - thumbHoverImage.getHeight(null)) / 2);
							g2d.drawImage(thumbHoverTop, x, y, width, 10, null);
							y += 10;
							g2d.drawImage(thumbHoverMiddle, x, y, width, threeMiddle - 10, null);
							y += threeMiddle - 10;
							g2d.drawImage(thumbHoverBody, x, y, width, thumbHoverBody.getHeight(null), null);
							y += thumbHoverBody.getHeight(null);
							g2d.drawImage(thumbHoverMiddle, x, y, width, threeMiddle - 10, null);
							y += threeMiddle - 10;
							g2d.drawImage(thumbHoverBottom, x, y, width, 10, null);
						} else {
							// At 58 rows or fewer, the whole state image is scaled to fit the
							// rectangle.
							g2d.drawImage(thumbHoverImage, x, y, width, height, null);
						}
					} else if (pressed) {
						// The pressed and normal branches build the same five-part stack as hover,
						// using their own pieces.
						if (height > thumbPressedImage.getHeight(null)) {
							int threeMiddle = 10 + ((height - thumbPressedImage.getHeight(null)) / 2);
							g2d.drawImage(thumbPressedTop, x, y, width, 10, null);
							y += 10;
							g2d.drawImage(thumbPressedMiddle, x, y, width, threeMiddle - 10, null);
							y += threeMiddle - 10;
							g2d.drawImage(thumbPressedBody, x, y, width, thumbPressedBody.getHeight(null), null);
							y += thumbPressedBody.getHeight(null);
							g2d.drawImage(thumbPressedMiddle, x, y, width, threeMiddle - 10, null);
							y += threeMiddle - 10;
							g2d.drawImage(thumbPressedBottom, x, y, width, 10, null);
						} else {
							g2d.drawImage(thumbPressedImage, x, y, width, height, null);
						}
					} else {
						if (height > thumbNormalImage.getHeight(null)) {
							int threeMiddle = 10 + ((height - thumbNormalImage.getHeight(null)) / 2);
							g2d.drawImage(thumbNormalTop, x, y, width, 10, null);
							y += 10;
							g2d.drawImage(thumbNormalMiddle, x, y, width, threeMiddle - 10, null);
							y += threeMiddle - 10;
							g2d.drawImage(thumbNormalBody, x, y, width, thumbNormalBody.getHeight(null), null);
							y += thumbNormalBody.getHeight(null);
							g2d.drawImage(thumbNormalMiddle, x, y, width, threeMiddle - 10, null);
							y += threeMiddle - 10;
							g2d.drawImage(thumbNormalBottom, x, y, width, 10, null);
						} else {
							g2d.drawImage(thumbNormalImage, x, y, width, height, null);
						}
					}
				} else {
					// For a disabled component the thumb is drawn only when the disabled image
					// exists, using the same stacking.
					if (thumbDisabledImage == null)
						return;
						
					if (height > thumbDisabledImage.getHeight(null)) {
						int threeMiddle = 10 + ((height - thumbDisabledImage.getHeight(null)) / 2);
						g2d.drawImage(thumbDisabledTop, x, y, width, 10, null);
						y += 10;
						g2d.drawImage(thumbDisabledMiddle, x, y, width, threeMiddle - 10, null);
						y += threeMiddle - 10;
						g2d.drawImage(thumbDisabledBody, x, y, width, thumbDisabledBody.getHeight(null), null);
						y += thumbDisabledBody.getHeight(null);
						g2d.drawImage(thumbDisabledMiddle, x, y, width, threeMiddle - 10, null);
						y += threeMiddle - 10;
						g2d.drawImage(thumbDisabledBottom, x, y, width, 10, null);
					} else {
						g2d.drawImage(thumbDisabledImage, x, y, width, height, null);
					}
				}
			} else {
				// Flat style: two rounded rectangles form the outer and inner border, then two
				// horizontal gradient halves, split by a 1-pixel separator column, fill the
				// inside.
				int newWidth = width - 1;
				
				g2d.setPaint(thumbOuterBorder);
				g2d.fillRoundRect(x, y, newWidth, height, 4, 4);
				
				g2d.setPaint(thumbInnerBorder);
				g2d.fillRoundRect(x + 1, y + 1, newWidth - 2, height - 2, 4, 4);
				
				int tempX = x + 3;
				int tempY = y + 2;
				// Example with width 17: newWidth is 16, and the inner fill runs from x+1 for 14
				// pixels. With tempW 6, the left half covers x+3 to x+8, the separator x+9 and the
				// right half x+10 to x+14.
				int tempW = ((newWidth - 4) / 2);
				
				// The state picks the colour pairs: hover uses the ridge and grip highlight
				// colours with a white separator, pressed uses the ridge shadow and dark colours,
				// and otherwise the thumb highlight and shade colours are used.
				if (hovered && !pressed)
				{
					if (thumbPaintHighlight == null)
						thumbPaintHighlight = new GradientPaint(tempX, tempY, ridgeStart,
							tempX + tempW, tempY, gripHighlight, false);
					
					g2d.setPaint(thumbPaintHighlight);
					g2d.fillRect(tempX, tempY, tempW, height - 4);
					
					g2d.setPaint(Color.WHITE);
					g2d.fillRect(tempX + tempW, tempY, 1, height - 4);
					
					if (thumbPaintHighlightEnd == null)
						thumbPaintHighlightEnd = new GradientPaint(tempX + tempW + 1, tempY, ridgeLightStart,
								tempX + (2 * tempW), tempY, ridgeLightEnd, false);
									
					g2d.setPaint(thumbPaintHighlightEnd);
					g2d.fillRect(tempX + tempW + 1, tempY, tempW - 1, height - 4);
				}
				else if (pressed)
				{
					if (thumbPaintHover == null)
						thumbPaintHover = new GradientPaint(tempX, tempY, ridgeShadowEnd,
								tempX + tempW, tempY, ridgeShadowStart, false);
					
					g2d.setPaint(thumbPaintHover);
					g2d.fillRect(tempX, tempY, tempW, height - 4);
					
					g2d.setPaint(gripSeparator);
					g2d.fillRect(tempX + tempW, tempY, 1, height - 4);
					
					if (thumbPaintPressed == null)
						thumbPaintPressed = new GradientPaint(tempX + tempW + 1, tempY, ridgeDarkStart,
								tempX + (2 * tempW), tempY, ridgeDarkEnd, false);
									
					g2d.setPaint(thumbPaintPressed);
					g2d.fillRect(tempX + tempW + 1, tempY, tempW - 1, height - 4);
				}
				else
				{
					if (thumbPaintDefault == null)
						thumbPaintDefault = new GradientPaint(tempX, tempY, thumbHighlightStart,
								tempX + tempW, tempY, thumbHighlightEnd, false);
					
					g2d.setPaint(thumbPaintDefault);
					g2d.fillRect(tempX, tempY, tempW, height - 4);
					
					g2d.setPaint(gripSeparator);
					g2d.fillRect(tempX + tempW, tempY, 1, height - 4);
					
					if (thumbPaintShade == null)
						thumbPaintShade = new GradientPaint(tempX + tempW + 1, tempY, thumbShadeStart,
								tempX + (2 * tempW), tempY, thumbShadeEnd, false);
									
					g2d.setPaint(thumbPaintShade);
					g2d.fillRect(tempX + tempW + 1, tempY, tempW - 1, height - 4);
				}
				
				// The grip is drawn only when height exceeds 13. It is 10 rows tall and centred in
				// the inner height. For example, height 49 gives tempY = y + 2 + (45 - 9) / 2 = y
				// + 20, so the grip spans y + 20 to y + 29.
				if (height > 13)
				{
					tempX++;
					tempY += (((height - 4) - 9) / 2);
					
					if (gripPaintLight == null)
						gripPaintLight = new GradientPaint(tempX, tempY, gripLightStart,
								tempX + 4, tempY, gripLightEnd, false);
					
					g2d.setPaint(gripPaintLight);
					// A light 4-column block and a mid 5-column block form the 10-row grip
					// background, starting one column right of the inner fill.
					g2d.fillRect(tempX, tempY, 4, 10);
					
					if (gripPaintMid == null)
						gripPaintMid = new GradientPaint(tempX + 4, tempY, gripMidStart,
								tempX + 9, tempY, gripMidEnd, false);
					
					g2d.setPaint(gripPaintMid);
					g2d.fillRect(tempX + 4, tempY, 5, 10);
					
					tempX += 1;
					tempY += 1;
					
					// Three 7-pixel dark lines sit at grip rows 1, 4 and 7, indented one column.
					// Each has a shadow line directly below it, at rows 2, 5 and 8.
					if (gripPaintDark == null)
						gripPaintDark = new GradientPaint(tempX, tempY, gripDarkStart,
							tempX + 7, tempY, gripDarkEnd);
					
					g2d.setPaint(gripPaintDark);
					g2d.fillRect(tempX, tempY, 7, 1);
					g2d.fillRect(tempX, tempY + 3, 7, 1);
					g2d.fillRect(tempX, tempY + 6, 7, 1);
					
					tempY += 1;
	
					if (gripPaintShadow == null)
						gripPaintShadow = new GradientPaint(tempX, tempY, gripShadowStart,
							tempX + 7, tempY, gripShadowEnd);
											
					g2d.setPaint(gripPaintShadow);
					g2d.fillRect(tempX, tempY, 7, 1);
					g2d.fillRect(tempX, tempY + 3, 7, 1);
					g2d.fillRect(tempX, tempY + 6, 7, 1);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Paints a horizontal thumb.
	 * @param g2d Graphics2D object used for painting
	 * @param c JComponent to be painted
	 * @param r Rectangle indicating thumb bounds
	 */
	protected void paintHorizontalThumb(Graphics2D g2d, JComponent c, Rectangle r)
	{
		try {
			// Mirrors the vertical painter with rows and columns swapped, and here both width and
			// height lose one pixel. Image mode always stretches the single state image, because
			// no pieces exist for this orientation.
			int width = r.width - 1;
			int height = r.height - 1;
			int x = r.x;
			int y = r.y;
			
			if (thumbNormalImage != null && thumbHoverImage != null && thumbPressedImage != null) {
				if (c.isEnabled()) {
					if (hovered && !pressed) {
						g2d.drawImage(thumbHoverImage, x, y, width, height, null);
					} else if (pressed) {
						g2d.drawImage(thumbPressedImage, x, y, width, height, null);
					} else {
						g2d.drawImage(thumbNormalImage, x, y, width, height, null);
					}
				} else {
					if (thumbDisabledImage == null)
						return;
					
					g2d.drawImage(thumbDisabledImage, x, y, width, height, null);
				}
			} else {
				g2d.setPaint(thumbOuterBorder);
				g2d.fillRoundRect(x, y, width, height, 4, 4);
				g2d.setPaint(thumbInnerBorder);
				g2d.fillRoundRect(x + 1, y + 1, width - 2, height - 2, 4, 4);
			
				int tempX = x + 2;
				int tempY = y + 2;
				// Example with a rectangle 17 tall: height is 16 and tempH is 6. The top gradient
				// fills rows y+2 to y+7, the separator y+8 and the bottom gradient y+9 to y+13,
				// all inside the inner border at y+1 to y+14.
				int tempH = ((height - 4) / 2);
				
				// The hover and pressed colours here come directly from Theme constants and
				// Color.WHITE rather than from the palette fields, so they do not change with the
				// dark flag.
				if (hovered && !pressed) {
					if (thumbPaintHighlight == null)
						thumbPaintHighlight = new GradientPaint(tempX, tempY, Theme.TRACK_BACKGROUND,
							tempX, tempY + tempH, Color.WHITE, false);
					
					g2d.setPaint(thumbPaintHighlight);
					g2d.fillRect(tempX, tempY, width - 4, tempH);
					
					g2d.setPaint(Color.WHITE);
					g2d.fillRect(tempX, tempY + tempH, width - 4, 1);
						
					if (thumbPaintHighlightEnd == null)
						thumbPaintHighlightEnd = new GradientPaint(tempX, tempY + tempH + 1, Theme.RIDGE_LIGHT,
								tempX, tempY + (2 * tempH), Theme.RIDGE_LIGHT_END, false);
									
					g2d.setPaint(thumbPaintHighlightEnd);
					g2d.fillRect(tempX, tempY + tempH + 1, width - 4, tempH - 1);
				} else if (pressed) {
					if (thumbPaintHover == null)
						thumbPaintHover = new GradientPaint(tempX, tempY, Theme.RIDGE_SHADOW,
							tempX, tempY + tempH, Theme.RIDGE_LIGHT, false);
					
					g2d.setPaint(thumbPaintHover);
					g2d.fillRect(tempX, tempY, width - 4, tempH);
					
					g2d.setPaint(gripSeparator);
					g2d.fillRect(tempX, tempY + tempH, width - 4, 1);
					
					if (thumbPaintPressed == null)
						thumbPaintPressed = new GradientPaint(tempX, tempY + tempH + 1, Theme.RIDGE_DARK,
							tempX, tempY + (2 * tempH), Theme.RIDGE_DARK_END, false);
					
					g2d.setPaint(thumbPaintPressed);
					g2d.fillRect(tempX, tempY + tempH + 1, width - 4, tempH - 1);
				} else {
					if (thumbPaintDefault == null)
						thumbPaintDefault = new GradientPaint(tempX, tempY, thumbHighlightStart,
							tempX, tempY + tempH, thumbHighlightEnd, false);
					
					g2d.setPaint(thumbPaintDefault);
					g2d.fillRect(tempX, tempY, width - 4, tempH);
					
					g2d.setPaint(gripSeparator);
					g2d.fillRect(tempX, tempY + tempH, width - 4, 1);
					
					if (thumbPaintShade == null)
						thumbPaintShade = new GradientPaint(tempX, tempY + tempH + 1, thumbShadeStart,
								tempX, tempY + (2 * tempH), thumbShadeEnd, false);
									
					g2d.setPaint(thumbPaintShade);
					g2d.fillRect(tempX, tempY + tempH + 1, width - 4, tempH - 1);
				}
				
				// The grip is drawn when width exceeds 13. It is 10 columns wide, centred along
				// the width, with dark lines at grip columns 1, 4 and 7 and shadow lines beside
				// them at columns 2, 5 and 8.
				if (width > 13)
				{
					tempX += (((width - 4) - 9) / 2);
					tempY++;
					
					if (gripPaintLight == null)
						gripPaintLight = new GradientPaint(tempX, tempY, gripLightStart,
								tempX, tempY + 4, gripLightEnd, false);
					
					g2d.setPaint(gripPaintLight);
					g2d.fillRect(tempX, tempY, 10, 4);
					
					if (gripPaintMid == null)
						gripPaintMid = new GradientPaint(tempX, tempY + 4, gripMidStart,
								tempX, tempY + 9, gripMidEnd, false);
					
					g2d.setPaint(gripPaintMid);
					g2d.fillRect(tempX, tempY + 4, 10, 5);
					
					tempX += 1;
					tempY += 1;
					
					if (gripPaintDark == null)
						gripPaintDark = new GradientPaint(tempX, tempY, gripDarkStart,
							tempX, tempY + 7, gripDarkEnd);
					
					g2d.setPaint(gripPaintDark);
					g2d.fillRect(tempX, tempY, 1, 7);
					g2d.fillRect(tempX + 3, tempY, 1, 7);
					g2d.fillRect(tempX + 6, tempY, 1, 7);
					
					tempX += 1;
	
					if (gripPaintShadow == null)
						gripPaintShadow = new GradientPaint(tempX, tempY, gripShadowStart,
							tempX, tempY + 7, gripShadowEnd);
											
					g2d.setPaint(gripPaintShadow);
					g2d.fillRect(tempX, tempY, 1, 7);
					g2d.fillRect(tempX + 3, tempY, 1, 7);
					g2d.fillRect(tempX + 6, tempY, 1, 7);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void finalize() throws Throwable 
	{
		try
		{
			// The finally block makes sure super.finalize runs even if releasing throws.
			releaseResources();
		}
		finally
		{
			super.finalize();
		}
    }
	
	protected void releaseResources() {
		try {
			// Uninstalls from a still-attached scroll bar, then clears the arrow references,
			// palette, cached gradients and images, so the next flat paint rebuilds its gradients.
			// Any exception during release is ignored.
			if (scrollbar != null) {
				uninstallUI(scrollbar);
			}
			
			decreaseArrow = null;
			increaseArrow = null;
			
			trackBackground = null;
			defaultBackgroundColor = null;
			thumbOuterBorder = null;
			thumbInnerBorder = null;
			thumbHighlightStart = null;
			thumbHighlightEnd = null;
			thumbShadeStart = null;
			thumbShadeEnd = null;
			gripSeparator = null;
			gripLightStart = null;
			gripLightEnd = null;
			gripMidStart = null;
			gripMidEnd = null;
			gripDarkStart = null;
			gripDarkEnd = null;
			gripShadowStart = null;
			gripShadowEnd = null;
			gripHighlight = null;
			ridgeStart = null;
			ridgeLightStart = null;
			ridgeLightEnd = null;
			ridgeShadowStart = null;
			ridgeShadowEnd = null;
			ridgeDarkStart = null;
			ridgeDarkEnd = null;
			thumbPaintDefault = null;
			thumbPaintShade = null;
			gripPaintLight = null;
			gripPaintMid = null;
			gripPaintDark = null;
			gripPaintShadow = null;
			thumbPaintHighlight = null;
			thumbPaintHighlightEnd = null;
			thumbPaintHover = null;
			thumbPaintPressed = null;
			thumbNormalImage = null;
			thumbHoverImage = null;
			thumbPressedImage = null;
			thumbDisabledImage = null;
			thumbNormalTop = null;
			thumbNormalBottom = null;
			thumbNormalBody = null;
			thumbNormalMiddle = null;
			thumbHoverTop = null;
			thumbHoverBottom = null;
			thumbHoverBody = null;
			thumbHoverMiddle = null;
			thumbPressedTop = null;
			thumbPressedBottom = null;
			thumbPressedBody = null;
			thumbPressedMiddle = null;
			thumbDisabledTop = null;
			thumbDisabledBottom = null;
			thumbDisabledBody = null;
			thumbDisabledMiddle = null;
		}
		catch (Exception ignored) {
			
		}
	}
}
