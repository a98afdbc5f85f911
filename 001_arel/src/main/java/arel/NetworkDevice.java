/*
 * Holds the settings of one network interface as text: its name, addresses, router, DNS servers,
 * per-protocol proxy flags, Ethernet details and proxy configuration. There is no constructor, so
 * every field starts as NO_DATA and changes only through setters. Most setters reject only null,
 * while setName, setProxyConfigurationMethod and setProxyPackFile also reject blank input.
 * toString prints a short five-field summary.
 */
package arel;

public class NetworkDevice
{
    public static final String NO_DATA = "no data";

    /**
     * name is changed only by setName, which skips null, empty and whitespace-only values, so it
     * stays NO_DATA until a non-blank name arrives.
     */
    private String name = NO_DATA;

    /**
     * The plural fields each hold one String, so several addresses must already be combined into
     * that one value before the setter is called.
     */
    private String ipV4Addresses = NO_DATA;
    private String router = NO_DATA;
    private String subnetMasks = NO_DATA;
    private String ipV6ConfigurationMethod = NO_DATA;
    private String dnsServerAddresses = NO_DATA;
    /**
     * The proxy flags are stored as given text, not booleans, so any value passed to their setters
     * is kept verbatim.
     */
    private String ftpProxyEnabled = NO_DATA;
    private String ftpPassiveMode = NO_DATA;
    private String gopherProxyEnabled = NO_DATA;
    private String httpProxyEnabled = NO_DATA;
    private String httpsProxyEnabled = NO_DATA;
    private String rtspProxyEnabled = NO_DATA;
    private String socksProxyEnabled = NO_DATA;
    private String ethernetMACAddress = NO_DATA;
    private String ethernetMediaOptions = NO_DATA;
    private String ethernetMediaSubtype = NO_DATA;

    /**
     * These two fields are absent from toString and use the blank-rejecting setters.
     */
    private String proxyConfigurationMethod = NO_DATA;
    private String proxyPackFile = NO_DATA;

    /**
     * A null argument is ignored, but an empty or blank string is stored as is, unlike setName.
     */
    public void setIpV4Addresses(String ipV4Addresses)
    {
        if (ipV4Addresses != null)
            this.ipV4Addresses = ipV4Addresses;
    }

    public String getIpV4Addresses()
    {
        return ipV4Addresses;
    }

    public void setRouter(String router)
    {
        if (router != null)
            this.router = router;
    }

    public String getRouter()
    {
        return router;
    }

    public void setSubnetMasks(String subnetMasks)
    {
        if (subnetMasks != null)
            this.subnetMasks = subnetMasks;
    }

    public String getSubnetMasks()
    {
        return subnetMasks;
    }

    public void setIpV6ConfigurationMethod(String ipV6ConfigurationMethod)
    {
        if (ipV6ConfigurationMethod != null)
            this.ipV6ConfigurationMethod = ipV6ConfigurationMethod;
    }

    public String getIpV6ConfigurationMethod()
    {
        return ipV6ConfigurationMethod;
    }

    public void setDnsServerAddresses(String dnsServerAddresses)
    {
        if (dnsServerAddresses != null)
            this.dnsServerAddresses = dnsServerAddresses;
    }

    public String getDnsServerAddresses()
    {
        return dnsServerAddresses;
    }

    public void setFtpProxyEnabled(String ftpProxyEnabled)
    {
        if (ftpProxyEnabled != null)
            this.ftpProxyEnabled = ftpProxyEnabled;
    }

    public String getFtpProxyEnabled()
    {
        return ftpProxyEnabled;
    }

    public void setFtpPassiveMode(String ftpPassiveMode)
    {
        if (ftpPassiveMode != null)
            this.ftpPassiveMode = ftpPassiveMode;
    }

    public String getFtpPassiveMode()
    {
        return ftpPassiveMode;
    }

    public void setGopherProxyEnabled(String gopherProxyEnabled)
    {
        if (gopherProxyEnabled != null)
            this.gopherProxyEnabled = gopherProxyEnabled;
    }

    public String getGopherProxyEnabled()
    {
        return gopherProxyEnabled;
    }

    public void setHttpProxyEnabled(String httpProxyEnabled)
    {
        if (httpProxyEnabled != null)
            this.httpProxyEnabled = httpProxyEnabled;
    }

    public String getHttpProxyEnabled()
    {
        return httpProxyEnabled;
    }

    public void setHttpsProxyEnabled(String httpsProxyEnabled)
    {
        if (httpsProxyEnabled != null)
            this.httpsProxyEnabled = httpsProxyEnabled;
    }

    public String getHttpsProxyEnabled()
    {
        return httpsProxyEnabled;
    }

    public void setRtspProxyEnabled(String rtspProxyEnabled)
    {
        if (rtspProxyEnabled != null)
            this.rtspProxyEnabled = rtspProxyEnabled;
    }

    public String getRtspProxyEnabled()
    {
        return rtspProxyEnabled;
    }

    public void setSocksProxyEnabled(String socksProxyEnabled)
    {
        if (socksProxyEnabled != null)
            this.socksProxyEnabled = socksProxyEnabled;
    }

    public String getSocksProxyEnabled()
    {
        return socksProxyEnabled;
    }

    /**
     * The MAC address is stored as whatever text is given; its format is not checked.
     */
    public void setEthernetMACAddress(String ethernetMACAddress)
    {
        if (ethernetMACAddress != null)
            this.ethernetMACAddress = ethernetMACAddress;
    }

    public String getEthernetMACAddress()
    {
        return ethernetMACAddress;
    }

    public void setEthernetMediaOptions(String ethernetMediaOptions)
    {
        if (ethernetMediaOptions != null)
            this.ethernetMediaOptions = ethernetMediaOptions;
    }

    public String getEthernetMediaOptions()
    {
        return ethernetMediaOptions;
    }

    public void setEthernetMediaSubtype(String ethernetMediaSubtype)
    {
        if (ethernetMediaSubtype != null)
            this.ethernetMediaSubtype = ethernetMediaSubtype;
    }

    public String getEthernetMediaSubtype()
    {
        return ethernetMediaSubtype;
    }

    /**
     * Only name, IPv4, router, DNS and MAC are shown, and no trailing period is added; a fresh
     * object gives "Device Name: no data, IPv4: no data, Router: no data, DNS Servers: no data,
     * MAC Address: no data".
     */
    public String toString()
    {
        return "Device Name: " + name + ", " +
               "IPv4: " +ipV4Addresses + ", " +
               "Router: " + router + ", " +
               "DNS Servers: " + dnsServerAddresses + ", " +
               "MAC Address: " + ethernetMACAddress;
    }

    public void setName(String value)
    {
        // trim().compareTo("") != 0 is true only when something other than whitespace remains, so
        // setName("  en0  ") stores "  en0  " untrimmed while setName("   ") changes nothing.
        if (value != null && value.trim().compareTo("") != 0)
            name = value;
    }

    public String getName()
    {
        return name;
    }

    public void setProxyConfigurationMethod(String value)
    {
        // Same blank check as setName; the untrimmed value is what gets stored.
        if (value != null && value.trim().compareTo("") != 0)
            proxyConfigurationMethod = value;
    }

    public String getProxyConfigurationMethod()
    {
        return proxyConfigurationMethod;
    }

    /**
     * Also ignores blank values, so once set, the pack file entry cannot be cleared with an empty
     * string.
     */
    public void setProxyPackFile(String value)
    {
        if (value != null && value.trim().compareTo("") != 0)
            proxyPackFile = value;
    }

    public String getProxyPackFile()
    {
        return proxyPackFile;
    }
}
