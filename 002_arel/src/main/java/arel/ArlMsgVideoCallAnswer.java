/*
 * Carries a one-byte answer to a video call, built by three outgoing constructors and parsed by
 * one incoming constructor. When the shared sByteWriteCount is zero, type 27 appends two strings
 * and then the answer byte, while every other type appends only the answer byte. When the count is
 * nonzero, a fixed byte of 1 is appended instead.
 */
package arel;

import java.nio.ByteBuffer;

public class  ArlMsgVideoCallAnswer extends ArlMsgVideo {

   private byte	mAnswer = 0;
	 

   public ArlMsgVideoCallAnswer(int aMsgType, byte vAnswer)
   {
      super(aMsgType);
		int _mvWr = ArlMsgVideo.sByteWriteCount;

      try {
         byte _bAnswer = 1;
				if(_mvWr == 0) {
					isBuilded = true;
					switch(aMsgType) {
						case 27 :
							putString("");
							putString("");
							putByte(vAnswer);
							return;
						case 29 :
							putByte(vAnswer);
							return;
						default :
							break;
					}
					_bAnswer = vAnswer;
         }
				putByte(_bAnswer);
      }
      catch(Exception e) {
         isBuilded = false;
      }
   }

   
   /**
    * Works like the two-argument form, but type 27 carries the callback number and subject, with a
    * null sent as an empty string.
    */
   public ArlMsgVideoCallAnswer(int aMsgType, byte vAnswer, String vCallbackNo, String vSubject) {
      super(aMsgType);
		int _mvWr = ArlMsgVideo.sByteWriteCount;

      try {
         byte _bAnswer = 1;
				if(_mvWr == 0) {
					isBuilded = true;
					switch(aMsgType) {
						case 27 :
							putString(vCallbackNo != null ? vCallbackNo : "");
							putString(vSubject != null ? vSubject : "");
							putByte(vAnswer);
							return;
						case 29 :
							putByte(vAnswer);
							return;
						default :
							break;
					}
					_bAnswer = vAnswer;
         }
				putByte(_bAnswer);
      }
      catch(Exception e) {
         isBuilded = false;
      }
   }


   /**
    * Reads the single answer byte; on underflow getAnswer returns -1.
    */
   public ArlMsgVideoCallAnswer(String vFromId, ByteBuffer vMsgBuffer) {
      super(vFromId, vMsgBuffer);

      try {
         mAnswer = getByte();
      }
      catch(Exception e) {
         isBuilded = false;
      }
   }


   /**
    * Builds a type-15 message holding only the answer byte.
    */
   public ArlMsgVideoCallAnswer(byte vAnswer) {
      super(15);

      try {
         isBuilded = true;
         putByte(vAnswer);
      }
      catch(Exception e) {
         isBuilded = false;
      }
   }

   
   public byte getAnswer() {
      return mAnswer;
   }
	 
}
