/*
 * Callback interface for handing over a list of e-mails with two accompanying strings.
 */
package arel;

import java.util.ArrayList;

public interface EmailListCallback
{

	public abstract void addEMailList(ArrayList emailList, String first, String second);
}
