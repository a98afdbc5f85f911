package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * A class to provide a gradient painted progress bar.
 * 
 */
public class GradientProgressBarUI extends BasicProgressBarUI {

	/**
	 * The paint painting the outside border of the progress bar.
	 */
	private GradientPaint outerPaint = null;

	/**
	 * The paint inside the outer border of the progress bar.
	 */
	private GradientPaint innerPaint = null;

	/**
	 * Gradient painted at the outer top edge of the progress bar.
	 */
	public static final Color outerTopColor = Theme.borderLightColor;

	/**
	 * Gradient paint at the outer bottom edge of the progress bar.
	 */
	public static final Color outerBottomColor = Theme.borderDarkColor;

	/**
	 * Gradient paint at the top of the inner edge of the progress bar.
	 */
	public static final Color innerTopColor = Theme.borderLightColor;

	// at the inner bottom edge
	public static final Color innerBottomColor = new Color(243, 243, 243);

	/**
	 * The color of the top of the track the progress is painted on.
	 */
	public static final Color trackTopColor = new Color(239, 239, 239);

	/**
	 * The color in the middle of the track the progress is painted on.
	 */
	public static final Color trackMidColor = new Color(218, 218, 218);

	/**
	 * The color below the middle of the track the progress is painted on.
	 */
	public static final Color trackLowerColor = new Color(202, 202, 202);

	/**
	 * The color at the bottom of the track the progress is painted on.
	 */
	public static final Color trackBottomColor = new Color(213, 213, 213);

	/**
	 * The light color painted at the top of the progress indicator.
	 */
	public static final Color fillLightColor = new Color(212, 240, 214);

	/**
	 * The color painted in the middle of the progress indicator.
	 */
	public static final Color fillMidColor = new Color(125, 204, 137);
	/**
	 * The color below the middle of the progress indicator.
	 */
	public static final Color fillDarkColor = new Color(21, 124, 31);

	/**
	 * The color painted at the bottom of the progress indicator.
	 */
	public static final Color fillBottomColor = new Color(115, 254, 184);

	/**
	 * The color painted at the top and bottom edges of the progress fill
	 * indicator.
	 */
	public static final Color fillEdgeColor = new Color(203, 239, 203);

	/**
	 * The color painted at the border of the progress fill indicator.
	 */
	public static final Color fillBorderColor = new Color(60, 202, 78);

	/**
	 * The color white.
	 */
	public static final Color whiteColor = Color.WHITE;

	public static final Color highlightColor = new Color(171, 237, 173);

	public static final Color accentColor = new Color(53, 213, 56);

	/**
	 * The paint of the upper half of the track the progress is painted on.
	 */
	private GradientPaint trackTopPaint = null;

	/**
	 * The paint of the lower half of the track the progress is painted on.
	 */
	private GradientPaint trackBottomPaint = null;

	/**
	 * The paint of the upper part of the progress indicator.
	 */
	private GradientPaint fillLightPaint = null;

	/**
	 * The paint of the lower part of the progress indicator.
	 */
	private GradientPaint fillDarkPaint = null;

	/**
	 * The paint for the edge of the progress indicator.
	 */
	private GradientPaint fillBorderPaint = null;

	/**
	 * Whether the progress is painted in chunks.
	 */
	private boolean customPaint = false;

	/**
	 * Offset value kept for the change listener.
	 */
	private int offset = 0;

	/**
	 * The preferred width of the progress bar, used as the painted width.
	 */
	private int preferredWidth = 0;

	/**
	 * The preferred height of the progress bar, used as the painted height.
	 */
	private int preferredHeight = 0;

	/**
	 * Returns a new UI for the component proposed.
	 */
	public static ComponentUI createUI(final JComponent component) {
		return new GradientProgressBarUI();
	}

	/**
	 * Set whether the paint for the progress bar should use chunks or not.
	 */
	public void setCustomPaint(final boolean value) {
		customPaint = value;
	}

	/**
	 * Use the original sizes of the components to determine bounding box the
	 * bar is painted in.
	 * 
	 */
	@Override
	protected void installDefaults() {
		super.installDefaults();

		try {
			Dimension d = progressBar.getPreferredSize();
			if (d == null) {
				d = progressBar.getSize();
			}

			if (d != null) {
				preferredWidth = d.width;
				preferredHeight = d.height;
			}

			progressBar.setOpaque(true);

			progressBar.setBorder(null);
			progressBar.setBorderPainted(false);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Install listeners to respond to events in the Component configured.
	 */
	@Override
	protected void installListeners() {
		try {
			changeListener = new ProgressChangeListener(this);
			progressBar.addChangeListener(changeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uninstall listeners to respond to events in the Component configured.
	 */
	@Override
	protected void uninstallListeners() {
		try {
			progressBar.removeChangeListener(changeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gets the stored offset.
	 * 
	 * @return the offset.
	 */
	private int getOffset() {
		return offset;
	}

	/**
	 * Sets the stored offset.
	 * 
	 * @param offset
	 *            the new offset.
	 */
	private void setOffset(final int offset) {
		this.offset = offset;
	}

	@Override
	public void paint(final Graphics g, final JComponent c) {
		try {
			final Graphics2D g2d = (Graphics2D) g;

			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_QUALITY);
			g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
					RenderingHints.VALUE_INTERPOLATION_BICUBIC);

			if (customPaint) {
				paintChunked(g2d, c);
				return;
			}

			if (progressBar.getOrientation() == SwingConstants.VERTICAL) {
				paintVertical(g2d, c);
			} else {
				paintNormal(g2d, c);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (progressBar.isStringPainted()) {
				final Insets b = progressBar.getInsets();
				paintString(g, b.left, b.top, preferredWidth - b.left - b.right,
						preferredHeight - b.top - b.bottom,
						getAmountFull(b, preferredWidth, preferredHeight), b);
			}
		}
	}

	/**
	 * Paint the progress bar. paint the bar directly to the screen without the
	 * use of chunking rectangle segments.
	 * 
	 * @param g2d
	 *            the graphics object used to paint the border.
	 * @param c
	 *            the component to be painted, in this case the progress bar.
	 */
	public void paintNormal(final Graphics2D g2d, final JComponent c) {
		try {

			final Insets b = progressBar.getInsets(); // area for
														// border//
			// the progress is measured against the track inside the two borders
			final int amountFull = getAmountFull(b, preferredWidth - 4,
					preferredHeight);
			// Paint the bar//

			int startX = 0;
			int startY = 0;

			/**
			 * paint the outer border of the progress bar.
			 */
			if (outerPaint == null) {
				outerPaint = new GradientPaint(startX, startY, outerTopColor,
						startX, preferredHeight - 1, outerBottomColor, true);
			}
			g2d.setPaint(outerPaint);
			g2d
					.drawRoundRect(startX, startY, preferredWidth - 1,
							preferredHeight - 1, 4, 4);

			startX++;
			startY++;

			/**
			 * paint the inner border of the progress bar.
			 */
			if (innerPaint == null) {
				innerPaint = new GradientPaint(startX, startY, innerTopColor,
						startX, preferredHeight - 3, innerBottomColor, true);
			}
			g2d.setPaint(innerPaint);
			g2d.drawRoundRect(startX, startY, preferredWidth - 3,
					preferredHeight - 3, 4, 4);

			startX++;
			startY++;

			/**
			 * paint the track the progress is painted on.
			 */
			final int trackOverlap = preferredHeight - 4;

			final int trackMidHeight = trackOverlap / 2;

			// paint the upper track
			final int midTrackEndY = trackMidHeight + 1;
			if (trackTopPaint == null) {
				trackTopPaint = new GradientPaint(startX, startY,
						trackTopColor, startX, midTrackEndY, trackMidColor,
						true);
			}
			g2d.setPaint(trackTopPaint);
			g2d.fillRect(startX, startY, preferredWidth - 4, midTrackEndY);

			// paint the lower track
			final int lowerTrackOffset = midTrackEndY + 1;
			final int lowerTrackHeight = midTrackEndY - 1;
			if (trackBottomPaint == null) {
				trackBottomPaint = new GradientPaint(startX, lowerTrackOffset,
						trackLowerColor, startX, lowerTrackHeight,
						trackBottomColor, true);
			}
			g2d.setPaint(trackBottomPaint);
			g2d.fillRect(2, lowerTrackOffset, preferredWidth - 4,
					lowerTrackHeight);

			/**
			 * append the progress.
			 */
			if (amountFull != 0) {

				/**
				 * paint the outer edge around the progress indicator.
				 */
				final int indicatorEndHeight = preferredHeight - 3;

				// the progress indicator starts just inside the outer border
				startX = 1;
				startY = 1;

				fillBorderPaint = null;
				fillBorderPaint = new GradientPaint(startX, startY,
						fillBorderColor, startX, indicatorEndHeight,
						fillEdgeColor, true);
				g2d.setPaint(fillBorderPaint);
				g2d.drawRect(startX, startY, amountFull, indicatorEndHeight);

				startX++;
				startY++;

				final int indicatorMidHeight = indicatorEndHeight / 2;
				final int shadowWidth = (amountFull - 2) / 2;

				/**
				 * paint the upper edge of the progress indicator.
				 */

				fillLightPaint = null;
				fillLightPaint = new GradientPaint(startX, startY,
						fillMidColor, shadowWidth, startY, fillLightColor,
						true);
				g2d.setPaint(fillLightPaint);
				g2d.fillRect(startX, startY, amountFull, indicatorMidHeight);

				/**
				 * paint the lower edge of the progress indicator.
				 */
				final int indicatorLowerHeight = indicatorMidHeight + 1;
				// increase the height of the progress indicator
				final int lowerHeight_ = indicatorMidHeight + 1;

				fillDarkPaint = null;
				fillDarkPaint = new GradientPaint(startX,
						indicatorLowerHeight, fillDarkColor, shadowWidth,
						indicatorLowerHeight, fillBottomColor, true);
				g2d.setPaint(fillDarkPaint);
				g2d.fillRect(startX, indicatorLowerHeight, amountFull,
						lowerHeight_);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Paint the progress bar vertically.
	 * 
	 * @param g2d
	 *            the graphics object used in rendering the border.
	 * @param c
	 *            the component to render in the graphics object, the progress
	 *            bar in this case.
	 */
	public void paintVertical(final Graphics2D g2d, final JComponent c) {
		try {
			final Insets b = progressBar.getInsets(); // area for
														// border//
			// the progress is measured against the track inside the two borders
			final int amountFull = getAmountFull(b, preferredWidth,
					preferredHeight - 4);
			// Paint the bar//

			int startX = 0;
			int startY = 0;

			/**
			 * paint the outer border of the progress bar.
			 */
			if (outerPaint == null) {
				outerPaint = new GradientPaint(startX, startY, outerTopColor,
						startX, preferredHeight - 1, outerBottomColor, true);
			}
			g2d.setPaint(outerPaint);
			g2d
					.drawRoundRect(startX, startY, preferredWidth - 1,
							preferredHeight - 1, 4, 4);

			startX++;
			startY++;

			/**
			 * paint the inner border of the progress bar.
			 */
			if (innerPaint == null) {
				innerPaint = new GradientPaint(startX, startY, innerTopColor,
						startX, preferredHeight - 3, innerBottomColor, true);
			}
			g2d.setPaint(innerPaint);
			g2d.drawRoundRect(startX, startY, preferredWidth - 3,
					preferredHeight - 3, 4, 4);

			startX++;
			startY++;

			/**
			 * paint the track the progress is painted on.
			 */
			final int trackOverlap = preferredHeight - 4;

			final int trackMidHeight = trackOverlap / 2;

			// paint the upper track
			final int midTrackEndY = trackMidHeight + 1;
			if (trackTopPaint == null) {
				trackTopPaint = new GradientPaint(startX, startY,
						trackTopColor, startX, midTrackEndY, trackMidColor,
						true);
			}
			g2d.setPaint(trackTopPaint);
			g2d.fillRect(startX, startY, preferredWidth - 4, midTrackEndY);

			// paint the lower track
			final int lowerTrackOffset = midTrackEndY + 1;
			final int lowerTrackHeight = midTrackEndY - 1;
			if (trackBottomPaint == null) {
				trackBottomPaint = new GradientPaint(startX, lowerTrackOffset,
						trackLowerColor, startX, lowerTrackHeight,
						trackBottomColor, true);
			}
			g2d.setPaint(trackBottomPaint);
			g2d.fillRect(2, lowerTrackOffset, preferredWidth - 4,
					lowerTrackHeight);

			/**
			 * append the progress.
			 */
			if (amountFull != 0) {

				/**
				 * paint the outer edge around the progress indicator.
				 */
				// the horizontal indicator turned upright: as wide as the track
				final int indicatorEndHeight = preferredWidth - 3;

				// the progress indicator rises from the bottom of the track
				startX = 1;
				startY = preferredHeight - 2 - amountFull;

				fillBorderPaint = null;
				fillBorderPaint = new GradientPaint(startX, startY,
						fillBorderColor, indicatorEndHeight, startY,
						fillEdgeColor, true);
				g2d.setPaint(fillBorderPaint);
				g2d.drawRect(startX, startY, indicatorEndHeight, amountFull);

				startX++;
				startY++;

				final int indicatorMidHeight = indicatorEndHeight / 2;
				final int shadowWidth = startY + (amountFull - 2) / 2;

				/**
				 * paint the left edge of the progress indicator.
				 */

				fillLightPaint = null;
				fillLightPaint = new GradientPaint(startX, startY,
						fillMidColor, startX, shadowWidth, fillLightColor,
						true);
				g2d.setPaint(fillLightPaint);
				g2d.fillRect(startX, startY, indicatorMidHeight, amountFull - 1);

				/**
				 * paint the right edge of the progress indicator.
				 */
				final int indicatorLowerHeight = indicatorMidHeight + 1;
				// increase the width of the progress indicator
				final int lowerHeight_ = indicatorMidHeight + 1;

				fillDarkPaint = null;
				fillDarkPaint = new GradientPaint(indicatorLowerHeight,
						startY, fillDarkColor, indicatorLowerHeight,
						shadowWidth, fillBottomColor, true);
				g2d.setPaint(fillDarkPaint);
				g2d.fillRect(indicatorLowerHeight, startY, lowerHeight_,
						amountFull - 1);
			}

			return;

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Render a progress in chunks set according to the width set.
	 * 
	 * @param g2d
	 *            the graphics object to paint in.
	 * @param c
	 *            the component to paint in the graphics object.
	 */
	public void paintChunked(final Graphics2D g2d, final JComponent c) {
		try {

			final Insets b = progressBar.getInsets(); // area for border
			final int amountFull = getAmountFull(b, preferredWidth,
					preferredHeight);

			// Paint the bar//
			int startX = 0;
			int startY = 0;

			/**
			 * paint the outer border of the progress bar.
			 */
			if (outerPaint == null) {
				outerPaint = new GradientPaint(startX, startY, outerTopColor,
						startX, preferredHeight - 1, outerBottomColor, true);
			}
			g2d.setPaint(outerPaint);
			g2d
					.drawRoundRect(startX, startY, preferredWidth - 1,
							preferredHeight - 1, 4, 4);

			startX++;
			startY++;

			/**
			 * paint the inner border of the progress bar.
			 */
			if (innerPaint == null) {
				innerPaint = new GradientPaint(startX, startY, innerTopColor,
						startX, preferredHeight - 3, innerBottomColor, true);
			}
			g2d.setPaint(innerPaint);
			g2d.drawRoundRect(startX, startY, preferredWidth - 3,
					preferredHeight - 3, 4, 4);

			startX++;
			startY++;

			/**
			 * paint the track the progress is painted on.
			 */
			final int trackOverlap = preferredHeight - 4;

			final int trackMidHeight = trackOverlap / 2;

			// paint the upper track
			final int midTrackEndY = trackMidHeight + 1;
			if (trackTopPaint == null) {
				trackTopPaint = new GradientPaint(startX, startY,
						trackTopColor, startX, midTrackEndY, trackMidColor,
						true);
			}
			g2d.setPaint(trackTopPaint);
			g2d.fillRect(startX, startY, preferredWidth - 4, midTrackEndY);

			// paint the lower track
			final int lowerTrackOffset = midTrackEndY + 1;
			final int lowerTrackHeight = midTrackEndY - 1;
			if (trackBottomPaint == null) {
				trackBottomPaint = new GradientPaint(startX, lowerTrackOffset,
						trackLowerColor, startX, lowerTrackHeight,
						trackBottomColor, true);
			}
			g2d.setPaint(trackBottomPaint);
			g2d.fillRect(2, lowerTrackOffset, preferredWidth - 4,
					lowerTrackHeight);

			/**
			 * append the progress.
			 */
			if (amountFull != 0) {

				// one chunk for every 8 pixels of progress
				final int count = amountFull / 8;

				final int offset = 8;
				final int width = 6;

				int indicatorHeight = preferredHeight - 3;
				startX = 1;
				startY = 1;

				/**
				 * paint the outer edge around the progress indicator.
				 */
				if (fillBorderPaint == null) {
					fillBorderPaint = new GradientPaint(startX, startY,
							fillBorderColor, startX, indicatorHeight,
							fillEdgeColor, true);
				}
				g2d.setPaint(fillBorderPaint);
				int chunkX = startX;
				for (int element = 0; element < count; element++) {
					g2d.drawRect(chunkX, startY, width, indicatorHeight);
					chunkX += offset;
				}
				startX++;
				startY++;
				indicatorHeight /= 2;

				/**
				 * paint the upper edge of the progress indicator.
				 */
				if (fillLightPaint == null) {
					fillLightPaint = new GradientPaint(startX, startY,
							fillLightColor, startX, indicatorHeight,
							fillMidColor, true);
				}
				g2d.setPaint(fillLightPaint);
				chunkX = startX;
				for (int element = 0; element < count; element++) {
					g2d.fillRect(chunkX, startY, width, indicatorHeight);
					chunkX += offset;
				}

				/**
				 * paint the lower edge of the progress indicator.
				 */
				if (fillDarkPaint == null) {
					fillDarkPaint = new GradientPaint(startX, startY,
							fillDarkColor, startX, indicatorHeight,
							fillBottomColor, true);
				}
				// the lower part starts below the upper part and is one pixel
				// taller
				startY = indicatorHeight + 1;
				indicatorHeight++;
				g2d.setPaint(fillDarkPaint);
				chunkX = startX;
				for (int element = 0; element < count; element++) {
					g2d.fillRect(chunkX, startY, width, indicatorHeight);
					chunkX += offset;
				}
			}
			return;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Paint the progress bar internal string.
	 * 
	 * @param g
	 *            the graphics object to paint in.
	 * @param x
	 *            the starting x-coordinate in which to paint.
	 * @param y
	 *            the starting y-coordinate in which to paint.
	 * @param width
	 *            the extent of width in which to paint the string.
	 * @param height
	 *            the extent of height in which to paint the string.
	 * @param amountFull
	 *            the region through which the progress has progressed.
	 * @param b
	 *            insets around the perimeter of the bar's area.
	 */
	@Override
	protected void paintString(final Graphics g, final int x, final int y,
			final int width, final int height, final int amountFull,
			final Insets b) {
		try {
			if (progressBar.isIndeterminate()) {
				Rectangle oldRect = boxRect;
				boxRect = getBox(oldRect);

				paintStringClipped(g, x, y, width, height, boxRect.x,
						boxRect.width, b);
				return;
			}
			paintStringClipped(g, x, y, width, height, x, amountFull, b);
			return;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Paint the string according to the clipping rectangle window provided and
	 * according to the font details set.
	 * 
	 * @param g
	 *            The graphics object to render the string in.
	 * @param x
	 *            The starting x-coordinate to render the string from.
	 * @param y
	 *            The starting y-coordinate to render the string from.
	 * @param width
	 *            The width of the region to render the string in.
	 * @param height
	 *            The height of the region to render the string in.
	 * @param startX
	 *            The starting x-coordinate to render the string clipped from.
	 * @param stopX
	 *            The width of the clipped region.
	 * @param b
	 *            The insets of the bounding box that the rectangle is paint in.
	 */
	private void paintStringClipped(final Graphics g, final int x, final int y,
			final int width, final int height, final int startX,
			final int stopX, final Insets b) {
		try {
			if (!(g instanceof Graphics2D)) {
				return;
			}

			final Graphics2D g2 = (Graphics2D) g;

			final String progressString = progressBar.getString();

			final Font font = progressBar.getFont();

			g2.setFont(font);
			final Point renderLocation = getStringPlacement(g2,
					progressString, x, y, width, height);
			final Rectangle oldClip = g2.getClipBounds();

			g2.setColor(getSelectionBackground());
			g2.drawString(progressString, renderLocation.x, renderLocation.y);
			g2.setColor(getSelectionForeground());

			g2.clipRect(startX, y, stopX, height);
			g.drawString(progressString, renderLocation.x, renderLocation.y);
			g2.setClip(oldClip);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Determines the render point of the progress text, centered in the given
	 * region.
	 * 
	 * @return the x,y point to render the text from.
	 * @param g
	 *            The graphics object to render the string in.
	 * @param info
	 *            The progress bar string info.
	 * @param x
	 *            The starting x-coordinate to render the string from.
	 * @param y
	 *            The starting y-coordinate to render the string from.
	 * @param width
	 *            The width of the region to render the string in.
	 * @param height
	 *            The height of the region to render the string in.
	 */
	@Override
	protected Point getStringPlacement(final Graphics g, final String info,
			final int x, final int y, final int width, final int height) {
		try {
			final Font font = progressBar.getFont();
			final FontMetrics fontMetrics = progressBar.getFontMetrics(font);

			final int offset = fontMetrics.stringWidth(info);
			int cheight = fontMetrics.getAscent() - fontMetrics.getLeading()
					- fontMetrics.getDescent();

			// x,y need to be adjusted so that the string is centered properly
			// by the size of the text received

			int cx = x + Math.round(width / 2 - offset / 2);
			int cy = y + (height + cheight) / 2;

			return new Point(cx, cy);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Finalize procedure for memory management.
	 */
	@Override
	public void finalize() {
		try {
			// aggressive memory cleansing
			progressBar = null;
			changeListener = null;
			boxRect = null;
		} catch (Throwable ex) {
		}
	}

}
