/*
 * Holds a TabbedDialog owner for a ChangeListener whose stateChanged takes no action on any event.
 */
package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener2 implements ChangeListener
{
	final TabbedDialog owner;

	 SliderChangeListener2(TabbedDialog owner)
	{
    		this.owner = owner;
  	}

  	public void stateChanged(ChangeEvent e)
	{
	}
}
