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
    videoadvancedsettingdialog.setSettingParam(MsgVideoPanel._access$300(panel), MsgVideoPanel._access$400(panel));
    videoadvancedsettingdialog.setVisible(true);
    boolean flag = videoadvancedsettingdialog.isSaveSelected();
    if (SettingsPanel.guardFlag == 0 && flag)
    {
        MsgVideoPanel._access$302(panel, videoadvancedsettingdialog.getFramePerSecondValue());
        MsgVideoPanel._access$402(panel, videoadvancedsettingdialog.getResolutionValue());
    }
  }
}
