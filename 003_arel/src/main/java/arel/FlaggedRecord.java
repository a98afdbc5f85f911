package arel;

/**
 * A ByteValueHolder that carries an enabled flag.
 */
class FlaggedRecord extends ByteValueHolder {

    /**
     * The enabled value.
     */
    private boolean enabled;

    FlaggedRecord(byte value) {
        super(value);
    }

    /**
     * Returns whether this record is enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
