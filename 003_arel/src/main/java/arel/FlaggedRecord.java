package arel;

/**
 * A ByteHolder2 that carries an enabled flag.
 */
class FlaggedRecord extends ByteHolder2 {

    /**
     * The enabled value.
     */
    private boolean enabled;

    /**
     * Returns whether this record is enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
