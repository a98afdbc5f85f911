/*
 * Pushes slider changes from an AudioPanel to the shared audio controller.
 */
package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class JvcChangeForwarder implements ChangeListener
{
	final AudioPanel owner;

	JvcChangeForwarder(AudioPanel panel)
	{
		this.owner = panel;
	}

	public void stateChanged(ChangeEvent event)
	{
		try
		{
			// With no item selected, the change is ignored; otherwise the panel is marked changed
			// and the controller gets the item's label and the slider's current value.
			if (AudioPanel.getSelectedItem(this.owner) != null)
			{
				AudioPanel.setChanged(this.owner, true);
				AudioPanel.getController().update(false, AudioPanel.getSelectedItem(this.owner).label, AudioPanel.getSlider(this.owner).getValue());
			}
		}
		catch (Exception e)
		{
			;
		}
	}
}
