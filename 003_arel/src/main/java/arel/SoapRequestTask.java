package arel;

/** A call to the web service of no arguments; the reply says whether it went well. */
public abstract class SoapRequestTask extends BaseRequest {

	public SoapRequestTask() {
		params = call(new String[0]);
	}
}
