/*
 * Callback that receives either a text string or a list of results.
 */
package arel;

import java.util.ArrayList;

public interface ListCallback
{

	public abstract void onText(String s);

	public abstract void onList(ArrayList arraylist);
}
