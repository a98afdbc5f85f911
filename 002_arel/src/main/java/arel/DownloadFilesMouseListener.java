/*
 * Hover listener that tells its MFDownloadFiles owner when the mouse enters or leaves, through
 * onMouseEntered and onMouseExited; event details are not passed on.
 */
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
    MFDownloadFiles.onMouseEntered(owner);
  }
  
  @Override
  public void mouseExited(MouseEvent evt) {
    MFDownloadFiles.onMouseExited(owner);
  }
}
