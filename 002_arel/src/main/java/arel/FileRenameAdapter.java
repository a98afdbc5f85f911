/*
 * Calls MRFRenameFile.updateView on the held MRFRenameFile each time the watched component is
 * shown.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FileRenameAdapter extends ComponentAdapter {
    
  final MRFRenameFile file;

  FileRenameAdapter(final MRFRenameFile file) {
    
    super();
    this.file = file;
  }

  @Override
  public void componentShown(final ComponentEvent event) {
    MRFRenameFile.updateView(file);
  }
}
