/*
 * Toggles playback of the video call window's scene on each action, reading mScene when the event
 * arrives. With the branch flag unset, a null scene makes the click do nothing.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoCallActionListener implements ActionListener
{
    final VideoCallWindow window;

    VideoCallActionListener(VideoCallWindow videocallwindow)
    {
        window = videocallwindow;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        VCMovieScene vcmoviescene = window.mScene;
        if((VideoCallWindow.sBranchFlag) || (vcmoviescene != null))
        {
        	vcmoviescene = window.mScene;
            vcmoviescene.togglePlay();
        }
    }
}
