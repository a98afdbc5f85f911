/*
 * Label-based container that lays out a slider and an optional Bar at fixed pixel positions over a
 * background image. The constructor stores the parts. init then adds them with a null layout,
 * sizes everything from the shared static dimensions and installs ImageLabelUI. The static
 * accessors expose the bar and the background image to package code.
 */
package arel.ui;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.JLabel;

public class MessengerSliderPanel extends JLabel {
	
	private MessengerSlider slider = null;
	private Bar mBar = null;
	/**
	 * Static, so every panel uses the same layout: 190x29 overall, a 116x20 slider and a 10x21
	 * bar.
	 */
	private static Dimension size = new Dimension(190, 29);
	private static Dimension sliderSize = new Dimension(116, 20);
	private static Dimension barSize = new Dimension(10, 21);
	private Image mSliderBackground = null;

	public MessengerSliderPanel(Image background, MessengerSlider slider, Bar bar) {
		
		try {
			mSliderBackground = background;
			this.slider = slider;
			mBar = bar;
			init();
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}

	/** The bar and the background, for the panel's UI (ImageLabelUI). */
	static Bar accessIconComponent(MessengerSliderPanel panel) {
		return panel.mBar;
	}

	static Image accessBackgroundImage(MessengerSliderPanel panel) {
		return panel.mSliderBackground;
	}

	private void init() {
		
		try {
			this.setLayout(null);
			// A null slider is replaced with a default one, so the rest of init can rely on it
			// existing.
			if(slider == null) {
				slider = new MessengerSlider();
			}
			this.add(slider);
			// Turns off the slider's end-cap painting through its UI.
			slider.setTrackPainted(false);
			if(mBar != null) {
				this.add(mBar);
			}
			// Set sizes
			
			this.setSize(size);
			this.setPreferredSize(size);
			// Slider
			
			slider.setSize(sliderSize);
			slider.setPreferredSize(sliderSize);
			// The slider sits at (36, 4) and the bar at (158, 4), so the bar starts 6 pixels after
			// the slider's right edge at 152.
			slider.setBounds(38 - 2, 5 - 1, sliderSize.width, sliderSize.height);
			// Bar
			
			if(mBar != null) {
				mBar.setPreferredSize(barSize);
				mBar.setBounds(160 - 2, 5 - 1, barSize.width, barSize.height);
			}
			// Set custom UI
			
			this.setUI(new ImageLabelUI(this));
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable {
		
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	protected void close() {
		
		try {
			slider = null;
			mBar = null;
			mSliderBackground = null;
		} catch(Exception exp) {
			
		}
	}
}
