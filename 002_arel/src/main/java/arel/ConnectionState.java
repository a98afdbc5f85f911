/*
 * Holds connection bookkeeping for a SessionWorker: retry counts, host index, last cause and
 * connecting/connected flags. Numbers start at -1 or zero, both flags start true, and type comes
 * from the constructor.
 */
package arel;

class ConnectionState {
	final SessionWorker worker;
	private byte type;
	private byte state;
	private int retriesLeft;
	private int retries;
	private int hostIndex;
	private int host;
	private int lastCause;
	private boolean connecting;
	private boolean connected;

	public ConnectionState(SessionWorker sessionWorker, byte type) {
		worker = sessionWorker;
		this.type = -1;
		state = -1;
		retriesLeft = 0;
		retries = 0;
		hostIndex = -1;
		host = -1;
		lastCause = 0;
		connecting = true;
		connected = true;
		this.type = type;
	}
}
