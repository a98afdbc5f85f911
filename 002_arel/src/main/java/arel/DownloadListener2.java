package arel;

/**
 * Hears how the download of a group of received files ended ({@link MFDownloadFilesModel}).
 */
public interface DownloadListener2
{
	/** @param completed the download ended (true) or was cancelled or failed */
	void fireDownloadedFiles(boolean completed);

	/** The files are no longer on the server. */
	void fireErrorDueToRemovedFiles();
}
