/*
 * Processes the received-message queue of a ReceivedMessageManager on its own thread, printing one
 * status line to standard error before processing starts and another after it returns.
 */
package arel;

class StatusPrintThread extends Thread
  {
    final ReceivedMessageManager manager;
    
    /**
     * Two status texts built at class load; run prints the second one before processing and the
     * first one after.
     */
    private static final String[] statusTexts;
  
    static {
      // XOR-decodes the two stored status texts
      String[] texts = new String[2];
      char[] chars = "".toCharArray();
      // Each character is XORed with one of five keys chosen by its position modulo 5, using the
      // same cycle for both texts.
      for (int i = 0; i < chars.length; i++) {
        int key;
        switch (i % 5) {
        case 0: key = 54; break;
        case 1: key = 14; break;
        case 2: key = 33; break;
        case 3: key = 65; break;
        default: key = 43; break;
        }
        chars[i] = (char)(chars[i] ^ key);
      }
      texts[0] = new String(chars).intern();
      char[] chars1 = "".toCharArray();
      for (int i = 0; i < chars1.length; i++) {
        int key;
        switch (i % 5) {
        case 0: key = 54; break;
        case 1: key = 14; break;
        case 2: key = 33; break;
        case 3: key = 65; break;
        default: key = 43; break;
        }
        chars1[i] = (char)(chars1[i] ^ key);
      }
      texts[1] = new String(chars1).intern();
      statusTexts = texts;
    }
  
  
    StatusPrintThread(ReceivedMessageManager receivedMessageManager, String string)
    {
      super(string);
      manager = receivedMessageManager;
    }
    
    @Override
    public void run() {
      System.err.println(statusTexts[1]);
      ReceivedMessageManager.runProcessQueue(manager);
      System.err.println(statusTexts[0]);
    }
  }
