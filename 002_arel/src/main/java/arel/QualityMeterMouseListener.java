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
        VideoCallWindow$QualityMeterArea._access$8302(qualityMeterArea, true);
        if (!flow && VideoCallWindow$QualityMeterArea._access$8500(qualityMeterArea) != null
                && VideoCallWindow$QualityMeterArea._access$8500(qualityMeterArea).isVisible())
            return;
        VideoCallWindow$QualityMeterArea._access$8400(qualityMeterArea);
    }
}
