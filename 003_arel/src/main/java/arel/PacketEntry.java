package arel;

/**
 * Stands in for the missing packet task that MessageLogger.postPacket and postPacketWithFlag queue: written from
 * those callers only. It holds the session and a flag; the callers show no more of its work.
 */
class PacketEntry implements Task {

	public Report report = null;
	public boolean flag = false;

	public void run() {
	}
}
