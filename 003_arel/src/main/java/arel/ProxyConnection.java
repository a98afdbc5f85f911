package arel;

import arel.registry.Registry;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import os.io.OSWebSoapRequestListener;
import os.io.OSWebSocket;

public class ProxyConnection
{
    protected static Registry settings = null;
    protected OSWebSocket socket    = null;
    protected boolean connected		= false;
    protected TaskManager callback	= null;
    protected String host			= null;
    protected int port				= 0;
    protected boolean useProxy		= false;
    protected boolean failed		= false;
    protected boolean open          = false;
    protected ArrayList proxyList	= null;
    protected Proxy proxy			= null;
    private static String savedUser = null;
    private static String savedPassword = null;
    private static String savedDomain = null;
    private static String savedDomainPassword = null;
    private boolean stopping        = false;
    private static short authMode = -1;
    private boolean retryAllowed = true;
    private boolean domainPrompted = false;
    private String targetUrl = null;
    public static boolean giveUp = false;
    private boolean connecting = false;

    public static int timeoutMs = 3000;
    private int attempts = 0;
    
    public ProxyConnection(final String url, final TaskManager task, boolean secure) throws Exception {
        int flowMode = TaskManager.flowMode;
        try {
            targetUrl = url;
            callback = task;
            connected = secure;
            if (settings == null)
                settings	= Registry.getRegistry();
            proxy			= findProxy();
            host			= proxy != null ?
                ((InetSocketAddress)proxy.address()).getHostName() : null;
            port			= proxy != null ?
                ((InetSocketAddress)proxy.address()).getPort() : 0;
            
            String user = settings.getConnectionProxyUser();
            String password = settings.getConnectionProxyPassword();
            if (authMode == -1) {
                authMode = settings.getConnectionType();
                savedUser = settings.getConnectionProxyUser();
                savedPassword = settings.getConnectionProxyPassword();
            }
            do {
                if(!retryAllowed)
                    break;
                socket		= new ProxySocket(this, targetUrl, (short)443,
                                              true, host, (short)port, user,
                                              password);
                boolean local	= true;
                if (flowMode != 0)
                    return;
                if (local) {
                    connecting = true;
                    open	= socket.connect();
                }
                if (open && !SeeUApplication.connectionHandled) {
                    SeeUApplication.handleConnection();
                }                
                if (!open) {
                    if (!local)
                        return;
                    
                    int proxyStatus = socket.getProxyError();
                    switch (proxyStatus) {
                        case 2:
                            if (attempts > 2) {
                                retryAllowed = false;
                                return;
                            }
                            
                            attempts++;
                            if (flowMode != 0) {
                                Config2.retryCount++;
                                retryAllowed = false;
                                return;
                            }
                            if (authMode == 2) {
                                retryAllowed = false;
                                return;
                            }
                            if (!domainPrompted) {
                                if (giveUp) {
                                    retryAllowed = false;
                                    return;
                                }
                                
                                if (authMode == 2) {
                                    continue;
                                }
                                
                                String oldUser = savedUser;
                                String oldPass = savedPassword;
                                String oldDomain = savedDomain;
                                String oldDomainPass = savedDomainPassword;
                                settings.setConnectionProxyUser("");
                                settings.setConnectionProxyPassword("");
                                settings.updateRegistry();
                                CredentialDialog d = new CredentialDialog
                                    (
                                     (socket.getProxyName() == null ? "" : socket.getProxyName()),
                                     socket.isShowDomain()
                                     );
                                
                                d.setAlwaysShow(true);
                                domainPrompted = d.isDomainSelected();
                                user = d.getUserName() == null ? "" : d.getUserName();
                                password = d.getPassword() == null ? "" : d.getPassword();
                                savedDomain = d.getDomain();
                                savedDomainPassword = d.getDomainPassword();
                                
                                settings.setConnectionProxyUser(user);
                                settings.setConnectionProxyPassword(password);
                                settings.updateRegistry();
                                continue;
                            }
                            retryAllowed = false;
                            continue;
                        default:
                            break;
                    }
                    retryAllowed = false;
                } else
                    retryAllowed = false;
            } while (true);
            if (!giveUp)
                giveUp = true;
        } catch (Exception e) {
            e.printStackTrace();
            throw new NetworkException();
        }
    }

    private Proxy resolveProxy(Proxy p) {
        try {
            if (p == null)
                p = proxy;
            if (p == null) {
                Proxy found = findProxy(); // first lookup
                if (found == null)
                    return null;
                proxy	= found;
                return found;
            }
            proxy	= nextProxy(proxy);
            return proxy;
        } catch (Exception e) {
            return null;
        }
    }

    private Proxy nextProxy(Proxy p) {
        try {
            int index   = proxyList.indexOf(p);
            if (index >= proxyList.size() + 1)
                return null;
            return (Proxy)proxyList.get(index + 1);
        } catch (Exception e) {
            return null;
        }
    }

    private Proxy findProxy() {
        boolean added	= false;
        Proxy ret       = null;
        try {
            //-
            //-  Lookup order: configured proxy, detected proxies,
            //-  then stored proxies
            //-
            
            if (settings.getConnectionType() == 1 &&
                settings.getConnectionProxyServer() != null &&
                settings.getConnectionProxyServer().trim().length() > 0 &&
                settings.getConnectionProxyPort() != 0) {
                if (proxyList == null)
                    proxyList	= new ArrayList();
                proxyList.add(new Proxy(Proxy.Type.HTTP,
                                        new InetSocketAddress(
                                                              settings.getConnectionProxyServer(),
                                                              settings.getConnectionProxyPort())));
                
            }
            ProxyResolver pd	= new ProxyResolver();
            pd.refresh();
            Proxy[] proxies = pd.getProxies();
            if (proxies != null && proxies.length > 0) {
                for (int it = 0; it < proxies.length; it++) {
                    if (proxyList == null)
                        proxyList	= new ArrayList();
                    if (proxies[it].address() == null)
                        // no proxy
                        continue;
                    proxyList.add(proxies[it]);
                }
            }
            
            Proxy[] proxiesc = Registry.getRegistry().getProxyList();
            if(proxiesc != null &&
               proxiesc.length > 0) {
                for (int cn=0; cn < proxiesc.length; cn++) {
                    Proxy pc = proxiesc[cn];
                    added	= false;
                    if(proxyList != null) {
                        for (int it = 0; it < proxyList.size(); it++) {
                            Proxy peer	= (Proxy)proxyList.get(it);
                            if(peer.address() != null &&
                               ((InetSocketAddress)peer.address()).equals(
                                                                          (InetSocketAddress)pc.address())) {
                                added	= true;
                                break;
                            }
                        }
                    }
                    if (!added) {
                        if (proxyList == null)
                            proxyList	= new ArrayList();
                        proxyList.add(pc);
                    }
                }
            }
            
            if (proxyList != null && !proxyList.isEmpty()) {
                ArrayList copy	= (ArrayList)proxyList.clone();
                for (int it = 0; it < copy.size(); it++) {
                    InetSocketAddress address = (InetSocketAddress)((Proxy)copy.get(it)).address();
                }
            }
            ret	= proxyList == null || proxyList.isEmpty() ? null : (Proxy)proxyList.get(0);
        } catch (Exception e) {
        }
        return ret;
    }

    public void send(OSWebSoapRequestListener sop)
        throws Exception {
        if (socket.isConnected() && open) {
            ((BaseRequest)sop).setSocket(socket);
            ((BaseRequest)sop).prepare();
            if (sop instanceof ConnectionAware)
                ((ConnectionAware)sop).setConnection(this);
            socket.send(sop);
            if (TaskManager.flowMode == 0)
                return;
        }
        ((BaseRequest)sop).fail(new NetworkException());
    }
    
    public void close()
    {
        try {
            if (socket != null) {
                socket.close();
		socket = null;
	    }
        } catch(Exception e) {
        }
    }

    protected void onStateChanged(boolean newState)
    {
    }

    public OSWebSocket getSocket()
    {
        return socket;
    }

    static Proxy resolveProxyFor(ProxyConnection connection, Proxy p)
    {
        return connection.resolveProxy(p);
    }

    static int getAttempts(ProxyConnection connection)
    {
        return connection.attempts;
    }

    static int incrementAttempts(ProxyConnection connection)
    {
        return connection.attempts++;
    }

    static boolean setRetryAllowed(ProxyConnection connection, boolean allowed)
    {
        connection.retryAllowed = allowed;
        return allowed;
    }

    static boolean setStopping(ProxyConnection connection, boolean value)
    {
        connection.stopping = value;
        return value;
    }

    static short getAuthMode()
    {
        return authMode;
    }

    static String getSavedUser()
    {
        return savedUser;
    }

    static String getSavedPassword()
    {
        return savedPassword;
    }

    static String getSavedDomain()
    {
        return savedDomain;
    }

    static String getSavedDomainPassword()
    {
        return savedDomainPassword;
    }

    static boolean setDomainPrompted(ProxyConnection connection, boolean prompted)
    {
        connection.domainPrompted = prompted;
        return prompted;
    }

    static boolean isDomainPrompted(ProxyConnection connection)
    {
        return connection.domainPrompted;
    }

    static String setSavedDomain(String domain)
    {
        savedDomain = domain;
        return domain;
    }

    static String setSavedDomainPassword(String domainPassword)
    {
        savedDomainPassword = domainPassword;
        return domainPassword;
    }
}
