/*
 * Handles microphone volume slider changes for a video call window. If the microphone is muted and
 * the current call is not active, it toggles the mute state. In either case the event then goes to
 * the controller's volume handler.
 */
package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MicrophoneVolumeListener2 implements ChangeListener{

    final VideoCallWindow window;
    final VideoCallWindow$VideoCallController controller;

    MicrophoneVolumeListener2(VideoCallWindow$VideoCallController videocallcontroller, VideoCallWindow videocallwindow)    {
        controller = videocallcontroller;
        window = videocallwindow;
        
    }

    public void stateChanged(ChangeEvent changeevent)
    {
        boolean flag = VideoCallWindow.guardFlag;
        try
        {
            if (!flag){
                // The mute state is read through the controller's own window reference, not
                // through this listener's window field.
                if (VideoCallWindow.getMicrophoneMuted(controller.window))
                {
                    VideoCallController.sync();
                    if (flag)
                        return;
                    if (!VideoCallController.getCurrent().isActive())
                    {
                        VideoCallWindow$VideoCallController.toggleMicrophoneMuted(controller);
                    }
                }
            }
            controller.onMicrophoneVolumeChange(changeevent);
        }
        catch (Exception exception)
        {
            // An exception thrown before the handler call is reached skips that call; it is only
            // printed.
            exception.printStackTrace();
        }
    }
}
