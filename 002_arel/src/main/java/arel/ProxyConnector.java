/*
 * Opens a TCP connection to a target address, trying a direct connection first and, if that fails,
 * HTTP proxies that answer a request built by RequestBuilder with a status parsed by MessageParser
 * (200 means the tunnel is open, 407 starts authenticateProxy). Which fallback applies comes from
 * Registry's connection type or, in connectWithType, from the caller: 0 tries resolver-found
 * proxies plus the registry list, 1 uses one configured proxy, and 2 retries directly. Connections
 * to port 443 (and 5223 in connectDirect) are wrapped in TLS by wrapWithSsl. All methods share the
 * socket and sslSocket fields, so one of the connect methods must succeed before close, the stream
 * getters or the shutdown methods are used.
 */
package arel;

import arel.ui.ProxyDialog;
import arel.registry.Registry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class ProxyConnector
{
    /**
     * Entry 1 is the protocol name passed to SSLContext.getInstance in wrapWithSsl; entry 0 is the
     * pattern that authenticateProxy removes with replaceAll from its encoded answer.
     */
    private static final String[] STRINGS;
    
    /**
     * Set true by every connect method except connectWithFallback; other classes read it through
     * the static isConnecting.
     */
    private boolean connecting;
    /**
     * Built anew by connectViaProxy for each proxy attempt and reused by authenticateProxy for
     * follow-up requests, so authentication only works after connectViaProxy has set it.
     */
    private RequestBuilder connectRequest;
    /**
     * Holds the last timeout a connect method was given; connections to a proxy use a fixed 2000
     * ms instead.
     */
    public int timeout;
    /**
     * Current connection, replaced by every attempt; it may hold an SSLSocket after wrapping and
     * is null after a failed attempt.
     */
    private Socket socket;
    /**
     * Reset to false before each handshake in wrapWithSsl and set true through setHandshakeDone;
     * wrapWithSsl polls it until it becomes true.
     */
    private boolean handshakeDone;
    /**
     * When non-null, isConnected, getInputStream and getOutputStream use this wrapper instead of
     * socket.
     */
    private SSLSocket sslSocket;
    private volatile boolean active;
    /**
     * Together with proxyDialogCancelled, makes authenticateProxy return null instead of showing
     * the proxy dialog again.
     */
    private boolean noPrompt;
    /**
     * Taken from ProxyDialog.isCloseClicked in the kind 2/3 branch of authenticateProxy;
     * connectWithType skips its proxy list while it is true.
     */
    private boolean proxyDialogCancelled;
    /**
     * Written only by connectDirect, true after a proxy path and false after a direct one, and
     * read through isProxied.
     */
    private boolean proxied;
    private static TrustManager[] trustManagers;
    
    // decodes the string constants
    static {
        // Both entries are built the same way: each char of a literal is XORed with a key chosen
        // by its index modulo 5 (indexes 3 and 4 share a key), and the result is interned.
        final String[] decodedStrings = new String[2];
        final char[] charArray = "".toCharArray();
        int length = charArray.length;
        int i = 0;
        char[] array = charArray;
        while (length > i) {
            final char c = array[i];
            final int n = i % 5;
            int n2 = 0;
            switch (n) {
                case 0: {
                    n2 = 127;
                    break;
                }
                case 1: {
                    n2 = 53;
                    break;
                }
                case 2: {
                    n2 = 32;
                    break;
                }
                case 3: {
                    n2 = 76;
                    break;
                }
                default: {
                    n2 = 76;
                    break;
                }
            }
            array[i] = (char)(c ^ n2);
            ++i;
        }
        decodedStrings[0] = new String(array).intern();
        final char[] charArray2 = "".toCharArray();
        int length2 = charArray2.length;
        int j = 0;
        array = charArray2;
        while (length2 > j) {
            final char c3 = array[j];
            final int n3 = j % 5;
            int n4 = 0;
            switch (n3) {
                case 0: {
                    n4 = 127;
                    break;
                }
                case 1: {
                    n4 = 53;
                    break;
                }
                case 2: {
                    n4 = 32;
                    break;
                }
                case 3: {
                    n4 = 76;
                    break;
                }
                default: {
                    n4 = 76;
                    break;
                }
            }
            array[j] = (char)(c3 ^ n4);
            ++j;
        }
        decodedStrings[1] = new String(array).intern();
        // STRINGS is published only after both entries are complete.
        STRINGS = decodedStrings;
    }
    
    /**
     * Leaves noPrompt false, so authenticateProxy may always show the proxy dialog.
     */
    public ProxyConnector() {
        this.connecting = false;
        this.connectRequest = null;
        this.timeout = 0;
        this.socket = null;
        this.handshakeDone = false;
        this.sslSocket = null;
        this.active = false;
        this.noPrompt = false;
        this.proxyDialogCancelled = false;
        this.proxied = false;
    }
    
    public ProxyConnector(final boolean noPrompt) {
        this.connecting = false;
        this.connectRequest = null;
        this.timeout = 0;
        this.socket = null;
        this.handshakeDone = false;
        this.sslSocket = null;
        this.active = false;
        this.noPrompt = false;
        this.proxyDialogCancelled = false;
        this.proxied = false;
        // Assigned last, overriding the false default set a few lines above.
        this.noPrompt = noPrompt;
    }
    
    /**
     * Returns a connected socket or null, TLS-wrapped when the target port is 443. For example,
     * with connection type 2, a failed direct attempt and a merged proxy list [A, B] where A fails
     * and B answers 200, it returns B's tunnel and stores type "1" with B's host and port in the
     * registry.
     */
    public Socket connect(final SocketAddress socketAddress, final int timeout) throws IOException {
        final Registry registry = Registry.getRegistry();
        this.connecting = true;
        this.timeout = timeout;
        try {
            // Drops any earlier connection so the field can be reused; errors while closing are
            // ignored.
            if (this.socket != null) {
                try {
                    if (this.socket.isConnected()) {
                        this.socket.close();
                    }
                }
                catch (Exception ex) {}
            }
            this.socket = new Socket();
            this.socket.connect(socketAddress, timeout);
        }
        catch (Exception ex2) {
            try {
                if (this.socket.isConnected()) {
                    this.socket.close();
                }
            }
            catch (Exception ex3) {}
            this.socket = null;
        }
        if (this.socket != null) {
            // the direct connection worked
            if (((InetSocketAddress)socketAddress).getPort() == 443 && !(this.socket instanceof SSLSocket)) {
                this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress).getHostName());
                this.socket = this.sslSocket;
            }
            return this.socket;
        }
        // A fresh unconnected socket is needed because the branches below that retry directly call
        // connect on it.
        this.socket = new Socket();
        switch (registry.getConnectionType()) {
            // Resolver proxies come first and registry proxies after them. If both lists are
            // missing, a second direct attempt is made and its IOException propagates to the
            // caller.
            case 0: {
                final ProxyResolver proxyResolver = new ProxyResolver();
                proxyResolver.refresh();
                final Proxy[] mergeProxyLists = this.mergeProxyLists(proxyResolver.getProxies(), Registry.getRegistry().getProxyList());
                if (mergeProxyLists == null) {
                    this.socket.connect(socketAddress, timeout);
                    break;
                }
                int n = 0;
                // connectViaProxy returns null on failure, so the loop moves to the next entry and
                // stops at the first connected socket or after the last entry.
                while ((this.socket == null || !this.socket.isConnected()) && n < mergeProxyLists.length) {
                    final InetSocketAddress inetSocketAddress = (InetSocketAddress)mergeProxyLists[n].address();
                    this.socket = this.connectViaProxy(inetSocketAddress.getHostName(), inetSocketAddress.getPort(), registry.getConnectionProxyUser(), registry.getConnectionProxyPassword(), (InetSocketAddress)socketAddress);
                    if (this.socket != null && ((InetSocketAddress)socketAddress).getPort() == 443 && !(this.socket instanceof SSLSocket)) {
                        this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress).getHostName());
                        this.socket = this.sslSocket;
                    }
                    if (this.socket != null && this.socket.isConnected()) {
                        break;
                    }
                    ++n;
                }
                break;
            }
            // Only the single proxy stored in the registry is tried, with the registry
            // credentials, and there is no further fallback.
            case 1: {
                this.socket = this.connectViaProxy(registry.getConnectionProxyServer(), registry.getConnectionProxyPort(), registry.getConnectionProxyUser(), registry.getConnectionProxyPassword(), (InetSocketAddress)socketAddress);
                if (this.socket != null && ((InetSocketAddress)socketAddress).getPort() == 443 && !(this.socket instanceof SSLSocket)) {
                    this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress).getHostName());
                    this.socket = this.sslSocket;
                }
                break;
            }
            case 2: {
                try {
                    this.socket.connect(socketAddress, timeout);
                    if (this.socket != null && ((InetSocketAddress)socketAddress).getPort() == 443 && !(this.socket instanceof SSLSocket)) {
                        this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress).getHostName());
                        this.socket = this.sslSocket;
                    }
                    return this.socket;
                }
                catch (Exception ex4) {
                    // the direct connection failed, try the known proxies instead
                }
                // Discards the socket of the failed direct retry before trying proxies.
                this.socket = null;
                this.socket = new Socket();
                final ProxyResolver proxyResolver2 = new ProxyResolver();
                proxyResolver2.refresh();
                final Proxy[] mergeProxyLists2 = this.mergeProxyLists(proxyResolver2.getProxies(), Registry.getRegistry().getProxyList());
                if (mergeProxyLists2 == null) {
                    this.socket.connect(socketAddress, timeout);
                    return this.socket;
                }
                int n2 = 0;
                InetSocketAddress inetSocketAddress2 = null;
                while ((this.socket == null || !this.socket.isConnected()) && n2 < mergeProxyLists2.length) {
                    inetSocketAddress2 = (InetSocketAddress)mergeProxyLists2[n2].address();
                    this.socket = this.connectViaProxy(inetSocketAddress2.getHostName(), inetSocketAddress2.getPort(), registry.getConnectionProxyUser(), registry.getConnectionProxyPassword(), (InetSocketAddress)socketAddress);
                    if (this.socket != null && ((InetSocketAddress)socketAddress).getPort() == 443 && !(this.socket instanceof SSLSocket)) {
                        this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress).getHostName());
                        this.socket = this.sslSocket;
                    }
                    if (this.socket != null && this.socket.isConnected()) {
                        break;
                    }
                    ++n2;
                }
                // inetSocketAddress2 holds the entry that connected because the loop breaks on
                // success; saving it as type "1" makes later calls go straight to that proxy.
                if (this.socket != null && this.socket.isConnected()) {
                    // remember the proxy that worked
                    registry.setConnectionType("1");
                    registry.setConnectionProxyServer(inetSocketAddress2.getHostName());
                    registry.setConnectionProxyPort("" + inetSocketAddress2.getPort());
                    registry.updateRegistry();
                }
                return this.socket;
            }
            // Unknown types return the unconnected socket created above.
            default: {
                break;
            }
        }
        return this.socket;
    }
    
    public boolean isProxied() {
        return this.proxied;
    }
    
    /**
     * Mode 0 refuses ports 443 and 5223, mode 1 accepts only those two, and other modes accept any
     * port; accepted calls go to connectDirect. For example, mode 1 with port 80 returns null.
     * Exceptions are printed and turned into null.
     */
    public Socket connectByPort(final SocketAddress socketAddress, final int timeout, final int mode) throws IOException {
        try {
            Registry.getRegistry();
            this.connecting = true;
            this.timeout = timeout;
            switch (mode) {
                case 0: {
                    switch (((InetSocketAddress)socketAddress).getPort()) {
                        case 5223:
                        case 443: {
                            return null;
                        }
                        default: {
                            return this.connectDirect(socketAddress, timeout);
                        }
                    }
                }
                case 1: {
                    switch (((InetSocketAddress)socketAddress).getPort()) {
                        case 5223:
                        case 443: {
                            return this.connectDirect(socketAddress, timeout);
                        }
                        default: {
                            return null;
                        }
                    }
                }
                default: {
                    return this.connectDirect(socketAddress, timeout);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Works like connect but treats both 443 and 5223 as TLS ports, records in proxied which path
     * produced the socket, and in type 2 does not fall back to proxies.
     */
    public Socket connectDirect(final SocketAddress socketAddress, final int timeout) throws IOException {
        final Registry registry = Registry.getRegistry();
        this.connecting = true;
        this.timeout = timeout;
        try {
            if (this.socket != null) {
                try {
                    if (this.socket.isConnected()) {
                        this.socket.close();
                    }
                }
                catch (Exception ex) {}
            }
            this.socket = new Socket();
            this.socket.connect(socketAddress, timeout);
            // Reached only when the direct connect returned without throwing.
            this.proxied = false;
        }
        catch (Exception ex2) {
            try {
                if (this.socket.isConnected()) {
                    this.socket.close();
                }
            }
            catch (Exception ex3) {}
            this.socket = null;
        }
        if (this.socket != null) {
            if ((((InetSocketAddress)socketAddress).getPort() == 443 || ((InetSocketAddress)socketAddress).getPort() == 5223) && !(this.socket instanceof SSLSocket)) {
                this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress).getHostName());
                this.socket = this.sslSocket;
            }
            return this.socket;
        }
        this.socket = new Socket();
        switch (registry.getConnectionType()) {
            // Unlike connect, exceptions from the proxy loop or the direct retry are caught here
            // and yield null instead of propagating.
            case 0: {
                final ProxyResolver proxyResolver = new ProxyResolver();
                proxyResolver.refresh();
                final Proxy[] mergeProxyLists = this.mergeProxyLists(proxyResolver.getProxies(), Registry.getRegistry().getProxyList());
                try {
                    if (mergeProxyLists == null) {
                        this.socket.connect(socketAddress, timeout);
                        this.proxied = false;
                        break;
                    }
                    int i = 0;
                    while ((this.socket == null || !this.socket.isConnected()) && i < mergeProxyLists.length) {
                        final InetSocketAddress inetSocketAddress = (InetSocketAddress)mergeProxyLists[i].address();
                        this.socket = this.connectViaProxy(inetSocketAddress.getHostName(), inetSocketAddress.getPort(), registry.getConnectionProxyUser(), registry.getConnectionProxyPassword(), (InetSocketAddress)socketAddress);
                        // Every proxied socket in this loop is wrapped in TLS whatever the target
                        // port; a null from wrapWithSsl sends the loop on to the next proxy.
                        if (this.socket != null && !(this.socket instanceof SSLSocket)) {
                            this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress).getHostName());
                            this.socket = this.sslSocket;
                        }
                        if (this.socket != null && this.socket.isConnected()) {
                            // proxied becomes true only when a proxy path produced a connected
                            // socket.
                            this.proxied = true;
                            break;
                        }
                        ++i;
                    }
                }
                catch (Exception ex4) {
                    this.socket = null;
                }
                break;
            }
            case 1: {
                this.socket = this.connectViaProxy(registry.getConnectionProxyServer(), registry.getConnectionProxyPort(), registry.getConnectionProxyUser(), registry.getConnectionProxyPassword(), (InetSocketAddress)socketAddress);
                if (this.socket != null && (((InetSocketAddress)socketAddress).getPort() == 443 || ((InetSocketAddress)socketAddress).getPort() == 5223) && !(this.socket instanceof SSLSocket)) {
                    this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress).getHostName());
                    this.socket = this.sslSocket;
                }
                this.proxied = true;
                break;
            }
            // Type 2 only retries directly here: there is no proxy fallback and no registry
            // update, and a failure returns null.
            case 2: {
                try {
                    this.socket.connect(socketAddress, timeout);
                }
                catch (Exception ex5) {
                    this.socket = null;
                    return this.socket;
                }
                try {
                    if (this.socket != null && (((InetSocketAddress)socketAddress).getPort() == 443 || ((InetSocketAddress)socketAddress).getPort() == 5223) && !(this.socket instanceof SSLSocket)) {
                        this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress).getHostName());
                        this.socket = this.sslSocket;
                    }
                    this.proxied = false;
                }
                catch (Exception ex6) {
                    // wrapWithSsl returns null on its own failures, so this catch covers other
                    // exceptions, such as a failing getPort cast.
                    this.socket = null;
                }
                break;
            }
            default: {
                break;
            }
        }
        return this.socket;
    }
    
    /**
     * The caller chooses the connection type and supplies the proxy address (socketAddress), the
     * target (socketAddress2) and the type 1 credentials. An existing socket is returned as it
     * stands, wrapped only if its remote port is 443, without reconnecting.
     */
    public Socket connectWithType(final short connectionType, final SocketAddress socketAddress, final SocketAddress socketAddress2, final int timeout, final String proxyUser, final String proxyPassword) throws IOException {
        final Registry registry = Registry.getRegistry();
        this.connecting = true;
        this.timeout = timeout;
        if (this.socket != null) {
            // getPort gives the remote port of a connected socket and 0 for an unconnected one.
            if (this.socket.getPort() == 443 && !(this.socket instanceof SSLSocket)) {
                this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress2).getHostName());
                this.socket = this.sslSocket;
            }
            return this.socket;
        }
        this.socket = new Socket();
        switch (connectionType) {
            // Type 0 tries the target directly, then the merged proxy list, using the registry
            // credentials rather than the parameters.
            case 0: {
                try {
                    this.socket.connect(socketAddress2, timeout);
                    if (this.socket != null && this.socket.getPort() == 443 && !(this.socket instanceof SSLSocket)) {
                        this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress2).getHostName());
                        this.socket = this.sslSocket;
                    }
                }
                catch (Exception ex) {
                    this.socket = null;
                }
                if (this.socket == null) {
                    final ProxyResolver proxyResolver = new ProxyResolver();
                    proxyResolver.refresh();
                    final Proxy[] proxies = proxyResolver.getProxies();
                    final Proxy[] proxyList = Registry.getRegistry().getProxyList();
                    final Proxy[] mergeProxyLists = this.mergeProxyLists(proxies, proxyList);
                    if (mergeProxyLists == null) {
                        this.socket.connect(socketAddress2, timeout);
                    }
                    else if (!this.proxyDialogCancelled) {
                        int n2 = 0;
                        while ((this.socket == null || !this.socket.isConnected()) && n2 < mergeProxyLists.length) {
                            final InetSocketAddress inetSocketAddress = (InetSocketAddress)mergeProxyLists[n2].address();
                            this.socket = this.connectViaProxy(inetSocketAddress.getHostName(), inetSocketAddress.getPort(), registry.getConnectionProxyUser(), registry.getConnectionProxyPassword(), (InetSocketAddress)socketAddress2);
                            if (this.socket != null && !(this.socket instanceof SSLSocket)) {
                                this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress2).getHostName());
                                this.socket = this.sslSocket;
                            }
                            if (this.socket != null && this.socket.isConnected()) {
                                break;
                            }
                            ++n2;
                        }
                    }
                }
                break;
            }
            // Type 1 tunnels through the given proxy with the given credentials, and the result is
            // always wrapped in TLS.
            case 1: {
                this.socket = this.connectViaProxy(((InetSocketAddress)socketAddress).getHostName(), ((InetSocketAddress)socketAddress).getPort(), proxyUser, proxyPassword, (InetSocketAddress)socketAddress2);
                if (this.socket != null && !(this.socket instanceof SSLSocket)) {
                    this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress2).getHostName());
                    this.socket = this.sslSocket;
                }
                break;
            }
            // Type 2 tries only the direct path and returns null when it fails.
            case 2: {
                try {
                    this.socket.connect(socketAddress2, timeout);
                }
                catch (Exception ex2) {
                    this.socket = null;
                    return this.socket;
                }
                try {
                    if (this.socket != null && this.socket.getPort() == 443 && !(this.socket instanceof SSLSocket)) {
                        this.sslSocket = this.wrapWithSsl(this.socket, ((InetSocketAddress)socketAddress2).getHostName());
                        this.socket = this.sslSocket;
                    }
                }
                catch (Exception ex3) {
                    this.socket = null;
                }
                break;
            }
            default: {
                break;
            }
        }
        return this.socket;
    }
    
    /**
     * Never wraps in TLS and leaves the connecting flag unchanged. After a failed direct attempt,
     * proxies are used only for port 443; for other ports with type 0 or 1 the unconnected socket
     * is returned.
     */
    public Socket connectWithFallback(final SocketAddress socketAddress, final int timeout) throws IOException {
        final Registry registry = Registry.getRegistry();
        this.timeout = timeout;
        try {
            if (this.socket != null) {
                try {
                    if (this.socket.isConnected()) {
                        this.socket.close();
                    }
                }
                catch (Exception ex) {}
            }
            this.socket = new Socket();
            this.socket.connect(socketAddress, timeout);
        }
        catch (Exception ex2) {
            try {
                if (this.socket.isConnected()) {
                    this.socket.close();
                }
            }
            catch (Exception ex3) {}
            this.socket = null;
        }
        if (this.socket != null) {
            return this.socket;
        }
        this.socket = new Socket();
        switch (registry.getConnectionType()) {
            case 0: {
                // Only the first proxy from the resolver is tried; the registry proxy list is not
                // used here.
                if (((InetSocketAddress)socketAddress).getPort() == 443) {
                    final ProxyResolver proxyResolver = new ProxyResolver();
                    proxyResolver.refresh();
                    final Proxy[] proxies = proxyResolver.getProxies();
                    if (proxies == null) {
                        this.socket.connect(socketAddress, timeout);
                    }
                    else {
                        final InetSocketAddress inetSocketAddress = (InetSocketAddress)proxies[0].address();
                        this.socket = this.connectViaProxy(inetSocketAddress.getHostName(), inetSocketAddress.getPort(), registry.getConnectionProxyUser(), registry.getConnectionProxyPassword(), (InetSocketAddress)socketAddress);
                    }
                }
                break;
            }
            case 1: {
                if (((InetSocketAddress)socketAddress).getPort() == 443) {
                    this.socket = this.connectViaProxy(registry.getConnectionProxyServer(), registry.getConnectionProxyPort(), registry.getConnectionProxyUser(), registry.getConnectionProxyPassword(), (InetSocketAddress)socketAddress);
                }
                break;
            }
            case 2: {
                // The direct retry's IOException propagates to the caller.
                this.socket.connect(socketAddress, timeout);
                return this.socket;
            }
            default: {
                break;
            }
        }
        return this.socket;
    }
    
    /**
     * Connects to the proxy with a fixed 2000 ms timeout, sends the request for the target host
     * and port, and reads the reply headers. Status 200 returns the plain socket for the caller to
     * wrap, 407 goes through authenticateProxy and is wrapped here, and any other status closes
     * the socket and returns null. If no header line arrives, the open socket is returned as it
     * is.
     */
    private Socket connectViaProxy(final String proxyHost, final int proxyPort, final String proxyUser, final String proxyPassword, final InetSocketAddress inetSocketAddress) throws IOException {
        try {
            this.socket = new Socket();
            this.socket.connect(new InetSocketAddress(proxyHost, proxyPort), 2000);
            final OutputStream outputStream = this.socket.getOutputStream();
            // Each attempt gets its own builder, and authenticateProxy reuses it.
            this.connectRequest = new RequestBuilder(this, null);
            outputStream.write(this.connectRequest.buildRequest(inetSocketAddress.getHostName(), inetSocketAddress.getPort()));
        }
        catch (Exception ex) {
            // Any failure while connecting or writing gives null, so the callers' loops move on to
            // the next proxy.
            return null;
        }
        final MessageParser proxyResponse = this.readProxyResponse(this.socket.getInputStream());
        if (proxyResponse != null) {
            switch (proxyResponse.number) {
                case 200: {
                    return this.socket;
                }
                case 407: {
                    // the proxy wants credentials
                    try {
                        this.socket = this.authenticateProxy(proxyUser, proxyPassword, proxyHost, proxyPort, inetSocketAddress, proxyResponse);
                        if (this.socket != null) {
                            // After authentication the tunnel is wrapped whatever the target port,
                            // so the callers' instanceof checks skip wrapping it again.
                            this.sslSocket = this.wrapWithSsl(this.socket, inetSocketAddress.getHostName());
                            // A failed TLS handshake closes the tunnel and returns null.
                            if (this.sslSocket == null) {
                                try {
                                    this.socket.close();
                                    this.socket = null;
                                }
                                catch (Exception ex2) {}
                                return this.socket;
                            }
                            this.socket = this.sslSocket;
                        }
                        return this.socket;
                    }
                    catch (Exception ex3) {
                        return null;
                    }
                }
                // Covers every other status, for example 403 or 502.
                default: {
                    if (!this.socket.isClosed()) {
                        this.socket.close();
                    }
                    this.socket = null;
                    break;
                }
            }
        }
        return this.socket;
    }
    
    /**
     * Layers a TLS client socket over the existing connection, using the default key and trust
     * managers (init with null, null). With autoClose true, closing the SSLSocket also closes the
     * underlying socket. Port 443 is passed as the peer port whatever the real one is. Setting
     * endpoint identification to HTTPS makes the handshake check the certificate's host name
     * against host. Any exception returns null, which callers treat as a failure.
     */
    private SSLSocket wrapWithSsl(final Socket socket, final String host) {
        try {
            final SSLContext instance = SSLContext.getInstance(ProxyConnector.STRINGS[1]);
            instance.init(null, null, new SecureRandom());
            final SSLSocketFactory socketFactory = instance.getSocketFactory();
            final SSLSocket sslSocket = (SSLSocket)socketFactory.createSocket(socket, host, 443, true);
            final SSLParameters sslParameters = sslSocket.getSSLParameters();
            sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
            sslSocket.setSSLParameters(sslParameters);
            // Cleared before starting, so a flag left over from an earlier handshake cannot end
            // the wait below early.
            this.handshakeDone = false;
            sslSocket.addHandshakeCompletedListener(new HandshakeListener(this));
            sslSocket.startHandshake();
            // wait until the listener reports the finished handshake
            while (!this.handshakeDone) {
                try {
                    Thread.sleep(10L);
                }
                catch (Exception ex) {}
            }
            return sslSocket;
        }
        catch (Exception ex2) {
            return null;
        }
    }
    
    private MessageParser readProxyResponse(final InputStream inputStream) throws IOException {
        // Each non-blank line goes to one MessageParser, which is created lazily, so null means
        // the stream ended or a blank line came before any header. The fields that callers check,
        // such as number, kind, value and name, are filled in by parseLine.
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        MessageParser parser = null;
        // read header lines up to the first empty one
        while ((line = bufferedReader.readLine()) != null && line.trim().length() != 0) {
            if (parser == null) {
                parser = new MessageParser(this, null);
            }
            parser.parseLine(line);
        }
        return parser;
    }
    
    /**
     * Closes the connection that received the 407 and opens a new one to the proxy (2000 ms), then
     * picks a scheme by parser.kind: kinds 2 and 3 send the user and password in one request, and
     * kind 1 runs a three-step exchange. For any other kind, the new connection is returned with
     * nothing sent.
     */
    private Socket authenticateProxy(String proxyUser, String proxyPassword, final String proxyHost, final int proxyPort, final InetSocketAddress inetSocketAddress, MessageParser parser) throws Exception {
        final Registry registry = Registry.getRegistry();
        if (this.socket != null) {
            try {
                this.socket.close();
                this.socket = null;
            }
            catch (Exception ex) {}
        }
        this.socket = new Socket();
        this.socket.connect(new InetSocketAddress(proxyHost, proxyPort), 2000);
        if (parser.kind == 2 || parser.kind == 3) {
            // user and password sent as one encoded value
            this.socket.getOutputStream().write(this.connectRequest.buildRequestWithParam(inetSocketAddress.getHostName(), inetSocketAddress.getPort(), Base64Codec2.encodeToString(proxyUser + ":" + proxyPassword)));
            parser = this.readProxyResponse(this.socket.getInputStream());
            if (parser == null) {
                return null;
            }
            // Any non-200 reply closes the connection. Credentials are requested only for a 407
            // while MsgConnectionPanel.CONNECTION_PANEL_OPENED is set and the user or password is
            // missing or blank.
            if (parser.number != 200) {
                if (this.socket != null) {
                    try {
                        this.socket.close();
                        this.socket = null;
                    }
                    catch (Exception ex2) {}
                    this.socket = null;
                }
                if (parser.number == 407 && MsgConnectionPanel.CONNECTION_PANEL_OPENED) {
                    final boolean missingCredentials = proxyUser == null || proxyUser.trim().length() == 0 || proxyPassword == null || proxyPassword.trim().length() == 0;
                    if (missingCredentials) {
                        // With noPrompt set and an earlier cancel, gives up without showing the
                        // dialog again.
                        if (this.noPrompt && this.proxyDialogCancelled) {
                            return null;
                        }
                        final ProxyDialog proxyDialog = new ProxyDialog(proxyHost, false);
                        // Later calls read this state together with noPrompt to decide whether to
                        // prompt again.
                        this.proxyDialogCancelled = proxyDialog.isCloseClicked();
                        proxyDialog.setVisibleAtCenter(true);
                        proxyUser = proxyDialog.getUserName();
                        proxyPassword = proxyDialog.getPassword();
                        // The entered credentials are stored in the registry, so later connect
                        // calls that read the registry credentials pick them up.
                        registry.setConnectionProxyUser(proxyUser);
                        registry.setConnectionProxyPassword(proxyPassword);
                        registry.updateRegistry();
                        // retry with the entered credentials; the result is kept in the socket field
                        this.authenticateProxy(proxyUser, proxyPassword, proxyHost, proxyPort, inetSocketAddress, parser);
                    }
                }
            }
            return this.socket;
        }
        if (parser.kind == 1) {
            // challenge/response authentication
            final OutputStream outputStream = this.socket.getOutputStream();
            final ControllerSet set = new ControllerSet(this);
            String proxyDomain = null;
            String proxyStation = null;
            // Unlike the kind 2/3 branch, blank strings count as given here, because only length
            // is checked, without trim.
            final boolean hasCredentials = proxyUser != null && proxyUser.length() != 0 && proxyPassword != null && proxyPassword.length() != 0;
            if (!hasCredentials) {
                // The dialog shows the value parsed from the reply when present, otherwise the
                // proxy host.
                String value = proxyHost;
                if (parser.value != null) {
                    value = parser.value;
                }
                if (this.noPrompt && this.proxyDialogCancelled) {
                    return null;
                }
                final ProxyDialog proxyDialog = new ProxyDialog(value, true);
                proxyDialog.setVisibleAtCenter(true);
                proxyUser = proxyDialog.getUserName();
                proxyPassword = proxyDialog.getPassword();
                registry.setConnectionProxyUser(proxyUser);
                registry.setConnectionProxyPassword(proxyPassword);
                registry.updateRegistry();
                proxyDomain = proxyDialog.getProxyDomain();
                proxyStation = proxyDialog.getProxyStation();
            }
            // Domain and station come only from the dialog; when credentials were passed in,
            // primary keeps its own values.
            if (proxyDomain != null) {
                set.primary.setName(proxyDomain);
            }
            if (proxyStation != null) {
                set.primary.setEmail(proxyStation);
            }
            // The first message is primary serialized and Base64-encoded, sent with
            // buildRequestAlt on the new connection.
            final String copyValueOf = String.copyValueOf(Base64Codec2.encode(set.primary.serialize()));
            outputStream.write(this.connectRequest.buildRequestAlt(inetSocketAddress.getHostName(), inetSocketAddress.getPort(), copyValueOf));
            parser = this.readProxyResponse(this.socket.getInputStream());
            if (parser == null) {
                return null;
            }
            // Only a 407 carrying a challenge in name continues; any other status returns the
            // connected socket as it is.
            if (parser.number == 407) {
                if (parser.name == null) {
                    return null;
                }
                final String challenge = Base64Codec2.decodeToString(parser.name);
                // A challenge that secondary cannot parse ends the exchange with null.
                if (!set.secondary.parse(challenge.getBytes())) {
                    return null;
                }
                set.current = set.createPanel(set.secondary);
                // When verifyCode rejects the password, no answer is sent and the socket is
                // returned unchanged.
                if (set.current.verifyCode(proxyPassword)) {
                    set.current.setPhone(proxyUser);
                    if (proxyDomain != null) {
                        set.current.setName(proxyDomain);
                    }
                    if (proxyStation != null) {
                        set.current.setEmail(proxyStation);
                    }
                    final String answer = Base64Codec2.encodeToString(new String(set.current.serialize())).replaceAll(ProxyConnector.STRINGS[0], "");
                    outputStream.write(this.connectRequest.buildRequestAlt(inetSocketAddress.getHostName(), inetSocketAddress.getPort(), answer));
                    outputStream.flush();
                    parser = this.readProxyResponse(this.socket.getInputStream());
                    // A final status other than 200 also falls through and returns the socket.
                    if (parser != null && parser.number == 200) {
                        return this.socket;
                    }
                }
            }
        }
        return this.socket;
    }
    
    /**
     * socket holds the SSLSocket after wrapping, so this closes the TLS layer and, through
     * autoClose, the underlying connection; with a null socket it throws NullPointerException.
     */
    public void close() throws Exception {
        this.socket.close();
    }
    
    public int getReceiveBufferSize() throws Exception {
        return this.socket.getReceiveBufferSize();
    }
    
    /**
     * flush2 flushes the stream of socket, which is the TLS wrapper whenever one was installed.
     */
    public void flush2() throws Exception {
        this.socket.getOutputStream().flush();
    }
    
    public void shutdownInput() throws Exception {
        this.socket.shutdownInput();
    }
    
    public void shutdownOutput() throws Exception {
        // Flushes first, so buffered data is sent before the output side is shut.
        this.flush2();
        this.socket.shutdownOutput();
    }
    
    /**
     * The TLS wrapper takes precedence over the plain socket whenever one was created.
     */
    public boolean isConnected() {
        if (this.sslSocket != null) {
            return this.sslSocket.isConnected();
        }
        return this.socket.isConnected();
    }
    
    public InputStream getInputStream() throws Exception {
        if (this.sslSocket != null) {
            return this.sslSocket.getInputStream();
        }
        return this.socket.getInputStream();
    }
    
    public OutputStream getOutputStream() throws Exception {
        if (this.sslSocket != null) {
            return this.sslSocket.getOutputStream();
        }
        return this.socket.getOutputStream();
    }
    
    /**
     * Concatenates the two arrays, list first and array after. If one is null or empty, the other
     * is returned unchanged, and if both are null the result is null, which callers treat as a cue
     * to connect directly. For example, [A, B] and [C] give [A, B, C], and two empty arrays give
     * the empty list, so the proxy loops run zero times.
     */
    private Proxy[] mergeProxyLists(final Proxy[] list, final Proxy[] array) {
        if (array == null || array.length == 0) {
            return list;
        }
        if (list == null || list.length == 0) {
            return array;
        }
        final Proxy[] array2 = new Proxy[list.length + array.length];
        int i = 0;
        while (i < list.length) {
            array2[i] = list[i];
            ++i;
        }
        for (int j = 0; j < array.length; ++j) {
            array2[list.length + j] = array[j];
        }
        return array2;
    }
    
    /**
     * A static hook for helper classes that receive this instance; setting true here is what ends
     * the wait in wrapWithSsl. It returns the value that was set.
     */
    static boolean setHandshakeDone(final ProxyConnector connector, final boolean handshakeDone) {
        connector.handshakeDone = handshakeDone;
        return handshakeDone;
    }
    
    /**
     * Lets helper classes such as RequestBuilder or MessageParser, which receive this instance,
     * read whether a connect method has started.
     */
    static boolean isConnecting(final ProxyConnector connector) {
        return connector.connecting;
    }
}
