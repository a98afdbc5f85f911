/*
 * Output stream that discards every byte written to it.
 */
package arel;

import java.io.OutputStream;

final class NullOutputStream2 extends OutputStream {
    NullOutputStream2() {
    }

    @Override
    public void write(int i) {
    }
}
