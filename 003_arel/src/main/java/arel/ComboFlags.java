/*
 * Base class for titled, fixed-size panels that draw a shared title-bar image, a border, an
 * optional icon and a shadowed caption. The caption comes from LocaleSettings for the resource
 * key, falling back to the plain title when that lookup is null or blank; updateText and
 * refreshChildren redo this resolution later. Each constructed panel goes into a static registry,
 * so repaintAll can call the subclass hook updateContent on each one. The debug switch forces the
 * raw title instead of the looked-up text.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Paint;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public abstract class ComboFlags extends JPanel implements web
{
  /**
   * Shared by all panels and reloaded by each initComponents call; a failed load keeps whatever
   * image was there before.
   */
  protected static Image backgroundImage = null;

  protected String displayText = null;
  protected String title = null;
  protected String resourceKey = null;
  protected Image icon = null;
  protected LocaleSettings resolver = LocaleSettings.getInstance();

  /**
   * Default 326 by 122; with the 5-pixel empty border the drawn frame interior is 316 by 112.
   */
  protected Dimension preferredSize = new Dimension( 326, 122 );

  /**
   * Height of the title strip; paintComponent draws the background image one pixel shorter, 17
   * pixels by default.
   */
  protected int contentHeight = 18;

  private SourceInfo owner = null;

  /**
   * Maps a hash-code string to its panel; registerInstance fills it and repaintAll walks it.
   */
  private static Hashtable instances = null;

  public static boolean debug = false;

  public ComboFlags( String s, String s1, String s2 )
  {
    // A null layout manager means any children must be placed by explicit bounds.
    super( null );

    try
    {
      title = s;
      resourceKey = s1;
      icon = ImageResources.loadImage( s2 );
      registerInstance();
      initComponents();
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }

  public ComboFlags( String s, String s1, Image image )
  {
    super( null );

    try
    {
      title = s;
      resourceKey = s1;
      icon = image;
      registerInstance();
      initComponents();
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }

  public ComboFlags( String s, String s1, Image image, Dimension dimension )
  {
    super( null );

    try
    {
      title = s;
      resourceKey = s1;
      preferredSize = dimension;
      icon = image;
      registerInstance();
      initComponents();
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }

  /**
   * Here the second argument is the icon resource and resourceKey stays null, so the caption is
   * always the title.
   */
  public ComboFlags( String s, String s1, Dimension dimension )
  {
    super( null );

    try
    {
      title = s;
      preferredSize = dimension;
      icon = ImageResources.loadImage( s1 );
      registerInstance();
      initComponents();
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }

  /**
   * Stores the new title and key, resolves the caption the same way initComponents does, then
   * repaints; exceptions are swallowed silently.
   */
  public void updateText( String s, String s1 )
  {
    boolean flag = debug;

    try
    {
      title = s;
      resourceKey = s1;

      if( s1 != null )
      {
        String s2 = null;
        s2 = resolver.lookup( s1, getBaseName() );
        if( s2 == null || s2.trim().length() == 0 )
        {
          displayText = s;
          if( flag )
          {
            displayText = s2;
          }
        }
        else
        {
          displayText = s2;
        }
        // With debug on, the title wins whatever the lookup returned.
        if( flag )
        {
          displayText = s;
        }
      }
      else
      {
        displayText = s;
      }

      repaint();
    }
    catch( Exception exception )
    {
    }
  }

  private void registerInstance()
  {
    try
    {
      if( instances == null )
      {
        instances = new Hashtable();
      }
      if( instances.contains( "" + hashCode() ) )
      {
        return;
      }
      // The key is the decimal string of hashCode(); put replaces any panel already stored under
      // that key, so of two panels with equal hash codes only the later stays registered.
      instances.put( "" + hashCode(), this );
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }

  protected void initComponents()
  {
    boolean flag = debug;

    try
    {
      // Fixes both actual and preferred size. It makes the panel transparent and adds the 5-pixel
      // inset that paintComponent subtracts.
      setSize( preferredSize );
      setPreferredSize( preferredSize );

      setOpaque( false );
      setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );

      try
      {
        backgroundImage = ImageResources.loadImage( ImageResources.TITLE_BAR_IMAGE );
      }
      catch( Exception exception )
      {
      }

      // Prefer the looked-up text for the resource key; fall back to the title.
      if( resourceKey != null )
      {
        String s = null;
        s = resolver.lookup( resourceKey, getBaseName() );
        if( s == null || s.trim().length() == 0 )
        {
          displayText = title;
          if( flag )
          {
            displayText = s;
          }
        }
        else
        {
          displayText = s;
        }
        // Returning here keeps the resolved text; only debug mode or a null key reaches the final
        // assignment of the title.
        if( !flag )
        {
          return;
        }
      }

      displayText = title;
    }
    catch( Exception exception )
    {
    }
  }

  @Override
  public void paintComponent( Graphics g )
  {
    super.paintComponent( g );

    try
    {
      Graphics2D g2d = (Graphics2D) g;
      Paint paint = g2d.getPaint();
      // With default sizes, i = 18 - 1 = 17, j = 326 - 10 = 316 and k = 122 - 10 = 112.
      int i = contentHeight - 1;
      Insets insets = getInsets();
      int j = getWidth() - insets.left - insets.right;
      int k = getHeight() - insets.top - insets.bottom;

      if( backgroundImage != null )
      {
        g2d.drawImage(
          backgroundImage,
          insets.left,
          insets.top,
          j,
          i,
          null );
      }

      // Restores the caller's paint before the colour changes below.
      g2d.setPaint( paint );

      Color color1 = g2d.getColor();
      g2d.setColor( Theme.BORDER_COLOR );
      g2d.drawRect( insets.left, insets.top, j, k );
      if( icon != null )
      {
        // The icon sits 35 pixels left of the inner width, at x = 281 for the default size, on the
        // top edge outside the inset.
        g.drawImage( icon, j - 35, 0, icon.getWidth( null ), icon.getHeight( null ), null );
      }

      if( displayText != null )
      {
        g2d.setFont( Theme.TITLE_FONT );
        g2d.setColor( Color.lightGray );
        // Drawing light grey one pixel to the right, then black on top, gives a drop shadow;
        // baseline 17 matches the title strip height.
        g2d.drawString( displayText, 14, 17 );
        g2d.setColor( Color.black );
        g2d.drawString( displayText, 13, 17 );
      }
      g2d.setColor( color1 );
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }

  /**
   * With debug off, gives every TitledComponent child the base name as its title, then re-resolves
   * the caption as initComponents does. With debug on the caption ends as the title whether or not
   * there are children.
   */
  public void refreshChildren()
  {
    boolean flag = debug;

    try
    {
      refresh:
      {
        if( getComponentCount() != 0 )
        {
          int i = 0;

          do
          {
            if( i >= getComponentCount() )
            {
              break;
            }
            Component component = getComponent( i );

            if( flag )
            {
              break refresh;
            }

            if( component instanceof TitledComponent )
            {
              ( (TitledComponent) component ).setTitle( getBaseName() );
            }
            i++;
          }
          while( !flag );
        }

        if( resourceKey != null )
        {
          String s = null;
          s = resolver.lookup( resourceKey, getBaseName() );
          if( s == null || s.trim().length() == 0 )
          {
            displayText = title;

            if( flag )
            {
              displayText = s;
            }
          }
          else
          {
            displayText = s;
          }
          if( !flag )
          {
            return;
          }
        }
      }

      displayText = title;
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }

  private static final String baseName = "".intern();

  public String getBaseName()
  {
    return baseName;
  }

  /**
   * Sets the SourceInfo that owns this panel.
   *
   * @param owner  the owner of this object.
   */
  public void setOwner( SourceInfo owner )
  {
    this.owner = owner;
  }

  /**
   * Returns the SourceInfo that owns this panel.
   */
  public SourceInfo getOwner()
  {
    return owner;
  }

  /**
   * Subclass hook that repaintAll calls on each registered panel.
   */
  public abstract void updateContent();

  static
  {
    backgroundImage = null;
    instances = null;
  }

  /**
   * Calls updateContent on each registered panel in Hashtable enumeration order, which has no
   * defined order. With debug on it stops after the first panel; an exception from any panel ends
   * the walk and is printed.
   */
  public static final void repaintAll()
  {
    boolean flag = debug;

    try
    {
      if( instances != null )
      {
        Enumeration enumeration = instances.elements();
        if( enumeration != null )
        {
          while( enumeration.hasMoreElements() )
          {
            ComboFlags combobutton = (ComboFlags) enumeration.nextElement();
            combobutton.updateContent();
            if( flag )
            {
              break;
            }
          }
        }
      }
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }

  /**
   * Finalizing any one panel clears and drops the shared registry, so repaintAll reaches no panel
   * until another one is constructed.
   */
  @Override
  public void finalize()
  {
    try
    {
      if( instances != null )
      {
        instances.clear();
        instances = null;
      }
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }
}
