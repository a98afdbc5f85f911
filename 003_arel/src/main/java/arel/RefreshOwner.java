package arel;

import java.io.File;
import java.util.Hashtable;

import arel.registry.RecordedFileHistoryItem;

/**
 * A recorded call that is played back to be saved (RecordingSession): its data file and folder,
 * its history item, its timeline, sound (ProgressFile) and sync sources, its data tracks, the
 * video sink it shows in, and whether it is paused (suspended) or still live.
 */
class RefreshOwner
{
	private File file = null;
	private String path = null;
	private RecordedFileHistoryItem historyItem = null;
	private VideoSink videoSink = null;
	private Timeline timeline = null;
	private ProgressFile progressFile = null;
	private FileCacheStore syncSource = null;
	private Hashtable<String, ChannelHost> trackWriters = new Hashtable<String, ChannelHost>();
	private boolean suspended = false;
	private boolean live = false;
	private boolean active = false;
	private long keyFrameTime = 0L;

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

	VideoSink getVideoSink()
	{
		return videoSink;
	}

	Timeline getTimeline()
	{
		return timeline;
	}

	ProgressFile getProgressFile()
	{
		return progressFile;
	}

	FileCacheStore getSyncSource()
	{
		return syncSource;
	}

	Hashtable<String, ChannelHost> getTrackWriters()
	{
		return trackWriters;
	}

	boolean isSuspended()
	{
		return suspended;
	}

	boolean isLive()
	{
		return live;
	}

	void setActive(boolean active)
	{
		this.active = active;
	}

	void prepare()
	{
		active = true;
		keyFrameTime = 0L;
	}

	void onKeyFrame(long timestamp)
	{
		keyFrameTime = timestamp;
	}

	void onCancelled()
	{
		active = false;
	}
}
