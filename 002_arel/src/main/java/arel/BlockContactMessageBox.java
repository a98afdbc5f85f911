package arel;

/**
 * The message box that asks whether to block a contact; its yes button confirms (BlockContactActionListener),
 * its buttons' focus and mouse listeners select them (BlockContactFocusHandler, BlockDialogFocusListener,
 * BlockContactMessageMouseAdapter). Only the members those callers use.
 */
class BlockContactMessageBox extends MessageBox
{
	BlockContactMessageBox(String title, String header)
	{
		super(title, header);
	}

	/** The yes button was pressed: the box closes with that answer, as MessageBox's own yes button does. */
	static void confirmBlock(BlockContactMessageBox box)
	{
		box.value = 4;
		box.onCloseClick();
	}
}
