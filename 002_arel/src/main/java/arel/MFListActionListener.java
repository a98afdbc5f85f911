/*
 * Opens the settings for its MFList through the static MFList.openSettings whenever the action
 * fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MFListActionListener implements ActionListener{

	final MFList list;
	
	MFListActionListener(MFList mflist){
		list = mflist;
	}

	@Override
	public void actionPerformed(ActionEvent actioneven5t)
	{
		MFList.openSettings(list);
	}
}
