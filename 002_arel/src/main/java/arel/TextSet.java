/*
 * Holds one text value, which is empty at start and after reset. While totalCount is zero,
 * setValue ignores null or whitespace-only input and otherwise stores the untrimmed string.
 */
package arel;

public class TextSet extends GenericCounter
{
	private String value;
	
	public TextSet()
	{
		value = "";
	}
	
	public TextSet(String theValue)
	{
		value = "";
		if(totalCount == 0 && theValue != null) {
			value = theValue;
		}
	}

	@Override
	public String getValue() {
		return value;
	}
	
	@Override
	public void setValue(String theValue) {
		String trimmed = theValue;
		if(totalCount == 0) {
			if(theValue == null)
				return;
			trimmed = theValue.trim();
		}
		if(trimmed.compareTo("") != 0)
			value = theValue;
	}
	
	@Override
	public void reset() {
		value = "";
	}
}
