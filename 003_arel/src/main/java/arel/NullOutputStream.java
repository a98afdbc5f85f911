/*
 * Output stream whose write discards each byte, so all output vanishes.
 */
package arel;

import java.io.OutputStream;

class NullOutputStream extends OutputStream
{
    NullOutputStream()
    {
    }

    public void write(int i)
    {
    }
}
