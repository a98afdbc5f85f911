package arel.registry;

public class DownloadAdapter implements DownloadListener 
{
	public void downloadEnded() {}
	public com.oovoo.registry.FileItem getFileData(){return (com.oovoo.registry.FileItem)null;}
	public void downloadError(Exception ex) {}
	public void downloadProgress(int progress) { }
	public void downloadSize(long maxProgress) {  }
	public void downloadStarted() {}

}
