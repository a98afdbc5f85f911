package quasabex;

import java.awt.Dimension;

import javax.swing.JProgressBar;

//****************************************************************************************
//
//		RProgressBar extends JProgressBar to alternate UI for a component.
//
//****************************************************************************************
public class RProgressBar extends JProgressBar 
{
	//****************************************************************************************
	//
	//		RProgressBar conctructor. 
	// @param size - defines initial size of object;
	//
	//****************************************************************************************
	public RProgressBar(Dimension size) {
		// Sizes are set before setUI because installDefaults captures the painting size from them
		// only once.
		setSize(size);
		setPreferredSize(size);
		MessengerProgressBarUI progrBarUI = new MessengerProgressBarUI();
		// This bar always paints stripes, whatever its value.
		progrBarUI.setIndeterminate(true);
		setUI(progrBarUI);
	}
}
