package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener10 implements ActionListener
{
  RefreshActionListener10( TableModelOwner tablemodelowner )
  {
    super();
    tablemodelowner10 = tablemodelowner;
  }

  public void actionPerformed( ActionEvent actionevent )
  {
    tablemodelowner10.refresh();
  }

  final TableModelOwner tablemodelowner10;
}
