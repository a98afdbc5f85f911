/*
 * Callback that takes one byte per call; each implementation decides what to do with it.
 */
package arel;

public interface ByteHandler {
    public void handle(byte byte1);
}
