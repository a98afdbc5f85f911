/*
 * Builds and parses binary video messages held in a ByteBuffer whose first 4 bytes are the total
 * size and whose next 2 bytes are the message id. The outgoing path starts from the int
 * constructor, which writes the 6-byte header. Subclasses then append fields with putString,
 * putShort and putByte. Each of these copies the buffer into a larger one and rewrites the size
 * prefix. The incoming path wraps a received buffer and reads the header, after which subclasses
 * read fields through getString, getUShort and getByte, which share the buffer's position and so
 * must follow the write order. getMessageXml calls toArlMsg, which passes the raw bytes and a
 * header built from the ids to buildArlMsg.
 */
package arel;

import arel.ui.JRFrame;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ArlMsgVideo extends ArlMsg {

   /**
    * Writers replace this with a larger copy on every put; readers advance its position, so fields
    * must be read in the order they were written.
    */
   private ByteBuffer mMsgBuffer   = null;
   /**
    * Total byte count including the 6-byte header; each put method keeps it equal to the int at
    * offset 0.
    */
   protected int      mMsgSize     = 0;
   protected short    mMsgId       = 0;
   protected String   mFromId      = null;
   protected String   mToId        = null;
   protected String   mUserInstance = null;
	/**
	 * Shared by all instances; putByte increments it while JRFrame.sBranchFlag is set, and
	 * toArlMsg, clear, convertToJavaString and several subclass constructors take a different
	 * branch when it is nonzero.
	 */
	public static int sByteWriteCount;
	/**
	 * Filled by the static block; toArlMsg uses entries 0 to 6 as header fragments and
	 * encodeToUtf16 uses entry 7 as a charset name.
	 */
	private static final String[] sStrings;

	 

   /**
    * Starts an outgoing message whose buffer holds exactly the header: size 6, then the id. mMsgId
    * keeps the low 16 bits of vServiceId.
    */
   public ArlMsgVideo(int vServiceId) {
      super((short)vServiceId);

      mMsgId = (short)vServiceId;
      try {
         isBuilded = true;
         mMsgBuffer = ByteBuffer.allocate(6 /* 4+2*/);
         // allocate returns a big-endian buffer, so the order is set before the header is written.
         mMsgBuffer.order(ByteOrder.LITTLE_ENDIAN);
         mMsgSize = 6;
         mMsgBuffer.putInt(mMsgSize);
         mMsgBuffer.putShort(mMsgId);
      }
      catch(Exception e) {
         isBuilded = false;
      }
   }


   /**
    * Parses an incoming message by rewinding the buffer and reading size and id, which leaves
    * position 6 for the subclass getters. No byte order is set here, so reads use the order the
    * caller gave vMsgBuffer. A buffer shorter than 6 bytes makes a read throw, which clears
    * isBuilded.
    */
   public ArlMsgVideo(String vFromId, ByteBuffer vMsgBuffer) {
      super((short)1);

      mFromId = vFromId;
      setUserId(mFromId);
      mMsgBuffer = vMsgBuffer;
      mMsgBuffer.position(0);
      try {
         isBuilded = true;
         mMsgSize = mMsgBuffer.getInt();
         mMsgId   = mMsgBuffer.getShort();
      }
      catch(Exception e) {
         isBuilded = false;
      }
   }


   public String getFromUserId() {
      return mFromId;
   }


   public int getVideoMsgId() {
      return (int)mMsgId;
   }


   public void setUserInstance(String vUserInstance) {
      mUserInstance = vUserInstance;
   }


   public void setToUserId(String vToId) {
      mToId = vToId;
   }
   

   public void setFromUserId(String vFromId) {
      mFromId = vFromId;
   }


   /**
    * Reads an int count of UTF-16 code units, then count*2 bytes; for example, a count of 3 needs
    * 6 remaining bytes. Returns null for a negative count, for a count whose bytes exceed what
    * remains, or on any read error. The long cast keeps count*2 from overflowing in the check.
    */
   protected final String getString()
   {
      try {
         int _len = mMsgBuffer.getInt();
         if(_len < 0 || (long)_len * 2 > mMsgBuffer.remaining()) {
            return null;
         }
         byte[] _bFileName = new byte[_len * 2];
         mMsgBuffer.get(_bFileName);
         return convertToJavaString(_bFileName);
      } catch (Exception e) {
         return null;
      }
   }
   
   /**
    * Reads two bytes in the buffer's order and widens them to 0..65535, so a stored short of -1
    * yields 65535. The round trip through a big-endian buffer and DataInputStream keeps the bits
    * unchanged. -1 is returned only on failure and lies outside the valid range.
    */
   public int getUShort() {
       try {
           short value = mMsgBuffer.getShort();
           ByteBuffer buffer = ByteBuffer.allocate(2/*Short.SIZE/Byte.SIZE*/);
           buffer.putShort(value);
           ByteArrayInputStream bais = new ByteArrayInputStream(buffer.array());
           DataInputStream dis = new DataInputStream(bais);
           int out = dis.readUnsignedShort();
           buffer.clear();
           buffer = null;
           return out;
       } catch (Exception e) {
           return -1;
       }
   }
   
   /**
    * Returns -1 on underflow, which cannot be told apart from a real 0xFF byte.
    */
   protected final byte getByte() {
       try {
            return mMsgBuffer.get();
       } catch (Exception e) {
           return -1;
       }
   }

   /**
    * Appends an int count of chars followed by count*2 encoded bytes, then adds 4 + count*2 to the
    * size prefix. For example, "ab" on the bare header grows the buffer and the size from 6 to 14.
    * A null vString throws before mMsgBuffer is replaced.
    */
   protected void putString(String vString) throws Exception
   {
      int _mvWr = sByteWriteCount;
      byte[] _bNew = encodeToUtf16(vString);
      byte[] _bOld = mMsgBuffer.array();
      mMsgBuffer = ByteBuffer.allocate(_bOld.length + 4 + (vString.length() * 2));
      mMsgBuffer.position(0);
      // The fresh buffer is big-endian by default, so little-endian is set again on every
      // reallocation.
      mMsgBuffer.order(ByteOrder.LITTLE_ENDIAN);
      mMsgBuffer.put(_bOld);
      mMsgBuffer.putInt(vString.length());
      // Only length*2 bytes are copied because the encoder's backing array can be longer than the
      // encoded data.
      mMsgBuffer.put(_bNew, 0, vString.length() * 2);
      mMsgSize = mMsgBuffer.getInt(0) + vString.length() * 2 + 4;
      mMsgBuffer.position(0);
      mMsgBuffer.putInt(mMsgSize);
      mMsgBuffer.position(mMsgBuffer.limit());
      // The shared JRFrame flag is flipped only when the write count read at entry was nonzero.
      if(_mvWr != 0)
			JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
   }

   /**
    * Uses the same copy, append and rewrite pattern for 2 bytes; for example, a size of 14 becomes
    * 16.
    */
   protected void putShort(short vShort) throws Exception
   {
      byte[] _bOld = mMsgBuffer.array();
      mMsgBuffer = ByteBuffer.allocate(_bOld.length + 2);
      mMsgBuffer.position(0);
      mMsgBuffer.order(ByteOrder.LITTLE_ENDIAN);
      mMsgBuffer.put(_bOld);
      mMsgBuffer.putShort(vShort);
      mMsgSize = mMsgBuffer.getInt(0) + 2;
      mMsgBuffer.position(0);
      mMsgBuffer.putInt(mMsgSize);
      mMsgBuffer.position(mMsgBuffer.limit());
   }

   /**
    * Appends one byte and raises the size prefix by 1.
    */
   protected void putByte(byte vByte) throws Exception
   {
      int _mvWr = sByteWriteCount;
      byte[] _bOld = mMsgBuffer.array();
      mMsgBuffer = ByteBuffer.allocate(_bOld.length + 1);
      mMsgBuffer.position(0);
      mMsgBuffer.order(ByteOrder.LITTLE_ENDIAN);
      mMsgBuffer.put(_bOld);
      mMsgBuffer.put(vByte);
      mMsgSize = mMsgBuffer.getInt(0) + 1;
      mMsgBuffer.position(0);
      mMsgBuffer.putInt(mMsgSize);
      mMsgBuffer.position(mMsgBuffer.limit());
			// While the shared flag is set, each byte write advances the shared count and so
			// changes later branches across all instances.
			if(JRFrame.sBranchFlag) {
				sByteWriteCount = _mvWr + 1;
			}
   }

   /**
    * Builds mMessageXml from sStrings fragments placed around mToId, mFromId and the optional
    * instance, together with the full backing array. A null id is concatenated as the text "null".
    * Any exception leaves mMessageXml unchanged.
    */
   public final void toArlMsg()
   {
      try {
         String  _sTo         = sStrings[5];
         String  _sToId          = _sTo + mToId + sStrings[3];
         String  _sFromId        = _sToId + mFromId + sStrings[2];
         byte[]  _bSrc           = mMsgBuffer.array();
         String  _sInst          = mUserInstance;
         int _mvWr = sByteWriteCount;
				// When the shared count is nonzero, _sInst keeps mUserInstance unwrapped, which
				// may be null.
				if(_mvWr == 0) {
				   if(_sInst != null) {
				      _sInst = sStrings[6] + mUserInstance + sStrings[4];
				   }
				   else
				      _sInst = "";
				}
         String  _sTail          = _sInst + sStrings[1];
         String  _sMsgHdr       = sStrings[0] + _sTail;
         mMessageXml = super.buildArlMsg(_sFromId, _bSrc, _sMsgHdr);
      }
      catch(Exception e) {
      }
   }


   /**
    * Encodes with the charset named by sStrings[7] and returns null if the lookup or the encoding
    * fails. The array returned is the whole backing array of the encoder's result.
    */
   public byte[] encodeToUtf16(String vStr) {
      byte[] _value = null;
      try {
         Charset _charset = Charset.forName(sStrings[7]);
         _value = _charset.encode(vStr).array();
      }
      catch (Exception e) {
      }

      return _value;
   }


   // the buffer holds the string's UTF-16LE code units, as putString writes them
   protected String convertToJavaString(byte[] vbBuff) {
		// _null counts the even indexes visited, and the loop stops after the first byte when the
		// shared count is nonzero. Any non-empty array therefore gets _null of at least 1 and the
		// UTF-16LE decoding. Only an empty array reaches the default-charset branch, which also
		// yields "".
		int _mvWr = sByteWriteCount, _null = 0;
		int _i = 0;
		while(_i < vbBuff.length) {
			if(_i % 2 == 0) {
				_null++;
			}
			_i++;
			if(_mvWr != 0)
				break;
		} 
		String javaStr = new String(vbBuff, StandardCharsets.UTF_16LE);
      return (_null > 0 ? javaStr : new String(vbBuff));
  }


   /**
    * Rebuilds the message on every call, so the output reflects any later setToUserId,
    * setFromUserId or setUserInstance call.
    */
   @Override
   public String getMessageXml() {
      this.toArlMsg();
      return super.getMessageXml();
   }


   /**
    * Clears the superclass state, then drops the buffer. When the shared count is zero, it first
    * resets the buffer and returns early if the buffer is already null. Afterwards, put methods
    * throw and get methods return their failure values.
    */
   @Override
   public void clear() {
      try {
         super.clear();
         ByteBuffer _mb = mMsgBuffer;
			int _mvWr = sByteWriteCount;
			if(_mvWr == 0) {
				if(_mb == null) {
					return;
				}
				mMsgBuffer.clear();
			}
         mMsgBuffer = null;
      }
      catch(Exception e) {
      }
   }

	// each string is stored XOR-masked with a repeating 5-value key
	static {
		// Fills the entries in index order, unmasking each literal in place with the same key
		// before interning it.
		String[] _svStrings = new String[8];
		char[] _cTmpStr = "".toCharArray();
		for(int _i = 0; _i < _cTmpStr.length; _i++) {
			switch(_i % 5) {
				case 0 :
					_cTmpStr[_i] ^= '(';	   break;
				case 1 :
					_cTmpStr[_i] ^= '\031';	 break;
				case 2 :
					_cTmpStr[_i] ^= 'c';	   break;
				case 3 :
					_cTmpStr[_i] ^= 'D';	   break;
				default :
					_cTmpStr[_i] ^= 'w';   break;
			}
		}
		_svStrings[0] = new String(_cTmpStr).intern();
		_cTmpStr = "".toCharArray();
		for(int _i = 0; _i < _cTmpStr.length; _i++) {
			switch(_i % 5) {
				case 0 :
					_cTmpStr[_i] ^= '(';	   break;
				case 1 :
					_cTmpStr[_i] ^= '\031';	 break;
				case 2 :
					_cTmpStr[_i] ^= 'c';	   break;
				case 3 :
					_cTmpStr[_i] ^= 'D';	   break;
				default :
					_cTmpStr[_i] ^= 'w';   break;
			}	
		}
		_svStrings[1] = new String(_cTmpStr).intern();
		_cTmpStr = "".toCharArray();
		for(int _i = 0; _i < _cTmpStr.length; _i++) {
			switch(_i % 5) {
				case 0 :
					_cTmpStr[_i] ^= '(';	   break;
				case 1 :
					_cTmpStr[_i] ^= '\031';	 break;
				case 2 :
					_cTmpStr[_i] ^= 'c';	   break;
				case 3 :
					_cTmpStr[_i] ^= 'D';	   break;
				default :
					_cTmpStr[_i] ^= 'w';   break;
			}
		}
		_svStrings[2] = new String(_cTmpStr).intern();
		_cTmpStr = "".toCharArray();
		for(int _i = 0; _i < _cTmpStr.length; _i++) {
			switch(_i % 5) {
				case 0 :
					_cTmpStr[_i] ^= '(';	   break;
				case 1 :
					_cTmpStr[_i] ^= '\031';	 break;
				case 2 :
					_cTmpStr[_i] ^= 'c';	   break;
				case 3 :
					_cTmpStr[_i] ^= 'D';	   break;
				default :
					_cTmpStr[_i] ^= 'w';   break;
			}	
		}
		_svStrings[3] = new String(_cTmpStr).intern();
		_cTmpStr = "".toCharArray();
		for(int _i = 0; _i < _cTmpStr.length; _i++) {
			switch(_i % 5) {
				case 0 :
					_cTmpStr[_i] ^= '(';	   break;
				case 1 :
					_cTmpStr[_i] ^= '\031';	 break;
				case 2 :
					_cTmpStr[_i] ^= 'c';	   break;
				case 3 :
					_cTmpStr[_i] ^= 'D';	   break;
				default :
					_cTmpStr[_i] ^= 'w';   break;
			}
		}
		_svStrings[4] = new String(_cTmpStr).intern();
		_cTmpStr = "".toCharArray();
		for(int _i = 0; _i < _cTmpStr.length; _i++) {
			switch(_i % 5) {
				case 0 :
					_cTmpStr[_i] ^= '(';	   break;
				case 1 :
					_cTmpStr[_i] ^= '\031';	 break;
				case 2 :
					_cTmpStr[_i] ^= 'c';	   break;
				case 3 :
					_cTmpStr[_i] ^= 'D';	   break;
				default :
					_cTmpStr[_i] ^= 'w';   break;
			}
		}
		_svStrings[5] = new String(_cTmpStr).intern();
		_cTmpStr = "".toCharArray();
		for(int _i = 0; _i < _cTmpStr.length; _i++) {
			switch(_i % 5) {
				case 0 :
					_cTmpStr[_i] ^= '(';	   break;
				case 1 :
					_cTmpStr[_i] ^= '\031';	 break;
				case 2 :
					_cTmpStr[_i] ^= 'c';	   break;
				case 3 :
					_cTmpStr[_i] ^= 'D';	   break;
				default :
					_cTmpStr[_i] ^= 'w';   break;
			}	
		}
		_svStrings[6] = new String(_cTmpStr).intern();
		_cTmpStr = "".toCharArray();
		for(int _i = 0; _i < _cTmpStr.length; _i++) {
			switch(_i % 5) {
				case 0 :
					_cTmpStr[_i] ^= '(';	   break;
				case 1 :
					_cTmpStr[_i] ^= '\031';	 break;
				case 2 :
					_cTmpStr[_i] ^= 'c';	   break;
				case 3 :
					_cTmpStr[_i] ^= 'D';	   break;
				default :
					_cTmpStr[_i] ^= 'w';   break;
			}
		}
		_svStrings[7] = new String(_cTmpStr).intern();
		// Assigned once, after all eight entries are set.
		sStrings = _svStrings;
	}
}
