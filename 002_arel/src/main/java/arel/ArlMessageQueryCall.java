/*
 * Builds or parses a call-query message on top of ArlMsgVideo. Outgoing constructors fill the
 * fields and serialize them in a fixed order with putString, putShort and putByte, setting
 * isBuilded first and clearing it if a write throws. The packet constructor reads the same fields
 * back with getString, getUShort and getByte. The layout depends on the message or request type
 * and on the static ArlMsgVideo.sByteWriteCount: when that value is 0, null strings become " " and
 * type-specific layouts apply. The static initializer prepares two lookup strings, which are used
 * only while parsing.
 */
package arel;

import java.nio.ByteBuffer;
import java.util.UUID;

public class ArlMessageQueryCall extends ArlMsgVideo {

  private static final String[] lookupStrings;
  static {
      final String[] bundle = new String[2];
      final char[] array;
      final int length = (array = "".toCharArray()).length;
      for (int i = 0; length > i; i++) {
          final char c = array[i];
          int n = -1;
          switch (i % 5) {
              case 0: {
                  n = 103;
                  break;
              }
              case 1: {
                  n = 76;
                  break;
              }
              case 2: {
                  n = 16;
                  break;
              }
              case 3: {
                  n = 4;
                  break;
              }
              default: {
                  n = 72;
                  break;
              }
          }
          array[i] = (char)(c ^ n);
      }
      bundle[0] = new String(array).intern();
      final char[] array2;
      final int length2 = (array2 = "".toCharArray()).length;
      for (int j = 0; length2 > j; j++) {
          final char c2 = array2[j];
          int n2 = -1;
          switch (j % 5) {
              case 0: {
                  n2 = 103;
                  break;
              }
              case 1: {
                  n2 = 76;
                  break;
              }
              case 2: {
                  n2 = 16;
                  break;
              }
              case 3: {
                  n2 = 4;
                  break;
              }
              default: {
                  n2 = 72;
                  break;
              }
          }
          array2[j] = (char)(c2 ^ n2);
      }
      bundle[1] = new String(array2).intern();
      lookupStrings = bundle;
  }

	//Variables
	private String mAppletDisplayName = null, mAppleInstance = null;
	/**
	 * The external IP, internal IP, both ports, the central IP, the session group id and the
	 * configuration byte are written and read in this same order, so a change to one side must be
	 * mirrored on the other.
	 */
	private String mLocalIpExt = null;
	private String mLocalIpInt = null;
	private int mLocalPort = 0;
	/**
	 * None of the outgoing constructors assign this field, so they always write 0 in its slot;
	 * only the default branch of the packet constructor sets it.
	 */
	private int mLocalPort2 = 0;
	protected String mCentralIp = null;
	private byte 	mConf = 0;
	private boolean isIncomming = false;
	protected String mSessionGroupId = null;
	/**
	 * Written by the no-argument constructor and by the four-string constructor with a type; the
	 * other constructors write their own existingSession argument instead.
	 */
	private byte mExistingSession = 0;
	
	private String	    mRoomId = null;
	/**
	 * Stays -1 until a request 28 packet is parsed or setNotification is called.
	 */
	private byte	    mNotificationType = -1;
	/**
	 * Null unless a request 28 packet found a MenuRegistry, or setRoom was called.
	 */
	private ConnectionInfo mRoom = null;

	public String getUserAppletDisplayName() {
		return mAppletDisplayName;						
	}
	public void setUserAppletDisplayName(final String name) {
		mAppletDisplayName = name;
	}
	
	public String getAppletAVSInstance() {
		return mAppleInstance;						
	}
	public void setAppletAVSInstance(final String Id) {
		mAppleInstance = Id;
	}
	public String getLocalIpExternal() {
		return mLocalIpExt;
	}
	public String getLocalIpInternal() {
		return mLocalIpInt;			
	}
	public int getLocalPort() {
		return mLocalPort;
	}
	public int getLocalPort2() {
		return mLocalPort2;
	}
	public String getCentralIp() {
		return mCentralIp;
	}
	public String getSessionId() {
		return mSessionGroupId;
	}

	public byte getConfiguration() {
		return mConf;
	}
   
	public ArlMessageQueryCall() {
		// Uses message type 10 and writes the full layout with empty strings, zero ports, a fresh
		// session id and two zero bytes.
		super(10);
		
		mLocalPort 		= 0; 
		mLocalIpExt 	= ""; 
		mLocalIpInt 	= ""; 
		mCentralIp 		= "";
		mConf			= 0x0;
		mSessionGroupId = initSessionGroupId();
		mExistingSession = 0;
		
		try {
			// Set before the writes so that an exception in any put call can turn it back to
			// false.
			isBuilded = true;
			putString(mLocalIpExt);
			putString(mLocalIpInt);
			// The casts are lossless here, because on the outgoing side the ports are only ever 0
			// or widened from a short argument.
			putShort((short)mLocalPort);
			putShort((short)mLocalPort2);
			putString(mCentralIp);
			putString(mSessionGroupId);
				putByte(mConf);
				putByte(mExistingSession);
		
		} catch (final Exception exc) {
			isBuilded = false;
		} 
	}

	
	/**
	 * @param ext
	 * @param intr
	 * @param centralIp
	 * @param conf
	 * @param port
	 */
	public ArlMessageQueryCall(final String ext, final String intr, final String centralIp, final byte conf, final short port) {
		super(10);
		final int appMode = ArlMsgVideo.sByteWriteCount;
		this.mLocalPort = port;
		// When sByteWriteCount is non-zero, a null argument is kept as null and passed on to
		// putString.
		this.mLocalIpExt = ext == null && appMode == 0 ? " " : ext;
		this.mLocalIpInt = intr == null && appMode == 0 ? " " : intr;
		this.mCentralIp = centralIp == null && appMode == 0 ? " " : centralIp;
		mConf = conf;
		// Each construction gets a new random id, so two otherwise identical queries carry
		// different session group ids.
		mSessionGroupId = initSessionGroupId();
		
		try {
			isBuilded = true;
			putString(mLocalIpExt);
			putString(mLocalIpInt);
			putShort((short)mLocalPort);
			putShort((short)mLocalPort2);
			
			putString(mCentralIp);
			putString(mSessionGroupId);
			
				putByte(mConf);
				putByte(mExistingSession);
				
		} catch (final Exception exc) {
			isBuilded = false;
		} 
	}

	
	/**
     * @param type
	 * @param ext
	 * @param intr
	 * @param centralIp
	 * @param conf
	 * @param port
	 */ 
	public ArlMessageQueryCall(final int type, final String ext, final String intr, final String centralIp, final byte conf, final short port) {
		super(type);
		final int appMode = ArlMsgVideo.sByteWriteCount;
		this.mLocalPort = port;
		this.mLocalIpExt = ext == null && appMode == 0 ? " " : ext;
		this.mLocalIpInt = intr == null && appMode == 0 ? " " : intr;
		this.mCentralIp = centralIp == null && appMode == 0 ? " " : centralIp;
		mConf = conf;
		mSessionGroupId = initSessionGroupId();
		
		try {
			// With a non-zero sByteWriteCount the whole switch is skipped, and the payload is just
			// the existing-session byte.
			if (appMode == 0) {
			    switch(type) {
			    // Type 27 writes the central IP, the session id and one zero byte, then returns
			    // before the existing-session byte.
			    case 27:
				isBuilded = true;
				putString(mCentralIp);
				putString(mSessionGroupId);
				putByte((byte)0);
				return;
			    // Type 29 carries only a single zero byte.
			    case 29:
				isBuilded = true;
				putByte((byte)0);
				return;
			    // This is the last case, so after the full layout control leaves the switch and
			    // the existing-session byte is appended below.
			    default:
				isBuilded = true;
				putString(mLocalIpExt);
				putString(mLocalIpInt);
				putShort((short)mLocalPort);
				putShort((short)mLocalPort2);
				putString(mCentralIp);
				putString(mSessionGroupId);
				
				putByte(mConf);
			    }
			}
			putByte(mExistingSession);
		
		} catch (final Exception exc) {
			isBuilded = false;
		} 
	}
   /**
    * @param appletName
    * @param applets
    * @param centralIp
    * @param sgid
    * @param conf
    * @param existingSession
    * @param port
    */
	public ArlMessageQueryCall(final String appletName, final String applets, final String centralIp, final String sgid, final byte conf, final byte existingSession, final short port) {
		super(10);
		final int appMode = ArlMsgVideo.sByteWriteCount;
		this.mLocalPort = port;
		// The applet name and applet list are stored in the two address fields, so they occupy the
		// external and internal IP slots on the wire.
		this.mLocalIpExt = appletName == null && appMode == 0 ? " " : appletName;
		this.mLocalIpInt = applets == null && appMode == 0 ? " " : applets;
		this.mCentralIp = centralIp == null && appMode == 0 ? " " : centralIp;
		mConf = conf;
		// The caller's session group id is reused here instead of generating a new one.
		mSessionGroupId = sgid;
		
		try {
			isBuilded = true;
			putString(mLocalIpExt);
			putString(mLocalIpInt);
			putShort((short)mLocalPort);
			putShort((short)mLocalPort2);
			
			putString(mCentralIp);
    		putString(mSessionGroupId);
				putByte(mConf);
			
		    	// The argument is written directly and is not stored in mExistingSession.
		    	putByte(existingSession);
				
		} catch (final Exception exc) {
			isBuilded = false;
		} 
	}
   
 /**
  * @param type
  * @param ext
  * @param intr
  * @param centralIp
  * @param sgid
  * @param conf
  * @param existingSession
  * @param port
  */
	public ArlMessageQueryCall(final int type, final String ext, final String intr, final String centralIp, final String sgid, final byte conf, final byte existingSession, final short port) {
		super(type);
		final int appMode = ArlMsgVideo.sByteWriteCount;
		this.mLocalPort = port;
		this.mLocalIpExt = ext == null && appMode == 0 ? " " : ext;
		this.mLocalIpInt = intr == null && appMode == 0 ? " " : intr;
		this.mCentralIp = centralIp == null && appMode == 0 ? " " : centralIp;
		mConf = conf;
		
		mSessionGroupId = sgid;
		
		try {
			// The type-specific layouts match the earlier type constructor, except that the
			// session id comes from sgid and the final byte comes from existingSession.
			if (appMode == 0) {
			    switch(type) {
			    case 27:
					isBuilded = true;
					putString(mCentralIp);
					putString(mSessionGroupId);
					putByte((byte)0);
					return;
			    case 29:
					isBuilded = true;
					putByte((byte)0);
					return;
			    default:
					isBuilded = true;
					putString(mLocalIpExt);
					putString(mLocalIpInt);
					putShort((short)mLocalPort);
					putShort((short)mLocalPort2);
			
					putString(mCentralIp);
					putString(mSessionGroupId);
						putByte(mConf);
			    }
			}
			putByte(existingSession);
			
		} catch (final Exception exc) {
			isBuilded = false;
		} 
	}
	
	public ArlMessageQueryCall(final String who, final ByteBuffer packet, final int Request_id) {
		// The superclass is given the sender and the packet, and the get calls below then read
		// fields from that packet in sequence.
		super(who, packet);
		final int appMode = ArlMsgVideo.sByteWriteCount;
		try {
			isIncomming = true;
			if (appMode == 0) {
			    switch(Request_id) {
			    // Request 26 reads only the display name and instance, sets the sender from who,
			    // creates a new local session id and returns without reading the existing-session
			    // byte.
			    case 26:
				mAppletDisplayName = getString();
				mAppleInstance = getString();
				mFrom = who;
				mSessionGroupId = initSessionGroupId();
				return;
			    // Request 28 reads the sender from the packet first, so that the prefix check can
			    // use it, and only afterwards replaces mFrom with who.
			    case 28:
				mAppletDisplayName = getString();
				mFrom	     = getString();
				mCentralIp   = getString();
				
				
				// The prefix is compared case-insensitively, because only the sender is lowercased
				// before the check.
				if (mFrom.toLowerCase().startsWith(lookupStrings[0])) {
				  final String[] split = mFrom.split("");
				  mAppleInstance = split[1];
				  if (mAppleInstance.startsWith("")) mAppleInstance = mAppleInstance.substring(1);
				  if (mAppleInstance.endsWith("")) mAppleInstance = mAppleInstance.substring(0, mAppleInstance.length()-1);
				  mAppleInstance = mAppleInstance.trim();
				} 
				mSessionGroupId = getString();
				mRoomId		   = getString();
				// The remaining reads must stay in this order, because each get call consumes the
				// next field of the packet.
				mNotificationType = getByte();
				mFrom = who;
				//
				// Look up the room by its id
				//
				final MenuRegistry registry = MenuRegistry.getInstance();
				if (registry != null) {
				    // If no entry matches the room id, the result of findEntry is stored as-is and
				    // is not checked here.
				    mRoom = registry.findEntry(mRoomId);
				}else log(lookupStrings[1]);
				return;
			    default:
				break;
			    }
				// The default branch reads the full outgoing layout in write order; getUShort is
				// used for both ports.
				mLocalIpExt = getString();
				mLocalIpInt = getString();			
				mLocalPort = getUShort();
				mLocalPort2 = getUShort();
				
				mCentralIp = getString();
				mSessionGroupId = getString();
				mConf = getByte();
			}
			  
			// Reached by the default branch, and by every request when sByteWriteCount is
			// non-zero, in which case this byte is the only field read.
			mExistingSession = getByte();
			
			
		} catch (final Exception exc) {
		    // Parse failures are printed and mark the message as not built, but any fields already
		    // read keep their values.
		    exc.printStackTrace();
		    isBuilded = false;
		}
	}

	/**
	 * Creates a random session group id.
	 */
	public static String initSessionGroupId() {
		// Each call returns a new random UUID in its usual 36-character hyphenated form, for
		// example 8-4-4-4-12 hex digits.
		return UUID.randomUUID().toString();
	}

    	/**
    	 * @return the room found for the received room id
    	 */
    	public ConnectionInfo getRoom() {
    	    return mRoom;
    	}
    	
    	/**
    	 * Set the room
    	 * @param r a room
    	 */
    	public void setRoom(final ConnectionInfo r) {
    	    mRoom = r;
    	}
    	
    	/**
    	 * Get notification type
    	 * @return byte
    	 */
    	public byte getNotification() {
    	    return mNotificationType;
    	}
    	
    	/**
    	 * Set type of notification
    	 * @param b notification type
    	 */
    	public void setNotification(final byte b) {
    	    mNotificationType = b;
    	}   
  
}
