/*
 * File chooser filter for a VideoCallWindow. It accepts directories and files whose names end with
 * a stored suffix, and reports a stored description. Both texts come from the static strings
 * array, built once when the class loads, so accept and getDescription only read it.
 */
package arel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class VideoFileFilter extends FileFilter
{
	final VideoCallWindow	window;
	
	public VideoFileFilter(final VideoCallWindow inwindow)
	{
		super();
		window = inwindow;
	}
	
	// directories are always accepted, files only with the matching ending
	public boolean accept(File f)
	{
		boolean flag = VideoCallWindow.bypassChecks;
		try
		{
			String s = f.getName();
			boolean isFile = f.isFile();
			// With VideoCallWindow.bypassChecks set the result flips: every regular file passes
			// and every directory is hidden.
			if(flag) return isFile;
			if(!isFile) return true;
			if(!s.endsWith(strings[1]))
			return false;
			return true;
		}
		catch(Exception e){}
		// Reached only if the name lookup or file test throws, which rejects the entry.
		return false;
	}
	
	public String getDescription()
	{
		return strings[0];
	}
	
	private static final String	strings[];
	// the strings are stored XOR-masked with a five character cycle
	static
	{
		// Index 0 holds the description and index 1 the name suffix; both are built with the same
		// five-key cycle.
		String as[] = new String[2];
		char ac[] = "".toCharArray();
		int i = ac.length;
		for(int j = 0; i > j; j++)
		{
			int key;
			switch(j % 5)
			{
			case 0: key = 61; break;
			case 1: key = 91; break;
			case 2: key = 89; break;
			case 3: key = 69; break;
			default: key = 126; break;
			}
			ac[j] = (char)(ac[j] ^ key);
		}
		as[0] = (new String(ac)).intern();
		char ac1[] = "".toCharArray();
		i = ac1.length;
		for(int k = 0; i > k; k++)
		{
			int key;
			switch(k % 5)
			{
			case 0: key = 61; break;
			case 1: key = 91; break;
			case 2: key = 89; break;
			case 3: key = 69; break;
			default: key = 126; break;
			}
			ac1[k] = (char)(ac1[k] ^ key);
		}
		as[1] = (new String(ac1)).intern();
		strings = as;
	}
}
