/*
 * Paints a JProgressBar as a rounded, two-tone grey gradient track with a green gradient thumb,
 * or, in indeterminate mode, a row of fixed green stripes. paint chooses one of three painters
 * from the isIndeterminate flag and the bar orientation, then overlays the progress string in two
 * colours, clipped so the part over the filled span stands out. installDefaults captures the
 * drawing size once into width and height, and every painter uses these cached values rather than
 * the component's live size. ChangeHandler keeps a whole-percent cache and repaints only when that
 * percent changes. Frame and track gradients are built once and reused, while thumb gradients are
 * rebuilt on each determinate paint.
 */
package quasabex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicProgressBarUI;

//****************************************************************************************
//
//		MessengerProgressBarUI is class that represents alternate UI for Swing JProgressBar
//
//****************************************************************************************
class MessengerProgressBarUI extends BasicProgressBarUI {
	/**
	 * Frame gradients are created on first paint and shared by all three painters. They are built
	 * from the cached height and are not rebuilt afterwards.
	 */
	private GradientPaint borderPaint = null;
	private GradientPaint innerBorderPaint = null;

	// Colors
	public static final Color border_highlight = new Color(178, 178, 178);
	public static final Color border_shadow = new Color(140, 140, 140);
	public static final Color borderInner_highlight = border_highlight;
	public static final Color borderInner_shadow = new Color(243, 243, 243);

	public static final Color trackTop_highlight = new Color(239, 239, 239);
	public static final Color trackTop_shadow = new Color(218, 218, 218);
	public static final Color trackDown_shadow = new Color(202, 202, 202);
	public static final Color trackDown_highlight = new Color(213, 213, 213);

	public static final Color thumbTop_highlight = new Color(212, 240, 214);
	public static final Color thumbTop_shadow = new Color(125, 204, 137);
	public static final Color thumbDown_shadow = new Color(21, 124, 31);
	public static final Color thumbDown_highlight = new Color(115, 254, 184);
	public static final Color thumbBorder_shadow = new Color(203, 239, 203);
	public static final Color thumbBorder_highlight = new Color(60, 202, 78);

	public static final Color progressBar_bottom = Color.WHITE;

	public static final Color progressThumb_up = new Color(171, 237, 173);
	public static final Color progressThumb_bottom = new Color(53, 213, 56);

	private GradientPaint gradientTrackTop = null;
	private GradientPaint gradientTrackDown = null;
	private GradientPaint gradientThumbTop = null;		
	private GradientPaint gradientThumbDown = null;
	private GradientPaint gradientThumbBorder = null;

	/**
	 * Set only through setIndeterminate and never read from the progress bar. paint follows this
	 * flag, but paintString asks progressBar.isIndeterminate(), so the two checks can disagree.
	 */
	private boolean isIndeterminate = false;
	/**
	 * Reused rectangle that getBox fills in when the string is painted for a bar that reports
	 * itself indeterminate.
	 */
	private Rectangle boxRect = null;

	/**
	 * Last whole percent seen by ChangeHandler, starting at 0. It is used only to skip repaints
	 * that would not change the percent.
	 */
	private int cachedPercent = 0;

		/**
		 * Taken from the preferred size (or the current size) in installDefaults. All drawing
		 * happens inside these, whatever the bar's actual bounds later become.
		 */
		private int width = 0;
		private int height = 0;

		//****************************************************************************************
//
//		Creates MessengerProgressBarUI instance
//
//****************************************************************************************
	public static ComponentUI createUI(JComponent x) {
		
		// Each component gets its own instance, because the instance holds that bar's cached size
		// and gradients.
		return new MessengerProgressBarUI();
	}

	//****************************************************************************************
	//
	//		Sets indeterminate implementation of ProgressBar.
	// @param isInd - boolean value indicates type of ProgressBar
	//
	//****************************************************************************************
	public void setIndeterminate(boolean isInd) {
		isIndeterminate = isInd;
		// Switching indeterminate on clears the thumb gradients. The stripe painter builds them
		// only when they are null, so it then creates its own vertical gradients instead of
		// reusing horizontal ones from a determinate paint.
		if (isInd) {
			gradientThumbBorder = null;
			gradientThumbTop = null;
			gradientThumbDown = null;
		}
	}

	//****************************************************************************************
	//
	//		Installs default properties
	//
	//****************************************************************************************
	protected void installDefaults() {
		// super runs first so the border it installs from the look and feel can be removed
		// afterwards, leaving only the frame painted here.
		super.installDefaults();
		try {
			// For RProgressBar this is the size passed to its constructor, because it sets the
			// preferred size before calling setUI.
			Dimension dim = this.progressBar.getPreferredSize();
			if (dim == null) {
				dim = this.progressBar.getSize();
			}
			if (dim != null) {
				width = dim.width;
				height = dim.height;
			}

			progressBar.setOpaque(true);
			progressBar.setBorder(null);
			progressBar.setBorderPainted(false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//****************************************************************************************
	//
	//		Installs listeners control
	//
	//****************************************************************************************
	protected void installListeners() { 
		try {
			// The handler is stored in the inherited changeListener field so that
			// uninstallListeners removes this same object. super.installListeners is not called,
			// so only this listener is added.
			changeListener = new ChangeHandler();
			progressBar.addChangeListener(changeListener);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//****************************************************************************************
	//
	//		Uninstalls listeners control
	//
	//****************************************************************************************
	protected void uninstallListeners(){ 
		try {
			progressBar.removeChangeListener(changeListener);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	//****************************************************************************************
	//
	//		Gets cached percent value
	//
	//****************************************************************************************
	private int getCachedPercent() {
		return cachedPercent;
	}

	//****************************************************************************************
	//
	//		Sets cached percent value
	// @param cachedPercent - percent value
	//
	//****************************************************************************************
	private void setCachedPercent(int cachedPercent) {
		this.cachedPercent = cachedPercent;
	}

	//****************************************************************************************
	//
	//		Gets percent complete value
	//
	//****************************************************************************************
	private double getPercentComplete(BoundedRangeModel brm) {
		try {
			if (progressBar.getValue() == 0) {
				return 0.0;
			}

			int def = progressBar.getMaximum() - progressBar.getMinimum();
			int val = Math.abs(def - progressBar.getValue());
			return val / def;
		} catch (Exception ex) {
		}

		return 0;
	}

	//****************************************************************************************
	//
	//		paint override method.
	// @param g1 - Graphics object of current view.
	//
	//****************************************************************************************
	public void paint(Graphics g1, JComponent c) {
		try {
			Graphics2D g2 = (Graphics2D)g1;

			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

			// The indeterminate check comes first, so a vertical bar with the flag set still gets
			// horizontal stripes.
			if (isIndeterminate)	paintIndeterminateProgressBar(g2, c);
			else if (progressBar.getOrientation() == SwingConstants.VERTICAL) paintVerticalThumb(g2, c);
			else paintHorizontalThumb(g2, c);

			if (progressBar.isStringPainted()) {
				Insets b = progressBar.getInsets();
				// The string area uses the cached width and height. getAmountFull is inherited and
				// derives the filled pixels from the model's percent complete and the insets.
				paintString(g2, b.left, b.top, width, height, getAmountFull(b, width, height), b);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	} 

    //*********************************************************************
	//    Paint gradient for horizontal 
	//
	public void paintHorizontalThumb(Graphics2D g2, JComponent c) {
		try {
			// With no insets, a 200-pixel-wide bar at value 50 in 0..100 gives amountFull = 100.
			int amountFull = getAmountFull(progressBar.getInsets(), width, height);
			int x = 0, y = 0;

			if (borderPaint == null) {
				borderPaint = new GradientPaint(x, y, border_highlight, x, height - 1, border_shadow, true);
			}
			g2.setPaint(borderPaint);
			// Outlines use width-1 and height-1 because a drawn outline reaches one pixel past the
			// given size. The inner frame is then drawn one pixel inward at width-3 and height-3.
			g2.drawRoundRect(x, y, width - 1, height - 1, 4, 4);

			x++;
			y++;
			if (innerBorderPaint == null) {
				innerBorderPaint = new GradientPaint(x, y, borderInner_highlight, x, height -3, borderInner_shadow, true);
			}
			g2.setPaint(innerBorderPaint);
			g2.drawRoundRect(x, y, width - 3, height - 3, 4, 4);

			x++;
			y++;
			// The track is split into two bands. For height 20, h = 9, so the top band fills y
			// 2..10; then y = 10 and h = 8, so the bottom band fills y 10..17, inside the frames.
			int h = (height - 4) / 2 + 1;
			if (gradientTrackTop == null) {
				gradientTrackTop = new GradientPaint(x, y, trackTop_highlight, x, h, trackTop_shadow, true);
			}
			g2.setPaint(gradientTrackTop);
			g2.fillRect(x, y, width - 4, h);

			y = h + 1;
			h--;
			if (gradientTrackDown == null) {
				gradientTrackDown = new GradientPaint(x, y, trackDown_shadow, x, h, trackDown_highlight, true);
			}
			g2.setPaint(gradientTrackDown);
			// x is written as 2, the same value x holds after the two increments above.
			g2.fillRect(2, y, width - 4, h);

            // Thumb
			if (amountFull != 0)  {
				// The thumb outline starts at (1,1), spans amountFull pixels and is height-3 tall,
				// so it lies over the inner frame.
				h = height - 3;
				x = 1;
				y = 1;

				// The thumb gradients are rebuilt on every paint because their end point depends
				// on amountFull.
				gradientThumbBorder = null;
				gradientThumbBorder = new GradientPaint(x, y, thumbBorder_highlight, x, h,thumbBorder_shadow, true);
				g2.setPaint(gradientThumbBorder);
				g2.drawRect(x, y, amountFull, h);

				x++; 
				y++;
				h = h / 2;
				// w is about half the thumb width and is the x where the horizontal gradient ends,
				// so the colour cycles left to right. For amountFull 100, w = 49; with height 20
				// the top half fills y 2..9 and the bottom half fills y 9..17.
				int w = (amountFull - 2) /2;

				gradientThumbTop = null;
				gradientThumbTop = new GradientPaint(x, y, thumbTop_shadow, w, y, thumbTop_highlight, true);
				g2.setPaint(gradientThumbTop);
				g2.fillRect(x, y, amountFull, h);
				y = h + 1;
				h++;

				gradientThumbDown = null;
				gradientThumbDown = new GradientPaint(x, y, thumbDown_shadow, w, y, thumbDown_highlight, true);
				g2.setPaint(gradientThumbDown);
				g2.fillRect(x, y, amountFull, h);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


    //*********************************************************************
	//    Paint gradient for vertical 
	//
	public void paintVerticalThumb(Graphics2D g2, JComponent c) {
		try {
			// The frame and track repeat the geometry of paintHorizontalThumb step for step; the
			// thumb is its geometry turned upright, filling from the bottom. A change to one must
			// be mirrored in the other.
			int amountFull = getAmountFull(progressBar.getInsets(), width, height);
			int x = 0, y = 0;

			if (borderPaint == null) {
				borderPaint = new GradientPaint(x, y, border_highlight, x, height - 1, border_shadow, true);
			}
			g2.setPaint(borderPaint);
			g2.drawRoundRect(x, y, width - 1, height - 1, 4, 4);

			x++;
			y++;
			if (innerBorderPaint == null) {
				innerBorderPaint = new GradientPaint(x, y, borderInner_highlight, x, height -3, borderInner_shadow, true);
			}
			g2.setPaint(innerBorderPaint);
			g2.drawRoundRect(x, y, width - 3, height - 3, 4, 4);

			x++;
			y++;
			int h = (height - 4) / 2 + 1;
			if (gradientTrackTop == null) {
				gradientTrackTop = new GradientPaint(x, y, trackTop_highlight, x, h, trackTop_shadow, true);
			}
			g2.setPaint(gradientTrackTop);
			g2.fillRect(x, y, width - 4, h);

			y = h + 1;
			h--;
			if (gradientTrackDown == null) {
				gradientTrackDown = new GradientPaint(x, y, trackDown_shadow, x, h, trackDown_highlight, true);
			}
			g2.setPaint(gradientTrackDown);
			g2.fillRect(2, y, width - 4, h);

            // Thumb
			if (amountFull != 0)  {
				// getAmountFull measures height for a vertical bar. Here h holds the thumb width
				// (width-3), and y = height-2-amountFull makes the thumb grow up from the bottom;
				// for height 200 and amountFull 50, y = 148.
				h = width - 3;
				x = 1;
				y = height - 2 - amountFull;

				gradientThumbBorder = null;
				gradientThumbBorder = new GradientPaint(x, y, thumbBorder_highlight, h, y, thumbBorder_shadow, true);
				g2.setPaint(gradientThumbBorder);
				g2.drawRect(x, y, h, amountFull);

				x++; 
				y++;
				h = h / 2;
				// w is the mid-height y where the vertical gradients end. The thumb is then split
				// into a left half and a right half, with x = h+1 after h has been halved.
				int w = y + (amountFull - 2) /2;

				gradientThumbTop = null;
				gradientThumbTop = new GradientPaint(x, y, thumbTop_shadow, x, w, thumbTop_highlight, true);
				g2.setPaint(gradientThumbTop);
				g2.fillRect(x, y, h, amountFull - 1);
				x = h + 1;
				h++;

				gradientThumbDown = null;
				gradientThumbDown = new GradientPaint(x, y, thumbDown_shadow, x, w, thumbDown_highlight, true);
				g2.setPaint(gradientThumbDown);
				g2.fillRect(x, y, h, amountFull - 1);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//****************************************************************************************
	//
	//		Draws indeterminate progress bar
	// @param g2 - Graphics2D component for drawing.
	//
	//****************************************************************************************
	public void paintIndeterminateProgressBar(Graphics2D g2, JComponent c) {
		try {
			int amountFull = getAmountFull(progressBar.getInsets(), width, height);
			int x = 0, y = 0;

			if (borderPaint == null) {
				borderPaint = new GradientPaint(x, y, border_highlight, x, height - 1, border_shadow, true);
			}
			g2.setPaint(borderPaint);
			g2.drawRoundRect(x, y, width - 1, height - 1, 4, 4);

			x++;
			y++;
			if (innerBorderPaint == null) {
				innerBorderPaint = new GradientPaint(x, y, borderInner_highlight, x, height -3, borderInner_shadow, true);
			}
			g2.setPaint(innerBorderPaint);
			g2.drawRoundRect(x, y, width - 3, height - 3, 4, 4);

			x++;
			y++;
			int h = (height - 4) / 2 + 1;
			if (gradientTrackTop == null) {
				gradientTrackTop = new GradientPaint(x, y, trackTop_highlight, x, h, trackTop_shadow, true);
			}
			g2.setPaint(gradientTrackTop);
			g2.fillRect(x, y, width - 4, h);

			y = h + 1;
			h--;
			if (gradientTrackDown == null) {
				gradientTrackDown = new GradientPaint(x, y, trackDown_shadow, x, h, trackDown_highlight, true);
			}
			g2.setPaint(gradientTrackDown);
			g2.fillRect(2, y, width - 4, h);

            // Thumb
			if (amountFull != 0)  {
				// Stripes are 6 pixels wide on an 8-pixel pitch, and their count follows the
				// filled length. For amountFull 100 that gives 12 stripes, starting at x = 1, 9,
				// 17 and so on; a model at 0 percent draws none.
				int n = amountFull / 8;
				int amount = 6;
                h = height - 3;
				x = 1;
				y = 1;

				// Draw stripes border
				if (gradientThumbBorder == null) {
					// Unlike the determinate painters, these gradients are kept once built and run
					// top to bottom.
					gradientThumbBorder = new GradientPaint(x, y, thumbBorder_highlight, x, h,thumbBorder_shadow, true);
				}
				g2.setPaint(gradientThumbBorder);
				int startX = x;
				for (int i = 0; i < n; i ++) {
					g2.drawRect(startX, y, amount, h); 
					startX = startX + 8;
				}

                // Draw stripes top
				x++; 
				y++;
				h = h / 2;
				if (gradientThumbTop == null) {
					gradientThumbTop = new GradientPaint(x, y, thumbTop_highlight, x, h, thumbTop_shadow, true);
				}
				g2.setPaint(gradientThumbTop);
				startX = x;
				for (int i = 0; i < n; i ++) {
					g2.fillRect(startX, y, amount, h); 
					startX = startX + 8;
				}

                // Draw stripes bottom
				if (gradientThumbDown == null) {
					gradientThumbDown = new GradientPaint(x, y, thumbDown_shadow, x, h, thumbDown_highlight, true);
				}

				// The bottom stripe half starts just below the top half, using the same split as
				// the track.
				y = h + 1;
				h++;
 				g2.setPaint(gradientThumbDown);
				startX = x;
				for (int i = 0; i < n; i ++) {
					g2.fillRect(startX, y, amount, h); 
					startX = startX + 8;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//****************************************************************************************
	//
	//		Paints string of progress bar
	//
	//****************************************************************************************
	protected void paintString(Graphics g, int x, int y, int width, int height, int amountFull, Insets b) {
		try {
			// If the component itself is indeterminate, the contrasting copy of the string is
			// clipped to getBox's bouncing box; otherwise it is clipped to the span from x through
			// amountFull.
			if (progressBar.isIndeterminate()) {
				boxRect = getBox(boxRect);
				paintString(g, x, y, width, height, boxRect.x, boxRect.width, b);
			} else {
				paintString(g, x, y, width, height, x, amountFull, b);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//****************************************************************************************
	//
	//		Paints string of progress bar
	// @param g - Graphics2D component for drawing.
	// @param xStart - X dimension start.
	// @param yStart - Y dimension start.
	// @param width - width value
	// @param height - height value
	// @param fillStart - fill start point in pixels
	// @param amountFull - full range in pixels
	// @param b - insets
	//
	//****************************************************************************************
	private void paintString (Graphics g, int xStart, int yStart, int width, int height,
			int fillStart, int amountFull, Insets b) {
		// Non-Graphics2D contexts get no string.
		if (!(g instanceof Graphics2D)) {
			return;
		}

		try {
			Graphics2D g2 = (Graphics2D)g;
			String progressString = this.progressBar.getString();
			g2.setFont(progressBar.getFont());
			Point renderLocation = getStringPlacement(g2, progressString, xStart, yStart, width, height);
			Rectangle oldClip = g2.getClipBounds();
			// The string is drawn twice: first whole in the selection background colour, then in
			// the selection foreground colour clipped to the fill span. The clip is restored
			// afterwards so later painting is not limited to the fill.
			g2.setColor(getSelectionBackground());
			g2.drawString(progressString, renderLocation.x, renderLocation.y);
			g2.setColor(getSelectionForeground());
			g2.clipRect(fillStart, yStart, amountFull, height);
			g.drawString(progressString, renderLocation.x, renderLocation.y);
			g2.setClip(oldClip);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//****************************************************************************************
	//
	//		Gets string placement point.
	// @param g - Graphics2D component for drawing.
	// @param progressString - string shown on progress bar
	// @param xStart - X dimension start.
	// @param yStart - Y dimension start.
	// @param width - width value
	// @param height - height value
	//
	//****************************************************************************************
	protected Point getStringPlacement(Graphics g, String progressString, 
			int xStart, int yStart, int width, int height) {
		try {
			// The string is centred with integer division, so Math.round has no effect. For width
			// 200 and a 40-pixel string, x = xStart + 80; the baseline y is (height + ascent -
			// leading - descent) / 2.
			FontMetrics fontSizer = progressBar.getFontMetrics(progressBar.getFont());
			int stringWidth = fontSizer.stringWidth(progressString);

			return new Point(xStart + Math.round(width/2 - stringWidth/2), 
					yStart + (height + fontSizer.getAscent() - fontSizer.getLeading() - fontSizer.getDescent())/2);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
  	}

    //****************************************************************************************
	//
	//		finalize method.
	//
	//****************************************************************************************
	public void finalize(){
		try {
			// Drops references to the bar, the listener and the box when the UI object is
			// finalized.
			progressBar = null;
			changeListener = null;
			boxRect =null;
		} catch (Throwable th) {
		}
	}
    //***********************************
	//    ChangeHandler. Inner class
	//
	public class ChangeHandler implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			try {
				BoundedRangeModel model = progressBar.getModel();
				// The percent uses the raw value rather than value minus minimum. The long
				// multiplication keeps 100*value from overflowing int; for example, value 37 in
				// 0..200 gives 18, and an empty or negative range gives 0.
				int newRange = model.getMaximum() - model.getMinimum();
				int oldPercent = getCachedPercent();
				int newPercent;
				if (newRange > 0) {
					newPercent = (int)(100 * ((long)model.getValue()) /newRange);
				} else {
					newPercent = 0;
				}

				// Many small value changes within the same whole percent cause no repaint.
				if (newPercent != oldPercent) {
					setCachedPercent(newPercent);
					progressBar.repaint();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} 
	}
}
