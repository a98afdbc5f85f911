package arel;

import java.io.ByteArrayOutputStream;

/** Gathers the unpacked bytes of a roster picture ({@link RosterImage}). */
public class ImageByteStream extends ByteArrayOutputStream {

	final RosterImage owner;

	public ImageByteStream(RosterImage owner) {
		super(10240);
		this.owner = owner;
	}
}
