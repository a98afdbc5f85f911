package arel;

/**
 * The credit information update background thread.
 *
 */
class CreditInfoUpdateThread extends Thread {

	final VideoCallController owner;
	
	/**
	 * 
	 * Constructor.
	 * 
	 */
	CreditInfoUpdateThread(VideoCallController owner, String name) {
		super(name); this.owner = owner;
	}
	
	public void run() {
		UserPackage.getPackage().updateCreditInfo();
	}
}
