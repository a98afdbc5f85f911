/*
 * Serializable holder of a list, which is created empty on construction.
 */
package arel.registry;

import java.io.Serializable;
import java.util.ArrayList;

public class Favorites implements Serializable
{
	private ArrayList mList = null;

	public Favorites()
	{
		mList = new ArrayList();
	}
}
