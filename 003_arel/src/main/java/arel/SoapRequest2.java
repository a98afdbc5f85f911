package arel;

import arel.registry.FileItem;

import java.io.FileOutputStream;

/**
 * Downloads a file from the web service (the call named by its address, action and endpoint):
 * a reply that is the file is written to the local path of the file item among its arguments,
 * told through {@link #onChildComplete}, {@link #onBytesRead} and {@link #onFinished}; a reply
 * in XML is the service's answer instead, which ends in the result or the error.
 */
public abstract class SoapRequest2 extends BaseRequest {

	private Object args = null;
	private int contentLength = 0;
	private boolean fileReply = false;
	private FileOutputStream out = null;

	public SoapRequest2(String serviceUrl, String soapAction, String endpoint) {
		this.serviceUrl = serviceUrl;
		this.soapAction = soapAction;
		params = new String[] { serviceUrl, soapAction, endpoint };
	}

	public void onChildComplete(SoapRequest2 request) {
	}

	public void onBytesRead(int bytes) {
	}

	public void onFinished() {
	}

	public void setArgs(Object args) {
		this.args = args;
	}

	public Object getArgs() {
		return args;
	}

	public int getContentLength() {
		return contentLength;
	}

	public void prepare() {
		super.prepare();
		contentLength = 0;
		fileReply = false;
	}

	public void onWebSoapRequestResult(int status, String text) {
		if (status == 2 && contentLength == 0 && !text.trim().startsWith("<"))
			fileReply = true;
		if (!fileReply) {
			super.onWebSoapRequestResult(status, text);
			return;
		}
		try {
			if (status == 2) {
				byte[] piece = text.getBytes("UTF-8");
				if (out == null) {
					out = new FileOutputStream(localPath());
					onChildComplete(this);
				}
				out.write(piece);
				contentLength += piece.length;
				onBytesRead(contentLength);
				return;
			}
			if (out != null)
				out.close();
			out = null;
			completed = status == 3;
			finish();
			if (completed)
				onFinished();
			else
				onError(new NetworkException());
		} catch (Exception e) {
			failed = true;
			onError(e);
		}
	}

	private String localPath() {
		Object first = args instanceof Object[] && ((Object[])args).length > 0 ? ((Object[])args)[0] : null;
		return first instanceof FileItem ? ((FileItem)first).mLocalPath : params[params.length - 1];
	}
}
