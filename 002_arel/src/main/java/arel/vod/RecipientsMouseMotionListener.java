package arel.vod;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RecipientsMouseMotionListener extends MouseMotionAdapter {
    final VodInformationPanel mapModel;
    final VodInformationPanel$RecipientsList mapView;

    RecipientsMouseMotionListener(VodInformationPanel$RecipientsList mapView, VodInformationPanel mapModel) {
        this.mapView = mapView;
        this.mapModel = mapModel;
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        VodInformationPanel$RecipientsList.handleMouseMoved(this.mapView, event.getPoint());
    }
}
