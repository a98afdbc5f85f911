/*
 * Deletes files from a directory until only a given count remain, choosing the oldest by
 * last-modified time and also removing related files that a name-based filter finds, removes whole
 * directory trees, and turns byte counts into short size texts in byte, 1024-byte and
 * 1024×1024-byte tiers. Both deletion methods share one selection pass and build their reported
 * names from the same static string table that the size formatters use for their units and fixed
 * outputs. That table and the public filter field are set once by the static block at the end,
 * before any method can run. Most failures are caught inside the methods and show up as a null,
 * empty or partial result rather than an exception.
 */
package arel;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

/**
 * This Class can be used to cleanup and delete old files.
 */
public class FileUtils {

    /**
     * Check if this is really a directory
     */
    public static boolean isDirectory2(String dir) {
        // Returns true only for an existing directory; any exception, such as the
        // NullPointerException that new File(null) throws, is swallowed and turns into false.
        try {
            File file = new File(dir);
            if (file.exists() && file.isDirectory()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Deletes the oldest files in a directory.
     *
     * @param folder  the directory folder used to search files from
     * @param numFiles the total Number of files, which should be kept in the folder
     * If the total number of files exceeded, the oldest files are deleted.
     * @param filter optional filter
     * @return names of deleted files
     */
    public static ArrayList deleteOldFiles(String folder, int numFiles, FilenameFilter filter) {
        // Returns null when folder is null, is not an existing directory, cannot be listed, holds
        // no more than numFiles matching entries, or when an exception escapes the inner loop;
        // otherwise it returns the names of the candidates it handled.
        try {
            if (folder == null) {
                return null;
            }
            File dir = new File(folder);
            if (dir == null || !dir.exists() || dir.isFile()) {
                return null;
            }
            File[] fileListe = null;
            if (filter != null) {
                // Subdirectories that pass the filter are counted and can be chosen like files.
                fileListe = dir.listFiles(filter);
            }
            else {
                fileListe = dir.listFiles();
            }
            // For example, 7 matching entries with numFiles 5 give nrDelete 2; a negative numFiles
            // makes nrDelete larger than the listing, so the list below is never trimmed and every
            // entry becomes a candidate.
            if (fileListe != null && fileListe.length > numFiles) {
                int nrDelete = fileListe.length - numFiles;
                ArrayList sortedDeleteFiles = new ArrayList();
                boolean sorted = false;

                // Keeps sortedDeleteFiles ordered from newest to oldest and never longer than
                // nrDelete, so it ends up holding the nrDelete oldest entries; e.g. nrDelete 2
                // with times 30, 10, 20 gives [30], then [30,10], then [30,20,10] trimmed to
                // [20,10].
                for (int i = 0; i < fileListe.length; i++) {
                    sorted = false;
                    for (int j = 0; j < sortedDeleteFiles.size(); j++) {
                        File aFile = (File) sortedDeleteFiles.get(j);
                        // Both timestamps are read from disk again on every comparison;
                        // File.lastModified returns 0 for a file that has vanished, which ranks it
                        // as oldest.
                        long new_ = fileListe[i].lastModified();
                        long old = aFile.lastModified();
                        int result = ((new_ < old) ? -1 : ((new_ == old) ? 0 : 1));
                        // Equal times do not trigger an insert, so a file is placed after any kept
                        // file with the same timestamp.
                        if (result > 0) { // the new File's Date is greater (younger) then the old one!
                            sorted = true;
                            sortedDeleteFiles.add(j, fileListe[i]);
                            if (sortedDeleteFiles.size() > nrDelete) { // we don't need that many list-elements (don't save a ref to a younger file)
                                sortedDeleteFiles.remove(0);
                            }
                            break;
                        }
                    }
                    // No kept file is older, so the new file goes to the tail, which always holds
                    // the oldest candidate.
                    if (!sorted) {
                        sortedDeleteFiles.add(fileListe[i]);
                        if (sortedDeleteFiles.size() > nrDelete) { // we don't need that many list-elements
                            sortedDeleteFiles.remove(0);
                        }
                    }
                }
                fileListe = null;

                ArrayList deleteList = sortedDeleteFiles;
                sortedDeleteFiles = null;

                if (deleteList != null && deleteList.size() != 0) {
                    ArrayList dlArrayKompl = new ArrayList();
                    TaskManager.getInstance();
                    // Candidates are handled from newest to oldest; an entry that no longer exists
                    // or is not both readable and writable is skipped and not reported.
                    for (int i = 0; i < deleteList.size(); i++) {
                        File delFileOrDir = (File) deleteList.get(i);
                        try {
                            if (delFileOrDir.exists() && delFileOrDir.canRead() && delFileOrDir.canWrite()) {
                                String fileName = delFileOrDir.getName();
                                if (fileName != null) {
                                    // The name is cut at the marker's last position only when that
                                    // position is past the first character, so a name that starts
                                    // with the marker keeps its full text.
                                    int pos = fileName.lastIndexOf("");
                                    if (pos > 0) {
                                        fileName = fileName.substring(0, pos);
                                    }
                                }
                                // f serves both as the pattern for the related files below and as
                                // the base of the reported name.
                                String f = (fileName.startsWith("") ? "" : "") + fileName
                                        + (fileName.endsWith("") ? "" : "");
                                delFileOrDir.delete();
                                File[] delList = null;
                                // After the chosen file is deleted, the directory is listed again
                                // and every readable and writable match of the pattern is deleted,
                                // each failure being ignored on its own.
                                delList = dir.listFiles(new PatternFilter(f));
                                if (delList != null) {
                                    for (int j = 0; j < delList.length; j++) {
                                        if (delList[j].canRead() && delList[j].canWrite()) {
                                            try {
                                                delList[j].delete();
                                            } catch (Exception e) {}
                                        }
                                    }
                                }
                                delList = null;

                                // The name is recorded only after the deletes, so an exception
                                // thrown earlier leaves this candidate out of the result.
                                dlArrayKompl.add(f + strings[5]);
                            }
                        } catch (Exception ioe) {}
                    }
                    return dlArrayKompl;
                }
            }
        } catch (Exception e) {
            // Outer failures are printed and end in the same null return as the cases with nothing
            // to delete.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes the oldest files in a directory and returns their names.
     * The name of a file is recorded before it is deleted.
     *
     * @param folder  the directory folder used to search files from
     * @param numFiles the total Number of files, which should be kept in the folder
     * If the total number of files exceeded, the oldest files are deleted.
     * @param filter optional filter
     * @return names of the oldest Files
     */
    public static ArrayList listOldFileNames(String folder, int numFiles, FilenameFilter filter) {
        // Selects and deletes candidates exactly like deleteOldFiles; it differs in recording each
        // name before deleting and in finding related files through a PrefixFilter, and returns
        // null in the same cases.
        try {
            if (folder == null) {
                return null;
            }
            File dir = new File(folder);
            if (dir == null || !dir.exists() || dir.isFile()) {
                return null;
            }
            File[] fileListe = null;
            if (filter != null) {
                fileListe = dir.listFiles(filter);
            }
            else {
                fileListe = dir.listFiles();
            }
            if (fileListe != null && fileListe.length > numFiles) {
                int nrDelete = fileListe.length - numFiles;
                ArrayList sortedDeleteFiles = new ArrayList();
                boolean sorted = false;

                for (int i = 0; i < fileListe.length; i++) {
                    sorted = false;
                    for (int j = 0; j < sortedDeleteFiles.size(); j++) {
                        File aFile = (File) sortedDeleteFiles.get(j);
                        long new_ = fileListe[i].lastModified();
                        long old = aFile.lastModified();
                        int result = ((new_ < old) ? -1 : ((new_ == old) ? 0 : 1));
                        if (result > 0) { // the new File's Date is greater (younger) then the old one!
                            sorted = true;
                            sortedDeleteFiles.add(j, fileListe[i]);
                            if (sortedDeleteFiles.size() > nrDelete) { // we don't need that many list-elements (don't save a ref to a younger file)
                                sortedDeleteFiles.remove(0);
                            }
                            break;
                        }
                    }
                    if (!sorted) {
                        sortedDeleteFiles.add(fileListe[i]);
                        if (sortedDeleteFiles.size() > nrDelete) { // we don't need that many list-elements
                            sortedDeleteFiles.remove(0);
                        }
                    }
                }
                fileListe = null;

                ArrayList deleteList = sortedDeleteFiles;
                sortedDeleteFiles = null;

                if (deleteList != null && deleteList.size() != 0) {
                    ArrayList dlArrayKompl = new ArrayList();
                    for (int i = 0; i < deleteList.size(); i++) {
                        File delFileOrDir = (File) deleteList.get(i);
                        try {
                            if (delFileOrDir.exists() && delFileOrDir.canRead() && delFileOrDir.canWrite()) {
                                String fileName = delFileOrDir.getName();
                                if (fileName != null) {
                                    int pos = fileName.lastIndexOf("");
                                    if (pos > 0) {
                                        fileName = fileName.substring(0, pos);
                                    }
                                }
                                String f = (fileName.startsWith("") ? "" : "") + fileName
                                        + (fileName.endsWith("") ? "" : "");
                                // Added before any delete, so the name stays in the result even
                                // when a later step throws.
                                dlArrayKompl.add(f + strings[5]);

                                delFileOrDir.delete();
                                File[] delList = null;
                                // Related files are matched with a PrefixFilter here, where
                                // deleteOldFiles uses a PatternFilter.
                                delList = dir.listFiles(new PrefixFilter(f));
                                if (delList != null) {
                                    for (int j = 0; j < delList.length; j++) {
                                        if (delList[j].canRead() && delList[j].canWrite()) {
                                            try {
                                                delList[j].delete();
                                            } catch (Exception e) {}
                                        }
                                    }
                                }
                                delList = null;
                            }
                        } catch (Exception ioe) {}
                    }
                    return dlArrayKompl;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deleting all subdirs and files from the specified File.<br>
     * Be careful when using this Method!
     *
     * @param file File to be deleted including all subdirs and files!
     */
    public static void deleteRecursively(File file) {
        // Works depth first: readable and writable child files are deleted, child directories are
        // recursed into, and then the directory itself is deleted.
        try {
            if (file == null) {
                return;
            }
            // A directory lacking read or write permission is left in place with all its content.
            if (file.exists() && file.isDirectory() && file.canRead() && file.canWrite()) {
                File c[] = file.listFiles();
                if (c != null) {
                    for (int i = 0; i < c.length; i++) {
                        if (c[i].isFile() && c[i].canRead() && c[i].canWrite()) {
                            c[i].delete();
                        }
                        // Checked after the file test, since a deleted file no longer reports
                        // itself as a directory.
                        if (c[i].isDirectory()) {
                            deleteRecursively(c[i]);
                        }
                    }
                    c = null;
                }
                // File.delete removes only empty directories, so if any child was skipped this
                // call leaves the directory and its remaining content in place.
                file.delete();
            }
            else {
                // A plain file is deleted only when readable and writable; a missing path does
                // nothing.
                if (file.isFile() && file.canRead() && file.canWrite()) {
                    file.delete();
                }
            }
            file = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a byte count as a readable size with up to two decimals.
     */
    public static String formatSize(long size) {
        // Negative sizes also fall into this branch and are printed as the plain number with the
        // byte unit.
        try {
            if (size < 1024) {
                // Counts from 1000 to 1023 return a fixed text so the byte tier never shows four
                // digits.
                if (size >= 1000) {
                    return strings[4];
                }
                else {
                    return "" + size + strings[1];
                }
            }
            else {
                String result = "";
                long sizeKB = 0;
                long size_ = size;
                // size10 counts whole units of 1024 bytes; e.g. 5000 gives 4 with 904 bytes left
                // over.
                long size10 = size / 1024;
                if (size10 < 1024) { // kB
                    // 1000 to 1023 units also return a fixed text instead of a four-digit count.
                    if (size10 >= 1000) {
                        return strings[3];
                    }
                    else {
                        // The leftover is in bytes, not a fraction of 1024, and only its first
                        // digit is used below.
                        size = size_ - (1024 * size10);
                        String div = "";
                        int start = 0;
                        if (size != 0) {
                            div = "" + size;

                            // keep the first digit only
                            if (div.length() > 1) {
                                div = div.substring(0, 1);
                            }
                            // The first digit is raised by one; e.g. a leftover of 904 gives 9 and
                            // then 10.
                            sizeKB = 1 + Integer.parseInt(div);
                            div = "";

                            // cut 0 if necessary
                            for (int i = start; i < 1; i++) {
                                if ((sizeKB % 10) == 0) {
                                    sizeKB = (sizeKB / 10);
                                }
                            }
                            div += sizeKB;
                        }
                        // With no leftover, div stays empty and only the whole count is shown;
                        // e.g. 2048 gives 2 plus the unit.
                        return "" + size10 + div + strings[0];
                    }
                }
                else { // MB
                    // Double.toString text of the size in 1024×1024 units, whose whole part and
                    // decimal digits are split at the marker position i.
                    String largestMB = "" + ((double) size_ / 1024d / 1024d);
                    String sizeMBstr = "";
                    try {
                        int i = largestMB.indexOf("");
                        // If the marker is not found past index 0, the full double text is shown
                        // without extra decimals.
                        if (i > 0 && i < largestMB.length()) {
                            sizeMBstr = largestMB.substring(0, i);
                            // round up the decimals to max 2 chars:
                            if (i + 3 <= largestMB.length()) {
                                String div = largestMB.substring(i + 1, i + 3);
                                sizeKB = Integer.parseInt(div);
                                int start = 1;
                                // When more digits follow the two taken, the value is raised by
                                // one or replaced by a fixed text, so the shown decimals round up
                                // rather than cut; e.g. 37 with more digits after becomes 38.
                                if (i + 3 < largestMB.length()) {
                                    if (div.startsWith(strings[7]) || sizeKB == 0) {
                                        div = strings[6];
                                        start = 0;
                                    }
                                    else {
                                        if (div.startsWith("")) {
                                            sizeKB += 1;
                                            if ((sizeKB % 10) == 0) {
                                                div = "";
                                            }
                                            else {
                                                div = "" + sizeKB;
                                            }
                                            start = 0;
                                        }
                                        else {
                                            sizeKB += 1;
                                            div = "" + sizeKB;
                                        }
                                    }
                                }
                                // start stays 1 only when no further digits followed; a value
                                // ending in zero then keeps just its tens digit, e.g. 50 becomes
                                // 5.
                                if (start != 0) {
                                    if ((sizeKB % 100) == 0) {
                                        div = null;
                                    }
                                    if ((sizeKB % 10) == 0) {
                                        div = "" + (sizeKB / 10);
                                    }
                                }
                                if (div != null && div.trim().length() != 0) {
                                    result = "" + div;
                                }
                                else {
                                    result = "";
                                }
                            }
                            else {
                                // With only one digit after the marker, a digit followed by more
                                // characters is raised by one; if that makes 10, or the digit is
                                // 0, no decimals are shown and the whole part is left unchanged.
                                if (i + 2 <= largestMB.length()) {
                                    String div = largestMB.substring(i + 1, i + 2);
                                    sizeKB = Integer.parseInt(div);
                                    if (i + 2 < largestMB.length()) {
                                        sizeKB = 1 + sizeKB;
                                        div = "" + sizeKB;
                                    }
                                    if ((sizeKB % 10) == 0) {
                                        div = "";
                                        sizeKB = 0;
                                    }
                                    if (sizeKB != 0) {
                                        result = "" + div;
                                    }
                                    else {
                                        result = "";
                                    }
                                }
                            }
                        }
                        else {
                            sizeMBstr = largestMB;
                            result = "";
                        }
                    } catch (Exception e) {
                        result = "";
                        sizeMBstr = largestMB;
                    }
                    // The whole part, the decimals and the unit text are joined with no separator
                    // added here.
                    return "" + sizeMBstr + result + strings[2];
                }
            }
        } catch (Exception ee) {}
        // Reached only when an exception escapes the tiers above.
        return "";
    }

    /**
     * Formats a byte count as a readable size with at most one decimal.
     */
    public static String formatSizeShort(long size) {
        // Uses the same tiers and fixed texts as formatSize, but shows no decimals in the middle
        // tier and at most one decimal in the top tier.
        try {
            if (size < 1024) {
                if (size >= 1000) {
                    return strings[4];
                }
                else {
                    return "" + (size) + strings[1];
                }
            }
            else {
                String result = "";
                long sizeKB = 0;
                long size_ = size;
                long size10 = size / 1024;
                if (size10 < 1024) { // kB
                    if (size10 >= 1000) {
                        return strings[3];
                    }
                    else {
                        size = size_ - (1024 * size10);
                        if (size != 0) {
                            String div = size + "";

                            // keep the first digit only:
                            if (div.length() > 1) {
                                div = div.substring(0, 1);
                            }
                            // The first digit of the leftover bytes is raised by one; e.g. a
                            // leftover of 800 gives 9.
                            sizeKB = 1 + Integer.parseInt(div);

                            // cut 0 if necessary:
                            if ((sizeKB % 10) == 0) {
                                // A first digit of 9 gives 10, which becomes 1, so that leftover
                                // never raises the count.
                                sizeKB = (sizeKB / 10);
                            }

                            // Only first digits 7 and 8 round the whole count up; e.g. 3872 bytes
                            // give 3 with 800 left over, 9, so 4 is shown.
                            if (sizeKB >= 8) {
                                size10 += 1;
                            }
                        }
                        return "" + size10 + strings[0];
                    }
                }
                else { // MB
                    String largestMB = "" + ((double) size_ / 1024d / 1024d);
                    String sizeMBstr = "";
                    try {
                        int i = largestMB.indexOf("");
                        if (i > 0 && i < largestMB.length()) {
                            sizeMBstr = largestMB.substring(0, i);
                            // round up the decimal to max 1 char:
                            if (i + 2 <= largestMB.length()) {
                                String div = largestMB.substring(i + 1, i + 2);
                                sizeKB = Integer.parseInt(div);
                                // A zero digit is never rounded up and ends up hidden below.
                                if (sizeKB != 0 && i + 2 < largestMB.length()) { // dont round up, if zero (don't show at all)
                                    sizeKB = 1 + sizeKB;
                                    div = "" + sizeKB;
                                    // Carrying 10 adds one to the whole part and hides the
                                    // decimal; e.g. a text starting 2.96 shows 3 with no decimals.
                                    if (sizeKB == 10) {
                                        int sizeMB2 = 1 + Integer.parseInt(sizeMBstr);
                                        sizeMBstr = "" + sizeMB2;
                                        sizeKB = 0;
                                    }
                                }
                                // A zero digit is dropped so whole values show no decimal.
                                if ((sizeKB % 10) == 0) {
                                    div = "";
                                    sizeKB = 0;
                                }
                                if (sizeKB != 0) {
                                    result = "" + div;
                                }
                                else {
                                    result = "";
                                }
                            }
                        }
                        else {
                            // If the marker is not found past index 0, the full double text is
                            // shown.
                            sizeMBstr = largestMB;
                            result = "";
                        }
                    } catch (Exception e) {
                        result = "";
                        sizeMBstr = largestMB;
                    }
                    return "" + sizeMBstr + result + strings[2];
                }
            }
        } catch (Exception ee) {}
        return "";
    }

    /**
     * Today's date and time, to put before a line of the log.
     */
    public static String today() {
        // A new formatter is built on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between threads; it uses the JVM's default time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /**
     * Whether the array holds the string.
     */
    public static boolean contains(String[] array, String s) {
        // A null array or a null s gives false; null elements are skipped, and the scan stops at
        // the first equal element.
        if (array == null) {
            return false;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] != null && array[i].equals(s)) {
                return true;
            }
        }
        return false;
    }

    // the Suffix Filter
    public static SuffixFilenameFilter context;

    /**
     * Eight texts used as unit suffixes and fixed outputs by the delete and format methods; set
     * once by the static block below, so any index used must stay below 8.
     */
    private static final String[] strings;

    static {
        String[] encoded = { "", "", "", "", "", "", "", "" };
        String[] strings_ = new String[8];
        // Each entry is transformed character by character; the array length and the key cycle are
        // fixed, so the resulting table is always the same.
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            // XOR every char with a repeating five value key
            for (int i = 0; i < chars.length; i++) {
                int key;
                // The key depends only on the position modulo 5; e.g. character 7 uses the key for
                // case 2.
                switch (i % 5) {
                    case 0:
                        key = 124;
                        break;
                    case 1:
                        key = 124;
                        break;
                    case 2:
                        key = 16;
                        break;
                    case 3:
                        key = 54;
                        break;
                    default:
                        key = 105;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            // Interning lets equal results share one String instance.
            strings_[n] = new String(chars).intern();
        }
        // Assigned once, after all entries are built, because the field is final.
        strings = strings_;
        // The public filter field is created in the same block, so it exists before any method of
        // the class runs.
        context = new SuffixFilenameFilter();
    }

}
