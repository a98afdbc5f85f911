/*
 * Pairs a byte type tag with a value, both fixed at construction; anyone may read the type, but
 * only subclasses and the package can read the value.
 */
package arel;

public class TypedValue implements Selectable {
    private byte type = 0;
    private Object value = null;
    public static boolean debugFlag;

    public TypedValue(byte type, Object value) {
        this.type = type;
        this.value = value;
    }

    public final byte getType() {
        return this.type;
    }

    protected final Object getValue() {
        return this.value;
    }
}
