/*
 * Shows a recipients list above a read-only, themed message area on a black panel with no layout
 * manager, so the children's positions come only from onComponentResized. Callers fill the list
 * through setContactInList, set the text through setVODPersonalMessage and tear down through
 * destroyPanel. Each of these swallows exceptions, and the shared static enabled flag changes
 * which branches they take.
 */
package arel;

import arel.ui.MessengerTextArea;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class PlayerInformationPanel
  extends JPanel
  implements AppConfig
{
  protected LanguageManager langAppServer = null;
  protected String sourceFile = DEFAULT_SOURCE_FILE;
  private PlayerInformationPanel$RecipientsList mVODRecipientsList = null;
  private MessengerTextArea mPersonalMessage = null;
  private short mRosterType = 3;
  /**
   * Shared by all instances; when true, the null checks, trimming, contact copy and list teardown
   * below are skipped.
   */
  public static boolean enabled;
  private static final String DEFAULT_SOURCE_FILE;
  
  static
  {
    // Decodes the stored name with a repeating 5-character XOR key
    char[] chars = "".toCharArray();
    int length = chars.length;
    for (int i = 0; length > i; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 83;
          break;
        case 1:
          key = 76;
          break;
        case 2:
          key = 92;
          break;
        case 3:
          key = 79;
          break;
        default:
          key = 17;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // Interned so the decoded name is shared with any equal string constant; it seeds sourceFile
    // for every instance.
    DEFAULT_SOURCE_FILE = new String(chars).intern();
  }
  
  public PlayerInformationPanel()
  {
    try
    {
      setBackground(Color.BLACK);
      setLayout(null);
      init();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public void destroyPanel()
  {
    try
    {
      removeAll();
      // The list is destroyed only while enabled is false, yet the reference is dropped in both
      // cases, so later setContactInList calls return early while enabled is false.
      if (!enabled) {
        if (this.mVODRecipientsList != null) {
          this.mVODRecipientsList.destroy();
        }
      }
      this.mVODRecipientsList = null;
    }
    catch (Exception localException) {}
  }
  
  public void setVODPersonalMessage(String msg)
  {
    try
    {
      String inputMsg = msg;
      if (!enabled) {
        if (msg == null) {
          this.mPersonalMessage.setText("");
          return;
        }
        // Trimming only decides emptiness, and the untrimmed msg is what gets displayed, so "  hi
        // " shows with its spaces while "   " clears the area.
        inputMsg = msg.trim();
      }
      if (inputMsg.length() != 0) {
        this.mPersonalMessage.setTextKey(null, null);
        this.mPersonalMessage.setText(msg);
        if (!enabled) {
          return;
        }
      }
      this.mPersonalMessage.setText("");
    }
    catch (Exception localException) {}
  }
  
  public void setContactInList(Contact contact)
  {
    try
    {
      if ((!enabled) && (this.mVODRecipientsList == null)) {
        return;
      }
      this.mVODRecipientsList.clearRecipientsList();
      // With enabled false the list ends up holding one copy of the contact, built with a true
      // flag, or nothing for a null contact, and the table is told its data changed.
      if (!enabled) {
        if (contact != null)
        {
          Contact contactItem = new Contact(contact.getContact(), true);
          this.mVODRecipientsList.addContact(contactItem);
        }
        this.mVODRecipientsList.fireRecipientsTableDataChanged();
      }
    }
    catch (Exception localException) {}
  }
  
  private void init()
  {
    try
    {
      addComponentListener(new PlayerInfoResizeListener(this));
      this.mVODRecipientsList = new PlayerInformationPanel$RecipientsList(this);
      add(this.mVODRecipientsList);
      
      this.mPersonalMessage = new MessengerTextArea();
      this.mPersonalMessage.setBackground(Theme.BACKGROUND_COLOR);
      this.mPersonalMessage.setCaretColor(Theme.TEXT_COLOR);
      this.mPersonalMessage.setForeground(Theme.TEXT_COLOR);
      // An outer line in the background colour, an inner black line, then 2 pixels of top padding
      // and 1 on the other sides.
      this.mPersonalMessage.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Theme.BACKGROUND_COLOR), BorderFactory.createLineBorder(Color.black)), BorderFactory.createEmptyBorder(2, 1, 1, 1)));
      this.mPersonalMessage.setFont(Theme.DEFAULT_FONT);
      this.mPersonalMessage.setEditable(false);
      add(this.mPersonalMessage);
    }
    catch (Exception localException) {}
  }
  
  protected void onComponentResized(ComponentEvent e)
  {
    try
    {
      int Height = getHeight();
      int Width = getWidth();
      // For a 300x200 panel, the list sits at (1,4) sized 299x160 and the message area at y 168
      // sized 299x30, leaving 2 pixels below it.
      this.mVODRecipientsList.setBounds(1, 4, Width - 1, Height - 40);
      this.mPersonalMessage.setBounds(1, Height - 32, Width - 1, 30);
    }
    catch (Exception localException) {}
  }
  
  public void applyLanguage() {}
  
  public String getApplicationKey()
  {
    return null;
  }
  
  /**
   * Static read of mRosterType, which starts at 3, for other classes in the package.
   */
  static short accessRosterType(PlayerInformationPanel panel)
  {
    return panel.mRosterType;
  }
}
