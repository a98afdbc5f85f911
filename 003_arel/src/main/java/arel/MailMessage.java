package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class MailMessage extends NamedRecord2 {
	private int messageType = 0;
	protected String subject = "";
	protected String body = "";
    private Contact attachment = null;
    protected boolean finished = false;
    public static boolean verbose = false;
    private static final String tags[] = new String[] {"", "", ""};
	public MailMessage(int kind) {
		super(7, null);
		messageType = kind;
	}
	@Override
	public void clearName() {
		super.clearName();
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
    public boolean isFinished() {
		return finished;
	}
	
	/**
	 * Appends the encoded block of the given bytes, then the suffix, to the text.
	 */
	public final String joinWithSuffix(String text, byte[] suffix, String suf) {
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
            ByteCompressor compressor = new ByteCompressor();
            cipher = compressor.compress(bytes);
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
}
