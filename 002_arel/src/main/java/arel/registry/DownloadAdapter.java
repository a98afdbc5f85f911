/*
 * Gives every DownloadListener callback an empty body, so a subclass overrides only the ones it
 * needs. getFileData returns null unless it is overridden.
 */
package arel.registry;

public class DownloadAdapter implements DownloadListener 
{
	public void downloadEnded() {}
	public arel.registry.FileItem getFileData(){return (arel.registry.FileItem)null;}
	public void downloadError(Exception ex) {}
	public void downloadProgress(int progress) { }
	public void downloadSize(long maxProgress) {  }
	public void downloadStarted() {}

}
