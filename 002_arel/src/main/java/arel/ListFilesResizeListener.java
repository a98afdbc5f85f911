/*
 * Re-fits the file list's columns each time its component is resized, by calling
 * ListFiles.adjustColumns.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ListFilesResizeListener extends ComponentAdapter
  {
    final ListFiles files;
    
    ListFilesResizeListener(ListFiles listFiles)
    {
      files = listFiles;
    }
    
    @Override
    public void componentResized(ComponentEvent e) {
      files.adjustColumns();
    }
  }
