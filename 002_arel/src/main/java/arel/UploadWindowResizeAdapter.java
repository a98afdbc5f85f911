/*
 * Re-lays out the upload record file window through its static resize helper on every component
 * resize; other component events are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class UploadWindowResizeAdapter extends ComponentAdapter{

  final UploadRecordFileWindow window;

  UploadWindowResizeAdapter(UploadRecordFileWindow uploadrecordfilewindow)
  {
    window = uploadrecordfilewindow;
    
    
  }

  public void componentResized(ComponentEvent componentevent)
  {
    UploadRecordFileWindow.resize(window);
    
  }
}
