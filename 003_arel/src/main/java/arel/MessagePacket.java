/*
 * Builds and parses the text wire form of session packets of four types: type 1 carries a
 * ConnectionStatus, type 2 a boolean flag, type 3 a small number and type 4 only the header. The
 * private encoding constructors read the current session id from Session, advance the session
 * sequence and leave the encoded bytes in data for getData. The byte-array constructor splits
 * received text and fills type, sessionId, index and the payload field that matches the type.
 * Package callers reach the private constructors through overloads that take an unused
 * NullSentinel.
 */
package arel;

// Packets are serialized as colon-separated fields: the type, the session id and index in hex, then the type-specific values.
public class MessagePacket {
   private byte type;
   private int sessionId;
   private int index;
   private boolean valid;
   private ConnectionStatus payload;
   private byte flag;
   private int count;
   private byte[] data;
   final Session owner;

   /**
    * Every encoding constructor resets all fields first and assigns data last, so an exception
    * inside the try leaves data null and getData returns null.
    */
   private MessagePacket(Session owner1, ConnectionStatus payload1) {
      owner = owner1;
      type = -1;
      sessionId = -1;
      index = -1;
      valid = false;
      payload = null;
      flag = 0;
      count = 0;
      data = null;

      try {
         StringBuilder buffer = new StringBuilder();
         type = 1;
         String strData = buffer.append(1).append(":").toString();
         sessionId = Session.getSessionId();
         strData += formatHex(sessionId) + ":";
         Session.nextSequence();
         // The status id is written twice: once as the index field and again as the fourth field,
         // which the parser reads back into payload.id.
         index = payload1.id;
         strData += formatHex(index) + ":";
         strData += formatHex(index) + ":";
         payload = payload1;
         // The twelve remaining values are appended in decimal, with version last as field 15.
         strData += payload.state + ":";
         strData += payload.mode + ":";
         strData += payload.level + ":";
         strData += payload.quality + ":";
         strData += payload.strength + ":";
         strData += payload.retries + ":";
         strData += payload.errors + ":";
         strData += payload.priority + ":";
         strData += payload.options + ":";
         strData += payload.channel + ":";
         strData += payload.reserved + ":";
         strData += payload.version;
         data = strData.getBytes();
      } catch (Exception exception) {
      }

   }

   private MessagePacket(Session owner2, int index2, int value) {
      owner = owner2;
      type = -1;
      sessionId = -1;
      index = -1;
      valid = false;
      payload = null;
      flag = 0;
      count = 0;
      data = null;

      try {
         StringBuilder buffer = new StringBuilder();
         type = 3;
         String strData = buffer.append(3).append(":").toString();
         sessionId = Session.getSessionId();
         strData += formatHex(sessionId) + ":";
         Session.nextSequence();
         index = index2;
         strData += formatHex(index) + ":";
         // The value is cut to a byte before it is appended, so 300 is written as 44.
         strData += (byte)value;
         data = strData.getBytes();
      } catch (Exception exception) {
      }

   }

   private MessagePacket(Session owner2, int index2, boolean flag, boolean reserved) {
      owner = owner2;
      type = -1;
      this.sessionId = -1;
      index = -1;
      valid = false;
      payload = null;
      this.flag = 0;
      count = 0;
      data = null;

      try {
         StringBuilder buffer = new StringBuilder();
         type = 2;
         String strData = buffer.append(2).append(":").toString();
         this.sessionId = Session.getSessionId();
         strData += formatHex(this.sessionId) + ":";
         Session.nextSequence();
         index = index2;
         strData += formatHex(index) + ":";
         // The boolean becomes the digit 1 or 0, and the reserved argument is not used.
         strData += flag ? (byte)1 : (byte)0;
         data = strData.getBytes();
      } catch (Exception exception) {
         exception.printStackTrace();
      }

   }

   private MessagePacket(Session owner3, int index2) {
      owner = owner3;
      type = -1;
      sessionId = -1;
      index = -1;
      valid = false;
      payload = null;
      flag = 0;
      count = 0;
      data = null;

      try {
         StringBuilder buffer = new StringBuilder();
         type = 4;
         String strData = buffer.append(4).append(":").toString();
         sessionId = Session.getSessionId();
         strData += formatHex(sessionId) + ":";
         Session.nextSequence();
         index = index2;
         strData += formatHex(index) + ":";
         // The trailing colon adds no extra field when the packet is parsed, because split drops
         // trailing empty strings.
         data = strData.getBytes();
      } catch (Exception exception) {
         exception.printStackTrace();
      }

   }

   /**
    * Pads only up to two characters: 10 gives "0a", 255 gives "ff" and 4096 stays "1000"; a
    * negative value becomes its eight-digit two's-complement form.
    */
   private String formatHex(int value) throws Exception {
      String hex = Integer.toHexString(value);
      if (hex.length() == 1) {
         hex = "0" + hex;
      }

      return hex;
   }

   private MessagePacket(Session owner4, byte[] data) {
      owner = owner4;
      type = -1;
      sessionId = -1;
      index = -1;
      valid = false;
      payload = null;
      flag = 0;
      count = 0;
      this.data = null;

      try {
         // Decodes with the platform default charset, as getBytes encodes, and surrounding
         // whitespace is trimmed before splitting.
         String strData = new String(data);
         String[] strTok = strData.trim().split(":");
         if (strTok != null && strTok.length > 0) {
            type = Byte.parseByte(strTok[0]);
            sessionId = Integer.parseInt(strTok[1], 16);
            index = Integer.parseInt(strTok[2], 16);
            // Fields 0 to 2 are read for every type; a type with no case here is still marked
            // valid with only those fields.
            switch(type) {
            case 1:
               payload = new ConnectionStatus(owner4);
               payload.id = Integer.parseInt(strTok[3], 16);
               payload.state = Byte.parseByte(strTok[4]);
               payload.mode = Byte.parseByte(strTok[5]);
               payload.level = Byte.parseByte(strTok[6]);
               payload.quality = Byte.parseByte(strTok[7]);
               payload.strength = Byte.parseByte(strTok[8]);
               payload.retries = Byte.parseByte(strTok[9]);
               payload.errors = Byte.parseByte(strTok[10]);
               payload.priority = Byte.parseByte(strTok[11]);
               // options is the only status value that is parsed as hex.
               payload.options = (byte)Integer.parseInt(strTok[12], 16);
               payload.channel = Byte.parseByte(strTok[13]);

               // Field 14 is skipped, and a missing or bad field 15 leaves version as the new
               // ConnectionStatus had it, without making the packet invalid.
               try {
                  payload.version = Byte.parseByte(strTok[15]);
               } catch (Exception exception) {
               }
               break;
            case 2:
               flag = (byte)Integer.parseInt(strTok[3], 16);
               break;
            case 3:
               count = Integer.parseInt(strTok[3], 16);
            }

            valid = true;
         }
      } catch (Exception exception) {
         exception.printStackTrace();
         valid = false;
      }

   }

   public ConnectionStatus getPayload() {
      return payload;
   }

   public byte getType() {
      return type;
   }

   public boolean isFlagSet() {
      // Only a type 2 packet sets flag, and it is 1 only when that field parses as 1.
      return flag == 1;
   }

   public int getCount() {
      return count;
   }

   MessagePacket(Session session, int index, boolean flag, boolean reserved, NullSentinel sentinel) {
      this(session, index, flag, reserved);
   }

   /**
    * Packets parsed from bytes never set this field, so it is null for them.
    */
   static byte[] getData(MessagePacket messagePacket) {
      return messagePacket.data;
   }

   MessagePacket(Session session, ConnectionStatus status, NullSentinel sentinel) {
      this(session, status);
   }

   MessagePacket(Session session, int index, NullSentinel sentinel) {
      this(session, index);
   }

   MessagePacket(Session session, int index, int value, NullSentinel sentinel) {
      this(session, index, value);
   }

   MessagePacket(Session session, byte[] bytes, NullSentinel sentinel) {
      this(session, bytes);
   }
}
