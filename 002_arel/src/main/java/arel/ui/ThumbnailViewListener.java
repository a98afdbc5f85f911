package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThumbnailViewListener implements ActionListener {

    final SeeUMainFrame frame;

    ThumbnailViewListener(SeeUMainFrame frame0) {
        this.frame = frame0;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // This deselects whatever the frame holds now, before the call below hands it another
        // value.
        SeeUMainFrame._access$5700(frame).setSelected(false);

        SeeUMainFrame._access$5800(frame).setThumbnailView();

        SeeUMainFrame._access$5702(frame, SeeUMainFrame._access$6000(frame));
    }
}
