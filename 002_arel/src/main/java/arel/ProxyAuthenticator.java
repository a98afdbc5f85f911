/*
 * Supplies proxy credentials to the JDK Authenticator, rereading user and password from the
 * registry on each request. When they are missing, and on later requests also when blank, it shows
 * a ProxyDialog. Whatever was entered is stored back into the registry and saved. The constructor
 * sets one system property from the PROPERTIES pair built in the static initializer.
 */
package arel;

import arel.ui.ProxyDialog;
import arel.registry.Registry;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class ProxyAuthenticator extends Authenticator
{
  private PasswordAuthentication cachedAuth = null;
  private Registry registry = null;
  private String proxyUser = null;
  private String proxyPassword = null;
  private boolean promptShown = false;

  public ProxyAuthenticator() {
    // Sets the system property named by PROPERTIES[1] to the value PROPERTIES[0] as soon as the
    // authenticator is created.
    System.setProperty(PROPERTIES[1], PROPERTIES[0]);
  }

  @Override
  protected PasswordAuthentication getPasswordAuthentication() {
    // The registry is fetched on first use and kept for later calls.
    if (this.registry == null)
      this.registry = Registry.getRegistry();
    // Reread on every call, so credentials changed elsewhere in the registry take effect on the
    // next request.
    this.proxyUser = this.registry.getConnectionProxyUser();
    this.proxyPassword = this.registry.getConnectionProxyPassword();

    // On the first request only missing credentials prompt; later, blank ones do as well.
    if ((this.promptShown &&
      ((this.proxyUser == null) || (this.proxyUser.trim().length() == 0) ||
       (this.proxyPassword == null) || (this.proxyPassword.trim().length() == 0))) ||
      (!this.promptShown && ((this.proxyUser == null) || (this.proxyPassword == null))))
    {
      ProxyDialog dialog = new ProxyDialog("", true);
      dialog.setVisibleAtCenter(true);

      this.proxyUser = dialog.getUserName();
      this.proxyPassword = dialog.getPassword();

      // The dialog's values are saved even when null or blank, replacing what the registry held.
      this.registry.setConnectionProxyUser(this.proxyUser);
      this.registry.setConnectionProxyPassword(this.proxyPassword);
      this.registry.updateRegistry();
    }
    // Set whether or not the dialog appeared.
    this.promptShown = true;

    PasswordAuthentication result;
    // New credentials are returned only when both values are non-null; otherwise this defers to
    // the Authenticator default, which returns null.
    if ((this.proxyUser != null) && 
      (this.proxyPassword != null))
    {
      result = new PasswordAuthentication(this.proxyUser, this.proxyPassword.toCharArray());

      // cachedAuth keeps the last credentials returned; it is written only here.
      this.cachedAuth = result;
    }
    else {
      result = super.getPasswordAuthentication();
    }
    return result;
  }

  /**
   * Filled by the static initializer: index 1 is a system property name and index 0 its value, as
   * the constructor uses them.
   */
  private static final String[] PROPERTIES;

  static
  {
    String[] strings = new String[2];
    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0: key = 107; break;
      case 1: key = 17; break;
      case 2: key = 21; break;
      case 3: key = 29; break;
      default: key = 116; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    strings[0] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0: key = 107; break;
      case 1: key = 17; break;
      case 2: key = 21; break;
      case 3: key = 29; break;
      default: key = 116; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    strings[1] = new String(chars).intern();

    PROPERTIES = strings;
  }
}
