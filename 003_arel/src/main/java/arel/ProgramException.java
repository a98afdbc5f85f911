/*
 * A checked exception whose every instance carries one fixed message from a static constant.
 */
package arel;

public class ProgramException extends Exception {
    private static final String message;

    static {
        message = "".intern();
    }

    public ProgramException() {
        super(message);
    }
}
