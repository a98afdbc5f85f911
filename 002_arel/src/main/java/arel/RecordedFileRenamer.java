package arel;

import arel.registry.Registry;

import java.io.File;

/**
 * Renames a record file on disk and in Recorded History
 */
class RecordedFileRenamer extends Thread
{
	final MRFInfo info;
	final String separator;
	final MRFResultPanel panel;
	
	/**
	 * Creates an instance of RecordedFileRenamer
	 * @param panel result panel that lists the file
	 * @param threadName name of the thread
	 * @param info recorded file to rename
	 * @param separator text put between the folder path and the kept part of the old file name
	 */
	RecordedFileRenamer(final MRFResultPanel panel, final String threadName, final MRFInfo info, final String separator)
	{
		super(threadName);
		
		this.panel     = panel;
		this.info      = info;
		this.separator = separator;
	}
		
	/**
	 * Renames a record file on disk and in Recorded History
	 */
	public void run()
	{
		try		
		{
			if(info == null)
				return;
			
			if(info.mPath == null)
				return;
			
			File targetFile = new File(info.mPath);
			String simpleName = targetFile.getName();
			int index = simpleName.lastIndexOf("");
			if(index >= 0 && index < simpleName.length())
				simpleName = simpleName.substring(index, simpleName.length());
			
			File parent = targetFile.getParentFile();
			String defaultNewPath = parent.getPath() + "";
			String newPath = defaultNewPath + separator + simpleName;
			File newFile = new File(newPath);
			
			if(newFile.exists())
			{
				if(!info.mFileName.equals(separator + simpleName))
				{
					String message;
					String caption = MRFResultPanel.getLangAppServer(panel).getString(strings[1], panel.getApplicationKey());				
					caption = caption != null && caption.trim().length() != 0?caption:strings[3];
					message = MRFResultPanel.getLangAppServer(panel).getString(strings[0], panel.getApplicationKey());
					message = message != null && message.trim().length() != 0?message:strings[2];
					MessageBox.showMessageBox(MRFResultPanel.getManageRecFiles(panel), caption, message, MRFResultPanel.getManageRecFiles(panel).getIconImage(), ImageRegistry.getInstance().getIconCell5(), (short) 0, true);
				}
				
				return;
			}
			
			newFile.createNewFile();
			if(!targetFile.renameTo(newFile))
			{
				newFile.delete();
				return;
			}
			targetFile = null;
			newFile = null;
			info.setPath(newPath);			

			Registry.getRegistry().changePathToRecordedFilesHistoryItem(info.getMessageID(), info.mPath);
			((MRFResultModel) (MRFResultPanel.getResultTable(panel).getModel())).fireTableDataChanged();
		}		
		catch(Exception e)
		{
			return;
		}
	}
	
	/**
	 * Restores an encoded string constant
	 */
	private static String decode(final String encoded)
	{
		final char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++)
		{
			int mask;
			switch(i % 5)
			{
				case 0:
					mask = 1;
					break;
				case 1:
					mask = 80;
					break;
				case 2:
					mask = 39;
					break;
				case 3:
					mask = 125;
					break;
				default:
					mask = 38;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Construction string constants
	 */
	private static final String[] strings =
	{
		/*0*/ decode(""),
		/*1*/ decode(""),
		/*2*/ decode(""),
		/*3*/ decode("")
	};
}
