/*
 * Background thread that deletes a batch of history items. It removes them from the AppConfig3
 * list chosen by the history type, notifying the listener with a copy for received and sent items.
 * It then deletes each item's local file, files in the same folder named after its message id, and
 * the folder itself, and finally empties the batch. Types other than 0 to 3 skip the list removal
 * but still delete files. Any exception ends the work silently and leaves the batch uncleared.
 */
package arel;

import arel.registry.ReceivedMessageHistoryItem;
import arel.registry.SentMessageHistoryItem;

import java.io.File;
import java.util.ArrayList;

class MessageFileCleaner extends Thread
{
	/**
	 * Suffix trimmed from message ids, built in the static block by XORing each char with a key
	 * chosen by its index modulo 5.
	 */
	private static final String ID_SUFFIX;
	// decodes the string constant
	static
	{
		char[] chars = "".toCharArray();
		int lastKey = 7;
		int length = chars.length;
		for(int index = 0; index < length; index++)
		{
			int key;
			switch(index % 5)
			{
				case 0:
					key = 72;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 13;
					break;
				case 3:
					key = 20;
					break;
				default:
					key = lastKey;
			}
			chars[index] = (char) (key ^ chars[index]);
		}
		ID_SUFFIX = new String(chars).intern();
	}

	final Config4 config;
	/**
	 * The caller's list itself, not a copy; run() clears it when done.
	 */
	final ArrayList items;

	MessageFileCleaner(Config4 config, ArrayList items)
	{
		super();
		this.config = config;
		this.items = items;
	}

	@Override
	public void run()
	{
		try
		{
			AppConfig3 appConfig = AppConfig3.getInstance();
			switch(Config4.getHistorySelector(config).getHistoryType())
			{
				case 0:
					if(Config4.getHistoryListener(config) != null)
					{
						// The listener gets a clone, so the later items.clear() does not empty the
						// list it was handed.
						Config4.getHistoryListener(config).receivedItemsRemoved((ArrayList)items.clone());
					}
					appConfig.removeReceivedItems(items);
					break;
				case 1:
					if(Config4.getHistoryListener(config) != null)
					{
						Config4.getHistoryListener(config).sentItemsRemoved((ArrayList)items.clone());
					}
					appConfig.removeSentItems(items);
					break;
				case 2:
					appConfig.removeDraftItems(items);
					break;
				case 3:
					appConfig.removeDeletedItems(items);
					break;
			}
			// Only sent and received items yield a path and an id; any other object leaves both
			// null and is skipped.
			for(int i = 0; i < items.size(); i++)
			{
				Object item = items.get(i);
				String localPath = null;
				String messageId = null;
				if(item instanceof SentMessageHistoryItem)
				{
					SentMessageHistoryItem sentItem = (SentMessageHistoryItem)item;
					localPath = sentItem.getLocalPath();
					messageId = sentItem.getMessageID();
				}
				else if(item instanceof ReceivedMessageHistoryItem)
				{
					ReceivedMessageHistoryItem receivedItem = (ReceivedMessageHistoryItem)item;
					localPath = receivedItem.getLocalPath();
					messageId = receivedItem.getMessageID();
				}
				if(messageId != null)
				{
					if(messageId.endsWith(ID_SUFFIX))
					{
						// Strips the last four characters once the id ends with ID_SUFFIX.
						messageId = messageId.substring(0, messageId.length() - 4);
					}
					if(messageId.startsWith(""))
					{
						messageId = messageId.substring(1, messageId.length());
					}
					if(messageId.endsWith(""))
					{
						messageId = messageId.substring(0, messageId.length() - 1);
					}
				}
				// A blank path skips all file work for the item, including the folder scan.
				if(localPath != null && localPath.trim().length() != 0)
				{
					File file = new File(localPath);
					if(file.exists())
					{
						file.delete();
					}
					File parentDir = file.getParentFile();
					// Deletes each file in the item's folder whose name starts with the trimmed
					// id, so files that share the message's id go with it.
					if(messageId != null && parentDir != null && parentDir.exists())
					{
						File[] files = parentDir.listFiles();
						// listFiles returns null on an I/O error, hence the check.
						if(files != null)
						{
							for(int j = 0; j < files.length; j++)
							{
								if(files[j].getName().startsWith(messageId))
								{
									files[j].delete();
								}
								else if(files[j].getName().startsWith("" + messageId + ""))
								{
									files[j].delete();
								}
							}
						}
					}
					if(parentDir != null)
					{
						// File.delete removes a directory only when it is empty, so the folder is
						// removed only if nothing else remains in it.
						parentDir.delete();
					}
				}
			}
			items.clear();
		}
		catch(Exception ex)
		{
		}
	}
}
