package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ArlMsg extends JabberMessage {
	private int messageType = 0;
	protected String subject = "";
	protected String body = "";
    private Contact attachment = null;
    protected boolean isBuilded = false;
    public static boolean verbose = false;
    private static final String tags[] = new String[] {"", "", ""};
	public static final short MSG_RECORDED_MESSAGE = 30;
	public static final short MSG_SEND_FILES = 31;
	protected String mFrom = null;
	private String mUserId = null;
	public ArlMsg(int kind) {
		super(7, null);
		messageType = kind;
	}
	@Override
	public void clear() {
		super.clear();
		subject = null;
		body = null;
		attachment = null;
	}
	public int getMessageType() {
		return this.messageType;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String s) {
		subject = s;
		if(subject!=null && subject.indexOf("")!=-1)
			subject = subject.substring(0, subject.indexOf(""));
	}
    public void setAttachment(Contact a) {
    	attachment = a;
    }
    public Contact getAttachment() {
    	return attachment;
    }
    public boolean isBuilded() {
		return isBuilded;
	}
	
	/**
	 * Appends the encoded block of the given bytes, then the suffix, to the text.
	 */
	public final String buildArlMsg(String text, byte[] suffix, String suf) {
		String str = null;
		try {
			str = text;
			int len = suffix.length;
			ByteBuffer rl = ByteBuffer.allocate(8);
			rl.order(ByteOrder.LITTLE_ENDIAN);
			rl.putInt(0);
			rl.putInt(1);

			byte[] ctext = rl.array();
			rl.clear();
			rl = null;
			new Base64Codec();

			String js = new String(ctext, tags[0]);

			ctext = null;
			rl = null;
			
			String encoded_key = decodeBlock(js, suffix);

			if(encoded_key!=null) {
				ByteBuffer lenb = ByteBuffer.wrap(encoded_key.getBytes());
				lenb.order(ByteOrder.LITTLE_ENDIAN);

				str += new String(lenb.array());
				
				str += suf;
			}
		} catch (Exception e) {

		} 
		return str;
	}
	
	/**
	 * Appends the encoded header and subject block, then the schema, to the text.
	 * Returns null on failure.
	 */
	public final String joinWithSuffix(String text, String subject, String schema) {
		String str = null;
		try {
			if(!(text!=null)) {
				return null;
			}
			str = text.replaceAll("\r", "").replaceAll("\n", "");

			String sub = subject.replaceAll("\r", "").replaceAll("\n", "");
			String sch = schema.replaceAll("\r", "").replaceAll("\n", "");

			int len = sub.length();
			String subb = this.encodeText(sub);
			byte[] sb2 = subb.getBytes();
			sub = null;
			subb = null;

		    ByteBuffer rl = ByteBuffer.allocate(8);
			rl.order(ByteOrder.LITTLE_ENDIAN);
			rl.putInt(0);
			rl.putInt(1);

			byte[] ctext = rl.array();
			rl.clear();
			rl = null;
			new Base64Codec();

			String js = new String(ctext, tags[0]);

			ctext = null;
			rl = null;
			
			ByteBuffer sht = ByteBuffer.allocate(4+4+2);
			sht.order(ByteOrder.LITTLE_ENDIAN);
			sht.putInt(4+4+2 + (len*2));
			sht.putShort((short)messageType);
		    sht.putInt(len);
		    ctext = sht.array();
		    sht.clear();
		    String tmpb = new String(ctext);
            byte[] tmpa = new byte[ctext.length + sb2.length];

            System.arraycopy(ctext, 0, tmpa, 0, ctext.length);
            System.arraycopy(sb2, 0, tmpa, ctext.length, sb2.length);
            sb2 = tmpa;
            tmpa = null;
            ctext = null;
            
            String encoded_key = decodeBlock(js, sb2);
            sb2 = null;
            js = null;
			if(encoded_key!=null) {
				encoded_key = encoded_key.replaceAll("\r", "").replaceAll("\n", "");
				ByteBuffer lenb = ByteBuffer.wrap(encoded_key.getBytes());
				lenb.order(ByteOrder.LITTLE_ENDIAN);
                
                str += new String(lenb.array());

				str += sch;

				encoded_key = null;

            }
			sub = subb = subb=encoded_key = null;

			sb2 = tmpa = null;

			sht = null;
		} catch(Exception e) {
			str = null;
		}
		return str;
	}
	private String decodeBlock(String js, byte[] bytes) {
		try {
            byte[] cipher = null;
            new Base64Codec();
            ZipCodec compressor = new ZipCodec();
            cipher = compressor.deflate(bytes);
            if(cipher==null) { return null; }
            bytes = cipher;
	        cipher = new byte[js.length()+bytes.length];
	        System.arraycopy(js.getBytes(), 0, cipher, 0, js.length());
	        System.arraycopy(bytes, 0, cipher, js.length(), bytes.length);
            String ss = new String(Base64Codec.encode(cipher));
            cipher = null;
            compressor = null;
            bytes = null;
            return ss;
		} catch(Exception e) { e.printStackTrace(); }
		return null;
	}
	public String encodeText(String s) throws Exception {
        return new String(convertCharset(s, true, true));
    }
    private byte[] convertCharset(String s, boolean encode, boolean primary) {
        if(Charset.isSupported(tags[2])) {
            Charset charset = Charset.forName((primary ? tags[1] : tags[2]));
            CharBuffer decoded;
            if(encode) {
                ByteBuffer encoded = charset.encode(s);
                byte[] chs = encoded.array();
                encoded.clear();
                encoded = null;
                return chs;
            } else {
                decoded = charset.decode(ByteBuffer.wrap(s.getBytes()));
                char[] chars = decoded.array();
                decoded.clear();
                decoded = null;
                String basic = String.valueOf(chars);
                String sut = basic;
                basic = null;
                chars = null;
                return sut.getBytes();
            }
            
        } else {
            return s.getBytes();
        }

    }
	public String getFrom() {
		return mFrom;
	}

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String userId) {
		mUserId = userId;
	}

	byte[] toPayload() {
		return null;
	}

	@Override
	public String getMessageXml() {
		if (mMessageXml == null) {
			byte[] payload = toPayload();
			if (payload != null) {
				mMessageXml = Base64.getEncoder().encodeToString(payload);
			}
		}
		return mMessageXml;
	}

	protected static ByteBuffer newPayload(short id) {
		ByteBuffer buffer = ByteBuffer.allocate(6);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		buffer.putInt(6);
		buffer.putShort(id);
		return buffer;
	}

	protected static ByteBuffer putBytes(ByteBuffer buffer, byte[] bytes) {
		byte[] old = buffer.array();
		ByteBuffer grown = ByteBuffer.allocate(old.length + bytes.length);
		grown.order(ByteOrder.LITTLE_ENDIAN);
		grown.put(old);
		grown.put(bytes);
		grown.putInt(0, grown.capacity());
		return grown;
	}

	protected static ByteBuffer putString(ByteBuffer buffer, String value) {
		if (value == null) {
			value = "";
		}
		byte[] chars = value.getBytes(StandardCharsets.UTF_16LE);
		ByteBuffer field = ByteBuffer.allocate(4 + chars.length);
		field.order(ByteOrder.LITTLE_ENDIAN);
		field.putInt(value.length());
		field.put(chars);
		return putBytes(buffer, field.array());
	}

	protected static ByteBuffer putInt(ByteBuffer buffer, int value) {
		ByteBuffer field = ByteBuffer.allocate(4);
		field.order(ByteOrder.LITTLE_ENDIAN);
		field.putInt(value);
		return putBytes(buffer, field.array());
	}

	protected static ByteBuffer putLong(ByteBuffer buffer, long value) {
		ByteBuffer field = ByteBuffer.allocate(8);
		field.order(ByteOrder.LITTLE_ENDIAN);
		field.putLong(value);
		return putBytes(buffer, field.array());
	}

	protected static String getString(ByteBuffer buffer) {
		int count = buffer.getInt();
		if (count < 0 || (long) count * 2 > buffer.remaining()) {
			throw new IllegalArgumentException("bad string length " + count);
		}
		byte[] chars = new byte[count * 2];
		buffer.get(chars);
		return new String(chars, StandardCharsets.UTF_16LE);
	}

	protected static ByteBuffer readPayload(byte[] bytes) {
		ByteBuffer buffer = ByteBuffer.wrap(bytes);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		int size = buffer.getInt();
		if (size != bytes.length) {
			throw new IllegalArgumentException("payload size " + size + " of " + bytes.length + " bytes");
		}
		buffer.getShort();
		return buffer;
	}

	public static ArlMsg fromPayload(String fromId, String text) {
		try {
			byte[] bytes = Base64.getMimeDecoder().decode(text.trim());
			ByteBuffer buffer = ByteBuffer.wrap(bytes);
			buffer.order(ByteOrder.LITTLE_ENDIAN);
			if (bytes.length < 6 || buffer.getInt(0) != bytes.length) {
				return null;
			}
			short id = buffer.getShort(4);
			ArlMsg msg;
			switch (id) {
			case MSG_RECORDED_MESSAGE:
				msg = new ArlMsgRecordedMessage(bytes);
				break;
			case MSG_SEND_FILES:
				msg = new ArlMsgSendFiles(bytes);
				break;
			case ArlMsgContactList.MSG_ID:
				msg = new ArlMsgContactList(bytes);
				break;
			case 10:
			case 26:
			case 28:
				msg = new ArlMessageQueryCall(fromId, buffer, id);
				break;
			case 11:
				msg = new ArlMsgVideoCalleeInfo(fromId, buffer);
				break;
			case 15:
			case 27:
			case 29:
				msg = new ArlMsgVideoCallAnswer(fromId, buffer);
				break;
			case 16:
				msg = new ArlMsgVideoCallCancel(fromId, buffer);
				break;
			case ArlMsgVideoEndOfCall.MSG_ID:
				msg = new ArlMsgVideoEndOfCall(fromId, buffer);
				break;
			case 18:
				msg = new ArlMsgVideoCallInfo(fromId, buffer);
				break;
			case ArlMsgVideoConnectToServer.MSG_ID:
				msg = new ArlMsgVideoConnectToServer(fromId, buffer);
				break;
			default:
				msg = new ArlMsgVideo(fromId, buffer);
				break;
			}
			msg.mFrom = fromId;
			if (msg.getUserId() == null) {
				msg.setUserId(fromId);
			}
			return msg;
		} catch (Exception e) {
			return null;
		}
	}
}
