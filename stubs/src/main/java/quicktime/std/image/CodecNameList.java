package quicktime.std.image;

import quicktime.QTException;

/**
 * Stand-in for the native movie library's codec list. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class CodecNameList {
	public CodecNameList(int showAll) throws QTException {
		throw new QTException();
	}

	public int getCount() throws QTException {
		throw new QTException();
	}

	public CodecName getNth(int index) throws QTException {
		throw new QTException();
	}
}
