/*
 * Ties a stream connection to a flag byte that starts at -1 and a data array that starts null; the
 * RefreshThread constructor argument is not used.
 */
package arel;

class ByteDataHolder {
    public byte flag;
    public byte data[];
    final StreamConnection owner;

    private ByteDataHolder(StreamConnection contactowner) {
        super();
        owner = contactowner;
        flag = -1;
        data = null;
    }

    ByteDataHolder(StreamConnection contactowner, RefreshThread refreshthread) {
        this(contactowner);
    }
}
