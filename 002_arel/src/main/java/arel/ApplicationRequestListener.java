/*
 * Handles the outcome of an account check query, reporting errors on the application's account
 * panel or passing a good result on. On a request error the create button is enabled again and
 * error state 3 is shown with the exception message. On completion with flowFlag zero, a found
 * result shows an ID error with its tokens, and a failed request shows error state 2 with the
 * response's error text. Otherwise onAccountChecked receives the result.
 */
package arel;

class ApplicationRequestListener extends XmlQueryRequest {

    final SeeUApplication seeUApplication;

    ApplicationRequestListener(SeeUApplication application, String s) {
        super(s);
        seeUApplication = application;
    }

    @Override
    public void onRequestError(Exception exception) {
        try {
            SeeUApplication.getAccountPanel(seeUApplication).setCreateButtonEnable(true);
            SeeUApplication.getAccountPanel(seeUApplication).setUnexpectedErrorState(3, exception.getMessage());
        } catch (Exception nested) {
            nested.printStackTrace();
        }
    }

    @Override
    public void requestComplite(Response response) {
        int i = SeeUApplication.flowFlag;
        try {
            // The response is cast to XmlQueryRequest, so a response of another type throws
            // ClassCastException, which the catch below prints.
            boolean found = ((XmlQueryRequest) response).isFound();
            boolean failed = response.isFailed();
            if (i == 0) {
                if (!failed) {
                    failed = found;
                    if (failed) {
                        SeeUApplication.getAccountPanel(seeUApplication).setCreateButtonEnable(true);
                        SeeUApplication.getAccountPanel(seeUApplication).showErrorIDUserMessage(((ErrorMessage) response.getResult()).errorCode, ((XmlQueryRequest) response).getTokens());
                        return;
                    }
                    failed = response.isFailed();
                } else {
                    failed = response.isFailed();
                }
            }
            if (i == 0) {
                if (failed) {
                    SeeUApplication.getAccountPanel(seeUApplication).setCreateButtonEnable(true);
                    SeeUApplication.getAccountPanel(seeUApplication).setUnexpectedErrorState(2, response.getErrorText());
                    return;
                }
                failed = response.isFailed();
            }
            if (i == 0) {
                if (failed)
                    return;
                failed = found;
            }
            // With flowFlag zero, this point is reached only for a request that neither failed nor
            // found a match; with any other flowFlag the request's own failed flag decides.
            if (!failed)
                SeeUApplication.onAccountChecked(seeUApplication, (ErrorMessage) response.getResult());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
