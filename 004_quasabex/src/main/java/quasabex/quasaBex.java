/*
 * Runs one upgrade step: it reads two folder paths and a version string from a data file in the
 * temp directory, moves every entry of the first folder (mDestFolder) into the second
 * (mSourceFolder), deletes the emptied first folder, and reopens the application bundle. Before
 * the move, backup() parks same-named entries of the second folder in a temp backup folder, which
 * restoreFrombackUP() can put back. An UpgradeDialog shows progress and reports cancellation
 * through the VersionUpdateListener callbacks, which set a flag the move loop polls. Diagnostics
 * go to stderr, which is first redirected to a log file.
 */
package quasabex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.PrintStream;

public class quasaBex implements VersionUpdateListener {

	private final String APPLICATION_PATH = "MacOS/JavaApplicationStub";
	private UpgradeDialog mUpgradeDlg = null;
	private File mDestFolder = null;
	private File mSourceFolder = null;
	
	public quasaBex() {
		try {
			setLogsStream();
			String mDestPath = null;
			String mSourcePath = null;
			String mVersion = null;
			// The temp path is made to end with a slash so that plain concatenation of a file name
			// gives a valid path.
			String mTmpDirPath = System.getProperty("java.io.tmpdir");
			if (!mTmpDirPath.endsWith("/")) mTmpDirPath += "/";
			
			String upgradeDataPath = mTmpDirPath + "UpgradeData.dat";
			File upgradeDataFile = new File(upgradeDataPath);
			if (!upgradeDataFile.exists()) {
				System.err.println("The arguments file doesn't exist");
				return;
			} else if (upgradeDataFile.canRead() && upgradeDataFile.isFile() && upgradeDataFile.length() != 0) {
				// Because resolveClass rejects every class descriptor, only values that need no
				// class lookup, such as strings, can be read; anything else throws.
				ObjectInputStream in =  new ObjectInputStream(new FileInputStream(upgradeDataFile)) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						throw new InvalidClassException(desc.getName(), "Unexpected class in upgrade data");
					}
				};
				// The three strings are read in a fixed order: dest, source, version. A failure
				// partway through is swallowed, so later values stay null; a null version is
				// passed on to the dialog as is.
				try {
					mDestPath = (String)in.readObject();
					mSourcePath = (String)in.readObject();
					mVersion = (String)in.readObject();
				} catch (Exception ex) {
					
				}
				in.close();
				in = null;
				// The data file is deleted once read, so a later launch without fresh data stops
				// at the existence check.
				upgradeDataFile.delete();
				upgradeDataFile = null;
			}
			
			// This also catches an unreadable or empty data file, because the paths were never
			// assigned in that case.
			if (mDestPath == null || mDestPath.trim().length() == 0 || mSourcePath == null || mSourcePath.trim().length() == 0) {
				System.err.println("The arguments are empty values");
				return;
			}
			
			mDestFolder = new File(mDestPath);
			mSourceFolder = new File(mSourcePath);
			// backup() runs before the folders are validated and relies on both fields having just
			// been set.
			backup();
			mUpgradeDlg = new UpgradeDialog(mVersion);
			mUpgradeDlg.setVisible(true);
			mUpgradeDlg.showDownloadingState();
			mUpgradeDlg.setDownloadProgressValues(0,100);
			mUpgradeDlg.setDownloadProgressValue(0);
			mUpgradeDlg.setVersionUpdateListener(this);
			if (!mDestFolder.exists() || (mDestFolder.exists() && !mDestFolder.isDirectory())) {
				System.err.println("The file " + mDestPath + " doesn't exist.");
				mUpgradeDlg.showDownloadFailedState();
				return;
			}
			if (!mSourceFolder.exists() || (mSourceFolder.exists() && !mSourceFolder.isDirectory())) { 
				System.err.println("The file " + mSourcePath + " doesn't exist.");
				mUpgradeDlg.showDownloadFailedState();
				return;
			}
			
			// chmod runs as a separate process that is not waited for, so it may still be running
			// when the move starts.
			java.lang.Runtime.getRuntime().exec(new String[] {"chmod", "u+rwx", mDestFolder.getAbsolutePath()});
			java.lang.Runtime.getRuntime().exec(new String[] {"chmod", "u+rwx", mSourceFolder.getAbsolutePath()});
			mUpgradeDlg.setDownloadProgressValue(10);
			if (!moveFiles(mDestFolder, mSourceFolder)) {
				// When the move stopped because of cancellation, the failed state is skipped
				// because cancelUpdateVersion already showed the cancelled state.
				if (!isDownloadingCanceled) mUpgradeDlg.showDownloadFailedState();
				return;
			}
			mUpgradeDlg.setDownloadProgressValue(90);
			
			removeDirectory(mDestFolder);
			mUpgradeDlg.setDownloadProgressValue(100);
			Thread.sleep(10);
			mUpgradeDlg.showCompletedState();
			if (isDownloadingCanceled) {
				return;
			}
			Thread.sleep(50);
			// Example: a source of /X.app/Contents/Resources/Java gives a parent of Resources and
			// mAppFolder /X.app/Contents; since that folder exists, mAppPath becomes /X.app.
			File mParentFile = mSourceFolder.getParentFile();
			if (mParentFile == null || !mParentFile.exists()) return;
			
			String mAppFolder = mParentFile.getParent();
			
			String separator = System.getProperty("file.separator");
			if (separator == null || separator.trim().length() == 0) {
				separator = "/";
			}
			
			File mAppDir = new File(mAppFolder);
			String mAppPath = mAppFolder;
			if (mAppDir.exists() && mAppDir.isDirectory()) {
				mAppPath = mAppDir.getParent();
			}
			// exec(String) splits its command on whitespace, so spaces are encoded as %20 to keep
			// the file URL a single argument.
			mAppPath = mAppPath.replaceAll(" ", "%20");
			String mCommand = "open file:" + mAppPath;
			System.err.println("Run command " + mCommand);
			try {
				Runtime.getRuntime().exec(mCommand);
			} catch (Exception ex) {
				System.exit(0);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		System.exit(0);
	}
	
	public void removeBackup(){
		try {
			 
			System.err.println("Back start");
			String mTmpDirPath = System.getProperty("java.io.tmpdir");
			if (!mTmpDirPath.endsWith("/")) mTmpDirPath += "/";
			
			String upgradeDataPath = mTmpDirPath + "quasaBexBackUP";
			File backupDir = new File(upgradeDataPath);
			if( backupDir != null &&  backupDir.isDirectory() ) {
				removeDirectory(backupDir);
			}
			
		}catch(Exception e){
		}
	}
	
	/**
	 * Renames each entry of mSourceFolder whose name matches, ignoring case, an entry of
	 * mDestFolder into tmp/quasaBexBackUP. It returns true on every path, and the renameTo results
	 * are not checked.
	 */
	private boolean backup(){
		try{
			System.err.println("Back start");
			String mTmpDirPath = System.getProperty("java.io.tmpdir");
			if (!mTmpDirPath.endsWith("/")) mTmpDirPath += "/";
			
			String upgradeDataPath = mTmpDirPath + "quasaBexBackUP";
			File backupDir = new File(upgradeDataPath);
			backupDir.mkdir();
			System.err.println("Back up " + backupDir);
			if (backupDir.exists()) {
				File newFiles[] = mDestFolder.listFiles();
				File oldFiles[] = mSourceFolder.listFiles();
				
				// If either folder is empty or cannot be listed, nothing is backed up.
				if( newFiles == null || newFiles.length <= 0 || oldFiles == null || oldFiles.length <= 0 ) {
					return true;
				}
				
				for( int i = 0;i<newFiles.length;i++ ) {
					String name = newFiles[i].getName();
					System.err.println("New file" + name);
					for( int j = 0; j<oldFiles.length;j++ ) {
						String old_name = oldFiles[j].getName();
						System.err.println("	Check file" + old_name);
						if( old_name.equalsIgnoreCase(name) ) {
							File bFile = new File(upgradeDataPath + "/" + old_name);
							System.err.println("back up " + oldFiles[j].getAbsolutePath() + " to " + bFile.getAbsolutePath());
							oldFiles[j].renameTo(bFile);
						}
					}
				}
			}
			
		}catch(Exception e){
		}
		return true;
	}
	
	/**
	 * Moves every entry of the backup folder back into mSourceFolder by name, then deletes the
	 * backup folder. It returns without effect if mSourceFolder was never set or no longer exists.
	 */
	public void restoreFrombackUP(){
		
		try{
			if( mSourceFolder == null || mSourceFolder.exists() == false )
				return;
			
			String toRestorePath = mSourceFolder.getAbsolutePath();
			if( toRestorePath.endsWith("/") == false )
				toRestorePath += "/";
			
			String mTmpDirPath = System.getProperty("java.io.tmpdir");
			if (!mTmpDirPath.endsWith("/")) mTmpDirPath += "/";
	
			String upgradeDataPath = mTmpDirPath + "quasaBexBackUP";
			File backupDir = new File(upgradeDataPath);
			
			if( backupDir.exists() == false || backupDir.isDirectory() == false )
				return;
			
			File backUps[] = backupDir.listFiles();
			
			if( backUps == null || backUps.length <= 0 )
				return;
			
			for( int i = 0;i<backUps.length;i++ ) {
				File restored = new File( toRestorePath + backUps[i].getName() );
				backUps[i].renameTo( restored );
			}
			
			removeDirectory(backupDir);
		} catch (Exception e) {
		}
	}
	
	/**
	 * The parameters shadow the fields of the same name. Returns true when there is nothing to
	 * move, and false on cancellation, a failed rename or an exception, leaving any files already
	 * moved where they are.
	 */
	private boolean moveFiles(File mDestFolder, File mSourceFolder) {
		try {
			System.err.println("Moving files from " + mDestFolder + " to " + mSourceFolder);
			
			File mJarFiles[] = mDestFolder.listFiles();
			if (mJarFiles == null || mJarFiles.length == 0) {
				return true;
			}
			
			String mDestPath = mSourceFolder.getAbsolutePath();
			String separator = System.getProperty("file.separator");
			if (separator == null || separator.trim().length() == 0) {
				separator = "/";
			}
			
			if (!mDestPath.endsWith(separator)) {
				mDestPath += separator;
			}
			
			// The remaining 70 progress points are split evenly. Example: with 3 files, step is 23
			// and progress goes 43, 66, 89. With more than 70 files, step is 0 and progress stays
			// at 20.
			int step = 70;
			if (mJarFiles.length > 0) {
				step = 70 / mJarFiles.length;
			}
			
			int value = 20;
			value += step;
			for (int i=0; i<mJarFiles.length; i++) {
				if (isDownloadingCanceled) {
					return false;
				}
				String filePath = mDestPath + separator + mJarFiles[i].getName();
				System.err.println("Moving file " + filePath);
				File file = new File(filePath);
				file.getName();
				
				// An existing target is deleted first so that renameTo can take its place.
				if (file.exists()) {
					file.delete();
				}
				
				try {
					if (!mJarFiles[i].renameTo(file)) {
						return false;
					}
					// Each moved file adds a one-second pause, which also gives a cancel click
					// time to land between files.
					Thread.sleep(1000);
				} catch (Exception ex) {
					return false;
				}
				
				file = null;
				mUpgradeDlg.setDownloadProgressValue(value);
				value += step;
			}
			mJarFiles = null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Deletes depth-first. Files without read and write permission are left in place, and in that
	 * case the final delete of their parent returns false without any error.
	 */
	private void removeDirectory(File file) {
		try {
			if (file == null) return;
			System.err.println("Removing directoiry " + file.getPath());
			if (file.exists() && file.isDirectory() && file.canRead() && file.canWrite()) {
				File mFileList[] = file.listFiles();
				if (mFileList != null) {
					for (int i=0; i<mFileList.length; i++) {
						if (mFileList[i].isFile() && mFileList[i].canRead() && mFileList[i].canWrite()) {
							mFileList[i].delete();
						} else if (mFileList[i].isDirectory()) {
							removeDirectory(mFileList[i]);
						}
					}
				}
				file.delete();
			} else if (file != null && file.isFile() && file.canRead() && file.canWrite()) {
				file.delete();
			}
			file = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void startUpdateVersion() {}
	
	/**
	 * Written by the dialog's cancel callback and read by the move loop, which may run on a
	 * different thread, hence volatile.
	 */
	private volatile boolean isDownloadingCanceled = false;
	public void cancelUpdateVersion() {
		try {
			isDownloadingCanceled = true;
			mUpgradeDlg.showDownloadingCancelledState();
		} catch (Exception ex) {
		}
	}
	
	public void stopUpdateVersion() {};
	
	public boolean isCanceledUpdating() {
		return isDownloadingCanceled;
	}
	
	/**
	 * Builds ~/Library/Logs/<subfolder>/quasaBex.txt. Each missing level is created, and a plain
	 * file in the way is replaced by a directory. The old log is deleted so each run starts a
	 * fresh file. Any failure leaves stderr unchanged.
	 */
	private void setLogsStream() {
		try {
			String libPath = null;
			String userdirpath = System.getProperty("user.home");
			File userDir = new File(userdirpath);
			if (userDir.exists() && userDir.isDirectory()) {
				if (!userdirpath.endsWith("/")) {
					userdirpath += "/Library/";
				} else {
					userdirpath += "Library/";
				}
				File libraryDir = new File(userdirpath);
				if (!libraryDir.exists()) {
					libraryDir.mkdir();
				} else if (libraryDir.exists() && !libraryDir.isDirectory()) {
					libraryDir.delete();
					libraryDir.mkdir();
				}
				
				userdirpath += "Logs";
				File logsDir = new File(userdirpath);
				if (!logsDir.exists()) {
					logsDir.mkdir();
				} else if (logsDir.exists() && !logsDir.isDirectory()) {
					logsDir.delete();
					logsDir.mkdir();
				}
				
				userdirpath += "/ooVoo";
				File ooVooLogDir = new File(userdirpath);
				if (!ooVooLogDir.exists()) {
					ooVooLogDir.mkdir();
				} else if (ooVooLogDir.exists() && !ooVooLogDir.isDirectory()) {
					ooVooLogDir.delete();
					ooVooLogDir.mkdir();
				}
				
				String errorLog = ooVooLogDir.getAbsolutePath();
				if (!errorLog.endsWith("/")) {
					errorLog += "/quasaBex.txt";
				} else {
					 errorLog += "quasaBex.txt";
				}
				File errorLogFile = new File(errorLog);
				if (errorLogFile.exists()) {
					errorLogFile.delete();
				}
				
				errorLogFile.createNewFile();
				System.setErr(new PrintStream(new FileOutputStream(errorLogFile)));	
			}
		} catch (Exception ex) {
			
		}
	}

	/**
	 * All the work, including the process exit on the normal path, happens in the constructor.
	 */
	public static void main(String args[]) {
		try {
			new quasaBex();
		} catch (Exception ex) {}
	}
}
