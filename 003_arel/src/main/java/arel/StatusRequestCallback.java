package arel;

class StatusRequestCallback extends StringRequest {
    final SeeUApplication application;

    StatusRequestCallback(SeeUApplication application, String value) {
        super(value);
        this.application = application;
    }

    @Override
    public void onError(Exception exception) {
        try {
            SeeUApplication.getStatusPanel(this.application).setMessageVisible(true);
            SeeUApplication.getStatusPanel(this.application).showMessage(exception.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onComplete(BaseRequest request) {
        int flag = NamedThread.controlFlag;

        try {
            boolean rejected = ((StringRequest) request).isRejected();
            if (!request.hasError() && rejected) {
                SeeUApplication.getStatusPanel(this.application).setMessageVisible(true);
                SeeUApplication.getStatusPanel(this.application)
                        .showDetailMessage(((ListItem) request.getResult()).title, ((StringRequest) request).getRejectReason());
                if (flag == 0) {
                    return;
                }
            }

            if (request.hasError()) {
                SeeUApplication.getStatusPanel(this.application).setMessageVisible(true);
                SeeUApplication.getStatusPanel(this.application).showMessage(request.getErrorMessage());
                if (flag == 0) {
                    return;
                }
            }

            if (!request.hasError() && !rejected) {
                SeeUApplication.handleResult(this.application, (ListItem) request.getResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
