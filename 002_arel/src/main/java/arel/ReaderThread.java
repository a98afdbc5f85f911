package arel;

class ReaderThread extends Thread
  {
    final Config config;
    
    ReaderThread(Config configFile, String name)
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
