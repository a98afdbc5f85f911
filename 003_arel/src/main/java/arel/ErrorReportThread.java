package arel;

class ErrorReportThread extends NamedThread {
    
    final AppController controller;
    
    private static final String MESSAGE;
    
    static {
      
      MESSAGE = decode("");
    }

    // Strings are stored XOR-masked with a five-byte key.
    private static String decode(String s) {
      char ca[] = s.toCharArray();
      for(int i = 0; i < ca.length; i++) {
        int key;
        switch(i % 5) {
          case 0: key = 93; break;
          case 1: key = 77; break;
          case 2: key = 7; break;
          case 3: key = 100; break;
          default: key = 60; break;
        }
        ca[i] = (char)(ca[i] ^ key);
      }
      return (new String(ca)).intern();
    }
    
    ErrorReportThread(AppController appcontroller, String s) {
      
      super(s);
      controller = appcontroller;
    }
      
    public void run() {
            
        try {
          
          System.err.println(MESSAGE);
          AppController.getErrorReporter(controller).run();
        }
	catch(Exception e) {
	}
      }
    }
