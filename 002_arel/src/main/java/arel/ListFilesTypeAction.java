/*
 * Action that switches the files list to content type 1 through setTypeContentFiles whenever the
 * bound control fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListFilesTypeAction implements ActionListener
  {
    final MRFList list;
    
    ListFilesTypeAction(MRFList filesList)
    {
      list = filesList;
    }
    
    public void actionPerformed(ActionEvent e) {
      list.setTypeContentFiles((short)1);
    }
  }
