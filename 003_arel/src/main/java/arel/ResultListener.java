package arel;

/** Told how a request to the web service ended. */
public interface ResultListener {
	void onSuccess(BaseRequest request);

	void onFailure(BaseRequest request, Exception e);
}
