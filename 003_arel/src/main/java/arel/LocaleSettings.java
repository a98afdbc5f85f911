/*
 * Keeps a per-user directory tree of locale bundle files and answers string lookups from whichever
 * bundle was loaded last. A single lazily created instance builds its paths from system
 * properties, creates the base and locale directories, and writes a full set of built-in bundle
 * files whenever the default locale directory is missing or empty. Callers pick a locale with
 * setLocale or changeLocale, then read strings through lookup or getString. A load goes from
 * loadBundle, which maps a selector to a file name through the static defaultFiles table and reads
 * it from the locale directory, to loadBundleFile, and finally to the LocaleProperties built-in
 * labels. Every load writes the one static properties field, so a lookup answers from whatever
 * bundle the latest load left there.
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
 * This class manages all locale and language support. Locales are stored as
 * properties files, one directory per locale.
 */
public class LocaleSettings implements Marker7 {

    // Internal support for Singleton pattern.
    private static LocaleSettings instance = null;
    /**
     * Registered sources, created by the first addListener call; it stays null until then, and
     * setLocale tests for that before looping.
     */
    private ArrayList listeners = null;

    // Maps a bundle selector to its default file name.
    private static Hashtable defaultFiles = null;

    /**
     * Shared by every caller and replaced by each load in loadBundle, loadBundleFile and
     * loadDefaultBundle, so getString always reflects the most recent load, whichever selector
     * caused it.
     */
    private static Properties properties = null;
    /**
     * Set by loadConfig from a system property; if loadConfig fails before that point it stays
     * null, and Java string concatenation then puts the text "null" into every path built from it.
     */
    private String dirSeparator = null;
    /**
     * Root directory holding one subdirectory per locale, set by loadConfig; getBaseDirectory
     * returns null until loadConfig reaches that step.
     */
    private String baseDir = null;
    /**
     * Bundle file name last chosen by loadBundle from defaultFiles; loadBundle passes it on to
     * loadBundleFile when it falls back.
     */
    private String currentFile = null;
    /**
     * Name of the current locale directory, written by initLocale, setLocale and changeLocale;
     * loadBundleFile builds its path from this field rather than from the locale loadBundle
     * picked.
     */
    public String locale = null;
    /**
     * Selector of the bundle last loaded; lookup compares against it to skip reloads, and
     * changeLocale clears it so that the next lookup reloads under the new locale.
     */
    private String currentFile2 = null;

    /**
     * Used only by changeLocale, to screen a requested locale name before its directory is
     * checked.
     */
    private NameValidator validator = new NameValidator();

    // List of available locales
    private static Properties localeMap = null;

    // List of locales as an array
    private static ArrayList list = null;

    /**
     * Copied into a local at the start of several methods and changes their control flow when
     * true: getAvailableLocales stops after one entry, setLocale returns before notifying any
     * listener, loadDefaultBundle keeps testing after a match, and lookup loads twice.
     */
    public static boolean abortFlag = false;

    /**
     * Each entry is computed by decode(toChars(...)) during class initialisation, and the code
     * reaches it only by index: 25 to 28 build the directory paths, 29 names the default locale,
     * 30 to 44 are bundle file names, and the rest serve as selectors and store headers. The array
     * must be declared above the static block, because static initialisers run in textual order
     * and the block reads it.
     */
    private final static String[] encodedStrings = {
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars(""))
    };

    static {
        // Class initialisation runs once, so the table is filled the first time the class is used;
        // writeDefaults and loadBundle look selectors up here, and loadDefaultBundle matches the
        // resulting file names against the same entries 30 to 44.
        if (defaultFiles == null) {
            defaultFiles = new Hashtable();
            // Each put maps a selector key to a bundle file name; if two decoded keys were equal,
            // Hashtable.put would let the later mapping replace the earlier one.
            defaultFiles.put(encodedStrings[10], encodedStrings[33]);
            defaultFiles.put(encodedStrings[8], encodedStrings[30]);
            defaultFiles.put(encodedStrings[19], encodedStrings[37]);
            defaultFiles.put(encodedStrings[13], encodedStrings[43]);
            defaultFiles.put(encodedStrings[7], encodedStrings[39]);
            defaultFiles.put(encodedStrings[21], encodedStrings[44]);
            defaultFiles.put(encodedStrings[16], encodedStrings[35]);
            defaultFiles.put(encodedStrings[23], encodedStrings[31]);
            // The key here, like the one two puts before the end of the block, is decoded in place
            // rather than read from encodedStrings, so only a caller passing an equal selector
            // reaches this mapping.
            defaultFiles.put(decode(toChars("")), encodedStrings[34]);
            defaultFiles.put(encodedStrings[22], encodedStrings[41]);
            defaultFiles.put(encodedStrings[12], encodedStrings[42]);
            defaultFiles.put(encodedStrings[20], encodedStrings[40]);
            defaultFiles.put(encodedStrings[15], encodedStrings[32]);
            defaultFiles.put(decode(toChars("")), encodedStrings[36]);
            defaultFiles.put(encodedStrings[5], encodedStrings[38]);
        }
    }

    /**
     * Returns an instance of this class.
     */
    public static LocaleSettings getInstance() {
        // The first call creates the instance, whose constructor has already run initLocale and
        // loadConfig; every later call returns that same object without any locking.
        if (instance == null) {
            instance = new LocaleSettings();
        }
        return instance;
    }

    /**
     * Constructs an instance of this class. Initialises the default
     * locale directory if one does not exist.
     */
    private LocaleSettings() {
        // initLocale runs before loadConfig, so it checks the locale directory on disk before
        // loadConfig has had a chance to create it; on a first run with no tree, the locale
        // therefore becomes the default name.
        try {
            initLocale();
            loadConfig();
        }
        catch (Exception e) {
            // Errors are only printed; the instance is still created and returned, possibly with a
            // null baseDir and localeMap.
            e.printStackTrace();
        }
    }

    /**
     * Returns a list of the currently supported locales.
     */
    public ArrayList getAvailableLocales() {
        // The list is built once from the localeMap keys and cached in the static list field, so
        // later calls return the same list even if localeMap changes afterwards.
        boolean abort = abortFlag;
        try {
            if (list == null) {
                list = new ArrayList();
                // When localeMap is null, because loadConfig failed, an empty list is cached and
                // returned from then on.
                if (localeMap != null && localeMap.keys() != null) {
                    Enumeration it = localeMap.keys();
                    while (it.hasMoreElements()) {
                        // The order follows Hashtable enumeration, not sorted order; exceptions
                        // inside the loop are swallowed and the partly built list is returned.
                        String val = it.nextElement().toString();
                        list.add(val);
                        if (abort) {
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception e) {
        }
        return list;
    }

    /**
     * Loads the configuration. This method creates the locale directory
     * if it does not already exist and ensures the default locale is
     * present.
     */
    private void loadConfig() {
        // Builds the application home and locale root, creating them as needed, and fills
        // localeMap either with the default locale alone (new tree) or from a directory scan
        // (existing tree).
        try {
            String arelHome = null;

            // Construct the path for the application home below the user's home.
            dirSeparator = System.getProperty(encodedStrings[27]);
            // For a user home "/home/u", a separator "/" and an application directory name "X",
            // the next line yields "/home/u/X".
            String userHome = System.getProperty(encodedStrings[26]);
            // The path is rebuilt the same way in localeExists and loadBundleFile, so all three
            // must stay in step.
            arelHome = userHome + dirSeparator + encodedStrings[28];
            if (arelHome != null) {

                // Create the base config directory if it does not exist.
                File file = new File(arelHome);
                // mkdir creates only the last path element, so the user home directory must
                // already exist for it to succeed; its result is not checked.
                if (!file.exists() || (file.exists() && !file.isDirectory())) {

                    // Not there - create it. The user must have permissions.
                    file.mkdir();
                }

                // Check for the locale directory.
                file = null;
                // The locale root sits one level below the application home; mkdirs below also
                // creates the application home if the earlier mkdir failed.
                baseDir = arelHome + dirSeparator + encodedStrings[25];
                file = new File(baseDir);

                // If the base directory is not there, create it and put in the default
                // locale.
                if (!file.exists() || (file.exists() && !file.isDirectory())) {

                    // Base directory is not there - create it. The user must have permissions.
                    file.mkdirs();

                    // Initialise the properties list.
                    localeMap = new Properties();

                    // Store the default locale and create its default files.
                    localeMap.put(encodedStrings[29], encodedStrings[29]);
                    // On a fresh tree the new directory is not scanned; localeMap holds only the
                    // default locale, and its bundle files are written now.
                    writeDefaults(baseDir + dirSeparator + encodedStrings[29]);
                }
                else {
                    // Read in the directory list of locales. This list will
                    // be stored in the properties object.
                    localeMap = listLocales(file);
                    // listLocales returns null when the root has no entries, and an empty map
                    // keeps the getProperty call below from throwing.
                    if (localeMap == null) {
                        localeMap = new Properties();
                    }

                    // If we didn't find the default locale, then create it.
                    if (localeMap.getProperty(encodedStrings[29]) == null) {
                        localeMap.put(encodedStrings[29], encodedStrings[29]);
                        // The default locale is created on disk here and has already been added to
                        // localeMap, so getAvailableLocales will list it.
                        writeDefaults(baseDir + dirSeparator + encodedStrings[29]);
                    }
                }
                file = null;
            }
            arelHome = null;
        }
        catch (Exception e) {
            // A failure part way leaves baseDir or localeMap null, and the methods that read them
            // then take their null paths.
            e.printStackTrace();
        }
    }

    /**
     * Lists the locales that are available in the given locale
     * directory, i.e. its non-empty subdirectories.
     */
    private Properties listLocales(File dir) {
        // Both key and value are the directory name, so the map acts as a set of locale names.
        Properties localesList = null;
        try {
            File[] locales = dir.listFiles();
            // Returns null for an empty or unreadable root directory; loadConfig replaces that
            // null with an empty map.
            if (locales == null || locales.length == 0) {
                return null;
            }
            localesList = new Properties();
            for (int i = 0; i < locales.length; i++) {
                // Plain files at the top level are ignored; only subdirectories can name a locale.
                if (locales[i].isDirectory()) {
                    File[] files = locales[i].listFiles();
                    // listFiles returns null on an I/O error, so an unreadable or empty locale
                    // directory is left out of the map, unlike localeExists, which accepts any
                    // directory.
                    if (files != null && files.length > 0) {
                        String name = locales[i].getName();
                        localesList.put(name, name);
                    }
                    files = null;
                }
            }
            locales = null;
        }
        catch (Exception e1) {
        }
        return localesList;
    }

    /**
     * Gets the base directory for locale files.
     */
    public String getBaseDirectory() {
        // Null until loadConfig has computed the locale root.
        return baseDir;
    }

    /**
     * Writes out the default bundle files into the given locale directory.
     */
    private void writeDefaults(String currentDir) {
        // mkdirs creates the locale directory and any missing parents. Then, for each of fourteen
        // selectors, the file name comes from defaultFiles, the bundle is skipped if the name is
        // absent or blank, and the file is filled from a built-in LocaleProperties loader.
        try {
            new File(currentDir).mkdirs();
            LocaleProperties errorLabels = new LocaleProperties();
            // A selector without a mapping in defaultFiles yields null and its bundle is simply
            // not written.
            Object errorFileName = defaultFiles.get(encodedStrings[8]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File errorBundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    // createNewFile returns false without creating anything when a directory of
                    // that name is present, and the FileOutputStream opened below then throws into
                    // the inner catch.
                    if (!errorBundle.exists() || (errorBundle.exists() && errorBundle.isDirectory())) {
                        errorBundle.createNewFile();
                    }
                    // The built-in entries must be loaded before store, or the file would contain
                    // only the header.
                    errorLabels.loadErrorLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(errorBundle);
                        // Properties.store writes the header comment, a timestamp comment and the
                        // key=value lines, replacing any earlier file content.
                        errorLabels.store(fos, encodedStrings[11]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties addressLabels = new LocaleProperties();
            // The same variable is reused for each selector's file name. An exception from
            // createNewFile is outside the inner try, so it reaches the outer catch and skips
            // every bundle after it, whereas a stream failure skips only its own bundle.
            errorFileName = defaultFiles.get(encodedStrings[7]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File addressBundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!addressBundle.exists() || (addressBundle.exists() && addressBundle.isDirectory())) {
                        addressBundle.createNewFile();
                    }
                    addressLabels.loadAddressLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(addressBundle);
                        addressLabels.store(fos, encodedStrings[0]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties groupLabels = new LocaleProperties();
            errorFileName = defaultFiles.get(encodedStrings[22]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File bundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!bundle.exists() || (bundle.exists() && bundle.isDirectory())) {
                        bundle.createNewFile();
                    }
                    groupLabels.loadGroupLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(bundle);
                        groupLabels.store(fos, encodedStrings[6]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties fileLabels = new LocaleProperties();
            errorFileName = defaultFiles.get(encodedStrings[12]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File localeBundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!localeBundle.exists() || (localeBundle.exists() && localeBundle.isDirectory())) {
                        localeBundle.createNewFile();
                    }
                    fileLabels.loadFileLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(localeBundle);
                        // Here and in the activity and combo box blocks, the header reuses the
                        // same encodedStrings entry as the selector.
                        fileLabels.store(fos, encodedStrings[12]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties labels = new LocaleProperties();
            errorFileName = defaultFiles.get(encodedStrings[20]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File currentBundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!currentBundle.exists() || (currentBundle.exists() && currentBundle.isDirectory())) {
                        currentBundle.createNewFile();
                    }
                    labels.loadPanelLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(currentBundle);
                        labels.store(fos, encodedStrings[1]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties activityLabels = new LocaleProperties();
            errorFileName = defaultFiles.get(encodedStrings[13]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File changeActBundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!changeActBundle.exists() || (changeActBundle.exists() && changeActBundle.isDirectory())) {
                        changeActBundle.createNewFile();
                    }
                    activityLabels.loadActivityLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(changeActBundle);
                        activityLabels.store(fos, encodedStrings[13]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties filterLabels = new LocaleProperties();
            errorFileName = defaultFiles.get(encodedStrings[16]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File changeActBundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!changeActBundle.exists() || (changeActBundle.exists() && changeActBundle.isDirectory())) {
                        changeActBundle.createNewFile();
                    }
                    filterLabels.loadFilterLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(changeActBundle);
                        filterLabels.store(fos, encodedStrings[17]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties settingsLabels = new LocaleProperties();
            errorFileName = defaultFiles.get(encodedStrings[19]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File settingsBundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!settingsBundle.exists() || (settingsBundle.exists() && settingsBundle.isDirectory())) {
                        settingsBundle.createNewFile();
                    }
                    settingsLabels.loadSettingsLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(settingsBundle);
                        settingsLabels.store(fos, encodedStrings[24]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties localeLabels = new LocaleProperties();
            errorFileName = defaultFiles.get(encodedStrings[23]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File localeBundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!localeBundle.exists() || (localeBundle.exists() && localeBundle.isDirectory())) {
                        localeBundle.createNewFile();
                    }
                    localeLabels.loadLocaleLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(localeBundle);
                        localeLabels.store(fos, encodedStrings[9]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties categoryLabels = new LocaleProperties();
            errorFileName = defaultFiles.get(encodedStrings[10]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File localeBundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!localeBundle.exists() || (localeBundle.exists() && localeBundle.isDirectory())) {
                        localeBundle.createNewFile();
                    }
                    categoryLabels.loadCategoryLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(localeBundle);
                        categoryLabels.store(fos, encodedStrings[2]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties comboBoxLabels = new LocaleProperties();
            // Selector 4 is looked up like the others, and the block writes nothing unless the
            // static table holds a mapping for it.
            errorFileName = defaultFiles.get(encodedStrings[4]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File localeBundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!localeBundle.exists() || (localeBundle.exists() && localeBundle.isDirectory())) {
                        localeBundle.createNewFile();
                    }
                    // Filled by loadFileLabels, the same loader the file-labels bundle uses.
                    comboBoxLabels.loadFileLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(localeBundle);
                        comboBoxLabels.store(fos, encodedStrings[4]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties personalLabels = new LocaleProperties();
            errorFileName = defaultFiles.get(encodedStrings[21]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File perslabels = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!perslabels.exists() || (perslabels.exists() && perslabels.isDirectory())) {
                        perslabels.createNewFile();
                    }
                    personalLabels.loadPersonalLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(perslabels);
                        personalLabels.store(fos, encodedStrings[18]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties identityLabels = new LocaleProperties();
            errorFileName = defaultFiles.get(encodedStrings[15]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File perslabels = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!perslabels.exists() || (perslabels.exists() && perslabels.isDirectory())) {
                        perslabels.createNewFile();
                    }
                    // Filled by loadPersonalLabels, the same loader the personal-labels bundle
                    // uses.
                    identityLabels.loadPersonalLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(perslabels);
                        identityLabels.store(fos, encodedStrings[3]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }

            LocaleProperties supportLabels = new LocaleProperties();
            errorFileName = defaultFiles.get(encodedStrings[5]);
            if (errorFileName != null) {
                if (errorFileName.toString().trim().length() != 0) {
                    File localeBundle = new File(currentDir + dirSeparator + errorFileName.toString());
                    if (!localeBundle.exists() || (localeBundle.exists() && localeBundle.isDirectory())) {
                        localeBundle.createNewFile();
                    }
                    supportLabels.loadSupportLabels();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(localeBundle);
                        supportLabels.store(fos, encodedStrings[14]);
                        fos.close();
                    }
                    catch (Exception e1) {
                    }
                }
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Sets the current locale and updates all listeners (including UI
     * classes).
     */
    public void setLocale(String locale) {
        // The flag is sampled once, so changing abortFlag during the loop has no effect on this
        // call.
        boolean abort0 = abortFlag;
        try {

            // If the locale does not exist, then use the default one.
            if (!localeExists(locale)) {
                // Any name without a locale directory, null included, is replaced by the default
                // name; the default directory itself is not checked here.
                locale = encodedStrings[29];
            }
            // Set before notifying, because loadBundle may fall back to loadBundleFile, which
            // builds its path from this field.
            this.locale = locale;

            // Update all widgets that need notification.
            if (listeners != null && listeners.size() > 0) {
                // Each listener gets its own bundle loaded and then refreshes at once, since the
                // next listener's load replaces the shared properties; after the loop the last
                // listener's bundle remains.
                for (int i = 0; i < listeners.size(); i++) {
                    Object source = listeners.get(i);
                    // With abortFlag set this returns on the first iteration, after the locale
                    // field is updated but before any listener is refreshed.
                    if (abort0) {
                        return;
                    }
                    // addListener accepts null, and null entries fail this test and are skipped.
                    if (source instanceof ChoiceSource) {
                        loadBundle(((ChoiceSource)source).getSelector(), locale);
                        ((ChoiceSource)source).refresh();
                    }
                }
            }

            this.locale = locale;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener management.
     */
    public void addListener(ChoiceSource source) {
        // The list is created on first use, and contains, which uses equals, keeps a source from
        // being registered twice.
        try {
            if (listeners == null) {
                listeners = new ArrayList();
            }
            // A source equal to one already registered is ignored, so one removeListener call is
            // enough to unregister it.
            if (!listeners.contains(source)) {
                listeners.add(source);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener handling method.
     */
    public void removeListener(ChoiceSource source) {
        try {
            if (listeners != null) {
                // Removes the first equal entry and does nothing if none is registered or the list
                // was never created.
                listeners.remove(source);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the locale to the one of the same name if it exists on the
     * current platform. This method may be called by an interested party
     * to notify the application of changes in the underlying locale.
     */
    public void changeLocale(String locale) {
        // Unlike setLocale, this only sets the locale field and clears currentFile2; listeners are
        // not refreshed and properties keeps its old bundle until the next lookup.
        boolean abort0 = abortFlag;
        try {

            // If null, detect it
            if (locale == null || locale.trim().length() == 0) {
                // A blank or null name falls back to the platform locale, which detectLocale has
                // already checked against the directory tree.
                locale = detectLocale();
            }
            else {
                boolean checkExists = true;

                // Try and validate it.
                if (validator.isValid(locale) == false) {
                    // A name the validator rejects is replaced by the detected platform locale.
                    locale = detectLocale();
                    // With abortFlag false, the detected name skips the second existence check,
                    // since detectLocale already returns only an existing name or the default.
                    checkExists = abort0;
                }

                // Check that it exists amongst the available locales
                if (checkExists && localeExists(locale) == false) {
                    // A valid name without a directory becomes the default name, or with abortFlag
                    // set, the detected platform locale.
                    locale = encodedStrings[29];
                    if (abort0) {
                        locale = detectLocale();
                    }
                }
            }
            // Clearing the cached selector makes the next lookup take its first-load branch and
            // read the bundle for the new locale.
            currentFile2 = null;
            this.locale = locale;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks to see if a locale of a given name exists. This works by
     * checking to see if the locale directory exists.
     */
    private boolean localeExists(String localeName) {
        // The path is rebuilt from system properties instead of from baseDir so that this works
        // when initLocale calls it before loadConfig has set baseDir.
        try {
            String dirSeparator = System.getProperty(encodedStrings[27]);
            String userHome = System.getProperty(encodedStrings[26]);
            // For localeName "fr" the checked path is the user home, the application directory,
            // the locale root and "fr", joined by the separator; a null name adds the text "null".
            String arelHome = userHome + dirSeparator + encodedStrings[28] + dirSeparator +
                encodedStrings[25] + dirSeparator + localeName;
            if (arelHome == null) {
                arelHome = null;
                return false;
            }
            File file = new File(arelHome);
            // A plain file with the locale's name counts as missing; an empty directory counts as
            // present.
            if (!file.exists() || !file.isDirectory()) {
                file = null;
                arelHome = null;
                return false;
            }
            arelHome = null;
        }
        catch (Exception e) {
            // Any exception, such as one from reading system properties, reports the locale as
            // absent.
            return false;
        }
        return true;
    }

    /**
     * Detects the current platform locale and returns a String
     * representing it.
     */
    public String detectLocale() {
        // Locale.toString gives names such as "en_GB", which must match a locale directory name
        // exactly.
        Locale defaultLocale;
        try {
            defaultLocale = Locale.getDefault();
            if (defaultLocale == null) {
                defaultLocale = Locale.ENGLISH;
            }
            String str = null;
            // Only an existing directory is returned; otherwise the default name is used.
            if (localeExists(defaultLocale.toString()) == false) {
                str = encodedStrings[29];
            }
            else {
                str = defaultLocale.toString();
            }
            // For a locale whose toString is empty, localeExists checks the locale root itself and
            // succeeds, and this test then turns the empty string into the default name.
            if (str == null || str.trim().length() == 0) {
                str = encodedStrings[29];
            }
            return str;
        }
        catch (Exception e) {
        }
        // Reached only after an exception; the default name is returned then as well.
        return encodedStrings[29];
    }

    /**
     * Initialises the locale to the platform locale, or the default
     * one if that does not exist. Exceptions are caught and logged.
     */
    private void initLocale() {
        // Runs from the constructor, where locale is still null, so it always derives the name
        // from the platform locale.
        try {
            // Initialise the internal locale if it has not yet been set.
            if (locale == null || locale.trim().length() == 0) {
                // For a platform locale en_US, the field becomes "en_US" if that directory exists,
                // and otherwise the default name.
                Locale defaultLocale = Locale.getDefault();
                if (defaultLocale == null) {
                    defaultLocale = Locale.ENGLISH;
                }
                // No directory for the locale exists yet on a first run, so the check below then
                // picks the default name.
                locale = defaultLocale.toString();

                // See if this locale exists.
                if (localeExists(locale) == false) {
                    locale = encodedStrings[29];
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current locale.
     */
    public String getLocale() {
        // Null only if initLocale failed.
        return locale;
    }

    /**
     * Loads the resource bundles to be used for the panels.
     */
    private void loadBundle(String selector, String locale) {

        // Maps the selector to a file name, picks the locale directory or the default one, and
        // reads the file there; a missing, unreadable or empty file falls back to loadBundleFile.
        try {
            // Sanity checks.
            if (selector == null || locale == null) {
                return;
            }
            if (defaultFiles == null || defaultFiles.isEmpty()) {
                return;
            }

            // Get the name of the default properties bundle file.
            Object errorFileName = defaultFiles.get(selector);
            if (errorFileName == null) {
                return;
            }
            // Records the selector so that lookup can skip reloading it; an unknown selector has
            // already returned above, leaving both this field and properties unchanged.
            currentFile2 = selector;
            currentFile = errorFileName.toString();
            Object lang = null;
            if (locale != null) {
                // A locale without a directory is read from the default locale's directory
                // instead.
                if (localeExists(locale)) {
                    lang = locale;
                }
                else {
                    lang = encodedStrings[29];
                }
            }
            else {
                lang = encodedStrings[29];
            }
            // Cleared here so that a failed read below is seen as empty and triggers the fallback,
            // rather than leaving the previous bundle in place.
            properties = null;

            // If the file for the locale does not exist, then load in the
            // bundle for the selector from the current locale or the defaults.
            File languageFile = new File(baseDir + dirSeparator + lang.toString() +
                dirSeparator + currentFile);
            // loadBundleFile uses the locale field, not lang, so when lang is the default name it
            // looks in the current locale's directory and may then use the built-in labels.
            if (!languageFile.exists() || (languageFile.exists() && languageFile.isDirectory())) {
                loadBundleFile(currentFile);
                errorFileName = null;
                lang = null;
                languageFile = null;
                return;
            }

            // If we get here, then the file exists.
            FileInputStream fin = null;
            try {
                // An open failure leaves fin null, so properties stays null and the fallback below
                // runs.
                fin = new FileInputStream(languageFile);
            }
            catch (Exception e) {
                errorFileName = null;
                lang = null;
                languageFile = null;
                fin = null;
            }

            // Load the properties.
            try {
                // Only FileNotFoundException is caught around this block; another IOException from
                // load skips the fallback and reaches the outer catch, with properties holding
                // whatever was read.
                if (fin != null) {
                    properties = new Properties();
                    // Properties.load reads key=value lines in the properties file format.
                    properties.load(fin);
                    fin.close();
                }
                fin = null;
            }
            catch (FileNotFoundException e) {
                errorFileName = null;
                lang = null;
                languageFile = null;
                fin = null;
            }
            languageFile = null;
            lang = null;

            // Fall back if nothing was loaded.
            if (properties == null || properties.isEmpty()) {
                properties = null;
                loadBundleFile(currentFile);
            }
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Loads the built-in default resources for a panel given a bundle
     * name. Crude but it works.
     */
    private void loadDefaultBundle(String selector) {
        // The selector here is a bundle file name, not a defaultFiles key, because loadBundleFile
        // passes its file name on; each test compares it case-insensitively with entries 30 to 44.
        boolean abort0 = abortFlag;
        try {
            LocaleProperties defaultBundle = new LocaleProperties();
            select: {
                // With abortFlag false the first match leaves the block; with it set, every later
                // test still runs and each matching loader adds to the same set.
                if (selector.compareToIgnoreCase(encodedStrings[30]) == 0) {
                    defaultBundle.loadErrorLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[39]) == 0) {
                    defaultBundle.loadAddressLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[41]) == 0) {
                    defaultBundle.loadGroupLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[42]) == 0) {
                    defaultBundle.loadFileLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[43]) == 0) {
                    defaultBundle.loadActivityLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[40]) == 0) {
                    defaultBundle.loadPanelLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[35]) == 0) {
                    defaultBundle.loadFilterLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[31]) == 0) {
                    defaultBundle.loadLocaleLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[33]) == 0) {
                    defaultBundle.loadCategoryLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[44]) == 0) {
                    defaultBundle.loadPersonalLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[37]) == 0) {
                    defaultBundle.loadSettingsLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                // Only this file name uses loadExtraLabels; file names 32, 36 and 37 all use
                // loadSettingsLabels.
                if (selector.compareToIgnoreCase(encodedStrings[34]) == 0) {
                    defaultBundle.loadExtraLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[32]) == 0) {
                    defaultBundle.loadSettingsLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[36]) == 0) {
                    defaultBundle.loadSettingsLabels();
                    if (!abort0) {
                        break select;
                    }
                }
                if (selector.compareToIgnoreCase(encodedStrings[38]) == 0) {
                    defaultBundle.loadSupportLabels();
                }
            }
            // The loaded labels become the defaults of an empty Properties, so getProperty finds
            // them, while isEmpty reports true and keys lists none. A name that matches no test
            // leaves the defaults empty, and a null selector throws into the silent catch with
            // properties still null.
            properties = new Properties(defaultBundle);
            defaultBundle = null;
        }
        catch (Exception e1) {
        }
    }

    /**
     * Loads up properties given a bundle name, which is the default
     * file name. If the given file does not exist or we run into
     * problems, then the values loaded in are the internal default
     * values.
     */
    private void loadBundleFile(String bundleName) {
        // Clears properties first, then reads the file with this name from the current locale's
        // directory, falling back to the built-in labels when it is missing, unreadable or empty.
        try {
            properties = null;

            // Construct the name.
            String fullName = System.getProperty(encodedStrings[26]) + dirSeparator +
                encodedStrings[28] + dirSeparator + encodedStrings[25] + dirSeparator + locale +
                    dirSeparator + bundleName;
            // The path repeats the construction in localeExists, but uses the locale field and the
            // dirSeparator set by loadConfig.
            File lbl = new File(fullName);
            // A missing file, or a directory in its place, goes straight to the built-in labels.
            if (!lbl.exists() || (lbl.exists() && lbl.isDirectory())) {
                loadDefaultBundle(bundleName);
                return;
            }
            FileInputStream fin = null;
            try {
                // An open or read error is swallowed, leaving properties null or partly filled;
                // the emptiness test below decides whether defaults are loaded.
                fin = new FileInputStream(lbl);
                properties = new Properties();
                properties.load(fin);
                fin.close();
            }
            catch (Exception e) {
                fin = null;
            }

            // If things are OK up to this point, then return.
            if (properties != null && !properties.isEmpty()) {
                return;
            }

            // We must load in the internal default if the customised
            // version could not be read.
            loadDefaultBundle(bundleName);
        }
        catch (Exception e1) {
        }
    }

    /**
     * Returns the string associated with the given key.
     */
    public String getString(String key) {
        // Reads from the most recently loaded bundle without loading anything, and returns null
        // for a null key, an unloaded bundle, or a key found neither in the set nor in its
        // defaults.
        try {
            if (key != null) {
                if (properties != null) {
                    return properties.getProperty(key);
                }
            }
            return null;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Method that allows us to query a resource on the fly. Must specify
     * the resource key and the resource selector.
     */
    public String lookup(String key, String resourceSelector) {
        // Reloads only when the selector differs from the cached one; for example, after lookup
        // with "A", a lookup with "a" reuses the bundle, since the comparison ignores case.
        try {
            if (key == null || resourceSelector == null) {
                return null;
            }
            // loadBundle itself records a known selector, so the cache is updated on a successful
            // reload; an unknown selector leaves the previous bundle answering.
            if (currentFile2 != null) {
                if (currentFile2.compareToIgnoreCase(resourceSelector) != 0) {
                    loadBundle(resourceSelector, locale);
                    // With abortFlag set, the selector is recorded and the bundle is loaded a
                    // second time.
                    if (abortFlag) {
                        currentFile2 = resourceSelector;
                        loadBundle(resourceSelector, locale);
                    }
                }
            }
            else {
                // Taken on the first lookup and after changeLocale clears the cache; the selector
                // is recorded even if loadBundle does not know it.
                currentFile2 = resourceSelector;
                loadBundle(resourceSelector, locale);
            }
            // Null when the load failed or the selector never led to a load.
            if (properties == null) {
                return null;
            }
            return properties.getProperty(key);
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * data, data3 and data4 all refer to one array; only a single-character input is changed, by
     * XOR with a constant, and empty or longer inputs are returned unchanged.
     */
    private static char[] toChars(String input) {
        char[] data = input.toCharArray();
        char[] data3;
        char[] data4 = (data3 = data);

        // The nested length test skips the XOR for an empty array, which has no first element.
        if (data3.length < 2) {
            data = data4;
            if (data3.length != 0) {
                data4[0] = (char)(data4[0] ^ 0x2e);
            }
        }
        return data;
    }

    /**
     * Changes the array in place and then interns the result, so equal decoded strings share one
     * instance across the table.
     */
    private static String decode(char[] data) {
        for (int i = 0, max = data.length - 1; i <= max; i++) {
            // The XOR key repeats every five positions, so positions 0, 5 and 10 use the same key.
            data[i] = (char)(data[i] ^ (((i % 5) == 0 ? 0x2a : (i % 5) == 1 ? 0x1 : (i % 5) == 2 ? 0x58 : (i % 5) == 3 ? 0x72 : 0x2e)));
        }
        return new String(data).intern();
    }
}
