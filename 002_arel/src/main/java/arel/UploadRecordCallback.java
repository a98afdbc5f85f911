/*
 * Supplies a file name for an upload window and reacts to the upload's result.
 */
package arel;

class UploadRecordCallback implements NamedValue2 {
    private String fileName = null;
    final UploadRecordFileWindow window;

    public UploadRecordCallback(UploadRecordFileWindow window, String fileName) {
        this.window = window;
        this.fileName = fileName;
    }

    @Override
    public String getValue() {
        return this.fileName;
    }

    @Override
    public void setValue(String value) {
        // Passes the new name to the window without updating fileName, so getValue keeps returning
        // the name given to the constructor.
        UploadRecordFileWindow.setFileName(this.window, value);
    }

    @Override
    public void onResult(Object result) {
        Object value = result;
        // Null results are ignored and exception results report the upload as failed. Any other
        // result does nothing.
        if (!UploadRecordFileWindow.branchFlag) {
            if (value == null) {
                return;
            }
            value = result;
        }
        if (value instanceof Exception) {
            UploadRecordFileWindow.onUploadFailed(this.window);
        }
    }
}
