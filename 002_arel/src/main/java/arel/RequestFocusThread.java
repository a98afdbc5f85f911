/*
 * Runs a connection attempt on its own thread, bracketed by status updates. The config is first
 * flagged as running and shows the first status text. The connector's connect call then runs on
 * this thread until it returns, after which the second status text is shown and the running flag
 * is cleared.
 */
package arel;

class RequestFocusThread extends Thread
  {
    final ConnectionConfig config;
        
    /**
     * Two status texts, decoded once at class load and stored in the order run uses them.
     */
    private static final String[] statusTexts;
  
    static {
      // XOR-decodes the two stored status texts
      String[] texts = new String[2];
      char[] chars = "".toCharArray();
      // Each character is XORed with a key picked by its index modulo 5; the second text uses the
      // same five keys.
      for (int i = 0; i < chars.length; i++) {
        int key;
        switch (i % 5) {
        case 0: key = 63; break;
        case 1: key = 71; break;
        case 2: key = 7; break;
        case 3: key = 24; break;
        default: key = 10; break;
        }
        chars[i] = (char)(chars[i] ^ key);
      }
      texts[0] = new String(chars).intern();
      char[] chars1 = "".toCharArray();
      for (int i = 0; i < chars1.length; i++) {
        int key;
        switch (i % 5) {
        case 0: key = 63; break;
        case 1: key = 71; break;
        case 2: key = 7; break;
        case 3: key = 24; break;
        default: key = 10; break;
        }
        chars1[i] = (char)(chars1[i] ^ key);
      }
      texts[1] = new String(chars1).intern();
      statusTexts = texts;
    }
  
  
    RequestFocusThread(ConnectionConfig panel, String string)
    {
      super(string);
      config = panel;
    }
    
    @Override
    public void run() {
      ConnectionConfig.setRunning(config, true);
      config.setStatus(statusTexts[0]);
      ConnectionConfig.getConnector(config).connect();
      config.setStatus(statusTexts[1]);
      ConnectionConfig.setRunning(config, false);
    }
  }
