/*
 * Mouse listener for the video advanced settings dialog's help control that shows a hand cursor
 * while hovered, restores the default cursor on exit and opens help on click.
 */
package arel;

import java.awt.event.MouseEvent;

class VideoSettingMouseListener extends ClickCounterAdapter
{

    VideoSettingMouseListener(VideoAdvancedSettingDialog dialog)
    {
        super();
        this.dialog = dialog;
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
        // The click is counted through the inherited ClickCounterAdapter after the help handler
        // returns.
        incrementClicks();
    }

    final VideoAdvancedSettingDialog dialog;
}
