/*
 * On each change of the progress bar's model, turns the value into a percentage of the model's
 * range. If that differs from the UI's stored animation offset, it stores the new value and
 * repaints the bar.
 */
package arel.ui;

import javax.swing.BoundedRangeModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderChangeListener implements ChangeListener {
	final GradientProgressBarUI scrollHost;
    public SliderChangeListener(GradientProgressBarUI scrollHost){
        this.scrollHost = scrollHost;
    }
    
    /** 
     * Слушатель изменения состояния
     */
	public void stateChanged(ChangeEvent arg0) {
		try {
			BoundedRangeModel sliderModel = GradientProgressBarUI.progressBarOf(scrollHost).getModel();
			int range = sliderModel.getMaximum() - sliderModel.getMinimum();
			int offset = GradientProgressBarUI.animationOffsetOf(scrollHost);
			int position;
			// An empty or inverted range gives 0 instead of dividing by zero.
			if (range > 0) {
				// The 100L forces long arithmetic, so large values do not overflow int. For
				// example, value 30 with minimum 0 and maximum 60 gives 50.
				position = (int) (100L * sliderModel.getValue() / range);
			} else {
				position = 0;
			}
			// The repaint is skipped when the percentage has not changed.
			if (position != offset) {
				GradientProgressBarUI.updateAnimationOffset(scrollHost, position);
				GradientProgressBarUI.progressBarOf(scrollHost).repaint();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
