/*
 * Asks the JVM's default ProxySelector which proxies apply to three service URIs built from
 * Registry settings, and keeps only non-direct proxies that have an address. The constructor takes
 * the Registry instance and calls refresh, which sets a system property and then runs the three
 * lookups in turn, storing each result in its own field. getProxies hands out the result of
 * findImProxies from the latest refresh, or null when that lookup kept nothing.
 */
package arel;

import arel.registry.Registry;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the default proxy selector's proxies for the configured service
 * addresses.
 */

public class ProxyResolver {

  /**
   * Decoded once at class load; by use, they hold host defaults, URI prefixes and a suffix, and
   * the property name and value set in refresh.
   */
  private static final String resources[];

  static {
    // the strings are stored XOR-encoded with a repeating five-value key
    String[] encoded = { "", "", "", "", "", "", "", "" };
    String[] decoded = new String[encoded.length];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      // Each character's key is picked by index mod 5 from 66, 52, 14, 25 and 12 in that order.
      for (int i = 0; i < chars.length; i++) {
        int key;
        switch (i % 5) {
          case 0:
            key = 66;
            break;
          case 1:
            key = 52;
            break;
          case 2:
            key = 14;
            break;
          case 3:
            key = 25;
            break;
          default:
            key = 12;
            break;
        }
        chars[i] = (char) (chars[i] ^ key);
      }
      decoded[n] = new String(chars).intern();
    }
    resources = decoded;
  }

  private String arelServerHost = resources[1];
  private String jabberHost = resources[0];
  private boolean useProxy = false;
  private Registry registry = null;

  private Proxy[] jabberProxies = null;
  private Proxy[] proxies = null;
  private Proxy[] imProxies = null;

  /**
   * Registry.getRegistry must return an instance before refresh runs, because each lookup reads
   * its service address from it.
   */
  public ProxyResolver() {
    this.registry = Registry.getRegistry();
    refresh();
  }

  /**
   * Can be called again to recompute all three arrays; the property is set before the lookups so
   * it is already in place when they run.
   */
  public void refresh() {
    try {
      System.setProperty(resources[5], resources[6]);

      // If building a URI string throws, refresh prints the error and the fields assigned after
      // that point keep their previous values.
      jabberProxies = findJabberProxies();
      proxies = findImProxies();
      imProxies = findArelProxies();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private Proxy[] findArelProxies() {
    boolean branchFlag = Config.branchFlag;
    List lst;
    int i = 0;
    Proxy[] retval = null;

    // The string is built outside the try, so a failure here reaches refresh instead of returning
    // null.
    String url = resources[2] + registry.getArelIMServicePath() + resources[3];
    ArrayList vect = null;

    try {
      // A null default selector or a malformed URI throws here, and the method then returns null.
      lst = ProxySelector.getDefault().select(new URI(url));

      // When Config.branchFlag is true the result is null whatever the selector returned.
      if (branchFlag || lst == null) {
        return retval;
      }

      if (branchFlag || lst.size() > 0) {
        for (i = 0; branchFlag || i < lst.size(); i++) {
          Proxy proxy = (Proxy) lst.get(i);

          // DIRECT entries and proxies without an address are dropped. For example, an HTTP proxy
          // plus DIRECT gives a one-element array, while DIRECT alone leaves vect null and returns
          // null, never an empty array.
          if (branchFlag || (proxy.address() != null && proxy.type() != Proxy.Type.DIRECT)) {
            if (branchFlag || vect == null) {
              vect = new ArrayList();
            }

            vect.add(proxy);
          }

          if (branchFlag)
            break;
        }

        if (branchFlag || vect != null) {
          retval = new Proxy[vect.size()];

          for (i = 0; branchFlag || i < vect.size(); i++) {
            retval[i] = (Proxy) vect.get(i);

            if (branchFlag)
              break;
          }

          vect.clear();
          vect = null;
        } else {
          return retval;
        }
      } else {
        return retval;
      }
    } catch (Exception ex) {
      ;
    }

    return retval;
  }

  private Proxy[] findImProxies() {
    boolean branchFlag = Config.branchFlag;
    List lst;
    int i = 0;
    Proxy[] retval = null;

    String url = resources[4] + registry.getArelIMServicePath() + resources[3];
    ArrayList vect = null;

    try {
      lst = ProxySelector.getDefault().select(new URI(url));

      if (branchFlag || lst == null) {
        return retval;
      }

      if (branchFlag || lst.size() > 0) {
        for (i = 0; branchFlag || i < lst.size(); i++) {
          Proxy proxy = (Proxy) lst.get(i);

          if (branchFlag || (proxy.address() != null && proxy.type() != Proxy.Type.DIRECT)) {
            if (branchFlag || vect == null) {
              vect = new ArrayList();
            }

            vect.add(proxy);
          }

          if (branchFlag)
            break;
        }

        if (branchFlag || vect != null) {
          retval = new Proxy[vect.size()];

          for (i = 0; branchFlag || i < vect.size(); i++) {
            retval[i] = (Proxy) vect.get(i);

            if (branchFlag)
              break;
          }

          vect.clear();
          vect = null;
        } else {
          return retval;
        }
      } else {
        return retval;
      }
    } catch (Exception ex) {
      ;
    }

    return retval;
  }

  private Proxy[] findJabberProxies() {
    boolean branchFlag = Config.branchFlag;
    List lst;
    int i = 0;
    Proxy[] retval = null;

    // Uses the Jabber server address and port from the Registry rather than the IM service path.
    String url = resources[7] + registry.getJabberServerAddress() + "" + registry.getJabberServerPort();
    ArrayList vect = null;

    try {
      lst = ProxySelector.getDefault().select(new URI(url));

      if (branchFlag || lst == null) {
        return retval;
      }

      if (branchFlag || lst.size() > 0) {
        for (i = 0; branchFlag || i < lst.size(); i++) {
          Proxy proxy = (Proxy) lst.get(i);

          if (branchFlag || (proxy.address() != null && proxy.type() != Proxy.Type.DIRECT)) {
            if (branchFlag || vect == null) {
              vect = new ArrayList();
            }

            vect.add(proxy);
          }

          if (branchFlag)
            break;
        }

        if (branchFlag || vect != null) {
          retval = new Proxy[vect.size()];

          for (i = 0; branchFlag || i < vect.size(); i++) {
            retval[i] = (Proxy) vect.get(i);

            if (branchFlag)
              break;
          }

          vect.clear();
          vect = null;
        } else {
          return retval;
        }
      } else {
        return retval;
      }
    } catch (Exception ex) {
      ;
    }

    return retval;
  }

  /**
   * May be null. Callers get the stored array itself, so changes they make to it show up in later
   * calls until the next refresh.
   */
  public Proxy[] getProxies() {
    return proxies;
  }

}
