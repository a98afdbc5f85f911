/*
 * Wraps a reply packet that holds an int code followed by a string body. The byte-array
 * constructor reads both from the buffer and then tries to split the body into protocol, title and
 * message. The code-and-body constructor writes them into a new packet, passing the short value
 * 203 to PacketBuffer. A read or write failure sets the inherited valid flag to false instead of
 * throwing. The static traceEnabled flag, read at the start of parsing, decides whether the parsed
 * protocol is kept or reset to 3.
 */
package arel;

/**
 * 
 * <br>
 * <b>功能：回复包体解析</b>
 * <br>
 */
public class ParsedReply extends PacketBuffer {

	/**
	 * Filled from the packet or from the constructor arguments. The read and write methods handle
	 * both fields in the same order.
	 */
	private int code = 0;
	private String body = "";

	// 默认值为 3
	private byte protocol = 3;

	// 标题
	private String title = "";
	// 提示信息
	private String message = "";

	private boolean loaded = false;

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean getLoaded() {
		return loaded;
	}

	private String tag = null;

	/**
	 * Static, so one value is shared by every instance and read by each later parse.
	 */
	public static boolean traceEnabled;
	
	private static final String keyword = decode("");

	/**
	 * 构造函数
	 * 
	 * @param buf 请求处理返回结果
	 */
	public ParsedReply(byte buf[]) {
		super(buf);
		parseResponse();
	}

	/**
	 * 构造函数
	 * 
	 * @param code 结果Code
	 * @param body 结果体
	 */
	public ParsedReply(int code, String body) {
		super((short) 203);
		// When Config.state is non-zero, traceEnabled ends up as the opposite of its value on
		// entry. This changes how every later parse behaves.
		boolean flag = traceEnabled;
		this.code = code;
		this.body = body;
		setupFromFields();
		if (Config.state != 0) {
			traceEnabled = !flag;
		}
	}

	/**
	 * 解析处理返回结果
	 */
	protected void parseResponse() {
		boolean flag = traceEnabled;
		try {
			// The int must be read before the string to match the order used in setupFromFields.
			code = readInt();
			body = readString();
			if (body != null && body.indexOf("") != -1) {
				// The body is lowercased first, so the keyword match ignores case. When it
				// matches, the message is the text between the markers.
				if (body.toLowerCase().indexOf(keyword) != -1) {
					message = body.substring(body.indexOf("") + 1, body
							.indexOf(""));
					protocol = 3;
					if (!flag) {
						return;
					}
				}
				// Field 1 holds the protocol byte, field 2 the title and field 3 the message.
				// Field 0 is not used.
				String bodyArr[] = body.split("");
				if (bodyArr != null && bodyArr.length > 0) {
					protocol = Byte.parseByte(bodyArr[1].trim());
					title = bodyArr[2];
					message = bodyArr[3];
				}
				if (!flag) {
					return;
				}
			}
			// Reached when the body has no marker, or when traceEnabled was true on entry. In both
			// cases the protocol is forced back to 3.
			protocol = 3;
		} catch (Exception ex) {
			// Fields assigned before the failure, such as code, keep their values even though the
			// packet is marked invalid.
			valid = false;
		}
	}

	/**
	 * 取得提示信息
	 * 
	 * @return 提示信息
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * 将字段写入包体
	 */
	protected void setupFromFields() {
		try {
			writeInt(code);
			writeString(body);
		} catch (Exception ex) {
			valid = false;
		}
	}

	/**
	 * 取得协议
	 * 
	 * @return 协议
	 */
	public byte getProtocol() {
		return protocol;
	}

	/**
	 * 取得Code
	 * 
	 * @return Code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * 取得返回结果
	 * 
	 * @return 返回结果
	 */
	public String getBody() {
		return body;
	}

	// 按位置循环异或还原字符串
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 103;
				break;
			case 1:
				key = 34;
				break;
			case 2:
				key = 20;
				break;
			case 3:
				key = 102;
				break;
			default:
				key = 110;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
