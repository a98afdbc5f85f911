/*
 * Holds one serializable media entry whose fields are public for direct access. toString and
 * equals both pick the field they use from DisplayMode.current(), so two items that are equal
 * under a mode also print the same text in that mode.
 */
package arel;

import java.awt.Image;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class MediaItem implements Serializable
{
	private String name;
	public Date date;
	public long key;

	public short type;
	public Image image;

	public String label;
	public ArrayList entries;
	
	public boolean enabled;
	public String url;
	public String extra;
	public boolean ready;

	public MediaItem(String name, ArrayList items, String label, String url, Image image, short type, long key, long millis, boolean enabled)
	{
		// flowMode is read once, so every branch below sees the same value.
		int flowMode;
		flowMode = FlowState.mode;
		this.name = null;
		this.date = null;
		this.key = 0;
		this.type = -1;
		this.image = null;
		this.label = "";
		this.entries = null;
		this.enabled = false;
		this.url = null;
		this.extra = null;
		this.ready = false;

		try
		{
			this.name = name;

			setup:
			{
				if (items != null)
				{
					this.entries = new ArrayList();

					for (int index = 0; index < items.size(); ++index)
					{
						if (flowMode != 0)
						{
							break setup;
						}

						// Duplicate entries are skipped, keeping only the first occurrence of each
						// item in the order given.
						if (!this.entries.contains(items.get(index)))
						{
							this.entries.add(items.get(index));
						}
					}
				}

				this.type = type;
				this.key = key;
				this.image = image;
				this.label = label;
			}

			this.url = url;
			// The millis argument sets only the date; the key comes from its own parameter.
			this.date = FileTimeConverter.fromMillis(millis);

			// The item type decides the enabled and ready flags
			switch (type)
			{
				// With flowMode 0: types 4 and 5 are enabled and ready; type 6 takes the enabled
				// argument and is ready; type 3 takes the enabled argument and is not ready; any
				// other type is enabled and not ready.
				case 4:
				case 5:
					this.enabled = true;
					this.ready = true;

					if (flowMode == 0)
					{
						return;
					}

				case 6:
					this.enabled = enabled;
					this.ready = true;

					if (flowMode == 0)
					{
						return;
					}

				case 3:
					this.enabled = enabled;
					this.ready = false;

					if (flowMode == 0)
					{
						return;
					}

				default:
					this.enabled = true;
					this.ready = false;
			}

			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean isEnabled()
	{
		try
		{
			return this.enabled;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	public void setEnabled(boolean enabled)
	{
		try
		{
			this.enabled = enabled;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public Image getImage()
	{
		return this.image;
	}

	public ArrayList getEntries()
	{
		return this.entries;
	}

	public String getName()
	{
		return this.name;
	}

	@Override
	public String toString()
	{
		try
		{
			// Mode 0 prints the type, 1 the label, 3 the key, and any other mode the date.
			switch (DisplayMode.current())
			{
				case 0:
					return this.type + "";
				case 1:
					return this.label;
				case 3:
					return this.key + "";
				default:
					return this.date.toString();
			}
		}
		catch (Exception e)
		{
			return this.date.toString();
		}
	}

	@Override
	public boolean equals(Object other)
	{
		try
		{
			MediaItem item = (MediaItem)other;

			// Compares the same field that toString prints in the current mode, so equality
			// changes when the display mode changes.
			switch (DisplayMode.current())
			{
				case 0:
					return this.type == item.type;
				case 1:
					return this.label.equals(item.label);
				case 3:
					return this.key == item.key;
				default:
					return this.date.equals(item.date);
			}
		}
		catch (Exception e)
		{
			return true;
		}
	}
}
