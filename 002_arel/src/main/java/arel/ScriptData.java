package arel;

/**
 * The metadata of an FLV file (duration, size, frame rate...): a chain of named numbers, this
 * node first, each next one its parent, as FlvFile writes them into the script tag.
 */
public class ScriptData extends SettingItem
{
	public ScriptData()
	{
	}

	/** Adds a named text at the end of the chain. */
	public void put(String name, String text)
	{
		ChoiceSetting amf = new ChoiceSetting();
		amf.description = text;
		append(name, amf);
	}

	/** Adds a named number at the end of the chain. */
	public void put(String name, double number)
	{
		AmfNumber amf = new AmfNumber();
		amf.value = number;
		append(name, amf);
	}

	private void append(String name, AmfValue value)
	{
		SettingItem item = new SettingItem();
		item.setName(name);
		item.setValue(value);
		TreeNode2 last = this;
		while (last.getParent() != null)
			last = last.getParent();
		last.setParent(item);
	}
}
