package arel;

class ConfigReaderThread extends Thread
  {
    final Config config;
    
    ConfigReaderThread(Config configFile, String name)
    {
      super(name);
      config = configFile;
    }
    

    @Override
    public void run()
    {
      Config.setReading(config, true);
      Config.read(config);
    }
  }
