package arel.registry;

class RegistrySaver
  extends Thread
{
  final Registry registry;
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
  
  RegistrySaver(Registry paramRegistry, String paramString)
  {
    super(paramString);
    this.registry = paramRegistry;
  }
  
  @Override
  public void run()
  {
    boolean bool = Registry.sFlag;
    while (Registry.getRunning(this.registry)) {
      try
      {
        if ((Registry.getProperties() == null) || (bool))
        {
          Registry.printError(this.registry, NOT_SAVED_MESSAGE);
        }
        else if (Registry.getConfigFile(this.registry) != null)
        {
          Registry.getWrapper().save(Registry.getProperties(), Registry.getConfigFile(this.registry));
        }
        else
        {
          Registry.printError(this.registry, NOT_SAVED_MESSAGE);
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
