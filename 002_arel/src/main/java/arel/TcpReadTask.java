/*
 * Named thread that marks the connection as TCP-reading, runs its read, then clears the mark only
 * if the read returns normally.
 */
package arel;

class TcpReadTask extends ManagedThread {
	final StreamConnection connection;
	
	TcpReadTask(StreamConnection inConnection, String ins) {
		super(ins);
		connection = inConnection;
	}
	
	public void run() {
		StreamConnection.setTcpReading(connection, true);
		StreamConnection.runTcpRead(connection);
		StreamConnection.setTcpReading(connection, false);
	}
}
