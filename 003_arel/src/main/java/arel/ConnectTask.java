/*
 * Handles the outcome of a login request started for a given user in SeeUApplication. On error,
 * the host, treated as a FieldHost, shows a fixed failure message. On a result that reports
 * success, the host's fields are cleared, the application is told the user connected and refreshes
 * its state, and queued tasks are flushed. A failed result shows the request's own message on the
 * host instead.
 */
package arel;

class ConnectTask extends LoginRequest
{
    final /* synthetic */ SeeUApplication app;
    final /* synthetic */ String username;
    /**
     * Text shown by onError, built once when the class loads.
     */
    private static final String failureMessage;
    
    static {
        final char[] chars = ""
                .toCharArray();
        final int length = chars.length;
        int i = 0;
        // XOR-decodes the literal with a five-value repeating key
        do {
            final int key;
            switch (i % 5) {
                case 0: {
                    key = 125;
                    break;
                }
                case 1: {
                    key = 32;
                    break;
                }
                case 2: {
                    key = 41;
                    break;
                }
                case 3: {
                    key = 63;
                    break;
                }
                default: {
                    key = 55;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
            ++i;
        } while (i < length);
        failureMessage = new String(chars).intern();
    }
    
    ConnectTask(final SeeUApplication app, final String s, final String username) {
        super(s);
        this.app = app;
        this.username = username;
    }
    
    @Override
    public void onError(final Exception ex) {
        ((FieldHost)this.getHost()).showError(ConnectTask.failureMessage);
    }
    
    @Override
    public void onResult(final BaseRequest baseRequest) {
        try {
            // The result is cast to LoginRequest, so a result of another type throws and the catch
            // ignores it.
            if (((LoginRequest)baseRequest).isOk()) {
                ((FieldHost)this.getHost()).clear();
                SeeUApplication.onConnected(this.app, this.username);
                SeeUApplication.refreshState(this.app);
                TaskManager.flush();
                // With NamedThread.flag nonzero, a successful result also goes on to show its
                // message through showError.
                if (NamedThread.flag == 0) {
                    return;
                }
            }
            ((FieldHost)this.getHost()).showError(baseRequest.getMessage());
        }
        catch (Exception ex) {}
    }
}
