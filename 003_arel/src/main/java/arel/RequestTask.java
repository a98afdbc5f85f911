/*
 * HTTP task that casts its callback to ResultListener, passing the response to onSuccess, or
 * itself and the error to onFailure; exceptions from either call are ignored.
 */
package arel;

class RequestTask extends HttpTask {
	RequestTask(String url, String uploadPath, byte method) {
		super(url, uploadPath, method);
	}
	@Override
	public void onComplete(BaseRequest response) {
		
		try {
			((ResultListener) getCallback()).onSuccess(response);
		} catch(Exception x) { }
		
	}
	@Override
	public void onError(Exception x) {
		
		try {
			((ResultListener) getCallback()).onFailure(this, x);
		} catch(Exception xx) { }
		
	}
}
