package arel.registry;

class Registry$1
  extends Thread
{
  final Registry this$0;
  private static final String NOT_SAVED_MESSAGE;
  
  static
  {
    // decode the message text
    char[] chars = "".toCharArray();
    int length = chars.length;
    for (int i = 0; length > i; i++)
    {
      char c = chars[i];
      int key;
      switch (i % 5)
      {
      case 0: 
        key = 20;
        break;
      case 1: 
        key = 77;
        break;
      case 2: 
        key = 50;
        break;
      case 3: 
        key = 62;
        break;
      default: 
        key = 104;
      }
      chars[i] = (char)(c ^ key);
    }
    NOT_SAVED_MESSAGE = new String(chars).intern();
  }
  
  Registry$1(Registry paramRegistry, String paramString)
  {
    super(paramString);
    this.this$0 = paramRegistry;
  }
  
  @Override
  public void run()
  {
    boolean bool = Registry.sFlag;
    while (Registry.getRunning(this.this$0)) {
      try
      {
        if ((Registry.getProperties() == null) || (bool))
        {
          Registry.printError(this.this$0, NOT_SAVED_MESSAGE);
        }
        else if (Registry.getConfigFile(this.this$0) != null)
        {
          Registry.getWrapper().save(Registry.getProperties(), Registry.getConfigFile(this.this$0));
        }
        else
        {
          Registry.printError(this.this$0, NOT_SAVED_MESSAGE);
        }
        Thread.sleep(10000L);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        if (bool) {
          break;
        }
      }
    }
  }
}
