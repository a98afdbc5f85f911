/*
 * Mouse listener for a MsgSettingsList. Clicks do nothing, leaving the list resets its rollover
 * view, and entering passes the event to onResultListMoved so the rollover follows the pointer
 * position.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SettingsListMouseListener extends MouseAdapter 
{

	SettingsListMouseListener(MsgSettingsList msgsettingslist)
	{
		this.msgSettingsList=msgsettingslist;
    }

	@Override
	public void mouseClicked(MouseEvent mouseevent)
	{
	}

	@Override
	public void mouseExited(MouseEvent mouseevent)
	{
		MsgSettingsList.resetRolloverView(msgSettingsList);
	}

	@Override
	public void mouseEntered(MouseEvent mouseevent)
	{
		MsgSettingsList.onResultListMoved(msgSettingsList, mouseevent);
	}

	final MsgSettingsList msgSettingsList;
}
