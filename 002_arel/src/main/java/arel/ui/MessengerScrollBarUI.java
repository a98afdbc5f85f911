/*
 * Paints a Swing scrollbar whose thumb is drawn from sprite-sheet images, or with gradients when
 * an image set could not be loaded. A static initializer cuts two sprite sheets into whole-thumb
 * images and start, middle, end and filler pieces for four states, and every instance shares them.
 * installUI sizes the bar, prepares colors when the arrows are on or an image set is missing, and
 * attaches two listeners that receive this UI. The static setHovered and setDragging helpers at
 * the bottom are the only shown way to change those two flags from outside. paint draws only the
 * track fill and the thumb, choosing the hover, pressed, normal or disabled look from the flags,
 * while uninstallUI and releaseResources undo the installation.
 */
package arel.ui;

import arel.ImageResources;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Paint;
import java.awt.Rectangle;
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

public class MessengerScrollBarUI extends BasicScrollBarUI
  implements LayoutManager, SwingConstants
{
  /**
   * Vertical whole-thumb and piece images for each state, cut in the static initializer. They are
   * static, so all instances share them, and they stay null if the vertical sheet fails to load.
   */
  protected static Image vThumbNormal = null;
  protected static Image vThumbNormalStart = null;
  protected static Image vThumbNormalEnd = null;
  protected static Image vThumbNormalMiddle = null;
  protected static Image vThumbNormalMiddleStart = null;
  protected static Image vThumbHover = null;
  protected static Image vThumbHoverStart = null;
  protected static Image vThumbHoverEnd = null;
  protected static Image vThumbHoverMiddle = null;
  protected static Image vThumbHoverMiddleStart = null;
  protected static Image vThumbPressed = null;
  protected static Image vThumbPressedStart = null;
  protected static Image vThumbPressedEnd = null;
  protected static Image vThumbPressedMiddle = null;
  protected static Image vThumbPressedMiddleStart = null;
  protected static Image vThumbDisabled = null;
  protected static Image vThumbDisabledStart = null;
  protected static Image vThumbDisabledEnd = null;
  protected static Image vThumbDisabledMiddle = null;
  protected static Image vThumbDisabledMiddleStart = null;
  /**
   * Horizontal counterparts of the vertical images, cut from the second sheet with the axes
   * swapped.
   */
  protected static Image hThumbNormal = null;
  protected static Image hThumbNormalStart = null;
  protected static Image hThumbNormalEnd = null;
  protected static Image hThumbNormalMiddle = null;
  protected static Image hThumbNormalMiddleStart = null;
  protected static Image hThumbHover = null;
  protected static Image hThumbHoverStart = null;
  protected static Image hThumbHoverEnd = null;
  protected static Image hThumbHoverMiddle = null;
  protected static Image hThumbHoverMiddleStart = null;
  protected static Image hThumbPressed = null;
  protected static Image hThumbPressedStart = null;
  protected static Image hThumbPressedEnd = null;
  protected static Image hThumbPressedMiddle = null;
  protected static Image hThumbPressedMiddleStart = null;
  protected static Image hThumbDisabled = null;
  protected static Image hThumbDisabledStart = null;
  protected static Image hThumbDisabledEnd = null;
  protected static Image hThumbDisabledMiddle = null;
  protected static Image hThumbDisabledMiddleStart = null;
  /**
   * Bar thickness in pixels. installDefaults resets it to 17, and installUI then raises it to the
   * component's preferred width when that width is larger.
   */
  private int trackThickness = 17;
  /**
   * Minimum thumb length along the scroll direction, which updateThumbSize copies into
   * minimumThumbSize. The int constructor replaces the default of 35.
   */
  private int minThumbLength = 35;
  /**
   * Changed through setHovered. Together with dragging it picks the thumb look, and a true
   * dragging flag wins over hovered.
   */
  private boolean hovered = false;

  private boolean dragging = false;
  /**
   * Chooses the palette in applyColors, the background in installUI and the flag passed to the
   * arrow buttons. Every constructor shown sets it to false.
   */
  private boolean darkTheme = false;

  public static final Color BORDER_COLOR = Theme.SCROLLBAR_BORDER;

  /**
   * These colors are set only by applyColors. installUI calls that when arrows are visible and
   * when a thumb image set failed to load, so the gradient fallback has its colors; otherwise the
   * fields stay null.
   */
  private Color trackColorDark = null;
  private Color trackColor = null;
  private Color outerBorder = null;
  private Color innerBorder = null;
  private Color thumbTopStart = null;
  private Color thumbTopEnd = null;
  private Color thumbBottomStart = null;
  private Color thumbBottomEnd = null;
  private Color gripColor = null;
  private Color gripStartLight = null;
  private Color gripEndLight = null;
  private Color gripMidStart = null;
  private Color gripMidEnd = null;
  private Color gripLineStart = null;
  private Color gripLineEnd = null;
  private Color gripLine2Start = null;
  private Color gripLine2End = null;
  private Color highlight = null;
  private Color shineStart = null;
  private Color shineMidStart = null;
  private Color shineMidEnd = null;
  private Color shineAlt = null;
  private Color hoverStart = null;
  private Color hoverEnd = null;
  private Color armColor = null;
  /**
   * Gradients built on first use by the fallback painters, using the coordinates of that first
   * paint. The vertical and horizontal painters share these fields, and releaseResources clears
   * them.
   */
  private GradientPaint thumbPaintTop = null;
  private GradientPaint thumbPaintBottom = null;
  private GradientPaint gripPaint1 = null;
  private GradientPaint gripPaint2 = null;
  private GradientPaint gripLinePaint1 = null;
  private GradientPaint gripLinePaint2 = null;
  private GradientPaint pressedPaint = null;
  private GradientPaint pressedPaintAlt = null;
  private GradientPaint hoverPaint = null;
  private GradientPaint hoverPaintAlt = null;

  /**
   * When true, installUI always applies colors and picks the track background by theme, and the
   * arrow buttons receive true unless darkTheme is set.
   */
  private boolean arrowsVisible = false;
  /**
   * Kept so that uninstallComponents can remove exactly the buttons made by createDecreaseButton
   * and createIncreaseButton.
   */
  private MessengerArrowButton decreaseArrow = null;
  private MessengerArrowButton increaseArrow = null;
  /**
   * Added in installUI, then removed and set to null in uninstallUI, so each install creates new
   * listeners.
   */
  private ToggleMouseAdapter toggleMouseAdapter = null;
  private HoverTrackerMouseMotionListener hoverTracker = null;

  /**
   * Default look: no arrows, light palette and a minimum thumb length of 35.
   */
  public MessengerScrollBarUI() {
    this.arrowsVisible = false;
    this.darkTheme = false;
  }

  /**
   * scrollbar is still null while the object is being built, so this updateThumbSize call returns
   * at once. The custom length takes effect when installDefaults calls it again during installUI.
   */
  public MessengerScrollBarUI(int paramInt) {
    this.minThumbLength = paramInt;
    this.arrowsVisible = false;
    this.darkTheme = false;
    updateThumbSize();
  }

  /**
   * Sets arrow visibility. A true value also forces applyColors during installUI.
   */
  public MessengerScrollBarUI(boolean paramBoolean) {
    this.arrowsVisible = paramBoolean;
    this.darkTheme = false;
  }

  /**
   * Swing factory hook. It ignores the component and returns a new instance every time, because
   * each instance keeps per-bar state such as hovered, dragging and the cached paints.
   */
  public static ComponentUI createUI(JComponent paramJComponent) {
    return new MessengerScrollBarUI();
  }
  /**
   * Fills every color field from the light or dark palette, mixing literal RGB values with Theme
   * constants. Cached GradientPaint fields are not rebuilt here, so a paint created earlier keeps
   * the colors it was built with until releaseResources clears it.
   */
  private void applyColors() {
    try {
      if (this.darkTheme) {
        this.trackColorDark = new Color(94, 94, 94);
        this.trackColor = new Color(94, 94, 94);
        this.outerBorder = new Color(42, 42, 42);
        this.innerBorder = new Color(80, 80, 80);
        this.thumbTopStart = new Color(165, 165, 165);
        this.thumbTopEnd = new Color(146, 146, 146);
        this.thumbBottomStart = new Color(103, 103, 103);
        this.thumbBottomEnd = new Color(96, 96, 96);
        // In the dark palette the grip color reuses the end color of the upper thumb gradient.
        this.gripColor = this.thumbTopEnd;
        this.gripStartLight = Theme.GRIP_LIGHT_START;
        this.gripEndLight = Theme.GRIP_LIGHT_END;
        this.gripMidStart = Theme.HOVER_ACCENT;
        this.gripMidEnd = Theme.TRACK_BACKGROUND;
        this.gripLineStart = Theme.HOVER_TOP;
        this.gripLineEnd = new Color(171, 171, 171);
        this.gripLine2Start = new Color(107, 107, 107);
        this.gripLine2End = Theme.GRIP_LINE_SHADOW;
        this.highlight = new Color(211, 211, 211);
        this.shineStart = new Color(191, 191, 191);
        this.shineMidStart = Theme.SHINE_MID_START;
        this.shineMidEnd = Theme.SHINE_MID_END;
        this.shineAlt = Theme.SHINE_ALT;
        this.hoverStart = new Color(117, 117, 117);
        this.hoverEnd = new Color(82, 82, 82);
        this.armColor = Theme.ARM;
      } else {
        this.trackColorDark = Theme.TRACK_LIGHT;
        this.trackColor = Theme.TRACK_BACKGROUND;
        this.outerBorder = new Color(154, 154, 154);
        this.innerBorder = new Color(217, 216, 218);
        this.thumbTopStart = Theme.THUMB_TOP;
        this.thumbTopEnd = new Color(233, 232, 234);
        this.thumbBottomStart = new Color(216, 218, 219);
        this.thumbBottomEnd = new Color(192, 191, 195);
        this.gripColor = new Color(216, 218, 219);
        this.gripStartLight = Theme.GRIP_HIGHLIGHT;
        this.gripEndLight = new Color(241, 240, 242);
        this.gripMidStart = new Color(231, 230, 232);
        this.gripMidEnd = new Color(211, 210, 212);
        this.gripLineStart = Theme.GRIP_LINE;

        this.gripLineEnd = new Color(175, 175, 175);
        this.gripLine2Start = new Color(101, 101, 101);
        this.gripLine2End = new Color(202, 202, 202);
        this.highlight = Color.WHITE;
        this.shineStart = Theme.TRACK_LIGHT;
        this.shineMidStart = Theme.PRESSED_MIDDLE;
        this.shineMidEnd = Theme.PRESSED_BOTTOM;
        this.shineAlt = Theme.PRESSED_MIDDLE;
        this.hoverStart = Theme.HOVER_TOP;
        this.hoverEnd = Theme.HOVER_BOTTOM;
        this.armColor = Theme.HOVER_ACCENT;
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Replaces the base installUI with its own sequence. The rectangles must exist before defaults
   * and components are installed. installDefaults must run before the width is read, because it
   * resets trackThickness to 17.
   */
  public void installUI(JComponent paramJComponent)
  {
    try {
      this.scrollbar = ((JScrollBar)paramJComponent);
      this.thumbRect = new Rectangle(0, 0, 0, 0);
      this.trackRect = new Rectangle(0, 0, 0, 0);
      installDefaults();
      // A preferred width of 15 keeps trackThickness at 17, and a width of 20 raises it to 20.
      // That value is written back as the preferred width whatever the orientation.
      Dimension localDimension = this.scrollbar.getPreferredSize();
      this.trackThickness = Math.max(this.trackThickness, localDimension.width);
      localDimension.width = this.trackThickness;
      this.scrollbar.setSize(this.trackThickness, localDimension.height);
      this.scrollbar.setPreferredSize(localDimension);
      // In BasicScrollBarUI this step asks createDecreaseButton and createIncreaseButton for the
      // arrow buttons.
      installComponents();
      installListeners();
      installKeyboardActions();
      // Colors are needed for the arrow look and for the gradient fallback. vThumbPressed or
      // hThumbPressed is null whenever its sheet did not load, and that is the case in which a
      // painter falls back to gradients.
      if ((this.arrowsVisible) || (vThumbPressed == null) || (hThumbPressed == null))
        applyColors();
      // When no colors were applied, trackColor is still null here. A null background makes the
      // component report its parent's background.
      if (this.arrowsVisible)
        this.scrollbar.setBackground(this.darkTheme ? this.trackColor : this.trackColorDark);
      else this.scrollbar.setBackground(this.trackColor);
      // Both listeners receive this UI and reach its state through the static helpers below.
      this.toggleMouseAdapter = new ToggleMouseAdapter(this);
      this.hoverTracker = new HoverTrackerMouseMotionListener(this);
      this.scrollbar.addMouseListener(this.toggleMouseAdapter);
      this.scrollbar.addMouseMotionListener(this.hoverTracker);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Reverses installUI in this order: defaults, components, base listeners, the two added
   * listeners, key bindings, then the inherited arrow buttons and the layout. Fields are set to
   * null last, so a later install starts fresh.
   */
  public void uninstallUI(JComponent paramJComponent) {
    try {
      this.scrollbar = ((JScrollBar)paramJComponent);
      uninstallDefaults();
      uninstallComponents();
      uninstallListeners();
      // The base uninstallListeners does not know these two listeners, so they are removed here by
      // reference.
      paramJComponent.removeMouseListener(this.toggleMouseAdapter);
      paramJComponent.removeMouseMotionListener(this.hoverTracker);
      this.toggleMouseAdapter = null;
      this.hoverTracker = null;
      uninstallKeyboardActions();
      paramJComponent.remove(this.incrButton);
      paramJComponent.remove(this.decrButton);
      paramJComponent.setLayout(null);
      this.thumbRect = null;
      this.scrollbar = null;
      // decrButton and incrButton are base-class fields that hold the buttons returned by the
      // create methods.
      this.decrButton = (this.incrButton = null);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Lets the base class install its colors, border and sizes first. It then puts trackThickness
   * back to 17 and recomputes minimumThumbSize, which replaces the base class's minimum thumb
   * size.
   */
  protected void installDefaults()
  {
    super.installDefaults();
    try {
      this.trackThickness = 17;

      updateThumbSize();
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Removes only the two buttons this class created. Nothing is removed when no scrollbar is
   * installed.
   */
  protected void uninstallComponents() {
    try {
      if (this.scrollbar != null) {
        if (this.decreaseArrow != null)
          this.scrollbar.remove(this.decreaseArrow);
        if (this.increaseArrow != null)
          this.scrollbar.remove(this.increaseArrow);
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Removes the installed border. The layout is cleared only when it is this UI, so a layout set
   * by other code stays in place.
   */
  protected void uninstallDefaults() {
    try {
      if ((this.scrollbar != null) && (this.scrollbar.getBorder() != null)) {
        LookAndFeel.uninstallBorder(this.scrollbar);
      }
      LayoutManager localLayoutManager = this.scrollbar.getLayout();
      if ((localLayoutManager == null) || (localLayoutManager != this))
        return;
      this.scrollbar.setLayout(null);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Builds minimumThumbSize from trackThickness and minThumbLength. With the defaults, a vertical
   * bar (orientation 1) gets 17 by 35, and a horizontal bar (0) or any other value gets 35 by 17.
   * Nothing changes while no scrollbar is installed.
   */
  public void updateThumbSize()
  {
    try
    {
      if (this.scrollbar == null)
        return;
      switch (this.scrollbar.getOrientation()) {
      case 1:
        this.minimumThumbSize = new Dimension(this.trackThickness, this.minThumbLength);
        break;
      case 0:
      default:
        this.minimumThumbSize = new Dimension(this.minThumbLength, this.trackThickness);
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Draws only the track and the thumb. The arrow buttons are child components and paint
   * themselves.
   */
  public void paint(Graphics paramGraphics, JComponent paramJComponent)
  {
    try {
      paintTrack(paramGraphics, paramJComponent, getTrackBounds());
      paintThumb(paramGraphics, paramJComponent, getThumbBounds());
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  /**
   * The minimum equals the preferred size, so a layout cannot shrink the bar below it.
   */
  public Dimension getMinimumSize(JComponent paramJComponent) {
    return getPreferredSize(paramJComponent);
  }

  /**
   * No limit in either direction; 2147483647 is Integer.MAX_VALUE.
   */
  public Dimension getMaximumSize(JComponent paramJComponent) {
    return new Dimension(2147483647, 2147483647);
  }

  /**
   * The button is remembered so uninstallComponents can remove it. Its flag is true only when
   * arrows are visible and the palette is light.
   */
  protected JButton createDecreaseButton(int paramInt) {
    this.decreaseArrow = new MessengerArrowButton(paramInt, (this.arrowsVisible) && (!this.darkTheme));
    return this.decreaseArrow;
  }

  protected JButton createIncreaseButton(int paramInt) {
    this.increaseArrow = new MessengerArrowButton(paramInt, (this.arrowsVisible) && (!this.darkTheme));
    return this.increaseArrow;
  }

  /**
   * Fills the whole track rectangle with the scrollbar's background, then restores the previous
   * color so later painting is not affected.
   */
  protected void paintTrack(Graphics paramGraphics, JComponent paramJComponent, Rectangle paramRectangle) {
    try {
      Graphics2D localGraphics2D = (Graphics2D)paramGraphics;

      Color localColor = localGraphics2D.getColor();

      int i = (int)paramRectangle.getX();
      int j = (int)paramRectangle.getY();
      int k = (int)paramRectangle.getWidth();
      int m = (int)paramRectangle.getHeight();

      localGraphics2D.setColor(this.scrollbar.getBackground());

      localGraphics2D.fillRect(i, j, k, m);

      localGraphics2D.setColor(localColor);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Draws nothing for an empty thumb rectangle or a disabled scrollbar. Otherwise it dispatches on
   * orientation, where 1 is vertical, and restores the caller's paint and color afterward.
   */
  protected void paintThumb(Graphics paramGraphics, JComponent paramJComponent, Rectangle paramRectangle) {
    try {
      if (paramRectangle.isEmpty()) return; if (!this.scrollbar.isEnabled()) return;

      Graphics2D localGraphics2D = (Graphics2D)paramGraphics;

      Paint localPaint = localGraphics2D.getPaint();
      Color localColor = localGraphics2D.getColor();

      switch (this.scrollbar.getOrientation()) {
      case 1:
        paintVerticalThumb(localGraphics2D, paramJComponent, paramRectangle);
        break;
      case 0:
      default:
        paintHorizontalThumb(localGraphics2D, paramJComponent, paramRectangle);
      }

      localGraphics2D.setPaint(localPaint);
      localGraphics2D.setColor(localColor);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Uses images when the normal, hover and pressed whole images all exist, and gradients
   * otherwise. The state order is: hovered and not dragging shows hover, otherwise dragging shows
   * pressed, otherwise normal. A disabled component uses the disabled images when they exist.
   */
  protected void paintVerticalThumb(Graphics2D paramGraphics2D, JComponent paramJComponent, Rectangle paramRectangle) {
    try {
      int i = paramRectangle.width;
      // The drawn height is one less than the thumb rectangle's height, while the full width is
      // used.
      int j = paramRectangle.height - 1;
      int k = paramRectangle.x;
      int m = paramRectangle.y;

      if ((vThumbNormal != null) && (vThumbHover != null) && (vThumbPressed != null)) {
        if (paramJComponent.isEnabled())
        {
          if ((this.hovered) && (!this.dragging))
          {
            // A thumb taller than the 58-row image is built from pieces: a 10-row start cap, a
            // filler of n rows stretched from the first 10 middle rows, the 38-row middle, the
            // same filler again, and a 10-row end cap. For j = 100, n = (100 - 58) / 2 = 21 and
            // the pieces cover 10 + 21 + 38 + 21 + 10 = 100 rows. For j = 101, n is still 21 and
            // the pieces cover 100 rows.
            if (j > vThumbHover.getHeight(null))
            {
              int n = (j - vThumbHover.getHeight(null)) / 2;
              paramGraphics2D.drawImage(vThumbHoverStart, k, m, i, 10, null);
              m += 10;
              paramGraphics2D.drawImage(vThumbHoverMiddleStart, k, m, i, n, null);
              m += n;
              paramGraphics2D.drawImage(vThumbHoverMiddle, k, m, i, vThumbHoverMiddle.getHeight(null), null);
              m += vThumbHoverMiddle.getHeight(null);
              paramGraphics2D.drawImage(vThumbHoverMiddleStart, k, m, i, n, null);
              // The end cap goes right after the second filler, and m is not advanced because
              // nothing follows it.
              paramGraphics2D.drawImage(vThumbHoverEnd, k, m + n, i, 10, null);
            }
            else
            {
              // At 58 rows or fewer, the whole hover image is scaled to the thumb, so a short
              // thumb is squeezed rather than cut.
              paramGraphics2D.drawImage(vThumbHover, k, m, i, j, null);
            }} else if (this.dragging)
          {
            // Same piece layout as the hover case, using the pressed images.
            if (j > vThumbPressed.getHeight(null))
            {
              int n = (j - vThumbPressed.getHeight(null)) / 2;
              paramGraphics2D.drawImage(vThumbPressedStart, k, m, i, 10, null);
              m += 10;
              paramGraphics2D.drawImage(vThumbPressedMiddleStart, k, m, i, n, null);
              m += n;
              paramGraphics2D.drawImage(vThumbPressedMiddle, k, m, i, vThumbPressedMiddle.getHeight(null), null);
              m += vThumbPressedMiddle.getHeight(null);
              paramGraphics2D.drawImage(vThumbPressedMiddleStart, k, m, i, n, null);
              paramGraphics2D.drawImage(vThumbPressedEnd, k, m + n, i, 10, null);
            }
            else
            {
              paramGraphics2D.drawImage(vThumbPressed, k, m, i, j, null);
            }
          } else if (j > vThumbNormal.getHeight(null))
          {
            int n = (j - vThumbNormal.getHeight(null)) / 2;
            paramGraphics2D.drawImage(vThumbNormalStart, k, m, i, 10, null);
            m += 10;
            paramGraphics2D.drawImage(vThumbNormalMiddleStart, k, m, i, n, null);
            m += n;
            paramGraphics2D.drawImage(vThumbNormalMiddle, k, m, i, vThumbNormalMiddle.getHeight(null), null);
            m += vThumbNormalMiddle.getHeight(null);
            paramGraphics2D.drawImage(vThumbNormalMiddleStart, k, m, i, n, null);
            paramGraphics2D.drawImage(vThumbNormalEnd, k, m + n, i, 10, null);
          }
          else
          {
            paramGraphics2D.drawImage(vThumbNormal, k, m, i, j, null);
          }
          return;
        }
        // Disabled images are optional. Without them a disabled thumb is left blank.
        if (vThumbDisabled == null)
          return;
        // Same piece layout, using the disabled images.
        if (j > vThumbDisabled.getHeight(null))
        {
          int n = (j - vThumbDisabled.getHeight(null)) / 2;
          paramGraphics2D.drawImage(vThumbDisabledStart, k, m, i, 10, null);
          m += 10;
          paramGraphics2D.drawImage(vThumbDisabledMiddleStart, k, m, i, n, null);
          m += n;
          paramGraphics2D.drawImage(vThumbDisabledMiddle, k, m, i, vThumbDisabledMiddle.getHeight(null), null);
          m += vThumbDisabledMiddle.getHeight(null);
          paramGraphics2D.drawImage(vThumbDisabledMiddleStart, k, m, i, n, null);
          paramGraphics2D.drawImage(vThumbDisabledEnd, k, m + n, i, 10, null);
        }
        else
        {
          paramGraphics2D.drawImage(vThumbDisabled, k, m, i, j, null);
        }
        return;
      }

      // Images not available: paint the thumb with gradients
      i--;
      // Fallback body, which depends on the colors set by applyColors. The width has already been
      // reduced by one. An outer round rectangle and an inner one inset by a pixel form a two-tone
      // border.
      paramGraphics2D.setPaint(this.outerBorder);
      paramGraphics2D.fillRoundRect(k, m, i, j, 4, 4);
      paramGraphics2D.setPaint(this.innerBorder);
      paramGraphics2D.fillRoundRect(k + 1, m + 1, i - 2, j - 2, 4, 4);
      // The fill area starts 3 pixels in horizontally and 2 pixels down.
      k += 3;
      m += 2;

      // i1 is half the inner width. For a 17-pixel thumb, i is 16 after the decrement and i1 = 6.
      // The left gradient then covers columns k to k+5, a one-pixel divider sits at k+6, and the
      // right gradient covers 5 columns from k+7, each j - 4 rows tall.
      int i1 = (i - 4) / 2;
      // Taken when hovered and not dragging, so the next branch covers every case where dragging
      // is true.
      if (((this.hovered) || (this.dragging)) && (!this.dragging)) {
        if (this.pressedPaint == null)
        {
          // Built once from the coordinates of this first paint and then reused for thumbs at any
          // later position.
          this.pressedPaint = new GradientPaint(k, m, this.shineStart, k + i1, m, this.highlight, false);
        }

        paramGraphics2D.setPaint(this.pressedPaint);
        paramGraphics2D.fillRect(k, m, i1, j - 4);
        paramGraphics2D.setPaint(Color.WHITE);
        paramGraphics2D.fillRect(k + i1, m, 1, j - 4);

        if (this.pressedPaintAlt == null)
        {
          this.pressedPaintAlt = new GradientPaint(k + i1 + 1, m, this.shineMidStart, k + 2 * i1, m, this.shineMidEnd, false);
        }

        paramGraphics2D.setPaint(this.pressedPaintAlt);
        paramGraphics2D.fillRect(k + i1 + 1, m, i1 - 1, j - 4);
      } else if ((this.hovered) || (this.dragging)) {
        if (this.hoverPaint == null)
        {
          this.hoverPaint = new GradientPaint(k, m, this.hoverStart, k + i1, m, this.shineAlt, false);
        }

        paramGraphics2D.setPaint(this.hoverPaint);
        paramGraphics2D.fillRect(k, m, i1, j - 4);
        paramGraphics2D.setPaint(this.gripColor);
        paramGraphics2D.fillRect(k + i1, m, 1, j - 4);

        if (this.hoverPaintAlt == null)
        {
          this.hoverPaintAlt = new GradientPaint(k + i1 + 1, m, this.hoverEnd, k + 2 * i1, m, this.armColor, false);
        }

        paramGraphics2D.setPaint(this.hoverPaintAlt);
        paramGraphics2D.fillRect(k + i1 + 1, m, i1 - 1, j - 4);
      } else {
        if (this.thumbPaintTop == null)
        {
          this.thumbPaintTop = new GradientPaint(k, m, this.thumbTopStart, k + i1, m, this.thumbTopEnd, false);
        }

        paramGraphics2D.setPaint(this.thumbPaintTop);
        paramGraphics2D.fillRect(k, m, i1, j - 4);
        paramGraphics2D.setPaint(this.gripColor);
        paramGraphics2D.fillRect(k + i1, m, 1, j - 4);

        if (this.thumbPaintBottom == null)
        {
          this.thumbPaintBottom = new GradientPaint(k + i1 + 1, m, this.thumbBottomStart, k + 2 * i1, m, this.thumbBottomEnd, false);
        }

        paramGraphics2D.setPaint(this.thumbPaintBottom);
        paramGraphics2D.fillRect(k + i1 + 1, m, i1 - 1, j - 4);
      }

      // The grip needs more than 13 rows, so a shorter thumb keeps only its body.
      if (j <= 13) return;
      // The grip starts one column into the fill area and is centered vertically. For j = 53, i3 =
      // m + 20.
      int i2 = k + 1;
      int i3 = m + (j - 13) / 2;

      if (this.gripPaint1 == null)
      {
        this.gripPaint1 = new GradientPaint(i2, i3, this.gripStartLight, i2 + 4, i3, this.gripEndLight, false);
      }

      // A 4-wide light block and a 5-wide darker block, each 10 rows tall, form the grip
      // background.
      paramGraphics2D.setPaint(this.gripPaint1);
      paramGraphics2D.fillRect(i2, i3, 4, 10);

      if (this.gripPaint2 == null)
      {
        this.gripPaint2 = new GradientPaint(i2 + 4, i3, this.gripMidStart, i2 + 9, i3, this.gripMidEnd, false);
      }

      paramGraphics2D.setPaint(this.gripPaint2);
      paramGraphics2D.fillRect(i2 + 4, i3, 5, 10);

      // After this shift, three 7-pixel lines in the first line gradient sit at 3-row spacing. The
      // same three lines are then repeated one row lower in the second gradient.
      i2++;
      i3++;

      if (this.gripLinePaint1 == null)
      {
        // This two-point GradientPaint constructor is acyclic, matching the explicit false used in
        // the other gradients.
        this.gripLinePaint1 = new GradientPaint(i2, i3, this.gripLineStart, i2 + 7, i3, this.gripLineEnd);
      }

      paramGraphics2D.setPaint(this.gripLinePaint1);
      paramGraphics2D.fillRect(i2, i3, 7, 1);
      paramGraphics2D.fillRect(i2, i3 + 3, 7, 1);
      paramGraphics2D.fillRect(i2, i3 + 6, 7, 1);

      i3++;

      if (this.gripLinePaint2 == null)
      {
        this.gripLinePaint2 = new GradientPaint(i2, i3, this.gripLine2Start, i2 + 7, i3, this.gripLine2End);
      }

      paramGraphics2D.setPaint(this.gripLinePaint2);
      paramGraphics2D.fillRect(i2, i3, 7, 1);
      paramGraphics2D.fillRect(i2, i3 + 3, 7, 1);
      paramGraphics2D.fillRect(i2, i3 + 6, 7, 1);
    }
    catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Mirrors paintVerticalThumb on the other axis, with widths in place of heights. Here both width
   * and height are reduced by one.
   */
  protected void paintHorizontalThumb(Graphics2D paramGraphics2D, JComponent paramJComponent, Rectangle paramRectangle) {
    try {
      int i = paramRectangle.width - 1;
      int j = paramRectangle.height - 1;
      int k = paramRectangle.x;
      int m = paramRectangle.y;

      if ((hThumbNormal != null) && (hThumbHover != null) && (hThumbPressed != null)) {
        if (paramJComponent.isEnabled())
        {
          if ((this.hovered) && (!this.dragging))
          {
            // A thumb wider than the 58-column image is built left to right: start 10, filler n,
            // middle 38, filler n, end 10. For i = 120, n = 31, and 10 + 31 + 38 + 31 + 10 = 120.
            if (i > hThumbHover.getWidth(null))
            {
              int n = (i - hThumbHover.getWidth(null)) / 2;
              paramGraphics2D.drawImage(hThumbHoverStart, k, m, 10, j, null);
              k += 10;
              paramGraphics2D.drawImage(hThumbHoverMiddleStart, k, m, n, j, null);
              k += n;
              paramGraphics2D.drawImage(hThumbHoverMiddle, k, m, hThumbHoverMiddle.getWidth(null), j, null);
              k += hThumbHoverMiddle.getWidth(null);
              paramGraphics2D.drawImage(hThumbHoverMiddleStart, k, m, n, j, null);
              paramGraphics2D.drawImage(hThumbHoverEnd, k + n, m, 10, j, null);
            }
            else
            {
              // At 58 columns or fewer, the whole image is scaled to the thumb.
              paramGraphics2D.drawImage(hThumbHover, k, m, i, j, null);
            }} else if (this.dragging)
          {
            if (i > hThumbPressed.getWidth(null))
            {
              int n = (i - hThumbPressed.getWidth(null)) / 2;
              paramGraphics2D.drawImage(hThumbPressedStart, k, m, 10, j, null);
              k += 10;
              paramGraphics2D.drawImage(hThumbPressedMiddleStart, k, m, n, j, null);
              k += n;
              paramGraphics2D.drawImage(hThumbPressedMiddle, k, m, hThumbPressedMiddle.getWidth(null), j, null);
              k += hThumbPressedMiddle.getWidth(null);
              paramGraphics2D.drawImage(hThumbPressedMiddleStart, k, m, n, j, null);
              paramGraphics2D.drawImage(hThumbPressedEnd, k + n, m, 10, j, null);
            }
            else
            {
              paramGraphics2D.drawImage(hThumbPressed, k, m, i, j, null);
            }
          } else if (i > hThumbNormal.getWidth(null))
          {
            int n = (i - hThumbNormal.getWidth(null)) / 2;
            paramGraphics2D.drawImage(hThumbNormalStart, k, m, 10, j, null);
            k += 10;
            paramGraphics2D.drawImage(hThumbNormalMiddleStart, k, m, n, j, null);
            k += n;
            paramGraphics2D.drawImage(hThumbNormalMiddle, k, m, hThumbNormalMiddle.getWidth(null), j, null);
            k += hThumbNormalMiddle.getWidth(null);
            paramGraphics2D.drawImage(hThumbNormalMiddleStart, k, m, n, j, null);
            paramGraphics2D.drawImage(hThumbNormalEnd, k + n, m, 10, j, null);
          }
          else
          {
            paramGraphics2D.drawImage(hThumbNormal, k, m, i, j, null);
          }
          return;
        }
        // Disabled images are optional here too. Without them a disabled thumb is left blank.
        if (hThumbDisabled == null)
          return;
        if (i > hThumbDisabled.getWidth(null))
        {
          int n = (i - hThumbDisabled.getWidth(null)) / 2;
          paramGraphics2D.drawImage(hThumbDisabledStart, k, m, 10, j, null);
          k += 10;
          paramGraphics2D.drawImage(hThumbDisabledMiddleStart, k, m, n, j, null);
          k += n;
          paramGraphics2D.drawImage(hThumbDisabledMiddle, k, m, hThumbDisabledMiddle.getWidth(null), j, null);
          k += hThumbDisabledMiddle.getWidth(null);
          paramGraphics2D.drawImage(hThumbDisabledMiddleStart, k, m, n, j, null);
          paramGraphics2D.drawImage(hThumbDisabledEnd, k + n, m, 10, j, null);
        }
        else
        {
          paramGraphics2D.drawImage(hThumbDisabled, k, m, i, j, null);
        }
        return;
      }

      // Images not available: paint the thumb with gradients
      paramGraphics2D.setPaint(this.outerBorder);
      // Fallback body: outer and inner round rectangles as in the vertical painter, then the fill
      // starts 2 pixels in on both axes.
      paramGraphics2D.fillRoundRect(k, m, i, j, 4, 4);
      paramGraphics2D.setPaint(this.innerBorder);
      paramGraphics2D.fillRoundRect(k + 1, m + 1, i - 2, j - 2, 4, 4);
      k += 2;
      m += 2;

      // i1 is half the inner height. For a 17-row thumb, j = 16 and i1 = 6. The top band is then 6
      // rows, the divider is row m+6 and the bottom band has 5 rows, each i - 4 columns wide.
      int i1 = (j - 4) / 2;
      // Hovered and not dragging. Unlike the vertical painter, the two state branches here take
      // their colors from Theme constants directly.
      if (((this.hovered) || (this.dragging)) && (!this.dragging)) {
        if (this.pressedPaint == null)
        {
          // These cache fields are the same ones the vertical painter fills, so whichever painter
          // runs first fixes their direction and colors for this instance.
          this.pressedPaint = new GradientPaint(k, m, Theme.TRACK_LIGHT, k, m + i1, Color.WHITE, false);
        }

        paramGraphics2D.setPaint(this.pressedPaint);
        paramGraphics2D.fillRect(k, m, i - 4, i1);
        paramGraphics2D.setPaint(Color.WHITE);
        paramGraphics2D.fillRect(k, m + i1, i - 4, 1);

        if (this.pressedPaintAlt == null)
        {
          this.pressedPaintAlt = new GradientPaint(k, m + i1 + 1, Theme.PRESSED_MIDDLE, k, m + 2 * i1, Theme.PRESSED_BOTTOM, false);
        }

        paramGraphics2D.setPaint(this.pressedPaintAlt);
        paramGraphics2D.fillRect(k, m + i1 + 1, i - 4, i1 - 1);
      }
      else if ((this.hovered) || (this.dragging)) {
        if (this.hoverPaint == null)
        {
          this.hoverPaint = new GradientPaint(k, m, Theme.HOVER_TOP, k, m + i1, Theme.PRESSED_MIDDLE, false);
        }

        paramGraphics2D.setPaint(this.hoverPaint);
        paramGraphics2D.fillRect(k, m, i - 4, i1);
        paramGraphics2D.setPaint(this.gripColor);
        paramGraphics2D.fillRect(k, m + i1, i - 4, 1);

        if (this.hoverPaintAlt == null)
        {
          this.hoverPaintAlt = new GradientPaint(k, m + i1 + 1, Theme.HOVER_BOTTOM, k, m + 2 * i1, Theme.HOVER_ACCENT, false);
        }

        paramGraphics2D.setPaint(this.hoverPaintAlt);
        paramGraphics2D.fillRect(k, m + i1 + 1, i - 4, i1 - 1);
      }
      else {
        if (this.thumbPaintTop == null)
        {
          this.thumbPaintTop = new GradientPaint(k, m, this.thumbTopStart, k, m + i1, this.thumbTopEnd, false);
        }

        paramGraphics2D.setPaint(this.thumbPaintTop);
        paramGraphics2D.fillRect(k, m, i - 4, i1);
        paramGraphics2D.setPaint(this.gripColor);
        paramGraphics2D.fillRect(k, m + i1, i - 4, 1);

        if (this.thumbPaintBottom == null)
        {
          this.thumbPaintBottom = new GradientPaint(k, m + i1 + 1, this.thumbBottomStart, k, m + 2 * i1, this.thumbBottomEnd, false);
        }

        paramGraphics2D.setPaint(this.thumbPaintBottom);
        paramGraphics2D.fillRect(k, m + i1 + 1, i - 4, i1 - 1);
      }

      // The grip needs more than 13 columns. It is centered horizontally and starts one row into
      // the fill area.
      if (i <= 13) return;
      int i2 = k + (i - 13) / 2;
      int i3 = m + 1;

      if (this.gripPaint1 == null)
      {
        this.gripPaint1 = new GradientPaint(i2, i3, this.gripStartLight, i2, i3 + 4, this.gripEndLight, false);
      }

      paramGraphics2D.setPaint(this.gripPaint1);
      // A 10-wide block with a 4-row light band above a 5-row darker band.
      paramGraphics2D.fillRect(i2, i3, 10, 4);

      if (this.gripPaint2 == null)
      {
        this.gripPaint2 = new GradientPaint(i2, i3 + 4, this.gripMidStart, i2, i3 + 9, this.gripMidEnd, false);
      }

      paramGraphics2D.setPaint(this.gripPaint2);
      paramGraphics2D.fillRect(i2, i3 + 4, 10, 5);

      // After this shift, vertical 7-row lines sit at i2, i2+3 and i2+6 in the first gradient.
      // Shadow lines follow one column to the right in the second gradient.
      i2++;
      i3++;

      if (this.gripLinePaint1 == null)
      {
        this.gripLinePaint1 = new GradientPaint(i2, i3, this.gripLineStart, i2, i3 + 7, this.gripLineEnd);
      }

      paramGraphics2D.setPaint(this.gripLinePaint1);
      paramGraphics2D.fillRect(i2, i3, 1, 7);
      paramGraphics2D.fillRect(i2 + 3, i3, 1, 7);
      paramGraphics2D.fillRect(i2 + 6, i3, 1, 7);

      i2++;

      if (this.gripLinePaint2 == null)
      {
        this.gripLinePaint2 = new GradientPaint(i2, i3, this.gripLine2Start, i2, i3 + 7, this.gripLine2End);
      }

      paramGraphics2D.setPaint(this.gripLinePaint2);
      paramGraphics2D.fillRect(i2, i3, 1, 7);
      paramGraphics2D.fillRect(i2 + 3, i3, 1, 7);
      paramGraphics2D.fillRect(i2 + 6, i3, 1, 7);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Calls releaseResources before the object is collected. The finally block makes sure the
   * superclass finalizer still runs if releaseResources throws.
   */
  protected void finalize() throws Throwable
  {
    try {
      releaseResources(); } finally { super.finalize();
    }
  }

  /**
   * Uninstalls from a scrollbar that is still attached and drops every per-instance color and
   * paint. Exceptions are swallowed so finalization can go on. The static images remain available
   * to other instances.
   */
  protected void releaseResources()
  {
    try {
      if (this.scrollbar != null) {
        uninstallUI(this.scrollbar);
      }

      this.decreaseArrow = null;
      this.increaseArrow = null;

      this.trackColorDark = null;
      this.trackColor = null;
      this.outerBorder = null;
      this.innerBorder = null;
      this.thumbTopStart = null;
      this.thumbTopEnd = null;
      this.thumbBottomStart = null;
      this.thumbBottomEnd = null;
      this.gripColor = null;
      this.gripStartLight = null;
      this.gripEndLight = null;
      this.gripMidStart = null;
      this.gripMidEnd = null;
      this.gripLineStart = null;
      this.gripLineEnd = null;
      this.gripLine2Start = null;
      this.gripLine2End = null;
      this.highlight = null;
      this.shineStart = null;
      this.shineMidStart = null;
      this.shineMidEnd = null;
      this.shineAlt = null;
      this.hoverStart = null;
      this.hoverEnd = null;
      this.armColor = null;
      this.thumbPaintTop = null;
      this.thumbPaintBottom = null;
      this.gripPaint1 = null;
      this.gripPaint2 = null;
      this.gripLinePaint1 = null;
      this.gripLinePaint2 = null;
      this.pressedPaint = null;
      this.pressedPaintAlt = null;
      this.hoverPaint = null;
      this.hoverPaintAlt = null;
    }
    catch (Exception localException) {
    }
  }

  // Accessors used by the mouse listeners
  static Rectangle readThumbRect1(MessengerScrollBarUI ui) {
    // Each readThumbRect helper returns the live thumbRect object itself, so a caller's changes
    // alter the rectangle this UI paints. It is null after uninstallUI.
    return ui.thumbRect;
  }

  /**
   * Returns the stored value so a caller can assign and test in one expression. The new look
   * appears at the next repaint, because painting reads the flag each time.
   */
  static boolean setDragging(MessengerScrollBarUI ui, boolean value) {
    ui.dragging = value;
    return value;
  }

  static Rectangle readThumbRect2(MessengerScrollBarUI ui) {
    return ui.thumbRect;
  }

  /**
   * Returns the installed scrollbar, which is null before installUI and after uninstallUI.
   */
  static JScrollBar readScrollBar1(MessengerScrollBarUI ui) {
    return ui.scrollbar;
  }

  /**
   * Reads the flag that makes both thumb painters choose the pressed look.
   */
  static boolean isDragging(MessengerScrollBarUI ui) {
    return ui.dragging;
  }

  static Rectangle readThumbRect3(MessengerScrollBarUI ui) {
    return ui.thumbRect;
  }

  static JScrollBar readScrollBar2(MessengerScrollBarUI ui) {
    return ui.scrollbar;
  }

  /**
   * Same pattern as setDragging, for the hover flag.
   */
  static boolean setHovered(MessengerScrollBarUI ui, boolean value) {
    ui.hovered = value;
    return value;
  }

  static Rectangle readThumbRect4(MessengerScrollBarUI ui) {
    return ui.thumbRect;
  }

  static JScrollBar readScrollBar3(MessengerScrollBarUI ui) {
    return ui.scrollbar;
  }

  static Rectangle readThumbRect5(MessengerScrollBarUI ui) {
    return ui.thumbRect;
  }

  static Rectangle readThumbRect6(MessengerScrollBarUI ui) {
    return ui.thumbRect;
  }

  static Rectangle readThumbRect7(MessengerScrollBarUI ui) {
    return ui.thumbRect;
  }

  static Rectangle readThumbRect8(MessengerScrollBarUI ui) {
    return ui.thumbRect;
  }

  static Rectangle readThumbRect9(MessengerScrollBarUI ui) {
    return ui.thumbRect;
  }

  static Rectangle readThumbRect10(MessengerScrollBarUI ui) {
    return ui.thumbRect;
  }

  /**
   * Reads the flag that, without dragging, selects the hover look.
   */
  static boolean isHovered(MessengerScrollBarUI ui) {
    return ui.hovered;
  }

  static Rectangle readThumbRect11(MessengerScrollBarUI ui) {
    return ui.thumbRect;
  }

  static JScrollBar readScrollBar4(MessengerScrollBarUI ui) {
    return ui.scrollbar;
  }

  static Rectangle readThumbRect12(MessengerScrollBarUI ui) {
    return ui.thumbRect;
  }

  static JScrollBar readScrollBar5(MessengerScrollBarUI ui) {
    return ui.scrollbar;
  }

  /**
   * Runs once per class. Each sheet holds four 15 by 58 state images in the order normal, hover,
   * pressed, disabled, placed side by side on the vertical sheet and stacked on the horizontal
   * one. If an exception occurs, any fields not yet assigned stay null and the painters fall back
   * to gradients.
   */
  static
  {
    try
    {
      // ImageIO.read returns null when no registered reader recognizes the data, and that skips
      // the slicing below.
      BufferedImage localBufferedImage = ImageIO.read(ImageResources.getResource(ImageResources.SCROLLBAR_VERTICAL_THUMB));

      if (localBufferedImage != null) {
        vThumbNormal = localBufferedImage.getSubimage(0, 0, 15, 58);
        vThumbHover = localBufferedImage.getSubimage(15, 0, 15, 58);
        vThumbPressed = localBufferedImage.getSubimage(30, 0, 15, 58);
        vThumbDisabled = localBufferedImage.getSubimage(45, 0, 15, 58);

        // Pieces for each state: a 10-row start cap, the 38-row middle, the 10-row end cap, and
        // the top 10 rows of the middle used as the stretchable filler.
        vThumbNormalStart = localBufferedImage.getSubimage(0, 0, 15, 10);
        vThumbNormalMiddle = localBufferedImage.getSubimage(0, 10, 15, 38);
        vThumbNormalEnd = localBufferedImage.getSubimage(0, 48, 15, 10);
        vThumbNormalMiddleStart = localBufferedImage.getSubimage(0, 10, 15, 10);
        vThumbHoverStart = localBufferedImage.getSubimage(15, 0, 15, 10);
        vThumbHoverMiddle = localBufferedImage.getSubimage(15, 10, 15, 38);
        vThumbHoverEnd = localBufferedImage.getSubimage(15, 48, 15, 10);
        vThumbHoverMiddleStart = localBufferedImage.getSubimage(15, 10, 15, 10);
        vThumbPressedStart = localBufferedImage.getSubimage(30, 0, 15, 10);
        vThumbPressedMiddle = localBufferedImage.getSubimage(30, 10, 15, 38);
        vThumbPressedEnd = localBufferedImage.getSubimage(30, 48, 15, 10);
        vThumbPressedMiddleStart = localBufferedImage.getSubimage(30, 10, 15, 10);
        vThumbDisabledStart = localBufferedImage.getSubimage(45, 0, 15, 10);
        vThumbDisabledMiddle = localBufferedImage.getSubimage(45, 10, 15, 38);
        vThumbDisabledEnd = localBufferedImage.getSubimage(45, 48, 15, 10);
        vThumbDisabledMiddleStart = localBufferedImage.getSubimage(45, 10, 15, 10);
      }

      localBufferedImage = null;

      // If the vertical read threw, this line is never reached and the horizontal images stay null
      // as well.
      localBufferedImage = ImageIO.read(ImageResources.getResource(ImageResources.SCROLLBAR_HORIZONTAL_THUMB));

      if (localBufferedImage != null) {
        hThumbNormal = localBufferedImage.getSubimage(0, 0, 58, 15);
        hThumbHover = localBufferedImage.getSubimage(0, 15, 58, 15);
        hThumbPressed = localBufferedImage.getSubimage(0, 30, 58, 15);
        hThumbDisabled = localBufferedImage.getSubimage(0, 45, 58, 15);

        // Horizontal pieces are cut with x and y swapped relative to the vertical ones, and each
        // passes through an ImageIcon before it is stored.
        hThumbNormalStart = new ImageIcon(localBufferedImage.getSubimage(0, 0, 10, 15)).getImage();
        hThumbNormalMiddle = new ImageIcon(localBufferedImage.getSubimage(10, 0, 38, 15)).getImage();
        hThumbNormalEnd = new ImageIcon(localBufferedImage.getSubimage(48, 0, 10, 15)).getImage();
        hThumbNormalMiddleStart = new ImageIcon(localBufferedImage.getSubimage(10, 0, 10, 15)).getImage();
        hThumbHoverStart = new ImageIcon(localBufferedImage.getSubimage(0, 15, 10, 15)).getImage();
        hThumbHoverMiddle = new ImageIcon(localBufferedImage.getSubimage(10, 15, 38, 15)).getImage();
        hThumbHoverEnd = new ImageIcon(localBufferedImage.getSubimage(48, 15, 10, 15)).getImage();
        hThumbHoverMiddleStart = new ImageIcon(localBufferedImage.getSubimage(10, 15, 10, 15)).getImage();
        hThumbPressedStart = new ImageIcon(localBufferedImage.getSubimage(0, 30, 10, 15)).getImage();
        hThumbPressedMiddle = new ImageIcon(localBufferedImage.getSubimage(10, 30, 38, 15)).getImage();
        hThumbPressedEnd = new ImageIcon(localBufferedImage.getSubimage(48, 30, 10, 15)).getImage();
        hThumbPressedMiddleStart = new ImageIcon(localBufferedImage.getSubimage(10, 30, 10, 15)).getImage();
        hThumbDisabledStart = new ImageIcon(localBufferedImage.getSubimage(0, 45, 10, 15)).getImage();
        hThumbDisabledMiddle = new ImageIcon(localBufferedImage.getSubimage(10, 45, 38, 15)).getImage();
        hThumbDisabledEnd = new ImageIcon(localBufferedImage.getSubimage(48, 45, 10, 15)).getImage();
        hThumbDisabledMiddleStart = new ImageIcon(localBufferedImage.getSubimage(10, 45, 10, 15)).getImage();
      }

      localBufferedImage = null;
    }
    catch (Exception localException)
    {
    }
  }
}
