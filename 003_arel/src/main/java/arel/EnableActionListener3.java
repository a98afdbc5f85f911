package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableActionListener3 implements ActionListener {

  final EnableOwner enableOwner;

  EnableActionListener3(EnableOwner enableowner)
  {
	  
    super();
    enableOwner = enableowner;
  }

  public void actionPerformed(ActionEvent e) {
	  
    EnableOwner.setEnableRequested(enableOwner, true);
  }
}
