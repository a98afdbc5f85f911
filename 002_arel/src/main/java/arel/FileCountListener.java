package arel;

/** The list of the recorded calls window: told how many files each view holds. */
public interface FileCountListener
{
	public void fireNumRecordedFilesChanged(int numRecordedFiles);

	public void fireNumInProcessFilesChanged(int numInProcessFiles);

	public void fireNumUploadingProcessFileChanged(int numUploadingFiles);

	public void fireNumUploadedFileChanged(int numUploadedFiles);

	public void applyLanguage();

	public String getApplicationKey();
}
