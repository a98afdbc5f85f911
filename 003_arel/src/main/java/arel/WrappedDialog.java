/*
 * A ComponentOwner built from a title and a modality flag that keeps its ContactTablePanel;
 * setVisible only delegates to the superclass.
 */
package arel;

class WrappedDialog extends ComponentOwner
{
	final ContactTablePanel owner;
	
	WrappedDialog(ContactTablePanel owner, String title, boolean is_modal)
	{
		super(title, is_modal);
		this.owner = owner;
	}

	@Override
	public void setVisible(boolean b)
	{
		super.setVisible(b);
	}
}
