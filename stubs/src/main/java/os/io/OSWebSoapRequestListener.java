package os.io;

/**
 * Stand-in for the native web-service socket's request (see OSWebSocket): the request tells
 * its kind and parameters, and is told the reply: status 2 with each piece of the reply's
 * text, status 3 when the reply is complete, a status below 0 when it failed.
 */
public interface OSWebSoapRequestListener {
	int getRequestType();

	String[] getRequestParameters();

	void onWebSoapRequestResult(int status, String text);
}
