/*
 * File chooser tied to a MainWindow that renames the selected file's suffix when the file filter
 * changes and lets the window prepare before a selection is approved. setFileFilter installs the
 * filter first, then takes the selected file's base name and, when the filter description matches
 * one of two table entries ignoring case, selects a new file with the paired suffix. Descriptions
 * and suffixes come from a string table built once in a static initializer. The selection is read
 * and set through owner.fileChooser, not through this object directly.
 */
package arel;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

class FilteredFileChooser extends JFileChooser {
  final MainWindow owner;
  
  FilteredFileChooser(MainWindow window) {
    owner = window;
  }

  public void setFileFilter(FileFilter f) {
   
    // The filter is applied before the rename, so it takes effect even if the rename below throws,
    // and such exceptions are swallowed.
    super.setFileFilter(f);
    
    try {
      if (f != null && f.getDescription() != null) {
        String name = null;
        File file;
        if ((file = owner.fileChooser.getSelectedFile()) != null) {
          name = file.getName();
          int dot = name.lastIndexOf("");
          if (dot>0 && dot<name.length()) {
            name = name.substring(0, dot);
          }
        }
        // A missing or blank name skips renaming, so a chooser with no selected file only changes
        // its filter.
        if (name!=null && name.trim().length()>0) {
          // A description equal to entry 0 gets suffix entry 1, and one equal to entry 3 gets
          // suffix entry 2; both checks run, so if one description matched both, the second would
          // win.
          if (f.getDescription().compareToIgnoreCase(stringTable[0]) == 0) {
            owner.fileChooser.setSelectedFile(new File(name+stringTable[1]));
          }
          if (f.getDescription().compareToIgnoreCase(stringTable[3]) == 0) {
            owner.fileChooser.setSelectedFile(new File(name+stringTable[2]));
          }
        }
      }
    }
    catch (Exception e) {
    }

  }

  public void approveSelection() {
    try {
      // prepareSelection runs before approval; if it throws, the trace is printed and
      // super.approveSelection is never reached, so the selection is not approved.
      owner.prepareSelection();
      super.approveSelection();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Entries 0 and 3 are compared with filter descriptions and entries 1 and 2 are appended as
   * suffixes; all four are set once in the static block below.
   */
  private static final String[] stringTable;
  // Decodes the string table; each entry is processed at least once.
  static {
     String[] temp = new String[4];
    char[] buf0 = "".toCharArray();
    for(int i0 = 0, n0 = buf0.length; i0 == 0 || i0 < n0; i0++) {
      // Each character is XORed with a key that cycles through five values by index modulo 5, and
      // the same key cycle is used for all four entries.
      buf0[i0] ^= 
        (
            (i0 % 5 == 0) ? 71 : 
            (i0 % 5 == 1) ? 5 : 
            (i0 % 5 == 2) ? 42 : 
            (i0 % 5 == 3) ? 112 : 
            16
        );
    }
    // Interning makes equal entries share one String instance.
    temp[0] = new String(buf0).intern();
    char[] buf1 = "".toCharArray();
    for(int i1 = 0, n1 = buf1.length; i1 == 0 || i1 < n1; i1++) {
      buf1[i1] ^= 
        (
            (i1 % 5 == 0) ? 71 : 
            (i1 % 5 == 1) ? 5 : 
            (i1 % 5 == 2) ? 42 : 
            (i1 % 5 == 3) ? 112 : 
            16
        );
    }
    temp[1] = new String(buf1).intern();
    char[] buf2 = "".toCharArray();
    for(int i2 = 0, n2 = buf2.length; i2 == 0 || i2 < n2; i2++) {
      buf2[i2] ^= 
        (
            (i2 % 5 == 0) ? 71 : 
            (i2 % 5 == 1) ? 5 : 
            (i2 % 5 == 2) ? 42 : 
            (i2 % 5 == 3) ? 112 : 
            16
        );
    }
    temp[2] = new String(buf2).intern();
    char[] buf3 = "".toCharArray();
    for(int i3 = 0, n3 = buf3.length; i3 == 0 || i3 < n3; i3++) {
      buf3[i3] ^= 
        (
            (i3 % 5 == 0) ? 71 : 
            (i3 % 5 == 1) ? 5 : 
            (i3 % 5 == 2) ? 42 : 
            (i3 % 5 == 3) ? 112 : 
            16
        );
    }
    temp[3] = new String(buf3).intern();
    stringTable = temp;
  }

}
