package arel;

import java.awt.event.MouseEvent;

class VideoSettingMouseListener extends ClickCounterAdapter
{

    VideoSettingMouseListener(VideoAdvancedSettingDialog this$0)
    {
        super();
        dialog = this$0;
    }

    public void mouseEntered(MouseEvent e)
    {
        VideoAdvancedSettingDialog.setHandCursor(dialog);
    }

    public void mouseExited(MouseEvent e)
    {
        VideoAdvancedSettingDialog.setDefaultCursor(dialog);
    }

    public void mouseClicked(MouseEvent e)
    {
        VideoAdvancedSettingDialog.onHelpClicked(dialog);
        incrementClicks();
    }

    final VideoAdvancedSettingDialog dialog;
}
