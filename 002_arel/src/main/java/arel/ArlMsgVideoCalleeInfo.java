/*
 * Callee address message of type 11, whose body is the external ip string, the internal ip string,
 * then two unsigned 16-bit ports, in that order both when writing and when reading.
 */
package arel;

import java.nio.ByteBuffer;

public class ArlMsgVideoCalleeInfo extends ArlMsgVideo {


   private String mLocalIpInt = null;
   private String mLocalIpExt = null;
   private int    mLocalPort = 0;
   private int    mLocalPort2 = 0;


   /**
    * A null internal ip is replaced by a single space only when sByteWriteCount is zero, while a
    * null external ip makes putString throw and clears isBuilded. mLocalPort2 is never set here,
    * so 0 is written. A port of -1 is kept as -1 in mLocalPort, but the reading side gets 65535.
    */
   public ArlMsgVideoCalleeInfo(String vLocalIpInt, String vLocalIpExt, short vLocalPort) {
      super(11);

      try {
         isBuilded  = true;

         if(ArlMsgVideo.sByteWriteCount == 0)
				vLocalIpInt = (vLocalIpInt == null) ? " " : vLocalIpInt;
         mLocalIpInt = vLocalIpInt;
         mLocalIpExt = vLocalIpExt;
         mLocalPort  = vLocalPort;
         putString(mLocalIpExt);
         putString(mLocalIpInt);
         putShort((short)mLocalPort);
         putShort((short)mLocalPort2);
      }
      catch(Exception e) {
         isBuilded = false;
      }
   }


   /**
    * Ports read back as 0..65535, or as -1 when the buffer runs short.
    */
   public ArlMsgVideoCalleeInfo(String vFromId, ByteBuffer vMsgBuffer) {
      super(vFromId, vMsgBuffer);

      try {
         mLocalIpExt  = getString();
         mLocalIpInt  = getString();
         mLocalPort   = getUShort();
         mLocalPort2  = getUShort();
      }
      catch(Exception e) {
         isBuilded = false;
      }
   }


   public String getLocalIpInternal() {

      return mLocalIpInt;
   }

   public String getLocalIpExternal() {

      return mLocalIpExt;
   }

   public int getLocalPort() {

      return mLocalPort;
   }

   public int getLocalPort2() {

      return mLocalPort2;
   }

}
