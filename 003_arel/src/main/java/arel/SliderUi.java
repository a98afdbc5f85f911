/*
 * Draws a slider with a four-pixel striped track and an image thumb, and records presses and
 * hovers over the thumb. The constructor sizes thumbRect and attaches mouse listeners. The static
 * forward methods let other package classes reach the private handlers, which set the pressed and
 * hovered flags and repaint only the thumb area. paintTrack builds trackBounds on first use
 * through computeTrackRect and splits the track at the thumb centre into a filled stretch and an
 * unfilled stretch. A nonzero UiState.mode swaps the green shades for grays and gives a horizontal
 * slider the vertical layout.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

public class SliderUi extends BasicSliderUI
{
	private JSlider slider = null;
	private Icon thumbIcon = null;
	private Rectangle trackBounds = null;
	private boolean hovered = false;
	private boolean pressed = false;
	private Color shadowColor = Theme.defaultShadow;
	private Color darkTrackColor = new Color(70, 70, 70);
	private Color greenTrackColor = new Color(80, 113, 70);
	private Color blackColor = Color.BLACK;
	private Color grayTrackColor = new Color(32, 32, 32);
	private Color midGreenColor = new Color(52, 118, 32);
	private Color brightGreenColor = new Color(58, 240, 2);
	/**
	 * Created lazily in paintTrack the first time an enabled horizontal track is drawn.
	 */
	private Color enabledTrackColor = null;

	/**
	 * Swing's UI manager calls this static factory by name. Any component other than a JSlider
	 * fails the cast.
	 */
	public static ComponentUI createUI(JComponent component)
	{
		return new SliderUi((JSlider)component);
	}

	public SliderUi(JSlider sliderComponent)
	{
		super(sliderComponent);
		// trackRect and thumbRect must exist before calculateThumbSize, which writes into
		// thumbRect. A failure is printed and leaves the UI only partly set up.
		try
		{
			this.slider = sliderComponent;
			sliderComponent.setOpaque(false);
			this.trackRect = new Rectangle();
			this.thumbRect = new Rectangle();
			calculateThumbSize();
			sliderComponent.addMouseListener(new SliderMouseListener(this));
			sliderComponent.addMouseMotionListener(new SliderMotionListener(this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	protected Dimension getThumbSize()
	{
		Dimension thumbSize = new Dimension();
		try
		{
			// Orientation 0 is JSlider.HORIZONTAL. Because the base is square, each branch returns
			// 12 by 12.
			Dimension baseSize = new Dimension(12, 12);
			if (this.slider.getOrientation() == 0)
			{
				thumbSize.width = baseSize.width;
				thumbSize.height = baseSize.height;
				if (UiState.mode != 0)
				{
					thumbSize.width = baseSize.height;
					thumbSize.height = baseSize.width;
				}
			}
			else
			{
				thumbSize.width = baseSize.height;
				thumbSize.height = baseSize.width;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Object released = null;
		return thumbSize;
	}

	protected void calculateThumbSize()
	{
		try
		{
			Dimension thumbSize = getThumbSize();
			this.thumbRect.setSize(thumbSize.width, thumbSize.height);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onMousePressed(MouseEvent event)
	{
		try
		{
			// A press counts only when it lands inside the thumb. Repainting just thumbRect keeps
			// the redraw small.
			if ((this.thumbRect != null) && (this.thumbRect.contains(event.getPoint())))
			{
				this.pressed = true;
				this.slider.repaint(this.thumbRect);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onMouseReleased(MouseEvent event)
	{
		try
		{
			// A release that did not start on the thumb changes nothing and causes no repaint.
			if (!this.pressed)
				return;
			this.pressed = false;
			this.slider.repaint(this.thumbRect);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onMouseDragged(MouseEvent event)
	{
		try
		{
			if (this.thumbRect != null)
			{
				// hovered becomes true only while the pointer is over the thumb and UiState.mode
				// is 0. The thumb area is repainted on every drag event either way.
				if (this.thumbRect.contains(event.getPoint()))
				{
					this.hovered = true;
					if (UiState.mode != 0)
						this.hovered = false;
				}
				else
				{
					this.hovered = false;
				}
				this.slider.repaint(this.thumbRect);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	protected void computeTrackRect()
	{
		// Without a slider, either during construction or after releaseResources, there is nothing
		// to measure.
		if (this.slider == null)
			return;
		try
		{
			Dimension sliderSize = this.slider.getSize();
			Dimension trackSize = new Dimension(80, 4);
			this.trackBounds = new Rectangle();
			// A horizontal slider keeps trackRect's x and width and centres a 4-pixel band
			// vertically; a slider height of 20 gives y = 10 - 2 = 8. A nonzero mode, like the
			// vertical case, uses the full height less trackBuffer at each end and centres a
			// 4-pixel column.
			if (this.slider.getOrientation() == 0)
			{
				this.trackBounds.width = this.trackRect.width;
				this.trackBounds.x = this.trackRect.x;
				this.trackBounds.height = trackSize.height;
				this.trackBounds.y = (sliderSize.height / 2 - this.trackBounds.height / 2);
				if (UiState.mode != 0)
				{
					this.trackBounds.height = (sliderSize.height - this.trackBuffer * 2);
					this.trackBounds.y = this.trackBuffer;
					this.trackBounds.width = trackSize.height;
					this.trackBounds.x = (sliderSize.width / 2 - this.trackBounds.width / 2);
				}
			}
			else
			{
				this.trackBounds.height = (sliderSize.height - this.trackBuffer * 2);
				this.trackBounds.y = this.trackBuffer;
				this.trackBounds.width = trackSize.height;
				this.trackBounds.x = (sliderSize.width / 2 - this.trackBounds.width / 2);
			}
			sliderSize = null;
			trackSize = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void paintTrack(Graphics graphics)
	{
		final int mode = UiState.mode;
		try
		{
			// trackBounds is built once, on first paint, and reused until releaseResources clears
			// it.
			if (this.trackBounds == null)
				computeTrackRect();
			if (this.slider.getOrientation() == 0)
			{
				int lineX = this.trackBounds.x - 4;
				// width is the distance from the track start to the thumb centre, and drawing
				// begins 4 pixels left of the track. For example, track x 10 and width 100 with
				// thumb x 40 and width 12 gives width 36, fillX 46 and fillWidth 100 - 36 - 1 =
				// 63.
				int width = this.thumbRect.x - this.trackBounds.x + this.thumbRect.width / 2;
				int fillX = this.trackBounds.x + width;
				int fillWidth = this.trackBounds.width - width - 1;
				int y = this.trackBounds.y;
				// Each stretch is four one-pixel rows followed by an end cap. When the slider is
				// enabled in mode 0 the filled rows use green shades; otherwise they use grays. A
				// shadow row comes last.
				if (width > 0)
				{
					if (this.slider.isEnabled())
					{
						if (this.enabledTrackColor == null)
							this.enabledTrackColor = new Color(80, 113, 70);
						graphics.setColor(this.enabledTrackColor);
						if (mode != 0)
							graphics.setColor(Color.GRAY);
					}
					else
					{
						graphics.setColor(Color.GRAY);
					}
					graphics.fillRect(lineX, y, width, 1);
					if (this.slider.isEnabled())
					{
						graphics.setColor(this.brightGreenColor);
						if (mode != 0)
							graphics.setColor(Color.lightGray);
					}
					else
					{
						graphics.setColor(Color.lightGray);
					}
					graphics.fillRect(lineX, y + 1, width, 1);
					if (this.slider.isEnabled())
					{
						graphics.setColor(this.midGreenColor);
						if (mode != 0)
							graphics.setColor(Color.GRAY);
					}
					else
					{
						graphics.setColor(Color.GRAY);
					}
					graphics.fillRect(lineX, y + 2, width, 1);
					graphics.setColor(this.shadowColor);
					graphics.fillRect(lineX, y + 3, width, 1);
					graphics.fillRect(lineX - 1, y + 1, 1, 2);
				}
				// Returning here when nothing is left to the right also skips the vertical drawing
				// below. In mode 0 a horizontal track always ends here or after the unfilled rows.
				if (fillWidth <= 0)
					return;
				graphics.setColor(this.darkTrackColor);
				graphics.fillRect(fillX, y, fillWidth, 1);
				graphics.setColor(this.darkTrackColor);
				graphics.fillRect(fillX, y + 1, fillWidth, 1);
				graphics.setColor(this.blackColor);
				graphics.fillRect(fillX, y + 2, fillWidth, 1);
				graphics.setColor(this.shadowColor);
				graphics.fillRect(fillX, y + 3, fillWidth, 1);
				graphics.fillRect(fillX + fillWidth, y + 1, 1, 2);
				if (mode == 0)
					return;
			}
			// Reached for vertical sliders and, with a nonzero mode, after a horizontal track. The
			// same stripes are drawn as one-pixel columns, with the filled part running down to
			// the thumb centre from one pixel below the track top.
			int lineX = this.trackBounds.y + 1;
			int height = this.thumbRect.y - this.trackBounds.y + this.thumbRect.height / 2;
			int fillY = this.trackBounds.y + height;
			int fillHeight = this.trackBounds.height - height - 1;
			int x = this.trackBounds.x;
			if (height > 0)
			{
				if (this.slider.isEnabled())
				{
					graphics.setColor(this.greenTrackColor);
					if (mode != 0)
						graphics.setColor(Color.GRAY);
				}
				else
				{
					graphics.setColor(Color.GRAY);
				}
				graphics.fillRect(x, lineX, 1, height);
				if (this.slider.isEnabled())
				{
					graphics.setColor(this.brightGreenColor);
					if (mode != 0)
						graphics.setColor(Color.lightGray);
				}
				else
				{
					graphics.setColor(Color.lightGray);
				}
				graphics.fillRect(x + 1, lineX, 1, height);
				if (this.slider.isEnabled())
				{
					graphics.setColor(this.midGreenColor);
					if (mode != 0)
						graphics.setColor(Color.GRAY);
				}
				else
				{
					graphics.setColor(Color.GRAY);
				}
				graphics.fillRect(x + 2, lineX, 1, height);
				graphics.setColor(this.shadowColor);
				graphics.fillRect(x + 3, lineX, 1, height);
				graphics.fillRect(x + 1, lineX - 1, 2, 1);
			}
			if (fillHeight > 0)
			{
				graphics.setColor(this.darkTrackColor);
				graphics.fillRect(x, fillY, 1, fillHeight);
				graphics.setColor(this.grayTrackColor);
				graphics.fillRect(x + 1, fillY, 1, fillHeight);
				graphics.setColor(this.blackColor);
				graphics.fillRect(x + 2, fillY, 1, fillHeight);
				graphics.setColor(this.shadowColor);
				graphics.fillRect(x + 3, fillY, 1, fillHeight);
				graphics.fillRect(x + 1, fillY + fillHeight, 2, 1);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void paintThumb(Graphics graphics)
	{
		try
		{
			int i = this.thumbRect.x;
			int j = this.thumbRect.y;

			// The icon is loaded once from the name ImageResources returns, then drawn unscaled at
			// the thumb's top-left corner.
			if (this.thumbIcon == null)
				this.thumbIcon = new ImageIcon(ImageResources.getString(ImageResources.thumbId));
			this.thumbIcon.paintIcon(this.slider, graphics, i, j);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Left empty so that no focus indicator is painted.
	 */
	public void paintFocus(Graphics graphics)
	{
	}

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			releaseResources();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * After this runs, painting and mouse handling meet null fields; the resulting exceptions are
	 * caught and printed.
	 */
	protected void releaseResources()
	{
		try
		{
			this.slider = null;
			this.thumbIcon = null;
			this.trackBounds = null;
			this.shadowColor = null;
			this.darkTrackColor = null;
			this.greenTrackColor = null;
			this.blackColor = null;
			this.grayTrackColor = null;
			this.midGreenColor = null;
			this.brightGreenColor = null;
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Static entry points that let other classes in the package reach the private mouse handlers.
	 */
	static void forwardPressed(SliderUi sliderUi, MouseEvent e)
	{
		sliderUi.onMousePressed(e);
	}

	static void forwardReleased(SliderUi sliderUi, MouseEvent e)
	{
		sliderUi.onMouseReleased(e);
	}

	static void forwardDragged(SliderUi sliderUi, MouseEvent e)
	{
		sliderUi.onMouseDragged(e);
	}
}
