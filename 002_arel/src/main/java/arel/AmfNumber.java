package arel;

/** A number of an FLV script tag (AMF0 type 0). */
public class AmfNumber extends AmfValue
{
	public double value = 0;

	public AmfNumber()
	{
	}
}
