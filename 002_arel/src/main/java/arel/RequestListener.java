package arel;

/** Told how a request to the web service ended. */
public interface RequestListener {
	void requestComplite(Response response);

	void onRequestError(Response request, Exception e);
}
