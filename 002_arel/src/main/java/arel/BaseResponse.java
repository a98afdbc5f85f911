package arel;

/** A setting sent as a message of its own kind ({@link BaseResult} with no payload). */
public class BaseResponse extends BaseResult {

	public BaseResponse(byte type) {
		super(type, null);
	}

	public BaseResponse() {
		this((byte)0);
	}
}
