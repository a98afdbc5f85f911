/*
 * Video call cancel message of type 16, with no body beyond the 6-byte header in either direction.
 */
package arel;

import java.nio.ByteBuffer;

public class ArlMsgVideoCallCancel extends ArlMsgVideo {

   public ArlMsgVideoCallCancel() {
      super(16);
   }


   public ArlMsgVideoCallCancel(String vFromId, ByteBuffer vMsgBuffer) {
      super(vFromId, vMsgBuffer);
   }
}
