package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DownloadFilesCancelListener implements ActionListener
{
  DownloadFilesCancelListener( MFDownloadFiles tablemodelowner )
  {
    super();
    tablemodelowner10 = tablemodelowner;
  }

  public void actionPerformed( ActionEvent actionevent )
  {
    tablemodelowner10.onCloseClick();
  }

  final MFDownloadFiles tablemodelowner10;
}
