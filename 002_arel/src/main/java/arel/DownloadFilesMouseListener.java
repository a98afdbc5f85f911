package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DownloadFilesMouseListener
  extends MouseAdapter
{
  final MFDownloadFiles owner;
  
  DownloadFilesMouseListener(MFDownloadFiles MFDF)
  {
    owner = MFDF;
  }
  
  @Override
  public void mouseEntered(MouseEvent e)
  {
    MFDownloadFiles._access$300(owner);
  }
  
  @Override
  public void mouseExited(MouseEvent evt) {
    MFDownloadFiles._access$400(owner);
  }
}
