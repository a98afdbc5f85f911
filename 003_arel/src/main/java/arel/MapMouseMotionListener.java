package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MapMouseMotionListener extends MouseMotionAdapter {
    final MapModel mapModel;
    final ContactTablePanel mapView;

    MapMouseMotionListener(ContactTablePanel mapView, MapModel mapModel) {
        this.mapView = mapView;
        this.mapModel = mapModel;
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        ContactTablePanel.forwardHover(this.mapView, event.getPoint());
    }
}
