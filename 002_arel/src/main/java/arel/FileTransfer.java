package arel;

import arel.ui.JRFrame;
import arel.registry.Registry;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.ArrayList;

public class FileTransfer
{
  private final int connectTimeout = 20000;
  protected static Registry registry;
  protected Socket socket = null;

  protected boolean secure;
  protected DownloadManager session = null;
  protected String proxyHost = null;
  protected int proxyPort = 0;
  protected boolean connected = false;
  protected boolean ready = false;
  protected boolean started = false;
  protected ArrayList proxyList = null;
  protected Proxy proxy = null;

  private static String proxyUser = null;
  private static String proxyPassword = null;
  private static String proxyServer = null;
  private static String proxyAuth = null;
  private boolean connecting = false;

  private static short connectionType = -1;

  private boolean enabled = true;

  private boolean busy = false;

  private String host = null;

  private boolean keepAlive = false;

  public static boolean failed = false;
  public static int defaultTimeout = 3000;
  private int retryCount;
  private static final String[] messages = { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };

  // XOR-decodes an obfuscated string literal
  private static String decode(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 1;
          break;
        case 1:
          key = 39;
          break;
        case 2:
          key = 56;
          break;
        case 3:
          key = 114;
          break;
        default:
          key = 109;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  public FileTransfer(String sHost, DownloadManager session, boolean secure)
    throws Exception
  {
    boolean bool = DownloadManager.branchCount != 0;
    retryCount = 0;
    try
    {
      host = sHost;
      this.session = session;
      this.secure = secure;

      if ((!bool) && (registry == null)) {
        registry = Registry.getRegistry();
      }

      proxy = selectProxy();

      proxyHost = ((!bool) && (proxy == null)) ? null : ((InetSocketAddress)proxy.address()).getHostName();
      proxyPort = ((!bool) && (proxy == null)) ? 0 : ((InetSocketAddress)proxy.address()).getPort();
      registry.getConnectionProxyUser();
      registry.getConnectionProxyPassword();

      if (!bool) {
        if (connectionType == -1) {
          connectionType = registry.getConnectionType();
          proxyUser = registry.getConnectionProxyUser();
          proxyPassword = registry.getConnectionProxyPassword();
        }
        this.socket = openSocket();
      }
    } catch (Exception e) {
      failed = false;
      e.printStackTrace();
      throw new ConnectFailedException();
    }

    if (bool) {
      JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
    }
  }

  private Proxy selectProxy()
  {
    boolean bool = DownloadManager.branchCount != 0;
    try
    {
      configured: {
        if ((!bool) && (registry.getConnectionType() != 1)) {
          break configured;
        }
        String conectionProxyServer = registry.getConnectionProxyServer();
        if (!bool) {
          if (conectionProxyServer == null) {
            break configured;
          }
          conectionProxyServer = registry.getConnectionProxyServer().trim();
        }
        int proxyPort = conectionProxyServer.length();
        if (!bool) {
          if (proxyPort <= 0) {
            break configured;
          }
          proxyPort = registry.getConnectionProxyPort();
        }
        if (proxyPort != 0) {
          if ((!bool) && (proxyList == null)) {
            proxyList = new ArrayList();
          }
          proxyList.add(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(registry.getConnectionProxyServer(), registry.getConnectionProxyPort())));
        }
      }

      ProxyResolver pr = new ProxyResolver();

      pr.refresh();

      Proxy[] proxies = pr.getProxies();

      if (bool) {
        return null;
      }

      if ((proxies != null) && (proxies.length > 0)) {
        for (int i = 0; i < proxies.length; i++)
        {
          if (proxyList == null) {
            proxyList = new ArrayList();
          }
          if (proxies[i].address() != null) {
            proxyList.add(proxies[i]);
          }
        }
      }
      proxies = Registry.getRegistry().getProxyList();

      if ((proxies != null) && (proxies.length > 0)) {
        for (int i = 0; i < proxies.length; i++)
        {
          Proxy proxy = proxies[i];
          boolean found = false;

          if (proxyList != null) {
            for (int x = 0; x < proxyList.size(); x++)
            {
              Proxy exists = (Proxy)proxyList.get(x);

              if ((exists.address() != null) && ((InetSocketAddress)exists.address()).equals((InetSocketAddress)proxy.address())) {
                found = true;
                break;
              }
            }
          }
          if (!found) {
            if (proxyList == null) {
              proxyList = new ArrayList();
            }
            proxyList.add(proxy);
          }
        }
      }

      if ((proxyList != null) && (!proxyList.isEmpty())) {
        ArrayList list = (ArrayList)proxyList.clone();

        for (int i = 0; i < list.size(); i++)
        {
          InetSocketAddress isa = (InetSocketAddress)((Proxy)list.get(i)).address();
        }
      }

      if ((proxyList == null) || (proxyList.isEmpty()))
      {
        return null;
      }
      return (Proxy)proxyList.get(0);
    } catch (Exception e) {
      return null;
    }
  }

  public void sendRequest(Response req) throws Exception
  {
    log(messages[6] + req + messages[5] + this);

    ((Response)req).setSocket(socket);
    ((Response)req).setHost(host);
    ((Response)req).prepare();

    if ((DownloadManager.branchCount == 0) && ((req instanceof FileTransferBase))) {
      ((FileTransferBase)req).setFileTransfer(this);
    }

    ((Response)req).execute();

    close();
  }

  public void sendRequestWithTimer(Response req, StopTimerAction code) throws Exception
  {
    boolean bool = DownloadManager.branchCount != 0;
    log(messages[6] + req + messages[5] + this);

    ((Response)req).setSocket(socket);
    ((Response)req).setHost(host);
    ((Response)req).prepare();

    if ((bool) || (req instanceof FileTransferBase)) {
      ((FileTransferBase)req).setFileTransfer(this);
    }
    SOAPActionTimer timer = null;
    if (code != null) {
      timer = new SOAPActionTimer(code);
      ((Response)req).setTimer(timer);
    }
    ((Response)req).execute();

    if (!bool) {
      if (timer != null) {
        timer.start();
      }
      close();
    }
    if (JRFrame.sBranchFlag) {
      DownloadManager.branchCount += 1;
    }
  }

  public void close() {
    boolean bool = DownloadManager.branchCount != 0;
    try
    {
      if ((!bool) && (socket == null)) {
        return;
      }
      if ((!bool) && (socket.isClosed()))
      {
        return;
      }

      socket.close();
      socket = null;

      log(messages[7]);
    } catch (Exception e) {}
  }

  public Socket getSocket() {
    return socket;
  }

  private Socket openSocket()
    throws Exception
  {
    boolean bool = DownloadManager.branchCount != 0;
    log(messages[4]);

    Socket socket = null;
    int port = 443;
    ProxyConnector psocket = null;
    try
    {
      psocket = new ProxyConnector();
      socket = psocket.connect(new InetSocketAddress(host, port), 20000);

      if ((bool) || (socket != null)) {
        socket.setSoTimeout(45000);
        log(messages[2] + host + "" + port + messages[1]);
      }
      if ((bool) || (socket == null)) {
        log(messages[0] + host + "" + port);
      }
    } catch (Exception e) {
      try {
        if ((bool) || (psocket != null)) {
          psocket.close();
        }
      } catch (Exception e1) {}
      log(messages[3] + e);

      psocket = null;
      socket = null;

      throw new ConnectFailedException();
    }
    return socket;
  }

  private void log(String s) {
    try {
      System.err.println(s);
    }
    catch (Exception e) {}
  }
}
