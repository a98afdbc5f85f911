package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeSelectionListener implements ActionListener
{

    ModeSelectionListener(ActionHandler actionhost)
    {
        owner = actionhost;
    }

    @Override
	public void actionPerformed(ActionEvent actionevent)
    {
        ActionHandler.getPrimaryButton(owner).setSelected(false);
        ActionHandler.setMode(owner, (short)4);
        ActionHandler.getSecondaryButton(owner).setSelected(true);
        ActionHandler.selectButton(owner, ActionHandler.getSecondaryButton(owner));
    }

    final ActionHandler owner;
}
