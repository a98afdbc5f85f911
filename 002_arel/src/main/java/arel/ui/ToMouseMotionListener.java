/*
 * Mouse-motion listener that forwards every mouse move to ThumbSliderUI's static thumb-hover
 * dispatcher along with its slider UI; drags are not handled.
 */
package arel.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ToMouseMotionListener extends MouseMotionAdapter {

    final ThumbSliderUI sliderUI;

    @Override
    public void mouseMoved(MouseEvent mouseevent) {
        ThumbSliderUI.dispatchThumbHover(sliderUI, mouseevent);
    }

    ToMouseMotionListener(ThumbSliderUI thumbsliderui) {
        sliderUI = thumbsliderui;
    }

}
