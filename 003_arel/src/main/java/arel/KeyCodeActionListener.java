/*
 * On any action, sends the fixed code 105 through CommandComponent.sendCommand for the owning
 * component; the event contents are ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeyCodeActionListener implements ActionListener
{
	final CommandComponent owner;
	
	KeyCodeActionListener(CommandComponent owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		CommandComponent.sendCommand(this.owner, 105);
	}
}
