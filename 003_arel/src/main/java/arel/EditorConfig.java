/*
 * Lays out and maintains the application's on-disk tree under a root path read from a system
 * property. It stores and loads serialized objects, images and properties in per-user cache
 * subdirectories, and hands out page, icon, thumbnail and resource locations. The single instance
 * from getInstance builds the root, data, cache and page directories once in initDirectories,
 * moving every folder string under dataFolder when Profiler.getOSType returns 3.
 * createSubDirectory sets the shared currentDir, which writeEntry, isImageValid, readInt,
 * readIntValue and loadObjectOfType read, so a subdirectory must be selected before those calls.
 * Directories or files found unreadable or unwritable are generally passed to
 * Profiler.changeReadOnly, and the static strictMode decides whether several methods return early.
 */
package arel;

import arel.Profiler;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class EditorConfig {

	/*ENCODED STRINGS*/
	private static final String encodedStrings[] = {
		decodeString(toCharArrayXor("")),	/*0*/
		decodeString(toCharArrayXor("")),	/*1*/
		decodeString(toCharArrayXor("")),	/*2*/
		decodeString(toCharArrayXor("")),	/*3*/
		decodeString(toCharArrayXor("")), 	/*4*/
		decodeString(toCharArrayXor("")),	/*5*/
		decodeString(toCharArrayXor("")),	/*6*/		
		decodeString(toCharArrayXor("")),	/*7*/
		decodeString(toCharArrayXor("")),	/*8*/		
		decodeString(toCharArrayXor("")),	/*9*/
		decodeString(toCharArrayXor("")),	/*10*/
		decodeString(toCharArrayXor("")),	/*11*/
		decodeString(toCharArrayXor("")),	/*12*/
		decodeString(toCharArrayXor("")),	/*13*/
		decodeString(toCharArrayXor("")),	/*14*/
		decodeString(toCharArrayXor("")),	/*15*/
		decodeString(toCharArrayXor("")),	/*16*/		
		decodeString(toCharArrayXor("")),	/*17*/		
		decodeString(toCharArrayXor("")),	/*18*/		
		decodeString(toCharArrayXor("")),	/*19*/		
		decodeString(toCharArrayXor("")),	/*20*/		
		decodeString(toCharArrayXor("")),	/*21*/				
		decodeString(toCharArrayXor("")),	/*22*/				
		decodeString(toCharArrayXor("")),	/*23*/					
		decodeString(toCharArrayXor("")),	/*24*/				
		decodeString(toCharArrayXor("")),	/*25*/				
		decodeString(toCharArrayXor("")),	/*26*/				
		decodeString(toCharArrayXor("")),	/*27*/				
		decodeString(toCharArrayXor("")),	/*28*/						
		decodeString(toCharArrayXor("")),	/*29*/						
		decodeString(toCharArrayXor("")),	/*30*/
		decodeString(toCharArrayXor("")),	/*31*/
		decodeString(toCharArrayXor("")),	/*32*/								
		decodeString(toCharArrayXor("")),	/*33*/								
		decodeString(toCharArrayXor("")),	/*34*/
		decodeString(toCharArrayXor("")),	/*35*/
	};

	/**
	 * Last dir argument given to getDirPath and most of the ensure and thumbnail-directory
	 * methods, which build their child paths from it; every such call overwrites it, so it carries
	 * no meaning from one call to the next.
	 */
	private String currentKey = null;
	private File dataDir = null;
	/**
	 * Parent of all per-user subdirectories. Several methods rebuild it from rootPath and
	 * cacheFolder when it is still null, which happens when initDirectories stopped early.
	 */
	private File cacheDir = null;
	/**
	 * Memoized result of createCacheFile; once set it is never recomputed, so later changes to
	 * rootPath or the folder strings do not move it.
	 */
	private File cachedFile = null;
	/**
	 * Folder holding the page files; each getPage*Path method recreates this File from rootPath
	 * and pageFolder when null and remakes the folder when it is missing.
	 */
	private File pageDir = null;

	/**
	 * Set just before the cache step of initDirectories; isReady needs it and cacheDirReady
	 * together.
	 */
	private boolean cacheDirCreated = false;
	/**
	 * Set after the cache step, and reassigned by writeEntry from a fresh mkdirs result when it
	 * has to recreate the cache folder. readInt, readIntValue and loadObjectOfType do nothing
	 * while it is false.
	 */
	private boolean cacheDirReady = false;
	/**
	 * When false, createPageFiles rebuilds pageDir before creating any file.
	 */
	private boolean pageDirReady = false;

	/**
	 * Subdirectory of cacheDir chosen by the last createSubDirectory call. writeEntry,
	 * isImageValid, readInt, readIntValue and loadObjectOfType all read it; deleteSubDirectory and
	 * readInt set it to null.
	 */
	private File currentDir = null;
	/**
	 * Base of every path in this class, read in initDirectories and re-read by refreshRootPath;
	 * all paths are plain string concatenations onto it.
	 */
	private String rootPath = null;
	private static EditorConfig instance = null;
	
	/**
	 * Shared by every caller and zero by default. deleteSubDirectory, writeEntry and containsFile
	 * copy it on entry; with a zero copy they return right after their main step, while a non-zero
	 * value lets them carry on or changes the result. createCacheFile, readInt and refreshRootPath
	 * read the live value.
	 */
	public static int strictMode;

	/**
	 * Default folder names, fixed at class load. initDirectories replaces all of them when the
	 * platform code is 3, so they show the final layout only after getInstance has run once.
	 */
	public static String rootFolder = decodeString(toCharArrayXor(""));
	public static String subFolder = decodeString(toCharArrayXor(""));
	public static String fileName = decodeString(toCharArrayXor(""));		
	public static String dataFolder = decodeString(toCharArrayXor(""));
	public static String cacheFolder = decodeString(toCharArrayXor(""));
	public static String assetsFolder = decodeString(toCharArrayXor(""));
	public static String pageFolder = decodeString(toCharArrayXor(""));
	public static String tempFolder = decodeString(toCharArrayXor(""));
	/**
	 * Derived from assetsFolder at class load. It depends on assetsFolder being declared above it
	 * and has to be recomputed whenever assetsFolder changes, as initDirectories does.
	 */
	public static String thumbnailFolder = assetsFolder + encodedStrings[24];
	public static String iconFolder = assetsFolder + encodedStrings[31];
	public static String resourceFolder = decodeString(toCharArrayXor(""));
	
	/**
	 * Creates the single instance on the first call. Because the constructor builds directories,
	 * that first call does filesystem work; later calls return the same object with the rootPath
	 * and layout that first run chose.
	 */
	public static EditorConfig getInstance() {
		if (instance == null) {
			instance = new EditorConfig();
		}
		return instance;
	}

	private EditorConfig() {
		initDirectories();
	}
	
	private void initDirectories() {
		// Stays -1 only if Profiler.getOSType throws, and in that case the outer catch skips the
		// whole setup.
		int currentPlatform = -1;
		
		try {				
			currentPlatform = Profiler.getOSType();

			// An absent property leaves rootPath null, so the endsWith call below throws. The
			// catch prints the trace and leaves every directory field null and both cache flags
			// false, and isReady then reports false.
			rootPath = System.getProperty(encodedStrings[25]);
			if (rootPath.endsWith(encodedStrings[33])) {
				rootPath.replaceAll(encodedStrings[33], "");
			}
			if (!rootPath.endsWith("")) {
				rootPath += '/';
			}
			// The root is created with mkdirs first because the next two levels use mkdir, which
			// makes only one level and fails when the parent is missing.
			File directory = new File(rootPath);			
			if (directory.exists() == false) {
				directory.mkdirs();
			}
			// A directory that exists but cannot be read or written goes to Profiler to clear its
			// read-only state; the same check follows each directory made below.
			if (directory.exists() && (directory.canRead() == false || directory.canWrite() == false)) {
				Profiler.changeReadOnly(directory, false);
			}			
			/* OS type 3 uses its own folder layout */
			if (currentPlatform == 3) {						
				// Everything is moved under dataFolder. rootFolder becomes dataFolder itself and
				// subFolder becomes empty, so the rootPath + subFolder + rootFolder chain built
				// below resolves to rootPath + dataFolder.
				dataFolder = encodedStrings[30];
				subFolder = "";				
				cacheFolder = dataFolder + encodedStrings[23];			
				rootFolder = dataFolder;			
				assetsFolder = dataFolder + encodedStrings[28];
				pageFolder = dataFolder + encodedStrings[26];
				tempFolder = dataFolder + encodedStrings[32];
				fileName = encodedStrings[29];
				// These two were computed from the old assetsFolder at class load, so they are
				// rebuilt here from the new one.
				thumbnailFolder = assetsFolder + encodedStrings[24];
				iconFolder = assetsFolder + encodedStrings[31];
				resourceFolder = dataFolder + encodedStrings[27];
			}			
			// A single-level mkdir that relies on the root made above; if the root could not be
			// made, this fails quietly with a false result.
			directory = new File(rootPath + subFolder);
			if (directory.exists() == false) {
				directory.mkdir();
			}
			if (directory.exists() && (directory.canRead() == false || directory.canWrite() == false)) {
				Profiler.changeReadOnly(directory, false);
			}
			// Also a one-level mkdir that needs the folder from the previous step; a failure there
			// makes this one fail without an exception.
			directory = new File(rootPath + subFolder + rootFolder);
			if (directory.exists() == false) {
				directory.mkdir();
			}
			if (directory.exists() && (directory.canRead() == false || directory.canWrite() == false)) {
				Profiler.changeReadOnly(directory, false);
			}
			// mkdirs here, so the data folder is created together with any missing parents.
			dataDir = new File(rootPath + subFolder + dataFolder);
			if (dataDir.exists() == false) {
				dataDir.mkdirs();
			}
			if (dataDir.exists() && (dataDir.canRead() == false || dataDir.canWrite() == false)) {
				Profiler.changeReadOnly(dataDir, false);
			}			
			// Marked before the cache attempt, so an exception thrown while creating the cache
			// leaves cacheDirCreated true and cacheDirReady false.
			cacheDirCreated = true;
			// The cache sits at rootPath + cacheFolder, outside subFolder, unlike the three
			// folders above.
			cacheDir = new File(rootPath + cacheFolder);
			if (cacheDir.exists() == false) {
				cacheDir.mkdirs();
			}
			if (cacheDir.exists() && (cacheDir.canRead() == false || cacheDir.canWrite() == false)) {
				Profiler.changeReadOnly(cacheDir, false);
			}
			// Set once the step finishes without an exception, even when mkdirs returned false; it
			// records that nothing threw, not that the folder exists.
			cacheDirReady = true;
			// The page folder is made the same way, and pageDirReady is set only if no exception
			// occurred.
			pageDir = new File(rootPath + pageFolder);
			if (pageDir.exists() == false) {
				pageDir.mkdirs();
			}				
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}
			pageDirReady = true;				
		}
		catch (Exception exception) {		
			// Any failure ends the remaining steps, so folders after the failing one are left
			// uncreated and their fields null.
			exception.printStackTrace();
		}
	}
	
	/**
	 * Points currentDir at cacheDir's absolute path followed by sDir, making cacheDir first when
	 * it is missing and then the subfolder with a one-level mkdir. currentDir is reassigned even
	 * when mkdir fails. A null sDir is appended as the text "null" by Java string concatenation.
	 * Exceptions are swallowed, so a failure before the assignment keeps the previous currentDir.
	 */
	public void createSubDirectory(String sDir) {
		try {						
			// cacheDir can still be null when initDirectories stopped early; it is rebuilt from
			// rootPath and cacheFolder.
			if (cacheDir == null) {
				cacheDir = new File(rootPath + cacheFolder);
			}
			if (cacheDir.exists() == false) {
				cacheDir.mkdirs();
			}			
			String dirName = cacheDir.getAbsolutePath();										
			if (dirName.endsWith("") == false) {
				dirName += "";
			}											
			dirName += sDir;											
			currentDir = new File(dirName);			
			// A plain file at that path also triggers mkdir, which then fails because the name is
			// taken; currentDir still refers to the file.
			if (currentDir.exists() == false || currentDir.isDirectory() == false) {
				currentDir.mkdir();
			}				
		}
		catch (Exception exception) {
		
		}
	}

	/**
	 * Deletes the cache subfolder sDir only when it is empty, or the entry at that path when it is
	 * a plain file; a folder with content is kept and currentDir keeps pointing at it. The path is
	 * resolved exactly as in createSubDirectory. It also creates cacheDir when it is missing, even
	 * though it is deleting.
	 */
	public void deleteSubDirectory(String sDir) {
		// Copied once so that another caller changing strictMode during this call cannot switch
		// branches halfway.
		int strictModeBkp = strictMode;
		try {
			if (cacheDir == null) {
				cacheDir = new File(rootPath + cacheFolder);
			}
			if (cacheDir.exists() == false) {
				cacheDir.mkdirs();
			}			
			String dirName = cacheDir.getAbsolutePath();										
			if (dirName.endsWith("") == false) {
				dirName += "";
			}											
			dirName += sDir;													
			currentDir = new File(dirName);			
			if (currentDir.exists()) {				
				if (currentDir.isDirectory()) {										
					// listFiles returns null when the folder cannot be listed, and that case is
					// treated like an empty folder.
					if (currentDir.listFiles() == null || currentDir.listFiles().length <= 0) {
						currentDir.delete();
						currentDir = null;	
						if(strictModeBkp == 0)
							return;
					}
					else {
						// The folder still has entries, so nothing is removed.
						return;
					}
				}				
				currentDir.delete();
				currentDir = null;	
				if(strictModeBkp == 0)
					return;
			}
			// Reached when nothing existed at the path; currentDir is cleared so later readers do
			// not use a stale folder.
			currentDir = null;
		}
		catch (Exception exception)
		{
		}
	}
	
	/**
	 * Reads the flags, not the disk: it is true once initDirectories got past the cache step
	 * without an exception, and writeEntry can later change cacheDirReady.
	 */
	public boolean isReady() {
		return cacheDirCreated && cacheDirReady;
	}
			
	/**
	 * Looks for the cache file first at rootPath + subFolder + rootFolder + fileName and then at
	 * rootPath + dataFolder + fileName, the two places createCacheFile can put it. It creates
	 * nothing, only repairs permissions on the file it finds, and any exception yields false.
	 */
	public boolean hasCacheFile() {
		boolean success = false;		
		try {
			File cacheFile = new File(rootPath + subFolder + rootFolder + fileName);
			if (cacheFile.exists() == false) {
				cacheFile = new File(rootPath + dataFolder + fileName);
			}			
			if (cacheFile.exists() && (cacheFile.canRead() == false || cacheFile.canWrite() == false)) {
				Profiler.changeReadOnly(cacheFile, false);
			}
			success = cacheFile.exists() == true;
		}
		catch (Exception exception) {
		}
		return success;
	}	
	
	/**
	 * Chooses and creates the cache file once and keeps it in cachedFile; later calls return the
	 * stored File without touching the disk. The main location is rootPath + subFolder +
	 * rootFolder + fileName. createFallbackFile supplies rootPath + dataFolder + fileName when the
	 * subFolder folder is absent, rootDir cannot be made or the file cannot be created. Exceptions
	 * are swallowed, so the result can be null.
	 */
	public File createCacheFile() {
		try {			
			if (cachedFile == null) {
				File crFile = new File(rootPath + subFolder);
				
				// The labelled block lets the missing-subFolder case leave with break while still
				// reaching the permission repair after the block.
				createFile: {
					if (crFile.exists() == false || 
						crFile.exists() == true && crFile.isDirectory() == false) {
						cachedFile = createFallbackFile();
						// With strictMode non-zero the main location is tried anyway, and when it
						// succeeds it replaces the fallback just stored.
						if (strictMode == 0)
							break createFile;
					}									
					File rootDir = new File(rootPath + subFolder + rootFolder);				
					if (rootDir.exists() == false || 
						rootDir.exists() == true && rootDir.isDirectory() == false) 
					{
						// When the folder cannot be made, the fallback is returned at once,
						// skipping the repair of crFile below.
						boolean success = rootDir.mkdirs();
						if (success == false) {						
							cachedFile = createFallbackFile();
							return cachedFile;						
						}
						else {
							if (rootDir.exists() && (rootDir.canRead() == false || rootDir.canWrite() == false)) {
								Profiler.changeReadOnly(rootDir, false);
							}
						}
					}
					cachedFile = new File(rootPath + subFolder + rootFolder + fileName);
					// createNewFile is tried only when the file is missing, so false here means
					// creation failed and the fallback is used.
					if (cachedFile.exists() == false && cachedFile.createNewFile() == false) {
						cachedFile = createFallbackFile();												
					}
				}
				
				// Runs after the block whichever file was chosen, repairing the subFolder folder
				// when it exists.
				if (crFile.exists() && (crFile.canRead() == false || crFile.canWrite() == false)) {
					Profiler.changeReadOnly(crFile, false);
				}
			}					
		}
		catch (Exception exception) {
		}		
		return cachedFile;
	}	
	
	/**
	 * Makes sure rootPath + dataFolder exists and holds fileName, creating both when missing, and
	 * returns that File. The result of createNewFile is not checked, so a failed creation still
	 * yields a File that does not exist on disk.
	 */
	private File createFallbackFile() {
		File firFile = null;
		try {				
			firFile = new File(rootPath + dataFolder + fileName);
			if (firFile.exists() == false) {
				// firFile briefly names the folder so that mkdirs and the permission check apply
				// to it, then it is switched back to the file.
				firFile = new File(rootPath + dataFolder);					
				if (firFile.exists() == false || firFile.exists() == true && firFile.isDirectory() == false) {						
					firFile.mkdirs();
				}
				if (firFile.exists() && (firFile.canRead() == false || firFile.canWrite() == false)) {
					Profiler.changeReadOnly(firFile, false);
				}				
				firFile = new File(rootPath + dataFolder + fileName);
				firFile.createNewFile();
			}
			if (firFile.exists() && (firFile.canRead() == false || firFile.canWrite() == false)) {
				Profiler.changeReadOnly(firFile, false);
			}			
		}
		catch (Exception exception) {
		}
		return firFile;
	}
	
	/**
	 * Runs createCacheFile only while nothing is stored, so a failed first attempt is retried on
	 * the next call and this can return null.
	 */
	public File getCachedFile() {
		try {
			if (cachedFile == null) {
				createCacheFile();
			}
		}
		catch (Exception exception) {
		}
		return cachedFile;
	}
	
	/**
	 * Checks the image stored in the selected subfolder under extraSegment plus the suffix at
	 * index 5, the suffix writeEntry gives images. A missing file gives false; a present file is
	 * true only if ImageIO decodes it into an image with known width and height, and is deleted
	 * otherwise. currentDir must already be set by createSubDirectory; when it is null the
	 * exception makes the result false.
	 */
	public boolean isImageValid(String imgFile, String extraSegment, int maxWidth) {
		boolean valid = false;
		int strictModeBkp = strictMode;
		
		try {
			String dir = currentDir.getAbsolutePath();										
			if (dir.endsWith("") == false) {
				dir += "";
			}
			dir += extraSegment + encodedStrings[5];
			File imageFile = new File(dir);										
			// A missing file returns false without reading or deleting anything.
			valid = imageFile.exists();					
			if (valid) {								
				FileInputStream input = null;					
				File file = new File(imageFile.getAbsolutePath());	
				try {
					input = new FileInputStream(file);
					// ImageIO.read returns null when no installed reader recognises the data,
					// which is handled below as invalid.
					BufferedImage Image = ImageIO.read(input);
					if (Image != null) {						
						// Width and height of -1 mean the size is unknown, which counts as
						// invalid.
						if (Image.getWidth(null) != -1 && Image.getHeight(null) != -1) {							
							valid = true;
						}
						else {
							valid = false;
							if (strictModeBkp != 0)
								valid = false;						
						}						
					}
					else {
						valid = false;
					}					
					Image = null;
				}
				catch (Exception exception) {
					valid = false;
					exception.printStackTrace();
				}									
				// Closed outside the inner try, so the stream is closed whether decoding worked or
				// not; if close itself throws, the outer catch returns false.
				if (input != null) {					
					input.close();																
				}
				input = null;
				// Undecodable files are removed, so a caller that gets false can write the image
				// again without meeting the bad copy.
				if (valid == false && file.exists() == true) {
					file.delete();
					file = null;
				}
				file = null;					
			}
		}
		catch (Exception exception) {
			valid = false;
		}				
		return valid;
	}
	
	/**
	 * Writes props to a file in cacheDir whose name joins pProps as given, its lower-case form and
	 * the suffix at index 3, replacing any earlier file; pProps also becomes the header comment
	 * Properties.store writes. cacheDir is rebuilt as a path when null but never created here, so
	 * with the folder missing createNewFile throws and the save is dropped. A null pProps also
	 * ends the call inside the swallowed exception.
	 */
	public void saveProperties(String pProps, Properties props) {   	
    	try {
    		if (cacheDir == null) {
				cacheDir = new File(rootPath + cacheFolder);
			}    		
    		//save to the cache directory
    		String dir = cacheDir.getAbsolutePath();										
			if (dir.endsWith("") == false)
				dir += "";
    		dir += pProps + "" + pProps.toLowerCase() + encodedStrings[3];
    		
    		File pFile = new File(dir);
    		// Any earlier file is removed first so the new one starts empty.
    		if (pFile.exists()) {
				pFile.delete();
			}
    		pFile.createNewFile();
    		
    		FileOutputStream outputStream = new FileOutputStream(pFile);  		
    		props.store(outputStream, pProps);  
    		outputStream.flush();
    		outputStream.close();   		
    		outputStream = null;
    		pFile = null;
		}
		catch(Exception exception) {
		}
	}
	
	/**
	 * Chooses the subfolder for obj: the current user's name from ContactRegistry, or sData itself
	 * when no user is set. Everything else goes unchanged to writeEntry, with iIndex passed as its
	 * dip argument; exceptions are swallowed.
	 */
	public void saveObject(int iStorage, String sData, int iIndex, Object obj) {
		try {
			String sDir = null;	
			
			if (ContactRegistry.getInstance().getCurrentUser() != null) {						
				sDir = ContactRegistry.getInstance().getCurrentUser().getName();
			}
			else {
				sDir = sData;
			}			
			writeEntry(sDir, iStorage, sData, iIndex, obj);
		}
		catch (Exception exception) {
		}
	}
	
	/**
	 * Writes obj into the selected cache subfolder, as a Java-serialized object when iStorage is 0
	 * or as an image file when it is 1; any other iStorage writes nothing. sDir is used only when
	 * cacheDir itself had to be recreated; otherwise the file goes into whatever folder currentDir
	 * already names, so the caller must select it first through createSubDirectory, readInt or
	 * loadObjectOfType. A null currentDir at that point ends the call with a printed stack trace.
	 */
	public void writeEntry(String sDir, int iStorage, String sData, int dip, Object obj) {
		int strictModeBkp = strictMode;
		try {
			if (sData == null)
				return; 
			
			/* iStorage: 0 = serialized object, 1 = image */
			if (sData.indexOf("") == -1) {
				sData += encodedStrings[1];
			}						
			// Both storage kinds share one case body and branch on iStorage inside it.
			switch (iStorage) {
				case 0:
				case 1:
					ObjectOutputStream outputStream;
					
					try {
						if (cacheDir == null) {
							cacheDir = new File(rootPath + cacheFolder);
						}					
						if (cacheDir.exists() == false || cacheDir.exists() == true && cacheDir.isDirectory() == false) {
							// cacheDirReady takes the mkdirs result, so a failed recreation blocks
							// writes here and reads in readInt, readIntValue and loadObjectOfType
							// until a later recreation succeeds.
							cacheDirReady = cacheDir.mkdirs();
							createSubDirectory(sDir);
						}						
						if (cacheDir.exists() && (cacheDir.canRead() == false || cacheDir.canWrite() == false)) {
							Profiler.changeReadOnlyFilesInFolder(cacheDir, false);
						}					
						if (currentDir.exists() && (currentDir.canRead() == false || currentDir.canWrite() == false)) {
							Profiler.changeReadOnlyFilesInFolder(currentDir, false);
						}						
						if (cacheDirReady) {
							String dir = currentDir.getAbsolutePath();										
							if (dir.endsWith("") == false) {
								dir += "";
							}							
							if (iStorage == 0) {
								// Object files are named sData plus the suffix at index 0, the
								// name that readInt, readIntValue and loadObjectOfType open.
								File ObjectFile = new File(dir + sData + encodedStrings[0]);											
								if (ObjectFile.exists()) {																
									ObjectFile.delete();
								}								
								// obj must be Serializable; otherwise writeObject throws and the
								// catch below prints the trace.
								outputStream = new ObjectOutputStream(new FileOutputStream(ObjectFile));
								outputStream.writeObject(obj);
								outputStream.flush();
								outputStream.close();
								ObjectFile = null;
								outputStream = null;
								// With strictMode non-zero control goes on to the image check,
								// which does not match iStorage 0, and leaves through the break.
								if(strictModeBkp == 0)
									return;
							}
							
							if (iStorage == 1) {								
								// Everything from the first case-insensitive occurrence of the
								// marker at index 18 is cut off; for a 10-character sData whose
								// marker starts at index 6, the first six characters remain.
								if (sData.toLowerCase().indexOf(encodedStrings[18]) != -1) {									
									sData = sData.substring(0, sData.toLowerCase().indexOf(encodedStrings[18]));
								}
								File ImageFile = new File(dir + sData + encodedStrings[5]);  																						
								if (ImageFile.exists()) {
									ImageFile.delete();
								}								
								// The empty file is created before the type checks, so an obj that
								// is neither an Image nor a byte array leaves an empty file
								// behind.
								ImageFile.createNewFile();				
								if (obj instanceof Image) {
									Image Image = (Image)obj;
									
									BufferedImage imgBuffer = null;
									// An Image that is not already a BufferedImage is painted into
									// a new TYPE_INT_RGB buffer of the same size, which has no
									// alpha channel. If its size is not yet known, getWidth
									// returns -1 and the BufferedImage constructor throws, and the
									// catch reports it.
									if (Image instanceof BufferedImage == false) {					
										imgBuffer = new BufferedImage(Image.getWidth(null), Image.getHeight(null), BufferedImage.TYPE_INT_RGB);
										imgBuffer.getGraphics().drawImage(Image, 0, 0, null);
									}
									else {
										imgBuffer = (BufferedImage) Image;
									}																					
									// The format name passed to ImageIO comes from the table entry
									// at index 19.
									ImageIO.write(imgBuffer, encodedStrings[19], ImageFile);
									imgBuffer = null;
									if(strictModeBkp == 0)
										return;
								}						
								// Raw bytes are written unchanged, so they have to be image data
								// already. After an Image write with strictMode non-zero this
								// check is reached too, but an Image is never a byte array, so it
								// is skipped.
								if (obj instanceof byte[]) {
									byte[] ObjectData = (byte[])obj;									
									FileOutputStream stream = new FileOutputStream(ImageFile);
									stream.write(ObjectData, 0, ObjectData.length);
									stream.flush();
									stream.close();
									stream = null;																		
									ObjectData = null;
								}
								ImageFile = null;
							}																
						}
					}
					catch (Exception exception) {				
						exception.printStackTrace();						
					}
				break;
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}								
	}
	
	/**
	 * Compares sName, ignoring case, with the names directly inside cacheDir; subfolders are not
	 * searched. With strictMode zero it returns 0 on a match and -2 when nothing matches, the
	 * folder is empty or cannot be listed, or cacheDir is null. With strictMode non-zero only the
	 * first entry in listFiles order is examined: 1 if it matches, 0 otherwise, and -2 when there
	 * is no entry.
	 */
	public int containsFile(String sName) {
		int strictModeBkp = strictMode;
		File[] files = null;
		int i = 0;
		boolean reset = false;
		
		try {
			if (cacheDir != null)
			{
				files = cacheDir.listFiles();
				if (files != null)
				{
					for(i = 0; i < files.length; i++) {
						reset = files[i].getName().equalsIgnoreCase(sName);
						if(strictModeBkp != 0)
							return reset == true ? 1 : 0;
						if (reset) {
							return 0;
						}
						if(strictModeBkp != 0)
							break;
					}
				}
			}			
		} 
		catch (Exception exception) {				
		}
		return -2;
	}
	
	/**
	 * Reads the revision number of the VCard serialized under sData plus the suffix at index 0 in
	 * the cache subfolder sDir, switching currentDir to sDir first when needed. It returns -2 when
	 * the cache is not ready, the file is absent, or anything fails. A file that cannot be read
	 * back as a VCard is deleted, so later calls also give -2 until it is written again.
	 */
	public int readInt(String sDir, String sData) {
		int index = -2;
		
		try {					
			if (sData.indexOf("") == -1) {
				sData += encodedStrings[1];
			}
			
			if (!cacheDirReady) {
				return index;
			}			
			
			// With no folder selected it selects sDir; with one selected, that choice is kept only
			// if its path ends with sDir. The test is on the text, so a current folder named
			// jimbob is kept for sDir bob.
			if (currentDir == null) {
				createSubDirectory(sDir);
				if (strictMode != 0 && !currentDir.getPath().endsWith(sDir)) {					
					currentDir = null;
					createSubDirectory(sDir);
				}
			}
			else if (!currentDir.getPath().endsWith(sDir)) {					
				currentDir = null;
				createSubDirectory(sDir);
			}			
			// From here on the file is looked up in currentDir, which may be the folder kept by
			// the textual match above rather than sDir itself.
			String dir = currentDir.getAbsolutePath();																
			
			if (dir.endsWith("") == false)
				dir += "";
			dir += sData + encodedStrings[0];
			
			File ObjectFile = new File(dir);					
			
			if (ObjectFile.exists() == false) {
				return index;
			}
			
			ObjectInputStream inputStream = null;
	        try {
	        	inputStream = new ObjectInputStream(new FileInputStream(ObjectFile));
	        	// The cast throws ClassCastException for any other stored type, which leads to the
	        	// deletion below.
	        	VCard sourceInfo = (VCard)inputStream.readObject();	        		        
	        	index = sourceInfo.getRevisionNumber();
	        	inputStream.close();
	        	inputStream = null;	
			}
			catch (Exception exception) {
				// Failure path: the file is removed and the stream, if it was opened, is closed
				// here because the close above was not reached.
				try {
					ObjectFile.delete();		        	
					if (inputStream != null) {		        		
						inputStream.close();		        		
					}
				}
				catch (Exception ex) {
				}
			}						
		}
		catch (Exception exception) {
			index = -2;
			exception.printStackTrace();
		}						
		return index;
	}
	
	/**
	 * Same read as readInt, but it never changes currentDir: it returns -2 unless a folder whose
	 * path ends with sDir is already selected. It therefore fits after readInt, createSubDirectory
	 * or loadObjectOfType has chosen the folder, and it too deletes a file it cannot read.
	 */
	public int readIntValue(String sDir, String sData) {
		int index = -2;
		
		try {	
			if (sData.indexOf("") == -1) {
				sData += encodedStrings[1];
			}
			if (!cacheDirReady) {
				return index;
			}					
			if (currentDir == null) {
				return index;
			}			
			if (!currentDir.getPath().endsWith(sDir)) {
				return index;
			}
			String dir = currentDir.getAbsolutePath();										
			if (dir.endsWith("") == false) {
				dir += "";
			}
			dir += sData + encodedStrings[0];
			
			File ObjectFile = new File(dir);					
			
			if (ObjectFile.exists() == false) {
				return index;
			}
			
			ObjectInputStream inputStream = null;
	        try {
	        	inputStream = new ObjectInputStream(new FileInputStream(ObjectFile));
	        	VCard sourceInfo = (VCard)inputStream.readObject();	        		        
	        	index = sourceInfo.getRevisionNumber();
	        	inputStream.close();
	        	inputStream = null;
			}
			catch (Exception exception) {
				try {
					ObjectFile.delete();		        	
					if (inputStream != null) {		        		
						inputStream.close();		        		
					}
				}
				catch (Exception ex) {
				}
			}						
		}
		catch (Exception exception) {
			index = -2;
			exception.printStackTrace();
		}						
		return index;
	}
	
	/**
	 * Loads from the current user's subfolder. When saveObject's null case applies and no user is
	 * set, the NullPointerException is caught and null is returned.
	 */
	public Object loadObject(int iStorage, String sData) {
		Object retObject = null;
		
		try {	
			retObject = loadObjectOfType(ContactRegistry.getInstance().getCurrentUser().getName(), iStorage, sData);
		}
		catch (Exception exception) {
		}
		
		return retObject;
	}
	
	/**
	 * Loads what writeEntry stored: for iStorage 0 the deserialized object, for 1 an ImageIcon
	 * built from the image file, both looked up in the subfolder sDir, which becomes currentDir.
	 * Returns null when the cache is not ready, iStorage is neither 0 nor 1, or reading fails, and
	 * a file that fails to load is deleted. If cleanup inside a failure handler throws, the
	 * Exception object itself is returned, so a caller can receive an Exception as the result.
	 */
	public Object loadObjectOfType(String sDir, int iStorage, String sData) {
		Object loadedObj = null;
				
		ObjectInputStream objStream = null;
		FileInputStream array = null;
		File loadedDIP = null;
		BufferedImage imgBuffer = null;
		
		try {
			if (sData.indexOf("") == -1) {
				sData += encodedStrings[1];
			}
			/* iStorage: 0 = serialized object, 1 = image */
			switch (iStorage) {
				case 0:
				case 1:
					try {
						if (cacheDirReady) {
							// The cache folder goes to both Profiler calls when it is not both
							// readable and writable.
							if (cacheDir.canRead() == false || cacheDir.canWrite() == false) {
								Profiler.changeReadOnly(cacheDir, false);
								Profiler.changeReadOnlyFilesInFolder(cacheDir, false);
							}
							// Selects sDir as currentDir; the file paths below depend on it, and
							// the selection stays in place for later writeEntry and readIntValue
							// calls.
							createSubDirectory(sDir);							
							if (iStorage == 0) {
								try {
									// The same name writeEntry gives serialized objects.
									loadedDIP = new File(currentDir.getAbsolutePath() + "" + sData + encodedStrings[0]);
									objStream = new ObjectInputStream(new FileInputStream(loadedDIP));        
					        		loadedObj = (Object) objStream.readObject();
					        		objStream.close();
					        		objStream = null;
					        		return loadedObj;
								}
								catch (Exception exception) {
									// A file that cannot be deserialized is removed, so the next
									// load also returns null rather than failing again.
									if (loadedDIP != null && loadedDIP.exists())
									loadedDIP.delete();
					        		if (objStream != null) {		        		
					        			objStream.close();		        		
					        		}
									loadedDIP = null;
									objStream = null;
									return null;
								}												
							}
							
							if (iStorage == 1) {
								try {
									// The same name writeEntry gives images.
									loadedDIP = new File(currentDir.getAbsolutePath() + "" + sData + encodedStrings[5]);				
									array = new FileInputStream(loadedDIP);
									imgBuffer = ImageIO.read(array);		
									loadedObj = (Object) new ImageIcon(imgBuffer);
									return loadedObj;									
								}
								catch (Exception exception)	{
									if (loadedDIP != null && loadedDIP.exists())
										loadedDIP.delete();
								
									if (array != null) {
										array.close();		        		
									}									
									// break leaves loadedObj null, so the method ends by returning
									// null.
									break;
								}							
							}													
						}
					}
					catch (Exception exception) {
						exception.printStackTrace();
						// Reached only when something outside the two inner handlers, or inside
						// them, throws; the exception object becomes the return value.
						return exception;
					}
				break;				
			}									
		}
		catch (Exception exception) {			
		}		
		return loadedObj;
	}	
	
	/**
	 * Re-reads rootPath from the property initDirectories used when it is null, no longer names an
	 * existing folder, or strictMode is non-zero; otherwise it is kept. An absent property leaves
	 * rootPath null, the exception from endsWith is swallowed, and later paths then begin with the
	 * text "null".
	 */
	private void refreshRootPath() {
		try {
			if (rootPath != null) {
				File rDir = new File(rootPath);
				if (rDir.exists() == false || rDir.isDirectory() == false) {
					rootPath = System.getProperty(encodedStrings[25]);
				}
				if (strictMode != 0)
					rootPath = System.getProperty(encodedStrings[25]);
			}
			else {
				rootPath = System.getProperty(encodedStrings[25]);
			}
			if (rootPath.endsWith(encodedStrings[33]))
			{
				rootPath.replaceAll(encodedStrings[33], "");
			}			
			if (!rootPath.endsWith(""))
			{
				rootPath += '/';
			}
		}
		catch (Exception exception) {
		}
	}
	
	/**
	 * Creates path followed by dir and, inside it, a child named by the suffix at index 16,
	 * returning that child's path. currentKey is set before the null check, so even a rejected
	 * call overwrites it. Returns null if either argument is null, and the path value when
	 * something throws.
	 */
	public String getDirPath(String path, String dir) {
		try {	
			currentKey = dir;
			if (path == null || dir == null)
				return null;					
			if (path.endsWith("") == false)
				path += "";			
			
			File directory = new File(path + currentKey);
			if (directory.exists() == false) {
				directory.mkdirs();
			}
			if (directory.exists() && (directory.canRead() == false || directory.canWrite() == false)) {
				Profiler.changeReadOnly(directory, false);
			}
			directory = null;
			
			File pathToUse = new File(path + currentKey + "" + encodedStrings[16]);			
			if (pathToUse.exists() == false)
			{
				pathToUse.mkdirs();
			}					
			if (pathToUse.exists() && (pathToUse.canRead() == false || pathToUse.canWrite() == false))
			{
				Profiler.changeReadOnly(pathToUse, false);
			}		
			String sRet = pathToUse.getPath() + "";			
			pathToUse = null;
			return sRet;
		}
		catch (Exception exception) {
		}		
		return path;
	}
	
	/**
	 * Makes the same pair of folders as getDirPath, path followed by dir and its index-16 child,
	 * without returning anything; getIconsDir and ensureDirWithFallback use it to fill the folder
	 * they return.
	 */
	private void ensureLocaleDirs(String path, String dir) {		
		try {	
			currentKey = dir;
			File directory = new File(path + "" + currentKey);
			if (directory.exists() == false) {
				directory.mkdirs();
			}			
			if (directory.exists() && (directory.canRead() == false || directory.canWrite() == false)) {
				Profiler.changeReadOnly(directory, false);
			}
			directory = null;									
			File pathToUse = new File(path + "" + currentKey + "" + encodedStrings[16]);  			
			if (pathToUse.exists() == false) {
				pathToUse.mkdirs();
			}			
			if (pathToUse.exists() && (pathToUse.canRead() == false || pathToUse.canWrite() == false)) {
				Profiler.changeReadOnly(pathToUse, false);
			}
			pathToUse = null;
		}
		catch (Exception exception) {
		}		
	}
	
	/**
	 * Creates path followed by dir, then two children of it named by the suffixes at index 21 and
	 * 15. getThumbnailDir and ensureThumbnailDir use it, and the children match what
	 * getThumbnailLocaleDir and getThumbnailLocaleSubDir build under thumbnailFolder.
	 */
	private void ensureIconDirs(String path, String dir) {		
		try {	
			currentKey = dir;
			File directory = new File(path + "" + currentKey);
			if (directory.exists() == false) {
				directory.mkdirs();
			}
			if (directory.exists() && (directory.canRead() == false || directory.canWrite() == false)) {
				Profiler.changeReadOnly(directory, false);
			}							
			File pathToUse = new File(directory.getPath() + "" + encodedStrings[21]);  			
			if (pathToUse.exists() == false) {
				pathToUse.mkdirs();
			}			
			if (pathToUse.exists() && (pathToUse.canRead() == false || pathToUse.canWrite() == false)) {
				Profiler.changeReadOnly(pathToUse, false);
			}
			pathToUse = null;						
			pathToUse = new File(directory.getPath() + "" + encodedStrings[15]);	
			if (pathToUse.exists() == false) {
				pathToUse.mkdirs();
			}			
			if (pathToUse.exists() && (pathToUse.canRead() == false || pathToUse.canWrite() == false)) {
				Profiler.changeReadOnly(pathToUse, false);
			}
			pathToUse = null;
			directory = null;
		}
		catch (Exception exception) {
		}		
	}
	
	/**
	 * Refreshes rootPath, creates assetsFolder and then iconFolder under it, fills iconFolder with
	 * the dir subfolders, and returns iconFolder itself rather than the dir subfolder.
	 * assetsFolder is made first because iconFolder's path starts with it. Null on exception.
	 */
	public File getIconsDir(String dir) {
		try {	
			refreshRootPath();
			File fileData = new File(rootPath + assetsFolder);
			if (fileData.exists() == false) {
				fileData.mkdirs();
			}			
			if (fileData.exists() && (fileData.canRead() == false || fileData.canWrite() == false)) {
				Profiler.changeReadOnly(fileData, false);
			}						
			fileData = null;			
			File rootFile = new File(rootPath + iconFolder);									
			if (rootFile.exists() == false) {
				rootFile.mkdirs();
			}			
			if (rootFile.exists() && (rootFile.canRead() == false || rootFile.canWrite() == false)) {
				Profiler.changeReadOnly(rootFile, false);
			}
			ensureLocaleDirs(rootFile.getPath(), dir);
			return rootFile;
		}
		catch (Exception exception) {
		}
		return null;			
	}
	
	/**
	 * Refreshes rootPath, then creates and returns rootPath + resourceFolder followed by dir;
	 * nothing is made inside it. Null on exception.
	 */
	public File getResourceDir(String dir) {
		try {	
			refreshRootPath();
			File rootFile = new File(rootPath + resourceFolder + "" + dir);									
			if (rootFile.exists() == false) {
				rootFile.mkdirs();				
			}			
			if (rootFile.exists() && (rootFile.canRead() == false || rootFile.canWrite() == false)) {
				Profiler.changeReadOnly(rootFile, false);
			}						
			return rootFile;
		}
		catch (Exception exception) {
		}
		return null;			
	}			
		
	/**
	 * Creates path with any missing parents and returns it even if mkdirs failed; null only when
	 * an exception is thrown.
	 */
	public File ensureDir(String path) {
		try {									
			File rootFile = new File(path);									
			if (rootFile.exists() == false) {
				rootFile.mkdirs();
			}			
			if (rootFile.exists() && (rootFile.canRead() == false || rootFile.canWrite() == false)) {
				Profiler.changeReadOnly(rootFile, false);
			}						
			return rootFile;
		}
		catch (Exception exception) {
		}
		return null;			
	}
	
	/**
	 * Uses path when it exists or can be created, adding the dir subfolders inside it. If mkdirs
	 * fails it returns getIconsDir(dir), the icon folder under rootPath, so callers get a
	 * different location in that case and should work with the returned File.
	 */
	public File ensureDirWithFallback(String path, String dir) {
		try {									
			File ensuredDir = new File(path);									
			if (ensuredDir.exists() == false) {				
				if (ensuredDir.mkdirs() == false) {
					return getIconsDir(dir);
				}												
			}									
			if (ensuredDir.exists() && (ensuredDir.canRead() == false || ensuredDir.canWrite() == false)) {
				Profiler.changeReadOnly(ensuredDir, false);
			}						
			ensureLocaleDirs(ensuredDir.getPath(), dir);
			return ensuredDir;
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Refreshes rootPath, creates assetsFolder and thumbnailFolder, fills thumbnailFolder with dir
	 * and its two children through ensureIconDirs, and returns the thumbnail folder itself.
	 * Exceptions are printed and give null.
	 */
	public File getThumbnailDir(String dir) {
		try {	
			refreshRootPath();
			currentKey = dir;						
			//directories if needed
			File fileData = new File(rootPath + assetsFolder);
			if (fileData.exists() == false) {
				fileData.mkdirs();
			}
			if (fileData.exists() && (fileData.canRead() == false || fileData.canWrite() == false)) {
				Profiler.changeReadOnly(fileData, false);
			}							
			fileData = null;		
			File tf = new File(rootPath + thumbnailFolder);									
			if (tf.exists() == false) {
				tf.mkdirs();
			}			
			if (tf.exists() && (tf.canRead() == false || tf.canWrite() == false)) {
				Profiler.changeReadOnly(tf, false);
			}			
			ensureIconDirs(tf.getPath(), dir);
			return tf;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns path after filling it with dir and its two children, or getThumbnailDir(dir) when
	 * path cannot be created.
	 */
	public File ensureThumbnailDir(String path, String dir) {
		try {	
			currentKey = dir;
			File pathToUse = new File(path);
			if (pathToUse.exists() == false) {
				if (pathToUse.mkdirs() == false) {
					return getThumbnailDir(dir);
				}												
			}
			if (pathToUse.exists() && (pathToUse.canRead() == false || pathToUse.canWrite() == false)) {
				Profiler.changeReadOnly(pathToUse, false);
			}						
			ensureIconDirs(pathToUse.getPath(), dir);
			return pathToUse;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Builds the chain assetsFolder, thumbnailFolder, thumbnailFolder followed by dir, and that
	 * folder's child named by index 21, creating each level and returning the deepest.
	 * ensureLocaleDir and ensureLocaleSubDir fall back to it.
	 */
	public File getThumbnailLocaleDir(String dir) {
		try {	
			refreshRootPath();
			currentKey = dir;						
			//directories if needed
			File dFile = new File(rootPath + assetsFolder);
			if (dFile.exists() == false) {
				dFile.mkdirs();
			}
			if (dFile.exists() && (dFile.canRead() == false || dFile.canWrite() == false)) {
				Profiler.changeReadOnly(dFile, false);
			}							
			dFile = null;
			
			dFile = new File(rootPath + thumbnailFolder);
			if (dFile.exists() == false) {
				dFile.mkdirs();
			}			
			if (dFile.exists() && (dFile.canRead() == false || dFile.canWrite() == false)) {
				Profiler.changeReadOnly(dFile, false);
			}			
			dFile = null;		
			dFile = new File(rootPath + thumbnailFolder + "" + currentKey);												
			if (dFile.exists() == false) {
				dFile.mkdirs();
			}			
			if (dFile.exists() && (dFile.canRead() == false || dFile.canWrite() == false)) {
				Profiler.changeReadOnly(dFile, false);
			}			
			dFile = null;

			dFile = new File(rootPath + thumbnailFolder + "" + currentKey + "" + encodedStrings[21]);
			if (dFile.exists() == false) {
				dFile.mkdirs();
			}			
			if (dFile.exists() && (dFile.canRead() == false || dFile.canWrite() == false)) {
				Profiler.changeReadOnly(dFile, false);
			}							
			return dFile;
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Returns path itself. An existing path gets its permissions repaired; a new one is returned
	 * right after mkdirs without that check; one that cannot be created is replaced by the deeper
	 * getThumbnailLocaleDir folder. No dir subfolders are made inside path.
	 */
	public File ensureLocaleDir(String path, String dir) {
		try {	
			currentKey = dir;
			//directories if needed
			File pathToUse = new File(path);
			if (pathToUse.exists() == false) {
				if (pathToUse.mkdirs() == false) {
					return getThumbnailLocaleDir(dir);
				}
				return pathToUse;
			}
			if (pathToUse.canRead() == false || pathToUse.canWrite() == false) {
				Profiler.changeReadOnly(pathToUse, false);
			}							
			return pathToUse;
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Makes path, then path followed by dir, then that folder's child named by index 21, and
	 * returns the child. This is the shape getThumbnailLocaleDir builds under thumbnailFolder,
	 * which is returned when path cannot be created. Permission repair on path runs only when it
	 * already existed.
	 */
	public File ensureLocaleSubDir(String path, String dir) {
		try {	
			currentKey = dir;
			//directories if needed
			File locDir = null;
			locDir = new File(path);
			if (locDir.exists() == false) {
				if (locDir.mkdirs() == false) {
					return getThumbnailLocaleDir(dir);
				}							
			}
			else if (locDir.canRead() == false || locDir.canWrite() == false) {
				Profiler.changeReadOnly(locDir, false);				
			}
			locDir = null;
			
			// currentKey holds dir at this point, so this is the dir subfolder inside path.
			locDir = new File(path + "" + currentKey);
			if (locDir.exists() == false) {				
				locDir.mkdirs();								
			}			
			if (locDir.exists() && (locDir.canRead() == false || locDir.canWrite() == false)) {
				Profiler.changeReadOnly(locDir,	false);
			}										
			File localeFile = new File(locDir.getPath() + "" + encodedStrings[21]);												
			if (localeFile.exists() == false) {				
				localeFile.mkdirs();								
			}			
			if (localeFile.exists() && (localeFile.canRead() == false || localeFile.canWrite() == false)) {
				Profiler.changeReadOnly(localeFile, false);
			}			
			return localeFile;
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Same steps as ensureLocaleSubDir with the deepest folder named by index 15; the fallback
	 * getThumbnailLocaleSubDir also ends in an index-15 folder, so both branches return the same
	 * kind of location.
	 */
	public File ensureLocaleDataDir(String path, String dir) {
		try {	
			currentKey = dir;
			//directories if needed
			File locDir = null;
			locDir = new File(path);
			if (locDir.exists() == false) {
				if (locDir.mkdirs() == false) {
					return getThumbnailLocaleSubDir(dir);
				}							
			}
			else if (locDir.canRead() == false || locDir.canWrite() == false) {
				Profiler.changeReadOnly(locDir, false);				
			}
			locDir = null;
			
			locDir = new File(path + "" + currentKey);
			if (locDir.exists() == false) {				
				locDir.mkdirs();								
			}			
			if (locDir.exists() && (locDir.canRead() == false || locDir.canWrite() == false)) {
				Profiler.changeReadOnly(locDir,	false);
			}										
			File localeFile = new File(locDir.getPath() + "" + encodedStrings[15]);												
			if (localeFile.exists() == false) {				
				localeFile.mkdirs();								
			}			
			if (localeFile.exists() && (localeFile.canRead() == false || localeFile.canWrite() == false)) {
				Profiler.changeReadOnly(localeFile, false);
			}			
			return localeFile;
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Same steps with the deepest folder named by index 2, falling back to
	 * getThumbnailLocaleTextDir, which ends the same way.
	 */
	public File ensureLocaleTextDir(String path, String dir) {
		try {	
			currentKey = dir;
			//directories if needed
			File locDir = null;
			locDir = new File(path);
			if (locDir.exists() == false) {
				if (locDir.mkdirs() == false) {
					return getThumbnailLocaleTextDir(dir);
				}							
			}
			else if (locDir.canRead() == false || locDir.canWrite() == false) {
				Profiler.changeReadOnly(locDir, false);				
			}
			locDir = null;
			
			locDir = new File(path + "" + currentKey);
			if (locDir.exists() == false) {				
				locDir.mkdirs();								
			}			
			if (locDir.exists() && (locDir.canRead() == false || locDir.canWrite() == false)) {
				Profiler.changeReadOnly(locDir,	false);
			}										
			File localeFile = new File(locDir.getPath() + "" + encodedStrings[2]);												
			if (localeFile.exists() == false) {				
				localeFile.mkdirs();								
			}			
			if (localeFile.exists() && (localeFile.canRead() == false || localeFile.canWrite() == false)) {
				Profiler.changeReadOnly(localeFile, false);
			}			
			return localeFile;
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Same steps with the deepest folder named by index 4, falling back to
	 * getThumbnailLocaleResDir, which ends the same way.
	 */
	public File ensureLocaleResourceDir(String path, String dir) {
		try {	
			currentKey = dir;
			//directories if needed
			File locDir = null;
			locDir = new File(path);
			if (locDir.exists() == false) {
				if (locDir.mkdirs() == false) {
					return getThumbnailLocaleResDir(dir);
				}							
			}
			else if (locDir.canRead() == false || locDir.canWrite() == false) {
				Profiler.changeReadOnly(locDir, false);				
			}
			locDir = null;
			
			locDir = new File(path + "" + currentKey);
			if (locDir.exists() == false) {				
				locDir.mkdirs();								
			}			
			if (locDir.exists() && (locDir.canRead() == false || locDir.canWrite() == false)) {
				Profiler.changeReadOnly(locDir,	false);
			}										
			File localeFile = new File(locDir.getPath() + "" + encodedStrings[4]);												
			if (localeFile.exists() == false) {				
				localeFile.mkdirs();								
			}			
			if (localeFile.exists() && (localeFile.canRead() == false || localeFile.canWrite() == false)) {
				Profiler.changeReadOnly(localeFile, false);
			}			
			return localeFile;
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Returns path when it exists, after repairing its permissions, or when mkdirs creates it;
	 * otherwise the index-15 folder from getThumbnailLocaleSubDir. Nothing is created inside path.
	 */
	public File ensureDirOrFallback(String path, String dir) {
		try {	
			currentKey = dir;
			//directories if needed
			File pathToUse = new File(path);
			if (pathToUse.exists()) 
			{
				if (pathToUse.canRead() == false || pathToUse.canWrite() == false) {
					Profiler.changeReadOnly(pathToUse, false);				
				}
				return pathToUse;
			}
			else if (pathToUse.mkdirs() == true) {									
				return pathToUse;
			}
			else
			{
				return getThumbnailLocaleSubDir(dir);				
			}			
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Same chain as getThumbnailLocaleDir, but the deepest level is named by the suffix at index
	 * 15.
	 */
	public File getThumbnailLocaleSubDir(String dir) {
		try {	
			refreshRootPath();
			currentKey = dir;						
			//directories if needed
			File fileData = new File(rootPath + assetsFolder);
			if (fileData.exists() == false) {
				fileData.mkdirs();
			}
			if (fileData.exists() && (fileData.canRead() == false || fileData.canWrite() == false)) {
				Profiler.changeReadOnly(fileData, false);
			}							
			fileData = null;		
			File t2 = new File(rootPath + thumbnailFolder);
			if (t2.exists() == false) {
				t2.mkdirs();
			}
			if (t2.exists() && (t2.canRead() == false || t2.canWrite() == false)) {
				Profiler.changeReadOnly(t2, false);
			}							
			t2 = null;
			File t3 = new File(rootPath + thumbnailFolder + "" + currentKey);
			if (t3.exists() == false) {
				t3.mkdirs();
			}			
			if (t3.exists() && (t3.canRead() == false || t3.canWrite() == false)) {
				Profiler.changeReadOnly(t3, false);
			}			
			t3 = null;
			File tf = new File(rootPath + thumbnailFolder + "" + currentKey + "" + encodedStrings[15]);												
			if (tf.exists() == false) {
				tf.mkdirs();
			}			
			if (tf.exists() && (tf.canRead() == false || tf.canWrite() == false)) {
				Profiler.changeReadOnly(tf, false);
			}			
			return tf;
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Same chain as getThumbnailLocaleDir, but the deepest level is named by the suffix at index
	 * 2.
	 */
	public File getThumbnailLocaleTextDir(String dir) {
		try {	
			refreshRootPath();
			currentKey = dir;						
			//directories if needed
			File fileData = new File(rootPath + assetsFolder);
			if (fileData.exists() == false) {
				fileData.mkdirs();
			}
			if (fileData.exists() && (fileData.canRead() == false || fileData.canWrite() == false)) {
				Profiler.changeReadOnly(fileData, false);
			}							
			fileData = null;		
			File t2 = new File(rootPath + thumbnailFolder);
			if (t2.exists() == false) {
				t2.mkdirs();
			}
			if (t2.exists() && (t2.canRead() == false || t2.canWrite() == false)) {
				Profiler.changeReadOnly(t2, false);
			}							
			t2 = null;
			File t3 = new File(rootPath + thumbnailFolder + "" + currentKey);
			if (t3.exists() == false) {
				t3.mkdirs();
			}			
			if (t3.exists() && (t3.canRead() == false || t3.canWrite() == false)) {
				Profiler.changeReadOnly(t3, false);
			}			
			t3 = null;
			File tf = new File(rootPath + thumbnailFolder + "" + currentKey + "" + encodedStrings[2]);												
			if (tf.exists() == false) {
				tf.mkdirs();
			}			
			if (tf.exists() && (tf.canRead() == false || tf.canWrite() == false)) {
				Profiler.changeReadOnly(tf, false);
			}			
			return tf;
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Same chain as getThumbnailLocaleDir, but the deepest level is named by the suffix at index
	 * 4.
	 */
	public File getThumbnailLocaleResDir(String dir) {
		try {	
			refreshRootPath();
			currentKey = dir;						
			//directories if needed
			File fileData = new File(rootPath + assetsFolder);
			if (fileData.exists() == false) {
				fileData.mkdirs();
			}
			if (fileData.exists() && (fileData.canRead() == false || fileData.canWrite() == false)) {
				Profiler.changeReadOnly(fileData, false);
			}							
			fileData = null;		
			File t2 = new File(rootPath + thumbnailFolder);
			if (t2.exists() == false) {
				t2.mkdirs();			
			}
			if (t2.exists() && (t2.canRead() == false || t2.canWrite() == false)) {
				Profiler.changeReadOnly(t2, false);
			}							
			t2 = null;
			File t3 = new File(rootPath + thumbnailFolder + "" + currentKey);
			if (t3.exists() == false) {
				t3.mkdirs();				
			}			
			if (t3.exists() && (t3.canRead() == false || t3.canWrite() == false)) {
				Profiler.changeReadOnly(t3, false);
			}			
			t3 = null;
			File tf = new File(rootPath + thumbnailFolder + "" + currentKey + "" + encodedStrings[4]); 											
			if (tf.exists() == false) {
				tf.mkdirs();								
			}			
			if (tf.exists() && (tf.canRead() == false || tf.canWrite() == false)) {
				Profiler.changeReadOnly(tf, false);
			}			
			return tf;
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Same as ensureDirOrFallback, but the fallback is the index-2 folder from
	 * getThumbnailLocaleTextDir.
	 */
	public File ensureDirOrFallbackB(String path, String dir) {
		try {	
			currentKey = dir;
			//directories if needed
			File pathToUse = new File(path);
			if (pathToUse.exists()) 
			{
				if (pathToUse.canRead() == false || pathToUse.canWrite() == false) {
					Profiler.changeReadOnly(pathToUse, false);				
				}
				return pathToUse;
			}
			else if (pathToUse.mkdirs() == true) {									
				return pathToUse;
			}
			else
			{
				return getThumbnailLocaleTextDir(dir);				
			}			
		}
		catch (Exception exception) {
		}
		return null;
	}
	
	/**
	 * Same as ensureDirOrFallback, but the fallback is the index-4 folder from
	 * getThumbnailLocaleResDir.
	 */
	public File ensureDirOrFallbackC(String path, String dir) {
		try {	
			currentKey = dir;
			//directories if needed
			File pathToUse = new File(path);
			if (pathToUse.exists()) 
			{
				if (pathToUse.canRead() == false || pathToUse.canWrite() == false) {
					Profiler.changeReadOnly(pathToUse, false);				
				}
				return pathToUse;
			}
			else if (pathToUse.mkdirs() == true) {									
				return pathToUse;
			}
			else
			{
				return getThumbnailLocaleResDir(dir);
			}			
		}
		catch (Exception exception) {
		}
		return null;
	}

	/**
	 * Creates, for the name dir, the nine files whose paths getPageDataPath, getPageIndexPath,
	 * getPageLogPath, getPageDataFilePath, getPageBinaryPath, getPageTempPath, getPageImagePath,
	 * getPageTextPath and getPageXmlPath return, each as pageDir's path followed by dir and a
	 * suffix. The html, css, script, txt and dat getters are not covered here. Existing files are
	 * left as they are, and an exception stops the remaining files.
	 */
	public void createPageFiles(String dir) {
		try{
			// pageDir is rebuilt when initDirectories never finished the page step or the field is
			// still null.
			if (pageDirReady == false || pageDir == null) {		
				
				if (pageDir == null) {
					pageDir = new File(rootPath + pageFolder);
				}
				
				if (pageDir.exists() == false) {
					pageDir.mkdirs();
				}				
				if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
					Profiler.changeReadOnly(pageDir, false);
				}
				pageDirReady = true;								
			}	
			// If a folder already has this name, createNewFile returns false and changes nothing,
			// so the path stays a folder.
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[9]);
			if (pFile.exists() == false || pFile.isDirectory() == true) {				
				pFile.createNewFile();							
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}
			pFile = null;			
	
			pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[13]);
			if (pFile.exists() == false || pFile.isDirectory() == true) {				
				pFile.createNewFile();							
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}
			pFile = null;
			
			pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[7]);
			if (pFile.exists() == false || pFile.isDirectory() == true) {				
				pFile.createNewFile();							
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}
			pFile = null;
			
			pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[10]);
			if (pFile.exists() == false || pFile.isDirectory() == true) {				
				pFile.createNewFile();							
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}
			pFile = null;
			
			pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[6]);
			if (pFile.exists() == false || pFile.isDirectory() == true) {				
				pFile.createNewFile();							
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}
			pFile = null;
			
			pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[12]);
			if (pFile.exists() == false || pFile.isDirectory() == true) {				
				pFile.createNewFile();							
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}
			pFile = null;
			
			pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[11]);
			if (pFile.exists() == false || pFile.isDirectory() == true) {				
				pFile.createNewFile();							
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}
			pFile = null;
			
			pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[8]);
			if (pFile.exists() == false || pFile.isDirectory() == true) {				
				pFile.createNewFile();							
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}
			pFile = null;
			pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[14]);
			if (pFile.exists() == false || pFile.isDirectory() == true) {				
				pFile.createNewFile();							
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	/**
	 * Returns the path of the page file for dir with the suffix at index 9, creating pageDir and
	 * the empty file when missing so the caller can open it at once; null if anything throws. The
	 * getPage*Path methods below follow the same steps with other suffixes.
	 */
	public String getPageDataPath(String dir) {		
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}			
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}			
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}			
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[9]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}

	/**
	 * Same steps as getPageDataPath with the suffix at index 11, one of the files createPageFiles
	 * makes.
	 */
	public String getPageImagePath(String dir) {		
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}			
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}			
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}			
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[11]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}

	/**
	 * Same steps with the suffix at index 8, also made by createPageFiles.
	 */
	public String getPageTextPath(String dir) {		
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}			
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}			
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}			
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[8]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}

	/**
	 * Same steps with the suffix at index 14, also made by createPageFiles.
	 */
	public String getPageXmlPath(String dir) {		
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}			
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}			
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}			
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[14]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}
	
	/**
	 * Same steps with the suffix at index 13, also made by createPageFiles.
	 */
	public String getPageIndexPath(String dir) {
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}
		
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}
		
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}
		
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[13]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}

	/**
	 * Builds the path with the suffix at index 20 but, unlike its siblings, never creates the
	 * file; the path is returned whether or not anything exists there, and permissions are
	 * repaired only when it does.
	 */
	public String getPageHtmlPath(String dir) {
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}
		
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}
		
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}
		
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[20]);
			if (pFile.exists() == true && pFile.isDirectory() == true) 
			{
				
			}
		
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}
	
	/**
	 * Same steps with the suffix at index 22; createPageFiles does not make this file, so this
	 * call is what creates it.
	 */
	public String getPageCssPath(String dir) {
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}
		
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}
		
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}
		
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[22]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}
	
	/**
	 * Same steps with the suffix at index 34; this file is created only on demand here.
	 */
	public String getPageScriptPath(String dir) {
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}
		
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}
		
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}
		
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[34]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}	
	
	/**
	 * Same steps with the suffix at index 6, also made by createPageFiles.
	 */
	public String getPageBinaryPath(String dir) {
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}
		
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}
		
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}
		
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[6]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}
		
	/**
	 * Same steps with the suffix at index 12, also made by createPageFiles.
	 */
	public String getPageTempPath(String dir) {
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}
		
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}
		
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}
		
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[12]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}	
	
	/**
	 * Same steps with the suffix at index 7, also made by createPageFiles.
	 */
	public String getPageLogPath(String dir) {
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}
		
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}
		
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}
		
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[7]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}	
		
	/**
	 * Same steps with the suffix at index 10, also made by createPageFiles.
	 */
	public String getPageDataFilePath(String dir) {
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}
		
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}
		
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}
		
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[10]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}	
	
	/**
	 * Plain string join with no filesystem access; with a null rootPath the result begins with the
	 * text "null".
	 */
	public String getPageRoot() {
		return rootPath + pageFolder;
	}
	
	/**
	 * Same steps with the suffix at index 35; this file is created only on demand here.
	 */
	public String getPageTxtPath(String dir) {
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}
		
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}
		
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}
		
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[35]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}	
	
	/**
	 * Same steps with the suffix at index 17; this file is created only on demand here.
	 */
	public String getPageDatPath(String dir) {
		String absPath = null;
		try {
			if (pageDir == null) {
				pageDir = new File(rootPath + pageFolder);
			}
		
			if (pageDir.exists() == false || pageDir.exists() == true && pageDir.isDirectory() == false) {
				pageDir.mkdirs();
			}
		
			if (pageDir.exists() && (pageDir.canRead() == false || pageDir.canWrite() == false)) {
				Profiler.changeReadOnly(pageDir, false);
			}
		
			File pFile = new File(pageDir.getPath() + "" + dir + encodedStrings[17]);
			if (pFile.exists() == false || pFile.isDirectory() == true) 
			{
				pFile.createNewFile();
			}
			if (pFile.exists() && (pFile.canRead() == false || pFile.canWrite() == false)) {
				Profiler.changeReadOnly(pFile, false);
			}			
			absPath = pFile.getPath();
			pFile = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return absPath;
	}	
	
	/* First decoding step: a single-character string has its character flipped */
	private static char[] toCharArrayXor(String string) {
		// toCharArray returns a new array, so this change and the one in decodeString never alter
		// the literal; strings of any other length pass through unchanged.
		char[] ca = string.toCharArray();
		if (ca.length == 1)
			ca[0] ^= 0xF;
		return ca;
	}
		
	/* Second decoding step: XOR with a repeating five-value key */
	private static String decodeString(char[] text) {
		char[] chars = text;
		// Character i uses key i mod 5, so positions 0, 5, 10 and so on share the first key.
		int[] keys = {10,76,97,45,15};
		
		for (int i = 0; i< chars.length; i++) 
		{
			int key = keys[i % keys.length];
			// The change is made in place on the array it receives, which is the new array from
			// toCharArrayXor.
			chars[i] = (char)(chars[i] ^ key); 
		}		
		// intern returns the pooled copy, so equal results share one String instance.
		return new String(chars).intern();
	}	
}
