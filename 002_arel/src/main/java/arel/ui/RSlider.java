/*
 * A JSlider that installs a SliderUI built around itself at construction.
 */
package arel.ui;

import javax.swing.JSlider;

public class RSlider extends JSlider {

    public RSlider () 
    {
        super();        
        setUI(new SliderUI(this));
    }
}
