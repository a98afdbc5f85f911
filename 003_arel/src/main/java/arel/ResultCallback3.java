package arel;

import java.util.ArrayList;

/**
 * Result callback
 * 
 */
public interface ResultCallback3 {
	/**
	 * Result callback
	 * 
	 * @param resultObject
	 * @param readableDate
	 * @param shortDate
	 */
	void onResult(ArrayList resultObject, String readableDate, String shortDate);
}
