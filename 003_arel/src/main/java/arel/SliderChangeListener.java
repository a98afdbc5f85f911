/*
 * Applies the slider's value to its config only while the user is still dragging. The final event,
 * where adjusting is false, is ignored.
 */
package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener implements ChangeListener {
    final AppConfig2 owner;

    SliderChangeListener(AppConfig2 appConfig2) {
        super();
        owner = appConfig2;
    }

    public void stateChanged(ChangeEvent ax) {
        if (!owner.slider.getValueIsAdjusting()) {
            return;
        }
        owner.applySliderValue(owner.slider.getValue());
    }
}
