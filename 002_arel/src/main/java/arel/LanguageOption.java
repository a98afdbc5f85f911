/*
 * Holds one selectable language entry with a numeric code, icon, display name and public flags.
 * The constructor takes the name from LanguageManager's translation of the key when that
 * translation exists and is not blank, and otherwise keeps the given name. resetName repeats that
 * lookup later and falls back to the stored default name.
 */
package arel;

import javax.swing.ImageIcon;

public class LanguageOption {

  public String name = null;
  public boolean active = true;
  public ImageIcon icon = null;
  public boolean selected = false;
  public boolean pending = false;

  /**
   * Kept so that resetName can fall back to the name passed to the constructor.
   */
  private String defaultName = null;
  private String key = null;
  private short code = -1;
  /**
   * Second argument to every translate call; built once in the static initializer by XORing with a
   * repeating five-value key.
   */
  private static final String lookupKey;

  public LanguageOption(short code,String name,String key,ImageIcon icon) {
    try {
      this.code = code;
      this.icon = icon;
      this.key = key;
      if (!SoundInfo.skipChecks) {
        this.defaultName = name;
        if (this.key != null) {
          // use the translation unless it is missing or blank
          String name2 = LanguageManager.getInstance().translate(key,lookupKey);
          // A null translation or one that trims to nothing, such as "  ", keeps the given name;
          // any other translation replaces it.
          this.name = (name2 == null) ? name : name2.trim().length() != 0 ? name2 : name;
          return;
        }
      }
      this.name = name;
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  public short getCode() {
    return code;
  }

  public void resetName() {
    try {
      // Runs when a key exists, or always when SoundInfo.skipChecks is set; in the latter case the
      // name becomes defaultName whatever the translation is.
      if (SoundInfo.skipChecks || key != null) {
        String name2 = LanguageManager.getInstance().translate(key,lookupKey);
        this.name = (SoundInfo.skipChecks || name2 == null) ? defaultName : name2.trim().length() != 0 ? name2 : defaultName;
      }
    } catch(Exception exception) {
        exception.printStackTrace();
    }
  }

  static {
    char[] data = "".toCharArray();
    for (int i = 0, length = data.length; i < length; i++)
      data[i] ^= (char)((i % 5) == 0 ? (byte)52 :
                        ((i % 5) == 1 ? (byte)73 :
                         ((i % 5) == 2 ? (byte)51 :
                          ((i % 5) == 3 ? (byte)69 :
                           (byte)6))));
    lookupKey = new String(data).intern();
  }
}
