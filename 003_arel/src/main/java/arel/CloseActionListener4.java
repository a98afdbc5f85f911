package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener4 implements ActionListener {

  final Selector selector;

  CloseActionListener4(Selector selector)
  {
	  
    this.selector = selector;
  }

  public void actionPerformed(ActionEvent e) {
	  
    Selector.closeSelector(selector);
  }
}
