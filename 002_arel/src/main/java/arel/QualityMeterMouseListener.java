/*
 * Tracks mouse motion over the video call window's quality meter area, marking the area as hovered
 * on every move.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class QualityMeterMouseListener extends MouseMotionAdapter {

    final VideoCallWindow$QualityMeterArea qualityMeterArea;

    final VideoCallWindow videoCallWindow;

    QualityMeterMouseListener(VideoCallWindow$QualityMeterArea area,
            VideoCallWindow window) {
        super();
        qualityMeterArea = area;
        videoCallWindow = window;
    }

    @Override
    public void mouseMoved(MouseEvent mouseEvent) {
        boolean flow = VideoCallWindow.flowFlag;
        VideoCallWindow$QualityMeterArea.setMouseOver(qualityMeterArea, true);
        // With flowFlag false, an already visible hint makes the move return early, so onMouseOver
        // runs only while no hint is showing.
        if (!flow && VideoCallWindow$QualityMeterArea.getHint(qualityMeterArea) != null
                && VideoCallWindow$QualityMeterArea.getHint(qualityMeterArea).isVisible())
            return;
        VideoCallWindow$QualityMeterArea.onMouseOver(qualityMeterArea);
    }
}
