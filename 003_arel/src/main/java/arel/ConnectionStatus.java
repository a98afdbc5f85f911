package arel;

/**
 * The state of one participant's link that a status message (MessagePacket, type 1) carries:
 * his id, then the link's state, mode, level, quality, strength, retries, errors, priority,
 * options, channel, a reserved value and the version, each sent as one field of the message.
 */
class ConnectionStatus {
	final Session owner;
	public int id = -1;
	public byte state = 0;
	public byte mode = 0;
	public byte level = 0;
	public byte quality = 0;
	public byte strength = 0;
	public byte retries = 0;
	public byte errors = 0;
	public byte priority = 0;
	public byte options = 0;
	public byte channel = 0;
	public byte reserved = 0;
	public byte version = 0;

	ConnectionStatus(Session owner) {
		this.owner = owner;
	}
}
