package arel.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** ThumbSliderUI: the thumb lights up while the mouse is over it. */
class ThumbSliderMotionListener extends MouseMotionAdapter {
    final ThumbSliderUI ui;

    ThumbSliderMotionListener(ThumbSliderUI ui) {
        this.ui = ui;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        ThumbSliderUI.dispatchThumbHover(ui, e);
    }
}
