package arel;

/** An object of an FLV script tag (AMF0 type 3): its named values. */
public class PriorityDefaults extends AmfValue
{
	public final AmfPropertyList entries = new AmfPropertyList();

	public PriorityDefaults()
	{
		value = 3;
	}
}
