/*
 * Callbacks that report a download's size, progress, start, error and end, and supply its file
 * data.
 */
package arel.registry;

public interface DownloadListener 
{
	void downloadSize(long maxProgress);
	void downloadProgress(int progress);
	void downloadStarted();
	void downloadError(Exception exc);
	void downloadEnded();
	arel.registry.FileItem getFileData();
}
