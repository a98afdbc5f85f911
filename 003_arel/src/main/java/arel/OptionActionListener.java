/*
 * On any action, sets the target ToggleModel's mode to 1; the MainWindow owner is kept but not
 * read here.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionActionListener implements ActionListener
{
	final ToggleModel target;
	final MainWindow owner;
	
	OptionActionListener(MainWindow mainwindow, ToggleModel togglemodel)
	{
		owner = mainwindow;
		target = togglemodel;
	}
	
	public void actionPerformed(ActionEvent actionevent)
	{
		target.setMode((short)1);
	}
}
