package arel;

/**
 * Hears that a download window of received files closed ({@link MFDownloadFiles}).
 */
public interface MFDownloadCompletedListener
{
	/**
	 * @param info the row of the files
	 * @param success the download ended
	 * @param keepInList not all files came: the row stays in the history
	 */
	void fireDownloadCompleted(MFInfo info, boolean success, boolean keepInList);
}
