/*
 * Pairs an integer index with an optional value object and keeps the VideoCallController it was
 * built with; both fields are public and writable.
 */
package arel;

class IndexedValue {
	
	final VideoCallController outerClass;
	IndexedValue(VideoCallController _vcc, int _id )	{
		super();
		outerClass = _vcc;
		index = -1;
		value = null;
		index = _id;
	}
	IndexedValue(VideoCallController _vcc, int _id,  Object _v )	{
		super();
		outerClass = _vcc;
		index = -1;
		value = null;
		index = _id;
		value = _v;
	}
	
	public int index;
	public Object value;
}
