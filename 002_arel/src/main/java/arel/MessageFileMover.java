/*
 * Moves stored message files to a new base directory on a background thread and records their new
 * paths. run first makes sure the base directory exists, then walks the received, sent, outbox and
 * draft history lists, computing each item's path from basePath plus a per-list segment and
 * writing it to the Registry. Afterwards each file found in sourceDir is renamed into basePath and
 * sourceDir is passed to FileUtils.deleteRecursively. Any exception ends the run silently, leaving
 * the later lists and the file move undone.
 */
package arel;

import arel.registry.Registry;

import arel.registry.ReceivedMessageHistoryItem;
import arel.registry.SentMessageHistoryItem;

import java.io.File;
import java.util.ArrayList;

class MessageFileMover extends Thread
{
  /**
   * Per-list path segments filled by the static block; entries 1, 0, 3 and 2 follow basePath for
   * received, sent, outbox and draft items.
   */
  private static final String[] strings;
  final MsgVideoMessagesPanel owner;
  /**
   * Each of the four history lists may be null or empty; on the zero-flag path such a list is
   * skipped.
   */
  final ArrayList sentItems;
  final ArrayList draftItems;
  /**
   * Joined directly to segments and file names with no separator inserted, so its own trailing
   * separator decides where the paths land.
   */
  final String basePath;
  final ArrayList receivedItems;
  /**
   * Directory whose files are moved into basePath and which is then handed to
   * FileUtils.deleteRecursively.
   */
  final String sourceDir;
  final ArrayList outboxItems;

  MessageFileMover(MsgVideoMessagesPanel panel, String threadName, String basePath, ArrayList receivedItems, ArrayList sentItems, ArrayList outboxItems, ArrayList draftItems, String sourceDir)
  {
    super(threadName);
    this.owner = panel;
    this.basePath = basePath;
    this.receivedItems = receivedItems;
    this.sentItems = sentItems;
    this.outboxItems = outboxItems;
    this.draftItems = draftItems;
    this.sourceDir = sourceDir;
  }

  @Override
  public void run()
  {
	// Read once so every check in run sees the same value; the comments below follow the path
	// taken when it is zero.
	int f = SettingsPanel.guardFlag;
    try
    {
      Registry registry = Registry.getRegistry();
      File baseDir = new File(this.basePath);
      boolean bool = baseDir.exists();
      // Creates the base directory when it is missing or exists but is not a directory; the result
      // of mkdirs is not checked.
      if (f == 0)
      {
        if (bool)
        {
          bool = baseDir.isDirectory();
          if ((f == 0) && 
            (!bool))
            baseDir.mkdirs();
        }
        else {
          baseDir.mkdirs();
        }
      }
      if ((f == 0) && 
        (this.receivedItems != null)) {
        if ((f != 0) || 
          (this.receivedItems.size() != 0)) {
          // Prefix for received items; each new path is this prefix followed by a file name.
          String str = new StringBuilder().append(this.basePath).append(MessageFileMover.strings[1]).toString();
          int i = 0;
          while (i < this.receivedItems.size())
          {
            ReceivedMessageHistoryItem receivedItem = (ReceivedMessageHistoryItem)this.receivedItems.get(i);
            // The same path choice is made in all four lists: an item with no path, or whose file
            // is gone, gets a name from MsgVideoMessagesPanel.getMessageFileName, while an
            // existing file keeps its own name, so an item at /old/a.flv that still exists becomes
            // prefix + a.flv.
            if ((f == 0) && 
              (receivedItem.getLocalPath() == null))
              receivedItem.setLocalPath(str + MsgVideoMessagesPanel.getMessageFileName(this.owner, receivedItem.getMessageID()));
            else if ((f != 0) || 
              (!new File(receivedItem.getLocalPath()).exists()))
              receivedItem.setLocalPath(str + MsgVideoMessagesPanel.getMessageFileName(this.owner, receivedItem.getMessageID()));
            else
              receivedItem.setLocalPath(str + new File(receivedItem.getLocalPath()).getName());
            // The registry receives the value just stored on the item, keeping the two in step.
            registry.setPathToReceivedMessageHistoryItem(receivedItem.getMessageID(), receivedItem.getLocalPath());
            if (f != 0)
              break;
            i++;
          }
        }
      }
      if ((f == 0) && 
        (this.sentItems != null)) {
        if ((f != 0) || 
          (this.sentItems.size() != 0)) {
          String str = new StringBuilder().append(this.basePath).append(MessageFileMover.strings[0]).toString();
          int i = 0;
          while (i < this.sentItems.size())
          {
            SentMessageHistoryItem sentItem = (SentMessageHistoryItem)this.sentItems.get(i);
            // Unlike the other lists, sent items keep their own local path; only the registry
            // receives the new one.
            if ((f == 0) && 
              (sentItem.getLocalPath() == null))
              registry.setPathToSentMessageHistoryItem(sentItem.getMessageID(), str + MsgVideoMessagesPanel.getMessageFileName(this.owner, sentItem.getMessageID()));
            else if ((f != 0) || 
              (!new File(sentItem.getLocalPath()).exists()))
              registry.setPathToSentMessageHistoryItem(sentItem.getMessageID(), str + MsgVideoMessagesPanel.getMessageFileName(this.owner, sentItem.getMessageID()));
            else {
              registry.setPathToSentMessageHistoryItem(sentItem.getMessageID(), str + new File(sentItem.getLocalPath()).getName());
            }
            if (f != 0)
              break;
            i++;
          }
        }
      }
      if ((f == 0) && 
        (this.outboxItems != null)) {
        if ((f != 0) || 
          (this.outboxItems.size() != 0)) {
          // Outbox items use segment 3 and are written through setPathToOutboxMessageHistoryItem.
          String str = new StringBuilder().append(this.basePath).append(MessageFileMover.strings[3]).toString();
          int i = 0;
          while (i < this.outboxItems.size())
          {
            SentMessageHistoryItem outboxItem = (SentMessageHistoryItem)this.outboxItems.get(i);
            if ((f == 0) && 
              (outboxItem.getLocalPath() == null))
              outboxItem.setLocalPath(str + MsgVideoMessagesPanel.getMessageFileName(this.owner, outboxItem.getMessageID()));
            else if ((f != 0) || 
              (!new File(outboxItem.getLocalPath()).exists()))
              outboxItem.setLocalPath(str + MsgVideoMessagesPanel.getMessageFileName(this.owner, outboxItem.getMessageID()));
            else
              outboxItem.setLocalPath(str + new File(outboxItem.getLocalPath()).getName());
            registry.setPathToOutboxMessageHistoryItem(outboxItem.getMessageID(), outboxItem.getLocalPath());
            if (f != 0)
              break;
            i++;
          }
        }
      }
      if ((f != 0) || 
        (this.draftItems != null)) {
        // With the flag at zero this tests the draft list, which is already known to be non-null
        // here.
        if ((f == 0 ? this.draftItems : this.receivedItems).size() != 0) {
          String str = new StringBuilder().append(this.basePath).append(MessageFileMover.strings[2]).toString();
          int i = 0;
          while (i < this.draftItems.size())
          {
            SentMessageHistoryItem draftItem = (SentMessageHistoryItem)this.draftItems.get(i);
            if (f != 0)
              return;
            if (draftItem.getLocalPath() == null) {
              draftItem.setLocalPath(str + MsgVideoMessagesPanel.getMessageFileName(this.owner, draftItem.getMessageID()));
            }
            else if (!new File(draftItem.getLocalPath()).exists())
              draftItem.setLocalPath(str + MsgVideoMessagesPanel.getMessageFileName(this.owner, draftItem.getMessageID()));
            else
              draftItem.setLocalPath(str + new File(draftItem.getLocalPath()).getName());
            registry.setPathToDraftMessageHistoryItem(draftItem.getMessageID(), draftItem.getLocalPath());
            i++;
            if (f != 0)
              break;
          }
        }
      }
      File sourceDirFile = new File(this.sourceDir);
      // listFiles returns null when sourceDir is missing or not a directory, which skips the move.
      File[] files = sourceDirFile.listFiles();
      if ((f != 0) || 
        (files != null)) {
        if ((f != 0) || 
          (files.length > 0)) {
          for (int j = (f == 0 ? 0 : files.length); j < files.length; j++)
          {
            File sourceFile = files[j];
            // The target is basePath plus the bare file name, so basePath /data/msgs/ and file
            // a.flv give /data/msgs/a.flv.
            File targetFile = new File(this.basePath + sourceFile.getName());
            try {
              // renameTo reports failure by returning false, which is ignored, so a file that
              // cannot be moved stays in sourceDir.
              sourceFile.renameTo(targetFile);
            }
            catch (Exception renameException)
            {
            }
            if (f != 0)
              break;
          }
        }
      }
      // Runs after the move even when some renames failed, and is reached only if nothing above
      // threw.
      FileUtils.deleteRecursively(sourceDirFile);
    }
    catch (Exception e)
    {
    }
  }

  // Decodes the XOR-obfuscated string table.
  static
  {
    // Each of the four entries is built the same way: every char is XORed with a key chosen by its
    // index modulo 5, the five-key cycle restarting at index 0 for each entry, and the result is
    // interned.
    String[] decoded = new String[4];
    String encoded = "";
    char[] chars = encoded.toCharArray();
    for (int j = 0; chars.length > j; j++)
      chars[j] = (char)(chars[j] ^ (j % 5 == 0 ? '\004' : j % 5 == 1 ? '\f' : j % 5 == 2 ? 18 : j % 5 == 3 ? 14 : 'G'));
    decoded[0] = new String(chars).intern();
    encoded = "";
    chars = encoded.toCharArray();
    for (int k = 0; chars.length > k; k++)
      chars[k] = (char)(chars[k] ^ (k % 5 == 0 ? '\004' : k % 5 == 1 ? '\f' : k % 5 == 2 ? 18 : k % 5 == 3 ? 14 : 'G'));
    decoded[1] = new String(chars).intern();
    encoded = "";
    chars = encoded.toCharArray();
    for (int m = 0; chars.length > m; m++)
      chars[m] = (char)(chars[m] ^ (m % 5 == 0 ? '\004' : m % 5 == 1 ? '\f' : m % 5 == 2 ? 18 : m % 5 == 3 ? 14 : 'G'));
    decoded[2] = new String(chars).intern();
    encoded = "";
    chars = encoded.toCharArray();
    for (int n = 0; chars.length > n; n++)
      chars[n] = (char)(chars[n] ^ (n % 5 == 0 ? '\004' : n % 5 == 1 ? '\f' : n % 5 == 2 ? 18 : n % 5 == 3 ? 14 : 'G'));
    decoded[3] = new String(chars).intern();
    strings = decoded;
  }
}
