/*
 * Video call info message of type 18, whose body is a from string, a to string and a result byte,
 * written and read in that order.
 */
package arel;

import java.nio.ByteBuffer;

public class ArlMsgVideoCallInfo extends ArlMsgVideo
{
	private String   mInfoFrom  = null;
	private String   mInfoTo    = null;
	private byte     mResult    = 0;

	/**
	 * Holds three label fragments set by the static block, used only by toString.
	 */
	private static final String[] sStrings;



   /**
    * A null vFrom or vTo makes putString throw, which clears isBuilded and keeps whatever was
    * already appended.
    */
   public ArlMsgVideoCallInfo(String vFrom, String vTo, byte vResult)
	{
		super(18);
		try {
			isBuilded = true;
      mInfoFrom = vFrom;
			mInfoTo = vTo;
			mResult = vResult;
			putString(mInfoFrom);
			putString(mInfoTo);
			putByte(mResult);
      }
		catch(Exception e) {
			isBuilded = false;
		}
	}


	/**
	 * A missing or malformed string comes back as null, and a short buffer gives a result of -1.
	 * None of these clear isBuilded, because the getters catch their own errors.
	 */
	public ArlMsgVideoCallInfo(String vFromId, ByteBuffer vMsgBuffer) {
		super(vFromId, vMsgBuffer);

		try {
			mInfoFrom = getString();
			mInfoTo   = getString();
			mResult   = getByte();
		} catch(Exception e) {
			isBuilded = false;
		}
	}


	public String getInfoFrom() {
		return mInfoFrom;
	}


	public String getInfoTo() {
		return mInfoTo;
	}


	public byte getResult() {
		return mResult;
	}

	// each string is stored XOR-masked with a repeating 5-value key
	static {
		// Fills the three entries in index order, unmasking each literal in place with the
		// repeating key before interning it.
		String[] _svSRL = new String[3];
		char[] _cTmpStr = "".toCharArray();
		for(int _i = 0; _i < _cTmpStr.length; _i++) {
			switch(_i % 5) {
				case 0 :
					_cTmpStr[_i] ^= 'f';	   
           break;
				case 1 :
					_cTmpStr[_i] ^= 'z';	 
          break;
				case 2 :
					_cTmpStr[_i] ^= '>'; 	  
          break;
				case 3 :
					_cTmpStr[_i] ^= 'w';	   
          break;
				default :
					_cTmpStr[_i] ^= '5';   
          break;
			}
		}
		_svSRL[0] = new String(_cTmpStr).intern();
		_cTmpStr = "".toCharArray();
		for(int _i = 0; _i < _cTmpStr.length; _i++) {
			switch(_i % 5) {
				case 0 :
					_cTmpStr[_i] ^= 'f';	   
          break;
				case 1 :
					_cTmpStr[_i] ^= 'z';	 
          break;
				case 2 :
					_cTmpStr[_i] ^= '>'; 	  
          break;
				case 3 :
					_cTmpStr[_i] ^= 'w';	   
          break;
				default :
					_cTmpStr[_i] ^= '5';   
          break;
			}
		}
		_svSRL[1] = new String(_cTmpStr).intern();
		_cTmpStr = "".toCharArray();
		for(int _i = 0; _i < _cTmpStr.length; _i++) {
			switch(_i % 5) {
				case 0 :
					_cTmpStr[_i] ^= 'f';	   
          break;
				case 1 :
					_cTmpStr[_i] ^= 'z';	 
          break;
				case 2 :
					_cTmpStr[_i] ^= '>'; 	  
          break;
				case 3 :
					_cTmpStr[_i] ^= 'w';	   
          break;
				default :
					_cTmpStr[_i] ^= '5';   
          break;
			}
		}
		_svSRL[2] = new String(_cTmpStr).intern();
		sStrings = _svSRL;
	}


	@Override
	public String toString() 
	{
		// Joins fragments 2, 1 and 0 around the from, to and result values; a null field prints as
		// "null".
		return sStrings[2] + mInfoFrom + sStrings[1] + mInfoTo + sStrings[0] + mResult + "";
	}
}
