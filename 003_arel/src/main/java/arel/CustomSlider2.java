/*
 * A JSlider drawn by a SliderUi bound to this slider, which is installed in the constructor.
 */
package arel;

import javax.swing.JSlider;

public class CustomSlider2 extends JSlider {
	public CustomSlider2() {
		setUI(new SliderUi(this));
	}
}
