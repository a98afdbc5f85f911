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
        VideoAdvancedSettingDialog._access$200(dialog);
    }

    public void mouseExited(MouseEvent e)
    {
        VideoAdvancedSettingDialog._access$300(dialog);
    }

    public void mouseClicked(MouseEvent e)
    {
        VideoAdvancedSettingDialog._access$400(dialog);
        incrementClicks();
    }

    final VideoAdvancedSettingDialog dialog;
}
