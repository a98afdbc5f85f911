/*
 * Action that sets the calls list's content type to 0 through setTypeContentCalls each time the
 * control fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListTypeContentAction implements ActionListener
  {
    final MVCList list;
    
    ListTypeContentAction(MVCList mvcList)
    {
      list = mvcList;
    }
    
    public void actionPerformed(ActionEvent e) {
      list.setTypeContentCalls((short)0);
    }
  }
