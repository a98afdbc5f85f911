/*
 * Compares version strings against the minimum and maximum versions held by the Registry, and
 * fetches, unpacks and installs update archives. startUpdate stores the progress view and the
 * download location, then starts an UpdateWorkerThread. runUpdate, reached through runUpdateTask,
 * reads an update list from that location, downloads the listed archive into a new temporary
 * folder through downloadFiles while reporting bytes to the DownloadProgressView, and unzips it;
 * when a marker file is present it starts the separate upgrader and exits the JVM. extractAndRun
 * and unpackPending instead unpack archives already lying in the folder named by a system
 * property. The volatile aborted flag is set by cancel, cleared by startUpdate and polled between
 * steps, while abort and cleanTemp remove temporary folders; paths, URLs and log texts come from a
 * string table built at class load, and many branches turn on Config.isActive.
 */
package arel;

import arel.registry.Registry;

import arel.Profiler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Instance fields hold the state of one update run: startUpdate sets progressDialog, downloadPath
 * and aborted, and runUpdate, downloadFiles and abort read them afterwards, so runUpdate depends
 * on startUpdate having run on the same instance first.
 */
public class UpdateManager
{
        private static DocumentBuilderFactory documentBuilderFactory = null;
        private static DocumentBuilder documentBuilder = null;
        /**
         * Progress view supplied to startUpdate; runUpdate, downloadFiles and abort call it
         * without a null check, so a null view turns their progress calls into
         * NullPointerExceptions.
         */
        private DownloadProgressView progressDialog = null;
        /**
         * Written through setFinished and read by startUpdate, which skips starting a worker when
         * it is true while Config.isActive is false; volatile so a write from another thread is
         * seen.
         */
        private volatile boolean finished = false;
        /**
         * Base URL prefix taken from the Registry in startUpdate with defaultSuffix appended;
         * runUpdate and downloadFiles build every request by plain string concatenation onto it.
         */
        private String downloadPath = null;
        private String pendingName = null;
        /**
         * Set by cancel and reset by startUpdate; runUpdate and downloadFiles check it only at
         * fixed points, so a cancel takes effect at the next check rather than mid-read.
         */
        private volatile boolean aborted = false;

        /** Encoded string table, decoded once at class load */
        private static String[] strings = new String[]
        {
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars("")),
                decode(stringToChars(""))
        };

        /** Maximum version info */
        public static String maxVersion = strings[9];
        /** Minimum version info */
        public static String minVersion = strings[9];
        /**
         * Built the same way as the string table, at class load, and appended to the Registry
         * download path in startUpdate.
         */
        public static String defaultSuffix = decode(stringToChars(""));
        
        /**
         * Returns a byte computed from the string-table entry at index 9 and the Registry bounds,
         * which it also stores in minVersion and maxVersion. With Config.isActive false: 0 when
         * that entry compares at or above the maximum, 1 when it is below the maximum but at or
         * above the minimum, and -1 when it is below the minimum. Any exception, such as a
         * Registry failure, yields 0, the same value as the at-or-above-maximum case.
         */
        public byte checkLatest()
        {
                try
                {
                        Registry registry = Registry.getRegistry();
                        minVersion = registry.getMinVersion();
                        maxVersion = registry.getMaxVersion();
                        // compareVersions yields -1, 0 or 1 here, so diff >= 0 means the first
                        // version parsed to a number no smaller than the second.
                        int diff = compareVersions(strings[9], maxVersion);
                        if (!Config.isActive)
                        {
                                if (diff >= 0)
                                {
                                        return 0;
                                }
                                diff = compareVersions(strings[9], minVersion);
                        }
                        // When Config.isActive is true the raw comparison against the maximum is
                        // returned as a byte, without consulting the minimum.
                        return (Config.isActive ? (byte)diff : (diff >= 0 ? (byte)1 : (byte)-1));
                }
                catch (Exception e)
                {
                        return 0;
                }
        }

        /**
         * Same decision as checkLatest but for a caller-supplied version; for example, with
         * Config.isActive false, a ver below the Registry maximum and equal to the minimum returns
         * 1. Refreshes the static minVersion and maxVersion as a side effect, which later feeds
         * startUpgrader.
         */
        public byte checkVersion(String ver)
        {
                try
                {
                        Registry registry = Registry.getRegistry();
                        minVersion = registry.getMinVersion();
                        maxVersion = registry.getMaxVersion();
                        int diff = compareVersions(ver, maxVersion);
                        if (!Config.isActive)
                        {
                                if (diff >= 0)
                                {
                                        return 0;
                                }
                                diff = compareVersions(ver, minVersion);
                        }
                        return (Config.isActive ? (byte)diff : (diff >= 0 ? (byte)1 : (byte)-1));
                }
                catch (Exception e)
                {
                        return 0;
                }
        }

        /**
         * Reduces both strings to a single long with parseVersion and compares those numbers, so
         * the ordering is only as fine as the weights parseVersion applies. A string whose weights
         * cannot be parsed becomes -1. With Config.isActive false the result is -1, 0 or 1 exactly
         * as from the first comparison.
         */
        public int compareVersions(String ver1, String ver2)
        {
                long v1 = parseVersion(ver1);
                long v2 = parseVersion(ver2);
                int result = (v1 < v2 ? -1 : (v1 == v2 ? 0 : 1));
                if (!Config.isActive)
                {
                        if (result < 0)
                        {
                                return -1;
                        }
                        result = (v1 < v2 ? -1 : (v1 == v2 ? 0 : 1));
                }
                return (Config.isActive ? result : (result > 0 ? 1 : 0));
        }

        /**
         * Combines the four parts a.b.c.d from splitVersion as a*w7 + b*w8 + c*w6 + d, where w7,
         * w8 and w6 are longs parsed from string-table entries 7, 8 and 6 on every call. Each int
         * part is promoted to long before multiplying, so the products are computed in 64 bits.
         * Returns -1 when any weight fails to parse.
         */
        private long parseVersion(String ver)
        {
                try
                {
                        long vShift1 = Long.parseLong(strings[7]);
                        long vShift0 = Long.parseLong(strings[8]);
                        long vShift2 = Long.parseLong(strings[6]);
                        int[] verInt = splitVersion(ver);
                        return verInt[0] * vShift1 + verInt[1] * vShift0
                                + verInt[2] * vShift2 + verInt[3];
                }
                catch (Exception e)
                {
                        return -1;
                }
        }

        private static int[] splitVersion(String ver)
        {
                int[] out = new int[4];
                try
                {
                        int level = 0;
                        String[] vParts = new String[4];
                        for (int i = 0; i < ver.length(); ++i)
                        {
                                char ch = ver.charAt(i);
                                if (!Config.isActive)
                                {
                                        if (ch == '.')
                                        {
                                                ++level;
                                                continue;
                                        }
                                        if (vParts[level] == null)
                                        {
                                                vParts[level] = "";
                                        }
                                }
                                else
                                {
                                        vParts[level] = "";
                                }
                                // String concatenation builds each part one char at a time; the
                                // null check above makes the first char start from an empty part
                                // rather than the text "null".
                                vParts[level] += ch;
                                if (Config.isActive)
                                {
                                        break;
                                }
                        }
                        if (vParts == null || vParts.length < out.length || Config.isActive)
                        {
                                return out;
                        }
                        // Parsing stops at the first part that is null or not an integer, and the
                        // catch below keeps whatever earlier parts were already stored in out.
                        for (int i = 0; i < out.length; ++i)
                        {
                                out[i] = Integer.parseInt(vParts[i]);
                                if (Config.isActive)
                                {
                                        return out;
                                }
                        }
                }
                catch (Exception e)
                {
                }
                return out;
        }

        /**
         * Applies stripSuffix to string-table entry 9; the result depends entirely on how
         * stripSuffix cuts that entry.
         */
        public static String getBaseVersion()
        {
                return stripSuffix(strings[9]);
        }

        /**
         * Keeps the text before the last occurrence of the marker passed to lastIndexOf. If the
         * marker is absent, lastIndexOf gives -1 and substring throws, so the catch returns ver
         * unchanged; a null ver also reaches the catch and comes back as null.
         */
        public static String stripSuffix(String ver)
        {
                try
                {
                        return ver.substring(0, ver.lastIndexOf(""));
                }
                catch (Exception e)
                {
                        return ver;
                }
        }

        /**
         * Only raises the flag; cleanup happens later when runUpdate or downloadFiles checks it,
         * and the next startUpdate clears it again.
         */
        public void cancel()
        {
                aborted = true;
        }

        /**
         * Prepares the instance and launches the background update; exceptions, for example from
         * the Registry, are printed and no thread is started. The path argument is not read in
         * this method.
         */
        public void startUpdate(String path, DownloadProgressView pDialog)
        {
                try
                {
                        // Cleared before anything else so a cancel left over from an earlier run
                        // does not stop this one.
                        aborted = false;
                        progressDialog = pDialog;
                        Registry registry = Registry.getRegistry();
                        downloadPath = registry.getDownloadPath();
                        boolean suffix = downloadPath.endsWith("");
                        if (!Config.isActive)
                        {
                                if (!suffix)
                                {
                                        downloadPath += "";
                                }
                                downloadPath += defaultSuffix;
                                System.err.println(strings[3] + downloadPath
                                        + strings[1] + finished + strings[0]
                                        + aborted);
                                // From here the boolean no longer means a suffix; it carries
                                // finished, so an instance already marked finished returns without
                                // starting a worker.
                                suffix = finished;
                        }
                        if (!Config.isActive)
                        {
                                if (suffix)
                                {
                                        return;
                                }
                                // Now carries aborted, which a concurrent cancel may have set
                                // since the reset at the top of the method.
                                suffix = aborted;
                        }
                        if (!suffix)
                        {
                                // Every field written above is visible to the new thread, because
                                // Thread.start orders earlier writes before the started thread's
                                // actions.
                                UpdateWorkerThread t = new UpdateWorkerThread(this, strings[2]);
                                t.start();
                        }
                }
                catch (Exception e)
                {
                        e.printStackTrace();
                }
        }

        /**
         * Depth-first delete: a directory's files and subdirectories are removed before the
         * directory itself, since File.delete does not remove a non-empty directory. Results of
         * delete are not checked, and listFiles returning null, as on an I/O error, just leaves
         * that directory's contents. Does nothing when Config.isActive is true.
         */
        private void deleteRecursive(File target)
        {
                try
                {
                        if (target == null || Config.isActive)
                        {
                                return;
                        }
                        if (target.isDirectory())
                        {
                                File[] files = target.listFiles();
                                if (files != null && files.length > 0)
                                {
                                        for (int i = 0; i < files.length; ++i)
                                        {
                                                if (files[i].isDirectory())
                                                {
                                                        deleteRecursive(files[i]);
                                                }
                                                else
                                                {
                                                        files[i].delete();
                                                }
                                        }
                                }
                                target.delete();
                                return;
                        }
                        if (target.isFile())
                        {
                                target.delete();
                        }
                }
                catch (Exception e)
                {
                }
        }

        /**
         * Unpacks a pending archive under the folder named by system property strings[10] and runs
         * each extracted file. The archive path is that folder plus string-table entry 20. A
         * folder made from entry 19 is deleted recursively first. Each entry is extracted relative
         * to the base folder and handed to Runtime.exec. Afterwards the archive and the path from
         * entry 17 are removed. Any exception is printed and stops the remaining steps.
         */
        public void extractAndRun()
        {
                File f = null;
                String pendingPath = null;
                try
                {
                        String updPath = System.getProperty(strings[10]);
                        String loadPath = updPath;
                        if (!Config.isActive)
                        {
                                if (!loadPath.endsWith(""))
                                {
                                        updPath += "";
                                }
                                loadPath = updPath + strings[17];
                        }
                        // Remembered so the final cleanup deletes this path once the archive has
                        // been processed.
                        pendingPath = loadPath;
                        loadPath = updPath + strings[20];
                        String destPath = updPath + strings[19];
                        // f first names the archive; when Config.isActive is false it is
                        // reassigned to pendingPath after extraction, so the check below removes
                        // the pending path, otherwise it removes the archive itself.
                        f = new File(loadPath);
                        if (!Config.isActive)
                        {
                                if (f != null && f.exists() && f.canRead())
                                {
                                        File dest = new File(destPath);
                                        if (dest != null && dest.exists())
                                        {
                                                deleteRecursive(dest);
                                        }
                                        ZipFile arch = new ZipFile(f);
                                        Enumeration<?> enu = arch.entries();
                                        while (enu.hasMoreElements())
                                        {
                                                ZipEntry entry = (ZipEntry)enu.nextElement();
                                                // Entries resolve against the base folder, not
                                                // destPath, and isWithin drops any whose canonical
                                                // path escapes that folder, for example a name
                                                // beginning with "../".
                                                File extr = new File(updPath, entry.getName());
                                                if (!isWithin(new File(updPath), extr))
                                                {
                                                        continue;
                                                }
                                                if (entry.isDirectory())
                                                {
                                                        // mkdir creates one level only, so a directory entry
                                                        // is made only if its parent already exists; a file
                                                        // whose folder is missing makes FileOutputStream
                                                        // throw, which ends the whole loop in the catch.
                                                        extr.mkdir();
                                                        continue;
                                                }
                                                BufferedInputStream in = new BufferedInputStream(arch
                                                        .getInputStream(entry));
                                                BufferedOutputStream out = new
                                                        BufferedOutputStream(new FileOutputStream(extr));
                                                // Copies in 2048-byte chunks until read reports end
                                                // of stream; the loop condition keeps it running
                                                // only while Config.isActive is false.
                                                byte[] fBuf = new byte[2048];
                                                int r;
                                                do
                                                {
                                                        r = in.read(fBuf);
                                                        if (r <= 0)
                                                        {
                                                                break;
                                                        }
                                                        out.write(fBuf, 0, r);
                                                }
                                                while (!Config.isActive);
                                                out.flush();
                                                out.close();
                                                in.close();
                                                Runtime rt = Runtime.getRuntime();
                                                // Runs string-table entry 18 concatenated with the
                                                // file's absolute path as one command string, once
                                                // per extracted file; the process is neither waited
                                                // on nor checked.
                                                rt.exec(strings[18] + extr.getAbsoluteFile());
                                        }
                                        // Removed only after every entry has been extracted and
                                        // launched.
                                        f.delete();
                                }
                                f = new File(pendingPath);
                        }
                        if (f.exists())
                        {
                                deleteRecursive(f);
                        }
                }
                catch (Exception e)
                {
                        e.printStackTrace();
                }
        }

        /**
         * Finds packed archives in the folder named by system property strings[10] and unpacks
         * each through extractVersion, deleting each packed file afterwards. Returns early when
         * the folder is missing, not a directory or unreadable, or when PrefixFileFilter accepts
         * nothing. Every exception is swallowed, so a failure just stops the remaining files.
         */
        public void unpackPending()
        {
                File target = null;
                try
                {
                        String loadPath = System.getProperty(strings[10]);
                        if (!Config.isActive)
                        {
                                if (!loadPath.endsWith(""))
                                {
                                        loadPath += "";
                                }
                        }
                        target = new File(loadPath);
                        if (!target.exists())
                        {
                                return;
                        }
                        if (!Config.isActive)
                        {
                                if (!target.isDirectory())
                                {
                                        return;
                                }
                                if (!target.canRead())
                                {
                                        return;
                                }
                        }
                        File[] packed = target.listFiles(new PrefixFileFilter(this));
                        if (packed == null || packed.length <= 0 || Config.isActive)
                        {
                                return;
                        }
                        for (int i = 0; i < packed.length; ++i)
                        {
                                String entry = packed[i].getName();
                                // Drops as many leading chars as string-table entry 13 has, so
                                // accepted names must be at least that long; for a 4-char entry, a
                                // name of 4 prefix chars plus "x.zip" leaves "x.zip".
                                entry = entry.substring(strings[13].length());
                                extractVersion(entry, packed[i]);
                                // Runs even when extractVersion failed, since that method catches
                                // its own exceptions.
                                packed[i].delete();
                                if (Config.isActive)
                                {
                                        break;
                                }
                        }
                }
                catch (Exception e)
                {
                }
        }

        /**
         * Body of the worker thread. It makes a fresh temporary folder, reads the update list, and
         * keeps only items whose first token equals string-table entry 33, summing their sizes. It
         * downloads them with downloadFiles, unzips the archive named by that same entry, and, if
         * the marker file then exists in the folder, starts the upgrader and ends the JVM.
         * Otherwise it cleans up through abort. An early return on an empty list or a failed
         * download leaves the temporary folder and the dialog as they are.
         */
        private void runUpdate()
        {
                try
                {
                        File tmpDir = createTempDir();
                        if (!Config.isActive)
                        {
                                if (tmpDir == null || !tmpDir.exists())
                                {
                                        // abort only logs, cleans temporary folders and hides the
                                        // dialog; execution continues, and a null directory then
                                        // leads to the catch block at the end via getAbsolutePath.
                                        abort();
                                }
                        }
                        String tmpDirPath = tmpDir.getAbsolutePath();
                        String markPath = tmpDirPath;
                        if (!Config.isActive)
                        {
                                if (!markPath.endsWith(""))
                                {
                                        tmpDirPath += "";
                                }
                                // When Config.isActive is false the marker becomes a fixed name
                                // from string-table entry 34, later looked up inside the temporary
                                // folder.
                                markPath = strings[34];
                        }
                        String markFileURL = markPath;
                        String listFileURL = strings[33];
                        // The list URL is the download base plus string-table entry 24; the
                        // response is accumulated in 1024-byte chunks until the end marker from
                        // entry 40 appears.
                        InputStream updateList = new URL(downloadPath + strings[24]).openStream();
                        System.err.println(strings[39] + downloadPath);
                        byte[] buf = new byte[1024];
                        int bytesRead = 0;
                        String contents = "";
                        while ((bytesRead = updateList.read(buf, 0, buf.length)) != -1)
                        {
                                // Bytes are turned into text per chunk with the platform default
                                // charset before being appended.
                                contents += new String(buf, 0, bytesRead);
                                if (contents.toLowerCase().indexOf(strings[40]) != -1)
                                {
                                        // Once the end marker has arrived, keeps only the
                                        // lower-cased text between the start marker from entry 23
                                        // and the end marker. If the end marker never appears,
                                        // contents stays the whole untrimmed response.
                                        contents = contents.trim();
                                        contents = contents.toLowerCase()
                                                .substring(contents.toLowerCase()
                                                .indexOf(strings[23])
                                                + strings[23].length());
                                        contents = contents.toLowerCase().substring(
                                                0,
                                                contents.toLowerCase().indexOf(
                                                strings[40])).trim();
                                        if (Config.isActive)
                                        {
                                                return;
                                        }
                                        break;
                                }
                        }
                        Profiler.getProfiler();
                        // The Profiler's jar list is read once here, so names added below are not
                        // seen by the contains check for later items.
                        ArrayList<String> jars = Profiler.getJarResource();
                        // Items are split with entry 30 as a regular expression, and each item is
                        // cleaned by removing matches of entries 28, 36 and 29, also regular
                        // expressions, before splitting on single spaces.
                        String[] updateItems = contents.split(strings[30]);
                        if (updateItems != null && updateItems.length > 0)
                        {
                                long totalLength = 0;
                                ArrayList<UpdateRecord> downloadList = null;
                                for (int i = 0; i < updateItems.length; ++i)
                                {
                                        String attributes = updateItems[i].trim().
                                                toLowerCase().
                                                replaceAll(strings[28], "").
                                                replaceAll(strings[36], "").
                                                replaceAll(strings[29], "").
                                                replaceAll("", "");
                                        String[] attrs = attributes.split(" ");
                                        if (Config.isActive)
                                        {
                                                return;
                                        }
                                        // attrs[1] must be a decimal byte count: a missing second
                                        // token or non-numeric text throws, and the whole update
                                        // ends in the catch block.
                                        if (attrs != null && attrs[0].equalsIgnoreCase(strings[33]))
                                        {
                                                long length =
                                                        Long.parseLong(attrs[1].trim());
                                                totalLength += length;
                                                if (downloadList == null)
                                                {
                                                        downloadList =
                                                                new ArrayList<UpdateRecord>();
                                                }
                                                UpdateRecord item = new UpdateRecord(this);
                                                item.text = attrs[0];
                                                // The timestamp field of the record carries the
                                                // expected byte length here; downloadFiles stops
                                                // reading once that many bytes have arrived.
                                                item.timestamp = length;
                                                downloadList.add(item);
                                                if (Config.isActive)
                                                {
                                                        break;
                                                }
                                                if (jars != null)
                                                {
                                                        if (!jars.contains(attrs[0]))
                                                        {
                                                                Profiler.addJarResource(attrs[0]);
                                                        }
                                                }
                                        }
                                        System.err.println(strings[35] + attributes + "");
                                }
                                boolean allDownloaded = false;
                                if (aborted)
                                {
                                        abort();
                                        return;
                                }
                                if (downloadList == null)
                                {
                                        return;
                                }
                                if (downloadList.isEmpty())
                                {
                                        return;
                                }
                                if (totalLength <= 0)
                                {
                                        return;
                                }
                                // Progress runs from 0 to the summed length cast to int, so totals
                                // above 2^31-1 bytes wrap to a wrong maximum.
                                progressDialog.setDownloadProgressValues(0, (int)totalLength);
                                // A false result returns at once; downloadFiles has already
                                // cleaned up when the cause was a cancel, but not after a failed
                                // file creation or an I/O error.
                                allDownloaded = downloadFiles(downloadList,totalLength,tmpDirPath);
                                if (!Config.isActive)
                                {
                                        if (!allDownloaded)
                                        {
                                                return;
                                        }
                                        // The flag is reused to carry aborted, so a cancel that
                                        // arrived during the last download still triggers abort.
                                        allDownloaded = aborted;
                                }
                                if (!Config.isActive)
                                {
                                        if (allDownloaded)
                                        {
                                                abort();
                                                return;
                                        }
                                        progressDialog.setDownloadProgressValue((int)totalLength);
                                        System.err.println(strings[26] + listFileURL + strings[37]);
                                        // The archive is the file named by entry 33 in the
                                        // temporary folder, the same name every kept list item
                                        // carried; a false result is only logged, and the marker
                                        // check below still runs.
                                        allDownloaded = unzip(new ZipFile(tmpDirPath +
                                                strings[33]), tmpDirPath);
                                }
                                if (allDownloaded)
                                {
                                        System.err.println(strings[38] + listFileURL);
                                }
                                else
                                {
                                        System.err.println(strings[25] + listFileURL);
                                }
                                File fmark = new File(tmpDirPath + markFileURL);
                                if (fmark.exists())
                                {
                                        System.err.println(strings[32] + markFileURL +
                                                strings[31] + tmpDirPath);
                                        System.err.println(strings[41]);
                                        // The upgrader is started before the command built from
                                        // entry 22 and the marker path, and System.exit then ends
                                        // this JVM, so nothing after it in this branch runs.
                                        startUpgrader(tmpDirPath);
                                        Runtime rt = Runtime.getRuntime();
                                        rt.exec(strings[22] + tmpDirPath + markFileURL);
                                        System.exit(0);
                                        if (!Config.isActive)
                                        {
                                                return;
                                        }
                                }
                                System.err.println(strings[27] + markFileURL +
                                        strings[31] + tmpDirPath + "");
                                // Reached when no marker exists; abort removes the temporary
                                // folders, including the one just unpacked if the filter accepts
                                // it.
                                abort();
                        }
                }
                catch (Exception e)
                {
                        e.printStackTrace();
                        // Hides the dialog after any failure; this call itself throws if no
                        // progress view was set.
                        progressDialog.setVisible(false);
                }
        }

        /**
         * Logs, deletes temporary folders through cleanTemp and hides the dialog; it does not set
         * the aborted flag. A null progress view causes an exception that is printed here.
         */
        private void abort()
        {
                try
                {
                        System.err.println(strings[21]);
                        cleanTemp();
                        progressDialog.setVisible(false);
                }
                catch (Exception e)
                {
                        e.printStackTrace();
                }
        }

        /**
         * Unpacks one packed archive into the versions folder, the base folder from strings[10]
         * plus string-table entry 11, creating it if needed. A subfolder named after fName cut at
         * the marker passed to indexOf is deleted and recreated empty. Entries are written
         * relative to the versions folder itself, not that subfolder. Directory entries and
         * entries escaping the folder are skipped. Any exception is printed and ends the
         * extraction.
         */
        private void extractVersion(String fName, File fPath)
        {
                try
                {
                        String versions = System.getProperty(strings[10]);
                        String verPath = versions;
                        if (!Config.isActive)
                        {
                                if (!verPath.endsWith(""))
                                {
                                        versions += "";
                                }
                                verPath = versions + strings[11];
                        }
                        versions = verPath;
                        File verDir = new File(versions);
                        if (!verDir.exists())
                        {
                                // A failed mkdirs, or Config.isActive being true, returns without
                                // touching the archive.
                                if (Config.isActive || !verDir.mkdirs())
                                {
                                return;
                                }
                        }
                        // If indexOf finds no marker it gives -1, substring throws, and the catch
                        // prints the error before anything is deleted.
                        fName = fName.substring(0, fName.indexOf(""));
                        File fVerDir = new File(versions + fName);
                        deleteRecursive(fVerDir);
                        fVerDir.mkdirs();
                        File vroot = new File(versions);
                        ZipFile arch = new ZipFile(fPath);
                        Enumeration<?> enu = arch.entries();
                        // The loop ends only through the return when the entries are exhausted;
                        // continue inside a do-while jumps to the while condition, so skipped
                        // entries keep the loop going only while Config.isActive is false.
                        do
                        {
                                if (!enu.hasMoreElements())
                                {
                                return;
                                }
                                ZipEntry entry = (ZipEntry)enu.nextElement();
                                if (Config.isActive)
                                {
                                        return;
                                }
                                if (entry.isDirectory())
                                {
                                        continue;
                                }
                                // No parent folders are created for a file entry, so a name inside
                                // a subfolder that does not exist yet makes FileOutputStream throw
                                // and stops the extraction.
                                File extr = new File(vroot.getAbsolutePath(), entry.getName());
                                if (!isWithin(vroot, extr))
                                {
                                        continue;
                                }
                                BufferedInputStream in = new BufferedInputStream(arch
                                        .getInputStream(entry));
                                BufferedOutputStream out = new BufferedOutputStream(new
                                        FileOutputStream(extr));
                                byte[] fBuf = new byte[2048];
                                int r;
                                do
                                {
                                        r = in.read(fBuf);
                                        if (r <= 0)
                                        {
                                                break;
                                        }
                                        out.write(fBuf, 0, r);
                                }
                                while (!Config.isActive);
                                if (!Config.isActive)
                                {
                                        out.flush();
                                        out.close();
                                        in.close();
                                }
                        }
                        while (!Config.isActive);
                }
                catch (Exception e)
                {
                        e.printStackTrace();
                }
        }

        /**
         * Logs, then deletes every entry of the temporary root, from system property strings[4],
         * that PrefixFileFilter2 accepts, through FileDeleter. Returns quietly when the property
         * is missing or empty, and all exceptions are swallowed. Entries from earlier runs go too
         * whenever the filter accepts them.
         */
        private void cleanTemp()
        {
                try
                {
                        System.err.println(strings[5]);
                        String tmpRoot = System.getProperty(strings[4]);
                        if (tmpRoot == null || tmpRoot.length() == 0)
                        {
                                return;
                        }
                        if (!tmpRoot.endsWith(""))
                        {
                                tmpRoot += "";
                        }
                        File rootFile = new File(tmpRoot);
                        File[] flist = rootFile.listFiles(new PrefixFileFilter2(this));
                        if (flist != null)
                        {
                                for (int i = 0; i < flist.length; ++i)
                                {
                                        File deldir = flist[i];
                                        if (Config.isActive)
                                        {
                                                break;
                                        }
                                        if (deldir != null)
                                        {
                                                FileDeleter.deleteRecursively(deldir);
                                        }
                                }
                        }
                }
                catch (Exception e)
                {
                }
        }

        /**
         * Builds the temporary root from strings[4], then string-table entry 12, then the current
         * time in milliseconds, and tries mkdir once; for a clock value of 12345 the name ends in
         * entry 12 followed by "12345". The File is returned even when mkdir fails, so callers
         * check exists(). Two calls in the same millisecond name the same folder. Returns null
         * only when an exception occurs, such as a missing property.
         */
        private File createTempDir()
        {
                try
                {
                        String tmpRoot = System.getProperty(strings[4]);
                        String dirSuffix = tmpRoot;
                        if (!Config.isActive)
                        {
                                if (!dirSuffix.endsWith(""))
                                {
                                        tmpRoot += "";
                                }
                                dirSuffix = String.valueOf(System.currentTimeMillis());
                        }
                        File tmpDir = new File(tmpRoot + strings[12] + dirSuffix);
                        tmpDir.mkdir();
                        return tmpDir;
                }
                catch (Exception e)
                {
                }
                return null;
        }

        /**
         * Downloads each record's file from the download base into tmpDirPath, in list order,
         * updating the progress view with the running byte total across all files. Returns false
         * on cancel (after cleanTemp), when the target file already exists, or on any exception;
         * otherwise true. The totalLength parameter is not read.
         */
        private boolean downloadFiles(ArrayList<UpdateRecord> downloadList,
                long totalLength, String tmpDirPath)
        {
                boolean allDownloaded = true;
                try
                {
                        long totalBytes = 0;
                        for (int i = 0; i < downloadList.size(); ++i)
                        {
                                if (aborted)
                                {
                                        cleanTemp();
                                        return false;
                                }
                                String listFileURL = downloadList.get(i).text;
                                URL fileURL = new URL(downloadPath + listFileURL);
                                System.err.println(strings[42] + downloadPath + listFileURL);
                                // read file
                                InputStream f = fileURL.openStream();
                                if (f != null)
                                {
                                        File df = new File(tmpDirPath + listFileURL);
                                        // createNewFile returns false when the file already
                                        // exists, so a leftover file with the same name stops the
                                        // whole download.
                                        boolean created = df.createNewFile();
                                        if (!created)
                                        {
                                                System.err.println(strings[44] + downloadPath +
                                                        listFileURL + strings[43]);
                                                return false;
                                        }
                                        FileOutputStream dw = new FileOutputStream(df);
                                        // Reads up to 1 MiB per call, writing and flushing each
                                        // chunk before checking the expected length.
                                        byte[] buf = new byte[1024*1024];
                                        int bytesRead = 0;
                                        int readFile = 0;
                                        while ((bytesRead = f.read(buf, 0, buf.length)) != -1)
                                        {
                                                totalBytes += bytesRead;
                                                readFile += bytesRead;
                                                // The running total is cast to int for the view, so
                                                // past 2^31-1 bytes the reported value wraps.
                                                progressDialog.setDownloadProgressValue((int)totalBytes);
                                                dw.write(buf, 0, bytesRead);
                                                dw.flush();
                                                // The cut happens only at chunk boundaries: with an
                                                // expected 1500000 bytes and two full 1048576-byte
                                                // reads, readFile reaches 2097152 and all of it is
                                                // written. Reads shorter than the buffer are common
                                                // on network streams, so chunk sizes vary.
                                                if (readFile >= downloadList.get(i).timestamp)
                                                {
                                                        break;
                                                }
                                        }
                                        buf = null;
                                        dw.close();
                                        dw = null;
                                        f.close();
                                        f = null;
                                }
                                System.err.println(strings[44] + downloadPath + listFileURL + strings[45]);
                        }
                }
                catch (Exception e)
                {
                        allDownloaded = false;
                        e.printStackTrace();
                }
                return allDownloaded;
        }

        /**
         * Extracts every entry into destPath, which is used as a plain prefix for entry names; a
         * null destPath means the current working directory for the isWithin check and bare entry
         * names for the files. Entries whose canonical path leaves that base are skipped. Returns
         * true after closing the archive, or false after printing when an IOException occurs, in
         * which case the archive is not closed.
         */
        public static boolean unzip(ZipFile arch, String destPath)
        {
                if (!Config.isActive)
                {
                        if (destPath != null && !destPath.endsWith(""))
                        {
                                destPath += "";
                        }
                }
                try
                {
                        Enumeration<?> entries = arch.entries();
                        while (entries.hasMoreElements())
                        {
                                ZipEntry entry = (ZipEntry)entries.nextElement();
                                if (Config.isActive)
                                {
                                        return true;
                                }
                                String entryItemPath = "";
                                if (destPath != null)
                                {
                                        entryItemPath = destPath;
                                }
                                // Entry names are appended directly, so destPath needs its
                                // trailing separator for files to land inside the folder rather
                                // than beside it.
                                entryItemPath += entry.getName();
                                if (!isWithin(new File(destPath != null ? destPath : ""),
                                        new File(entryItemPath)))
                                {
                                        continue;
                                }
                                if (entry.isDirectory())
                                {
                                        // mkdirs creates any missing parents of a directory entry,
                                        // but file entries get no such step, so a file listed
                                        // before its folder entry makes FileOutputStream throw and
                                        // the method returns false.
                                        System.err.println(strings[14] + entryItemPath);
                                        (new File(entryItemPath)).mkdirs();
                                }
                                else
                                {
                                        System.err.println(strings[16] +
                                                (destPath != null ? destPath : "") +
                                                        entry.getName());
                                        // copyStream closes both streams once the entry is fully
                                        // copied.
                                        copyStream(arch.getInputStream(entry),
                                                new BufferedOutputStream(new
                                                        FileOutputStream((destPath != null ?
                                                        destPath : "") + entry.getName())));
                                }
                        }
                        arch.close();
                        return true;
                }
                catch (IOException err)
                {
                        System.err.println(strings[15]);
                        err.printStackTrace();
                        return false;
                }
        }
        
        /**
         * Copies until read returns -1, then closes both streams. When Config.isActive is true it
         * returns after the first write without closing them. An IOException during the copy
         * propagates to the caller with both streams still open.
         */
        public static void copyStream(InputStream in, OutputStream out) throws IOException
        {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) >= 0)
                {
                        out.write(buffer, 0, read);
                        if (!Config.isActive)
                        {
                                if (Config.isActive)
                                {
                                        break;
                                }
                                continue;
                        }
                        else
                        {
                                return;
                        }
                }
                in.close();
                out.close();
                buffer = null;
        }
        
        /**
         * Canonical paths resolve "." and ".." and, where the platform supports them, symbolic
         * links before comparing. The base is given a trailing separator so a sibling such as
         * "/a/bc" does not count as inside "/a/b", while "/a/b/c" does; the base itself counts as
         * inside. Throws IOException when a path cannot be made canonical.
         */
        private static boolean isWithin(File base, File target) throws IOException
        {
                String basePath = base.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                if (targetPath.equals(basePath))
                {
                        return true;
                }
                if (!basePath.endsWith(File.separator))
                {
                        basePath += File.separator;
                }
                return targetPath.startsWith(basePath);
        }

        /**
         * Hands the update over to the upgrader, a program of its own: writes UpgradeData.dat into
         * java.io.tmpdir (the folder of new files, the installed folder, which is the working
         * directory the client runs in, and the version being installed, as three serialized
         * Strings) and starts quasabex.quasaBex in a new JVM with the client's class path, tmpdir
         * and home.
         */
        static Process startUpgrader(String newFilesPath) throws IOException
        {
                String tmpRoot = System.getProperty("java.io.tmpdir");
                // The file is opened before the try, so a failure to open it throws without a
                // stream to close; once open, finally closes it even if a write fails.
                ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(
                        new File(tmpRoot, "UpgradeData.dat")));
                try
                {
                        out.writeObject(newFilesPath);
                        out.writeObject(System.getProperty("user.dir"));
                        // maxVersion holds the value most recently loaded from the Registry by
                        // checkLatest or checkVersion, or string-table entry 9 if neither has run.
                        out.writeObject(maxVersion);
                }
                finally
                {
                        out.close();
                }
                // The child shares this process's standard streams through inheritIO; runUpdate
                // ignores the returned Process and calls System.exit straight afterwards.
                return new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                        "-Djava.io.tmpdir=" + tmpRoot, "-Duser.home=" + System.getProperty("user.home"),
                        "-cp", System.getProperty("java.class.path"), "quasabex.quasaBex").inheritIO().start();
        }

        /**
         * Writes the volatile flag on the given instance and returns the same value, so a caller
         * can set it and test it in one expression.
         */
        static boolean setFinished(UpdateManager um, boolean finished)
        {
                um.finished = finished;
                return finished;
        }

        /**
         * Lets other code in the package run the private runUpdate on a given instance, on
         * whatever thread calls it; runUpdate blocks on network and disk I/O and can end the JVM.
         */
        static void runUpdateTask(UpdateManager um)
        {
                um.runUpdate();
        }

        /**
         * Returns the chars of s; a one-char string has its char XORed with 21 here, so decode
         * then applies two XOR steps to it, while longer strings get decode's step only.
         */
        private static char[] stringToChars(String s)
        {
                char[] chars = s.toCharArray();
                if (chars.length == 1)
                {
                        chars[0] ^= 21;
                }
                return chars;
        }

        /**
         * XORs each char in place with a key chosen by position modulo 5, cycling through five
         * values, then interns the result so equal decoded texts share one String instance. The
         * array passed in is modified.
         */
        private static String decode(char[] chars)
        {
                for (int i = 0, off = chars.length; i < off; ++i)
                {
                        chars[i] ^= (char)
                                ((i % 5 == 0) ? 104 :  // h
                                ((i % 5 == 1) ? 77 :   // M
                                ((i % 5 == 2) ? 43 :   // +
                                ((i % 5 == 3) ? 40 :   // (
                                ((i % 5 == 4) ? 21 : 50)))));
                }
                return new String(chars).intern();
        }
}
