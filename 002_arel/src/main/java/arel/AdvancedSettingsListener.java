/*
 * Opens the advanced video settings dialog for a video panel, prefilled with the panel's current
 * frame rate and resolution, and writes the new values back to the panel only when the user saves.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedSettingsListener implements ActionListener{

  final MsgVideoPanel panel;

  AdvancedSettingsListener(MsgVideoPanel msgvideopanel)
  {
    panel = msgvideopanel;
    
    
  
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    VideoAdvancedSettingDialog videoadvancedsettingdialog = new VideoAdvancedSettingDialog();
    videoadvancedsettingdialog.setSettingParam(MsgVideoPanel.getFrameRate(panel), MsgVideoPanel.getResolution(panel));
    videoadvancedsettingdialog.setVisible(true);
    // Read once setVisible returns; if the dialog closed without saving, the panel keeps its
    // earlier values.
    boolean flag = videoadvancedsettingdialog.isSaveSelected();
    if (SettingsPanel.guardFlag == 0 && flag)
    {
        MsgVideoPanel.setFrameRate(panel, videoadvancedsettingdialog.getFramePerSecondValue());
        MsgVideoPanel.setResolution(panel, videoadvancedsettingdialog.getResolutionValue());
    }
  }
}
