package arel;

import java.io.File;

import arel.registry.RecordedFileHistoryItem;

/**
 * A recorded call that is played back to be saved: its data file and folder and its history item.
 */
class RefreshOwner
{
	private File file = null;
	private String path = null;
	private RecordedFileHistoryItem historyItem = null;
	private boolean active = false;

	RefreshOwner()
	{
	}

	File getFile()
	{
		return file;
	}

	String getPath()
	{
		return path;
	}

	RecordedFileHistoryItem getHistoryItem()
	{
		return historyItem;
	}

	void setActive(boolean active)
	{
		this.active = active;
	}

	void prepare()
	{
		active = true;
	}
}
