/*
 * After a one-second pause, records key and value in the application registry. Both fields must be
 * set before run, and any exception, including interruption, is dropped.
 */
package arel;

class DelayedSender implements Task {
	
	public String key = null;
	public String value = null;
	
	public DelayedSender() {
	}	
	
	public void run() {
		try {		
			Thread.sleep(1000);
			AppController.getRegistry().record(key, value);
		} catch (Exception ex) {
		}
	}

}
