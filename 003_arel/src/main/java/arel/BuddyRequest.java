/*
 * Builds a request whose five parameters are the method name, service name, friend id, privilege
 * list and response list, and handles the results that come back for it. Result 2 adds another
 * piece of text to responseText. Result 3 parses the whole text as XML. For request type 22 it
 * then reads three byte attributes from the first matching element and pushes a derived status and
 * flag into the owner, but only when the owner is an EnableOwner. A negative result reports a
 * fixed error text. It then clears pendingCall and calls finish.
 */
package arel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 * <br>
 * <b>功能：BuddyRequest</b>
 * <br>
 */
public abstract class BuddyRequest extends BaseRequest {

	private boolean parseFailed = false;
	
	/**
	 * Starts at 21. The no-argument constructor and a friendCode of 1 switch it to 22, the only
	 * type whose reply attributes are applied to the owner.
	 */
	private int requestType = 21;
	
	/**
	 * modeOne, flagValue and modeFlag stay 0 unless the reply element carries the matching
	 * attribute.
	 */
	private byte modeOne = 0;
	
	private byte flagValue = 0;
	
	private byte modeFlag = 0;

	// 错误提示，以及回复中元素的标签名和属性名
	private static final String[] TEXTS = { decode(""), decode(""),
			decode(""), decode(""), decode("") };
	
	/**
	 * 构造函数
	 */
	public BuddyRequest() {
		// Slots 0 and 1 come from the inherited methodName and serviceName, so
		// getRequestParameters always starts with them.
		params = new String[5];
		params[0] = methodName;
		params[1] = serviceName;
		params[2] = "";
		params[3] = "";
		params[4] = "";
		requestType = 22;
	}
	
	/**
	 * 构造函数
	 */
	public BuddyRequest(byte friendCode, String friendId, String privilegeList,
			String responseList) {
		params = new String[5];
		params[0] = methodName;
		params[1] = serviceName;
		params[2] = friendId;
		params[3] = privilegeList;
		params[4] = responseList;
		// Any other friendCode keeps type 21, so the reply is still parsed but the owner is not
		// updated.
		if(friendCode==1)
		{
			requestType = 22;
		}
	}
	
	@Override
	public int getRequestType() {
		return requestType;
	}

	/**
	 * 取得请求参数
	 * 
	 * @return 请求参数，第一个元素是请求方法名，其他为请求参数的值
	 */
	@Override
	public String[] getRequestParameters() {
		return params;
	}

	/**
	 * 处理请求返回结果
	 * 
	 * @param result
	 *            请求返回的结果
	 * @param msg
	 *            请求返回的信息，结果为 2 时追加到回复文本
	 */
	@Override
	public void onWebSoapRequestResult(int result, String msg) {
		
		// A negative result ends the request at once, with no attempt to parse the text collected
		// so far.
		if (result < 0) {
			failed = true;
			reportError(new Exception(TEXTS[0]));
			pendingCall = null;
			finish();
			return;
		}

		if (result == 2){

			// Partial pieces are joined in the order they arrive, so result 3 sees the complete
			// document.
			responseText = responseText + msg;
			
		} else if (result == 3) {
			
			failed = false;
			try {
				Document doc = loadXml(responseText);
				
				if (doc != null) {
					
					// failed takes the value that parseResult returns, and parseFailed is set to
					// its inverse.
					failed = parseResult(doc);
					parseFailed = !failed;
					
					if(!failed)
					{
						if(requestType==22)
						{
							// item(0) takes only the first element with this tag name.
							Element pucPartyElement = (Element) doc
										.getElementsByTagName(TEXTS[3])
										.item(0);

								if (pucPartyElement
										.hasAttribute(TEXTS[4])) {
									// The attribute text is trimmed and then parsed as a byte. A
									// non-numeric or out-of-range value throws, and the catch
									// below reports it.
									modeOne = Byte
											.parseByte(pucPartyElement
													.getAttribute(TEXTS[4]).trim());
								}
								if (pucPartyElement.hasAttribute(TEXTS[1])) {
									flagValue = Byte
											.parseByte(pucPartyElement
													.getAttribute(TEXTS[1]).trim());
								}
								if (pucPartyElement
										.hasAttribute(TEXTS[2])) {
									modeFlag = Byte
											.parseByte(pucPartyElement
													.getAttribute(TEXTS[2]).trim());
								}

								if (getOwner() != null
										&& getOwner() instanceof EnableOwner) {

									EnableOwner d = (EnableOwner) getOwner();

									// Status mapping: (0,0) gives 2, (1,1) gives 0 and (1,0) gives
									// 1. Any other pair, such as (0,1), leaves the owner's status
									// as it was.
									if (modeOne == 0 && modeFlag == 0)
									{
										d.setStatus((byte) 2);
									}
									if (modeOne == 1 && modeFlag == 1)
										{
										d.setStatus((byte) 0);
									}
									if (modeOne == 1 && modeFlag == 0)
										{
										d.setStatus((byte) 1);
									}

									d.refreshStatus();
									// Only a value of exactly 1 sets the flag. A value of 0 or 2
									// clears it.
									d.setFlag(flagValue == 1);

									d.refreshStatus();
									d.updateView();
									d.repaintView();

								}
								}
					}
				}
			} catch (Exception e) {
				failed = true;
				reportError(e);
				return;
			}
			// Success passes this request itself to reportResult, so listeners can read its
			// fields.
			if(!failed)
			{
				reportResult(this);
			}
			else
			{
				reportError(new Exception(getErrorText()));
			}
			
			pendingCall = null;
			finish();

		}
	}
	
	public boolean getParseFailed() {	
		return parseFailed;
	}

	// 按位置循环异或还原字符串
	private static String decode(String text) {
		// Each character is XORed with one of five keys picked by its position modulo 5, and the
		// five keys repeat. Applying the routine twice with the same keys gives back the input.
		// The result is interned.
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 118;
				break;
			case 1:
				key = 93;
				break;
			case 2:
				key = 121;
				break;
			case 3:
				key = 100;
				break;
			default:
				key = 32;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
