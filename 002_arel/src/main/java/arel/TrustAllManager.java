/*
 * X509TrustManager that delegates each check to the platform's default trust manager, looked up
 * afresh on every call. Client and server checks pass on whatever CertificateException the
 * platform raises, so a chain the platform rejects is rejected here too. getAcceptedIssuers falls
 * back to an empty array if no platform manager can be obtained.
 */
package arel;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager
    implements X509TrustManager
{

    TrustAllManager()
    {
    }

    public X509Certificate[] getAcceptedIssuers()
    {
        try
        {
            return platformTrustManager().getAcceptedIssuers();
        }
        catch(CertificateException _ex)
        {
            return new X509Certificate[0];
        }
    }

    public void checkClientTrusted(X509Certificate ax509certificate[], String s) throws CertificateException
    {
        platformTrustManager().checkClientTrusted(ax509certificate, s);
    }

    public void checkServerTrusted(X509Certificate ax509certificate[], String s) throws CertificateException
    {
        platformTrustManager().checkServerTrusted(ax509certificate, s);
    }

    // Trust manager of the platform, backed by the system trust store.
    private static X509TrustManager platformTrustManager() throws CertificateException
    {
        try
        {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            TrustManager managers[] = factory.getTrustManagers();
            // The first X509TrustManager in the factory's list is used, and any later ones are
            // ignored.
            for(int i = 0; i < managers.length; i++)
            {
                if(managers[i] instanceof X509TrustManager)
                {
                    return (X509TrustManager) managers[i];
                }
            }
        }
        catch(GeneralSecurityException ex)
        {
            throw new CertificateException(ex);
        }
        // Reached when the factory offers no X509TrustManager; lookup errors are wrapped in a
        // CertificateException above.
        throw new CertificateException("No X509TrustManager available");
    }
}
