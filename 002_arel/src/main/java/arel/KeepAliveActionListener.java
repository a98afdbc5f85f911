/*
 * On each action event, builds a keep-alive XML message, sends its bytes through the owning Config
 * and writes a log line. The charset name is strings[0] and the log text is strings[1]; both come
 * from the table built at class load.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeepAliveActionListener
  implements ActionListener
{
  KeepAliveActionListener(Config cfg)
  {
    this.owner = cfg;
  }

  public void actionPerformed(ActionEvent e) {
    try {
      String xml = new KeepAlive().getMessageXml();

      // An unknown charset name throws UnsupportedEncodingException, so nothing is sent and the
      // trace is printed below.
      byte[] xmlBytes = xml.getBytes(strings[0]);

      this.owner.sendBytes(xmlBytes);

      Config.log(strings[1]);

      xmlBytes = null;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  final Config owner;
  private static final String[] strings;
  static
  {
    String[] values = new String[2];

    char[] chAr = "".toCharArray();
    int length = chAr.length; int i = 0;
    while (i < length)
    {
      // The key cycles by position mod 5 through 48, 6, 44, 21 and 72; for example, position 7
      // uses 44.
      int key = i % 5 == 0 ? 48 : i % 5 == 1 ? 6 : i % 5 == 2 ? 44 : i % 5 == 3 ? 21 : 72;
      chAr[i] = ((char)(chAr[i] ^ key));
      i++; }
    String stringId = new String(chAr).intern(); values[0] = stringId;

    chAr = "".toCharArray();
    length = chAr.length; i = 0;
    while (i < length)
    {
      int key = i % 5 == 0 ? 48 : i % 5 == 1 ? 6 : i % 5 == 2 ? 44 : i % 5 == 3 ? 21 : 72;
      chAr[i] = ((char)(chAr[i] ^ key));
      i++; }
    stringId = new String(chAr).intern(); values[1] = stringId;

    strings = values;
  }
}
