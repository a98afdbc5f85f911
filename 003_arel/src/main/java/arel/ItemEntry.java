/*
 * The label comes from translating key through LanguageManager. It falls back to defaultLabel when
 * the key is null, when the translation is blank, or when fallbackMode is on. setPath keeps a path
 * only if the file exists and fallbackMode is off. Icons are static, shared by every entry and
 * loaded on first request.
 */
package arel;

import java.io.File;

import javax.swing.ImageIcon;

// List item holding a display label and an optional file path
public class ItemEntry
{
	public String label = null;
	private String defaultLabel = null;
	private String key = null;
	private String path = null;
	private int id = -1;
	public int order = -1;
	/**
	 * Because these are static, every ItemEntry shares one copy of each icon, and highlighted
	 * chooses between the first two.
	 */
	private static ImageIcon icon = null, defaultIcon = null, largeIcon = null;
	public boolean  highlighted = false, hasPath = false, resolved = false;
	
	/**
	 * When true, for every entry, labels use defaultLabel and setPath drops paths.
	 */
	public static boolean fallbackMode;

	private static final String lookupKey = "".intern();

	public ItemEntry(int id, int ordinalNumber, String defaultLabel, String key, boolean resolved)
	{
		// fallbackMode is read once here, so a single value governs the whole constructor.
		boolean searchMode = fallbackMode;

		try
		{
			this.id = id;
			this.order = ordinalNumber;
			this.key = key;
			this.resolved = resolved;
			this.defaultLabel =defaultLabel;

			if (key != null)
			{
				// For example, if translate returns " ", the trimmed length is 0 and label becomes
				// defaultLabel.
				String description = LanguageManager.getInstance().translate(key, lookupKey);
				if (description != null && description.trim().length() != 0)
				{
					label = description;
					if (searchMode)
						label = defaultLabel;
				}
				else
					label = defaultLabel;
			}
			else
				label = defaultLabel;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public int getId()
    {
    	return id;
    }

	public void reload()
	{
		try
		{
			// Unlike the constructor, a null key leaves label unchanged. This method also reads
			// fallbackMode live.
			if (key != null)
			{
				String description = LanguageManager.getInstance().translate(key, lookupKey);
				if (description != null && description.trim().length() != 0)
				{
					label = description;
					if (fallbackMode)
						label = defaultLabel;
				}
				else
					label = defaultLabel;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public ImageIcon getIcon()
	{
		try
		{
			if (highlighted)
			{
				if (icon == null)
					icon = ImageResources.loadIcon(ImageResources.HIGHLIGHTED_ICON);

			  return icon;
			}
			else
			{
				if (defaultIcon == null)
					defaultIcon = ImageResources.loadIcon(ImageResources.DEFAULT_ICON);

			  return defaultIcon;
			}
		}
		catch (Exception ex)
		{
			// If loading throws, whatever defaultIcon holds is returned, which may be null.
			return defaultIcon;
		}
	}

	public ImageIcon getLargeIcon()
	{
		try
		{
			if (largeIcon == null)
			{
				largeIcon = SettingsSource.getInstance().getIcon49();
			}

			return largeIcon;
		}
		catch (Exception ex)
		{
			// On failure it returns the shared default icon rather than a large one, and that icon
			// may be null.
			return defaultIcon;
		}
	}

    public void setHighlighted(boolean highlighted)
    {
    	try
    	{
    		this.highlighted = highlighted;
    	}
    	catch (Exception ex)
    	{
    	}
    }


    public void setPath(String filePath)
    {
    	boolean searchMode = fallbackMode;
    	try
    	{
    		if (filePath != null)
    		{
    		    // The check happens only here; a file deleted later still leaves path and hasPath
    		    // set.
    		    if (new File(filePath).exists())
    		    {
    		      path = filePath;
            	  hasPath = true;
            	  // fallbackMode overrides an existing file, leaving path null and hasPath false.
            	  if (searchMode)
            	  {
            		  path = null;
            		  hasPath = false;
            	  }
    		    }
    		    else
    		    {
    		    	path = null;
    		    	hasPath = false;
    		    }
    		}
    		else
    		{
    			path = null;
        		hasPath = false;
    		}
    	}
    	catch (Exception ex)
    	{
    	}
    }

    public String getPath()
    {
    	return path;
    }
}
