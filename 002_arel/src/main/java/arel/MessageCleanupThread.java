/*
 * Deletes a batch of message history items in the background. It first removes them from the
 * registry list that matches the result panel's current message type, then deletes each item's
 * local file and the related files on disk. For received and sent lists, the content's video
 * message listener, if set, is told first. The pending list is emptied at the end, and any
 * exception silently stops the work.
 */
package arel;

import arel.registry.Registry;

import arel.registry.ReceivedMessageHistoryItem;
import arel.registry.SentMessageHistoryItem;

import java.io.File;
import java.util.ArrayList;

class MessageCleanupThread extends Thread
{
  /**
   * Items to delete, handed in by the caller; run empties this same list once every item has been
   * processed.
   */
  final ArrayList pendingItems;
  final MVMContent content;

  MessageCleanupThread(MVMContent stat, String name, ArrayList items)
    {
      super(name);
      content = stat;
      pendingItems = items;
    }

  @Override
  public void run()
    {
      try
      {
        Registry registry = Registry.getRegistry();
        // Type codes: 0 received, 1 sent, 2 outbox, 3 drafts; any other value removes nothing from
        // the registry but still goes on to the file cleanup below.
        switch (MVMContent.getMvmResultPanel(content).getCurrentTypeMessages())
        {
        case 0:
          // The listener gets a shallow clone, so the registry removal and the final clear() of
          // pendingItems leave the list it was handed unchanged.
          if (MVMContent.getVideoMessageListener(this.content) != null)
            MVMContent.getVideoMessageListener(this.content).onReceivedMessagesRemove((ArrayList)this.pendingItems.clone());
          registry.removeReceivedMessageHistoryItems(this.pendingItems);
          break;
        case 1:
          if (MVMContent.getVideoMessageListener(this.content) != null)
            MVMContent.getVideoMessageListener(this.content).onSentMessagesRemove((ArrayList)this.pendingItems.clone());
          registry.removeSentMessageHistoryItems(this.pendingItems);
          break;
        case 2:
          registry.removeOutboxMessageHistoryItems(this.pendingItems);
          break;
        case 3:
          registry.removeDraftMessageHistoryItems(this.pendingItems);
          break;
        default:
          break;
        }

        for (int i = 0; i < this.pendingItems.size(); i++)
        {
          Object item = this.pendingItems.get(i);
          String thumbPath = null; String contentID = null;

          // Only sent and received history items give a local path and message ID; other item
          // types leave both null and skip all disk work.
          if ((item instanceof SentMessageHistoryItem))
          {
            thumbPath = ((SentMessageHistoryItem)item).getLocalPath();
            contentID = ((SentMessageHistoryItem)item).getMessageID();
          }
          else if ((item instanceof ReceivedMessageHistoryItem))
          {
            thumbPath = ((ReceivedMessageHistoryItem)item).getLocalPath();
            contentID = ((ReceivedMessageHistoryItem)item).getMessageID();
          }

          if (contentID != null)
          {
            // A trailing ID_SUFFIX is trimmed by dropping the last four characters, leaving the ID
            // that is matched against file names below.
            if (contentID.endsWith(MessageCleanupThread.ID_SUFFIX))
              contentID = contentID.substring(0, contentID.length() - 4);
            if (contentID.startsWith(""))
              contentID = contentID.substring(1, contentID.length());
            if (contentID.endsWith(""))
              contentID = contentID.substring(0, contentID.length() - 1);

          }

          // Null or blank paths skip the disk step entirely.
          if ((thumbPath != null) && (thumbPath.trim().length() != 0))
          {
            File contentFile = new File(thumbPath);
            if (contentFile.exists()) {
              contentFile.delete();
            }

            // With an ID, files in the parent folder whose names start with it are deleted before
            // the folder itself; without one, only the folder deletion is tried.
            File parent = contentFile.getParentFile();
            if (contentID != null)
            {
              if (parent != null)
              {
                if (parent.exists())
                {
                  File[] children = parent.listFiles();
                  if (children != null) {
                    for (int j = 0; j < children.length; j++) {
                      if (children[j].getName().startsWith(contentID)) {
                        children[j].delete();
                      } else if (children[j].getName().startsWith("" + contentID + "")) {
                        children[j].delete();
                      }
                    }
                  }
                  // File.delete removes a directory only when it is empty, so the folder stays if
                  // unrelated files remain in it.
                  parent.delete();
                }
                else {
                  parent.delete();
                }
              }
            } else if (parent != null)
              parent.delete();
          }
        }
        this.pendingItems.clear();
      }
      catch (Exception ignored)
      {
      }
    }
  /**
   * Suffix text trimmed from message IDs; it is built once in the static initializer below.
   */
  private static final String ID_SUFFIX;

  static
  {
    // Each character is XORed with a key that cycles through five values by position.
    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0: key = 94; break;
      case 1: key = 31; break;
      case 2: key = 38; break;
      case 3: key = 17; break;
      default: key = 29; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    ID_SUFFIX = new String(chars).intern();
  }
}
