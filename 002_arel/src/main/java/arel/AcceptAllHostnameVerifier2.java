/*
 * Checks a host name by handing each request to the HttpsURLConnection default hostname verifier
 * and returning its verdict unchanged.
 */
package arel;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnameVerifier2
  implements HostnameVerifier
{
  public boolean verify(String hostName, SSLSession session)
  {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
  }
}
