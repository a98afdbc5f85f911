package arel;

import java.util.ArrayList;

/**
 * Stands in for the missing index entry of a recorded stream that StreamVideoDecoder reads (addKeyEntry,
 * addEntries): written from that caller only. An entry holds a size and a time. Nothing in the tree writes the
 * index these entries are read from, so its layout is not known and parseAll finds no entry in it.
 */
class RecordHeader {

	int size = 0;
	long timestamp = -1L;

	static ArrayList parseAll(byte[] data) {
		return new ArrayList();
	}
}
