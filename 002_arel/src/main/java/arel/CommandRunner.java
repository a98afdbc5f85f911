package arel;

/**
 * Opens a folder or a file with the desktop's program for it, through the system's {@code open}
 * command (on this machine the stand-in in stubs/bin).
 */
public class CommandRunner
{
	/** Opens the folder in the desktop's file browser. */
	public static void openFolder(String path)
	{
		open(path);
	}

	/** Opens the file with the program the desktop has for it. */
	public static void execCommand(String path)
	{
		open(path);
	}

	private static void open(String path)
	{
		try
		{
			new ProcessBuilder("open", path).start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
