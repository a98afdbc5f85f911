package arel;

import java.util.ArrayList;

/**
 * Result callback
 * 
 */
public interface EmailListReceiver {
	/**
	 * Result callback
	 * 
	 * @param resultObject
	 * @param readableDate
	 * @param shortDate
	 */
	void addEMailList(ArrayList resultObject, String readableDate, String shortDate);
}
