/*
 * Linked-list node holding a minimum, a maximum and an average value, plus a settable position;
 * callers manage the next and previous links. toString joins the four values with texts prepared
 * in the static block.
 */
package arel;

public class TimeRange {
	public TimeRange next;
	public TimeRange previous;
	private long entry;
	private long average;
	private long minValue;
	private long maxValue;
	private static final String[] strings;

	// Decodes the texts used by toString()
	static {
		String[] encoded = { "", "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 50;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 120;
					break;
				case 3:
					key = 3;
					break;
				default:
					key = 123;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			decoded[n] = new String(chars).intern();
		}
		strings = decoded;
	}
	/*
	 * Time range class constructor
	 */
	public TimeRange(long minValue, long maxValue, long average) {
		super();
		this.entry = 0;
		this.average = 0;
		this.minValue = 0;
		this.maxValue = 0;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.average = average;
	}
	public void setPosition(long entry) {
		this.entry = entry;
	}
	public long getPosition() {
		return entry;
	}
	public long getMinValue() {
		return minValue;
	}
	public long getMaxValue() {
		return maxValue;
	}
	public long getAverage() {
		return average;
	}
	@Override
	public String toString() {
		// The values appear in the order average, maximum, minimum, then position, each preceded
		// by its own prepared text.
		return strings[1]+getAverage()+strings[3]+getMaxValue()+strings[2]+getMinValue()+strings[0]+getPosition()+"";
	}
}
