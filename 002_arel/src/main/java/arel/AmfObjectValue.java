package arel;

/** An ECMA array of an FLV script tag (AMF0 type 8): named values, such as the file's metadata. */
public class AmfObjectValue extends ExtendedPanel
{
	public final AmfPropertyList properties = new AmfPropertyList();

	public AmfObjectValue()
	{
		value = 8;
	}
}
