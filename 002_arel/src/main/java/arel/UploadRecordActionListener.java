/*
 * Routes the upload button's action to the upload-record window's static click handler, passing
 * the window it was built with. The event itself is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UploadRecordActionListener implements ActionListener
{
    final UploadRecordFileWindow window;

    UploadRecordActionListener(UploadRecordFileWindow uploadrecordfilewindow)
    {
        window = uploadrecordfilewindow;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
    	UploadRecordFileWindow.onUploadClicked(window);
    }
}
