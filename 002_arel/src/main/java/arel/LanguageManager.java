/*
 * Manages localized text tables for the application through one shared instance. The constructor
 * picks a language from the default locale, then prepares a folder tree with one subfolder per
 * language under a root built from system properties. When the fallback language's folder is
 * missing or has no files, it writes built-in default string files for it. A module key maps
 * through the static fileNames table to a file name, and translate and loadStrings read that file
 * from the language folder into the static strings table, falling back to EnProperties values when
 * the file is absent or empty. Only one table is held at a time and currentKey records whose it
 * is, so switching modules reloads from disk; setLanguage reloads each registered listener's table
 * and then calls its applyLanguage.
 */
package arel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;

/**
 * Several fields are static (strings, fileNames, defaultValues, keys) while the rest belong to the
 * instance. Since the constructor is private and getInstance hands out a single object, both kinds
 * act as one shared state, and every public lookup reads the single strings table, whichever
 * module it was loaded for.
 */
public class LanguageManager implements LanguageAware {
    public static boolean bypass;

    // Singleton design pattern
    private static LanguageManager instance = null;
    /**
     * Registered AppConfig objects, created lazily by addListener. It stays null until the first
     * registration, and setLanguage visits entries in registration order.
     */
    private ArrayList<AppConfig> listeners = null;

    /**
     * Creates the instance on the first call and returns the same object afterwards. That first
     * call runs the constructor, which reads the locale and creates folders and default files, so
     * it should come before any translate, getString or getBasePath call that expects them.
     */
    public static LanguageManager getInstance() {
        if (instance == null) instance = new LanguageManager();

        return instance;
    }

    /**
     * initLanguage runs before initStorage so that language is set first. Both only print
     * exceptions, so a failure in storage setup still yields an instance, leaving basePath and
     * possibly fileSeparator null.
     */
    private LanguageManager() {
        try {
            initLanguage();
            initStorage();

        } catch (Exception e) {
    		e.printStackTrace();
        }
    }

    // Language settings
    private static Properties strings = null;
    /**
     * Maps a module key to the name of its strings file. It is filled once by the static block and
     * read by writeDefaultFiles, to name the files it writes, and by loadStrings, to find the file
     * for a key. A key absent here makes loadStrings return without touching strings.
     */
    private static Hashtable fileNames = null;
    /**
     * Set by initStorage from a system property. loadStrings and writeDefaultFiles join paths with
     * it, while languageExists reads the property again itself.
     */
    private String fileSeparator = null;
    /**
     * Folder that holds one subfolder per language, set by initStorage and used by loadStrings.
     * loadLanguageFile and languageExists rebuild the same path from system properties instead.
     */
    private String basePath = null;
    /**
     * File name of the table last requested through loadStrings; it is passed to loadLanguageFile
     * for the retry and fallback steps.
     */
    private String currentFileName = null;
    /**
     * Current language folder name, written by initLanguage, setLanguage and selectLanguage and
     * read by translate and loadLanguageFile. A direct write to this public field therefore
     * changes which folder the next load uses.
     */
    public String language = null;
    /**
     * Module key of the table now in strings. translate skips reloading while a request uses the
     * same key ignoring case, and selectLanguage sets it to null so the next translate reloads.
     */
    private String currentKey = null;
    /**
     * Consulted only by selectLanguage, where a name it does not contain is replaced by
     * getDefaultLanguage.
     */
    private LanguageList languageList = new LanguageList();

    /**
     * Language folder names found by initStorage, each mapped to itself, plus the fallback
     * language entry added when absent. getKeys reads its keys.
     */
    private static Properties defaultValues = null;

    /**
     * Each entry is produced at class initialization by passing a literal through xorEncode and
     * then xorDecode. This array must stay above the static block, because static initializers run
     * in source order and the block reads these entries; moved below it, the block would index a
     * null array and class initialization would fail. Index 0 serves throughout as the fallback
     * language name.
     */
    private static final String[] encodedStrings = {
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
        xorDecode(xorEncode("")),
    };

    static {
        // Pairs each module key with its strings file name. Hashtable keeps one value per key, so
        // a later put with a key equal to an earlier one replaces it; it also throws on a null key
        // or value.
        if (fileNames == null) {
            fileNames = new Hashtable();
            fileNames.put(encodedStrings[18], encodedStrings[38]);
            fileNames.put(encodedStrings[16], encodedStrings[44]);
            fileNames.put(encodedStrings[17], encodedStrings[35]);
            fileNames.put(encodedStrings[13], encodedStrings[45]);
            fileNames.put(encodedStrings[14], encodedStrings[36]);
            fileNames.put(encodedStrings[23], encodedStrings[40]);
            fileNames.put(encodedStrings[9], encodedStrings[33]);
            fileNames.put(encodedStrings[31], encodedStrings[42]);
            // This key is built inline rather than taken from encodedStrings, but it goes through
            // the same encode and decode steps.
            fileNames.put(xorDecode(xorEncode("")), encodedStrings[43]);
            fileNames.put(encodedStrings[7], encodedStrings[34]);
            fileNames.put(encodedStrings[22], encodedStrings[37]);
            fileNames.put(encodedStrings[26], encodedStrings[39]);
            fileNames.put(encodedStrings[27], encodedStrings[32]);
            fileNames.put(xorDecode(xorEncode("")), encodedStrings[41]);
            fileNames.put(encodedStrings[20], encodedStrings[46]);

        }
    }

    /**
     * Cached language list, built on the first getKeys call and never rebuilt, so language folders
     * added afterwards do not appear.
     */
    private static ArrayList keys = null;

    /**
     * Copies the language names from defaultValues into the cached list once and returns that same
     * list object to every caller, so a caller that changes it changes later results. Order
     * follows the Properties hash order, not folder or name order. If defaultValues is still null
     * on the first call, an empty list is cached for good. Through getInstance that happens only
     * when storage setup threw before defaultValues was set.
     */
    public ArrayList getKeys() {
        try {
            // Keys are collected only once
            if (keys != null) return keys;
            keys = new ArrayList();
            if (defaultValues == null) return keys;
            Enumeration enums = defaultValues.keys();
            if (enums == null) return keys;
            while(enums.hasMoreElements()) {
                String key = enums.nextElement().toString();
                keys.add(key);
            }
        } catch (Exception ex) {
            // ignore
        }

        return keys;
    }

    /**
     * Builds root from a system property value, the separator and a folder name, creates it, then
     * examines the language folder beneath it. When that folder exists, the languages found in it
     * become defaultValues, and default files are written only if the fallback language is not
     * among them. When it does not exist, it is created and the fallback language's default files
     * are always written.
     */
    private void initStorage() {
        try {
            fileSeparator = System.getProperty(encodedStrings[4]);
            String jarRoot = System.getProperty(encodedStrings[2]);
            String root = jarRoot + fileSeparator + encodedStrings[3];
            File folder = null;
            if (root == null) return;
            folder = new File(root);
            // mkdir creates only this last level, so it succeeds only when the folder named by the
            // system property already exists.
            if (!folder.exists() || (folder.exists() && !folder.isDirectory())) folder.mkdir();

            basePath = root + fileSeparator + encodedStrings[1];
            folder = new File(basePath);
            if (folder.exists() && folder.isDirectory()) {
                // listLanguages returns null when the folder has no entries, hence the replacement
                // with an empty Properties below.
                Properties languageList = listLanguages(folder);
                defaultValues = languageList;
                if (defaultValues == null) defaultValues = new Properties();
                // The fallback folder counts only if it holds at least one entry, because
                // listLanguages skips empty subfolders. An existing but empty fallback folder
                // therefore also gets its default files written here.
                Object value = defaultValues.getProperty(encodedStrings[0]);
                if (value == null) {
                    defaultValues.put(encodedStrings[0], encodedStrings[0]);
                    writeDefaultFiles(basePath + fileSeparator + encodedStrings[0]);
                }
            } else {
                // mkdirs creates any missing parents along with the language folder;
                // writeDefaultFiles then creates the fallback language subfolder.
                folder.mkdirs();
                defaultValues = new Properties();
                defaultValues.put(encodedStrings[0], encodedStrings[0]);
                writeDefaultFiles(basePath + fileSeparator + encodedStrings[0]);
            }

        } catch (Exception e) {
    		e.printStackTrace();
        }
    }

    /**
     * Returns null when source has no entries or cannot be listed. Otherwise it returns a
     * Properties mapping the name of every subfolder that holds at least one entry to itself.
     * Plain files and empty subfolders are skipped: for subfolders a with two files and b with
     * none, plus a file c, the result is {a=a}. An exception while scanning returns whatever was
     * collected so far.
     */
    private Properties listLanguages(File source) {
        Properties list = null;
        try {
            File[] languageFolders = source.listFiles();
            if(languageFolders  == null || languageFolders.length == 0) return list;
            list = new Properties();
            for(int i = 0; i < languageFolders.length; i++) {
                if (languageFolders[i].isDirectory()) {
                    File pathName = languageFolders[i];
                    File[] languageFiles = pathName.listFiles();
                    if (languageFiles != null && languageFiles.length > 0) {
                        String language = languageFolders[i].getName();
                        list.put(language, language);
                    }
                    languageFiles = null;
                }
            }
            languageFolders = null;
        } catch (Exception ex) {
            // ignore
        }

        return list;
    }

    /**
     * Null until initStorage reaches its assignment, so it stays null if storage setup threw
     * earlier.
     */
    public String getBasePath() {
        return basePath;
    }

    /**
     * Creates folderName, then handles each module key in turn: it looks up the file name in
     * fileNames, creates the file, fills a fresh EnProperties through one setter and stores it
     * with a header comment from encodedStrings. A block is skipped when the key has no mapping or
     * its name is blank. FileOutputStream truncates, so existing files are overwritten. A failing
     * store skips only its own block, but an exception from createNewFile ends the whole method
     * through the outer catch, and later files are not written.
     */
    private void writeDefaultFiles(String folderName) {
        try {
            new File(folderName).mkdirs();
            EnProperties enProperties = new EnProperties();
            Object fileNameSettings = fileNames.get(encodedStrings[18]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
                File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
                // createNewFile returns false without creating anything when the path is an
                // existing folder. The FileOutputStream below then throws, and the inner catch
                // skips this file.
                if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();

                enProperties.setSettingsValues();
                // Write values into the strings file
                try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    // Properties.store writes a comment line holding this header argument before
                    // the key=value lines.
                    enProperties.store(out, encodedStrings[10]);
                    out.close();
                    out = null;

                } catch (Exception ex) {
                    // ignore
                }
            }

            fileNameSettings = null;
            enProperties = null;

            enProperties = new EnProperties();
            // Same pattern for the next module. Each block uses its own EnProperties, so values
            // from one setter do not leak into another module's file.
            fileNameSettings = fileNames.get(encodedStrings[7]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
                File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
                if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();

                enProperties.setChatValues();
                // Write values into the strings file
                try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[12]);
                    out.close();
                    out = null;

                } catch (Exception ex) {
                    // ignore
                }
            }

            fileNameSettings = null;
            enProperties = null;

            enProperties = new EnProperties();
            fileNameSettings = fileNames.get(encodedStrings[23]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
                File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
                if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();

                enProperties.setContactValues();
                // Write values into the strings file
                try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[28]);
                    out.close();
                    out = null;

                } catch (Exception ex) {
                    // ignore
                }
            }

            fileNameSettings = null;
            enProperties = null;
            
            enProperties = new EnProperties();
            fileNameSettings = fileNames.get(encodedStrings[9]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
	        	File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
	        	if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();
	        	
                enProperties.setVideoMessageValues();
                // Write values into the strings file
	        	try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    // Here the header comment reuses the module key's own index.
                    enProperties.store(out, encodedStrings[9]);
                    out.close();
                    out = null;
	        	} catch (Exception ex) {
	        		// ignore
	        	}
		    }

        	fileNameSettings = null;
            enProperties = null;

            enProperties = new EnProperties();
            fileNameSettings = fileNames.get(encodedStrings[27]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
	        	File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
	        	if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();
	        	
	            enProperties.setSendFilesValues();
	            // Write values into the strings file
	        	try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[30]);
                    out.close();
                    out = null;
	        	} catch (Exception ex) {
	        		// ignore
	        	}
		    }

        	fileNameSettings = null;
            enProperties = null;

            enProperties = new EnProperties();
            fileNameSettings = fileNames.get(encodedStrings[17]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
	        	File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
	        	if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();
	        	
                enProperties.setVideoCallValues();
                // Write values into the strings file
	        	try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[17]);
                    out.close();
                    out = null;
	        	} catch (Exception ex) {
	        		// ignore
	        	}
		    }

        	fileNameSettings = null;
            enProperties = null;

            enProperties = new EnProperties();
            fileNameSettings = fileNames.get(encodedStrings[14]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
	        	File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
	        	if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();
	        	
                enProperties.setSeeUValues();
                // Write values into the strings file
	        	try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[11]);
                    out.close();
                    out = null;
	        	} catch (Exception ex) {
	        		// ignore
	        	}
		    }

        	fileNameSettings = null;
            enProperties = null;

            enProperties = new EnProperties();
            fileNameSettings = fileNames.get(encodedStrings[16]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
	        	File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
	        	if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();
	        	
                enProperties.setUIValues();
                // Write values into the strings file
	        	try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[29]);
                    out.close();
                    out = null;
	        	} catch (Exception ex) {
	        		// ignore
	        	}
		    }

        	fileNameSettings = null;
            enProperties = null;

            enProperties = new EnProperties();
            fileNameSettings = fileNames.get(encodedStrings[31]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
	        	File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
	        	if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();
	        	
	            enProperties.setManageFilesValues();
	            // Write values into the strings file
	        	try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[19]);
                    out.close();
                    out = null;
	        	} catch (Exception ex) {
	        		// ignore
	        	}
 
		    }

        	fileNameSettings = null;
            enProperties = null;

            enProperties = new EnProperties();
            fileNameSettings = fileNames.get(encodedStrings[22]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
	        	File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
	        	if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();
	        	
	            enProperties.setManageVMValues();
	            // Write values into the strings file
	            try {
	                FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[15]);
                    out.close();
                    out = null;
	        	} catch (Exception ex) {
	        		// ignore
	        	}
		    }

        	fileNameSettings = null;
            enProperties = null;

            enProperties = new EnProperties();
            // Index 25 is not among the indexed keys put in the static block. This block therefore
            // writes a file only when fileNames holds a mapping for that key; otherwise get
            // returns null and the block is skipped.
            fileNameSettings = fileNames.get(encodedStrings[25]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
	        	File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
	        	if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();
	        	
                enProperties.setVideoMessageValues();
                // Write values into the strings file
	        	try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[25]);
                    out.close();
                    out = null;
	        	} catch (Exception ex) {
	        		// ignore
	        	}
		    }

        	fileNameSettings = null;
            enProperties = null;
            
            enProperties = new EnProperties();
            fileNameSettings = fileNames.get(encodedStrings[13]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
	        	File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
	        	if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();
	        	
                enProperties.setManageVCValues();
                // Write values into the strings file
	        	try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[24]);
                    out.close();
                    out = null;
	        	} catch (Exception ex) {
	        		// ignore
	        	}
		    }

        	fileNameSettings = null;
            enProperties = null;

            enProperties = new EnProperties();
            fileNameSettings = fileNames.get(encodedStrings[26]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
	        	File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
	        	if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();
	        	
	            enProperties.setManageVCValues();
	            // Write values into the strings file
	        	try {
	                FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[21]);
                    out.close();
                    out = null;
	        	} catch (Exception ex) {
	        		// ignore
	        	}
		    }

        	fileNameSettings = null;
            enProperties = null;

            enProperties = new EnProperties();
            fileNameSettings = fileNames.get(encodedStrings[20]);
            if (fileNameSettings != null && fileNameSettings.toString().trim().length() != 0) {
            	File stringsFile = new File(folderName + fileSeparator + fileNameSettings.toString());
            	if (!stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) stringsFile.createNewFile();

                enProperties.setPhoneBookValues();
                // Write values into the strings file
            	try {
                    FileOutputStream out = new FileOutputStream(stringsFile);
                    enProperties.store(out, encodedStrings[8]);
                    out.close();
                    out = null;
            	} catch (Exception ex) {
            		// ignore
            	}
            }

            fileNameSettings = null;
            enProperties = null;
        } catch (Exception ex) {
        	//ignore
        }
    }

    // End - Default Language
    public void setLanguage(String languageName) {
        // Falls back to encodedStrings[0] when no folder exists for the name. It stores the result
        // in language before the loop, because loadStrings and loadLanguageFile read that field.
        // Since only one table is held, strings ends up holding the last listener's table, and an
        // exception stops the remaining listeners.
        try {
			if (!languageExists(languageName)) languageName = encodedStrings[0];
			language = languageName;
            if (listeners != null && listeners.size() > 0) {
            	for (int i=0; i<listeners.size(); i++) {
            		Object eventContainer = listeners.get(i);
            		// The instanceof test also skips null entries that addListener may have
            		// stored.
            		if (eventContainer instanceof AppConfig) {
            			String key = ((AppConfig) eventContainer).getApplicationKey();
            			// Loading comes before applyLanguage so that, during that call, strings
            			// holds this listener's table and getString(key) answers from it.
            			loadStrings(key, languageName);
            			((AppConfig) eventContainer).applyLanguage();
            		}
            	}
            }
			language = languageName;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }

    public void addListener(AppConfig listener) {
        try {
        	if (listeners == null) listeners = new ArrayList<AppConfig>();
			// contains compares with equals, so an object equal to one already registered is
			// ignored and each listener is notified once per setLanguage. A null listener is
			// stored but skipped by setLanguage's instanceof test.
			boolean found = listeners.contains(listener);
			if (found) return;
        	listeners.add(listener);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }

    public void removeListener(AppConfig listener) {
        try {
        	if (listeners == null) return;
            // ArrayList.remove(Object) drops only the first equal entry and does nothing when none
            // matches; duplicates cannot exist because addListener refuses them.
            listeners.remove(listener);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }

    /**
     * Chooses the language without loading tables or notifying listeners, unlike setLanguage. A
     * null or blank name, or one absent from languageList, becomes getDefaultLanguage. A name in
     * languageList whose folder is missing becomes encodedStrings[0]. Clearing currentKey makes
     * the next translate reload its table in the new language, even for the same module.
     */
    public void selectLanguage(String languageName) {
        try {
            if (languageName != null) {
                if (languageName.trim().length() != 0) {
                    if (!languageList.contains(languageName)) {
                        languageName = getDefaultLanguage();
                    } else {
                        boolean retVal = languageExists(languageName);
                        if (!retVal) languageName = encodedStrings[0];
                    }
                } else {
                    languageName = getDefaultLanguage();
                }
            } else {
                languageName = getDefaultLanguage();
            }
            currentKey = null;
            language = languageName;
        } catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * True exactly when a folder named languageName exists under the language root. It rebuilds
     * the path from system properties instead of using basePath, which lets initLanguage call it
     * before initStorage has set basePath. Unlike listLanguages, it does not require the folder to
     * hold files, so an empty folder counts here. Any exception gives false.
     */
    private boolean languageExists(String languageName) {
        try {
            String fileSeparator = System.getProperty(encodedStrings[4]);
            String jarRoot = System.getProperty(encodedStrings[2]);
            String basePath = jarRoot + fileSeparator + encodedStrings[3] + fileSeparator + encodedStrings[1] + fileSeparator + languageName;
            File folder = null;
            if (basePath == null) return false;
            folder = new File(basePath);
            if (!folder.exists() || !folder.isDirectory()) return false;
        } catch (Exception ex) {
            return false;
        }

        return true;
    }

    /**
     * Uses the default locale's toString form, which joins language and country with an
     * underscore, such as en_US. A folder must carry exactly that name to be chosen, so locale
     * en_US does not select a folder named en and the result is encodedStrings[0]. The same
     * fallback applies when the chosen name is blank or an exception occurs.
     */
    public String getDefaultLanguage() {
        try {
            Locale currentLocale = Locale.getDefault();
            if (currentLocale == null) currentLocale = Locale.ENGLISH;
            String retVal = null;
            retVal = languageExists(currentLocale.toString()) ? currentLocale.toString() : encodedStrings[0];
            if (retVal != null) {
                if (retVal.trim().length() == 0) retVal = encodedStrings[0];
            } else {
                retVal = encodedStrings[0];
            }

            return retVal;
        } catch (Exception e) {
			return encodedStrings[0];
		}
    }

    private void initLanguage() {
        try {
			// Returns early when language is already non-blank. On the constructor's fresh
			// instance it is null, so the locale is always read there.
			if (language != null && (language == null || language.trim().length() != 0)) return;
	        Locale currentLocale = Locale.getDefault();
	        if (currentLocale == null) currentLocale = Locale.ENGLISH;
	        // Same underscore form as in getDefaultLanguage, so the folder name must match
	        // language and country together.
	        language = currentLocale.toString();
	        currentLocale = null;
	        if (!languageExists(language)) language = encodedStrings[0];
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    // End - Language

    public String getLanguage() {
        return language;
    }

    /**
     * Maps key to a file name, records it in currentKey and currentFileName, and reads that file
     * from the languageCode folder under basePath. A missing file, or one that loads empty, is
     * handed to loadLanguageFile, which retries with the language field and finally falls back to
     * EnProperties defaults. An unknown key returns before strings or currentKey change, so the
     * previous table stays in place.
     */
    private void loadStrings(String key, String language) {
        try {
            if (key == null || language == null) return;
            if (fileNames == null || fileNames.isEmpty()) return;
            Object fileName = fileNames.get(key);

            if (fileName == null) return;
            // currentKey is set before loading, so even when the load fails, translate will not
            // retry for this key until another key is requested or selectLanguage clears it.
            currentKey = key;
            currentFileName = fileName.toString();
            fileName = null;
            // A language without a folder is read from the encodedStrings[0] folder instead.
            String languageCode = language != null ? (languageExists(language) ? language : encodedStrings[0]) : encodedStrings[0];
            // Cleared first so that a failed load never leaves the previous module's table
            // answering for this key.
            strings = null;

            File stringsFile = new File(basePath + fileSeparator + languageCode + fileSeparator + currentFileName);
            if (!stringsFile.exists() || stringsFile.isDirectory()) {
                loadLanguageFile(currentFileName);
                return;
            }
            FileInputStream in = null;

            try {
                in = new FileInputStream(stringsFile);
            } catch (Exception e) {
                // ignore
            }
            if (in != null) {
                try {
                    strings = new Properties();
                    // An IOException other than FileNotFoundException reaches the outer catch.
                    // That leaves strings as the empty Properties created above, so lookups return
                    // null until another load.
                    strings.load(in);
                    in.close();
                } catch (FileNotFoundException ex) {
                    // ignore
                }
                in = null;
            }
            // A file with no entries is treated like a missing one.
            if (strings == null || strings.isEmpty()) strings = null; else return;
            loadLanguageFile(currentFileName);

            return;
        } catch(Exception e) {
    		e.printStackTrace();
        }
    }

    /**
     * Picks one EnProperties setter by comparing fileName with known file names, ignoring case;
     * the first match wins. A name that matches none leaves the EnProperties with whatever its
     * constructor puts in. The result becomes the defaults of a fresh Properties, so getProperty
     * falls through to these values, while strings.isEmpty() still reports true because defaults
     * are not entries.
     */
    private void loadDefaults(String fileName) {
        try {
        	EnProperties enProperties = new EnProperties();
        	if (fileName.compareToIgnoreCase(encodedStrings[38]) == 0) enProperties.setSettingsValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[34]) == 0) enProperties.setChatValues();
        	else if (fileName.compareToIgnoreCase(encodedStrings[40]) == 0) enProperties.setContactValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[33]) == 0) enProperties.setVideoMessageValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[35]) == 0) enProperties.setVideoCallValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[32]) == 0) enProperties.setSendFilesValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[36]) == 0) enProperties.setSeeUValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[42]) == 0) enProperties.setManageFilesValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[37]) == 0) enProperties.setManageVMValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[45]) == 0) enProperties.setManageVCValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[44]) == 0) enProperties.setUIValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[43]) == 0) enProperties.setImportContactValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[39]) == 0) enProperties.setUIValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[41]) == 0) enProperties.setUIValues();
            else if (fileName.compareToIgnoreCase(encodedStrings[46]) == 0) enProperties.setPhoneBookValues();
            strings = new Properties(enProperties);
        } catch (Exception e) {
        	// ignore
        }
    }

    /**
     * Rebuilds the path from system properties and the language field rather than from basePath
     * and the language passed to loadStrings, then loads that file. A missing path, a folder at
     * that path, an exception while reading, or an empty result all end in loadDefaults.
     */
    private void loadLanguageFile(String fileName) {
    	try {
            strings = null;
            String pathName = System.getProperty(encodedStrings[2]) + fileSeparator + encodedStrings[3] + fileSeparator + encodedStrings[1] + fileSeparator + language + fileSeparator + fileName;
            File stringsFile = new File(pathName);
            if (pathName == null || !stringsFile.exists() || (stringsFile.exists() && stringsFile.isDirectory())) {
                pathName = null;
                stringsFile = null;
                loadDefaults(fileName);
                return;
            }
            FileInputStream in = null;

            try {
                in = new FileInputStream(stringsFile);
                strings = new Properties();
                strings.load(in);
                in.close();
                in = null;
            } catch (Exception e) {
                // ignore
            }
            
            pathName = null;
            stringsFile = null;
            
            // Properties file cannot load or empty or not exists
            if (strings == null || strings.isEmpty()) {
            	loadDefaults(fileName);
            }
            
            return;
		} catch (Exception e) {
			// ignore
		}
    }

    /**
     * Reads from whichever table was loaded last and never loads one itself. It returns null when
     * no table is loaded or the key is absent. Because getProperty consults defaults, keys
     * supplied by loadDefaults are found too.
     */
    public String getString(String key) {
        try {
            if (key == null) return null;
            if (strings == null) return null;
            Object retVal = strings.getProperty(key);
            return retVal != null ? retVal.toString() : null;
        } catch (Exception e) {
			e.printStackTrace();
		}

        return null;
    }

    /**
     * fileName is a module key looked up in fileNames, not a path. The table is reloaded only when
     * that key differs from currentKey, ignoring case. Calls alternating between modules A and B
     * therefore reload from disk every time, while repeated calls for A read the table already
     * held. Returns null for a null argument, an absent key or any exception.
     */
    public String translate(String key, String fileName) {
        try {
        	if (key == null) return null;
            if (fileName == null) return null;
            else {
                if (currentKey != null) {
                    if (currentKey.compareToIgnoreCase(fileName) == 0) {
                        // Do nothing
                    } else {
                        loadStrings(fileName, language);
                    }
                } else {
                    // currentKey is set here as well as inside loadStrings, so it holds this name
                    // even when loadStrings returns early for a key with no file mapping.
                    currentKey = fileName;
                    loadStrings(currentKey, language);
                }
            }

            if (strings == null) return null;
            Object value = strings.getProperty(key);

            return value != null ? value.toString() : null;
        } catch (Exception e) {
			//ignore
		}
        return null;
    }

    /** The text of the key in the given module's table (the same as translate). */
    public String getString(String key, String fileName) {
        return translate(key, fileName);
    }

    public String getLocalizedString(String key, String fileName) {
        return translate(key, fileName);
    }

    public String getText(String key, String fileName) {
        return translate(key, fileName);
    }

    /**
     * True when the lowercased language starts with either of two entries. Because this is a
     * prefix test, a name with a country suffix matches as well as the bare language. Only
     * language is lowercased, so the entries themselves must be lowercase to match.
     */
    public boolean isRightToLeft() {
        if (language == null) return false;
        return (language.toLowerCase()).startsWith(encodedStrings[6]) ? true : (language.toLowerCase()).startsWith(encodedStrings[5]) ? true : false;
    }

    /**
     * Turns s into a char array and alters it only when it is one character long, XORing that
     * character with 'k'; longer or empty strings come back unchanged. For example, 'A' (0x41)
     * becomes 0x41 ^ 0x6B = 0x2A, the character '*'.
     */
    private static char[] xorEncode(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) chars[0] ^= 'k';
        return chars;
    }

    /**
     * XORs each character in place with a five-character key chosen by position modulo 5, so
     * positions 0, 5 and 10 use ')' and position 7 uses 'm'. XOR is its own inverse, so running
     * the same key over the result restores the input. The caller's array is modified.
     */
    private static String xorDecode(char[] chars) {
        for (int i = 0, len = chars.length; len > i; i++) {
            char c;
            switch (i % 5) {
                case 0:
                    c = ')';
                    break;
                case 1:
                    c = 'F';
                    break;
                case 2:
                    c = 'm';
                    break;
                case 3:
                    c = ')';
                    break;
                default:
                    c = 'k';
            }
            chars[i] ^= c;
        }
        // Interning makes equal outputs share one String instance.
        return new String(chars).intern();
    }
}
