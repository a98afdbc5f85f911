/*
 * Managed thread whose run calls StreamConnection.initialize on the given connection, moving that
 * work off the caller.
 */
package arel;

class StreamConnectionInitTask extends ManagedThread {
	
	final StreamConnection connection;

	 StreamConnectionInitTask(StreamConnection streamconnection, String s) {
		super(s);
		connection = streamconnection;
	}
	
	public void run()  {
		StreamConnection.initialize(connection);
	}
	
}
