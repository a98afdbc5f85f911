package arel;

import java.io.File;
import java.util.Hashtable;

import arel.registry.RecordedFileHistoryItem;

/**
 * A recorded call that a RecordingSession turns into a movie: its files (the recording, its sound
 * track, its frame updates, its events and the pictures of each member), where the movie goes
 * (getVideoSink, getPath) and its history item; and what it hears back from the session.
 */
public interface RefreshOwner {
	RecordedFileHistoryItem getHistoryItem();

	String getPath();

	File getFile();

	Timeline getTimeline();

	VideoSink getVideoSink();

	ProgressFile getProgressFile();

	FileCacheStore getSyncSource();

	Hashtable<String, ChannelHost> getTrackWriters();

	/** The call is still being recorded. */
	boolean isLive();

	/** An earlier processing of the call was broken off. */
	boolean isSuspended();

	void prepare();

	void setActive(boolean active);

	void onKeyFrame(long timestamp);

	void onCancelled();
}
