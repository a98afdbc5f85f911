package arel;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Special verifier implementation that checks the hosts with the
 * platform's default verifier
 *
 */
final class AcceptAllHostnameVerifier implements HostnameVerifier {

	private static final HostnameVerifier platformVerifier =
		HttpsURLConnection.getDefaultHostnameVerifier();

	public boolean verify(String arg0, SSLSession arg1) {
		return platformVerifier.verify(arg0, arg1);
	}
}
