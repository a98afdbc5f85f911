package arel;

import java.util.Hashtable;

/**
 * The objects the program keeps by name (get), the current one of them (getCurrent, given up by
 * release), and whether the camera preview is on (setActive).
 */
class ObjectStore
{
	private static final Hashtable<String, Object> objects = new Hashtable<String, Object>();
	private static Object current = null;
	private static boolean active = false;

	static Object get(String name)
	{
		return name == null ? null : objects.get(name);
	}

	static synchronized Object getCurrent()
	{
		return current;
	}

	static synchronized void release(Object o)
	{
		if (current == o)
			current = null;
		objects.values().remove(o);
	}

	static synchronized void setActive(boolean on)
	{
		active = on;
	}
}
