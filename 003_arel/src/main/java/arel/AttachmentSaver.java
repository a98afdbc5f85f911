/*
 * Background thread that rewrites the stored local paths of received, sent, draft and pending
 * message history items so they point into a per-kind subfolder of one root directory, recording
 * each new path through AppConfig3. An item keeps its current file name when that file still
 * exists; otherwise a name is built by InputController.buildLocalName from the message ID. After
 * the lists, it tries to move every entry of the temp directory into the root and then passes the
 * temp directory to FileUtils.deleteRecursively. Any exception ends the thread silently through
 * the outer catch.
 */
package arel;

import arel.registry.ReceivedMessageHistoryItem;
import arel.registry.SentMessageHistoryItem;

import java.io.File;
import java.util.ArrayList;

class AttachmentSaver extends Thread {
    /**
     * Root for all new paths; paths are built by plain string concatenation, so it must end with a
     * file separator for subfolders and moved files to land inside it.
     */
    final String directory;
    /**
     * Raw list whose elements are cast to ReceivedMessageHistoryItem; any other element type
     * throws ClassCastException, which the outer catch swallows, ending the thread.
     */
    final ArrayList receivedHistory;
    /**
     * Sent, draft and pending lists all hold SentMessageHistoryItem elements.
     */
    final ArrayList sentHistory;
    final ArrayList draftHistory;
    final ArrayList pendingHistory;
    /**
     * Folder whose entries are moved into the root and which is then handed to
     * FileUtils.deleteRecursively.
     */
    final String tempDirectory;
    final InputController owner;
    /**
     * Subfolder suffixes filled once by the static initializer: index 0 for pending, 1 for
     * received, 2 for draft and 3 for sent.
     */
    private static final String[] strings;

    AttachmentSaver(InputController owner, String directory, ArrayList receivedHistory, ArrayList sentHistory, ArrayList draftHistory, ArrayList pendingHistory, String tempDirectory) {
        this.owner = owner;
        this.directory = directory;
        this.receivedHistory = receivedHistory;
        this.sentHistory = sentHistory;
        this.draftHistory = draftHistory;
        this.pendingHistory = pendingHistory;
        this.tempDirectory = tempDirectory;
    }

    @Override
    public void run() {
        // Read once into a local, so changes to Settings3.flag while the thread runs are not seen;
        // a nonzero value stops each list after its first item.
        int flag = Settings3.flag;
        try {
            AppConfig3 instance = AppConfig3.getInstance();
            File file = new File(directory);
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            if (receivedHistory != null && receivedHistory.size() != 0) {
                String receivedDir = directory + strings[1];
                for (int i = 0; i < receivedHistory.size(); i++) {
                    ReceivedMessageHistoryItem item = (ReceivedMessageHistoryItem) receivedHistory.get(i);
                    // If the recorded file is still on disk its name is reused, so a path ending
                    // in m1.eml becomes the received folder plus m1.eml; a missing file or a null
                    // path falls back to buildLocalName.
                    if (item.getLocalPath() != null) {
                        File existing = new File(item.getLocalPath());
                        if (existing.exists()) {
                            item.setLocalPath(receivedDir + existing.getName());
                        } else {
                            item.setLocalPath(receivedDir + InputController.buildLocalName(owner, item.getMessageID()));
                        }
                    } else {
                        item.setLocalPath(receivedDir + InputController.buildLocalName(owner, item.getMessageID()));
                    }
                    // The item is updated in memory first, so the saved path and the item's own
                    // path agree.
                    instance.saveReceivedPath(item.getMessageID(), item.getLocalPath());
                    if (flag != 0) {
                        break;
                    }
                }
            }
            if (sentHistory != null && sentHistory.size() != 0) {
                String sentDir = directory + strings[3];
                for (int i = 0; i < sentHistory.size(); i++) {
                    SentMessageHistoryItem item = (SentMessageHistoryItem) sentHistory.get(i);
                    // Unlike the other three lists, sent items are never modified here; only the
                    // path stored through saveSentPath changes.
                    if (item.getLocalPath() != null) {
                        File existing = new File(item.getLocalPath());
                        if (existing.exists()) {
                            instance.saveSentPath(item.getMessageID(), sentDir + existing.getName());
                        } else {
                            instance.saveSentPath(item.getMessageID(), sentDir + InputController.buildLocalName(owner, item.getMessageID()));
                        }
                    } else {
                        instance.saveSentPath(item.getMessageID(), sentDir + InputController.buildLocalName(owner, item.getMessageID()));
                    }
                    if (flag != 0) {
                        break;
                    }
                }
            }
            if (draftHistory != null && draftHistory.size() != 0) {
                String draftDir = directory + strings[2];
                for (int i = 0; i < draftHistory.size(); i++) {
                    SentMessageHistoryItem item = (SentMessageHistoryItem) draftHistory.get(i);
                    if (item.getLocalPath() != null) {
                        File existing = new File(item.getLocalPath());
                        if (existing.exists()) {
                            item.setLocalPath(draftDir + existing.getName());
                        } else {
                            item.setLocalPath(draftDir + InputController.buildLocalName(owner, item.getMessageID()));
                        }
                    } else {
                        item.setLocalPath(draftDir + InputController.buildLocalName(owner, item.getMessageID()));
                    }
                    instance.saveDraftPath(item.getMessageID(), item.getLocalPath());
                    if (flag != 0) {
                        break;
                    }
                }
            }
            if (pendingHistory != null && pendingHistory.size() != 0) {
                String pendingDir = directory + strings[0];
                for (int i = 0; i < pendingHistory.size(); i++) {
                    SentMessageHistoryItem item = (SentMessageHistoryItem) pendingHistory.get(i);
                    // Checked before any pending item is processed, so a nonzero flag with a
                    // non-empty pending list returns at once, skipping the temp-directory stage as
                    // well.
                    if (flag != 0) {
                        return;
                    }
                    if (item.getLocalPath() != null) {
                        File existing = new File(item.getLocalPath());
                        if (existing.exists()) {
                            item.setLocalPath(pendingDir + existing.getName());
                        } else {
                            item.setLocalPath(pendingDir + InputController.buildLocalName(owner, item.getMessageID()));
                        }
                    } else {
                        item.setLocalPath(pendingDir + InputController.buildLocalName(owner, item.getMessageID()));
                    }
                    instance.savePendingPath(item.getMessageID(), item.getLocalPath());
                    if (flag != 0) {
                        break;
                    }
                }
            }
            File tempDir = new File(tempDirectory);
            File[] listFiles = tempDir.listFiles();
            // listFiles returns null when the path is not a readable directory, which skips the
            // move loop.
            if (listFiles != null && listFiles.length > 0) {
                for (File source : listFiles) {
                    // Moved entries keep their names and land directly in the root, not in one of
                    // the subfolders.
                    File target = new File(directory + source.getName());
                    try {
                        source.renameTo(target);
                    } catch (Exception e) {
                        continue;
                    }
                    // With a nonzero flag only the first entry is moved and the temp directory is
                    // left in place.
                    if (flag != 0) {
                        return;
                    }
                }
            }
            // Runs only after every entry has been tried, so the directory is not removed while
            // the move loop still reads from it.
            FileUtils.deleteRecursively(tempDir);
        } catch (Exception e) {
        }
    }

    static {
        String[] table = new String[4];
        String[] encoded = {"", "", "", ""};
        // Each entry is XOR-decoded with a rolling five-step key
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int i = 0;
            do {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 73;
                        break;
                    case 1:
                        key = 82;
                        break;
                    case 2:
                        key = 121;
                        break;
                    case 3:
                        key = 115;
                        break;
                    default:
                        key = 66;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
                i++;
            } while (i < chars.length);
            table[n] = new String(chars).intern();
        }
        strings = table;
    }
}
