package arel;

/**
 * Hears of the downloads of a group of received files: each file's state
 * ({@link DownloadRow}) and the end of the group.
 */
public interface DownloadFilesObserver
{
	/** A file's download started, went on, ended or failed. */
	void fireUpdateState(DownloadRow file);

	/** All files of the group are downloaded. */
	void downloadComplete();

	/** The group's download was cancelled. */
	void downloadCancelled();
}
