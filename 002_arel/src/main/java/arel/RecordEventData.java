package arel;

/**
 * An event of the call scene for the recording (the scene was resized, a user came or left...):
 * its key and the users and values it is about. VCRecordSceneEvent copies it for the record.
 */
public class RecordEventData {
	/** The scene changed its size. */
	public static final Short RESIZE = Short.valueOf((short) 200);

	private final Short eventKey;
	private String eventUserID = null;
	private boolean eventValue = false;
	private String userCallingID = null;
	private String userCallingName = null;
	private String userReceivingID = null;
	private String userReceivingName = null;
	private short typeMessage = -1;
	private byte typeUserPhone = 0;
	private int videoResolution = 1;

	public RecordEventData(Short eventKey) {
		this.eventKey = eventKey;
	}

	public RecordEventData(Short eventKey, String userId, boolean value) {
		this.eventKey = eventKey;
		this.eventUserID = userId;
		this.eventValue = value;
	}

	public Short getEventKey() {
		return eventKey;
	}

	public String getEventUserID() {
		return eventUserID;
	}

	public boolean getEventValue() {
		return eventValue;
	}

	public String getUserCallingID() {
		return userCallingID;
	}

	public String getUserCallingName() {
		return userCallingName;
	}

	public String getUserReceivingID() {
		return userReceivingID;
	}

	public String getUserReceivingName() {
		return userReceivingName;
	}

	public short getTypeMessage() {
		return typeMessage;
	}

	public byte getTypeUserPhone() {
		return typeUserPhone;
	}

	public int getVideoResolution() {
		return videoResolution;
	}

	public void setCall(String callingId, String callingName, String receivingId, String receivingName) {
		userCallingID = callingId;
		userCallingName = callingName;
		userReceivingID = receivingId;
		userReceivingName = receivingName;
	}
}
