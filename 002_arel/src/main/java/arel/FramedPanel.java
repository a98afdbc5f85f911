/*
 * A white, bordered Swing panel that paints a translated caption over a shared caption image. It
 * can host a grid of service check boxes or radio buttons and a bottom strip of note components
 * keyed by byte id. Titles come from LanguageManager and fall back to the supplied default when
 * the translation is null or blank. paintComponent sizes and positions the two child panels on
 * every repaint. changeLanguage re-translates the title and pushes the new locale to children and
 * notes. Much of this is skipped when ImportContactsPanel.controlMode is non-zero.
 */
package arel;

import arel.ui.MessengerCheckBox;
import arel.ui.MessengerLabel;
import arel.ui.MessengerRadioButton;
import arel.ui.Theme;

import java.util.Hashtable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class FramedPanel extends JPanel
  implements LanguageListener
{
  /**
   * Fallback title, kept so changeLanguage can reuse it when a translation is missing.
   */
  private String mDefaultTitle = null;
  private String mTitle = null;
  /**
   * Translation key for the caption, kept so the title can be re-translated after a language
   * change.
   */
  private String mTitleKey = null;
  /**
   * Shared by every instance; loaded once in the static block and left null if loading fails.
   */
  private static Image mCaptionImage = null;
  private JPanel mServerListPanel = null;
  private JPanel mMessagetPanel = null;
  /**
   * Maps a Byte note id to the component shown for it in mMessagetPanel; it prevents the same id
   * being added twice.
   */
  private Hashtable mNoteComponents = null;
  private boolean mIsServiceListNeeded = false;

  /**
   * Layout constraint strings passed when adding the two child panels in the services constructor.
   */
  private static final String[] constraints = { decode(""), decode("") };

  // Reverses the XOR masking of the stored layout constraint strings
  private static String decode(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0:
        key = 116;
        break;
      case 1:
        key = 23;
        break;
      case 2:
        key = 109;
        break;
      case 3:
        key = 69;
        break;
      default:
        key = 97;
        break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  /**
   * Simple variant without child panels; it uses absolute positioning at a fixed 534x258 size.
   */
  public FramedPanel(String defaultTitle, String caption, String localeName)
  {
    int mode = ImportContactsPanel.controlMode;
    try
    {
    this.mDefaultTitle = defaultTitle;
    this.mTitleKey = caption;
  this.setLayout(null);
    this.setSize(534, 258);
    this.setPreferredSize(new Dimension(534, 258));
    this.setOpaque(true);
    this.setBackground(Color.WHITE);
    // The 18-pixel top inset leaves room for the caption painted at baseline 13 in paintComponent.
    this.setBorder(BorderFactory.createEmptyBorder(18, 2, 2, 2));

    this.mTitle = LanguageManager.getInstance().translate(caption, localeName);

    if ((mode != 0) || (this.mTitle == null) || (this.mTitle.trim().length() == 0)) {
      this.mTitle = defaultTitle;
    }
    }
    catch (Exception exception)
    {
    }
}
  /**
   * The service grid gets ammountInRow columns and as many rows as needed, because GridLayout
   * treats zero rows as unbounded. The message panel stacks note components in a single column.
   */
  public FramedPanel(String defaultTitle, String caption, String localeName, boolean hasServicesList, int ammountInRow)
  {
    int mode = ImportContactsPanel.controlMode;
    try
    {
    this.mDefaultTitle = defaultTitle;
    this.mTitleKey = caption;
    this.mIsServiceListNeeded = hasServicesList;

    this.mServerListPanel = new JPanel();
    GridLayout layout = new GridLayout(0, ammountInRow);
    this.mServerListPanel.setLayout(layout);
    this.mServerListPanel.setBackground(Color.WHITE);
    this.mServerListPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
    this.mServerListPanel.setSize(534, 258);
    this.mServerListPanel.setPreferredSize(new Dimension(534, 258));

    this.mMessagetPanel = new JPanel(new GridLayout(0, 1));
    this.mMessagetPanel.setBackground(Color.WHITE);

    add(this.mServerListPanel, constraints[0]);
    add(this.mMessagetPanel, constraints[1]);
    setOpaque(true);
    setBackground(Color.WHITE);
    setBorder(BorderFactory.createEmptyBorder(18, 2, 2, 2));

    this.mTitle = LanguageManager.getInstance().translate(caption, localeName);

    if ((mode != 0) || (this.mTitle == null) || (this.mTitle.trim().length() == 0))
      this.mTitle = defaultTitle;
    }
    catch (Exception exception)
    {
    }
  }

  public void removeAllServerItems()
  {
    int mode = ImportContactsPanel.controlMode;
    try
    {
    // A non-zero control mode only clears the message panel and the notes
    if (mode != 0)
    {
      if (this.mServerListPanel != null) {
        this.mMessagetPanel.removeAll();
      }
      this.mNoteComponents.clear();
      return;
    }

    // Empties both child panels and resets the note map, creating it if needed, so the panel can
    // be refilled from scratch.
    if (this.mServerListPanel != null) {
      this.mServerListPanel.removeAll();
    }
    if (this.mMessagetPanel != null) {
      this.mMessagetPanel.removeAll();
    }

    if (this.mNoteComponents == null) {
      this.mNoteComponents = new Hashtable();
    }
    this.mNoteComponents.clear();
    }
    catch (Exception exception)
    {
    }
  }

  /**
   * Ignored when controlMode is non-zero or the panel was built without a services list.
   */
  public void addChbItemService(MessengerCheckBox checkbox)
  {
    if ((ImportContactsPanel.controlMode != 0) || (this.mServerListPanel == null))
    {
      return;
    }
    this.mServerListPanel.add(checkbox);
  }

  public void addRadioItemService(MessengerRadioButton radioButton) {
    if ((ImportContactsPanel.controlMode != 0) || (this.mServerListPanel == null))
    {
      return;
    }
    this.mServerListPanel.add(radioButton);
  }

  /**
   * With controlMode 0, a repeated noteId leaves the existing component in place and does not add
   * the new one. The map is created lazily on the first note.
   */
  protected void addMsgComponnetEmailService(Component component, byte noteId)
  {
    int mode = ImportContactsPanel.controlMode;
    try
    {
    Byte key = Byte.valueOf(noteId);
    if (mode == 0)
    {
      if (this.mMessagetPanel == null)
      {
        return;
      }

      if (this.mNoteComponents == null) {
        this.mNoteComponents = new Hashtable();
      }
      if (this.mNoteComponents.containsKey(key))
      {
        return;
      }
    }

    this.mNoteComponents.put(key, component);

    this.mMessagetPanel.add(component);
    repaint();
    }
    catch (Exception exception)
    {
    }
  }

  /**
   * With controlMode 0, an unknown noteId is a no-op. Otherwise the component is removed from both
   * the map and the message panel.
   */
  protected void removeMsgComponnetEmailService(byte noteId)
  {
    int mode = ImportContactsPanel.controlMode;
    try
    {
    Byte key = Byte.valueOf(noteId);
    if (mode == 0)
    {
      if (this.mNoteComponents == null)
      {
        return;
      }

      if (!this.mNoteComponents.containsKey(key))
      {
        return;
      }
    }

    Component component = (Component)this.mNoteComponents.get(key);
    this.mNoteComponents.remove(Byte.valueOf(noteId));
    this.mMessagetPanel.remove(component);

    repaint();
    }
    catch (Exception exception)
    {
    }
  }

  /**
   * Re-translates immediately but does not repaint; the new title appears on the next paint.
   */
  public void updateTitle(String defaultTitle, String caption, String localeName)
  {
    int mode = ImportContactsPanel.controlMode;
    try
    {
    this.mDefaultTitle = defaultTitle;
    this.mTitleKey = caption;

    this.mTitle = LanguageManager.getInstance().translate(caption, localeName);

    if ((mode != 0) || (this.mTitle == null) || (this.mTitle.trim().length() == 0))
      this.mTitle = defaultTitle;
    }
    catch (Exception exception)
    {
    }
  }

  public void paintComponent(Graphics g)
  {
    int mode = ImportContactsPanel.controlMode;
    try
    {
    super.paintComponent(g);

    int width = getWidth();
    int height = getHeight();

    Color col = g.getColor();

    // A non-zero control mode only repositions the message panel
    if (mode != 0)
    {
      if (this.mServerListPanel != null)
        this.mMessagetPanel.setBounds(10, height - this.mMessagetPanel.getHeight(), width - 15, this.mMessagetPanel.getHeight() - 5);
      return;
    }

    if (mCaptionImage != null)
      g.drawImage(mCaptionImage, 0, 0, width, mCaptionImage.getHeight(null), null);
    g.setColor(Theme.BORDER_COLOR);
    g.drawRect(0, 0, width - 1, height - 1);
    
    // Draws the title twice, light gray one pixel right of the black text, to give a drop-shadow
    // effect.
    if (this.mTitle != null)
    {
      g.setFont(Theme.DEFAULT_FONT);

      g.setColor(Color.lightGray);
      g.drawString(this.mTitle, 8, 13);
      g.setColor(Color.black);
      g.drawString(this.mTitle, 7, 13);
    }

    // Restores the caller's colour so painting of child components is not affected.
    g.setColor(col);

    if (this.mServerListPanel != null)
    {
      int count = this.mServerListPanel.getComponentCount();
      if (count > 0) {
        // Rows are counted at three items each, rounded up, then 70 pixels per row. For example, 7
        // items give 2 + 1 = 3 rows, which is 210 pixels.
        int panelHeight = count / 3 + (count % 3 > 0 ? 1 : 0);
        panelHeight *= 70;

        // Caps the grid so it leaves 50 pixels; at a panel height of 200, the 210 above becomes
        // 150.
        panelHeight = Math.min(height - 50, panelHeight);

        this.mServerListPanel.setSize(width, panelHeight);
        this.mServerListPanel.validate();
        this.mServerListPanel.setBounds(2, 18, width - 5, panelHeight);
      }
    }


    if (this.mMessagetPanel == null)
      return;
    int count = this.mMessagetPanel.getComponentCount();
    if (count <= 0)
    {
      return;
    }

    // Each note gets 25 pixels. The strip is anchored to the bottom edge, inset 10 pixels on the
    // left, and made 5 pixels shorter than its computed height. For example, 3 notes give a
    // 75-pixel strip drawn 70 pixels high at y = height - 75.
    int panelHeight = count * 25;

    this.mMessagetPanel.setSize(width, panelHeight);
    this.mMessagetPanel.validate();
    this.mMessagetPanel.setBounds(10, height - this.mMessagetPanel.getHeight(), width - 15, this.mMessagetPanel.getHeight() - 5);
    }
    catch (Exception exception)
    {
    }
  }

  /**
   * Falls back to the stored default title, not the caption key, when the new locale has no usable
   * translation.
   */
  public void changeLanguage(String localeName)
  {
    int mode = ImportContactsPanel.controlMode;
    try
    {
    this.mTitle = LanguageManager.getInstance().translate(this.mTitleKey, localeName);

    if ((mode != 0) || (this.mTitle == null) || (this.mTitle.trim().length() == 0))
      this.mTitle = this.mDefaultTitle;
    if (mode == 0)
    {
      if (getComponentCount() > 0)
      {
        // Only direct children implementing LanguageListener are updated; each is expected to
        // translate itself.
        for (int i = 0; i < getComponentCount(); i++) {
          Component c = getComponent(i);
          if ((c instanceof LanguageListener)) {
            ((LanguageListener)c).changeLanguage(localeName);
          }
        }
      }

      if (this.mNoteComponents != null)
      {
        // Every stored note is cast to MessengerLabel. Any other component type raises a
        // ClassCastException, which the surrounding catch absorbs, stopping the loop and skipping
        // the repaint.
        Enumeration e = this.mNoteComponents.elements();
        while (e.hasMoreElements())
        {
          ((MessengerLabel)e.nextElement()).changeLanguage(localeName);
        }
      }
    }
    
    repaint();
    }
    catch (Exception exception)
    {
    }
  }

  static
  {
    try
    {
        // Runs once when the class loads; a failure leaves mCaptionImage null, and paintComponent
        // then skips the image.
        mCaptionImage = ImageResources.loadImage(ImageResources.CAPTION_IMAGE);
    }
    catch (Exception exception)
    {
    }
  }

  /**
   * Calls close before the superclass finalizer, and the finally block ensures super.finalize runs
   * even if close throws.
   */
  protected void finalize()
    throws Throwable
  {
    try
    {
      close();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Detaches all children and drops references to the child panels, the note map and the titles.
   * After this, painting draws no title and lays out no children.
   */
  protected void close()
  {
    int mode = ImportContactsPanel.controlMode;
    try
    {
    removeAll();

    if (mode == 0)
    {
      if (this.mNoteComponents != null)
      {
        this.mNoteComponents.clear();
        this.mNoteComponents = null;
      }

      if (this.mServerListPanel != null)
      {
        this.mServerListPanel.removeAll();
        this.mServerListPanel = null;
      }
    }

    if ((mode != 0) || (this.mMessagetPanel != null))
    {
      this.mMessagetPanel.removeAll();
      this.mMessagetPanel = null;
    }

    this.mDefaultTitle = null;
    this.mTitle = null;
    this.mTitleKey = null;
    }
    catch (Exception exception)
    {
    }
  }
}
