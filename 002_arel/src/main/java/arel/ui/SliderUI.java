/*
 * Paints a JSlider with a 12x12 thumb icon and a 4-pixel striped track. The part of the track
 * before the thumb centre is drawn in greens, or in grays when the slider is disabled, and the
 * rest in dark shades. The constructor adds mouse listeners that reach the private hover, exit and
 * press handlers through the static accessors. Each handler updates thumbHovered or thumbPressed
 * and repaints only thumbRect. trackFill is built by updateTrackRect on the first paintTrack from
 * trackRect and the slider size, while paintTrack and paintThumb both read thumbRect as positioned
 * by the base class.
 */
package arel.ui;

import arel.ImageResources;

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

public class SliderUI extends BasicSliderUI {
	
	//reference to the slider
	private JSlider slider = null;
	
	//the thumb icon
	private Icon thumbIcon = null;
	
	//the fill region between the slider's min value and the thumb
	private Rectangle trackFill = null;
	
	//button states
	private boolean thumbPressed = false;
	private boolean thumbHovered = false;
	
	private Color highlightColor = Theme.SLIDER_HIGHLIGHT;
	private Color shadowColor = new Color(70, 70, 70);
	private Color enabledGreen = new Color(80, 113, 70);
	private Color darkColor = Color.BLACK;
	private Color trackShade = new Color(32, 32, 32);
	private Color enabledDarkGreen = new Color(52, 118, 32);
	private Color enabledBrightGreen = new Color(58, 240, 2);
	/**
	 * Created on the first enabled horizontal paint, then reused for the top row of the filled
	 * part.
	 */
	private Color disabledGreen = null;
	
	/**
	 * Swing's UI factory hook; the component must be a JSlider, or the cast throws.
	 */
	public static ComponentUI createUI(JComponent c) { return new SliderUI( (JSlider)c ); }
	
	public SliderUI(JSlider slider) {
		
		super(slider);
	
		try {
		
			this.slider = slider;
			this.slider.setOpaque(false);
			// calculateThumbSize below writes into thumbRect, so both rectangles must exist before
			// it runs.
			super.trackRect = new Rectangle();
			super.thumbRect = new Rectangle();
			
			calculateThumbSize();
			
			//add mouse listeners for the "hovered" and "pressed" states
			this.slider.addMouseListener( new PressReleaseAdapter(this) );
			
			this.slider.addMouseMotionListener( new ItemMouseMoveListener(this) );
		}
		
		catch(Exception x) { x.printStackTrace(); }
	}
	
	//the thumb is 12x12 pixels
	@Override
	protected Dimension getThumbSize() {
		
		Dimension d =  new Dimension();
		
		try {
		
			Dimension size = new Dimension(12, 12);
			
			// Width and height swap for vertical sliders; with the square 12x12 size, both
			// branches give 12x12.
			if(slider.getOrientation() == JSlider.HORIZONTAL) {
				
				d.width = size.width;
				d.height = size.height;
			}
			else {
				
				d.width = size.height;
				d.height = size.width;
			}
		}
		
		catch(Exception x) { x.printStackTrace(); }
		
		return d;
	}
	
	@Override
	protected void calculateThumbSize() {
		
		try {
		
			Dimension thumbSize = getThumbSize();
		
			// Only the size is set here; the base class places thumbRect's x and y.
			thumbRect.setSize(thumbSize.width, thumbSize.height);
		}
		
		catch(Exception x) { x.printStackTrace(); }
	}
	
	private void handleThumbHover(MouseEvent me) {
		
		try {
			
			// The loop runs at most once. It breaks to the repaint only when the pointer is inside
			// thumbRect; otherwise it returns with no repaint and leaves thumbHovered unchanged.
			while(true) {
			
				if(thumbRect != null) {
				
					if(thumbRect.contains( me.getPoint() )) { thumbHovered = true; break; }
				}
				
				return;
			}
			
			slider.repaint(thumbRect);
		}
		
		catch(Exception x) { x.printStackTrace(); }
	}
	
	private void handleThumbExit(MouseEvent me) {
		
		try {
		
			// Repaints only on leaving a hovered state, so repeated exits do nothing.
			if(thumbHovered) {
				
				thumbHovered = false;
				slider.repaint(thumbRect);
			}
		}
		
		catch(Exception x) { x.printStackTrace(); }
	}
	
	private void handleThumbRelease(MouseEvent me) {
		
		try {
			
			if(thumbRect == null) return;
			
			// thumbPressed follows whether the event point lies on the thumb; handlePress reuses
			// this for presses.
			if(thumbRect.contains( me.getPoint())) thumbPressed = true;
			else thumbPressed = false;
			
			slider.repaint(thumbRect);
		}
		
		catch(Exception x) { x.printStackTrace(); }
	}
	
	protected void updateTrackRect() {
		
		// There is nothing to measure before the constructor has stored the slider.
		if(slider == null) return;
		
		try {
			
			Dimension size = slider.getSize();
			
			// Only the 4 of this 80x4 size is used, as the track thickness.
			Dimension d =  new Dimension(80, 4);
			
			trackFill = new Rectangle();
			
			if(slider.getOrientation() == JSlider.HORIZONTAL) {
			
				trackFill.width = trackRect.width;
				trackFill.x = trackRect.x;
				trackFill.height = d.height;
				// The horizontal fill spans trackRect's x range and is centred vertically; for
				// example, a slider height of 20 gives y = 10 - 2 = 8.
				trackFill.y = size.height/2 - trackFill.height/2;
				
				d = null;
				size = null;
				return;
			}
			
			// The vertical fill spans the slider height minus trackBuffer at each end and is
			// centred horizontally; for example, a width of 30 gives x = 15 - 2 = 13.
			trackFill.height = size.height - trackBuffer*2;
			trackFill.y = trackBuffer;
			trackFill.width = d.height;
			trackFill.x = size.width/2 - trackFill.width/2;
			
			d = null;
			size = null;
		}
		
		catch(Exception x) { x.printStackTrace(); }
	}
	
	//differing slider styles for enabled and disabled
	public void paintTrack(Graphics g) {
		
		try {
		
			// trackFill is built on the first paint, and later paints reuse it.
			if(trackFill == null) updateTrackRect();
			
			final int orientation = slider.getOrientation();
			
			int xTop;
			int w2;
			int h2;
			int xLeft;
			int h1;
			int yTop;
			int yBot;
			int w1;
			
			if(orientation == JSlider.HORIZONTAL) {
				
				xLeft = trackFill.x - 4;
				// w2 runs from the track start to the thumb centre. For example, trackFill.x 10
				// with a thumb at x 40 and width 12 gives w2 = 40 - 10 + 6 = 36, xTop = 46, and w1
				// = trackFill.width - 37 for the part after the thumb.
				w2 = thumbRect.x - trackFill.x + (thumbRect.width/2);
				xTop = trackFill.x + w2;
				w1 = trackFill.width - w2 - 1;
				yBot = trackFill.y;
				
				// The filled part is four one-pixel rows, top to bottom, followed by a 1x2 cap
				// just left of xLeft.
				if(w2 > 0) {
				
					if(!slider.isEnabled()) g.setColor(Color.GRAY);
					
					else {
						
						if(disabledGreen == null) disabledGreen = new Color(80, 113, 70);
						
						g.setColor(disabledGreen);
					}
				
					g.fillRect(xLeft, yBot, w2, 1);
					
					if(slider.isEnabled()) {
						
						g.setColor(enabledBrightGreen);
					}
					
					else g.setColor(Color.lightGray);
					
					g.fillRect(xLeft, yBot + 1, w2, 1);
					
					if(slider.isEnabled()) {
						
						g.setColor(enabledDarkGreen);
					}
					
					else g.setColor(Color.GRAY);
					
					g.fillRect(xLeft, yBot + 2, w2, 1);
					
					g.setColor(highlightColor);
					g.fillRect(xLeft, yBot + 3, w2, 1);
					g.fillRect(xLeft - 1, yBot + 1, 1, 2);
				}
				
				// No unfilled part remains when the thumb sits at the far end.
				if(w1 <= 0) return;
				
				g.setColor(shadowColor);
				g.fillRect(xTop, yBot, w1, 1);
				g.setColor(shadowColor);
				g.fillRect(xTop, yBot + 1, w1, 1);
				g.setColor(darkColor);
				g.fillRect(xTop, yBot + 2, w1, 1);
				g.setColor(highlightColor);
				g.fillRect(xTop, yBot + 3, w1, 1);
				g.fillRect(xTop + w1, yBot + 1, 1, 2);
				
				return;
			}
			
			// The vertical track mirrors the horizontal one in columns: h2 is the filled part from
			// the top down to the thumb centre, and h1 covers what lies below it.
			yTop = trackFill.y + 1;
				
			h2 = thumbRect.y - trackFill.y + (thumbRect.height/2);
			yBot = trackFill.y + h2;
			h1 = trackFill.height - h2 - 1;
			xLeft = trackFill.x;
				
			if(h2 > 0) {
					
				if(slider.isEnabled()) {
						
					g.setColor(enabledGreen);					
				}
										
				else g.setColor(Color.GRAY);
					
				g.fillRect(xLeft, yTop, 1, h2);
					
				if(slider.isEnabled()) {
						
					g.setColor(enabledBrightGreen);
				}
					
				else g.setColor(Color.lightGray);
					
				g.fillRect(xLeft + 1, yTop, 1, h2);
					
				if(slider.isEnabled()) {
						
					g.setColor(enabledDarkGreen);
				}
						
				else g.setColor(Color.GRAY);
				
				g.fillRect(xLeft + 2, yTop, 1, h2);
				g.setColor(highlightColor);
				g.fillRect(xLeft + 3, yTop, 1, h2);
				g.fillRect(xLeft + 1, yTop - 1, 2, 1);
			}
				
			if(h1 > 0) {
					
				g.setColor(shadowColor);
				g.fillRect(xLeft, yBot, 1, h1);
				g.setColor(trackShade);
				g.fillRect(xLeft + 1, yBot, 1, h1);
				g.setColor(darkColor);
				g.fillRect(xLeft + 2, yBot, 1, h1);
				g.setColor(highlightColor);
				g.fillRect(xLeft + 2, yBot, 1, h1);
				g.fillRect(xLeft + 1, yBot + h1, 2, 1);
				
				return;
			}			
		}
		
		catch(Exception x) { x.printStackTrace(); }
	}
	
	@Override
	public void paintThumb(Graphics g) {
		
		try {
		
			int x = thumbRect.x;
			int y = thumbRect.y;
			// The icon is loaded on the first paint, then reused and drawn at thumbRect's top-left
			// corner.
			if(thumbIcon == null) thumbIcon = new ImageIcon( ImageResources.load(ImageResources.SLIDER_THUMB) );
			Icon icon = thumbIcon;
			icon.paintIcon(slider, g, x, y);
		}
		
		catch(Exception x) { x.printStackTrace(); }
	}

	//no focus indicator is painted
	@Override
	public void paintFocus(Graphics g) { }
	
	@Override
	protected void finalize() throws Throwable {
		
		// Drops the references before the base finalizer, which still runs because of the finally.
		try { releaseFields(); }
		finally { super.finalize(); }
	}
	
	protected void releaseFields() {
		
		try {
			
			slider = null;
			thumbIcon = null;
			trackFill = null;
			highlightColor = shadowColor = enabledGreen = darkColor = trackShade = enabledDarkGreen
					= enabledBrightGreen = null;
		}
		
		catch(Exception ign) {}
	}
	
	//static accessors invoked from the listeners
	
	static void handleThumbHover(SliderUI ui, MouseEvent ev) { ui.handleThumbHover(ev); }
	
	static void handleThumbExit(SliderUI ui, MouseEvent ev) { ui.handleThumbExit(ev); }
	
	static void handleThumbRelease(SliderUI ui, MouseEvent ev) { ui.handleThumbRelease(ev); }
	
	/** A press draws the thumb pressed when it is on the thumb. */
	static void handlePress(SliderUI ui, MouseEvent ev) { ui.handleThumbRelease(ev); }
	
	/** The release draws the thumb unpressed. */
	static void handleRelease(SliderUI ui, MouseEvent ev) {
		// Only a thumb marked pressed needs a repaint on release.
		if(ui.thumbPressed) {
			ui.thumbPressed = false;
			ui.slider.repaint(ui.thumbRect);
		}
	}
	
	/**
	 * Moving the mouse uses the same hover check as entering the thumb.
	 */
	static void handleMouseMoved(SliderUI ui, MouseEvent ev) { ui.handleThumbHover(ev); }
}
