package arel;

/**
 * Named background task that runs the owner's controller.
 *
 */
class NamedOwnerTask extends ManagedThread {

	final VideoCallController owner;
	
	/**
	 * 
	 * Constructor.
	 * 
	 */
	NamedOwnerTask(VideoCallController owner, String name) {
		super(name); this.owner = owner;
	}
	
	public void run() {
		try {
			owner.getController().execute();
		}
		catch (Exception ex) { }
	}
}
