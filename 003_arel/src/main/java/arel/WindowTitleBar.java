/*
 * Title bar that paints an active or inactive background image, shows the window's icon and title,
 * and hosts minimize, maximize, close and an optional extra button. It serves either a ComboState
 * frame or a Counter host window, chosen by constructor; several actions try hostWindow first and
 * then frame, with ComboState.mode deciding whether to stop after the host. A left-button press
 * and drag moves the window, and resizing calls layoutButtons to pin the buttons to the right
 * edge.
 */
package arel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WindowTitleBar extends JPanel implements Theme
{
  public String description = null;

  public Image icon = null;
  private Image scaledIcon = null;

  private final Font titleFont = defaultFont;

  public boolean compact = false;

  /**
   * buttonMargin shifts every button left from the right edge; buttonY is the button row's top.
   */
  private int buttonMargin = 4,buttonY = 3;
  /**
   * Applied to the maximize button's enabled state in compact layout; the ComboState constructor
   * turns it off.
   */
  private boolean restoreEnabled = true;

  /**
   * Selects between the two button arrangements in layoutButtons; the ComboState constructor
   * clears it, the Counter constructor leaves it true.
   */
  private boolean singleRow = true;

  private SpriteButton minimizeButton = new SpriteButton(this,(byte)0),
      maximizeButton = new SpriteButton(this,(byte)1),
      closeButton = new SpriteButton(this,(byte)2),
      extraButton = new SpriteButton(this,(byte)3);

  /**
   * Exactly one of hostWindow and frame is set, depending on the constructor used.
   */
  private Counter hostWindow = null;
  private ComboState frame = null;

  private JLabel iconLabel = null;
  private JLabel titleLabel = null;

  /**
   * Drag event from which the 50 ms throttle is measured.
   */
  private MouseEvent lastDrag = null;
  private volatile boolean dragging = false;
  /**
   * Pointer position within the bar at the press that started the drag.
   */
  private Point dragOffset = null;
  private boolean pressed = false;

  private boolean showExtraButton=false;

  /**
   * Top of the usable screen area, fetched on the first drag; -1 until then.
   */
  private int minY = -1;

  private boolean focused = false;

  private Image activeBackground = null;
  private Image inactiveBackground = null;

  private Dimension preferredSize = new Dimension(20,25);

  /**
   * Builds the bar for a ComboState frame; tooltips, title and icon come from the frame.
   */
  public WindowTitleBar(ComboState frame,boolean showExtraButton)
  {
    try
    {
      this.frame = frame;
      restoreEnabled = false;
      this.showExtraButton = showExtraButton;
      setPreferredSize(preferredSize);
      loadImages();
      this.frame.addWindowListener(new FrameTitleWindowListener(this));
      setLayout(null);
      setup:
      {
        if(showExtraButton)
        {
          extraButton.addActionListener(new MenuActionListener(this));
          extraButton.setFocusable(false);
          add(extraButton);
          extraButton.setOpaque(true);
          extraButton.setToolTipText(this.frame.getExtraTooltip());
          singleRow = false;
          if(ComboState.mode==0)
          {
            break setup;
          }
        }
        minimizeButton.addActionListener(new ClickListener2(this));
        minimizeButton.setFocusable(false);
        add(minimizeButton);
        minimizeButton.setOpaque(true);
        minimizeButton.setToolTipText(this.frame.getMinimizeTooltip());
        maximizeButton.addActionListener(new MrcActionHandler(this));
        maximizeButton.setFocusable(false);
        add(maximizeButton);
        maximizeButton.setOpaque(true);
        maximizeButton.setToolTipText(this.frame.getMaximizeTooltip());
      }
      closeButton.addActionListener(new ExtraButtonListener(this));
      closeButton.setFocusable(false);
      closeButton.setToolTipText(this.frame.getCloseTooltip());
      closeButton.setOpaque(true);
      add(closeButton);
      titleLabel = new JLabel(this.frame.getTitle());
      titleLabel.setFont(titleFont);
      titleLabel.setForeground(Color.WHITE);

      if(this.frame.getTitleIcon()!=null)
      {
        iconLabel = new JLabel();
        // The icon sits at (5,4), which is why layoutButtons starts the title at x 32 when an icon
        // exists.
        iconLabel.setIcon(new ImageIcon(this.frame.getTitleIcon().getScaledInstance(20,20,Image.SCALE_SMOOTH)));
        iconLabel.setBounds(5,4,15,15);
        add(iconLabel);
      }
      add(titleLabel);
      singleRow = false;

      addComponentListener(new FrameTitleResizeListener(this));

      addMouseMotionListener(new FrameTitleDragListener(this));

      addMouseListener(new FrameTitlePressListener(this));
    }
    catch(Exception e)
    {
    }
  }

  /**
   * Builds the bar for a Counter host window; all four buttons are added, and showExtraButton only
   * affects whether layoutButtons places the extra one.
   */
  public WindowTitleBar(Counter window,boolean showExtraButton)
  {
    super();
    setPreferredSize(preferredSize);
    loadImages();
    hostWindow = window;
    this.showExtraButton = showExtraButton;
    hostWindow.addWindowListener(new HostTitleWindowListener(this));
    setLayout(null);
    minimizeButton.addActionListener(new ManagedMinimizeListener(this));
    minimizeButton.setFocusable(false);
    maximizeButton.addActionListener(new CommandListener(this));
    maximizeButton.setFocusable(false);
    closeButton.addActionListener(new ActionDelegate2(this));
    closeButton.setFocusable(false);
    extraButton.addActionListener(new ManagedExtraButtonListener(this));
    extraButton.setFocusable(false);
    minimizeButton.setToolTipText(hostWindow.getMinimizeTooltip());
    maximizeButton.setToolTipText(hostWindow.getMaximizeTooltip());
    closeButton.setToolTipText(hostWindow.getCloseTooltip());
    extraButton.setToolTipText(hostWindow.getExtraTooltip());
    titleLabel = new JLabel(hostWindow.getTitle());
    titleLabel.setFont(titleFont);
    titleLabel.setForeground(Color.WHITE);
    if(hostWindow.getIconImage()!=null)
    {
      iconLabel = new JLabel();
      iconLabel.setIcon(new ImageIcon(hostWindow.getIconImage().getScaledInstance(20,20,Image.SCALE_SMOOTH)));
      iconLabel.setBounds(5,4,15,15);
      add(iconLabel);
    }
    add(titleLabel);
    add(extraButton);
    add(minimizeButton);
    add(maximizeButton);
    add(closeButton);

    addComponentListener(new HostTitleResizeListener(this));
    addMouseMotionListener(new HostTitleDragListener(this));
    addMouseListener(new HostTitlePressListener(this));
    // Counter.count is raised once per bar only when ComboState.mode is nonzero.
    if(ComboState.mode!=0)
    {
      Counter.count++;
    }
  }

  /**
   * Both backgrounds are loaded up front so paintComponent only chooses between them.
   */
  private void loadImages()
  {
    activeBackground = ImageResources.loadImage(ImageResources.activeTitleImage);
    inactiveBackground = ImageResources.loadImage(ImageResources.inactiveTitleImage);
  }

  public void setFocused(boolean value)
  {
    focused = value;
    repaint();
  }

  /**
   * Reports the window focus stored by setFocused, not Swing keyboard focus.
   */
  public boolean hasFocus()
  {
    return focused;
  }

  /**
   * Stretches the chosen background over the whole bar; super.paintComponent is not called, so the
   * image is the entire background.
   */
  public void paintComponent(Graphics g)
  {
    try
    {
      Graphics2D g2 = (Graphics2D)g;

      int w = getWidth(),h = getHeight();

      g2.drawImage(focused?activeBackground:inactiveBackground,0,0,w,h,null);
    }
    catch(Exception e)
    {
    }
  }

  /**
   * Starts a drag only for the left button and only when the host window is not maximized; with a
   * ComboState frame the state stays NORMAL, so any left press qualifies.
   */
  private void onPress(MouseEvent event)
  {
    try
    {
      int state = Frame.NORMAL;
      if(hostWindow!=null)
      {
        state = hostWindow.getExtendedState();
      }
      dragging = (state!=Frame.MAXIMIZED_BOTH) && (event.getButton()==MouseEvent.BUTTON1);
      if(dragging)
      {
        dragOffset = event.getPoint();
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Moves the window by the pointer's offset from the press point. Because the bar moves with the
   * window, each event's point is already relative to the new position: pressed at (10,5), dragged
   * to (30,5) with the window at (100,200), it moves to (120,200).
   */
  private void onDrag(MouseEvent event)
  {
    try
    {
      if(dragging)
      {
        if(minY<0)
        {
          minY = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().y;
        }
        Window frameToMove = (hostWindow!=null)?hostWindow:frame;
        // move the window at most once every 50 ms
        throttle:
        {
          // With no earlier event this one becomes the reference; in mode 0 it moves the window at
          // once, otherwise the time check below sees 0 ms and returns.
          if(lastDrag==null)
          {
            lastDrag = event;
            if(ComboState.mode==0)
            {
              break throttle;
            }
          }
          // Skipped events lose no movement, since the next accepted event still measures from
          // dragOffset.
          if((event.getWhen()-lastDrag.getWhen())<50)
          {
            return;
          }
          lastDrag = event;
        }
        Point pos = event.getPoint();
        Point loc = frameToMove.getLocation();
        int y = loc.y+(pos.y-dragOffset.y);
        // Clamps the top so the bar cannot be dragged above the usable screen area.
        if(y<minY)
        {
          y = minY;
        }
        frameToMove.setLocation(loc.x+(pos.x-dragOffset.x),y);
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Pins the buttons to the right edge, each 21x15 and 23 pixels apart; with width 300 and margin
   * 4, close lands at x 273, maximize at 250 and minimize at 227.
   */
  private void layoutButtons(ComponentEvent e)
  {
    int mode = ComboState.mode;
    try
    {
      Dimension d = (e!=null)?((JPanel)e.getSource()).getSize():getSize();

      // The title starts at 32 with an icon or 4 without, and its width leaves room for the
      // buttons: width 300, not compact, with icon gives 300 - 34 - 32 = 234.
      titleLabel.setBounds((iconLabel!=null)?32:4,1,d.width-(compact?57:34)-((iconLabel!=null)?32:1),21);
      // In compact mode with ComboState.mode 0 the method returns after this block; otherwise the
      // non-compact placements below also run and reposition extra, minimize and close where they
      // apply.
      if(compact)
      {
        if(showExtraButton)
        {
          if(singleRow)
          {
            extraButton.setBounds(d.width-92-buttonMargin,buttonY,21,15);
            if((mode!=0))
            {
              extraButton.setBounds(d.width-69-buttonMargin,buttonY,21,15);

            }
          }
          else
          {
            extraButton.setBounds(d.width-69-buttonMargin,buttonY,21,15);

          }
        }
        if(singleRow)
        {
          minimizeButton.setBounds(d.width-69-buttonMargin,buttonY,21,15);

          maximizeButton.setBounds(d.width-46-buttonMargin,buttonY,21,15);
          if((mode!=0))
          {
            maximizeButton.setBounds(d.width-46-buttonMargin,buttonY,21,15);

          }
        }
        else
        {
          maximizeButton.setBounds(d.width-46-buttonMargin,buttonY,21,15);

        }
        // Maximize is disabled in compact layout when restoreEnabled is false.
        maximizeButton.setEnabled(restoreEnabled);

        closeButton.setBounds(d.width-23-buttonMargin,buttonY,21,15);

        if((mode==0))
        {
          return;
        }
      }
      if(showExtraButton)
      {
        if(singleRow)
        {
          extraButton.setBounds(d.width-69-buttonMargin,buttonY,21,15);

          if((mode!=0))
          {
            // In this layout the extra button sits lower, at y 7, instead of buttonY.
            extraButton.setBounds(d.width-46-buttonMargin,7,21,15);

          }
        }
        else
        {
          extraButton.setBounds(d.width-46-buttonMargin,7,21,15);

        }
      }
      if(singleRow)
      {
        minimizeButton.setBounds(d.width-46-buttonMargin,buttonY,21,15);

      }
      closeButton.setBounds(d.width-23-buttonMargin,buttonY,21,15);

    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Relayout happens here only for a visible window; otherwise the new mode applies at the next
   * layoutButtons call.
   */
  public void setCompact(boolean flag)
  {
    compact = flag;
    if((hostWindow!=null) && hostWindow.isVisible())
    {
      layoutButtons(null);
    }
    if((frame!=null) && frame.isVisible())
    {
      layoutButtons(null);
    }
  }

  /**
   * Creates the icon label on first use at (5,4). The shown image is the host window's icon or the
   * frame's title icon, scaled to 15x15, and the layout is redone only while that window is
   * visible.
   */
  public void setIcon(Image img)
  {
    if(iconLabel==null)
    {
      iconLabel = new JLabel();
      iconLabel.setBounds(5,4,15,15);
      add(iconLabel);
    }
    if(hostWindow!=null)
    {
      iconLabel.setIcon(new ImageIcon(hostWindow.getIconImage().getScaledInstance(15,15,Image.SCALE_SMOOTH)));
      if(!hostWindow.isVisible())
      {
        return;
      }
      layoutButtons(null);
      if((ComboState.mode==0))
      {
        return;

      }
    }
    if(frame!=null)
    {
      iconLabel.setIcon(new ImageIcon(frame.getTitleIcon().getScaledInstance(15,15,Image.SCALE_SMOOTH)));
      if(frame.isVisible())
      {
        layoutButtons(null);
      }
    }
  }

  /**
   * Iconifies the window: a host already iconified is left alone, otherwise setState(ICONIFIED) is
   * called; the frame is instead sent a WINDOW_STATE_CHANGED event from MAXIMIZED_BOTH to
   * ICONIFIED, which also runs after the host in nonzero mode.
   */
  public void restoreWindow()
  {
    try
    {
      if(hostWindow!=null)
      {
        if(hostWindow.getExtendedState()==Frame.ICONIFIED)
        {
          return;
        }
        hostWindow.setState(Frame.ICONIFIED);
        if((ComboState.mode==0))
        {
          return;
        }
      }
      frame.dispatchEvent(new WindowEvent(frame,WindowEvent.WINDOW_STATE_CHANGED,
          Frame.MAXIMIZED_BOTH,Frame.ICONIFIED));
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Toggles the host window between maximized and normal and sets the maximize button to match: a
   * maximized window is restored with style 0 and the maximize tooltip, a normal one is maximized
   * with style 6 and the restore tooltip. Tooltips come from frame when it is set, else from
   * hostWindow, while the state is always read from hostWindow.
   */
  public void updateTooltips()
  {
    try
    {
      closeButton.setToolTipText((frame==null)?hostWindow.getCloseTooltip():frame.getCloseTooltip());
      minimizeButton.setToolTipText((frame==null)?hostWindow.getMinimizeTooltip():frame.getMinimizeTooltip());
      if(hostWindow.getExtendedState()==Frame.MAXIMIZED_BOTH)
      {
        maximizeButton.setToolTipText((frame==null)?hostWindow.getMaximizeTooltip():frame.getMaximizeTooltip());
        hostWindow.restoreFrame();
        maximizeButton.setStyle(0);
        if((ComboState.mode==0))
        {
          return;

        }
      }
      if(hostWindow.getExtendedState()==Frame.NORMAL)
      {
        maximizeButton.setToolTipText((frame==null)?hostWindow.getRestoreTooltip():frame.getRestoreTooltip());
        hostWindow.maximizeFrame();
        maximizeButton.setStyle(6);
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Overridden empty so printing the bar draws no border.
   */
  protected void printBorder(Graphics g)
  {
  }

  /**
   * The host gets prepareMinimize before minimizeWindow; in nonzero mode the frame is minimized as
   * well.
   */
  public void minimizeWindow()
  {
    try
    {
      if(hostWindow!=null)
      {
        hostWindow.prepareMinimize();
        hostWindow.minimizeWindow();
        if((ComboState.mode==0))
        {
          return;
        }
      }
      frame.minimizeWindow();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Delegates to the host window, then, in nonzero mode or without a host, to the frame if
   * present.
   */
  public void maximizeWindow()
  {
    try
    {
      if(hostWindow!=null)
      {
        hostWindow.maximizeWindow();
        if((ComboState.mode==0))
        {
          return;
        }
      }
      if(frame!=null)
      {
        frame.maximizeWindow();
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Static forwarders that let other classes in the package reach this bar's private handlers and
   * fields.
   */
  static void layoutFromEvent(WindowTitleBar bar,ComponentEvent event)
  {
    bar.layoutButtons(event);
  }

  static void dragFromEvent(WindowTitleBar bar,MouseEvent event)
  {
    bar.onDrag(event);
  }

  static void pressFromEvent(WindowTitleBar bar,MouseEvent event)
  {
    bar.onPress(event);
  }

  static SpriteButton getMaximizeButton(WindowTitleBar bar)
  {
    return bar.maximizeButton;
  }

  static Counter getHostWindow(WindowTitleBar bar)
  {
    return bar.hostWindow;
  }
}
