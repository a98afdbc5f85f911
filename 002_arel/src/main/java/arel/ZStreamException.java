package arel;

import java.io.IOException;

/**
 * Signals that a ZLIB Encoding Exception of some sort has occurred.
 */
public
class ZStreamException extends IOException {

    public ZStreamException() {
	super();
    }

    public ZStreamException(String s) {
	super(s);
    }

}
