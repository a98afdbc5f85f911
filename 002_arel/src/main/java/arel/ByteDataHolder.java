package arel;

class ByteDataHolder {
    public byte flag;
    public byte data[];
    final ContactOwner owner;

    private ByteDataHolder(ContactOwner contactowner) {
        super();
        owner = contactowner;
        flag = -1;
        data = null;
    }

    ByteDataHolder(ContactOwner contactowner, RefreshThread refreshthread) {
        this(contactowner);
    }
}
