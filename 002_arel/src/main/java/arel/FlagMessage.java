package arel;

/**
 * Byte-typed message with type code 5 carrying two boolean flags, of which only the second has a
 * getter.
 */
class FlagMessage extends ByteValueHolder {

    boolean flagA;

    boolean flagB;

    public FlagMessage(boolean flagA, boolean flagB) {
        super((byte) 5);
        this.flagA = false;
        this.flagB = false;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public boolean isFlagB() {
        return flagB;
    }
}
