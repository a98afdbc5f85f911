package arel;

/**
 * An {@link ActionRequest} whose completion result is not acted upon and
 * whose errors are printed.
 */
class CompletionRequest extends ActionRequest {

    /**
     * Reference to the object that created this request.
     */
    final VCardRequest2 callback;

    /**
     * Initializes the Completion Request with all necessary parameters.
     *
     * @param client The object that created this request.
     * @param requestType The type code of the request.
     * @param chatId The chat ID.
     * @param userId The user ID.
     * @param sessionId The session identifier.
     * @param password The password.
     * @param extraInfo An additional parameter.
     * @param callId An additional identifier.
     */
    CompletionRequest(VCardRequest2 client,
                      byte requestType,
                      String chatId,
                      String userId,
                      String sessionId,
                      String password,
                      String extraInfo,
                      String callId) {
        super(requestType, chatId, userId, sessionId, password, extraInfo, callId);
        this.callback = client;
    }

    /**
     * Called when the request has completed.
     *
     * @param request The completed request object.
     */
    @Override
    public void requestComplite(Response request) {
        // The result is queried but not acted upon
        ((ActionRequest) request).isSuccess();
    }

    /**
     * Called if an exception occurs during the request lifecycle.
     *
     * @param e The exception that caused the error.
     */
    @Override
    public void onRequestError(Exception e) {
        e.printStackTrace();
    }
}
