package arel;

class DelayedSender implements Action2 {
	
	public String key = null;
	public String value = null;
	
	public DelayedSender() {
	}	
	
	public void execute() {
		try {		
			Thread.sleep(1000);
			AppController.getRegistry().record(key, value);
		} catch (Exception ex) {
		}
	}

}
