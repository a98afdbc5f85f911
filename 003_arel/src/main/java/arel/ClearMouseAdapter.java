package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClearMouseAdapter extends MouseAdapter
{
	final PromptTextField owner;
	
	ClearMouseAdapter(PromptTextField owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		// Clearing needs the pane enabled and the owner unlocked; both the visible and the pending
		// text are reset.
		if(PromptTextField.getTextPane(owner).isEnabled() && !PromptTextField.isLocked(owner))
		{
			PromptTextField.getTextPane(owner).setText("");
			PromptTextField.getTextPane(owner).setPendingText(null, null);
		}
	}
}
