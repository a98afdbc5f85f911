/*
 * Closes the advanced video settings dialog on every action event it receives, by calling
 * VideoAdvancedSettingDialog.onCloseClick for the held dialog.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoAdvancedSettingActionListener implements ActionListener {

    // Instance Variables
    final VideoAdvancedSettingDialog dialog;


    // Constructor
    VideoAdvancedSettingActionListener(VideoAdvancedSettingDialog dialog) {
        this.dialog = dialog;
    }


    // Overriden ActionListener Methods
    @Override
    public void actionPerformed(ActionEvent e) {
        VideoAdvancedSettingDialog.onCloseClick(dialog);
    }

}
