/*
 * Lists files to download as rows of a one-column table and drives their download. The constructor
 * wraps each FileItem in a DownloadRow that reports back to this model. startDownload passes the
 * rows not yet downloaded to Registry.download, keeps the returned group manager for pause and
 * cancel, and registers itself as observer. The observer callbacks refresh the table and pass the
 * outcome to the DownloadListener2. setMFDownloadListener must be called before networkError or
 * errorDueToRemovedFiles run, because those two call the listener without a null check.
 */
package arel;

import arel.registry.Registry;

import arel.registry.FileItem;

import java.io.File;
import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

/**
 * in this model save list of files that will download, 
 * download files
 * recive notification about downloading process
 * 
 **/
public class MFDownloadFilesModel extends DefaultTableModel implements DownloadFilesObserver{

	/**
	 * files that will download
	 */
	private ArrayList                        downloadingFilesData = null;

	/**
	 * listener for notification about downloading process
	 */
	private DownloadListener2                mfDownloadListener   = null;
	/**
	 * Set by downloadComplete; once true, a later downloadCancelled returns without notifying the
	 * listener.
	 */
	private boolean                          isDownloadCompleted  = false;
	private boolean                          isDownloadCancelled  = false;
	private DownloadFileRequest              downloadFileRequest  = null;
	private ArrayList                        mFilesToDownload     = null;
	private DownloadGroupManager             mDownloadGroupManager 	  = null;
	/**
	 * Guard so errorDueToRemovedFiles reports only once, however many times it is called.
	 */
	boolean isErrorDueToRemovedFiles = false;

	/**
	 * A non-FileItem element throws ClassCastException, which is caught, so the model keeps only
	 * the rows built before it.
	 */
	public MFDownloadFilesModel(ArrayList data){
		try{	
			downloadingFilesData = new ArrayList();
			if(data != null){
				for(int i = 0; i < data.size(); i++){
					DownloadRow entry = new DownloadRow((FileItem)data.get(i));
					entry.setListener(this);
					downloadingFilesData.add(entry);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * set listener for notification about result of downloading process 
	 * @param listener
	 */
	public void setMFDownloadListener(DownloadListener2 listener){
		this.mfDownloadListener = listener;
	}

	/**
	 * Fails every row from fromIndex onward and deletes its partial local file; the listener gets
	 * false. With 5 rows and fromIndex 3, rows 3 and 4 fail; with fromIndex 5, nothing fails and
	 * the listener gets true.
	 */
	public void networkError(int fromIndex){
		try{
			if(downloadingFilesData != null && downloadingFilesData.size() > fromIndex){
				for(int i = fromIndex; i < downloadingFilesData.size(); i++){
					DownloadRow en = (DownloadRow)downloadingFilesData.get(i);					
					en.downloadError(new ConnectFailedException());
					en.fileItem.isDownloaded = false;
					if(en.fileItem.mLocalPath != null){
						File f = new File(en.fileItem.mLocalPath);
						if(f.exists()){
							f.delete();
						}
						f = null;
					}
				}
				mfDownloadListener.fireDownloadedFiles(false);
			}else{
				mfDownloadListener.fireDownloadedFiles(true);
			}
			fireTableDataChanged();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Unlike networkError, this marks all rows failed but leaves their local files in place.
	 */
	public void errorDueToRemovedFiles(){
		try{
			if( isErrorDueToRemovedFiles )
				return;

			isErrorDueToRemovedFiles = true;

			if(downloadingFilesData != null){
				for(int i = 0; i < downloadingFilesData.size(); i++){
					DownloadRow en = (DownloadRow)downloadingFilesData.get(i);					
					en.downloadError(new ConnectFailedException());
					en.fileItem.isDownloaded = false;
				}
			}

			fireTableDataChanged();
			mfDownloadListener.fireErrorDueToRemovedFiles();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * pause downloading of all files
	 */
	public void pauseDownload(boolean b) {
		// Before startDownload there is no group manager, so only the flag is set and b is not
		// passed on.
		try{
			isDownloadCancelled = true;
			if (mDownloadGroupManager == null){
				return;
			}
			mDownloadGroupManager.pause(b);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * stop downloading of all files
	 */
	public void cancelDownload(){
		try{
			isDownloadCancelled = true;
			if (mDownloadGroupManager != null ){
				mDownloadGroupManager.cancel();
			}

			if(downloadingFilesData              == null){
				return;
			}

			if(downloadingFilesData.size() == 0){
				return;
			}

			// The trailing slash is added so that appending a file name gives a full path inside
			// the storage folder.
			String pathToDownload =  Registry.getRegistry().getUserReceivedFilesStorage();
			if(pathToDownload.endsWith("/") == false){
				pathToDownload += "/"; 
			}
			for(int i = 0; i < downloadingFilesData.size(); i++){
				DownloadRow en = (DownloadRow)downloadingFilesData.get(i);
				// Finished files are kept; active rows are left to the group manager; only
				// inactive unfinished rows have their file deleted.
				if(en.isDownloaded() == true){
					continue;
				}
				if(en.isActive() == true)
				{
					//do nothing
				}else if(en.fileItem == null)
				{

				}else{
					String fullFilePath = pathToDownload + en.fileItem.mFileName;
					File f = new File(fullFilePath);
					if(f.exists()){
						f.delete();	
					}
					f = null;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * start downloading all files
	 */
	public void startDownload(){
		try{
			if(downloadingFilesData == null || downloadingFilesData.size() == 0){
				return;
			}

			/*
			 * create list of files that will download
			 */
			for(int i = 0; i < downloadingFilesData.size(); i++){
				// Only rows not yet downloaded are queued, so a restart skips files already
				// finished.
				DownloadRow en = (DownloadRow)downloadingFilesData.get(i);

				if(en.isDownloaded() == true){
					continue;
				}

				if(mFilesToDownload == null){
					mFilesToDownload = new ArrayList();
				}
				mFilesToDownload.add(en);
			}

			/*
			 * start downloading proces, and get manager of proces
			 */
			if(mFilesToDownload == null){
				return;
			}

			downloadFileRequest = null;
			// The request supplies the group manager used later by pauseDownload and
			// cancelDownload.
			downloadFileRequest = Registry.getRegistry().download(mFilesToDownload);
			mDownloadGroupManager = downloadFileRequest.getGroupManager();
			//add self as observer to downloading process
			downloadFileRequest.addObserver(this);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * fired, when download start, complete, or error
	 */
	public void fireUpdateState(DownloadRow file){
		// The whole table is redrawn whichever row changed.
		try{
			fireTableDataChanged();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * fired, when all files are downloaded
	 */
	public void downloadComplete() {
		try{
			isDownloadCompleted = true;
			if (mfDownloadListener != null){
				//notify about complete download process
				mfDownloadListener.fireDownloadedFiles(isDownloadCompleted);
			}
			fireTableDataChanged(); 
		}catch(Exception e){

		}

	}

	/**
	 * fired, when download process was cancelled
	 */
	public void downloadCancelled() {
		try{
			// A cancel that arrives after completion is ignored, so the listener never gets false
			// after true.
			if(isDownloadCompleted == true){
				return;
			}
			isDownloadCompleted = false;
			if (mfDownloadListener != null){
				//notify about error (in this case - about cancelled downloading process)
				mfDownloadListener.fireDownloadedFiles(isDownloadCompleted);
			}
			fireTableDataChanged(); 
		}catch(Exception e){

		}

	}

	@Override
	public int getColumnCount() {
		// The single column shows the whole DownloadRow; getValueAt ignores the column index.
		return 1;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public Object getValueAt(int row, int column) {
		return getElementAt(row);
	}

	@Override
	public void setValueAt(Object aValue, 
			int rowIndex, 
			int columnIndex) {
		// Only an existing index is replaced; an index past the end or a null value is ignored.
		setElementAt(aValue, rowIndex);
	}

	@Override
	public int getRowCount() {
		if(downloadingFilesData == null){
			return 0;
		}else{
			return downloadingFilesData.size();
		}
	}

	/**
	 * An index out of range gives null instead of throwing.
	 */
	public Object getElementAt(int index) {
		try
		{
			if(downloadingFilesData == null){
				return null;
			}
			if(index >= downloadingFilesData.size()){
				return null;
			}
			if(index < 0){
				return null;
			}	
			return downloadingFilesData.get(index);
		}catch(Exception e){
			return null;
		}
	}

	public void setElementAt(Object obj, int index) {
		try{
			if(obj == null){
				return;
			}
			if(downloadingFilesData == null){
				downloadingFilesData = new ArrayList();
			}
			if(index < 0){
				return;
			}
			if(index < downloadingFilesData.size()){
				downloadingFilesData.set(index, obj);
			}
		}catch(Exception e){

		}
	}

	/**
	 * Same lookup as getElementAt, with null for any index out of range.
	 */
	public Object get(int index){
		try{
			if(downloadingFilesData == null){
				return null;
			}
			if(index >= downloadingFilesData.size()){
				return null;
			}
			if(index < 0){
				return null;
			}	
			return downloadingFilesData.get(index);
		}catch(Exception e){
			return null;
		}
	}

}
