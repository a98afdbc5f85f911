/*
 * Parses an incoming command whose body is one length-prefixed string, read into mData; a
 * malformed string leaves mData null.
 */
package arel;

import java.nio.ByteBuffer;

public class ArlMsgVideoAvsCmd extends ArlMsgVideo {

   private String	mData = null;


   public ArlMsgVideoAvsCmd(String vFromId, ByteBuffer vMsgBuffer) {
      super(vFromId, vMsgBuffer);
      try {
         mData = getString();
      }
      catch(Exception e) {
         isBuilded = false;
      }
   }
}
