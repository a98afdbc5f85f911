package arel;

import java.util.ArrayList;

/** The named values of an FLV script object, in the order they came. */
public class AmfPropertyList
{
	private final ArrayList items = new ArrayList();

	public void add(SettingItem item)
	{
		items.add(item);
	}

	public SettingItem first()
	{
		return items.isEmpty() ? null : (SettingItem) items.get(0);
	}

	/** The value named so, else null. */
	public AmfValue get(String name)
	{
		for (int i = 0; i < items.size(); i++)
		{
			SettingItem item = (SettingItem) items.get(i);
			if (name.equals(item.getName()))
				return item.getValue();
		}
		return null;
	}

	public int size()
	{
		return items.size();
	}
}
