/*
 * Draws a Swing slider with a striped track, an image-based thumb and per-thumb hover and press
 * feedback. paint recomputes geometry when needed, sets antialiasing hints, draws the track and
 * then the thumb, and restores the Graphics paint and color. Each track paint rebuilds trackFill
 * from the slider size and splits it at the thumb: green shades up to the thumb, gray shades after
 * it. A disabled slider gets a stretched track image instead. Two extra listeners pass press,
 * release and move events through the static forward methods into private handlers, which set
 * thumbHover and thumbPressed and repaint only the thumb. Compact mode changes the thumb size and
 * draws from a five-frame image strip, and a nonzero Config3.mode swaps dimensions or lets one
 * drawing path fall into the next.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

class RoundSliderUI extends BasicSliderUI
{
  /**
   * Assigned in the constructor before calculateThumbSize runs, because getThumbSize reads its
   * orientation.
   */
  private JSlider slider = null;
  /**
   * Horizontal strip of five equal thumb frames, loaded lazily by paintThumb and then cached.
   */
  private Image thumbImage = null;
  private Icon thumbIcon = null;
  private Icon thumbIconAlt = null;
  private ImageIcon trackIcon = null;
  private Rectangle trackFill = null;
  private MouseListener hoverMouseListener = null;
  private MouseMotionListener hoverMotionListener = null;

  /**
   * Written by the mouse handlers and read by paintThumb to pick a frame; when both are set,
   * pressed takes priority.
   */
  private boolean thumbHover = false;
  private boolean thumbPressed = false;
  private Color leftTrackColor = null;

  private Color highlightColor = Theme.sliderHighlightColor;
  private Color shadowColor = new Color(70,70,70);
  private Color trackFillColor = new Color (80,113,70);
  private Color edgeColor = Color.BLACK;
  private Color dimShadowColor = new Color(0x20,0x20,0x20);
  private Color midGreenColor = new Color (52,118,32);
  private Color brightGreenColor = new Color (58,240,2);
  
  /**
   * When false, paintTrack draws only the part of the track before the thumb and skips the rest
   * and the track image.
   */
  private boolean paintEnabled = true;
  private boolean compact = false;

  //-----------------------------------------------------------------
  public static ComponentUI createUI(JComponent c)
  {
    // Each slider gets a new, non-compact instance, because hover flags and geometry are
    // per-slider state.
    return new RoundSliderUI((JSlider) c);
  }

  //-----------------------------------------------------------------
  public RoundSliderUI(JSlider component)
  {
    this(component, false);
  }

  //-----------------------------------------------------------------
  public RoundSliderUI(JSlider component, boolean compactMode)
  {
    super(component);
    compact = compactMode;
    try {
      slider = component;
      slider.setOpaque(false);
      // Both rectangles must exist before calculateThumbSize writes the thumb size into thumbRect.
      trackRect = new Rectangle();
      thumbRect = new Rectangle();
      calculateThumbSize();
      // Attached alongside the basic listeners; these only track hover and press for the thumb image.
      hoverMouseListener = new MouseHandler2(this);
      hoverMotionListener = new MouseMotionHandler(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //-----------------------------------------------------------------
  public void setPaintEnabled(boolean paint)
  {
    paintEnabled = paint;
  }

  //-----------------------------------------------------------------
  protected void installListeners(JSlider slider)
  {
    // uninstallListeners removes these same two objects, so the install and uninstall pair stays
    // in step.
    slider.addMouseListener(hoverMouseListener);
    slider.addMouseMotionListener(hoverMotionListener);
    super.installListeners(slider);
  }

  //-----------------------------------------------------------------
  protected void uninstallListeners(JSlider slider)
  {
    super.uninstallListeners(slider);
    slider.removeMouseListener(hoverMouseListener);
    slider.removeMouseMotionListener(hoverMotionListener);
  }

  //-----------------------------------------------------
  protected Dimension getThumbSize()
  {
    Dimension size = new Dimension();
    try {
      // A horizontal thumb is 13x13, or 10 wide by 17 tall in compact mode. Vertical orientation,
      // or horizontal with Config3.mode nonzero, swaps the two values, so a compact vertical thumb
      // is 17x10. On an exception the size stays 0x0.
      Dimension thumbSize = new Dimension(compact ? 10 : 13, compact ? 17 : 13);

      if (slider.getOrientation() == JSlider.HORIZONTAL) {
        size.width = thumbSize.width;
        size.height = thumbSize.height;

        if (Config3.mode != 0) {
          size.width = thumbSize.height;
          size.height = thumbSize.width;
        }
      } else {
        size.width = thumbSize.height;
        size.height = thumbSize.width;
      }
      thumbSize = null;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return size;
  }

  //-----------------------------------------------------
  protected void calculateThumbSize()
  {
    try {
      Dimension thumbSize = getThumbSize();
      thumbRect.setSize(thumbSize.width, thumbSize.height);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  //-----------------------------------------------------------------
  public long valueForPoint(Point p) {
    // The value is found from the x position alone: maximum * x / width, using int division. For
    // example, maximum 100, width 200, x 50 gives 25. The result is then clamped to 0..maximum.
    // Zero width throws after the current slider value was stored, so that value is returned.
    long value = 0L;

    try {
      if( thumbRect != null ) {
        value = slider.getValue();
        int maximum = slider.getMaximum();
        int width = slider.getWidth();
        value = maximum * p.x / width;
        if (value < 0) value = 0;
        if (value >slider.getMaximum()) value =slider.getMaximum();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return value;
  }
  
  //-----------------------------------------------------------------
  private void handleMousePressed(MouseEvent e) 
  {
    try {
      // Only a press inside the thumb counts, and only the thumb area is repainted.
      if (thumbRect != null && thumbRect.contains(e.getPoint())) {
        thumbPressed = true;
        slider.repaint(thumbRect);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }   
  }
  
  //-----------------------------------------------------------------
  private void handleMouseReleased(MouseEvent e)
  {
    try {
      // A release with no recorded press is ignored, so no repaint is triggered.
      if (!thumbPressed) return;

      thumbPressed = false;
      slider.repaint(thumbRect);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
   
  //-----------------------------------------------------
  private void handleMouseMoved(MouseEvent e)
  {
    try {
      if (thumbRect != null) {
        // Hover is set only inside the thumb and only when Config3.mode is 0. The thumb is
        // repainted on every move, even when nothing changed.
        if (thumbRect.contains(e.getPoint())) {
          thumbHover = true;
          
          if (Config3.mode != 0) {
            thumbHover = false;
          }          
        } else {
          thumbHover = false;
        }
        slider.repaint(thumbRect);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  //-----------------------------------------------------
  protected void calculateTrackFill()
  {
    if (slider == null) return;
      
    try {
      Dimension sliderSize = slider.getSize();
      
      // Only the height of 4 is read, as the track thickness.
      Dimension trackSize = new Dimension(80,4);
      

      trackFill = new Rectangle();
      if(slider.getOrientation() == JSlider.HORIZONTAL) {

        trackFill.width = trackRect.width;
        trackFill.x = 0;
        trackFill.height = trackSize.height;
        // Horizontally the track is centred vertically; a slider 20 high gives y = 10 - 2 = 8, and
        // the fill starts at x 0 spanning trackRect.width.
        trackFill.y = (sliderSize.height / 2) - (trackFill.height / 2);
        
        if (Config3.mode != 0) {
          // With Config3.mode nonzero, even a horizontal slider gets the vertical layout: full
          // height minus trackBuffer at each end, 4 wide, centred across.
          trackFill.height = sliderSize.height - trackBuffer * 2;
          trackFill.y = trackBuffer;
            
          trackFill.width = trackSize.height;
          trackFill.x = (sliderSize.width / 2) - (trackFill.width / 2);
        }
      } else {
        trackFill.height = sliderSize.height - trackBuffer * 2;
        trackFill.y = trackBuffer;
          
        trackFill.width = trackSize.height;
        trackFill.x = (sliderSize.width / 2) - (trackFill.width / 2);
      }
      sliderSize = null;
      trackSize = null;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //-----------------------------------------------------
  public void paint(Graphics g, JComponent c)
  {
    try {
      recalculateIfInsetsChanged();
      recalculateIfOrientationChanged();

      Rectangle clip = g.getClipBounds();
      // Geometry is recalculated when the clip misses the track and the track is shown. A null
      // clip throws here, so nothing is painted and only the trace is printed.
      if (!clip.intersects(trackRect) && slider.getPaintTrack()) {
        calculateGeometry();
      }

      Graphics2D g2d = (Graphics2D)g;

      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                           RenderingHints.VALUE_ANTIALIAS_ON);
      g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
                           RenderingHints.VALUE_RENDER_QUALITY);
      g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                           RenderingHints.VALUE_INTERPOLATION_BICUBIC);

      // Both paint and color are saved because the track and thumb code change the color on the
      // same Graphics.
      Paint oldpaint = g2d.getPaint();
      Color oldcolor = g2d.getColor();
      
      paintTrack(g2d);
      paintThumb(g);
      g2d.setColor(oldcolor);
      g2d.setPaint(oldpaint);
      
    } catch (Exception e) {
      e.printStackTrace();
    }   
  }
  
  //-----------------------------------------------------
  public void paintTrack(Graphics2D g)
  {
    final int mac = Config3.mode;
    try {
      // The fill rectangle is recomputed on each paint, and again after layout if x is negative or
      // width zero.
      calculateTrackFill();

      // Horizontal
      //////////////////////////////////////////////////////////
      if (slider.getOrientation() == JSlider.HORIZONTAL) {
        if (trackFill.x < 0 || trackFill.width <= 0) {
          calculateGeometry();
          calculateTrackFill();
        }

        if (slider.isEnabled()) {          
            // Example: trackFill.x 0, width 100, and a thumb at x 40 that is 13 wide. Then bgWidth
            // is 2, unfillL is 40, unfillR is 40 (always equal to thumbRect.x), and fillWidth is
            // 100 - 40 + 13 - 2 = 71. So the left stripes cover x 2..41 and the right ones
            // 40..110.
            int bgWidth = trackFill.x + 2;
            int unfillL = thumbRect.x - trackFill.x;
            int unfillR = trackFill.x + unfillL;
            int fillWidth = trackFill.width - unfillL + thumbRect.width - 2;
            int bgHeight = trackFill.y;

            // Now paint the track with various shading
            if (unfillL > 0)
            {
              // Created on first use and kept until clearCaches nulls it again.
              if (leftTrackColor == null) {
                leftTrackColor = new Color (80,113,70);
              }
              g.setColor(leftTrackColor);
              g.fillRect(bgWidth, bgHeight, unfillL, 1);
              // The four rows from bgHeight down are dark green, bright green, mid green and
              // highlight. The highlight color stays set for the edge pixel at bgWidth - 1 that
              // follows.
              g.setColor(brightGreenColor);
              g.fillRect(bgWidth, bgHeight + 1, unfillL, 1);
              
              g.setColor(midGreenColor);
              g.fillRect(bgWidth, bgHeight + 2, unfillL, 1);
              g.setColor(highlightColor);
              g.fillRect(bgWidth, bgHeight + 3, unfillL, 1);
              
              // Left edge bright
              g.fillRect(bgWidth - 1, bgHeight + 1, 1, 2);
            }
            
            // Right side
            if (fillWidth <= 0 || !paintEnabled) return;

            // Top edge
            g.setColor(shadowColor);
            // The right part starts under the thumb at unfillR and is skipped when fillWidth is
            // zero or less, or painting is disabled. Its rows are shadow, shadow, edge and
            // highlight, and the highlight also draws the one-pixel right edge.
            g.fillRect(unfillR, bgHeight, fillWidth, 1);

            g.setColor(shadowColor);
            g.fillRect(unfillR, bgHeight + 1, fillWidth, 1);

            // mid of gap
            g.setColor(edgeColor);
            g.fillRect(unfillR, bgHeight + 2, fillWidth, 1);
            g.setColor(highlightColor);
            g.fillRect(unfillR, bgHeight + 3, fillWidth, 1);

            // Right edge
            g.fillRect(unfillR + fillWidth, bgHeight + 1, 1, 2);
            
            // With Config3.mode 0 an enabled horizontal slider is finished. Otherwise it falls
            // through to the track image and then into the vertical code as well.
            if (mac == 0) return;
        } 
      
        // Not enabled
        //////////////////////////////////////////////////////////
        if (!paintEnabled) return;

        // Loaded once and cached. A load failure is swallowed and retried on the next paint, and
        // while the icon is missing nothing more is drawn.
        if ( trackIcon == null ) {
          try {
              trackIcon = ImageResources.loadIcon(ImageResources.SLIDER_TRACK);
          } catch (Exception e) {
          }
        }

        if (trackIcon == null) return;
        // The image is stretched past the fill width by thumbRect.height, so it also spans the
        // thumb at the far end.
        g.drawImage(
                trackIcon.getImage(),
                trackFill.x,
                trackFill.y,
                trackFill.width + thumbRect.height,
                trackFill.height-0,
                null);
        if (mac == 0) return;
      }

      // Vertical
      //////////////////////////////////////////////////////////

      int bgWidth = trackFill.y + 1;
      // unfillH reaches the thumb centre. For trackFill.y 5 and a thumb at y 40 that is 10 high,
      // unfillH is 40 - 5 + 5 = 40 and unfillR is 45.
      int unfillH = thumbRect.y - trackFill.y + (thumbRect.height / 2);
      int unfillR = trackFill.y + unfillH;
      // With trackFill.height 100 in that example, fillHeight is 100 - 40 - 1 = 59 rows below the
      // thumb centre.
      int fillHeight = trackFill.height - unfillH - 1;
      int bgHeight = trackFill.x;

      if (slider.isEnabled()) {
        // Top side
        if (unfillH > 0) 
          {
            // The top part is four one-pixel columns: fill color, bright green (light gray when
            // Config3.mode is nonzero), mid green and highlight. A two-pixel highlight cap sits
            // one row above.
            g.setColor(trackFillColor);
            g.fillRect(bgHeight, bgWidth, 1, unfillH);
            
            if (slider.isEnabled()) {
              g.setColor(brightGreenColor);
              if (mac != 0) g.setColor(Color.lightGray);
            } else {
              g.setColor(Color.lightGray);
            }
            g.fillRect(bgHeight + 1, bgWidth, 1, unfillH);

            g.setColor(midGreenColor);
            g.fillRect(bgHeight + 2, bgWidth, 1, unfillH);
            g.setColor(highlightColor);
            g.fillRect(bgHeight + 3, bgWidth, 1, unfillH);
            g.fillRect(bgHeight + 1, bgWidth - 1, 2, 1);
          }

        // Bottom side -- use shading
        if (fillHeight <= 0 || !paintEnabled) return;

        // The bottom part is four columns of shadow, dim shadow, edge and highlight, closed by a
        // two-pixel highlight cap under the last row.
        int shadeLeft = bgHeight;
        g.setColor(shadowColor);
        g.fillRect(shadeLeft, unfillR, 1, fillHeight);
        g.setColor(dimShadowColor);
        g.fillRect(shadeLeft + 1, unfillR, 1, fillHeight);
        g.setColor(edgeColor);
        g.fillRect(shadeLeft + 2, unfillR, 1, fillHeight);
        g.setColor(highlightColor);            
        g.fillRect(shadeLeft + 3, unfillR, 1, fillHeight);
        g.fillRect(shadeLeft + 1, unfillR + fillHeight, 2, 1);
        
        // With Config3.mode 0 an enabled vertical slider stops here; otherwise the track image is
        // drawn over the stripes.
        if (mac == 0) return;
      }
    
      // Not enabled
      //////////////////////////////////////////////////////////
      if (paintEnabled) {
        if (trackIcon == null) {
          try {
              trackIcon = ImageResources.loadIcon(ImageResources.SLIDER_TRACK);
          } catch (Exception e) {
          }
        }

        if (trackIcon == null) return;
        // Vertically the image is inset by one pixel on each side of the 4-pixel fill width.
        g.drawImage(
                trackIcon.getImage(),
                trackFill.x + 1,
                trackFill.y,
                trackFill.width - 2,
                trackFill.height,
                null);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //-----------------------------------------------------
  protected void calculateThumbLocation() 
  {
    final int mac = Config3.mode;
    try {
      // Snapping rewrites the slider value before the thumb is placed, so the model value moves to
      // the tick, not only the thumb.
      if (slider.getSnapToTicks()) 
      {
        int v = slider.getValue();
        int snappedValue = v;
        int majorTickSpacing = slider.getMajorTickSpacing();
        int minorTickSpacing = slider.getMinorTickSpacing();
        int tickSpacing = 0;
        
        // Minor spacing is preferred, and major spacing is used when there is no minor. With
        // Config3.mode nonzero and both set, major wins. With neither set, no snapping happens.
        if (minorTickSpacing > 0) {
        		tickSpacing = minorTickSpacing;
          if (mac != 0 && majorTickSpacing > 0) tickSpacing = majorTickSpacing;
        } else if (majorTickSpacing > 0) {
          tickSpacing = majorTickSpacing;
        }

        if (tickSpacing != 0) {
          // If it's not on a tick, change the value
          if ((v - slider.getMinimum()) % tickSpacing != 0) {
            // Rounds to the nearest tick from the minimum. With minimum 0 and spacing 5, value 12
            // gives 2.4, which rounds to 2 and snaps to 10, while 13 gives 2.6 and snaps to 15.
            float temp = (float) (v - slider.getMinimum()) / tickSpacing;
            int whichTick = Math.round(temp);
            snappedValue = slider.getMinimum() + (whichTick * tickSpacing);
            if (snappedValue != v) {
              slider.setValue(snappedValue);
            }
          }
        }
      }

      if(slider.getOrientation() == JSlider.HORIZONTAL) {
        int valuePosition = xPositionForValue(slider.getValue());
        // The thumb is centred on the value's x position and aligned with the top of the track.
        thumbRect.x = valuePosition - (thumbRect.width / 2);
        thumbRect.y = trackRect.y;
        // With Config3.mode nonzero, the vertical placement below also runs, overwriting x and y
        // for a horizontal slider. An exception anywhere here is swallowed without output.
        if (mac == 0) return;
      }
      int valuePosition = yPositionForValue(slider.getValue());
      thumbRect.x = trackRect.x;
      thumbRect.y = valuePosition - (thumbRect.height / 2);
        
    } catch (Exception e) {
      
    }
  }
  
  //--------------------------------------------------
  public void paintThumb(Graphics g)
  {
    final int mac = Config3.mode;
    try {
      
      // Images are drawn at their own size from the thumb's top-left corner; the thumbRect size is
      // not applied.
      int x = thumbRect.x;
      int y = thumbRect.y;
      
//* NOT COMPACT
///////////////////////////////////////////////////////
      if (!compact) 
      { 
        // ENABLED
        // //////////////////////////////////////

        {
          if (slider.isEnabled()) {
            // Loaded once and cached. A failed load leaves it null, so nothing is drawn and the
            // load is retried on the next paint.
            if ( thumbIcon == null ) {
              try {
                  thumbIcon = ImageResources.loadIcon(ImageResources.SLIDER_THUMB);
              } catch (Exception e) {
              }
            }
      
            if (thumbIcon == null) return;
            thumbIcon.paintIcon(slider, g, x, y);
            // With Config3.mode nonzero, an enabled slider also goes on to draw the disabled icon
            // and then the strip frame over this one.
            if (mac == 0) return;
          }
          
          // The disabled icon is created once; if creation fails, nothing is drawn and the next
          // paint retries.
          if (thumbIconAlt == null) {
            try {
              if ( compact ) {                
                BufferedImage abi = ImageIO.read(ImageResources.getResource(ImageResources.SLIDER_THUMB_STRIP));
                thumbIconAlt = new ImageIcon(abi.getSubimage(8,0,8,17));
                abi = null;
                if (mac != 0) {
                  thumbIconAlt = ImageResources.loadIcon(ImageResources.SLIDER_THUMB_DISABLED);
                }
              } else {
                thumbIconAlt = ImageResources.loadIcon(ImageResources.SLIDER_THUMB_DISABLED);
              }
            } catch (Exception e) {
            }
          }
    
          if (thumbIconAlt == null) return;
          
          thumbIconAlt.paintIcon(slider, g, x, y);
          // With Config3.mode nonzero, the non-compact path falls through and a strip frame is
          // drawn over the icon as well.
          if (mac == 0) return;
        }
      }

      // COMPACT
      /////////////////////////////////////////////////
      if (thumbImage == null) {
        try {
            // A failed read leaves thumbImage null, so the getWidth call below throws, the trace
            // is printed and no thumb is drawn.
            thumbImage = ImageIO.read(ImageResources.getResource(ImageResources.SLIDER_THUMB_STRIP));
        } catch (Throwable e) {
          thumbImage = null;
        }
      }

      
      // 0 = normal
      // 1 = hover
      // 2 = click
      // 3 = disable
      int index = 0;

      // A press overrides hover. With Config3.mode nonzero a press selects the disabled frame
      // instead of the click frame.
      if (slider.isEnabled()) 
      {
        index = 0;
        if (thumbHover) index = 1;
        if (thumbPressed) 
        {
          index = 2;
          if (mac != 0) index = 3;
        }
      }
      else {
        index = 3;
      }      

      
      // Each frame is a fifth of the strip width. For a 50-pixel strip, frame 2 is copied from
      // source x 20..30 to x..x+10 at full strip height.
      g.drawImage(thumbImage, x, y, x + thumbImage.getWidth(null) / 5, 
        y+thumbImage.getHeight(null), 
          index*thumbImage.getWidth(null) / 5, 
          0, 
          (index+1)*thumbImage.getWidth(null) / 5, 
          thumbImage.getHeight(null),
           null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  // Suppresses the focus rectangle
  public void paintFocus(Graphics g) 
  {
    return;
  }

  //-----------------------------------------------------
  protected void finalize() throws Throwable
  {
    try {
      // The caches are cleared first; the finally block makes sure the inherited finalize still
      // runs if clearing throws.
      clearCaches();
    } finally {
      super.finalize();
    }
  }

  //-----------------------------------------------------
  protected void clearCaches()
  {
    // Icons reload lazily on the next paint and trackFill is rebuilt by calculateTrackFill. The
    // color fields are only nulled here and no shown code refills them, except leftTrackColor.
    try {
      thumbIcon = null;
      thumbIconAlt = null;
      trackIcon = null;
      trackFill = null;
      
      leftTrackColor = null;
      highlightColor = null;
      shadowColor = null;
      trackFillColor = null;
      edgeColor = null;
      dimShadowColor = null;
      midGreenColor = null;
      brightGreenColor = null;
    } catch (Exception e) {
    }
  }

  
  /*
   * Accessors used by the mouse listeners
   */
  //-----------------------------------------------------
  static void forwardPressed(RoundSliderUI sliderUI, MouseEvent e)
  {
    // These static package-level entry points let other classes in the package reach the private
    // handlers for a given delegate.
    sliderUI.handleMousePressed(e);
  }
    
  //-----------------------------------------------------
  static void forwardReleased(RoundSliderUI sliderUI, MouseEvent e)
  {
    sliderUI.handleMouseReleased(e);
  }
  
  //-----------------------------------------------------
  static void forwardMoved(RoundSliderUI sliderUI, MouseEvent e)
  {
    sliderUI.handleMouseMoved(e);
  }
  
}
