package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener of <code>VodPlayerWindow</code> that starts the player
 * thread when the window opens.
 */
class VodWindowListener extends WindowAdapter {
  /**
   * Main GUI
   */
  final VodPlayerWindow window;
  private static final String openTitle;

  static {
    // the string is stored XOR-encoded with a repeating five-value key
    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 77;
          break;
        case 1:
          key = 83;
          break;
        case 2:
          key = 89;
          break;
        case 3:
          key = 6;
          break;
        default:
          key = 82;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    openTitle = new String(chars).intern();
  }

  /**
   * Constructor.
   * 
   * @param window
   *            main GUI window
   */
  VodWindowListener(VodPlayerWindow window) {
    this.window = window;
  }

  /**
   * @see java.awt.event.WindowAdapter#windowOpened(java.awt.event.WindowEvent)
   */
  @Override
  public void windowOpened(WindowEvent e) {
    try {
      (new VodPlayerThread(this, openTitle)).start();
    } catch (Exception ex) {
    }
  }
}
