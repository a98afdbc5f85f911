package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that switches its ActionHost from the primary to the secondary button. It clears
 * the primary button's selection and sets mode 4 before selecting the secondary button and
 * reporting it through selectButton.
 */
class ModeSelectionListener implements ActionListener
{

    ModeSelectionListener(ActionHost actionhost)
    {
        owner = actionhost;
    }

    @Override
	public void actionPerformed(ActionEvent actionevent)
    {
        ActionHost.getPrimaryButton(owner).setSelected(false);
        ActionHost.setMode(owner, (short)4);
        ActionHost.getSecondaryButton(owner).setSelected(true);
        ActionHost.selectButton(owner, ActionHost.getSecondaryButton(owner));
    }

    final ActionHost owner;
}
