package arel;

import arel.registry.RecordedFileHistoryItem;

import java.util.ArrayList;

/**
 * What is known of a recorded call's movie: the texts its metadata record holds (read back by
 * QuickTimeWriter.readMovieInfo) and, to resume a recording, its history item, work folder,
 * participants and times.
 */
public class MovieInfo
{
	public boolean valid = true;
	public ArrayList<String> keywords = null;
	public long startValue = 0;
	public long endValue = 0;
	public String name = null;
	public String author = null;
	public String artist = null;
	public String description = null;
	public String copyright = null;
	public String genre = null;
	public String comment = null;
	public String album = null;
	public boolean flagged = false;

	public String recordName = null;
	public RecordedFileHistoryItem historyItem = null;
	public ArrayList names = null;
	public long endMs = 0;
	public long elapsedMs = 0;
	public String workDirectory = null;
	public String tag = null;

	public MovieInfo()
	{
	}
}
